/*
 * Shows the return requests for one order in a pull-to-refresh list and lets an agent approve or
 * reject them. The arguments give the order id and the agent flag. The flag chooses between two
 * list endpoints and decides whether an adapter callback posts an update. List requests carry
 * REFRESH_DATA or LOAD_MORE_DATA, and the update carries 84. The response callbacks switch on that
 * code to fill the adapter, stop the refresh spinner, or show a toast and reload. pageNo, set from
 * each list response, drives paging.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.order.adapter.ExchangeOrderListAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpExchangeOrderListEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

/**
 * 退货详情页
 */

public class ExchangeOrderListFragment extends BaseFragment implements
        View.OnClickListener, ExchangeOrderListAdapter.ExchangeOrderListAdapterListener, OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * Request codes sent with each list request and handed back to the response callbacks, so they
     * can tell a reload from a next-page append.
     */
    private final static int REFRESH_DATA = 234;
    private final static int LOAD_MORE_DATA = 235;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    private ExchangeOrderListAdapter exchangeOrderListAdapter;
    private int orderId;
    /**
     * Current page from the last list response; it stays null until one arrives, which onLoadMore
     * checks.
     */
    private Integer pageNo;
    //判断是业务员还是经营户
    private boolean isAgent;
    //更新退货的状态
    private int curPosition, status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exchange_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("退货详情");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isAgent must be read before setAgent below. Without arguments, orderId stays 0 and
        // isAgent stays false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getInt("orderId");
            isAgent = bundle.getBoolean("isAgent");
        }
        // Load more stays off until a list response reports further pages, so a pull-up cannot
        // start before pageNo is known.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        //关闭上拉加载
        refreshLayout.setEnableLoadMore(false);
        exchangeOrderListAdapter = new ExchangeOrderListAdapter(this, this);
        exchangeOrderListAdapter.setAgent(isAgent);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(
                new DividerLinearItemDecoration(
                        2,
                        ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerView.setAdapter(exchangeOrderListAdapter);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The first and the later load hooks both request the first page with the same code.
        requestExchangeOrderList(null, REFRESH_DATA);
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestExchangeOrderList(null, REFRESH_DATA);
    }

    /**
     * 请求退货列表数据
     */
    private void requestExchangeOrderList(Integer page, int requestCode) {
        // For order 7 and page 2 the query is ?equal[order_id]=7&page=2&per_page=10, appended to
        // URL index 83 for agents or 82 otherwise. A null page is written as the text null by
        // string concatenation.
        String url;
        if (isAgent) {
            url = HttpUrlHelper.getUrl(83) + "?equal[order_id]=" + orderId + "&page=" + page + "&per_page=10";
        } else {
            url = HttpUrlHelper.getUrl(82) + "?equal[order_id]=" + orderId + "&page=" + page + "&per_page=10";
        }
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestCode, url, this);

    }

    private void updateExchangeOrder(int exchangeId, int status, int reason) {
        // Only agents post an update. The status is saved so the success handler for code 84 can
        // pick its toast.
        showProgressBar();
        if (this.isAgent) {
            this.status = status;
            //操作订单接口
            String url = HttpUrlHelper.getUrl(84);
            JSONObject jsonObject = HttpJSonHelper.getUpdateExchangeOrder(exchangeId, status, reason);
            VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(ExchangeOrderListFragment.this, 84, url, jsonObject, ExchangeOrderListFragment.this);
        }
    }


    @Override
    public void onDestroyView() {
        // Requests are cancelled before unbind nulls the views, because the response handlers use
        // refreshLayout.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(ExchangeOrderListFragment.this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseFail(int requestCode, String error) {
        // The fail and error paths must both finish the matching spinner, or the refresh layout
        // stays in its loading state.
        super.responseFail(requestCode, error);
        switch (requestCode) {
            case REFRESH_DATA:
                refreshLayout.finishRefresh();
                break;

            case LOAD_MORE_DATA:
                refreshLayout.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, String json) {
        super.responseSuccess(requestCode, json);
        switch (requestCode) {
            case REFRESH_DATA:
            case LOAD_MORE_DATA:
                // For a meta with current page 2 and last page 3, pageNo becomes 2 and load more
                // stays on, so the next pull asks for page 3. With current page 3 of 3, load more
                // is turned off.
                RpExchangeOrderListEntity entity = GsonHelper.getGsonHelper().fromJson(json, RpExchangeOrderListEntity.class);
                if (entity != null) {
                    RpExchangeOrderListEntity.MetaBean metaBean = entity.getMeta();
                    pageNo = metaBean.getCurrentPage();
                    boolean hasLoadNextPage = pageNo < metaBean.getLastPage();
                    refreshLayout.setEnableLoadMore(hasLoadNextPage);

                    // A next page goes to addItemMore and a reload goes to addItems, and each
                    // closes its own spinner.
                    if (requestCode == LOAD_MORE_DATA) {
                        exchangeOrderListAdapter.addItemMore(entity.getResult());
                        refreshLayout.finishLoadMore();
                    } else {
                        exchangeOrderListAdapter.addItems(entity.getResult());
                        refreshLayout.finishRefresh();
                    }
                }

                break;
            case 84:
                dismissProgressBar();
                String showErrorMessage;
                // Status 22 gives the approved message and any other status the rejected one. The
                // list is then reloaded from the first page to show the new state.
                if (status == 22)
                    showErrorMessage = "已同意退货";
                else
                    showErrorMessage = "已拒绝退货";
                ToastUtil.showShort(getContext(), showErrorMessage);
                requestExchangeOrderList(null, REFRESH_DATA);
                break;
        }
    }

    @Override
    public void responseError(Object tag, VolleyError error) {
        super.responseError(tag, error);
        // The progress bar is dismissed for every failed request, including the update with code
        // 84. The tag is cast to Integer and read as the request code.
        dismissProgressBar();

        //网络错误，也必须finish刷新控件
        switch ((Integer) tag) {
            case REFRESH_DATA:
                refreshLayout.finishRefresh();
                break;

            case LOAD_MORE_DATA:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestExchangeOrderList(null,REFRESH_DATA);
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A pull before any list response has arrived finds pageNo null, so the spinner is simply
        // closed.
        if (pageNo != null) {
            requestExchangeOrderList(pageNo + 1, LOAD_MORE_DATA);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void orderRefund(int curPosition, int exchangeId, int status, int reason) {
        // Callback from the adapter that passes the chosen exchange id, status and reason on to
        // the update request.
        updateExchangeOrder(exchangeId, status, reason);
    }
}
