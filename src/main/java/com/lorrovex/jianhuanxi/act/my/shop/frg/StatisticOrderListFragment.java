/*
 * Shows the shop statistics order list for a single period, taken from the "type" argument, in a
 * list that supports pull-to-refresh but not load-more. The same request is sent from three
 * places: on first load when the page is visible, when the pager reports the page as both visible
 * and prepared, and on a pull. Both the success and failure callbacks react only to this
 * fragment's own request code, and both end the refresh animation. Pending requests are cancelled
 * when the view is destroyed.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.adapter.StatisticOrderListAdapter;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpStatisticOrderListEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @Description 店铺统计-订单列表（type：all 全部，day 本日，week 本周，month 本月），接口一次返回该时段的全部订单
 */
public class StatisticOrderListFragment extends BasePagerFragment implements OnRefreshListener {

    /**
     * Request code sent with the order-list request; the shared response callbacks check it so
     * that results for other codes are ignored here.
     */
    private static final int ORDER_LIST_REFRESH = 254;

    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private StatisticOrderListAdapter listAdapter;
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistic_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If no arguments are given, type stays null, and string concatenation then puts the
            // text "null" into the query.
            type = bundle.getString("type");
        }
        listAdapter = new StatisticOrderListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerLinearItemDecoration(2, ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerView.setAdapter(listAdapter);

        // Only pull-to-refresh is enabled, with this fragment as its listener, so onRefresh is the
        // single gesture path to requestOrderList.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        // cancelAll is given this fragment, the same object each request passes in. It runs before
        // unbind nulls refreshView and recyclerView, which the response callbacks use.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Pages that are not visible do not fetch on first load; setUserVisibleHint sends the
        // request later, once the page is both shown and prepared.
        if (getUserVisibleHint()) {
            requestOrderList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isPrepared) {
        super.setUserVisibleHint(isVisibleToUser, isPrepared);
        if (isVisibleToUser && isPrepared) {
            requestOrderList();
        }
    }

    /**
     * 统计订单列表
     */
    private void requestOrderList() {
        // For example, type "week" produces getUrl(48) + "?type=week".
        String url = HttpUrlHelper.getUrl(48) + "?type=" + type;
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, ORDER_LIST_REFRESH, url, this);
    }

    @Override
    public void responseSuccess(int requestCode, String json) {
        super.responseSuccess(requestCode, json);
        if (requestCode == ORDER_LIST_REFRESH) {
            // The refresh animation is ended before parsing, so it stops even when the JSON yields
            // no entity.
            refreshView.finishRefresh();
            RpStatisticOrderListEntity entity = GsonHelper.getGsonHelper().fromJson(json, RpStatisticOrderListEntity.class);
            if (entity != null) {
                listAdapter.addItems(entity.getResult());
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String msg) {
        super.responseFail(requestCode, msg);
        if (requestCode == ORDER_LIST_REFRESH) {
            refreshView.finishRefresh();
            // On failure the adapter is told about the error in place of receiving items, and the
            // spinner is stopped the same way as on success.
            listAdapter.isLoadError();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestOrderList();
    }
}
