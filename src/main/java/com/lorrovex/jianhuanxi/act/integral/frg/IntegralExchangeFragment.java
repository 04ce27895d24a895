/*
 * Shows one exchange product passed in as JSON in the "result" argument, with its name, integral
 * value, remaining stock and a banner of its images, and lets the user pick a quantity and add a
 * remark. Confirming runs a chain: a stock check, then a GET of the address list (request code
 * 22), whose default address is stored in addressId and used to POST the order (request code 41)
 * with product id, quantity and remark. Without an address id a prompt dialog offers to open the
 * address screen instead. The request codes equal the indexes given to HttpUrlHelper.getUrl, and
 * both responses arrive through responseSuccess and responseFail.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.noscroll.LNestedScrollview;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.accountinfo.AddressFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.banner.GlideProductImgLoader;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.entity.RpAddressEntity;
import com.lorrovex.jianhuanxi.entity.RpMerchandisesEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.youth.banner.Banner;

import java.util.List;

import org.json.JSONObject;

/**
 * 积分兑换详情
 */
public class IntegralExchangeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_product_num)
    TextView txvProductNum;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txv_product_title)
    TextView txvProductTitle;
    @BindView(R.id.txv_sell_price)
    TextView txvSellPrice;
    @BindView(R.id.txv_specification)
    TextView txvSpecification;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.scroll_view)
    LNestedScrollview scrollView;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    /**
     * Kept at least 1 by the minus button; the plus button has no cap, since stock is only checked
     * on confirm.
     */
    private int quantity = 1; //数量
    /**
     * 0 means no address is known; set from the default address in the code-22 response.
     */
    private int addressId; //地址id
    /**
     * Product parsed from the arguments; its remaining quantity is the stock limit checked on
     * confirm.
     */
    private RpMerchandisesEntity.ResultBean resultBean;
    /**
     * Product id copied from resultBean and sent with the order.
     */
    private int id; //商品id

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.fragment_integral_exchange, container, false);
        unbinder = ButterKnife.bind (this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);
        StatusBarUtil.immersive (getActivity ());
        StatusBarUtil.setPaddingSmart (getContext (), llHead);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated (savedInstanceState);
        txvIncHeadCenterTitle.setText ("兑换详情");
        Bundle bundle = getArguments ();
        if (bundle != null) {
            String result = bundle.getString ("result");
            // initView runs before id is assigned; id is only read later, when the order is
            // posted.
            resultBean = GsonHelper.getGsonHelper ().fromJson (result, RpMerchandisesEntity.ResultBean.class);
            initView ();
            id = resultBean.getId ();
        }
    }

    private void initView() {
        txvProductTitle.setText (resultBean.getName ());
        txvSellPrice.setText (resultBean.getIntegral () + "");
        txvSpecification.setText ("剩余:" + resultBean.getRemain_quantity ());
        //初始化Banner
        initBanner ();
        // The images are handed over through update after start has run with the settings above.
        banner.update (resultBean.getBanners ());
    }

    //加载Banner控件
    private void initBanner() {
        //设置样式
        banner.setBannerStyle (1);
        //设置图片加载器
        banner.setImageLoader (new GlideProductImgLoader ());
        //设置自动轮播
        banner.isAutoPlay (true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity (6);
        //设置轮播时间
        banner.setDelayTime (5000);
        //轮播图片加载
        banner.start ();
    }


    @Override
    public void onDestroyView() {
        // Cancels the Volley requests registered with this fragment before the bindings are
        // cleared, since the response handlers touch bound views.
        VolleyHelper.getVolleyHelper (getContext ()).cancelAll (this);
        super.onDestroyView ();
        unbinder.unbind ();
    }

    @OnClick({R.id.imv_back, R.id.imv_inc_head_left, R.id.imb_add, R.id.imb_less, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId ()) {
            // Both back buttons leave through hideKeyboardBack.
            case R.id.imv_back:
            case R.id.imv_inc_head_left: {
                hideKeyboardBack ();
                break;
            }
            case R.id.imb_add: { //数量增加
                quantity += 1;
                txvProductNum.setText (quantity + "");
                break;
            }
            case R.id.imb_less: { //数量减少
                if (quantity <= 1) { //不能小于 等于0
                } else {
                    // Example: at 3 a tap gives 2; at 1 the empty branch leaves the count
                    // unchanged.
                    quantity -= 1;
                    txvProductNum.setText (quantity + "");
                }
                break;
            }
            case R.id.btn_confirm: {
                // Example: quantity 3 with 2 remaining shows the shortage toast and sends nothing;
                // 2 or fewer starts the address lookup, whose response posts the order.
                if (quantity > resultBean.getRemain_quantity ()) {
                    ToastUtil.showShort (getContext (), "库存不足");
                } else {
                    requestAddress ();
                }
                break;
            }
        }
    }

    /**
     * 生成积分订单
     **/
    private void requestIntegralOrders() {
        // Reached only from the code-22 response. With addressId 0 a dialog offers to open
        // AddressFragment inside OtherActivity; cancelling does nothing, so no order is placed.
        if (this.addressId == 0) { //去设置地址
            Bundle bundle = new Bundle ();
            bundle.putString ("title", "提示");
            bundle.putString ("msg", "地址暂未设置，请前往设置。");
            TextPromptDialog.showTextPromptFragment (getContext (), getFragmentManager (), bundle, new TextPromptDialog.TextPromptDialogListener () {
                @Override
                public void promptConfirm(Integer tag) {
                    onSwitchActivityToOtherFragment (OtherActivity.class, AddressFragment.class.getName (), null);
                }

                @Override
                public void promptCancel(Integer tag) {

                }
            }, isResumed ());
        } else {
            // This progress bar is dismissed by the code-41 response or by a failure of either
            // request.
            showProgressBar ();
            String url = HttpUrlHelper.getUrl (41);
            // An empty remark field is sent as an empty string.
            String remark = TextUtils.isEmpty (edtRemark.getText ().toString ()) ? "" : edtRemark.getText ().toString ();
            JSONObject object = HttpJSonHelper.getIntegralOrders (addressId, id, quantity, remark);
            VolleyHelper.getVolleyHelper (getContext ()).postJsonObjectRequest (this, 41, url, object, this);
        }

    }

    /**
     * 获取收货地址 * */
    private void requestAddress() {
        String url = HttpUrlHelper.getUrl (22);
        VolleyHelper.getVolleyHelper (getContext ()).getJsonObjectRequest (this, 22, url, this);
    }

    @Override
    public void responseFail(int requestCode, String errorResponse) {
        super.responseFail (requestCode, errorResponse);
        // The fragment's own handling of a failure in either step is to dismiss the progress bar.
        if (requestCode == 22 || requestCode == 41){
            dismissProgressBar ();
        }
    }

    @Override
    public void responseSuccess(int requestCode, String result) {
        super.responseSuccess (requestCode, result);
        switch (requestCode) {
            case 41:
                // The server's message is toasted and the screen closed only when the body parses;
                // the progress bar is dismissed either way.
                BaseEntity returnEntity = GsonHelper.getGsonHelper().fromJson(result, BaseEntity.class);
                dismissProgressBar();
                if (returnEntity != null) {
                    ToastUtil.showShort (getContext (),returnEntity.getMessage ());
                    hideKeyboardBack ();
                }
                break;
            case 22: {
                RpAddressEntity addressEntity = GsonHelper.getGsonHelper().fromJson(result, RpAddressEntity.class);
                if (addressEntity != null) {
                    List<RpAddressEntity.ResultBean> list = addressEntity.getResult ();
                    if (list != null && list.size () > 0) {
                        // The first address flagged default sets addressId and places the order,
                        // and the loop stops. Example: [id 3 not default, id 7 default] gives
                        // addressId 7 and one order call; the check below then sees 7 and does
                        // nothing.
                        for (RpAddressEntity.ResultBean resultBean : list) {
                            if (resultBean.isIsDefault ()) {
                                addressId = resultBean.getId ();
                                requestIntegralOrders ();
                                break;
                            }
                        }
                    }
                    // When no default address was found and addressId is still 0, this call shows
                    // the set-address prompt instead; an empty or missing list also reaches it.
                    if (addressId == 0) requestIntegralOrders ();
                }
                break;
            }
        }
    }
}
