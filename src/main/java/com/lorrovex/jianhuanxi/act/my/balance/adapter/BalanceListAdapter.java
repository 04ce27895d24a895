/*
 * Renders rebate and withdrawal records as RecyclerView rows, one row per
 * RpRebateListEntity.ResultBean held in orderListBeans. Callers load a page with addItems, which
 * replaces the list, and append later pages with addItemMore. The base class's loading, no-data
 * and error hooks all empty the list. At bind time the constructor-supplied status decides whether
 * the title shows the record reference or a withdrawal account. The record's own status picks the
 * label colour, which is resolved through the hosting fragment's resources.
 */
package com.lorrovex.jianhuanxi.act.my.balance.adapter;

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

public class BalanceListAdapter extends RecycleViewAdapter1<BalanceListAdapter.ViewHolder> {

    private BaseFragment fragment;
    /**
     * Zero, the default from the one-argument constructor, shows each record's reference as the
     * title; any other value switches titles to the withdrawal account form.
     */
    private int status;

    public BalanceListAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public BalanceListAdapter(BaseFragment fragment, int status) {
        this.fragment = fragment;
        this.status = status;
    }

    private List<RpRebateListEntity.ResultBean> orderListBeans = new ArrayList<>();

    @Override
    public int getRealItemCount() {
        return orderListBeans.size();
    }

    @Override
    public int getRealItemViewType(int i) {
        return 0;
    }

    @Override
    public ViewHolder realCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_rebate_list, viewGroup, false));
    }

    @Override
    public void realBindViewHolder(ViewHolder viewHolder,
                                   int i) {
        RpRebateListEntity.ResultBean resultBean = getItem(i);

        // getItem returns null for positions outside the list, so a stale position leaves the row
        // unchanged.
        if (resultBean == null) return;


        String title = "";
        String statusName = resultBean.getStatusName();
        double amount = resultBean.getAmount();
        String date = resultBean.getCreatedAt();

        // For example, with status 1 and a record of type "bankcard", the title becomes the bank
        // card withdrawal label followed by getBankAccount().
        if (status == 0) {
            title = resultBean.getReference();
        } else {
            if (TextUtils.equals(resultBean.getType(), "alipay")) {
                title = "提现-支付宝：" + resultBean.getAlipayAccount();
            } else if (TextUtils.equals(resultBean.getType(), "bankcard")) {
                title = "提现-银行卡：" + resultBean.getBankAccount();
            }
        }

        viewHolder.txvTitle.setText(title);

        // Concatenating the double uses Java's default formatting, so 12.5 shows as "12.5元" and 10
        // shows as "10.0元".
        viewHolder.txvAmount.setText(amount + "元");
        viewHolder.txvDate.setText(date);


        // This colour is the default; only statuses -1 and 3 override it, while 0 to 2 and any
        // unlisted value keep it.
        int color = fragment.getResources().getColor(R.color.color_43aaf2);
        switch (resultBean.getStatus()) {
            case -1:
                color = fragment.getResources().getColor(R.color.color_f62525);
                break;
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                color = fragment.getResources().getColor(R.color.color_55bb43);
                break;
        }

        viewHolder.txvStatusName.setText(statusName);
        viewHolder.txvStatusName.setTextColor(color);
        // The label is hidden when the status name is null or empty, so the chosen colour then has
        // no visible effect.
        viewHolder.txvStatusName.setVisibility(TextUtils.isEmpty(statusName) ? View.GONE : View.VISIBLE);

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

    public RpRebateListEntity.ResultBean getItem(int position) {
        // Returns null instead of throwing for -1 (RecyclerView.NO_POSITION) or any other
        // out-of-range index.
        return position >= 0 && position < getRealItemCount() ? orderListBeans
                .get(position) : null;
    }

    public void addItems(List<RpRebateListEntity.ResultBean> data) {
        // Clearing first makes this a full replacement; a null or empty page leaves the list empty
        // and defers to the base class's no-data handling.
        orderListBeans.clear();
        if (data == null || data.size() <= 0) {
            isLoadNoData();
        } else {
            addItemMore(data);
        }
    }

    /**
     * Appends without clearing, and a null list still triggers a full refresh.
     */
    public void addItemMore(List<RpRebateListEntity.ResultBean> data) {
        if (data != null) {
            orderListBeans.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        notifyItemRemoved(position);
        orderListBeans.remove(position);
        // Rows after the removed one move up by one position, so their range is rebound; when the
        // last item goes, the no-data path runs instead.
        if (getRealItemCount() > 0) {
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
        @BindView(R.id.txv_status_name)
        TextView txvStatusName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding fills the four TextViews from the item layout; they stay null until this
            // runs.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({})
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Ignores clicks whose adapter position no longer maps to an item.
            if (getItem(position) == null) return;

            switch (view.getId()) {

            }
        }
    }

}
