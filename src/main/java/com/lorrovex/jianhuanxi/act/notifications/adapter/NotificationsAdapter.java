/*
 * Feeds notification results into a RecyclerView through the RecycleViewAdapter1 base, which calls
 * the real* hooks for counts, row creation, binding and the loading, empty and error states. The
 * owning fragment replaces the rows with addItems for a first page, appends with addItemMore for
 * later pages, and marks a row read with setIsRead. A tap on a row reports its position and id to
 * the onItemClick listener, then opens a screen chosen by type: 1 opens a URL page, while 2 and 3
 * open order detail fragments inside OtherActivity.
 */
package com.lorrovex.jianhuanxi.act.notifications.adapter;

import android.os.Bundle;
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
import com.lorrovex.jianhuanxi.act.my.shop.order.frg.ShopOrderDetailFragment;
import com.lorrovex.jianhuanxi.act.order.frg.OrderDetailFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.url.UrlActivity;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.entity.RpNotificationsEntity;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecycleViewAdapter1<NotificationsAdapter.ViewHolder> {
    /**
     * Backing list for all rows. Each state hook empties it, so the base adapter shows its state
     * view with no stale rows.
     */
    private List<RpNotificationsEntity.ResultBean> orderListBeans = new ArrayList<>();
    private BasePagerFragment fragment;
    private onItemClick itemClick;
    private int type;

    public NotificationsAdapter(BasePagerFragment fragment) {
        this.fragment = fragment;
    }

    public NotificationsAdapter(BasePagerFragment fragment, int type, onItemClick itemClick) {
        this.fragment = fragment;
        this.itemClick = itemClick;
        this.type = type;
    }

    @Override
    public int getRealItemCount() {
        return orderListBeans.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        // There is one row layout, so every position reports view type 0.
        return 0;
    }

    @Override
    public ViewHolder realCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_notifications_list, parent, false));
    }

    @Override
    public void realBindViewHolder(ViewHolder holder, int position) {
        RpNotificationsEntity.ResultBean item = getItem(position);
        if (item != null) {
            holder.txvTitle.setText(item.getTitle());
            holder.txvDate.setText(item.getCreatedAt());
            holder.txvContent.setText(item.getSummary());
            // The unread marker is visible only while isIsRead is false.
            holder.vIsRead.setVisibility(item.isIsRead() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Loading, empty and error states all clear the list and refresh, so the base adapter can draw
     * its state view in place of rows.
     */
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
     * Returns null rather than throwing for a position outside the list, and every caller here
     * checks for null.
     */
    public RpNotificationsEntity.ResultBean getItem(int position) {
        if (position >= 0 && position < getRealItemCount()) {
            return orderListBeans.get(position);
        } else {
            return null;
        }
    }

    /**
     * Replaces the content: the list is cleared first, then a non-empty page is appended; null or
     * empty input switches to the no-data state.
     */
    public void addItems(List<RpNotificationsEntity.ResultBean> orderList) {
        this.orderListBeans.clear();
        if (orderList != null && orderList.size() > 0) {
            addItemMore(orderList);
        } else {
            isLoadNoData();
        }
    }

    /**
     * Appends a further page; a null list still triggers a full refresh.
     */
    public void addItemMore(List<RpNotificationsEntity.ResultBean> orderList) {
        if (orderList != null) {
            orderListBeans.addAll(orderList);
        }
        notifyDataSetChanged();
    }

    /**
     * Rows from the removed position onward are rebound so their positions stay current; removing
     * the last row shows the no-data state.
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
     * Marks the row read in the data, then rebinds so its unread marker hides.
     */
    public void setIsRead(int position){
        orderListBeans.get(position).setIsRead(true);
        notifyDataSetChanged();
    }

    public interface onItemClick {
        void onItemClicked(int position, String id);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.txv_content)
        TextView txvContent;
        @BindView(R.id.v_is_read)
        View vIsRead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @OnClick({})
        @Override
        public void onClick(View v) {
            // A position that no longer maps to a row makes getItem return null, and the tap is
            // then ignored.
            int position = getAdapterPosition();
            RpNotificationsEntity.ResultBean item = getItem(position);
            if (item != null) {
                switch (v.getId()) {

                }
                if (itemClick != null) {
                    itemClick.onItemClicked(position, item.getId());
                }
                Bundle bundle = new Bundle();
                // For types 2 and 3, navigation happens only with a positive order id. For
                // example, orderId 0 reports the tap but opens nothing.
                if (type == 1) {
                    bundle.putString("url", item.getUrl());
                    fragment.onSwitchActivity(UrlActivity.class, bundle);
                } else if (type == 2) {
                    if (item.getOrderId() > 0) {
                        bundle.putInt("orderId", item.getOrderId());
                        fragment.onSwitchActivityToOtherFragment(OtherActivity.class, OrderDetailFragment.class.getName(), bundle);
                    }
                } else if (type == 3) {
                    if (item.getOrderId() > 0) {
                        bundle.putInt("orderId", item.getOrderId());
                        fragment.onSwitchActivityToOtherFragment(OtherActivity.class, ShopOrderDetailFragment.class.getName(), bundle);
                    }
                }
            }
        }
    }
}
