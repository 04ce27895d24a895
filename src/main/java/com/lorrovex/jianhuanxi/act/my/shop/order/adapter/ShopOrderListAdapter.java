/*
 * Fills a RecyclerView with a shop's order cards, one per order. Each card shows order number,
 * status, date, buyer name and avatar, one row per purchased item, totals, and up to two action
 * buttons. Data enters through addItems or addItemMore and is kept in orderListBeans. The base
 * adapter's real* hooks read that list for counts and binding, and its load-state hooks empty it.
 * realBindViewHolder picks button labels from the order status, and ViewHolder.onClick reads the
 * same status again to decide what a press does, so the two switches must change together. A press
 * either calls OrderListAdapterListener or opens another fragment through the host fragment.
 */
package com.lorrovex.jianhuanxi.act.my.shop.order.adapter;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.administrator.shawbeframe.adapter.RecycleViewAdapter1;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.express.ExpressFragment;
import com.lorrovex.jianhuanxi.act.my.shop.order.frg.ShopOrderDetailFragment;
import com.lorrovex.jianhuanxi.act.order.frg.ExchangeOrderListFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.entity.RpShopOrderListEntity;
import com.lorrovex.jianhuanxi.glide.GlideCircleTransform;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderListAdapter extends RecycleViewAdapter1<ShopOrderListAdapter.ViewHolder> {

    /**
     * Backing list. The shown code changes it only by addAll, clear or remove, and never replaces
     * it with null.
     */
    private List<RpShopOrderListEntity.ResultBean> orderListBeans = new ArrayList<>();
    /**
     * Host fragment, used for string and dimension lookups, as the Glide load scope, and to open
     * other screens from clicks.
     */
    private BasePagerFragment fragment;
    private OrderListAdapterListener listener;

    public ShopOrderListAdapter(BasePagerFragment fragment, OrderListAdapterListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getRealItemCount() {
        return orderListBeans.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        // Every card uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public ViewHolder realCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shop_order_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void realBindViewHolder(ViewHolder holder, int position) {

        // getItem returns null for an out-of-range position; in that case the holder keeps
        // whatever it showed before.
        RpShopOrderListEntity.ResultBean orderListBean = getItem(position);
        if (orderListBean != null) {
            holder.txvOrderNumber.setText(fragment.getString(R.string.order_number_s, orderListBean.getOrderSn()));

            int status = orderListBean.getStatus();

            // The shown status text comes from the sub-status name, while the buttons below are
            // chosen from the main status.
            String statusName = orderListBean.getSubStatusName();
            String leftStr = "";
            String rightStr = "";
            // The third button is hidden on every bind, even though onClick accepts it.
            holder.txvBtnThird.setVisibility(View.GONE);
            // Worked case: status 4 with two exchange orders gives the logistics text on the left
            // and the return-details text on the right. With zero exchange orders, the right text
            // stays empty. Statuses outside 1 to 4 leave both strings empty.
            switch (status) {
                case 1:
                    leftStr = "取消订单";
                    break;
                case 2:
                    leftStr = "取消订单";
                    rightStr = "确认送达";
                    break;
                case 3:
                    leftStr = "查看物流";
                    break;
                case 4:
                    leftStr = "查看物流";
                    if (orderListBean.getExchangeOrdersCount() > 0) {
                        rightStr = "退货详情";
                    } else {
                        int subStatus = orderListBean.getSubStatus();
                    }
                    break;
            }

            holder.txvStatusName.setText(statusName);
            holder.txvBtnLeft.setText(leftStr);
            holder.txvBtnRight.setText(rightStr);
            // Both button visibilities are set on every bind, so a recycled holder does not keep
            // the previous order's buttons.
            holder.txvBtnLeft.setVisibility(BooleanUtil.isNull(leftStr) ? View.GONE : View.VISIBLE);
            holder.txvBtnRight.setVisibility(BooleanUtil.isNull(rightStr) ? View.GONE : View.VISIBLE);

            // Product rows are rebuilt on every bind; without this, a recycled card would keep the
            // previous order's rows ahead of the new ones.
            holder.lilProduct.removeAllViews();

            if (orderListBean.getOrderMerchandises() != null) {
                // Null entries are skipped, and a null merchandise list leaves the product area
                // empty.
                for (RpShopOrderListEntity.ResultBean.OrderMerchandisesBean bean : orderListBean.getOrderMerchandises()) {
                    if (bean != null) {
                        addProductView(position, holder.lilProduct, bean);
                    }
                }
            }
            holder.txvProductCount.setText(fragment.getString(R.string.total_num1, String.valueOf(orderListBean.getTotalQuantity())));
            holder.txvTotalPrice.setText(fragment.getString(R.string.money_icon_num, RealUtil.decimalReplace(orderListBean.getTotalPrice(), 2, 4)));

            // getUser must be non-null here and again for the avatar below.
            holder.txvShopName.setText(orderListBean.getUser().getNickname());


            holder.txvDate.setText(orderListBean.getCreatedAt());

            // The avatar is cropped to a circle, and the store placeholder shows while loading and
            // when loading fails.
            GlideApp.with(fragment)
                    .load(orderListBean.getUser().getPortraitUri())
                    .placeholder(R.mipmap.j_store_avator)
                    .error(R.mipmap.j_store_avator)
                    .transform(new GlideCircleTransform())
                    .into(holder.imvHeadPicture);


        }
    }


    /**
     * All three load-state hooks empty the list and refresh, so no stale orders remain behind the
     * loading, empty or error display.
     */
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

    public RpShopOrderListEntity.ResultBean getItem(int position) {
        if (position < 0 || position >= getRealItemCount()) return null;
        return orderListBeans.get(position);
    }

    /**
     * Replaces rather than appends. The old list is cleared first, then either the new items are
     * added (which also refreshes) or the empty state is entered; a null or empty argument ends in
     * the empty state.
     */
    public void addItems(List<RpShopOrderListEntity.ResultBean> orderListBeans) {
        this.orderListBeans.clear();
        if (orderListBeans != null && orderListBeans.size() > 0) {
            addItemMore(orderListBeans);
        } else {
            isLoadNoData();
        }
    }


    /**
     * Appends to the current list, for paging. A null argument still triggers a full refresh.
     */
    public void addItemMore(List<RpShopOrderListEntity.ResultBean> orderListBeans) {
        if (orderListBeans != null) {
            this.orderListBeans.addAll(orderListBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes one card with a remove animation and rebinds the cards after it, so their positions
     * stay current; removing the last card switches to the empty state. Example: with 5 cards,
     * removing position 1 leaves 4, and the rebind starts at 1 with a count of 4 − 1 = 3, covering
     * positions 1 to 3.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        orderListBeans.remove(position);
        if (getRealItemCount() > 0) {
            notifyItemRangeChanged(position, getRealItemCount() - position);
        } else {
            isLoadNoData();
        }
    }

    /**
     * Changes only the local copy of the order, then refreshes every card so the buttons match the
     * new status. An out-of-range position just refreshes.
     */
    public void modifyStatus(int position, int status) {
        RpShopOrderListEntity.ResultBean orderListBean = getItem(position);
        if (orderListBean != null) {
            orderListBean.setStatus(status);
        }
        notifyDataSetChanged();
    }
    /**
     * 修改子状态
     *
     * @param position
     * @param subStatus
     */
    public void modifySubStatus(int position, int subStatus, String subStatusName) {
        RpShopOrderListEntity.ResultBean  bean = getItem(position);
        if (bean != null) {
            bean.setSubStatus(subStatus);
            bean.setSubStatusName(subStatusName);
        }
        notifyDataSetChanged();
    }
    /**
     * Sets the order's rating to 1 locally and refreshes every card; an out-of-range position only
     * refreshes.
     */
    public void modifyStatusRating(int position) {
        RpShopOrderListEntity.ResultBean orderListBean = getItem(position);
        if (orderListBean != null) {
            orderListBean.setRating(1);
        }
        notifyDataSetChanged();
    }

    /**
     * 修改发票状态
     *
     * @param position
     */
    public void modifyStatusInvoices(int position, int status) {
        RpShopOrderListEntity.ResultBean orderListBean = getItem(position);

        if (orderListBean != null) {
            orderListBean.setInvoiceStatus(status);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one product row and a divider beneath it to the card's product container, so each
     * call adds exactly two children. The row shows cover, name, quantity, unit price and SKU
     * name. It also shows a return-status badge when the item's exchange order has a positive
     * quantity.
     */
    private void addProductView(final int parentPosition, final LinearLayout lilProductList, final RpShopOrderListEntity.ResultBean.OrderMerchandisesBean bean) {

        if (bean != null) {
            View convertView = LayoutInflater.from(lilProductList.getContext()).inflate(R.layout.item_shop_cart_list, lilProductList, false);
            convertView.setBackgroundResource(R.color.color_fbfbfb);
            lilProductList.addView(convertView);
            // The divider height is read in pixels from the dimension resource and truncated to an
            // int.
            lilProductList.addView(new View(lilProductList.getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) fragment.getResources().getDimension(R.dimen.dimen_1dp)));

            // Read after both the row and the divider are added, so for the first product the
            // count is 2 and the value is 1.
            final int childPositon = lilProductList.getChildCount() - 1;

            ProductViewHolder childViewHolder = new ProductViewHolder(convertView, parentPosition, childPositon);

            // DiskCacheStrategy.ALL caches covers on disk in both original and decoded forms. A
            // flat grey colour fills the image while loading and on error.
            GlideApp
                    .with(fragment)
                    .load(bean.getMerchandise().getCover()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .into(childViewHolder.imvProductImg);

            childViewHolder.txvProductTitle.setText(bean.getMerchandise().getName());
            childViewHolder.txvProductNumConfirm.setText("x" + String.valueOf(bean.getQuantity()));
            childViewHolder.txvSellPrice.setText(fragment.getString(R.string.money_icon_num, RealUtil.decimalReplace(bean.getPrice(), 2, 4)));
            // A missing SKU shows an empty format line instead of failing.
            childViewHolder.txvProductFormat.setText(bean.getMerchandiseSku() != null ? bean.getMerchandiseSku().getSkuName() : "");

            // Stays empty unless an exchange order with a positive quantity exists, and empty text
            // hides the badge below.
            String txvRefundStatus = "";
            if (bean.getExchangeOrder() != null) {
                RpShopOrderListEntity.ResultBean.OrderMerchandisesBean.ExchangeOrderBean exchangeOrderBean = bean.getExchangeOrder();
                if (exchangeOrderBean.getQuantity() > 0) {
                    txvRefundStatus = exchangeOrderBean.getStatusName();
                }
            }
            childViewHolder.txvProductRefundStatus.setText(txvRefundStatus);
            childViewHolder.txvProductRefundStatus.setBackgroundResource(R.drawable.shape_bg_e5e5e5_rect);
            childViewHolder.txvProductRefundStatus.setVisibility(TextUtils.isEmpty(txvRefundStatus) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Callbacks for order actions the host must carry out. Each receives the card's adapter
     * position and the order id; the position is the same kind of argument that removeItem and the
     * modify methods take.
     */
    public interface OrderListAdapterListener {
        /**
         * 拒绝退款申请
         */
        void refundReject(int adapterPosition, int orderId);

        /**
         * 同意退款申请
         */
        void refundApproved(int adapterPosition, int orderId);

        /**
         * 确认送达(买家已收货)
         *
         * @param adapterPosition
         * @param orderId
         */
        void confirmComplete(int adapterPosition, int orderId);

        /**
         * 取消订单
         *
         * @param position
         * @param orderId
         */
        void cancelOrder(int position, int orderId);

    }

    /**
     * Holder for one order card. It handles clicks on the whole card as well as on the buttons
     * that ButterKnife wires to onClick.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_order_number)
        TextView txvOrderNumber;
        @BindView(R.id.txv_status_name)
        TextView txvStatusName;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.txv_shop_name)
        TextView txvShopName;
        @BindView(R.id.imv_head_picture)
        ImageView imvHeadPicture;
        @BindView(R.id.lil_product)
        LinearLayout lilProduct;
        @BindView(R.id.txv_product_count)
        TextView txvProductCount;
        @BindView(R.id.txv_total_price)
        TextView txvTotalPrice;
        @BindView(R.id.txv_btn_left)
        TextView txvBtnLeft;
        @BindView(R.id.txv_btn_right)
        TextView txvBtnRight;
        @BindView(R.id.txv_btn_third)
        TextView txvBtnThird;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding throws if any annotated view is missing from the inflated card layout.
            ButterKnife.bind(this, itemView);
            // Card clicks reach onClick with the card view, whose id matches none of the button
            // cases, so the default branch opens the order detail.
            itemView.setOnClickListener(this);
        }

        @OnClick({R.id.txv_btn_left, R.id.txv_btn_right, R.id.txv_btn_third, R.id.txv_shopping_service})
        @Override
        public void onClick(View view) {
            // getAdapterPosition is -1 while the holder is being removed or is not yet laid out.
            // getItem then returns null and the click is ignored.
            int position = getAdapterPosition();
            RpShopOrderListEntity.ResultBean bean = getItem(position);
            if (bean != null) {
                switch (view.getId()) {
                    // Left button: statuses 1 and 2 ask the listener to cancel the order, and
                    // statuses 3 and 4 open ExpressFragment.
                    case R.id.txv_btn_left:
                        if (bean.getStatus() == 1) {//取消订单
                            if (listener != null) {
                                listener.cancelOrder(position, bean.getId());
                            }
                        } else if (bean.getStatus() == 2) {//待发货
                            if (listener != null) {
                                listener.cancelOrder(position, bean.getId());
                            }
                        } else if (bean.getStatus() == 3) {//待收货
                            // Expects at least one merchandise. The first item's name and cover go
                            // to ExpressFragment, along with the order id and a from value of 1.
                            Bundle b = new Bundle();
                            b.putInt("orderId", bean.getId());
                            b.putInt("from", 1);
                            b.putString("productName", bean.getOrderMerchandises().get(0).getMerchandise().getName());
                            b.putString("productImg", bean.getOrderMerchandises().get(0).getMerchandise().getCover());
                            fragment.onSwitchActivityToOtherFragment(OtherActivity.class, ExpressFragment.class.getName(), b);
                        } else if (bean.getStatus() == 4) {//已完成
                            Bundle b = new Bundle();
                            b.putInt("orderId", bean.getId());
                            b.putInt("from", 1);
                            b.putString("productName", bean.getOrderMerchandises().get(0).getMerchandise().getName());
                            b.putString("productImg", bean.getOrderMerchandises().get(0).getMerchandise().getCover());
                            fragment.onSwitchActivityToOtherFragment(OtherActivity.class, ExpressFragment.class.getName(), b);
                        }

                        break;
                    // The right button acts only for status 2, which confirms delivery through the
                    // listener, and for status 4 with exchange orders. This matches the labels
                    // realBindViewHolder shows.
                    case R.id.txv_btn_right:
                        if (bean.getStatus() == 1) {//等待买家付款
                        } else if (bean.getStatus() == 2) {//确认收货(买家已收货)
                            if (listener != null) {
                                listener.confirmComplete(position, bean.getId());
                            }
                        } else if (bean.getStatus() == 3) {

                        } else if (bean.getStatus() == 4) {
                            if (bean.getExchangeOrdersCount() > 0) {
                                Bundle b = new Bundle();
                                b.putInt("orderId", bean.getId());
                                b.putBoolean("isAgent", true);
                                // Opens ExchangeOrderListFragment for this order, with isAgent set
                                // to true.
                                fragment.onSwitchActivityToOtherFragment(OtherActivity.class, ExchangeOrderListFragment.class.getName(), b);
                            }
                        }
                        break;
                    // Nothing happens for the third button, which realBindViewHolder keeps hidden.
                    case R.id.txv_btn_third:
                        break;
                    case R.id.txv_shopping_service:
                        // Opens a RongIM private chat with the order's user, using the contact id
                        // as the target and the nickname as the title.
                        RongIM.getInstance().startPrivateChat(fragment.getContext(), bean.getUser().getContactId(), bean.getUser().getNickname());
                        break;
                    default:
                        // Reached by a click on the card itself. It opens ShopOrderDetailFragment
                        // with this order's id.
                        Bundle b = new Bundle();
                        b.putInt("orderId", bean.getId());
                        fragment.onSwitchActivityToOtherFragment(OtherActivity.class, ShopOrderDetailFragment.class.getName(), b);
                        break;
                }

            }
        }
    }

    /**
     * Holds one product row inside an order card. It is not a RecyclerView holder: a new one is
     * built for each row on every bind and is not reused.
     */
    public static class ProductViewHolder {
        @BindView(R.id.imv_checked)
        public ImageView imvChecked;
        @BindView(R.id.imv_product_img)
        public ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        public TextView txvProductTitle;
        @BindView(R.id.txv_product_format)
        public TextView txvProductFormat;
        @BindView(R.id.txv_sell_price)
        public TextView txvSellPrice;
        @BindView(R.id.imb_less)
        public ImageButton imbLess;
        @BindView(R.id.txv_product_num)
        public TextView txvProductNum;
        @BindView(R.id.imb_add)
        public ImageButton imbAdd;
        @BindView(R.id.ll_more_less)
        public LinearLayout llMoreLess;
        @BindView(R.id.txv_product_num_confirm)
        public TextView txvProductNumConfirm;
        @BindView(R.id.txv_product_refund_status)
        public TextView txvProductRefundStatus;

        private int parentPosition;
        private int childPosition;

        public ProductViewHolder(View convertView, int parentPosition, int childPosition) {
            ButterKnife.bind(this, convertView);
            this.parentPosition = parentPosition;
            this.childPosition = childPosition;

             /*
            订单界面
             */
            imvChecked.setVisibility(View.GONE);
            // With the check mark and the +/- stepper hidden and the fixed quantity label shown,
            // the row is read-only, and its add and minus buttons cannot be pressed.
            llMoreLess.setVisibility(View.GONE);
            txvProductNumConfirm.setVisibility(View.VISIBLE);
        }
    }
}
