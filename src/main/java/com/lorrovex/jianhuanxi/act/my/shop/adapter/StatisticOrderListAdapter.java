/*
 * Lists orders for the shop's statistics screen, one row per ResultBean with order number, paid
 * date and total price. Tapping a row opens ShopOrderDetailFragment inside OtherActivity with that
 * order's id. The list is replaced by addItems, appended to by addItemMore, trimmed by removeItem
 * and emptied by the loading, no-data and error hooks.
 */
package com.lorrovex.jianhuanxi.act.my.shop.adapter;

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
import com.example.administrator.shawbeframe.util.RealUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.order.frg.ShopOrderDetailFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.entity.RpStatisticOrderListEntity;

import java.util.ArrayList;
import java.util.List;

public class StatisticOrderListAdapter extends RecycleViewAdapter1<StatisticOrderListAdapter.ViewHolder> {

    /**
     * Used for the price string resource and to open the order detail screen.
     */
    private BasePagerFragment fragment;
    /**
     * Backing list for all rows; getItem bounds-checks every read from it.
     */
    private List<RpStatisticOrderListEntity.ResultBean> orderListBeans=new ArrayList<>();

    public StatisticOrderListAdapter(BasePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getRealItemCount() {
        return orderListBeans.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder realCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params from
        // the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistic_order_list, parent,false));
    }

    @Override
    public void realBindViewHolder(@NonNull ViewHolder holder, int position) {
        RpStatisticOrderListEntity.ResultBean resultBean=getItem(position);
        if (resultBean!=null){
            // The order number is prefixed with a label and two spaces; the paid date is shown as
            // returned, with no formatting.
            holder.txvTitle.setText("订单号  "+resultBean.getOrderSn());
            holder.txvDate.setText(resultBean.getPaidDate());
            holder.txvTotalPrice.setText(fragment.getString(R.string.money_icon_num, RealUtil.decimalReplace(resultBean.getTotalPrice(),2,4)));
        }
    }

    @Override
    public void realIsLoading() {
        // Every load state empties the list so stale orders don't stay visible.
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
     * An out-of-range position, including -1, yields null so callers can skip the row.
     */
    public RpStatisticOrderListEntity.ResultBean getItem(int position){
        if (position >=0 && position <getRealItemCount()){
            return orderListBeans.get(position);
        }
        return null;
    }
    /**
     * Replaces the contents; a null or empty list leaves the adapter empty and switches to the
     * no-data state.
     */
    public void addItems(List<RpStatisticOrderListEntity.ResultBean> contents){
        orderListBeans.clear();
        if (contents != null && contents.size()>0){
            addItemMore(contents);
        }else {
            isLoadNoData();
        }
    }
    public void addItemMore(List<RpStatisticOrderListEntity.ResultBean> contents){
        if (contents != null){
            orderListBeans.addAll(contents);
        }
        notifyDataSetChanged();
    }
    /**
     * Re-binds the rows after the removed one so their positions stay correct; an emptied list
     * switches to no-data. The position must be in range or List.remove throws.
     */
    public void removeItem(int position){
        notifyItemRemoved(position);
        orderListBeans.remove(position);
        if (getRealItemCount() > 0) {
            notifyItemRangeChanged(position, getRealItemCount() - position);
        } else {
            isLoadNoData();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.txv_total_price)
        TextView txvTotalPrice;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }
        /**
         * No child views are bound for clicks, so only the row-level listener set in the
         * constructor reaches this method.
         */
        @OnClick({})
        @Override
        public void onClick(View v) {
            int position=getAdapterPosition();
            RpStatisticOrderListEntity.ResultBean resultBean=getItem(position);
            if (resultBean!=null){
                switch (v.getId()){
                }
                // Any tap on a row with a valid item opens the order detail, passing its id under
                // the key "orderId".
                Bundle bundle=new Bundle();
                bundle.putInt("orderId",resultBean.getId());
                fragment.onSwitchActivityToOtherFragment(OtherActivity.class,ShopOrderDetailFragment.class.getName(),bundle);
            }
        }
    }
}
