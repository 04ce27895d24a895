/*
 * Shows one order's shipment tracking: product name and image come from the fragment arguments,
 * and status, carrier, tracking number, timeline and delivery address are fetched from the server.
 * Views are bound in onCreateView; arguments are read and the list is wired in onActivityCreated.
 * The request is sent on first load, on later loads and on pull-to-refresh, each under the
 * REFRESH_DATA code. Responses arrive through the base class callbacks, which stop the refresh
 * animation and fill the views. Requests tagged with this fragment are cancelled when the view is
 * destroyed, before the bindings are cleared.
 */
package com.lorrovex.jianhuanxi.act.express;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.express.adapter.ExpressAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpExpressEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ExpressFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Holds the binding so onDestroyView can release the views.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.imv_product_img)
    ImageView imvProductImg;
    @BindView(R.id.txv_status_name)
    TextView txvStatusName;
    @BindView(R.id.txv_name)
    TextView txvName;
    @BindView(R.id.txv_express)
    TextView txvExpress;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    private ExpressAdapter expressAdapter;
    /**
     * Request codes are handed to VolleyHelper and come back in the response callbacks to tell
     * requests apart. requestExpressList always sends REFRESH_DATA.
     */
    private static final int REFRESH_DATA  = 234;
    private static final int LOAD_MORE_DATA  = 235;
    /**
     * orderId and from are read from the arguments and stay 0 when there are none.
     */
    private int orderId;
    /**
     * from decides which server endpoint requestExpressList uses.
     */
    private int from;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_express, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);

        // The shared header is recoloured for this screen: white title and back icon on a blue
        // bar.
        txvIncHeadCenterTitle.setTextColor(getResources().getColor(R.color.white));
        relIncHeadContent.setBackgroundColor(getResources().getColor(R.color.color_43aaf2));
        imvIncHeadLeft.setImageResource(R.mipmap.icon_back_white);
        txvIncHeadCenterTitle.setText("物流详情");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, no product name or image is set, and the request goes out with
        // orderId 0.
        if(arguments != null){
            orderId = arguments.getInt("orderId");
            from = arguments.getInt("from");
            String productName = arguments.getString("productName");
            txvName.setText(productName);
            String productImg = arguments.getString("productImg");
            // The image is cached on disk in every form Glide keeps, and the same colour fills the
            // view while it loads and if it fails.
            GlideApp.with(this)
                    .load(productImg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .into(imvProductImg);
        }
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, because the whole timeline arrives in one response.
        refreshLayout.setEnableLoadMore(false);
        expressAdapter = new ExpressAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(expressAdapter);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        requestExpressList();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestExpressList();
    }

    private void requestExpressList()
    {
        // from 1 and from 2 each pick their own base URL, and any other value, including the
        // default 0, uses the first one. The order id and "/express" are then appended, so orderId
        // 57 gives base + "/57/express".
        String url = HttpUrlHelper.getUrl(74);
        if(from == 1){
            url = HttpUrlHelper.getUrl(75);
        }else if(from == 2){
            url = HttpUrlHelper.getUrl(99);
        }
        url += "/"+orderId+"/express";
        // The fragment is passed both as the tag that cancelAll matches and as the response
        // listener. REFRESH_DATA comes back as the request code.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(
                ExpressFragment.this,
                REFRESH_DATA,
                url,
                this);
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before unbind nulls the views their
        // callbacks write to.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void responseFail(int requestCode, String message) {
        super.responseFail(requestCode, message);
        // The request code picks which animation to stop: refresh or load-more.
        switch (requestCode){
            case REFRESH_DATA:
                refreshLayout.finishRefresh();
                break;
            case LOAD_MORE_DATA:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, String success) {
        super.responseSuccess(requestCode, success);
        // This runs for every success code and before parsing, so the spinner stops even when the
        // body has no result.
        refreshLayout.finishRefresh();
        if(requestCode == REFRESH_DATA){
            // The whole JSON body is parsed into RpExpressEntity. A null entity or a null result
            // leaves the views unchanged.
            RpExpressEntity expressEntity = GsonHelper.getGsonHelper().fromJson(success, RpExpressEntity.class);
            if (expressEntity != null) {
                RpExpressEntity.ResultBean resultBean = expressEntity.getResult();
                if (resultBean != null) {
                    txvStatusName.setText(resultBean.getStateName());
                    // The text reads as the carrier name, a colon, two spaces, then the tracking
                    // number.
                    txvExpress.setText(resultBean.getComName()+":  "+resultBean.getExpressNumber());

                    // The timeline replaces the adapter's items, and a null timeline empties the
                    // list.
                    expressAdapter.addItems(resultBean.getTimeline());
                    // The bracketed label is followed by the address and the detail, with no
                    // separator.
                    txvAddress.setText("[收货地址]"+resultBean.getAddress().getAddress() + resultBean.getAddress().getDetail());

                }
            }
        }
    }

    @Override
    public void responseError(Object tag, VolleyError error) {
        super.responseError(tag, error);
        dismissProgressBar();
        // The tag is the request code passed when the request was made, unboxed from Object.
        // dismissProgressBar comes from the base class.
        int requestCode = (int) tag;
        if(requestCode == REFRESH_DATA){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh sends the same request as a page load.
        requestExpressList();
    }

    /**
     * This is reached both through the binding's click listener and as a View.OnClickListener.
     * Only the back icon is handled, and it calls onFallBack.
     */
    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.imv_inc_head_left){
            onFallBack();
        }
    }
}
