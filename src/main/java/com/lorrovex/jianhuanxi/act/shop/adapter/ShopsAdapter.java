/*
 * Shows a list of shop results in a RecyclerView. Each row is inflated from one layout and filled
 * with the name, address, rating, formatted distance and a logo loaded through GlideApp. Tapping a
 * row opens the shop detail screen through the hosting ModuleFragment, passing the shop id.
 * addItems replaces the list, addItemsMore appends to it and sort reorders it in place, and each
 * of them refreshes the whole list. When the list is empty, the adapter still reports one item,
 * whose view type is -1.
 */
package com.lorrovex.jianhuanxi.act.shop.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbeframe.controls.StarGradeView;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.shop.frg.ShopDetailFragment;
import com.lorrovex.jianhuanxi.entity.RpShopsEntity;
import com.lorrovex.jianhuanxi.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 功能描述：商家列表适配器
 */

public class ShopsAdapter extends RecyclerViewAdapter<ShopsAdapter.SearchShopsAdapterViewHolder> {
    /**
     * Backing list, created empty in the constructor and never replaced: it is only cleared,
     * appended to and sorted.
     */
    private ArrayList<RpShopsEntity.ResultBean> resultBeans;
    /**
     * Host fragment, used as the Glide lifecycle owner for logo loads and to start the detail
     * screen on click.
     */
    private ModuleFragment fragment;

    @Override
    public SearchShopsAdapterViewHolder newCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        SearchShopsAdapterViewHolder holder = new SearchShopsAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_main_shops, parent, false));
        return holder;
    }

    @Override
    public void newBindViewHolder(SearchShopsAdapterViewHolder holder, int position) {
        RpShopsEntity.ResultBean bean = getItem(position);
        if (bean != null) {
            holder.txvItemShopsTitle.setText(bean.getName());
            holder.txvItemShopsAddress.setText(bean.getAddress());
            holder.startGradeViewItemShops.setStarProgress(bean.getRating());
            holder.txvItemShopsDistance.setText(RealUtil.decimalReplace(bean.getDistance(), 1, 4, "km"));
            // Loads are tied to the fragment. The placeholder shows while the logo loads, and the
            // error image shows if the load fails.
            GlideApp.with(fragment)
                    .load(bean.getLogo())
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvItemShopsPicture);
        }
    }

    public class SearchShopsAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_item_shops_picture)
        ImageView imvItemShopsPicture;
        @BindView(R.id.txv_item_shops_title)
        TextView txvItemShopsTitle;
        @BindView(R.id.txv_item_shops_address)
        TextView txvItemShopsAddress;
        @BindView(R.id.start_grade_view_item_shops)
        StarGradeView startGradeViewItemShops;
        @BindView(R.id.txv_item_shops_distance)
        TextView txvItemShopsDistance;

        public SearchShopsAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (NO_POSITION) while a row is being removed or before
            // layout, and the single row reported for an empty list has no bean; the range check
            // covers both cases before getItem is called.
            int position = getAdapterPosition();
            RpShopsEntity.ResultBean bean = position >= 0 && position < getRealItemCount() ? getItem(position) : null;
            if (bean != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", bean.getId());
                fragment.onSwitchActivityToOtherFragment(OtherActivity.class, ShopDetailFragment.class.getName(), bundle);
                // The tapped shop id is also stored in shared preferences under
                // KeyHelper.getKey(10), after the navigation call.
                SharePreferenceUtil.setPrefInt(v.getContext(), KeyHelper.getKey(10), bean.getId());
            }
        }
    }

    public ShopsAdapter(ModuleFragment fragment) {
        this.resultBeans = new ArrayList<>();
        this.fragment = fragment;
    }

    public int getRealItemCount() {
        return resultBeans.size();
    }

    @Override
    public int getItemCount() {
        // Never reports zero: 0 shops gives a count of 1, while 3 shops gives 3.
        return getRealItemCount() <= 0 ? 1 : getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The -1 type marks that single row when the list is empty; otherwise the base class type
        // is used.
        return getRealItemCount() <= 0 ? -1 : super.getItemViewType(position);
    }

    public RpShopsEntity.ResultBean getItem(int position) {
        return resultBeans.get(position);
    }

    public void addItems(List<RpShopsEntity.ResultBean> beans) {
        // Clearing first makes addItems a full replace; passing null leaves the adapter empty,
        // because addItemsMore skips null.
        resultBeans.clear();
        hintNoData();
        addItemsMore(beans);
    }

    public void addItemsMore(List<RpShopsEntity.ResultBean> beans) {
        // A null list adds nothing, but the refresh still runs.
        if (beans != null) resultBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * 排序
     */
    public void sort(final int sort) {
        Collections.sort(resultBeans, new Comparator<RpShopsEntity.ResultBean>() {
            @Override
            public int compare(RpShopsEntity.ResultBean shopsBean, RpShopsEntity.ResultBean shopsBean1) {
                // A sort value of 1 orders by rating, highest first, and 2 orders by distance,
                // nearest first. Any other value compares all shops as equal, and since
                // Collections.sort is stable the order stays unchanged. Example: ratings 3, 5, 4
                // with sort 1 become 5, 4, 3.
                if (sort == 1) {
                    //按照评分排序
                    return shopsBean.getRating() < shopsBean1.getRating() ? 1
                            : (shopsBean.getRating() > shopsBean1.getRating() ? -1 : 0);
                } else if (sort == 2) {
                    //按照距离排序
                    return shopsBean.getDistance() > shopsBean1.getDistance() ? 1
                            : (shopsBean.getDistance() < shopsBean1.getDistance() ? -1 : 0);
                } else return 0;
            }
        });
        notifyDataSetChanged();
    }

}
