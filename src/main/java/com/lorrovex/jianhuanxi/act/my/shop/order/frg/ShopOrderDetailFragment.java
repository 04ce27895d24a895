/*
 * Shows one order's details. It reads an order id from the fragment arguments, fetches the order
 * over Volley, and fills the header, dates, address, totals, seller avatar and one row per
 * purchased item from the parsed response. The parsed result is kept in a field so the click
 * handler can later build navigation bundles from it, so the action buttons rely on a load having
 * succeeded. parseStatus decides from the status code which action buttons are shown, and onClick
 * repeats the same status tests so a click acts only when its button's condition holds. Pending
 * requests are cancelled before the views are unbound.
 */
package com.lorrovex.jianhuanxi.act.my.shop.order.frg;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorrovex.jianhuanxi.act.order.frg.ExchangeOrderListFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpAgentOrderDetailEntity;
import com.lorrovex.jianhuanxi.glide.GlideCircleTransform;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;

import io.rong.imkit.RongIM;

public class ShopOrderDetailFragment extends BaseFragment implements View.OnClickListener {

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
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which clears every
     * bound field.
     */
    Unbinder unbinder;
    /**
     * Assigned only from the arguments in onActivityCreated, so it stays 0 when there are none;
     * requestOrderDetail appends it to the URL as it stands.
     */
    private int orderId;
    private static final int REFRESH_DATA = 234;
    private static final int LOAD_MORE_DATA = 235;
    /**
     * Set only by a successful parse in responseSuccess and read by the button handlers; it keeps
     * the last loaded order across reloads.
     */
    private RpAgentOrderDetailEntity.ResultBean resultBean;
    @BindView(R.id.start_grade_view)
    StarGradeView startGradeView;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_status_name1)
    TextView txvStatusName1;
    @BindView(R.id.txv_default)
    TextView txvDefault;
    @BindView(R.id.txv_btn_left)
    TextView txvBtnLeft;
    @BindView(R.id.txv_btn_right)
    TextView txvBtnRight;
    @BindView(R.id.txv_btn_third)
    TextView txvBtnThird;
    @BindView(R.id.txv_date_pay)
    TextView txvDatePay;
    @BindView(R.id.txv_date_send)
    TextView txvDateSend;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent_order_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), false);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setTextColor(getResources().getColor(R.color.white));
        relIncHeadContent.setBackgroundColor(getResources().getColor(R.color.color_43aaf2));
        txvRight.setTextColor(getResources().getColor(R.color.white));
        imvIncHeadLeft.setImageResource(R.mipmap.icon_back_white);
        // Title text reads "Order details".
        txvIncHeadCenterTitle.setText("订单详情");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bundle.getInt returns 0 when the "orderId" key is absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getInt("orderId");
        }
        // Hidden unconditionally; nothing in this class makes these three views visible again.
        imvEdit.setVisibility(View.GONE);
        imvMore.setVisibility(View.GONE);
        txvDefault.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Cancels requests tagged with this fragment before unbinding; otherwise a late response
        // could reach responseSuccess after the view fields have been nulled.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // First and later loads both re-fetch, so the details refresh on each load signal from the
        // base class.
        requestOrderDetail();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestOrderDetail();
    }

    private void requestOrderDetail() {
        // The same code 49 picks the base URL here and is the request code matched in
        // responseSuccess; with orderId 1207 the URL is that base followed by "/1207".
        String url = HttpUrlHelper.getUrl(49) + "/" + orderId;
        // this is both the tag that cancelAll uses in onDestroyView and the callback that receives
        // the response.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, Integer.valueOf(49), url, this);
    }

    @Override
    public void responseFail(int requestCode, String message) {
        super.responseFail(requestCode, message);
    }

    @Override
    public void responseSuccess(int requestCode, String response) {
        super.responseSuccess(requestCode, response);
        // Only request code 49 is handled; any other code leaves the views untouched.
        switch (requestCode) {
            case 49:
                // Both the parsed entity and its result are checked for null; if either is null
                // the screen keeps whatever it showed before.
                RpAgentOrderDetailEntity rpAgentOrderDetailEntity = GsonHelper.getGsonHelper().fromJson(response, RpAgentOrderDetailEntity.class);
                if (rpAgentOrderDetailEntity != null) {
                    resultBean = rpAgentOrderDetailEntity.getResult();
                    if (resultBean != null) {
                        txvOrderNumber.setText(resultBean.getOrderSn());
                        txvDate.setText(resultBean.getCreatedAt());
                        txvDatePay.setText(resultBean.getPaidAt());
                        txvDateSend.setText(resultBean.getExpressAt());
                        txvStatusName.setText(resultBean.getStatusName());
                        // The same status name is written to two labels.
                        txvStatusName1.setText(resultBean.getStatusName());
                        txvPayment.setText(resultBean.getPaymentName());
                        startGradeView.setStarProgress(resultBean.getRating());
                        txvName.setText(resultBean.getAddress().getName());
                        txvPhone.setText(String.valueOf(resultBean.getAddress().getPhone()));
                        // getAddress() and getDetail() are joined with no separator.
                        txvAddress.setText(resultBean.getAddress().getAddress() + resultBean.getAddress().getDetail());
                        txvProductCount.setText(getString(R.string.total_num1, String.valueOf(resultBean.getTotalQuantity())));
                        // Prices pass through RealUtil.decimalReplace with arguments 2 and 4
                        // before being formatted into money_icon_num; item prices in
                        // addProductView use the same call.
                        txvTotalPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(resultBean.getTotalPrice(), 2, 4)));
                        txvShopName.setText(resultBean.getUser().getNickname());
                        GlideApp.with(this)
                                .load(resultBean.getUser().getPortraitUri())
                                .placeholder(R.mipmap.j_store_avator)
                                .error(R.mipmap.j_store_avator)
                                .transform(new GlideCircleTransform())
                                .into(imvHeadPicture);

                        // Cleared first so that a reload through onNoFirstLoad replaces the rows
                        // instead of stacking duplicates.
                        lilProduct.removeAllViews();
                        if (resultBean.getOrderMerchandises() != null) {
                            for (RpAgentOrderDetailEntity.ResultBean.OrderMerchandisesBean merchandisesBean : resultBean.getOrderMerchandises()) {
                                // Null entries are skipped; every row is built with type 1.
                                if (merchandisesBean != null) {
                                    addProductView(1, lilProduct, merchandisesBean);
                                }
                            }
                        }
                        // Runs after the rows are built, using the status of the order just
                        // stored.
                        parseStatus(resultBean);

                    }
                }
                break;
        }
    }

    /**
     * Appends one item row followed by a 1dp divider to layout and fills the row from
     * merchandisesBean; type and the computed index are handed to
     * OrderListAdapter.ProductViewHolder unchanged.
     */
    private void addProductView(int type, LinearLayout layout, RpAgentOrderDetailEntity.ResultBean.OrderMerchandisesBean merchandisesBean) {
        if (merchandisesBean != null) {
            LayoutInflater inflater = LayoutInflater.from(layout.getContext());
            View view = inflater.inflate(R.layout.item_shop_cart_list, layout, false);
            view.setBackgroundResource(R.color.color_fbfbfb);
            layout.addView(view);
            // The divider is a plain View, full width and dimen_1dp high.
            layout.addView(new View(layout.getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) this.getResources().getDimension(R.dimen.dimen_1dp)));
            // The index is read after both views are added, so it is the divider's position: for
            // the first item the row is child 0, the divider child 1, and the holder receives 1.
            OrderListAdapter.ProductViewHolder productViewHolder = new OrderListAdapter.ProductViewHolder(view, type, layout.getChildCount() - 1);
            GlideApp.with(this)
                    .load(merchandisesBean.getMerchandise().getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .into(productViewHolder.imvProductImg);
            productViewHolder.txvProductTitle.setText(merchandisesBean.getMerchandise().getName());
            productViewHolder.txvProductNumConfirm.setText("x" + String.valueOf(merchandisesBean.getQuantity()));
            productViewHolder.txvSellPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(merchandisesBean.getPrice(), 2, 4)));
            // The format text is empty when the item has no SKU.
            productViewHolder.txvProductFormat.setText(merchandisesBean.getMerchandiseSku() != null ? merchandisesBean.getMerchandiseSku().getSkuName() : "");

            String refundStatus = "";
            RpAgentOrderDetailEntity.ResultBean.OrderMerchandisesBean.ExchangeOrderBean exchangeOrderBean = merchandisesBean.getExchangeOrder();
            if (exchangeOrderBean != null) {
                // A badge text is taken only when an exchange order exists with quantity above 0;
                // an exchange order with quantity 0 leaves it empty.
                if (exchangeOrderBean.getQuantity() > 0) {
                    refundStatus = exchangeOrderBean.getStatusName();
                }
            }
            productViewHolder.txvProductRefundStatus.setText(refundStatus);
            productViewHolder.txvProductRefundStatus.setBackgroundResource(R.drawable.shape_bg_e5e5e5_rect);
            // An empty text hides the badge completely instead of showing an empty grey box.
            productViewHolder.txvProductRefundStatus.setVisibility(TextUtils.isEmpty(refundStatus) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Status 3 sets only the left label, status 4 sets the left label and also the right one when
     * getExchangeOrdersCount() is above 0, and any other status leaves both labels empty.
     */
    private void parseStatus(RpAgentOrderDetailEntity.ResultBean resultBean) {
        String leftBtn = "";
        String rightBtn = "";
        switch (resultBean.getStatus()) {
            case 3:
                // Label reads "View logistics".
                leftBtn = "查看物流";
                break;
            case 4:
                leftBtn = "查看物流";
                if (resultBean.getExchangeOrdersCount() > 0) {
                    // Label reads "Return details".
                    rightBtn = "退货详情";
                }
                break;
        }
        txvBtnLeft.setText(leftBtn);
        txvBtnRight.setText(rightBtn);
        // Each button's visibility follows BooleanUtil.isNull on its label.
        txvBtnLeft.setVisibility(BooleanUtil.isNull(leftBtn) ? View.GONE : View.VISIBLE);
        txvBtnRight.setVisibility(BooleanUtil.isNull(rightBtn) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_btn_left, R.id.txv_btn_right, R.id.txv_btn_third})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.txv_btn_left:
                // Same status test as parseStatus; the bundle carries the order id, from=1, and
                // the name and cover of the first entry in getOrderMerchandises().
                if (resultBean.getStatus() == 3 || resultBean.getStatus() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", resultBean.getId());
                    bundle.putInt("from", 1);
                    bundle.putString("productName", resultBean.getOrderMerchandises().get(0).getMerchandise().getName());
                    bundle.putString("productImg", resultBean.getOrderMerchandises().get(0).getMerchandise().getCover());
                    onSwitchActivityToOtherFragment(OtherActivity.class, ExpressFragment.class.getName(), bundle);
                }
                break;
            case R.id.txv_btn_right:
                // Mirrors the right-button condition in parseStatus; isAgent true is passed on to
                // the exchange order list.
                if (resultBean.getStatus() == 4
                        && resultBean.getExchangeOrdersCount() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", resultBean.getId());
                    bundle.putBoolean("isAgent", true);
                    onSwitchActivityToOtherFragment(OtherActivity.class, ExchangeOrderListFragment.class.getName(), bundle);
                }
                break;
            case R.id.txv_btn_third:
                // Only this branch checks resultBean for null; it opens a RongIM private chat
                // using the order user's contact id and nickname.
                if (resultBean != null) {
                    RongIM.getInstance().startPrivateChat(getContext(), resultBean.getUser().getContactId(), resultBean.getUser().getNickname());
                }
                break;
        }
    }

}
