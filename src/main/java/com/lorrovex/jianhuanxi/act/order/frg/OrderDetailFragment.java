/*
 * Shows one order's details. It reads an order id from the fragment arguments and requests that
 * order from the server whenever either base-class load hook fires. From the parsed response it
 * fills the header, address, totals, product rows and bottom buttons. responseSuccess stores the
 * result in resultBean, builds one product row per item through addProductView and picks the
 * bottom buttons through parseStatus. onClick later reads resultBean and the tags left on the rows
 * to open the logistics, refund, refund-list or chat screens. Views are bound by ButterKnife in
 * onCreateView and released in onDestroyView, so the view fields are null outside that window.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.controls.StarGradeView;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.express.ExpressFragment;
import com.lorrovex.jianhuanxi.act.order.adapter.OrderListAdapter;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.ExchangeOrdersEntity;
import com.lorrovex.jianhuanxi.entity.RpOrderDetailEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls every
     * bound view field below.
     */
    Unbinder unbinder;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.txv_order_number)
    TextView txvOrderNumber;
    @BindView(R.id.txv_date)
    TextView txvDate;
    @BindView(R.id.txv_shop_name)
    TextView txvShopName;
    @BindView(R.id.txv_status_name)
    TextView txvStatusName;
    @BindView(R.id.lil_product)
    LinearLayout lilProduct;
    @BindView(R.id.txv_product_count)
    TextView txvProductCount;
    @BindView(R.id.txv_total_price)
    TextView txvTotalPrice;
    @BindView(R.id.txv_name)
    TextView txvName;
    @BindView(R.id.txv_phone)
    TextView txvPhone;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.imv_edit)
    ImageView imvEdit;
    @BindView(R.id.imv_more)
    ImageView imvMore;
    @BindView(R.id.txv_payment)
    TextView txvPayment;
    @BindView(R.id.start_grade_view)
    StarGradeView startGradeView;
    @BindView(R.id.txv_status_name1)
    TextView txvStatusName1;
    @BindView(R.id.txv_default)
    TextView txvDefault;
    @BindView(R.id.txv_btn_left)
    TextView txvBtnLeft;
    @BindView(R.id.txv_btn_right)
    TextView txvBtnRight;
    @BindView(R.id.txv_date_pay)
    TextView txvDatePay;
    @BindView(R.id.txv_date_send)
    TextView txvDateSend;
    @BindView(R.id.txv_refund_all)
    TextView txvRefundAll;
    @BindView(R.id.txv_btn_third)
    TextView txvBtnThird;
    /**
     * Order id taken from the "orderId" argument. It stays 0 when no arguments are set, and it is
     * appended to the detail URL and copied into every refund payload.
     */
    private int orderId;
    /**
     * Last parsed order. It is null until the first successful response and is read by onClick for
     * the status, items, shop and exchange count.
     */
    private RpOrderDetailEntity.ResultBean resultBean;//订单详情数据

    private static final int REFRESH_DATA = 234;//刷新数据
    private static final int LOAD_MORE_DATA = 235;//加载更多数据

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        // Binding must happen here, before any view field is touched; onViewCreated and
        // onActivityCreated both depend on it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), false);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        // Title, right-hand text and back icon are all made white to contrast with the
        // color_43aaf2 header background set on the next line.
        txvIncHeadCenterTitle.setTextColor(getResources().getColor(R.color.white));
        relIncHeadContent.setBackgroundColor(getResources().getColor(R.color.color_43aaf2));//颜色
        txvRight.setTextColor(getResources().getColor(R.color.white));
        imvIncHeadLeft.setImageResource(R.mipmap.icon_back_white);
        txvIncHeadCenterTitle.setText("订单详情");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, and that 0 would then be used in
            // the request URL.
            orderId = bundle.getInt("orderId");
        }
        /*处理右上角图标*/
        imvEdit.setVisibility(View.GONE);
        imvMore.setVisibility(View.GONE);
        txvDefault.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The detail request passes this fragment as its first argument and cancelAll is given the
        // same object. It runs before unbind so a pending request is dropped before its callback
        // could write into view fields that unbind is about to null.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        // Nulls all bound views and removes the click listeners the binding attached.
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The first load and every later load issue the same full request, so the screen is
        // rebuilt each time rather than appended to.
        requestOrderDetail();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestOrderDetail();
    }

    //订单详情
    private void requestOrderDetail() {
        // The URL is the base for key 34 plus "/" and the order id, e.g. base + "/57" for order
        // 57. The same 34 is the request code that responseSuccess switches on.
        String url = HttpUrlHelper.getUrl(34) + "/" + orderId;
        VolleyHelper.getVolleyHelper(getContext()).
                getJsonObjectRequest(this, Integer.valueOf(34), url, OrderDetailFragment.this);
    }

    @Override
    public void responseFail(int requestCode, String error) {
        super.responseFail(requestCode, error);
    }

    @Override
    public void responseSuccess(int requestCode, String json) {
        super.responseSuccess(requestCode, json);
        switch (requestCode) {
            case 34://订单详情
                // When the parsed entity or its result is null, every fill step below is skipped
                // and the previous content stays on screen.
                RpOrderDetailEntity rpOrderDetailEntity = GsonHelper.getGsonHelper().fromJson(json, RpOrderDetailEntity.class);
                if (rpOrderDetailEntity != null) {
                    resultBean = rpOrderDetailEntity.getResult();
                    if (resultBean != null) {
                        txvOrderNumber.setText(resultBean.getOrderSn());//订单号
                        txvDate.setText(resultBean.getCreatedAt());//下单时间
                        txvDatePay.setText(resultBean.getPaidAt());//支付时间
                        txvDateSend.setText(resultBean.getExpressAt());//发货时间
                        txvStatusName.setText(resultBean.getStatusName());//状态
                        txvStatusName1.setText(resultBean.getStatusName());
                        txvPayment.setText(resultBean.getPaymentName());//支付方式
                        //处理商品评价等级
                        startGradeView.setStarProgress(resultBean.getRating());
                        //处理地址和收货人
                        txvName.setText(resultBean.getAddress().getName());
                        // Concatenating with an empty string turns the phone value into a String
                        // for setText.
                        txvPhone.setText(resultBean.getAddress().getPhone() + "");
                        // Region and detail are joined with no separator, e.g. "X" and "Room 2"
                        // show as "XRoom 2".
                        txvAddress.setText(resultBean.getAddress().getAddress() + resultBean.getAddress().getDetail());
                        // total_num is a format resource, and the quantity is passed to it as a
                        // string argument.
                        txvProductCount.setText(getString(R.string.total_num, String.valueOf(resultBean.getTotalQuantity())));
                        //处理总的商品价格
                        txvTotalPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(resultBean.getTotalPrice(), 2, 4)));
                        // The shop's name is used when a shop is present; otherwise the mall's
                        // name is shown.
                        String shopName = resultBean.getShop() == null ? resultBean.getMall().getName() : resultBean.getShop().getName();
                        txvShopName.setText(shopName);
                        // Hidden first so a reload that no longer meets the conditions below does
                        // not keep the whole-order refund button from an earlier response.
                        txvRefundAll.setVisibility(View.GONE);
                        // Starts from the server flag and may be forced off below, then gates
                        // every product row and the whole-order button. Example: refundable true,
                        // status 4, invoice status 2 gives false; the same with invoice status 0
                        // stays true.
                        boolean isRefund = resultBean.isRefundable();
                        //订单是已完成状态且发票状态为1或2的时候一律不能退货
                        if (resultBean.getStatus() == 4 && (resultBean.getInvoiceStatus() == 1 || resultBean.getInvoiceStatus() == 2)) {
                            isRefund = false;
                        }
                        // Cleared before rows are added so a reload replaces the product list
                        // instead of appending a second copy.
                        lilProduct.removeAllViews();
                        if (resultBean.getOrderMerchandises() != null) {
                            // Becomes false at the first non-null item whose canRefund is false
                            // and cannot turn back, because later items are no longer checked.
                            // Items true, false, true end false; an empty list keeps it true.
                            boolean isShowAllQuit = true;
                            for (RpOrderDetailEntity.ResultBean.OrderMerchandisesBean orderMerchandisesBean : resultBean.getOrderMerchandises()) {
                                if (orderMerchandisesBean != null) {
                                    if (isShowAllQuit) {
                                        isShowAllQuit = orderMerchandisesBean.isCanRefund();
                                    }
                                    // fromType 1 is passed through to
                                    // OrderListAdapter.ProductViewHolder. A row's own exchange
                                    // order can still override isRefund inside addProductView.
                                    addProductView(1, lilProduct, orderMerchandisesBean, isRefund);
                                }
                            }
                            // The whole-order button needs all three: the order-level flag, every
                            // item refundable, and no existing exchange orders. With one exchange
                            // order already filed it stays hidden even if every item allows a
                            // refund.
                            if (isRefund && isShowAllQuit && resultBean.getExchangeOrdersCount() == 0) {
                                txvRefundAll.setVisibility(View.VISIBLE);
                            }
                        }
                        //处理底部按钮
                        parseStatus(resultBean);
                    }
                }
                break;
        }
    }

    /**
     * 添加商品
     */
    private void addProductView(int fromType, LinearLayout lilProduct, RpOrderDetailEntity.ResultBean.OrderMerchandisesBean orderMerchandisesBean, boolean isRefund) {
        // Adds a product row followed by a 1dp divider to lilProduct, then fills the row and
        // prepares its refund button; a null item adds nothing.
        if (orderMerchandisesBean != null) {
            LayoutInflater inflater = LayoutInflater.from(lilProduct.getContext());
            View productView = inflater.inflate(R.layout.item_shop_cart_list, lilProduct, false);
            productView.setBackgroundResource(R.color.color_fbfbfb);
            // The row is added first and its divider right after it, so the children alternate
            // row, divider, row, divider.
            lilProduct.addView(productView);
            //添加下划线
            View lineView = new View(lilProduct.getContext());
            lilProduct.addView(lineView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_1dp)));
            // The index passed is childCount - 1 after both views are added, which is the
            // divider's index: 1 for the first item, 3 for the second.
            OrderListAdapter.ProductViewHolder productViewHolder = new OrderListAdapter.ProductViewHolder(productView, fromType, lilProduct.getChildCount() - 1);
            // The cover is cached on disk. While it loads, or if loading fails, the image shows
            // the plain color_efefef color.
            GlideApp.with(this).load(orderMerchandisesBean.getMerchandise().getCover()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_efefef).error(R.color.color_efefef).into(productViewHolder.imvProductImg);
            productViewHolder.txvProductTitle.setText(orderMerchandisesBean.getMerchandise().getName());
            productViewHolder.txvProductNumConfirm.setText("x" + String.valueOf(orderMerchandisesBean.getQuantity()));
            productViewHolder.txvSellPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(orderMerchandisesBean.getPrice(), 2, 4)));
            productViewHolder.txvProductFormat.setText(orderMerchandisesBean.getMerchandiseSku() != null ? orderMerchandisesBean.getMerchandiseSku().getSkuName() : "");
            //单个商品的退货按钮状态
            boolean isCanQuit = true;
            String quitTextStr = "退货";
            int bgResId = R.drawable.shape_bg_999999_rect;
            RpOrderDetailEntity.ResultBean.OrderMerchandisesBean.ExchangeOrderBean exchangeOrderBean = orderMerchandisesBean.getExchangeOrder();
            // An exchange order with a positive quantity means this item already has a return. Its
            // status name replaces the "退货" label, and isRefund is forced true so the button shows
            // that status even when the order-level flag was false.
            if (exchangeOrderBean != null && exchangeOrderBean.getQuantity() > 0) {
                //已有退货单的状态下不能再次退货
                switch (exchangeOrderBean.getStatus()) {
                    // Statuses 21 to 24 block a new return and grey the button with the e5e5e5
                    // background. Any other status keeps it tappable with the 999999 background
                    // but still shows the status name.
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                        isCanQuit = false;
                        bgResId = R.drawable.shape_bg_e5e5e5_rect;
                        break;
                }
                quitTextStr = exchangeOrderBean.getStatusName();
                isRefund = true;
            }
            //记录下数据，退货的时候需要用到
            ExchangeOrdersEntity exchangeOrdersEntity = new ExchangeOrdersEntity();
            exchangeOrdersEntity.setOrderId(orderId);//退货的时候需要用到
            List<ExchangeOrdersEntity.MerchandisesBean> merchandisesBeanList = new ArrayList<>();
            ExchangeOrdersEntity.MerchandisesBean merchandisesBean = new ExchangeOrdersEntity.MerchandisesBean();
            merchandisesBean.setMerchandiseId(orderMerchandisesBean.getMerchandise().getId());
            if (orderMerchandisesBean.getMerchandiseSku() != null) {
                // The SKU id is set only when the item has a SKU; otherwise it is left unset.
                merchandisesBean.setMerchandiseSkuId(orderMerchandisesBean.getMerchandiseSku().getIdX());
            }
            merchandisesBean.setQuantity(orderMerchandisesBean.getQuantity());
            merchandisesBeanList.add(merchandisesBean);
            exchangeOrdersEntity.setMerchandises(merchandisesBeanList);
            // The tag carries {isCanQuit, payload} in that order. onClick casts index 0 to boolean
            // and index 1 to ExchangeOrdersEntity, so both sides must change together.
            Object[] objects = {isCanQuit, exchangeOrdersEntity};
            productViewHolder.txvProductRefundStatus.setTag(objects);
            productViewHolder.txvProductRefundStatus.setText(quitTextStr);
            productViewHolder.txvProductRefundStatus.setBackgroundResource(bgResId);
            // Shown when the order-level flag or the exchange-forced flag is set, or when the item
            // itself allows a refund.
            productViewHolder.txvProductRefundStatus.setVisibility((isRefund || orderMerchandisesBean.isCanRefund()) ? View.VISIBLE : View.GONE);
            // This button is not in the ButterKnife binding, so its clicks reach onClick only
            // through this listener.
            productViewHolder.txvProductRefundStatus.setOnClickListener(this);
        }
    }

    /**
     * 处理不同状态的按钮布局
     */
    private void parseStatus(RpOrderDetailEntity.ResultBean resultBean) {
        //空串代表不显示，非空代表显示
        String leftCheckExpressStr = "";
        String rightRefundStatusStr = "";
        // Status 3 shows only the logistics button. Status 4 shows it too and, when exchange
        // orders exist, the return-details button. Any other status leaves both strings empty and
        // both buttons hidden.
        switch (resultBean.getStatus()) {
            case 3: {
                leftCheckExpressStr = "查看物流";
            }
            break;
            case 4: {
                leftCheckExpressStr = "查看物流";
                //有退货单时显示退货详情
                if (resultBean.getExchangeOrdersCount() > 0) {
                    rightRefundStatusStr = "退货详情";
                }
            }
            break;
        }
        txvBtnLeft.setText(leftCheckExpressStr);
        txvBtnRight.setText(rightRefundStatusStr);
        // BooleanUtil.isNull on each label decides that button's visibility, so label text and
        // visibility change together.
        txvBtnLeft.setVisibility(BooleanUtil.isNull(leftCheckExpressStr) ? View.GONE : View.VISIBLE);
        txvBtnRight.setVisibility(BooleanUtil.isNull(rightRefundStatusStr) ? View.GONE : View.VISIBLE);
        //没有店铺的时候就不显示客服
        txvBtnThird.setVisibility(resultBean.getShop() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Receives the five views bound through ButterKnife and each product row's refund button,
     * wired manually in addProductView. The bottom actions read resultBean from the last response.
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_btn_left, R.id.txv_btn_right, R.id.txv_refund_all, R.id.txv_btn_third})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left://返回
                onFallBack();
                break;
            case R.id.txv_btn_left://查看物流
                // The status is checked again because the button is labelled only for statuses 3
                // and 4; any other status does nothing.
                switch (resultBean.getStatus()) {
                    case 3:
                    case 4: {
                        Bundle bundle = new Bundle();
                        // The logistics screen gets the id from the response rather than from the
                        // arguments, plus the first item's name and cover as its display product.
                        bundle.putInt("orderId", resultBean.getId());
                        bundle.putInt("from", 0);
                        bundle.putString("productName", resultBean.getOrderMerchandises().get(0).getMerchandise().getName());
                        bundle.putString("productImg", resultBean.getOrderMerchandises().get(0).getMerchandise().getCover());
                        //打开页面
                        onSwitchActivityToOtherFragment(OtherActivity.class, ExpressFragment.class.getName(), bundle);
                    }
                    break;
                }
                break;
            case R.id.txv_btn_right://退货详情
                if (resultBean.getExchangeOrdersCount() > 0) {
                    if (resultBean.getExchangeOrdersCount() > 0) {
                        // Opens the exchange-order list for this order with isAgent false.
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", resultBean.getId());
                        bundle.putBoolean("isAgent", false);
                        //打开页面
                        onSwitchActivityToOtherFragment(OtherActivity.class, ExchangeOrderListFragment.class.getName(), bundle);
                    }
                }
                break;
            case R.id.txv_btn_third://客服
                if (resultBean != null) {
                    // Opens a chat with the shop's customer-service id, titled with the shop name;
                    // parseStatus shows this button only when a shop exists.
                    RongIM.getInstance().startPrivateChat(getContext(), resultBean.getShop().getCustomerServiceId(), resultBean.getShop().getName());
                }
                break;
            case R.id.txv_product_refund_status://单个商品退货
                // Reads back the {isCanQuit, payload} pair stored by addProductView.
                Object[] objects1 = (Object[]) v.getTag();
                boolean isQuit1 = (boolean) objects1[0];
                ExchangeOrdersEntity exchangeOrdersEntity2 = (ExchangeOrdersEntity) objects1[1];
                // The payload is serialized before the check, but it is passed to the refund
                // screen only when isCanQuit is true, so tapping a blocked item does nothing.
                String exchangeOrdersStr2 = GsonHelper.getGsonHelper().toJson(exchangeOrdersEntity2);
                if (isQuit1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putString("exchangeOrdersStr", exchangeOrdersStr2);
                    onSwitchActivityToOtherFragment(OtherActivity.class, OrderRefundFragment.class.getName(), bundle);
                }
                break;
            case R.id.txv_refund_all://整单退货
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                //处理用于退货的实体类在传过去
                ExchangeOrdersEntity exchangeOrdersEntity = new ExchangeOrdersEntity();
                exchangeOrdersEntity.setOrderId(orderId);//退货的时候需要用到
                List<ExchangeOrdersEntity.MerchandisesBean> merchandisesBeanList = new ArrayList<>();
                for (RpOrderDetailEntity.ResultBean.OrderMerchandisesBean orderMerchandisesBean : resultBean.getOrderMerchandises()) {
                    if (orderMerchandisesBean != null) {
                        ExchangeOrdersEntity.MerchandisesBean merchandisesBean = new ExchangeOrdersEntity.MerchandisesBean();
                        merchandisesBean.setMerchandiseId(orderMerchandisesBean.getMerchandise().getId());
                        if (orderMerchandisesBean.getMerchandiseSku() != null) {
                            merchandisesBean.setMerchandiseSkuId(orderMerchandisesBean.getMerchandiseSku().getIdX());
                        }
                        merchandisesBean.setQuantity(orderMerchandisesBean.getQuantity());
                        merchandisesBeanList.add(merchandisesBean);
                    }
                }
                exchangeOrdersEntity.setMerchandises(merchandisesBeanList);
                //获得json数据
                String exchangeOrdersStr = GsonHelper.getGsonHelper().toJson(exchangeOrdersEntity);
                bundle.putString("exchangeOrdersStr", exchangeOrdersStr);
                onSwitchActivityToOtherFragment(OtherActivity.class, OrderRefundFragment.class.getName(), bundle);
                break;
        }
    }
}
