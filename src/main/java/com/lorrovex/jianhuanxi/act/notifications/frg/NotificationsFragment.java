/*
 * Shows one tab of notifications for the type given in the arguments, paging them from the server
 * into NotificationsAdapter inside a pull-to-refresh layout. A refresh is requested on first load
 * when the fragment is visible, and again each time it becomes visible to both the user and its
 * parent. Pull-to-refresh requests the first page; load-more requests the page after the last one
 * received. Responses come back through responseSuccess or responseFail by request code, and the
 * page meta decides whether load-more stays enabled. Tapping a row stores its position and sends a
 * read request, whose success marks that row read.
 */
package com.lorrovex.jianhuanxi.act.notifications.frg;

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
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.notifications.adapter.NotificationsAdapter;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.entity.RpNotificationsEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationsFragment extends BasePagerFragment implements
        NotificationsAdapter.onItemClick, OnLoadMoreListener, OnRefreshListener {
    /**
     * These request codes let a response tell a first-page refresh from a next-page load.
     */
    private static final int ORDER_LIST_REFRESH = 254;  // 刷新
    private static final int ORDER_LIST_LOADING = 255;

    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private NotificationsAdapter listAdapter;
    /**
     * Current page from the last response. It stays null until a list arrives, and onLoadMore then
     * refuses to page.
     */
    private Integer pageNo;
    private int type;
    /**
     * Row tapped last, kept until the read response arrives; a second tap before then overwrites
     * it.
     */
    private int curPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistic_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        listAdapter = new NotificationsAdapter(this, type, this);
        listAdapter.setLoadNoDataInfo("亲~暂时没有消息呦~");
        listAdapter.setLoadNoDataImv(R.mipmap.no_news);
        listAdapter.setLoadErrorImv(R.mipmap.no_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listAdapter);

        // Load-more stays off until a response shows that more pages exist.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before the bound views are cleared by
        // unbind.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        if (getUserVisibleHint()) {
            requestOrderList(null, ORDER_LIST_REFRESH);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isVisibleToParent) {
        super.setUserVisibleHint(isVisibleToUser, isVisibleToParent);
        if (isVisibleToUser && isVisibleToParent) {
            requestOrderList(null, ORDER_LIST_REFRESH);
        }
    }

    @Override
    public void responseSuccess(int requestCode, String json) {
        super.responseSuccess(requestCode, json);
        switch (requestCode) {
            case ORDER_LIST_REFRESH:
            case ORDER_LIST_LOADING:
                RpNotificationsEntity salesOrderEntity = GsonHelper.getGsonHelper().fromJson(json, RpNotificationsEntity.class);
                if (salesOrderEntity != null) {
                    RpNotificationsEntity.MetaBean metaBean = salesOrderEntity.getMeta();
                    // For example, currentPage 2 with lastPage 5 keeps load-more on, while
                    // currentPage 5 turns it off.
                    pageNo = metaBean.getCurrentPage();
                    refreshView.setEnableLoadMore(pageNo < metaBean.getLastPage());
                    // A next page is appended to the rows; a refresh replaces them.
                    if (requestCode == ORDER_LIST_LOADING) {
                        refreshView.finishLoadMore();
                        listAdapter.addItemMore(salesOrderEntity.getResult());
                    } else {
                        refreshView.finishRefresh();
                        listAdapter.addItems(salesOrderEntity.getResult());
                    }
                }
                break;
            // The read request is sent with 77 as its request code, so its success marks the
            // stored row read.
            case 77:
                listAdapter.setIsRead(curPosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String msg) {
        super.responseFail(requestCode, msg);
        switch (requestCode) {
            case ORDER_LIST_REFRESH:
                refreshView.finishRefresh();
                // A failed refresh shows the adapter's error state, while a failed next page keeps
                // the rows and only shows the message.
                listAdapter.isLoadError();
                break;
            case ORDER_LIST_LOADING:
                refreshView.finishLoadMore();
                ToastUtil.showShort(getContext(), msg);
                break;
            default:
                break;
        }
    }

    private void requestOrderList(Integer page, int requestCode) {
        // String concatenation writes a null page as the text null. Refresh calls pass null;
        // load-more passes pageNo plus one.
        String url = HttpUrlHelper.getUrl(76) + "?page=" + page + "&per_page=10&equal[type]=" + type;
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestCode, url, this);
    }

    private void requestRead(String id) {
        String url = HttpUrlHelper.getUrl(77);
        JSONArray ids = new JSONArray();
        ids.put(id);
        JSONObject data = HttpJSonHelper.getRead(ids);
        VolleyHelper.getVolleyHelper(getContext()).putJsonObjectRequest(this, 77, url, data, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestOrderList(null, ORDER_LIST_REFRESH);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no page known yet, the load-more spinner is stopped and nothing is requested.
        if (pageNo != null) {
            requestOrderList(pageNo + 1, ORDER_LIST_LOADING);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onItemClicked(int position, String id) {
        this.curPosition = position;
        requestRead(id);
    }
}
