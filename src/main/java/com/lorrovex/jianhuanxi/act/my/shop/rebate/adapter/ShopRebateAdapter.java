/*
 * Feeds a RecyclerView with shop order log entries, one row per RpShopOrderLogsEntity.ResultBean,
 * through the real* hooks of RecycleViewAdapter1. The owning fragment passes a status that picks
 * the wording and colours of each row. Status 1 shows earnings with "+" amounts and the order
 * serial, while -1 shows returns with unsigned amounts and the exchange order serial. addItems
 * replaces the list on a refresh and addItemMore appends a further page. The loading, no-data and
 * error hooks each empty the list and redraw.
 */
package com.lorrovex.jianhuanxi.act.my.shop.rebate.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbeframe.adapter.RecycleViewAdapter1;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.entity.RpShopOrderLogsEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopRebateAdapter extends RecycleViewAdapter1<ShopRebateAdapter.ViewHolder> {
    /**
     * Backing list for all rows; getRealItemCount reports its size and getItem reads from it.
     */
    private List<RpShopOrderLogsEntity.ResultBean> orderListBeans = new ArrayList<>();
    private BasePagerFragment fragment;
    /**
     * Stays 0 with the one-argument constructor, and then neither branch in realBindViewHolder
     * sets the type, title or amounts.
     */
    private int status;

    public ShopRebateAdapter(BasePagerFragment fragment) {
        this.fragment = fragment;
    }

    public ShopRebateAdapter(BasePagerFragment fragment, int status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public int getRealItemCount() {
        return orderListBeans.size();
    }

    @Override
    public int getRealItemViewType(int i) {
        // Only one row layout exists, so every position reports view type 0.
        return 0;
    }

    @Override
    public ViewHolder realCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_shop_rebate_list, viewGroup, false));
    }

    @Override
    public void realBindViewHolder(ViewHolder viewHolder, int i) {
        RpShopOrderLogsEntity.ResultBean item = getItem(i);
        // getItem returns null for an out-of-range position, and the row is then left as it is.
        if (item != null) {
            // Status 1 prefixes the three amounts with "+", so a shop amount of 12.5 shows as
            // "+12.5"; the status -1 branch shows the amounts as returned.
            if (status == 1) {
                viewHolder.txvType.setText("商家收益");
                viewHolder.txvType.setTextColor(Color.parseColor("#ff5536"));
                viewHolder.txvType.setBackgroundResource(R.drawable.shape_bg_33ff5536_c5);
                viewHolder.shopAmount.setText("+" + item.getShopAmount());
                viewHolder.txvTitle.setText("订单号：" + item.getOrderSn());
                viewHolder.txvSuperiorAmount.setText("+" + item.getSuperiorAmount());
                viewHolder.txvShopTotalAmount.setText("+" + item.getShopTotalAmount());
            } else if (status == -1) {
                viewHolder.txvType.setText("退货");
                viewHolder.txvType.setTextColor(Color.parseColor("#26abf5"));
                viewHolder.txvType.setBackgroundResource(R.drawable.shape_bg_3326abf5_c5);
                viewHolder.shopAmount.setText(item.getShopAmount());
                viewHolder.txvTitle.setText("订单号：" + item.getExchangeOrderSerialNumber());
                viewHolder.txvSuperiorAmount.setText(item.getSuperiorAmount());
                viewHolder.txvShopTotalAmount.setText(item.getShopTotalAmount());
            }
            // These three fields are filled the same way for every status.
            viewHolder.txvSuperiorName.setText("推荐收益：" + item.getSuperiorUser().getNickname());
            viewHolder.txvStatusName.setText(item.getUser().getNickname());
            viewHolder.txvDate.setText(item.getCommissionAt());
        }
    }

    @Override
    public void realIsLoading() {
        orderListBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public void realIsLoadNoData() {
        orderListBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public void realIsLoadError() {
        orderListBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * The range check returns null instead of throwing, for example for position -1 when a click
     * reaches a holder that is not bound.
     */
    public RpShopOrderLogsEntity.ResultBean getItem(int position) {
        if (position >= 0 && position < getRealItemCount()) {
            return orderListBeans.get(position);
        }
        return null;
    }

    /**
     * Replaces the whole list: it is cleared first, and a null or empty list then switches to the
     * no-data state instead of drawing rows.
     */
    public void addItems(List<RpShopOrderLogsEntity.ResultBean> list) {
        orderListBeans.clear();
        if (list != null && list.size() > 0) {
            addItemMore(list);
        } else {
            isLoadNoData();
        }
    }

    /**
     * Appends a page without clearing; a null list still triggers a redraw.
     */
    public void addItemMore(List<RpShopOrderLogsEntity.ResultBean> list) {
        if (list != null) {
            orderListBeans.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Announces the removal, drops the row, then rebinds the rows from that position onward so
     * their positions stay current; removing the last row switches to the no-data state.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        orderListBeans.remove(position);
        if (getRealItemCount() > 0) {
            notifyItemRangeChanged(position, getRealItemCount());
        } else {
            isLoadNoData();
        }
    }

    /**
     * Holds the eight bound TextViews of one row and makes the whole row clickable.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_type)
        TextView txvType;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.shop_amount)
        TextView shopAmount;
        @BindView(R.id.txv_superior_name)
        TextView txvSuperiorName;
        @BindView(R.id.txv_superior_amount)
        TextView txvSuperiorAmount;
        @BindView(R.id.txv_shop_total_amount)
        TextView txvShopTotalAmount;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.txv_status_name)
        TextView txvStatusName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick({})
        public void onClick(View v) {
            // getAdapterPosition can be -1 while the holder is not bound; getItem then gives null
            // and the click is ignored.
            int position = getAdapterPosition();
            RpShopOrderLogsEntity.ResultBean item = getItem(position);
            if (item != null) {
                switch (v.getId()) {
                    default:
                        break;
                }
            }
        }
    }

}
