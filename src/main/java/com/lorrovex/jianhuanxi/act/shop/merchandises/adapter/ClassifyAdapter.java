/*
 * Displays category names and tracks the selected row in a SparseBooleanArray keyed by position. A
 * tap goes through ViewHolder.onClick to setCheckClassify, which marks that row, rebinds all rows
 * so their colors follow the selection, and passes the position and category id to the registered
 * listener. Loading a new list through addItems resets the selection to the first row.
 */
package com.lorrovex.jianhuanxi.act.shop.merchandises.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.entity.RpCategoriesEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ViewHolder> {

    /**
     * While this is null, taps are ignored and the highlight does not move.
     */
    private ShopMerchandisesClassifyAdapterListener listener;
    private ArrayList<RpCategoriesEntity.ResultBean> classifyBeans = new ArrayList<>();
    /**
     * Selection flags keyed by adapter position; positions with no entry read as unselected.
     */
    private SparseBooleanArray booleanArray = new SparseBooleanArray();

    public void setShopMerchandisesClassifyAdapterListener(ShopMerchandisesClassifyAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_shop_merchandises_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RpCategoriesEntity.ResultBean resultBean = getItem(position);
        if (resultBean != null) {
            holder.txvClassifyName.setText(resultBean.getName());
            // Selected rows use color_43aaf2 text on a white background; other rows use
            // color_666666 text on color_f5f5f5.
            holder.txvClassifyName.setTextColor(ContextCompat.getColor(holder.txvClassifyName.getContext(), booleanArray.get(position, false) ? R.color.color_43aaf2 : R.color.color_666666));
            holder.txvClassifyName.setBackgroundResource(booleanArray.get(position, false) ? R.color.white : R.color.color_f5f5f5);
        }
    }

    @Override
    public int getItemCount() {
        return classifyBeans.size();
    }

    /**
     * 获取对应的item对象
     */
    public RpCategoriesEntity.ResultBean getItem(int position) {
        // Out-of-range positions return null, including NO_POSITION (-1) from a holder that is
        // being removed, so callers can skip them.
        if (position >= 0 && position < getItemCount()) {
            return classifyBeans.get(position);
        }
        return null;
    }

    /**
     * 添加items
     */
    public void addItems(List<RpCategoriesEntity.ResultBean> items) {
        // Replaces both the list and the selection; null or empty input leaves an empty list with
        // nothing selected.
        classifyBeans.clear();
        booleanArray.clear();
        if (items != null) {
            classifyBeans.addAll(items);
            if (getItemCount() > 0) {
                booleanArray.put(0, true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 添加更多items
     */
    public void addItemsMore(List<RpCategoriesEntity.ResultBean> items) {
        // Appends to the current rows without clearing the existing flags, then marks position 0
        // as selected again.
        if (items != null) {
            classifyBeans.addAll(items);
            if (getItemCount() > 0) {
                booleanArray.put(0, true);
            }
        }
        notifyDataSetChanged();
    }

    public void setCheck(int position) {
        // Clearing every flag first means a tap moves the highlight instead of adding a second
        // one; notifyDataSetChanged repaints both the old row and the new one.
        booleanArray.clear();
        booleanArray.put(position, true);
        notifyDataSetChanged();
    }

    public void setCheckClassify(int position) {
        RpCategoriesEntity.ResultBean resultBean = getItem(position);
        // Needs both a row at this position and a listener; otherwise nothing changes.
        if (resultBean != null && listener != null) {
            setCheck(position);
            listener.onClickClassify(position, resultBean.getId());
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_classify_name)
        TextView txvClassifyName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Can be -1 if the item is being removed; getItem turns that into null, so the tap is
            // dropped.
            int position = getAdapterPosition();
            setCheckClassify(position);
        }
    }

    public interface ShopMerchandisesClassifyAdapterListener {
        /**
         * Receives the tapped position and the id from that row's ResultBean.
         */
        void onClickClassify(int position, int categoryId);
    }
}
