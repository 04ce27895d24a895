/*
 * Checkout screen for a stock order: it shows the total passed in the arguments, lets the user
 * pick one pay method, asks the server for prepay data, and for pay types 1 to 3 hands that data
 * to the matching pay SDK. The chosen pay method lives in booleanArray, keyed by the pay_type
 * value sent to the server. Every request uses the fragment as its cancel tag. Each reports back
 * through responseSuccess or responseFail with the position number given when it was sent. The SDK
 * and listener callbacks end in requestCheckPaid, and a paid result from that check leads to the
 * success dialog or to the orders screen.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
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

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.act.login.LoginPresenter;
import com.lorrovex.jianhuanxi.act.order.OrderActivity;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.aliply.AliPayListener;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpStocksCheckPaidEntity;
import com.lorrovex.jianhuanxi.entity.RpStocksPrePayEntity;
import com.lorrovex.jianhuanxi.entity.RpWalletEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.unionpay.UPPayAssistEx;
import com.yzhd.jianhuanxi.wxapi.WxApiPayListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as listener for the pay plugin, the AliPay and WX callbacks, the refresh layout and click
 * events. It is also the Volley callback target, passed as this in each request.
 */
public class ShopStocksPrePayFragment extends BaseFragment implements View.OnClickListener, UnifyPayListener, AliPayListener,OnRefreshListener, WxApiPayListener {

    private final static int REFRESH_DATA = 234;
    private final static int LOAD_MORE_DATA = 235;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout            refreshLayout;
    @BindView(R.id.txv_inc_head_center_title)
    TextView                      txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout                relIncHeadContent;
    @BindView(R.id.txv_price_total)
    TextView                      txvPriceTotal;
    @BindView(R.id.imv_checked_zfb)
    ImageView                     imvCheckedZfb;
    @BindView(R.id.imv_checked_wx)
    ImageView                     imvCheckedWx;
    @BindView(R.id.imv_checked_yl)
    ImageView                     imvCheckedYl;
    @BindView(R.id.txv_price)
    TextView                      txvPrice;
    @BindView(R.id.txv_checked_yue)
    TextView                      txvCheckedYue;
    @BindView(R.id.imv_checked_yue)
    ImageView                     imvCheckedYue;
    @BindView(R.id.ll_checked_yue)
    LinearLayout                  llCheckedYue;
    @BindView(R.id.txv_confirm)
    TextView                      txvConfirm;
    /**
     * Sent as a path segment in both the prepay and check_paid URLs; it stays 0 when no arguments
     * are given.
     */
    private int orderId;
    /**
     * Read only when the success dialog forwards to OrderActivity.
     */
    private boolean isTemp;
    /**
     * Comes from the arguments. Type 1 switches both URL bases (90 and 91 instead of 71 and 78)
     * and makes a paid check show the dialog instead of opening the orders list.
     */
    private int type;
    /**
     * Pay method selection keyed by pay_type (1, 2, 3, 98); after modifySelectedItem at most one
     * key is true.
     */
    private SparseBooleanArray booleanArray = new SparseBooleanArray();
    /**
     * Assigned only in onActivityCreated, yet onClick, responseFail and onDestroyView use it
     * unguarded, so they rely on onActivityCreated having run.
     */
    LoginPresenter.CountDownTimer countDownTimer;

    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stocks_prepay, container, false);
        // The Unbinder is kept so onDestroyView can null the bound fields and detach their click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(),true);
        StatusBarUtil.setPaddingSmart(getContext(),relIncHeadContent);
        txvIncHeadCenterTitle.setText("收银台");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /**1.设置支付插件的结果回调*/
        UnifyPayPlugin.getInstance(getContext()).setListener(this);
        /**2.监听下拉刷新事件*/
        refreshLayout.setOnRefreshListener(this);
        /**3.禁用掉上拉加载事件*/
        refreshLayout.setEnableLoadMore(false);
        /**4.禁用掉下拉刷新事件*/
        refreshLayout.setEnableRefresh(false);

        // With no arguments, type and orderId keep their default 0, so the later URLs carry order
        // id 0.
        Bundle arguments = getArguments();
        if (arguments != null){
            type = arguments.getInt("type");
            orderId = arguments.getInt("orderId");
            double totalPrice = arguments.getDouble("totalPrice");
            txvPrice.setText(getContext().getString(R.string.money_icon_num, RealUtil.decimalReplace(totalPrice,2,4)));
            txvPriceTotal.setText(getContext().getString(R.string.money_icon_num, RealUtil.decimalReplace(totalPrice,2,4)));
            if (type == 0){
                llCheckedYue.setVisibility(View.GONE);
            }else {
                llCheckedYue.setVisibility(View.GONE);
            }

            isTemp = arguments.getBoolean("isTemp");
        }
        // The keys must exist before modifySelectedItem, which only walks existing keys. Without
        // these puts nothing could be selected, and getSelectedItem would fall back to 1.
        booleanArray.put(1,false);
        booleanArray.put(2,false);
        booleanArray.put(3,false);
        booleanArray.put(98,false);
        modifySelectedItem(1);
        // Takes the bound txvConfirm, so it must be created after ButterKnife.bind in
        // onCreateView.
        countDownTimer = new LoginPresenter.CountDownTimer(txvConfirm, "立即支付", "秒后可再次支付", 5000L, 1000L);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        // On each load after the first, asks the server again whether the order is paid; case 78
        // in responseSuccess acts on the answer.
        requestCheckPaid();
    }

    /**
     * 钱包信息
     */
    private void requestWallet(){
        // The response arrives as position 92 and fills txvCheckedYue with the available balance.
        String url = HttpUrlHelper.getUrl(92);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 92, url , this);
    }

    /**
     * 预支付
     */
    private void requestPrepay(){
        // The progress bar is dismissed at the top of both responseSuccess and responseFail.
        showProgressBar();
        String url = HttpUrlHelper.getUrl(71);
        if (type == 1) {
            url = HttpUrlHelper.getUrl(90);
        }
        // Example: orderId 15 with WX selected gives base + "/15/prepay?pay_type=2". The position
        // stays 71 even when type 1 uses base 90, so the response is always handled under case 71.
        url+="/"+orderId+"/prepay?pay_type="+getSelectedItem();
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 71, url , this);
    }

    /**
     * 查询是否支付
     */
    private void requestCheckPaid(){
        String url = HttpUrlHelper.getUrl(78);

        if (type == 1) {
            url = HttpUrlHelper.getUrl(91);
        }
        // Example: orderId 15 gives base + "/15/check_paid"; position 78 is used for both bases.
        url += "/"+orderId+"/check_paid";
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 78, url , this);
    }

    @Override
    public void onDestroyView() {
        // Cancels every request tagged with this fragment before unbind nulls the view fields, so
        // no late response touches a cleared view.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        countDownTimer.cancel();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseFail(int position, String msg) {
        super.responseFail(position, msg);
        // Resets the pay-button timer on any failed request, whatever its position.
        countDownTimer.reset();
        dismissProgressBar();
        switch (position) {
            case 71://预支付
            case 78://检查支付
                refreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void responseSuccess(int position, String result) {
        super.responseSuccess(position, result);
        dismissProgressBar();
        RpWalletEntity rpWalletEntity;
        RpStocksPrePayEntity rpPrePayEntity;
        RpStocksCheckPaidEntity rpStocksCheckPaidEntity;
        switch (position) {
            case 92://钱包信息
                rpWalletEntity = GsonHelper.getGsonHelper().fromJson(result, RpWalletEntity.class);
                if (rpWalletEntity != null){
                   if (rpWalletEntity.getResult() != null) {
                       txvCheckedYue.setText("可用额度：" + rpWalletEntity.getResult().getBalanceAvailable());
                   }
                }
                break;
            case 71://预支付
                rpPrePayEntity = GsonHelper.getGsonHelper().fromJson(result, RpStocksPrePayEntity.class);
                // pay_type is read again from the current selection. If the user taps another
                // method while the request runs, that changes which branch is taken.
                if (rpPrePayEntity != null && rpPrePayEntity.getResult() != null) {
                    if (getSelectedItem() == 1) {
                        payAliPay(rpPrePayEntity.getResult().getAppPayRequest());
                    } else if (getSelectedItem() == 2) {
                        payWX(rpPrePayEntity.getResult().getAppPayRequest());
                    }else if (getSelectedItem() == 3){
                        payCloudQuickPay(rpPrePayEntity.getResult().getAppPayRequest());
                    } else if (getSelectedItem() == 98) {
                        ToastUtil.show(getContext(),"支付成功");
                        getActivity().finish();
                        if (type == 0) {
                            onSwitchActivityToOtherFragment(OtherActivity.class,
                                    ShopStocksOrdersFragment.class.getName(), null);
                        }
                    }
                }else {
                    ToastUtil.showShort(getContext(), "未能获取支付信息，请稍后再试");
                }
                break;
            case 78://检查支付
                rpStocksCheckPaidEntity = GsonHelper.getGsonHelper().fromJson(result, RpStocksCheckPaidEntity.class);
                if (rpStocksCheckPaidEntity != null){
                    if (rpStocksCheckPaidEntity.getResult() != null) {
                        // When the order is not paid, nothing is shown and the user stays on this
                        // screen.
                        if (rpStocksCheckPaidEntity.getResult().isIsPaid()) {//已支付
                            if (type == 1) {
                                showPaySuccessDialog();
                            }else {
                                ToastUtil.show(getContext(),"支付成功");
                                getActivity().finish();
                                onSwitchActivityToOtherFragment(OtherActivity.class,
                                        ShopStocksOrdersFragment.class.getName(), null);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 联动-微信支付
     *
     * @param paymentInfo 支付数据
     */
    private void payWX(String paymentInfo) {
        // Goes through the unified pay plugin, whose result lands in onResult because
        // onActivityCreated registered this fragment as its listener.
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";
        request.payData = paymentInfo;
        UnifyPayPlugin.getInstance(getContext()).sendPayRequest(request);
    }


    /**
     * 联动-支付宝支付
     *
     * @param paymentInfo 支付数据
     */
    private void payAliPay(String paymentInfo) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "02";
        request.payData = paymentInfo;
        UnifyPayPlugin.getInstance(getContext()).sendPayRequest(request);

    }

    /**
     * 联动-银联支付
     *
     * @param paymentInfo 支付数据
     */
    private void payUMSPay(String paymentInfo) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "03";
        request.payData = paymentInfo;
        UnifyPayPlugin.getInstance(getContext()).sendPayRequest(request);

    }

    /**
     * 联动--云闪付
     *
     * @param paymentInfo 支付数据，从中取出 tn
     */
    private void payCloudQuickPay(String paymentInfo) {
        String tn = "空";
        // If paymentInfo is not JSON or lacks "tn", the exception is printed and tn keeps its
        // initial value, which is still passed to startPay.
        try {
            JSONObject jsonObject = new JSONObject(paymentInfo);
            tn = jsonObject.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UPPayAssistEx.startPay(getContext(), null, null, tn, "00");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_confirm,R.id.imv_checked_zfb,R.id.imv_checked_yl,R.id.imv_checked_wx,R.id.imv_checked_yue})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.imv_checked_zfb:
                modifySelectedItem(1);
                break;
            case R.id.imv_checked_wx:
                modifySelectedItem(2);
                break;
            case R.id.imv_checked_yl:
                modifySelectedItem(3);
                break;
            case R.id.imv_checked_yue:
                modifySelectedItem(98);
                break;
            case R.id.txv_confirm:
                // Disabling the button before the request stops a second tap from sending a
                // duplicate prepay while this one is in flight.
                txvConfirm.setEnabled(false);
                countDownTimer.start();
                requestPrepay();
                break;
        }
    }

    /**
     * 选中指定的支付方式，并刷新各选项的勾选图标
     *
     * @param selectedId 已选中的id
     */
    private void modifySelectedItem(int selectedId) {
        // Walks the keys in SparseBooleanArray's ascending order. A put on an existing key only
        // updates its value, so size and order stay fixed during the loop. Example: selectedId 3
        // leaves {1:false, 2:false, 3:true, 98:false}. An id that is not a key clears every entry.
        int size = booleanArray.size();
        for (int i = 0; i < size; i++) {
            int id = booleanArray.keyAt(i);
            if (id == selectedId) {
                booleanArray.put(id, true);
                continue;
            }
            booleanArray.put(id, false);
        }

        // Each icon follows its own key, so only the chosen method shows the selected image.
        imvCheckedZfb.setImageResource(booleanArray.get(1, false) ? R.mipmap.xiangzhong_gouwuche : R.mipmap.weixiangzhong_gouwu);
        imvCheckedWx.setImageResource(booleanArray.get(2, false) ? R.mipmap.xiangzhong_gouwuche : R.mipmap.weixiangzhong_gouwu);
        imvCheckedYl.setImageResource(booleanArray.get(3, false) ? R.mipmap.xiangzhong_gouwuche : R.mipmap.weixiangzhong_gouwu);
        imvCheckedYue.setImageResource(booleanArray.get(98, false) ? R.mipmap.xiangzhong_gouwuche : R.mipmap.weixiangzhong_gouwu);
    }

    /**
     * 获取选中的支付方式
     *
     * @return 选中的支付方式，无选中时为 1
     */
    private int getSelectedItem() {
        // Returns the lowest true key. Given the single-true rule of modifySelectedItem, that is
        // the chosen method. Example: after modifySelectedItem(98) the loop checks 1, 2 and 3,
        // then returns 98.
        int size = booleanArray.size();
        for (int i = 0; i < size; i++) {
            int id = booleanArray.keyAt(i);
            if (booleanArray.get(id)) {
                return id;
            }
        }
        // When no key is true, as after an unknown id, pay_type 1 is used.
        return 1;
    }

    /**
     * ============================================联动支付====================================================
     */

    /**
     * 联动-支付状态
     *
     * @param payChannel  支付渠道
     * @param respMessage 返回信息
     */
    @Override
    public void onResult(String payChannel, String respMessage) {
    }

    /**
     * =================================================支付宝支付========================================================================
     */

    @Override
    public void aliPayCallBackSuccess() {
        // The callback alone does not mark success; the check_paid response decides.
        requestCheckPaid();
    }

    @Override
    public void aliPayCallBackFail(String msg) {
        ToastUtil.show(getContext(),"支付失败");
    }

    /**
     * ==========================================微信支付=========================================================
     */


    @Override
    public void wxApiPaySuccess(BaseResp baseResp) {
        // 5: 微信支付类型的回调
        if (baseResp.getType() == 5) {
            // errCode 0 leads to a server check instead of showing success directly.
            switch (baseResp.errCode) {
                case 0:
                    requestCheckPaid();
                    break;
                case -2:
                    //用户取消支付
                    ToastUtil.showShort(getContext(), "已放弃支付");
                    break;
                default:
                    // Shows errStr, or the numeric code such as "错误code: -1" when
                    // BooleanUtil.isNull flags errStr.
                    ToastUtil.showShort(getContext(), BooleanUtil.isNull(baseResp.errStr) ? "错误code: " + baseResp.errCode : baseResp.errStr);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 12344 is the request code promptCancel uses when opening OrderActivity. resultCode and
        // data are ignored, so any return takes this path.
        switch (requestCode) {
            case 12344:
                // retainCurrentActivity runs first. IndexActivity is then opened with curItemId 4,
                // unless it already hosts this fragment.
                AppManager.getAppManager().retainCurrentActivity(getActivity());
                if (!(getActivity() instanceof IndexActivity)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("curItemId", 4);
                    onSwitchActivity(IndexActivity.class, bundle, true);
                }
                break;
        }
    }

    /**
     * @Description 支付成功之后弹框显示
     */
    private void showPaySuccessDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "提示");
        bundle.putString("msg", "恭喜您已经购买成功！");
        bundle.putString("confirm", "继续购物");
        bundle.putString("cancel", "查看订单");
        // isResumed() is passed along with the bundle and listener. Confirm goes to IndexActivity;
        // cancel opens OrderActivity for a result.
        TextPromptDialog.showTextPromptFragment(getContext(), getFragmentManager(), bundle, new TextPromptDialog.TextPromptDialogListener() {
            @Override
            public void promptConfirm(Integer msgno) {
                AppManager.getAppManager().retainCurrentActivity(getActivity());
                if (!(getActivity() instanceof IndexActivity)) {
                    onSwitchActivity(IndexActivity.class, null, true);
                }
            }

            @Override
            public void promptCancel(Integer msgno) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isTemp", isTemp);
                // isTemp goes to OrderActivity here, and the 12344 request code routes its return
                // to onActivityResult.
                onSwitchActivityForResult(OrderActivity.class, 12344, bundle);
            }
        }, isResumed());
    }
}
