/*
 * Shows product search results on the project's RecyclerViewAdapter, overriding
 * newCreateViewHolder and newBindViewHolder. While the result list is empty, it reports one item
 * of type INFO_HINT_VIEW in place of results; otherwise it shows one row per product. Rows show
 * name, specification and unit, retail price, a struck-through original price and a Glide-loaded
 * cover. Tapping a row opens ProductDetailActivity with the product id.
 */
package com.lorrovex.jianhuanxi.act.search.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.product.detail.ProductDetailActivity;
import com.lorrovex.jianhuanxi.entity.RpMerchandisesEntity;
import com.lorrovex.jianhuanxi.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 搜索结果-商品列表，点击进入商品详情
 */
public class SearchMerchandisesAdapter extends RecyclerViewAdapter<SearchMerchandisesAdapter.ViewHolder> {

    private ArrayList<RpMerchandisesEntity.ResultBean> resultBeans = new ArrayList<>();
    /**
     * Supplies format strings, the Glide lifecycle, and the activity switch on tap.
     */
    private ModuleFragment fragment;

    public SearchMerchandisesAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewHolder newCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_merchandises, parent, false));
    }

    @Override
    public void newBindViewHolder(@NonNull ViewHolder holder, int position) {
        RpMerchandisesEntity.ResultBean bean = getItem(position);
        // A position outside the list returns null, and the row is left unbound.
        if (bean != null) {
            holder.txvTitle.setText(bean.getName());
            // Joins specification and unit with a slash; for example, "500g" and "bag" give
            // "500g/bag".
            holder.txvSpecification.setText(bean.getSpecification() + "/" + bean.getUnit());
            // Prices go through String.valueOf without rounding, then into the money_icon_num
            // format.
            holder.txvPresentPrice.setText(fragment.getString(R.string.money_icon_num, String.valueOf(bean.getRetail_price())));
            holder.txvOriginalPrice.setText(fragment.getString(R.string.money_icon_num, String.valueOf(bean.getOriginal_retail_price())));
            GlideApp.with(fragment)
                    .load(bean.getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .into(holder.imvPicture);
        }
    }

    public int getRealItemCount() {
        return resultBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no results, every position reports the hint type, so the single counted item
        // renders as the hint.
        if (getRealItemCount() <= 0) {
            return INFO_HINT_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list still counts one item for the hint; for example, 0 products gives 1 and 5
        // products gives 5.
        if (getRealItemCount() <= 0) {
            return 1;
        }
        return getRealItemCount();
    }

    public RpMerchandisesEntity.ResultBean getItem(int position) {
        if (position >= 0 && position < getRealItemCount()) {
            return resultBeans.get(position);
        }
        return null;
    }

    public void addItems(List<RpMerchandisesEntity.ResultBean> entities) {
        resultBeans.clear();
        // The base class's hintNoData runs after clearing and before the new rows are added. A
        // null or empty list therefore leaves only the hint row.
        hintNoData();
        addItemsMore(entities);
    }

    public void addItemsMore(List<RpMerchandisesEntity.ResultBean> entities) {
        if (entities != null) {
            resultBeans.addAll(entities);
        }
        // Notifies even when nothing was added, so the hint and row count stay in step.
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_specification)
        TextView txvSpecification;
        @BindView(R.id.txv_present_price)
        TextView txvPresentPrice;
        @BindView(R.id.txv_original_price)
        TextView txvOriginalPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces all paint flags, so anti-aliasing is set again here alongside the
            // strike-through.
            txvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A -1 position, or any position outside the results, gives null and no navigation.
            RpMerchandisesEntity.ResultBean bean = getItem(getAdapterPosition());
            if (bean != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("productId", bean.getId());
                fragment.onSwitchActivity(ProductDetailActivity.class, bundle);
            }
        }
    }
}
