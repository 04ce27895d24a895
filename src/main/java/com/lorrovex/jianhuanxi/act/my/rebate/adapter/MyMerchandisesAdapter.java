/*
 * Lists the user's merchandise entries as rows of one type, each showing cover, name, historical
 * balance, own and group completed sales, and an optional referrer. Entries live in resultBeans:
 * addItems replaces them, entering the base class's no-data state when the list is empty, and
 * addItemMore appends. The loading, no-data and error callbacks empty the list. Tapping a row
 * opens RebateActivity in consumer-sales mode for that entry through the owning fragment.
 */
package com.lorrovex.jianhuanxi.act.my.rebate.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.adapter.RecycleViewAdapter1;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.rebate.RebateActivity;
import com.lorrovex.jianhuanxi.entity.RpUserMerchandisesEntity;

import java.util.ArrayList;
import java.util.List;

public class MyMerchandisesAdapter extends RecycleViewAdapter1<MyMerchandisesAdapter.MyMerchandisesAdapterViewHolder> {
    /**
     * The base adapter's real item count is this list's size, so every position check goes through
     * it.
     */
    private ArrayList<RpUserMerchandisesEntity.ResultBean> resultBeans = new ArrayList<>();
    private ModuleFragment fragment;

    public MyMerchandisesAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getRealItemCount() {
        return resultBeans.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        return 0;
    }

    @Override
    public MyMerchandisesAdapterViewHolder realCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyMerchandisesAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_index_merchandises_selection, parent, false));
    }

    @Override
    public void realBindViewHolder(MyMerchandisesAdapterViewHolder holder, int position) {
        // getItem returns null for a position outside the list, and the row is then left as it
        // was.
        RpUserMerchandisesEntity.ResultBean commonEntity = getItem(position);
        if (commonEntity != null) {
            RpUserMerchandisesEntity.ResultBean.MerchandiseBean merchandiseBean = commonEntity.getMerchandise();
            // An entry without a merchandise object binds nothing, so every field below depends on
            // it.
            if (merchandiseBean != null) {
                //当前价格
                holder.txvItemIndexPresentPrice.setText(String.valueOf(commonEntity.getBalanceHistorical()) + "元");
                //标题
                holder.txvItemIndexTitle.setText(merchandiseBean.getName());
                //封面
                GlideApp.with(fragment)
                        .load(merchandiseBean.getCover())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.seize_a_seat)
                        .error(R.mipmap.load_fail)
                        .dontAnimate()
                        .into(holder.imvItemIndexPicture);
                //销量
                holder.txvSalesMyAmount.setText("" + commonEntity.getCompletedQuantitiesSum());
                // The first figure is the user's own completed quantity; this one is the group's
                // total.
                holder.txvSalesAmount.setText("" + commonEntity.getGroupCompletedQuantitiesSum());
                //推荐人
                if (TextUtils.isEmpty(commonEntity.getSuperiorName())) {
                    // A null or empty referrer name hides the line. Both branches set visibility
                    // because recycled holders keep the state of their previous row.
                    holder.txvRecommendName.setVisibility(View.GONE);
                } else {
                    holder.txvRecommendName.setVisibility(View.VISIBLE);
                    holder.txvRecommendName.setText("推荐人:" + commonEntity.getSuperiorName());
                }
            }
        }
    }

    @Override
    public void realIsLoading() {
        // The list is emptied in each of these states, so no stale rows show behind a loading,
        // empty or error view.
        resultBeans.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void realIsLoadNoData() {
        resultBeans.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void realIsLoadError() {
        resultBeans.clear();
        this.notifyDataSetChanged();
    }

    public RpUserMerchandisesEntity.ResultBean getItem(int position) {
        if (position >= 0 && position < getRealItemCount()) {
            return resultBeans.get(position);
        }
        return null;
    }

    public void addItems(List<RpUserMerchandisesEntity.ResultBean> list) {
        // Clearing before addItemMore makes this a replace. A null or empty list calls
        // isLoadNoData instead of showing rows.
        resultBeans.clear();
        if (list != null && list.size() > 0) {
            addItemMore(list);
        } else {
            isLoadNoData();
        }
    }

    public void addItemMore(List<RpUserMerchandisesEntity.ResultBean> list) {
        if (list != null) {
            resultBeans.addAll(list);
        }
        // The change notice also goes out for a null list, which adds nothing.
        this.notifyDataSetChanged();
    }

    public void removeItem(int position) {
        notifyItemRemoved(position);
        resultBeans.remove(position);
        // The rows from position onward are rebound so their positions stay current; removing the
        // last entry switches to the no-data state.
        if (getRealItemCount() > 0) {
            notifyItemRangeChanged(position, getRealItemCount());
        } else {
            isLoadNoData();
        }
    }

    protected class MyMerchandisesAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_item_index_picture)
        ImageView imvItemIndexPicture;
        @BindView(R.id.txv_item_index_title)
        TextView txvItemIndexTitle;
        @BindView(R.id.txv_item_index_present_price)
        TextView txvItemIndexPresentPrice;
        @BindView(R.id.txv_item_index_specification)
        TextView txvItemIndexSpecification;
        @BindView(R.id.txv_baopin_hint)
        TextView txvBaoPinHint;
        @BindView(R.id.txv_withdraws)
        TextView txvWithdraws;
        @BindView(R.id.txv_sales_amount)
        TextView txvSalesAmount;
        @BindView(R.id.txv_recommend_name)
        TextView txvRecommendName;
        @BindView(R.id.txv_sales_my_amount)
        TextView txvSalesMyAmount;

        public MyMerchandisesAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Hidden once per holder because no bind ever fills the specification line.
            txvItemIndexSpecification.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 while the row is detached or mid-layout; getItem then
            // yields null and the tap is ignored.
            RpUserMerchandisesEntity.ResultBean commonEntity = getItem(getAdapterPosition());
            if (commonEntity == null) {
                return;
            }
            Bundle b = new Bundle();
            // isXxz true makes RebateActivity use the merchandise wallet URL with this id and the
            // summary filtered by this merchandise id.
            b.putBoolean("isXxz", true);
            b.putInt("id", commonEntity.getId());
            b.putInt("mid", commonEntity.getMerchandiseId());
            b.putBoolean("isLeader", commonEntity.isIsLeader());
            fragment.onSwitchActivity(RebateActivity.class, b);
        }
    }
}
