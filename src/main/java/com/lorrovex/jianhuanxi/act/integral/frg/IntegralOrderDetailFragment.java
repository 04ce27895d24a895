/*
 * Shows one points-exchange order, whose id arrives in the fragment arguments under "orderId". On
 * first load it requests the order with request code 43, then fills the header texts and a single
 * product row from the response. The parsed result is kept in resultBean. The logistics button
 * reads that stored result to choose between a not-shipped toast and opening ExpressFragment
 * inside OtherActivity, so it does nothing until a response has arrived. Pending requests are
 * cancelled before the views are unbound.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.express.ExpressFragment;
import com.lorrovex.jianhuanxi.act.order.adapter.OrderListAdapter;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpIntegralOrderDetailEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;

/**
 * @Description 积分兑换订单详情（由积分明细-使用记录进入）
 */
public class IntegralOrderDetailFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_order_number)
    TextView txvOrderNumber;
    @BindView(R.id.txv_date)
    TextView txvDate;
    @BindView(R.id.lil_product)
    LinearLayout lilProduct;
    @BindView(R.id.txv_product_count)
    TextView txvProductCount;
    @BindView(R.id.txv_total_price)
    TextView txvTotalPrice;
    @BindView(R.id.edt_remark)
    TextView edtRemark;
    @BindView(R.id.txv_status_name)
    TextView txvStatusName;

    Unbinder unbinder;

    /**
     * Defaults to 0 when the arguments or the key are missing.
     */
    private int orderId;
    /**
     * Stays null until a successful response, and the logistics click checks for that.
     */
    private RpIntegralOrderDetailEntity.ResultBean resultBean;//订单详情数据

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_order_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("兑换详情");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // requestOrderDetail builds its URL from this value, so it must be set before the
            // first load requests the order.
            orderId = bundle.getInt("orderId");
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before unbind keeps a late response from writing into views that unbind has
        // nulled.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        requestOrderDetail();
    }

    /**
     * 积分订单详情
     */
    private void requestOrderDetail() {
        // The progress bar shown here is dismissed in both responseFail and responseSuccess for
        // code 43.
        showProgressBar();
        // The order id is appended as a path segment, so orderId 15 gives the base URL followed by
        // /15. The same 43 is passed as the request code that the callbacks match on.
        String url = HttpUrlHelper.getUrl(43) + "/" + orderId;
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 43, url, this);
    }

    @Override
    public void responseFail(int requestCode, String error) {
        super.responseFail(requestCode, error);
        if (requestCode == 43) {
            dismissProgressBar();
        }
    }

    @Override
    public void responseSuccess(int requestCode, String json) {
        super.responseSuccess(requestCode, json);
        if (requestCode == 43) {
            dismissProgressBar();
            RpIntegralOrderDetailEntity entity = GsonHelper.getGsonHelper().fromJson(json, RpIntegralOrderDetailEntity.class);
            // If parsing yields no entity or no result, the screen content is left as it was,
            // though the progress bar is already dismissed.
            if (entity != null && entity.getResult() != null) {
                resultBean = entity.getResult();
                txvOrderNumber.setText(getString(R.string.order_number_s, resultBean.getOrderSn()));
                txvDate.setText(resultBean.getCreatedAt());
                txvStatusName.setText(resultBean.getStatusName());
                // The quantity is turned into a string before it fills the total_num format.
                txvProductCount.setText(getString(R.string.total_num, String.valueOf(resultBean.getQuantity())));
                txvTotalPrice.setText(resultBean.getTotalIntegral() + "积分");
                edtRemark.setText(resultBean.getRemark());
                // Clearing first keeps repeated responses from stacking product rows.
                lilProduct.removeAllViews();
                addProductView(resultBean);
            }
        }
    }

    /**
     * 添加兑换的商品
     */
    private void addProductView(RpIntegralOrderDetailEntity.ResultBean bean) {
        RpIntegralOrderDetailEntity.ResultBean.IntegralMerchandiseBean merchandise = bean.getIntegralMerchandise();
        if (merchandise == null) {
            return;
        }
        // The row is inflated without attaching and then added, so its layout params come from
        // lilProduct. It reuses the row layout and view holder of the order list.
        View productView = LayoutInflater.from(lilProduct.getContext()).inflate(R.layout.item_shop_cart_list, lilProduct, false);
        productView.setBackgroundResource(R.color.color_fbfbfb);
        lilProduct.addView(productView);
        // The last argument is the row's child index; right after removeAllViews this row is the
        // only child, so the index is 0.
        OrderListAdapter.ProductViewHolder productViewHolder = new OrderListAdapter.ProductViewHolder(productView, 0, lilProduct.getChildCount() - 1);
        GlideApp.with(this)
                .load(merchandise.getCover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.color_efefef)
                .error(R.color.color_efefef)
                .into(productViewHolder.imvProductImg);
        productViewHolder.txvProductTitle.setText(merchandise.getName());
        productViewHolder.txvProductNumConfirm.setText("x" + bean.getQuantity());
        productViewHolder.txvSellPrice.setText(merchandise.getIntegral() + "积分");
        // The shared row's format text is emptied and its refund status hidden, leaving only
        // cover, name, quantity and points.
        productViewHolder.txvProductFormat.setText("");
        productViewHolder.txvProductRefundStatus.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_btn_left})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            //查看物流（已发货、已完成的订单才有物流）
            case R.id.txv_btn_left:
                // Ignores the click until the detail has loaded.
                if (resultBean == null) {
                    return;
                }
                // Only statuses 3 and 4 open the logistics screen; any other status shows a toast.
                if (resultBean.getStatus() != 3 && resultBean.getStatus() != 4) {
                    ToastUtil.showShort(getContext(), "订单暂未发货");
                } else {
                    Bundle bundle = new Bundle();
                    // The id comes from the loaded order, not from the orderId argument, and
                    // "from" is fixed at 2. Product name and image are added only when the
                    // merchandise is present.
                    bundle.putInt("orderId", resultBean.getId());
                    bundle.putInt("from", 2);
                    if (resultBean.getIntegralMerchandise() != null) {
                        bundle.putString("productName", resultBean.getIntegralMerchandise().getName());
                        bundle.putString("productImg", resultBean.getIntegralMerchandise().getCover());
                    }
                    onSwitchActivityToOtherFragment(OtherActivity.class, ExpressFragment.class.getName(), bundle);
                }
                break;
        }
    }
}
