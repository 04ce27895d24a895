/*
 * Shows the pay screen for one order. It fetches the order's payment details by id, then fills in
 * the order number, amount, shop name and two QR code images. From there the user can call the
 * shop, share either QR code, or confirm payment. The views are bound through ButterKnife in
 * onCreateView and cleared in onDestroyView. The id from the arguments builds the fetch URL and is
 * then replaced by the id in the response, which the confirm request uses; each request passes one
 * number as both the HttpUrlHelper URL key and the request code that responseSuccess switches on.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.BitmapUtil;
import com.example.administrator.shawbeframe.util.CallPhoneUtil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.aliply.AliPlyUtil;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpOrderPrePay;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.yzhd.jianhuanxi.wxapi.WxApiUtil;

public class OrderPrePayFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_order_sn)
    TextView txvOrderSn;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_shop_name)
    TextView txvShopName;
    @BindView(R.id.imv_qr_wx)
    ImageView imvQrWx;
    @BindView(R.id.imv_qr_zfb)
    ImageView imvQrZfb;
    /**
     * Hold the QR image URLs from the last successful fetch; zfbUrl is what its share button
     * sends, while the other share button uses the loaded image instead of wxUrl.
     */
    private String wxUrl, zfbUrl;
    /**
     * Read from the "orderId" argument, then replaced by the id in the fetch response.
     */
    private int orderId;
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 1244;
    /**
     * Shop phone from the fetch response; null until that response has arrived.
     */
    private String phone;

    public OrderPrePayFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_prepay, container, false);
        // ButterKnife.bind creates OrderPrePayFragment_ViewBinding, which fills the @BindView
        // fields and wires the @OnClick ids; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("收银台");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so the fetch URL then ends in "/0/prepay".
            orderId = bundle.getInt("orderId");
        }
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The fetch starts from the first-load hook only; onNoFirstLoad does not repeat it, so the
        // shown data comes from that one request.
        requestOrderPrePay();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();

    }

    @Override
    public void onDestroyView() {
        // Cancels the requests made with this fragment before unbind nulls the view fields that
        // responseSuccess writes to.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void requestOrderPrePay() {
        // Example: with orderId 57 the URL is getUrl(29) followed by "/57/prepay"; 29 is also the
        // request code that responseSuccess matches.
        String url = HttpUrlHelper.getUrl(29) + "/" + orderId + "/prepay";
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 29, url, this);
    }

    private void requestOrderPrePayConfirm() {
        // Posts with a null body; the id in the path is the one from the fetch response once that
        // has arrived.
        String url = HttpUrlHelper.getUrl(30) + "/" + orderId + "/confirm_paid";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 30, url, null, this);
    }

    @Override
    public void responseFail(int requestCode, String errorResponse) {
        super.responseFail(requestCode, errorResponse);
    }

    @Override
    public void responseSuccess(int requestCode, String successString) {
        super.responseSuccess(requestCode, successString);
        switch (requestCode) {
            case 30:
                ToastUtil.showShort(getContext(), "支付成功");
                // Hands RESULT_OK to the launching activity before closing, so the caller can tell
                // the order was confirmed as paid.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
            case 29:
                RpOrderPrePay rpOrderPrePay = GsonHelper.getGsonHelper().fromJson(successString, RpOrderPrePay.class);
                if (rpOrderPrePay != null) {
                    RpOrderPrePay.ResultBean resultBean = rpOrderPrePay.getResult();
                    if (resultBean != null) {
                        // Overwrites the argument id with the server's id, which the confirm
                        // request built later uses.
                        orderId = resultBean.getId();
                        //订单号
                        txvOrderSn.setText(getString(R.string.order_number_s, resultBean.getOrderSn()));
                        //待支付
                        txvPrice.setText(getContext().getString(R.string.money_icon_num, RealUtil.decimalReplace(resultBean.getTotalPrice(), 2, 4)));
                        //向代理商[###]支付
                        txvShopName.setText("向代理商【" + resultBean.getShop().getName() + "】支付");
                        //商铺手机号
                        phone = resultBean.getShop().getPhone();
                        RpOrderPrePay.ResultBean.ShopBean.PaymentsBean payments = resultBean.getShop().getPayments();
                        // Without a payments object, the QR images and both URLs keep their
                        // previous values, and the share buttons work with those.
                        if (payments != null) {
                            //微信支付二维码
                            wxUrl = payments.getWechatpayQrcode();
                            // Glide shows seize_a_seat while loading and load_fail when loading
                            // fails; centerCrop fills the view.
                            GlideApp.with(this)
                                    .load(wxUrl)
                                    .placeholder(R.mipmap.seize_a_seat)
                                    .error(R.mipmap.load_fail)
                                    .centerCrop()
                                    .into(imvQrWx);
                            //阿里支付二维码
                            zfbUrl = payments.getAlipayQrcode();
                            GlideApp.with(this)
                                    .load(zfbUrl)
                                    .placeholder(R.mipmap.seize_a_seat)
                                    .error(R.mipmap.load_fail)
                                    .centerCrop()
                                    .into(imvQrZfb);
                        }
                    }
                }
                break;
        }
    }


    /**
     * The generated binding wires these ids to this method through a debouncing listener; the
     * method body picks the action by view id.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.txv_order_confirm, R.id.imv_phone, R.id.txv_send_wx, R.id.txv_send_zfb})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_order_confirm:
                requestOrderPrePayConfirm();
                break;
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.imv_phone:
                CallPhoneUtil.callPhone(getContext(), phone);
                break;
            case R.id.txv_send_wx:
                // Shares the bitmap of whatever drawable imvQrWx shows at that moment, which is
                // the placeholder or error image if the QR code has not loaded.
                WxApiUtil.getWxApi(getContext()).wxApiShareBitmap(BitmapUtil.drawable2Bitmap(imvQrWx.getDrawable()), 0);
                break;
            case R.id.txv_send_zfb:
                // Shares by URL instead of bitmap; zfbUrl is null until a fetch response with
                // payments arrives.
                AliPlyUtil.getAliPly().shareBitmap(getContext(), zfbUrl);
                break;
        }
    }
}
