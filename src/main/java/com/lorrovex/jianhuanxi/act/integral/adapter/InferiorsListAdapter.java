/*
 * Shows RpInferiorsEntity.ResultBean rows in a RecyclerView on top of RecycleViewAdapter1, which
 * asks for counts, view types, holders and binding through the real* hooks. Callers fill the list
 * with addItems for a fresh page or addItemMore to append, and each of the loading, empty and
 * error states empties it. A single flag set through setPriceSelected decides whether every row's
 * spend column shows a money total or a piece count. The fragment passed in supplies string
 * resources and the Glide lifecycle for avatars.
 */
package com.lorrovex.jianhuanxi.act.integral.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbeframe.adapter.RecycleViewAdapter1;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpInferiorsEntity;
import com.lorrovex.jianhuanxi.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public
class InferiorsListAdapter extends RecycleViewAdapter1<InferiorsListAdapter.ViewHolder> {

    /**
     * This flag is read on every bind. Changing it does not redraw rows by itself, so visible rows
     * switch only after a later notify or reload.
     */
    private boolean isPriceSelected;

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_head_picture)
        ImageView imvHeadPicture;
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.txv_spend)
        TextView txvSpend;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick({})
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) during a layout change; getItem then
            // returns null and the click is dropped.
            int position = getAdapterPosition();
            RpInferiorsEntity.ResultBean bean = InferiorsListAdapter.this.getItem(position);
            if (bean == null) {
                return;
            }
            switch (v.getId()) {

            }
        }
    }

    private List<RpInferiorsEntity.ResultBean> orderListBeans = new ArrayList<>();
    private BaseFragment fragment;

    @Override
    public int getRealItemCount() {
        return orderListBeans.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        return 0;
    }

    @Override
    public InferiorsListAdapter.ViewHolder realCreateViewHolder(ViewGroup parent, int viewType) {
        return new InferiorsListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inferiors_list, parent, false));
    }

    @Override
    public void realBindViewHolder(InferiorsListAdapter.ViewHolder holder, int position) {
        RpInferiorsEntity.ResultBean bean = getItem(position);
        if (bean != null) {
            // With price selected, the completed total price becomes the argument of a string
            // resource format; otherwise the completed quantity sum is wrapped in literal text.
            if (isPriceSelected) {
                holder.txvSpend.setText(fragment.getString(R.string.money_icon_num, String.valueOf(bean.getCompletedTotalPrice())));
            } else {
                holder.txvSpend.setText("共" + bean.getCompletedQuantitiesSum() + "件");
            }
            // Loads the avatar cropped to a circle, with the same drawable shown while loading and
            // on failure.
            GlideApp.with(fragment)
                    .load(bean.getPortraitUri())
                    .placeholder(R.drawable.ic_account_circle_gray_24dp)
                    .error(R.drawable.ic_account_circle_gray_24dp)
                    .transform(new GlideCircleTransform())
                    .into(holder.imvHeadPicture);
            holder.txvName.setText(bean.getNickname());
            holder.txvDate.setText("注册时间：" + bean.getCreatedDate());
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

    public InferiorsListAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns null instead of throwing for any index outside 0..count-1, so binds and clicks on
     * stale positions do nothing.
     */
    public RpInferiorsEntity.ResultBean getItem(int position) {
        if (position >= 0 && position < getRealItemCount()) {
            return orderListBeans.get(position);
        } else {
            return null;
        }
    }


    /**
     * Replaces the contents. A non-empty list is appended and the view refreshed; null or empty
     * input leads to the base class's no-data state.
     */
    public void addItems(List<RpInferiorsEntity.ResultBean> orderListBeans) {
        this.orderListBeans.clear();
        if (orderListBeans != null && orderListBeans.size() > 0) {
            addItemMore(orderListBeans);
        } else {
            isLoadNoData();
        }
    }

    public void addItemMore(List<RpInferiorsEntity.ResultBean> orderListBeans) {
        if (orderListBeans != null) {
            this.orderListBeans.addAll(orderListBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Once the item is gone, a non-empty list gets a range change starting at the removed index so
     * the following rows rebind. An emptied list goes to the base class's no-data state instead.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        orderListBeans.remove(position);
        if (getRealItemCount() > 0)
            notifyItemRangeChanged(position, getRealItemCount());
        else
            isLoadNoData();
    }

    public void setPriceSelected(boolean priceSelected) {
        isPriceSelected = priceSelected;
    }
}
