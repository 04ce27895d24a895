package com.example.administrator.shawbeframe.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description 列表适配器：无数据时显示一个提示项（加载中 / 暂无数据 / 加载失败），
 * 子类只处理真实数据项（real*）
 */
public abstract class RecycleViewAdapter1<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HINT_VIEW_TYPE = -1;

    private static final int STATE_LOADING = 1;
    private static final int STATE_NO_DATA = 2;
    private static final int STATE_ERROR = 3;

    private int hintState = STATE_LOADING;
    private String loadNoDataInfo = "暂无数据";
    private int loadNoDataImv;
    private int loadErrorImv;

    /**
     * 无数据时的提示文字
     */
    public void setLoadNoDataInfo(String loadNoDataInfo) {
        this.loadNoDataInfo = loadNoDataInfo;
    }

    /**
     * 无数据时的提示图片
     */
    public void setLoadNoDataImv(int loadNoDataImv) {
        this.loadNoDataImv = loadNoDataImv;
    }

    /**
     * 加载失败时的提示图片
     */
    public void setLoadErrorImv(int loadErrorImv) {
        this.loadErrorImv = loadErrorImv;
    }

    public abstract int getRealItemCount();

    public abstract int getRealItemViewType(int position);

    public abstract VH realCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void realBindViewHolder(@NonNull VH holder, int position);

    /**
     * 进入加载中状态时清空数据
     */
    public abstract void realIsLoading();

    public abstract void realIsLoadNoData();

    public abstract void realIsLoadError();

    public void isLoading() {
        hintState = STATE_LOADING;
        realIsLoading();
    }

    public void isLoadNoData() {
        hintState = STATE_NO_DATA;
        realIsLoadNoData();
    }

    public void isLoadError() {
        hintState = STATE_ERROR;
        realIsLoadError();
    }

    @Override
    public int getItemCount() {
        int count = getRealItemCount();
        return count > 0 ? count : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return getRealItemCount() > 0 ? getRealItemViewType(position) : HINT_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HINT_VIEW_TYPE) {
            LinearLayout hintView = new LinearLayout(parent.getContext());
            hintView.setOrientation(LinearLayout.VERTICAL);
            hintView.setGravity(Gravity.CENTER);
            hintView.setPadding(0, 48, 0, 48);
            hintView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            hintView.addView(new ImageView(parent.getContext()));
            hintView.addView(new TextView(parent.getContext()));
            return new HintViewHolder(hintView);
        }
        return realCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HintViewHolder) {
            LinearLayout hintView = (LinearLayout) holder.itemView;
            ImageView imageView = (ImageView) hintView.getChildAt(0);
            int imageId = hintState == STATE_NO_DATA ? loadNoDataImv : hintState == STATE_ERROR ? loadErrorImv : 0;
            imageView.setVisibility(imageId != 0 ? View.VISIBLE : View.GONE);
            if (imageId != 0) {
                imageView.setImageResource(imageId);
            }
            ((TextView) hintView.getChildAt(1)).setText(hintState == STATE_NO_DATA ? loadNoDataInfo
                    : hintState == STATE_ERROR ? "加载失败" : "加载中…");
        } else {
            realBindViewHolder((VH) holder, position);
        }
    }

    static class HintViewHolder extends RecyclerView.ViewHolder {
        HintViewHolder(LinearLayout itemView) {
            super(itemView);
        }
    }
}
