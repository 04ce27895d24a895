/*
 * Lists points records (RpIntegralListEntity.ResultBean) in a RecyclerView built on
 * RecycleViewAdapter1's real* hooks. Each adapter instance is fixed to one status at construction.
 * That status alone decides the label, colors and sign on every row, and whether tapping a row
 * opens an order detail screen. Data arrives through addItems to replace or addItemMore to append,
 * and the loading, empty and error states each clear the list.
 */
package com.lorrovex.jianhuanxi.act.integral.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorrovex.jianhuanxi.act.integral.frg.IntegralOrderDetailFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.entity.RpIntegralListEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public
class IntegralListAdapter extends RecycleViewAdapter1<IntegralListAdapter.ViewHolder> {

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_type)
        TextView txvType;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_jifen)
        TextView txvJifen;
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
            // A NO_POSITION (-1) during layout makes getItem return null, so such clicks do
            // nothing.
            int position = getAdapterPosition();
            RpIntegralListEntity.ResultBean bean = IntegralListAdapter.this.getItem(position);
            if (bean == null) {
                return;
            }
            switch (v.getId()) {

            }
            // Only status 2 rows open a detail screen. The row's integral order id goes into the
            // orderId argument, and the hosting fragment opens IntegralOrderDetailFragment inside
            // OtherActivity.
            if (status == 2) {
                Bundle b = new Bundle();
                b.putInt("orderId", bean.getIntegralOrderId());
                fragment.onSwitchActivityToOtherFragment(OtherActivity.class, IntegralOrderDetailFragment.class.getName(), b);
            }
        }
    }

    private List<RpIntegralListEntity.ResultBean> orderListBeans = new ArrayList<>();
    private BasePagerFragment fragment;
    /**
     * Stays 0 when the one-argument constructor is used, so those adapters render every row as
     * status 0 and never open details.
     */
    private int status;//0获取1退货2使用

    @Override
    public int getRealItemCount() {
        return orderListBeans.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        return 0;
    }

    @Override
    public IntegralListAdapter.ViewHolder realCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntegralListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_list, parent, false));
    }

    @Override
    public void realBindViewHolder(IntegralListAdapter.ViewHolder holder, int position) {
        RpIntegralListEntity.ResultBean bean = getItem(position);
        if (bean != null) {
            // Status 0 prints the quantity as stored after a plus. Statuses 1 and 2 print its
            // absolute value after a minus, so 30 and -30 both show as -30. Any other status
            // leaves the label and points text as the recycled view last had them.
            int quantity = bean.getQuantity();
            if (status == 0) {
                holder.txvType.setText("获取");
                holder.txvType.setTextColor(Color.parseColor("#ff5536"));
                holder.txvType.setBackgroundResource(R.drawable.shape_bg_33ff5536_c5);
                holder.txvJifen.setText("+" + quantity);
            } else if (status == 1) {
                holder.txvType.setText("退货");
                holder.txvType.setTextColor(Color.parseColor("#26abf5"));
                holder.txvType.setBackgroundResource(R.drawable.shape_bg_3326abf5_c5);
                holder.txvJifen.setText("-" + Math.abs(quantity));
            } else if (status == 2) {
                holder.txvType.setText("使用");
                holder.txvType.setTextColor(Color.parseColor("#26abf5"));
                holder.txvType.setBackgroundResource(R.drawable.shape_bg_3326abf5_c5);
                holder.txvJifen.setText("-" + Math.abs(quantity));
            }
            holder.txvTitle.setText(bean.getRemark());
            holder.txvDate.setText(bean.getCreateDate());
            // A null or empty contributor nickname hides the view. The other branch must set
            // VISIBLE because a recycled row may still be GONE from an earlier item.
            if (TextUtils.isEmpty(bean.getContributorsUserNickname())) {
                holder.txvStatusName.setVisibility(View.GONE);
            } else {
                holder.txvStatusName.setText(bean.getContributorsUserNickname());
                holder.txvStatusName.setVisibility(View.VISIBLE);
            }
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

    public IntegralListAdapter(BasePagerFragment fragment) {
        this.fragment = fragment;
    }

    public IntegralListAdapter(BasePagerFragment fragment, int status) {
        this.fragment = fragment;
        this.status = status;
    }

    /**
     * Bounds-checked lookup: any index outside 0..count-1 yields null instead of an exception.
     */
    public RpIntegralListEntity.ResultBean getItem(int position) {
        if (position >= 0 && position < getRealItemCount()) {
            return orderListBeans.get(position);
        } else {
            return null;
        }
    }


    /**
     * Null or empty input clears the list and switches to the base class's no-data state;
     * otherwise the new items replace the old ones and the list refreshes.
     */
    public void addItems(List<RpIntegralListEntity.ResultBean> orderListBeans) {
        this.orderListBeans.clear();
        if (orderListBeans != null && orderListBeans.size() > 0) {
            addItemMore(orderListBeans);
        } else {
            isLoadNoData();
        }
    }

    public void addItemMore(List<RpIntegralListEntity.ResultBean> orderListBeans) {
        if (orderListBeans != null) {
            this.orderListBeans.addAll(orderListBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * After the item is taken out, a non-empty list rebinds from the removed index onward so
     * shifted rows show current data. An emptied list goes to the no-data state.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        orderListBeans.remove(position);
        if (getRealItemCount() > 0)
            notifyItemRangeChanged(position, getRealItemCount());
        else
            isLoadNoData();
    }
}
