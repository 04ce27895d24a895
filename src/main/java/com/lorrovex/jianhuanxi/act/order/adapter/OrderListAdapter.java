/*
 * Drives a RecyclerView of orders. Each row shows the order number, the status, action buttons
 * picked by status, one nested product line per merchandise, the totals, the shop name and the
 * date. Rows come from orderListBeans. addItems replaces that list, addItemMore appends to it, and
 * the modify* methods change one item in place and redraw everything. Clicks go through
 * ViewHolder.onClick, which looks up the item at the holder's current position. It then calls
 * OrderListAdapterListener, opens another fragment through the host BasePagerFragment, places a
 * call, or shows a toast. Each product's return button carries its enabled flag and a prebuilt
 * return request in its view tag: addProductView writes the tag and onClick reads it back.
 */
package com.lorrovex.jianhuanxi.act.order.adapter;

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
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.CallPhoneUtil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.express.ExpressFragment;
import com.lorrovex.jianhuanxi.act.order.frg.ExchangeOrderListFragment;
import com.lorrovex.jianhuanxi.act.order.frg.OrderDetailFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.entity.ExchangeOrdersEntity;
import com.lorrovex.jianhuanxi.entity.RpOrderListEntity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the real* hooks of RecycleViewAdapter1 with a single row type.
 */
public class OrderListAdapter extends RecycleViewAdapter1<OrderListAdapter.ViewHolder> {

    /**
     * Host fragment, used for strings, dimensions, the Glide lifecycle and navigation to other
     * screens.
     */
    private BasePagerFragment fragment;
    /**
     * Backing list. It starts empty and is never reassigned, so the methods below never find it
     * null.
     */
    private List<RpOrderListEntity.ResultBean> orderListBeans = new ArrayList<>();
    /**
     * Receives the order actions raised by button clicks.
     */
    private OrderListAdapterListener listener;
    /**
     * When true, a completed order gets neither the invoice button nor the evaluate button, and
     * the contact button dials a fixed number.
     */
    private boolean isTemp;

    /**
     * This constructor leaves isTemp false.
     */
    public OrderListAdapter(BasePagerFragment fragment, OrderListAdapterListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public OrderListAdapter(BasePagerFragment fragment, OrderListAdapterListener listener, boolean isTemp) {
        this.fragment = fragment;
        this.listener = listener;
        this.isTemp = isTemp;
    }

    @Override
    public int getRealItemCount() {
        return orderListBeans.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        // Every row uses the same layout, so the view type is always 0.
        return 0;
    }

    @Override
    public OrderListAdapter.ViewHolder realCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void realBindViewHolder(OrderListAdapter.ViewHolder holder, int position) {
        // getItem returns null outside the list; the row is then left as it was last bound.
        RpOrderListEntity.ResultBean item = getItem(position);
        if (item != null) {
            holder.txvOrderNumber.setText(fragment.getString(R.string.order_number_s, item.getOrderSn()));
            int status = item.getStatus();
            String statusName = item.getStatusName();
            String btnLeft = "";
            String btnRight = "";
            // The order-level refundable flag. It decides the refund-all button and is passed down
            // to control the visibility of each product's return button.
            boolean isShowAll = item.isRefundable();
            // Holders are recycled, so both of these are reset on every bind. The third button is
            // never shown here.
            holder.txvBtnThird.setVisibility(View.GONE);
            holder.txvRefundAll.setVisibility(View.GONE);
            // Status picks the labels of the left and right buttons, and onClick uses the same
            // status values. For example, status 3 sets a left label that opens ExpressFragment
            // and a right label that calls confirmComplete. Status 2 sets only a left label. Any
            // other status leaves both labels empty.
            switch (status) {
                case 4:
                    // For completed orders the sub-status name replaces the status name. The
                    // branches are checked in order: an existing exchange order gives the
                    // return-details button; otherwise invoice status 1 or 2 gives the
                    // application-status button and turns off refund-all; otherwise, only when
                    // isTemp is false, an invoice button appears, plus an evaluate button while
                    // the rating is still null.
                    statusName = item.getSubStatusName();
                    if (item.getExchangeOrdersCount() > 0) {
                        btnLeft = "退货详情";
                    } else if (item.getInvoiceStatus() == 1 || item.getInvoiceStatus() == 2) {
                        btnLeft = "申请状态";
                        isShowAll = false;
                    } else if (!isTemp) {
                        btnLeft = "申请发票";
                        if (item.getRating() == null) {
                            btnRight = "评价";
                        }
                    }
                    break;
                case 1:
                    btnLeft = "取消订单";
                    btnRight = "付款";
                    break;
                case 2:
                    btnLeft = "提醒发货";
                    break;
                case 3:
                    btnLeft = "查看物流";
                    btnRight = "确认收货";
                    break;
            }
            holder.txvStatusName.setText(statusName);
            holder.txvBtnLeft.setText(btnLeft);
            holder.txvBtnRight.setText(btnRight);
            // A label that BooleanUtil.isNull reports as empty hides its button, so the switch
            // above decides which buttons appear.
            holder.txvBtnLeft.setVisibility(BooleanUtil.isNull(btnLeft) ? View.GONE : View.VISIBLE);
            holder.txvBtnRight.setVisibility(BooleanUtil.isNull(btnRight) ? View.GONE : View.VISIBLE);

            // Product lines are rebuilt on each bind. Without this, lines from an order previously
            // shown in this recycled holder would pile up.
            holder.lilProduct.removeAllViews();
            // Stays true only while every non-null product seen so far can be refunded; once
            // false, the guard keeps it false. For example, canRefund values true, false, true end
            // as false.
            boolean isShowAll2 = true;
            if (item.getOrderMerchandises() != null) {
                for (RpOrderListEntity.ResultBean.OrderMerchandisesBean oBean : item.getOrderMerchandises()) {
                    if (oBean != null) {
                        if (isShowAll2) {
                            isShowAll2 = oBean.isCanRefund();
                        }
                        // Receives the order-level flag isShowAll, not isShowAll2.
                        addProductView(position, holder, oBean, item.getId(), isShowAll);
                    }
                }
                // Refund-all needs three things: the order is refundable and not held back by a
                // pending invoice, every product can be refunded, and no exchange orders exist. If
                // getOrderMerchandises is null the button stays hidden.
                if (isShowAll && isShowAll2 && item.getExchangeOrdersCount() == 0) {
                    holder.txvRefundAll.setVisibility(View.VISIBLE);
                }
            }
            holder.txvProductCount.setText(fragment.getString(R.string.total_num, String.valueOf(item.getTotalQuantity())));
            holder.txvTotalPrice.setText(fragment.getString(R.string.money_icon_num, RealUtil.decimalReplace(item.getTotalPrice(), 2, 4)));
            // Orders without a shop show the mall's name instead.
            String shopName = item.getShop() == null ? item.getMall().getName() : item.getShop().getName();
            holder.txvShopName.setText(shopName);
            holder.txvDate.setText(item.getCreatedAt());
        }
    }

    @Override
    public void realIsLoading() {
        // Loading, no-data and error states all empty the list and redraw, so no stale orders stay
        // on screen.
        orderListBeans.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void realIsLoadNoData() {
        orderListBeans.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void realIsLoadError() {
        orderListBeans.clear();
        this.notifyDataSetChanged();
    }

    public RpOrderListEntity.ResultBean getItem(int position) {
        // Out-of-range positions, including the -1 that RecyclerView reports for an unplaced
        // holder, give null instead of throwing.
        if (position >= 0 && position < getRealItemCount()) {
            return orderListBeans.get(position);
        }
        return null;
    }

    /**
     * Replaces the contents. A null or empty list leaves nothing and switches the base adapter to
     * its no-data state.
     */
    public void addItems(List<RpOrderListEntity.ResultBean> orderListBeans) {
        this.orderListBeans.clear();
        if (orderListBeans != null && orderListBeans.size() > 0) {
            addItemMore(orderListBeans);
        } else {
            isLoadNoData();
        }
    }

    /**
     * Appends for paging. A null list adds nothing but still redraws.
     */
    public void addItemMore(List<RpOrderListEntity.ResultBean> orderListBeans) {
        if (orderListBeans != null) {
            this.orderListBeans.addAll(orderListBeans);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 移除某条数据
     *
     * @param position
     */
    public void removeItem(int position) {
        // After the row is removed, the rows from that position on are rebound so their contents
        // and product lines follow the shifted positions. If the list becomes empty, the no-data
        // state is shown instead.
        this.notifyItemRemoved(position);
        this.orderListBeans.remove(position);
        if (getRealItemCount() > 0) {
            this.notifyItemRangeChanged(position, getRealItemCount());
        } else {
            this.isLoadNoData();
        }
    }

    /**
     * Changing the status and redrawing everything re-runs the button choice in
     * realBindViewHolder. An out-of-range position changes nothing but still redraws.
     */
    public void modifyStatus(int position, int value) {
        RpOrderListEntity.ResultBean resultBean = getItem(position);
        if (resultBean != null) {
            resultBean.setStatus(value);
        }
        this.notifyDataSetChanged();
    }

    public void modifySubStatus(int position, int value, String subStatusName) {
        RpOrderListEntity.ResultBean resultBean = getItem(position);
        if (resultBean != null) {
            resultBean.setSubStatus(value);
            resultBean.setSubStatusName(subStatusName);
        }
        this.notifyDataSetChanged();
    }

    /**
     * A non-null rating stops the evaluate button from appearing for a completed order.
     */
    public void modifyStatusRating(int position) {
        RpOrderListEntity.ResultBean resultBean = getItem(position);
        if (resultBean != null) {
            resultBean.setRating(1);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Invoice status 1 or 2 makes the left button show the application status and hides
     * refund-all.
     */
    public void modifyStatusInvoices(int position, int value) {
        RpOrderListEntity.ResultBean resultBean = getItem(position);
        if (resultBean != null) {
            resultBean.setInvoiceStatus(value);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Adds one product line and a divider to the order's lilProduct, fills the line from the
     * merchandise, and sets up its return button.
     */
    private void addProductView(int position, OrderListAdapter.ViewHolder vHolder, RpOrderListEntity.ResultBean.OrderMerchandisesBean oMerchandisesBean, int orderId, boolean isShowAll) {
        if (oMerchandisesBean != null) {
            LinearLayout linearLayout = vHolder.lilProduct;
            // Inflated without attaching, then added explicitly so it can be followed by its
            // divider.
            View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.item_shop_cart_list, linearLayout, false);
            view.setBackgroundResource(R.color.color_fbfbfb);
            linearLayout.addView(view);
            View viewLine = new View(linearLayout.getContext());
            // The divider's height comes from dimen_1dp, cut down to a whole number of pixels by
            // the cast.
            linearLayout.addView(viewLine, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) fragment.getResources().getDimension(R.dimen.dimen_1dp)));
            OrderListAdapter.ProductViewHolder vItemHolder = new OrderListAdapter.ProductViewHolder(view, position, linearLayout.getChildCount() - 1);
            // Glide is tied to the fragment's lifecycle; while loading and on failure the image
            // shows a flat colour.
            GlideApp.with(fragment).load(oMerchandisesBean.getMerchandise().getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .into(vItemHolder.imvProductImg);
            vItemHolder.txvProductTitle.setText(oMerchandisesBean.getMerchandise().getName());
            // Shown as, for example, "x3" for a quantity of 3.
            vItemHolder.txvProductNumConfirm.setText("x" + String.valueOf(oMerchandisesBean.getQuantity()));
            vItemHolder.txvSellPrice.setText(fragment.getString(R.string.money_icon_num, RealUtil.decimalReplace(oMerchandisesBean.getPrice(), 2, 4)));
            vItemHolder.txvProductFormat.setText(oMerchandisesBean.getMerchandiseSku() != null ? oMerchandisesBean.getMerchandiseSku().getSkuName() : "");
            // Default return button: clickable, the plain return label, and a grey background.
            boolean isEnable = true;
            String text = "退货";
            int resId = R.drawable.shape_bg_999999_rect;
            RpOrderListEntity.ResultBean.OrderMerchandisesBean.ExchangeOrderBean exchangeOrderBean = oMerchandisesBean.getExchangeOrder();
            // An existing exchange with a quantity above zero always shows the button and replaces
            // its label with the exchange's status name. Only this method's local copy of
            // isShowAll changes. Exchange statuses 21 to 24 also disable the button and switch its
            // background.
            if (exchangeOrderBean != null && exchangeOrderBean.getQuantity() > 0) {
                isShowAll = true;
                int status = exchangeOrderBean.getStatus();
                switch (status) {
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                        isEnable = false;
                        resId = R.drawable.shape_bg_e5e5e5_rect;
                        break;
                }
                text = exchangeOrderBean.getStatusName();
            }
            // Builds a one-item return request with this product's id, its SKU id when a SKU
            // exists, and the full ordered quantity.
            ExchangeOrdersEntity exchangeOrdersEntity = new ExchangeOrdersEntity();
            exchangeOrdersEntity.setOrderId(orderId);
            List<ExchangeOrdersEntity.MerchandisesBean> merchandisesBeanList = new ArrayList<>();
            ExchangeOrdersEntity.MerchandisesBean merchandisesBean = new ExchangeOrdersEntity.MerchandisesBean();
            merchandisesBean.setMerchandiseId(oMerchandisesBean.getMerchandise().getId());
            if (oMerchandisesBean.getMerchandiseSku() != null) {
                merchandisesBean.setMerchandiseSkuId(oMerchandisesBean.getMerchandiseSku().getIdX());
            }
            merchandisesBean.setQuantity(oMerchandisesBean.getQuantity());
            merchandisesBeanList.add(merchandisesBean);
            exchangeOrdersEntity.setMerchandises(merchandisesBeanList);
            // The tag order is fixed: index 0 is the Boolean enabled flag and index 1 is the
            // request, and onClick casts them in that order.
            Object[] objects = {isEnable, exchangeOrdersEntity};
            vItemHolder.txvProductRefundStatus.setTag(objects);
            vItemHolder.txvProductRefundStatus.setText(text);
            vItemHolder.txvProductRefundStatus.setBackgroundResource(resId);
            // Visible when it is forced by the order flag or an exchange, or when this product can
            // itself be refunded.
            vItemHolder.txvProductRefundStatus.setVisibility(isShowAll || oMerchandisesBean.isCanRefund() ? View.VISIBLE : View.GONE);
            // The order's holder handles the click and tells this button apart by its view id.
            vItemHolder.txvProductRefundStatus.setOnClickListener(vHolder);
        }
    }

    /**
     * Holds one order row. Clicks on the whole item land in the default branch of onClick and open
     * the order details.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_order_number)
        TextView txvOrderNumber;
        @BindView(R.id.txv_status_name)
        TextView txvStatusName;
        @BindView(R.id.lil_product)
        LinearLayout lilProduct;
        @BindView(R.id.txv_product_count)
        TextView txvProductCount;
        @BindView(R.id.txv_total_price)
        TextView txvTotalPrice;
        @BindView(R.id.txv_shop_name)
        TextView txvShopName;
        @BindView(R.id.txv_btn_left)
        TextView txvBtnLeft;
        @BindView(R.id.txv_btn_third)
        TextView txvBtnThird;
        @BindView(R.id.txv_btn_contact)
        TextView txvBtnContact;
        @BindView(R.id.txv_btn_right)
        TextView txvBtnRight;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.txv_refund_all)
        TextView txvRefundAll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding also connects the @OnClick ids below to onClick.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @OnClick({R.id.txv_btn_left, R.id.txv_btn_right, R.id.txv_btn_third, R.id.txv_refund_all, R.id.txv_product_refund_status, R.id.txv_btn_contact})
        @Override
        public void onClick(View view) {
            // The position is read at click time, so it stays correct after earlier rows are
            // removed. An unplaced holder gives null and the click is ignored.
            int position = getAdapterPosition();
            RpOrderListEntity.ResultBean resultBean = getItem(position);
            if (resultBean != null) {
                switch (view.getId()) {
                    // Each status here matches the label realBindViewHolder gave the left button.
                    case R.id.txv_btn_left:
                        if (resultBean.getStatus() == 1) { //取消订单
                            if (listener != null) {
                                listener.cancelOrder(position, getItem(position).getId());
                            }
                        } else if (resultBean.getStatus() == 2) { //提醒发货
                            listener.remindExpress(position, resultBean.getId());
                        } else if (resultBean.getStatus() == 3) { //查看物流
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", resultBean.getId());
                            bundle.putInt("from", 0);
                            // Logistics uses the order's first product for its name and image.
                            bundle.putString("productName", resultBean.getOrderMerchandises().get(0).getMerchandise().getName());
                            bundle.putString("productImg", resultBean.getOrderMerchandises().get(0).getMerchandise().getCover());
                            fragment.onSwitchActivityToOtherFragment(OtherActivity.class, ExpressFragment.class.getName(), bundle);
                        } else if (resultBean.getStatus() == 4) { //发票
                            // Same order of checks as in realBindViewHolder, so the click matches
                            // the label shown.
                            if (resultBean.getExchangeOrdersCount() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderId", resultBean.getId());
                                bundle.putBoolean("isAgent", false);
                                fragment.onSwitchActivityToOtherFragment(OtherActivity.class, ExchangeOrderListFragment.class.getName(), bundle);
                            } else if (resultBean.getInvoiceStatus() == 1 || resultBean.getInvoiceStatus() == 2) { //发票正在申请中...
                                ToastUtil.showShort(fragment.getContext(), "发票正在申请中，请耐心等待");
                            } else {
                                if (listener != null) {
                                    // The listener receives the formatted total, not the raw
                                    // number.
                                    String moneyIcon = fragment.getString(R.string.money_icon_num, RealUtil.decimalReplace(resultBean.getTotalPrice(), 2, 4));
                                    listener.orderInvoices(position, resultBean.getId(), moneyIcon);
                                }
                            }
                        }
                        break;
                    case R.id.txv_btn_right:
                        if (resultBean.getStatus() == 1) { //付款
                            if (listener != null) {
                                listener.orderPrepay(position, resultBean.getId(), resultBean.getTotalPrice());
                            }
                        } else if (resultBean.getStatus() == 3) { //确认收货
                            if (listener != null) {
                                listener.confirmComplete(position, resultBean.getId());
                            }
                        } else if (resultBean.getStatus() == 4) { //评价
                            if (listener != null) {
                                // Falls back to the mall's name when the order has no shop, as in
                                // realBindViewHolder.
                                String shopName = resultBean.getShop() == null ? resultBean.getMall().getName() : resultBean.getShop().getName();
                                listener.orderEvaluate(position, shopName, resultBean.getId());
                            }
                        }
                        break;
                    case R.id.txv_btn_third: //评价
                        if (resultBean.getStatus() == 4 && listener != null) {
                            String shopName = resultBean.getShop() == null ? resultBean.getMall().getName() : resultBean.getShop().getName();
                            listener.orderEvaluate(position, shopName, resultBean.getId());
                        }
                        break;
                    case R.id.txv_product_refund_status: //退货
                        // The tag was set in addProductView. A disabled button, with exchange
                        // status 21 to 24, still gets clicks but does not call the listener.
                        Object[] objects = (Object[]) view.getTag();
                        boolean isEnable = (boolean) objects[0];
                        ExchangeOrdersEntity exchangeOrdersEntity = (ExchangeOrdersEntity) objects[1];
                        String exchangeOrdersJson = GsonHelper.getGsonHelper().toJson(exchangeOrdersEntity);
                        if (listener != null && isEnable) {
                            listener.orderRefund(position, resultBean.getId(), exchangeOrdersJson);
                        }
                        break;
                    case R.id.txv_refund_all: //退货
                        if (listener != null) {
                            // Refund-all requests every non-null product of the order at its full
                            // quantity.
                            ExchangeOrdersEntity exchangeOrdersEntity1 = new ExchangeOrdersEntity();
                            exchangeOrdersEntity1.setOrderId(resultBean.getId());
                            List<ExchangeOrdersEntity.MerchandisesBean> merchandisesBeanList = new ArrayList<>();
                            for (RpOrderListEntity.ResultBean.OrderMerchandisesBean oMerchandisesBean : resultBean.getOrderMerchandises()) {
                                if (oMerchandisesBean != null) {
                                    ExchangeOrdersEntity.MerchandisesBean merchandisesBean = new ExchangeOrdersEntity.MerchandisesBean();
                                    merchandisesBean.setMerchandiseId(oMerchandisesBean.getMerchandise().getId());
                                    if (oMerchandisesBean.getMerchandiseSku() != null) {
                                        merchandisesBean.setMerchandiseSkuId(oMerchandisesBean.getMerchandiseSku().getIdX());
                                    }
                                    merchandisesBean.setQuantity(oMerchandisesBean.getQuantity());
                                    merchandisesBeanList.add(merchandisesBean);
                                }
                            }
                            exchangeOrdersEntity1.setMerchandises(merchandisesBeanList);
                            String exchangeOrdersJson1 = GsonHelper.getGsonHelper().toJson(exchangeOrdersEntity1);
                            listener.orderRefund(position, resultBean.getId(), exchangeOrdersJson1);
                        }
                        break;
                    // Orders without a shop place a phone call; orders with a shop open a RongIM
                    // private chat with the shop's customer service id, titled with the shop's
                    // name.
                    case R.id.txv_shopping_service: //联系客服
                        if (resultBean.getShop() == null) {
                            CallPhoneUtil.callPhone(fragment.getContext(), "4001234567");
                        } else {
                            RongIM.getInstance().startPrivateChat(fragment.getContext(),
                                    resultBean.getShop().getCustomerServiceId(),
                                    resultBean.getShop().getName());
                        }
                        break;
                    case R.id.txv_btn_contact: //联系商家
                        // isTemp dials a fixed number. Otherwise the order's own contact number is
                        // dialled, or a toast shows when it is empty.
                        if (isTemp) {
                            CallPhoneUtil.callPhone(fragment.getContext(), "4007654321");
                        } else if (!TextUtils.isEmpty(resultBean.getContract())) {
                            CallPhoneUtil.callPhone(fragment.getContext(), resultBean.getContract());
                        } else {
                            ToastUtil.showShort(fragment.getContext(), "暂无商家联系电话");
                        }
                        break;
                    // Any other id, which here means a click on the whole item, opens
                    // OrderDetailFragment for this order.
                    default: //查看订单详情
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("orderId", resultBean.getId());
                        fragment.onSwitchActivityToOtherFragment(OtherActivity.class, OrderDetailFragment.class.getName(), bundle1);
                        break;
                }
            }
        }
    }

    /**
     * A plain holder for one product line inside an order row, not a RecyclerView holder. Its
     * views are bound by ButterKnife.bind.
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

        /**
         * The order row's index and the child index within lilProduct, both given at construction.
         */
        private int parentPosition, childPosition;

        /**
         * The product line reuses the cart item layout, so the default actions below adapt it for
         * display in an order.
         */
        public ProductViewHolder(View view, int parentPosition, int childPosition) {
            ButterKnife.bind(this, view);
            this.parentPosition = parentPosition;
            this.childPosition = childPosition;
            //默认操作
            imvChecked.setVisibility(View.GONE);
            // Hides the cart's checkbox and plus/minus controls and shows a fixed quantity
            // instead.
            llMoreLess.setVisibility(View.GONE);
            txvProductNumConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every callback receives the row position, so the caller can then update that row with
     * modifyStatus, modifySubStatus or removeItem.
     */
    public interface OrderListAdapterListener {

        void cancelOrder(int position, int orderId);

        void remindExpress(int position, int orderId);

        void confirmComplete(int position, int orderId);

        /**
         * totalPrice is the raw number; orderInvoices instead receives the formatted total string.
         */
        void orderPrepay(int position, int orderId, double totalPrice);

        void orderEvaluate(int position, String shopName, int orderId);

        /**
         * exchangeOrdersJson is the Gson form of an ExchangeOrdersEntity listing the products to
         * return.
         */
        void orderRefund(int position, int orderId, String exchangeOrdersJson);

        void orderInvoices(int position, int orderId, String s);
    }
}
