/*
 * RecyclerView adapter for the express tracking timeline, built on RecyclerViewAdapter. addItems
 * replaces the whole list and refreshes the view. When the list is empty, getItemCount reports one
 * row and getItemViewType gives it the base class's INFO_HINT_VIEW type instead of a data type.
 * Each data row shows context and time, with the row at position 0 drawn in color_43aaf2 and the
 * rest in color_999999.
 */
package com.lorrovex.jianhuanxi.act.express.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.entity.RpExpressEntity;
import com.lorrovex.jianhuanxi.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 物流详情-物流轨迹列表（最新一条高亮）
 */
public class ExpressAdapter extends RecyclerViewAdapter<ExpressAdapter.ViewHolder> {

    /**
     * Changed only by addItems; its size drives getItemCount, getItemViewType and the bounds check
     * in getItem.
     */
    private ArrayList<RpExpressEntity.ResultBean.TimelineBean> timelineBeans = new ArrayList<>();
    private ModuleFragment fragment;

    public ExpressAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewHolder newCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_list, parent, false));
    }

    @Override
    public void newBindViewHolder(@NonNull ViewHolder holder, int position) {
        RpExpressEntity.ResultBean.TimelineBean bean = getItem(position);
        // getItem returns null for the single row shown when the list is empty, so that row's
        // views are left untouched here.
        if (bean != null) {
            holder.txvContext.setText(bean.getContext());
            holder.txvTime.setText(bean.getTime());
            // With three entries, row 0 uses color_43aaf2 and rows 1 and 2 use color_999999; both
            // TextViews are recoloured on every bind because a recycled holder keeps its previous
            // colour.
            int color = ContextCompat.getColor(holder.itemView.getContext(), position == 0 ? R.color.color_43aaf2 : R.color.color_999999);
            holder.txvContext.setTextColor(color);
            holder.txvTime.setTextColor(color);
        }
    }

    public int getRealItemCount() {
        return timelineBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getRealItemCount() <= 0) {
            return INFO_HINT_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (getRealItemCount() <= 0) {
            // An empty list still yields one row, the INFO_HINT_VIEW one.
            return 1;
        }
        return getRealItemCount();
    }

    public RpExpressEntity.ResultBean.TimelineBean getItem(int position) {
        if (position >= 0 && position < getRealItemCount()) {
            return timelineBeans.get(position);
        }
        return null;
    }

    public void addItems(List<RpExpressEntity.ResultBean.TimelineBean> entities) {
        // Clearing first makes each call replace rather than append; a null argument leaves the
        // adapter empty and showing its single hint row.
        timelineBeans.clear();
        hintNoData();
        if (entities != null) {
            timelineBeans.addAll(entities);
        }
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_context)
        TextView txvContext;
        @BindView(R.id.txv_time)
        TextView txvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
