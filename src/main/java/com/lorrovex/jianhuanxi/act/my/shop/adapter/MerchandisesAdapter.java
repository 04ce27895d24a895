/*
 * Shows a shop's merchandise in a RecyclerView, one row per ResultBean, with recommend, stock,
 * shelve-off and shelve buttons whose labels and styling follow each item's status and recommend
 * flag. Data enters through addItems, which replaces the list, or addItemMore, which appends to
 * it, and the load-state hooks empty it. Button taps become AdapterListener calls carrying the
 * adapter position and merchandise id. The caller writes results back with modifyStatus,
 * modifyIsRecommend or removeItem, which change the held item and redraw.
 */
package com.lorrovex.jianhuanxi.act.my.shop.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.adapter.RecycleViewAdapter1;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.ShopStocksListFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.entity.RpMyShopMerchandisesEntity;

import java.util.ArrayList;
import java.util.List;

public class MerchandisesAdapter extends RecycleViewAdapter1<MerchandisesAdapter.ViewHolder> {

    /**
     * Supplies the context, string and color resources, the Glide lifecycle and the navigation
     * used by the stock button.
     */
    private BasePagerFragment fragment;
    /**
     * Backing list for all rows; getItem bounds-checks every read from it.
     */
    private List<RpMyShopMerchandisesEntity.ResultBean> resultBeans=new ArrayList<>();
    /**
     * May be null; every callback is guarded, so with no listener the recommend and shelve buttons
     * do nothing.
     */
    private AdapterListener listener;
    /**
     * Each callback gets the row position as well as the merchandise id, so the caller can update
     * that row afterwards with modifyStatus, modifyIsRecommend or removeItem.
     */
    public interface AdapterListener{
        void shelve(int position, int merchandiseId);
        void shelveOff(int position, int merchandiseId);
        void recommend(int position, int merchandiseId);
        void recommendCancel(int position, int merchandiseId);
    }
    public MerchandisesAdapter(BasePagerFragment fragment, AdapterListener listener) {
        this.fragment = fragment;
        this.listener = listener;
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
    public ViewHolder realCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params from
        // the RecyclerView while leaving the attach to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shop_merchandises_list, parent,false));
    }

    @Override
    public void realBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Null for an out-of-range position, in which case the recycled row keeps whatever it
        // showed before.
        RpMyShopMerchandisesEntity.ResultBean resultBean=getItem(position);
        if (resultBean!=null){
            // These defaults are the on-shelf styling used for status 2; status 3 overrides them
            // all, and any other status keeps these colors with empty button texts.
            int colorIntRight=R.color.white;
            int colorIntThird=R.color.color_43aaf2;
            int resRight=R.drawable.shape_bg_32e2b4_3;
            int resThird=R.drawable.shape_bg_43aaf2_rect;
            String textRight="";
            String textThird="";
            // 2为上架，3为下架
            switch (resultBean.getStatus()){
                case 2:
                    textRight="下架";
                    textThird="已上架";
                    break;
                case 3:
                    textRight="已下架";
                    textThird="上架";
                    colorIntRight=R.color.color_32e2b4;
                    colorIntThird=R.color.white;
                    resRight=R.drawable.shape_bg_32e2b4_rect;
                    resThird=R.drawable.shape_43aaf2_normal;
                    break;
            }
            // Every property is set on every bind because holders are recycled; skipping one would
            // leave another item's style on this row.
            holder.txvBtnRight.setText(textRight);
            holder.txvBtnRight.setTextColor(ContextCompat.getColor(fragment.getContext(),colorIntRight));
            holder.txvBtnRight.setBackgroundResource(resRight);
            holder.txvBtnThird.setText(textThird);
            holder.txvBtnThird.setTextColor(ContextCompat.getColor(fragment.getContext(),colorIntThird));
            holder.txvBtnThird.setBackgroundResource(resThird);
            // The left button's label and look follow the flag; onClick reads the same flag to
            // choose between recommend and recommendCancel.
            if (resultBean.isIsRecommend()){
                holder.txvBtnLeft.setText("取消推荐");
                holder.txvBtnLeft.setTextColor(ContextCompat.getColor(fragment.getContext(),R.color.color_EFB10A));
                holder.txvBtnLeft.setBackgroundResource(R.drawable.shape_shulian1);
            }else {
                holder.txvBtnLeft.setText("推荐");
                holder.txvBtnLeft.setTextColor(ContextCompat.getColor(fragment.getContext(),R.color.white));
                holder.txvBtnLeft.setBackgroundResource(R.drawable.shape_fab702_normal);
            }
            // Loading through the fragment ties the request to its lifecycle; the placeholder and
            // the error image are the same grey color.
            GlideApp.with(fragment).load(resultBean.getMerchandise().getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .into(holder.imvProductImg);
            holder.txvProductTitle.setText(resultBean.getMerchandise().getName());
            holder.txvSellPrice.setText(fragment.getString(R.string.money_icon_num, RealUtil.decimalReplace(resultBean.getMerchandise().getRetailPrice(),2,4)));
            // Joins specification and unit with a slash, e.g. "500g" and "bag" give "500g/bag".
            holder.txvProductFormat.setText(resultBean.getMerchandise().getSpecification()+"/"+resultBean.getMerchandise().getUnit());
            holder.txvProductNumConfirm.setText("库存："+resultBean.getRemainQuantity());
            // Recycled holders still hold the SKU rows of their previous item, so they are cleared
            // first or rows would pile up.
            holder.llSkuContent.removeAllViews();
            if (resultBean.getShopMerchandises()!=null&&resultBean.getShopMerchandises().size()>0){
                addSku(holder.llSkuContent,resultBean.getShopMerchandises());
            }
        }
    }
    /**
     * Appends one inflated row per SKU entry, showing the SKU name and price plus either the
     * remaining count or an out-of-stock notice.
     */
    private void addSku(LinearLayout linearLayout, List<RpMyShopMerchandisesEntity.ResultBean.ShopMerchandisesBean> contents){
        for (RpMyShopMerchandisesEntity.ResultBean.ShopMerchandisesBean item: contents
        ) {
            // Inflated with no parent, so the row's root layout params are dropped and addView
            // later applies the LinearLayout defaults.
            View view=LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_sku_2_txv, null);
            TextView txvSkuName=view.findViewById(R.id.txv_sku_name);
            if (item.getMerchandiseSku()!=null){
                // ASCII commas become full-width ones, e.g. "red,XL" shows as "red，XL，¥" followed
                // by the formatted price; with no SKU the name stays as in the layout.
                txvSkuName.setText(item.getMerchandiseSku().getSkuName().replace(",","，")+"，¥"+RealUtil.decimalReplace(item.getMerchandiseSku().getRetailPrice(),2,4));
            }
            TextView txvConfirmNum=view.findViewById(R.id.txv_sku_count);
            // A count of zero or less shows the shortage text in orange-red instead of "x" and the
            // count.
            if (item.getRemainQuantity()>0){
                txvConfirmNum.setText("x"+item.getRemainQuantity());
                txvConfirmNum.setTextColor(fragment.getResources().getColor(R.color.color_999999));
            }else {
                txvConfirmNum.setText("库存不足");
                txvConfirmNum.setTextColor(fragment.getResources().getColor(R.color.color_ef611c));
            }
            linearLayout.addView(view);
        }
    }
    @Override
    public void realIsLoading() {
        // Loading, no-data and error states all empty the list so no stale rows stay on screen.
        resultBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public void realIsLoadNoData() {
        resultBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public void realIsLoadError() {
        resultBeans.clear();
        notifyDataSetChanged();
    }
    /**
     * An out-of-range position, including -1 from getAdapterPosition, yields null instead of
     * throwing.
     */
    public RpMyShopMerchandisesEntity.ResultBean getItem(int position){
        if (position >=0 && position <getRealItemCount()){
            return resultBeans.get(position);
        }
        return null;
    }
    /**
     * Replaces the contents; a null or empty list leaves the adapter empty and switches to the
     * no-data state.
     */
    public void addItems(List<RpMyShopMerchandisesEntity.ResultBean> contents){
        resultBeans.clear();
        if (contents != null && contents.size()>0){
            addItemMore(contents);
        }else {
            isLoadNoData();
        }
    }
    /**
     * Appends without clearing; a null list only triggers a redraw.
     */
    public void addItemMore(List<RpMyShopMerchandisesEntity.ResultBean> contents){
        if (contents != null){
            resultBeans.addAll(contents);
        }
        notifyDataSetChanged();
    }
    /**
     * After removal, the following rows are re-bound so their stored positions match, e.g.
     * removing 2 of 5 re-binds positions 2 and 3; an emptied list switches to no-data. An
     * out-of-range position makes List.remove throw.
     */
    public void removeItem(int position){
        notifyItemRemoved(position);
        resultBeans.remove(position);
        if (getRealItemCount() > 0) {
            notifyItemRangeChanged(position, getRealItemCount() - position);
        } else {
            isLoadNoData();
        }
    }
    /**
     * Writes the new status into the held item and redraws everything, so the right and third
     * buttons swap styles.
     */
    public void modifyStatus(int position,int status){
        RpMyShopMerchandisesEntity.ResultBean resultBean=getItem(position);
        if (resultBean!=null){
            resultBean.setStatus(status);
        }
        notifyDataSetChanged();
    }
    /**
     * Same pattern as modifyStatus for the recommend flag, which flips the left button.
     */
    public void modifyIsRecommend(int position,boolean isRecommend){
        RpMyShopMerchandisesEntity.ResultBean resultBean=getItem(position);
        if (resultBean!=null){
            resultBean.setIsRecommend(isRecommend);
        }
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_product_format)
        TextView txvProductFormat;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;
        @BindView(R.id.txv_product_num_confirm)
        TextView txvProductNumConfirm;
        @BindView(R.id.txv_btn_left)
        TextView txvBtnLeft;
        @BindView(R.id.txv_btn_stock)
        TextView txvBtnStock;
        @BindView(R.id.txv_btn_right)
        TextView txvBtnRight;
        @BindView(R.id.txv_btn_third)
        TextView txvBtnThird;
        @BindView(R.id.ll_sku_content)
        LinearLayout llSkuContent;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }
        /**
         * ButterKnife routes the four button taps here, while the constructor also routes taps on
         * the whole row.
         */
        @OnClick({R.id.txv_btn_left,R.id.txv_btn_stock,R.id.txv_btn_right,R.id.txv_btn_third})
        @Override
        public void onClick(View v) {
            // Can be -1 while the layout is changing; getItem then returns null and the tap is
            // ignored.
            int position=getAdapterPosition();
            RpMyShopMerchandisesEntity.ResultBean resultBean=getItem(position);
            if (resultBean!=null){
                switch (v.getId()){
                    case R.id.txv_btn_left:{
                        if (resultBean.isIsRecommend()){
                            if (listener!=null){
                                listener.recommendCancel(position,resultBean.getMerchandiseId());
                            }
                        }else {
                            if (listener!=null){
                                listener.recommend(position,resultBean.getMerchandiseId());
                            }
                        }
                        break;
                    }
                    // Opens the stocks list regardless of which item was tapped, marking the
                    // launch with fromActivity set to true.
                    case R.id.txv_btn_stock:{
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("fromActivity",true);
                        fragment.onSwitchActivityToOtherFragment(OtherActivity.class,ShopStocksListFragment.class.getName(),bundle);
                        break;
                    }
                    case R.id.txv_btn_right:{
                        // Only on-shelf items (status 2) can be taken off; on an off-shelf item
                        // this button only shows a label.
                        if (resultBean.getStatus() == 2){
                            if (listener!=null){
                                listener.shelveOff(position, resultBean.getMerchandiseId());
                            }
                        }
                        break;
                    }
                    case R.id.txv_btn_third:{
                        // Only off-shelf items (status 3) can be shelved, and only when stock is
                        // above zero; with no listener even the out-of-stock toast is skipped.
                        if (resultBean.getStatus() == 3 && listener!=null){
                            if (resultBean.getRemainQuantity() <= 0) {
                                ToastUtil.showShort(fragment.getContext(), "库存不足，请尽快进货");
                            }else {
                                listener.shelve(position, resultBean.getMerchandiseId());
                            }
                        }
                        break;
                    }
                }
            }
        }
    }
}
