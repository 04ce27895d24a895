/*
 * Shows rebate records in a RecyclerView, one row per ResultBean held in an internal list. Callers
 * fill the list with addItems, which replaces its contents, or addItemMore, which appends, and
 * drop rows with removeItem. The base class calls the real* hooks to count, create and bind rows.
 * The status and isTemp flags set at construction choose one type label and colour set for every
 * row, and isXxz decides whether the last text shows a quantity or a contributor nickname.
 */
package com.lorrovex.jianhuanxi.act.my.rebate.adapter;

import android.graphics.Color;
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
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpRebateListEntity;

import java.util.ArrayList;
import java.util.List;

public class RebateListAdapter extends RecycleViewAdapter1<RebateListAdapter.ViewHolder> {

    /**
     * Only used to reach resources for the amount colour while binding; the one-argument
     * constructor leaves status 0 and both flags false.
     */
    private BaseFragment fragment;
    private int status;  // 0 -> 收入 ；1 -> 退货 ；
    /**
     * When true, the status text shows merchandise quantity instead of the contributor nickname.
     */
    private boolean isXxz;
    /**
     * Only matters when status is 1: it turns the 退货 label into 提现.
     */
    private boolean isTemp;

    private List<RpRebateListEntity.ResultBean> orderListBeans = new ArrayList<RpRebateListEntity.ResultBean>();

    public RebateListAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public RebateListAdapter(BaseFragment fragment, int status, boolean isXxz,boolean isTemp) {
        this.fragment = fragment;
        this.status = status;
        this.isXxz = isXxz;
        this.isTemp = isTemp;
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
    public ViewHolder realCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rebate_list, viewGroup, false));
    }

    @Override
    public void realBindViewHolder(ViewHolder viewHolder, int position) {
        // getItem returns null for an out-of-range position, so binding then leaves the row's
        // views untouched.
        RpRebateListEntity.ResultBean item = getItem(position);
        if (item != null) {
            String title = item.getReference();
            String statusName = item.getContributorsUserNickname();
            double amount = item.getAmount();
            String time = item.getCreatedAt();

            // The label comes from the adapter-wide flags, not the item, so every row shares it.
            // For example, status 1 with isTemp true skips the second branch and shows 提现, and so
            // does any status other than 0 or 1.
            if (status == 0) {
                viewHolder.txvAmount.setTextColor(fragment.getResources().getColor(R.color.color_f62525));
                viewHolder.txvType.setText("收入");
                viewHolder.txvType.setTextColor(Color.parseColor("#ff5536"));
                viewHolder.txvType.setBackgroundResource(R.drawable.shape_bg_33ff5536_c5);
            }else if (status == 1 && !isTemp){
                viewHolder.txvAmount.setTextColor(fragment.getResources().getColor(R.color.color_26ABF5));
                viewHolder.txvType.setText("退货");
                viewHolder.txvType.setTextColor(Color.parseColor("#26abf5"));
                viewHolder.txvType.setBackgroundResource(R.drawable.shape_bg_3326abf5_c5);
            }else{
                viewHolder.txvAmount.setTextColor(fragment.getResources().getColor(R.color.color_26ABF5));
                viewHolder.txvType.setText("提现");
                viewHolder.txvType.setTextColor(Color.parseColor("#26abf5"));
                viewHolder.txvType.setBackgroundResource(R.drawable.shape_bg_3326abf5_c5);
            }
            viewHolder.txvTitle.setText(title);
            // A positive amount gets a plus sign; zero or negative gets a minus and the absolute
            // value. For example, -12.5 shows as "-12.5" and 3.0 as "+3.0", while 0.0 shows as
            // "-0.0".
            viewHolder.txvAmount.setText(amount > 0.00 ? "+" + amount : "-" + Math.abs(amount));
            viewHolder.txvDate.setText(time);
            // The text is hidden with GONE when there is nothing to show: a quantity of zero or
            // less, or an empty nickname.
            if (isXxz){
                viewHolder.txvStatusName.setText(item.getMerchandiseQuantity() > 0 ? "数量:" + item.getMerchandiseQuantity() : "");
                viewHolder.txvStatusName.setVisibility(item.getMerchandiseQuantity() > 0 ? View.VISIBLE : View.GONE);
            }else{
                viewHolder.txvStatusName.setText(TextUtils.isEmpty(statusName) ? "" : statusName);
                viewHolder.txvStatusName.setVisibility(TextUtils.isEmpty(statusName) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void realIsLoading() {
        // Loading, no-data and error states all empty the list, so no stale rows stay on screen.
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

    public RpRebateListEntity.ResultBean getItem(int position) {
        // Guards against positions outside the list, such as -1 from getAdapterPosition when a row
        // is no longer bound.
        if (position >= 0 && position < getRealItemCount()) {
            return orderListBeans.get(position);
        }
        return null;
    }

    public void addItems(List<RpRebateListEntity.ResultBean> list) {
        orderListBeans.clear();
        // A null or empty result leaves the list cleared and hands over to the base class's
        // no-data path instead of notifying here.
        if (list != null && list.size() > 0) {
            addItemMore(list);
        } else {
            isLoadNoData();
        }
    }

    public void addItemMore(List<RpRebateListEntity.ResultBean> list) {
        // A null list adds nothing but still triggers a full refresh.
        if (list != null)
            orderListBeans.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        notifyItemRemoved(position);
        orderListBeans.remove(position);
        if (getRealItemCount() > 0) {
            // Rebinds every row from the removed position to the end so their positions shift. For
            // example, removing position 1 from 5 items leaves 4 and refreshes rows 1 to 3.
            notifyItemRangeChanged(position, getRealItemCount() - position);
        } else {
            isLoadNoData();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_amount)
        TextView txvAmount;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.txv_type)
        TextView txvType;
        @BindView(R.id.txv_status_name)
        TextView txvStatusName;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Looks up the clicked row's item first and returns early when the position no longer maps
         * to one.
         */
        @OnClick({})
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            final RpRebateListEntity.ResultBean item = getItem(position);
            if (item == null) {
                return;
            }
            switch (v.getId()) {
            }
        }


    }

}
