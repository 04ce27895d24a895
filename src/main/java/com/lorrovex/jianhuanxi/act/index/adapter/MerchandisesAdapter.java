/*
 * Shows merchandise rows whose layout, visible views and click actions depend on the integer type
 * passed at construction. Types 1 and 2 use the recommend layout, type 11 uses the single layout,
 * and all others use the main layout. The holder constructor then changes views per type: type 2
 * adds a quantity stepper, type 3 turns the row into a points-exchange item, and type 4 shows only
 * the picture with the list capped at two rows. Cart lines supplied through setCartBeans are
 * matched to rows by merchandise id to show quantities. Stepper taps compute a new quantity and
 * pass it to the cart listener without changing cartBeans, so the shown number changes only after
 * the caller supplies fresh cart lines.
 */
package com.lorrovex.jianhuanxi.act.index.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.Utils;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.integral.frg.IntegralExchangeFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.product.detail.ProductDetailActivity;
import com.lorrovex.jianhuanxi.entity.RpCartsEntity;
import com.lorrovex.jianhuanxi.entity.RpMerchandisesEntity;
import com.lorrovex.jianhuanxi.glide.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class MerchandisesAdapter extends RecyclerView.Adapter<MerchandisesAdapter.MerchandisesAdapterViewHolder> {

    /**
     * The rows shown. addItems replaces them, and addItemsMore appends to them.
     */
    private ArrayList<RpMerchandisesEntity.ResultBean> resultBeans = new ArrayList<>();

    /**
     * Cart lines, searched by merchandise id to fill in and change the stepper quantity.
     */
    private ArrayList<RpCartsEntity.ResultBean.ListBean> cartBeans = new ArrayList<>();
    private ArrayList<RpMerchandisesEntity.ResultBean> integralBeans = new ArrayList<>();
    /**
     * Receives the cart changes computed by the stepper. When it is null, stepper taps do nothing.
     */
    private ShopCartAdapter.ShopCartAdapterListener listener;

    private ModuleFragment fragment;
    /**
     * Selects the layout, the view changes and the click handling. The values tested are 0, 1, 2,
     * 3, 4 and 11, and the first constructor leaves it at 0.
     */
    private int type;

    public MerchandisesAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public MerchandisesAdapter(ModuleFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    public MerchandisesAdapter(ModuleFragment fragment, int type, ShopCartAdapter.ShopCartAdapterListener listener) {
        this.fragment = fragment;
        this.type = type;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MerchandisesAdapter.MerchandisesAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        // The chosen layout must contain every id the holder binds, plus the type-specific ids it
        // looks up, such as ll_less_more for type 2 or txv_exchange for type 3.
        if (type == 1 || type == 2) {
            layoutId = R.layout.item_recommend_merchandises_selection;
        } else if (type == 11) {
            layoutId = R.layout.item_index_main_merchandises_single_selection;
        } else {
            layoutId = R.layout.item_index_main_merchandises_selection;
        }
        // Inflates with the fragment's context, not the parent's.
        return new MerchandisesAdapter.MerchandisesAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MerchandisesAdapter.MerchandisesAdapterViewHolder holder, int position) {
        RpMerchandisesEntity.ResultBean resultBean = getItem(position);
        if (null != resultBean) {

            // For type 3 the price view shows points and the stock view is filled. That view is
            // only looked up for type 3, so it would be null here for any other type.
            if (type == 3) {
                holder.txvItemMerchandisesSelectionPresentPrice.setText(String.valueOf(resultBean.getIntegral()));
                holder.txvItemMerchandisesSelectionRemainQuantity.setText("库存:" + resultBean.getRemain_quantity());
            } else {
                // The money_icon_num string takes the price as its argument, so a retail price of
                // 12.5 is passed in as "12.5".
                holder.txvItemMerchandisesSelectionPresentPrice.setText(fragment.getString(R.string.money_icon_num, String.valueOf(resultBean.getRetail_price())));
            }
            // This is set for every type, even though types 3 and 4 hide this view in the holder
            // constructor.
            holder.txvItemMerchandisesSelectionOriginalPrice.setText(fragment.getString(R.string.money_icon_num, String.valueOf(resultBean.getOriginal_retail_price())));
            // A specification of "500g" with a unit of "box" shows as "500g/box".
            holder.txvItemMerchandisesSelectionPopularity.setText(resultBean.getSpecification() + "/" + resultBean.getUnit());
            holder.txvItemMerchandisesSelectionTitle.setText(resultBean.getName());
            Log.e("adapter-------", String.valueOf(resultBean.getCover()));
            // Types 0 and 3 get rounded corners with radius 5, with corners excluded according to
            // the setExceptCorner flags. Types 11 and 4 use radius 4 with no exceptions set. All
            // other types load the image unchanged.
            if (type == 0 || type == 3) {
                GlideRoundTransform transform = new GlideRoundTransform(fragment.getContext(), 5);
                transform.setExceptCorner(false, false, true, true);
                GlideApp
                        .with(fragment)
                        .load(resultBean.getCover())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                        .placeholder(R.mipmap.seize_a_seat)
                        .error(R.mipmap.load_fail)
                        .apply(RequestOptions.bitmapTransform(transform))
                        .into(holder.imvItemMerchandisesSelectionPicture);
            } else if (type == 11 || type == 4) {
                GlideRoundTransform transform = new GlideRoundTransform(fragment.getContext(), 4);
                GlideApp.with(fragment).load(resultBean.getCover())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                        .placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail)
                        .apply(RequestOptions.bitmapTransform(transform))
                        .into(holder.imvItemMerchandisesSelectionPicture);
            } else {
                GlideApp.with(fragment).load(resultBean.getCover())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                        .placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail)
                        .into(holder.imvItemMerchandisesSelectionPicture);
            }

            // Only type 2 looks up txvProductNum, so the quantity is shown only there. A
            // merchandise with no cart line shows "0".
            if (holder.txvProductNum != null) {
                RpCartsEntity.ResultBean.ListBean bean = getCartBean(resultBean.getId());
                if (bean != null)
                    holder.txvProductNum.setText(bean.getQuantity() + "");
                else {
                    holder.txvProductNum.setText("0");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Type 4 shows at most two rows. Five items give 2, and one item gives 1.
        if (type == 4) {
            if (resultBeans.size() > 2) {
                return 2;
            } else {
                return resultBeans.size();
            }
        }
        return resultBeans.size();
    }

    public RpMerchandisesEntity.ResultBean getItem(int position) {
        // Throws for an index outside the list. It is used by both binding and clicks.
        return resultBeans.get(position);
    }

    public void addItems(List<RpMerchandisesEntity.ResultBean> entityResult) {
        resultBeans.clear();
        if (entityResult != null) {
            resultBeans.addAll(entityResult);
        }
        notifyDataSetChanged();
    }

    /**
     * Null leaves the list unchanged, but it is still redrawn.
     */
    public void addItemsMore(List<RpMerchandisesEntity.ResultBean> entityResult) {
        if (entityResult != null) {
            resultBeans.addAll(entityResult);
        }
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so it reads the adapter's type, fragment and cart data directly.
     */
    public class MerchandisesAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageButton imbLess;
        ImageButton imbAdd;
        @BindView(R.id.imv_item_merchandises_selection_picture)
        ImageView imvItemMerchandisesSelectionPicture;
        @BindView(R.id.txv_item_merchandises_selection_title)
        TextView txvItemMerchandisesSelectionTitle;
        @BindView(R.id.txv_item_merchandises_selection_present_price)
        TextView txvItemMerchandisesSelectionPresentPrice;
        @BindView(R.id.txv_item_merchandises_selection_popularity)
        TextView txvItemMerchandisesSelectionPopularity;
        @BindView(R.id.txv_item_merchandises_selection_original_price)
        TextView txvItemMerchandisesSelectionOriginalPrice;
        TextView txvProductNum;
        @BindView(R.id.v_divider_line)
        View vDividerLine;
        TextView txvItemMerchandisesSelectionRemainQuantity;//剩余量
        TextView txvExchange;//兑换
        ImageView imgJifen;//积分icon

        public MerchandisesAdapterViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the type-specific changes below act on bound fields
            // such as vDividerLine.
            ButterKnife.bind(this, itemView);
            //这里做设计变换
            if (type == 2) {
                LinearLayout llLessmore = itemView.findViewById(R.id.ll_less_more);
                llLessmore.setVisibility(View.VISIBLE);
                //减少
                imbLess = itemView.findViewById(R.id.imb_less);
                imbLess.setOnClickListener(this);
                txvProductNum = itemView.findViewById(R.id.txv_product_num);
                //增加
                imbAdd = itemView.findViewById(R.id.imb_add);
                imbAdd.setOnClickListener(this);
            }
            // Type 3 adds an exchange button, hides the original price and divider, shows stock,
            // and puts a points icon beside the price.
            if (type == 3) {
                txvExchange = itemView.findViewById(R.id.txv_exchange);
                txvExchange.setVisibility(View.VISIBLE);
                txvExchange.setOnClickListener(this);
                txvItemMerchandisesSelectionOriginalPrice.setVisibility(View.GONE);
                vDividerLine.setVisibility(View.GONE);
                txvItemMerchandisesSelectionRemainQuantity = itemView.findViewById(R.id.txv_item_merchandises_selection_remain_quantity);
                txvItemMerchandisesSelectionRemainQuantity.setVisibility(View.VISIBLE);

                // setCompoundDrawables uses the drawable's bounds as set, so the bounds are given
                // the intrinsic size first, otherwise the icon would not be drawn at its intrinsic
                // size.
                Drawable drawable = txvItemMerchandisesSelectionPresentPrice.getResources().getDrawable(R.mipmap.t_jifen);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                txvItemMerchandisesSelectionPresentPrice.setCompoundDrawables(drawable, null, null, null);
                txvItemMerchandisesSelectionPresentPrice.setCompoundDrawablePadding(Utils.dp2px(txvItemMerchandisesSelectionPresentPrice.getContext(), 5));
            }

            // Type 4 hides all text and the divider, leaving only the picture.
            if (type == 4) {
                txvItemMerchandisesSelectionTitle.setVisibility(View.GONE);
                txvItemMerchandisesSelectionPresentPrice.setVisibility(View.GONE);
                txvItemMerchandisesSelectionOriginalPrice.setVisibility(View.GONE);
                txvItemMerchandisesSelectionPopularity.setVisibility(View.GONE);
                vDividerLine.setVisibility(View.GONE);
            }

            // Type 11 opens the product detail from anywhere on the row. A tap on the picture
            // still goes through the bound picture listener, which also opens the detail.
            if (type == 11) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        RpMerchandisesEntity.ResultBean resultBean = getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("productId", resultBean.getId());
                        fragment.onSwitchActivity(ProductDetailActivity.class, bundle);
                    }
                });
            }
        }

        //点击事件
        @OnClick(R.id.imv_item_merchandises_selection_picture)
        @Override
        public void onClick(View v) {
            //当前点击的数据
            int position = getAdapterPosition();
            // A row that is being removed or re-laid out has no position, and such a tap is
            // ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RpMerchandisesEntity.ResultBean bean = getItem(position);
            // This is null when the merchandise is not in the cart. Only the stepper branches read
            // it.
            RpCartsEntity.ResultBean.ListBean listbean = getCartBean(bean.getId());
            // The exchange button, stepper buttons and picture each reach this method. The first
            // three are wired only in types 3 and 2, and the picture is wired through the binding.
            switch (v.getId()) {
                case R.id.txv_exchange:
                    //兑换操作
                    Bundle bundle = new Bundle();
                    bundle.putString("result", GsonHelper.getGsonHelper().toJson(bean));
                    // The whole merchandise is passed as JSON under the "result" key to the
                    // exchange screen.
                    fragment.onSwitchActivityToOtherFragment(OtherActivity.class, IntegralExchangeFragment.class.getName(), bundle);
                    break;
                case R.id.imv_item_merchandises_selection_picture://点击的图片
                    if (type == 3) {//积分商城页面跳到积分商城兑换详情
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("result", GsonHelper.getGsonHelper().toJson(bean));
                        fragment.onSwitchActivityToOtherFragment(OtherActivity.class, IntegralExchangeFragment.class.getName(), bundle1);
                    } else if (type == 4) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("productId", bean.getId());
                        // The isXxz flag is set only for type 4.
                        bundle1.putBoolean("isXxz", true);
                        fragment.onSwitchActivity(ProductDetailActivity.class, bundle1);
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("productId", bean.getId());
                        fragment.onSwitchActivity(ProductDetailActivity.class, bundle1);
                    }
                    break;
                case R.id.imb_less://减少
                    // Decreasing does nothing when the item is not in the cart or its quantity is
                    // 0. Otherwise the count goes down by one, so 3 becomes 2.
                    if (listbean == null || listbean.getQuantity() == 0) {
                        break;
                    }
                    updateShopCartNum(position, listbean.getMerchandiseId()
                            , listbean.getMerchandiseSkuId(), 0, listbean.getQuantity() - 1);
                    break;
                case R.id.imb_add://添加
                    // Increasing adds one to an existing cart line, so 2 becomes 3 with that
                    // line's sku. A merchandise not yet in the cart is sent with sku 0 and
                    // quantity 1.
                    updateShopCartNum(position, bean.getId()
                            , listbean != null ? listbean.getMerchandiseSkuId() : 0, 0, listbean != null ? listbean.getQuantity() + 1 : 1);
                    break;
            }
        }
    }

    /**
     * 修改购物车
     */
    private void updateShopCartNum(int pos, int id, int merchandisesSkuId, int type, int number) {
        if (listener != null) {
            listener.updateShoppingCart(pos, id, merchandisesSkuId, type, number);
        }
    }


    /**
     * Linear scan that returns the first line with a matching merchandise id, or null when there
     * is none.
     */
    public RpCartsEntity.ResultBean.ListBean getCartBean(int merchandisesId) {
        for (RpCartsEntity.ResultBean.ListBean bean : cartBeans) {
            if (bean.getMerchandiseId() == merchandisesId)
                return bean;
        }
        return null;
    }

    /**
     * Copies the lines into the adapter's own list and redraws, which refreshes the stepper
     * counts. Null or empty input clears the cart data.
     */
    public void setCartBeans(List<RpCartsEntity.ResultBean.ListBean> lists) {
        cartBeans.clear();
        if (lists != null && lists.size() > 0) {
            cartBeans.addAll(lists);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the given list reference as it is and triggers no redraw.
     */
    public void setIntegralBeans(ArrayList<RpMerchandisesEntity.ResultBean> integralBeans) {
        this.integralBeans = integralBeans;
    }
}
