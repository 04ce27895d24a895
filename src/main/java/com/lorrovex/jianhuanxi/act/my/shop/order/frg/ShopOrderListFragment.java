/*
 * Shows one page-by-page list of shop orders, optionally limited to one status passed in the
 * arguments, and lets the user act on single orders. Lists are fetched through Volley with this
 * fragment as both tag and callback, and responseSuccess and responseFail branch on the request
 * code: 254 asks for a fresh first page and 255 asks for the next page to append. Row actions from
 * the adapter post to order endpoints and store the row in curPosition, so the reply can update
 * that row. Cancelling goes through a confirmation dialog first, so curOrderId must be set before
 * promptConfirm runs.
 */
package com.lorrovex.jianhuanxi.act.my.shop.order.frg;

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

import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.order.adapter.ShopOrderListAdapter;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpShopOrderListEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 店铺订单列表页。
 *
 */
public class ShopOrderListFragment extends BasePagerFragment
        implements TextPromptDialog.TextPromptDialogListener, ShopOrderListAdapter.OrderListAdapterListener,
        OnLoadMoreListener, OnRefreshListener {
    
    /**
     * Request codes for list fetches; they must differ from the action codes 62 to 65 because both
     * kinds of reply pass through the same switches.
     */
    private static final int ORDER_LIST_REFRESH = 254;
    private static final int ORDER_LIST_LOADING = 255;

    /**
     * Page number last reported by the server; it is null until the first list reply, and
     * onLoadMore sends nothing while it is null.
     */
    private Integer pageNo;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * Adapter row and order id of the most recent action; the reply handler edits this row, so a
     * second action sent before the first reply changes which row is edited.
     */
    private int curPosition;
    private int curOrderId;

    /**
     * Status filter read from the arguments; -123 is the default for a missing key and means no
     * status filter is sent and rows are edited in place rather than removed. With no arguments at
     * all it stays 0, and 0 is sent as a filter.
     */
    private int status;
    private ShopOrderListAdapter listAdapter;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.status = bundle.getInt("status", -123);
        }

        listAdapter = new ShopOrderListAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerLinearItemDecoration decoration = new DividerLinearItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.dimen_8dp), 0);
        decoration.addDividerHead(true);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(listAdapter);
        // Load-more stays off until a list reply shows that later pages exist.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before the views are unbound, so no
        // reply reaches the nulled views.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Only a visible page loads on first load; hidden pages wait for setUserVisibleHint.
        if (getUserVisibleHint()) {
            this.requestOrderList(null, ORDER_LIST_REFRESH);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isPrepared) {
        super.setUserVisibleHint(isVisibleToUser, isPrepared);
        // Each time the page becomes visible after setup, it asks for the first page again.
        if (isVisibleToUser && isPrepared) {
            this.requestOrderList(null, ORDER_LIST_REFRESH);
        }
    }

    @Override
    public void responseSuccess(int requestCode, String result) {
        super.responseSuccess(requestCode, result);
        switch (requestCode) {
            // Replies to confirmComplete (62) and to the confirmed cancel (63): an unfiltered list
            // keeps the row and sets its status to 4 or -1, while a status-filtered list removes
            // the row.
            case 62:
                dismissProgressBar();
                if (this.status == -123) {
                    listAdapter.modifyStatus(curPosition, 4);
                } else {
                    listAdapter.removeItem(curPosition);
                }
                break;

            case 63:
                dismissProgressBar();
                if (this.status == -123) {
                    listAdapter.modifyStatus(curPosition, -1);
                } else {
                    listAdapter.removeItem(curPosition);
                }
                break;

            // Refund replies keep the row and set its sub-status to 22 or 23, with a matching
            // label.
            case 64:
                dismissProgressBar();
                listAdapter.modifySubStatus(curPosition, 22, "审核通过");
                break;

            case 65:
                dismissProgressBar();
                listAdapter.modifySubStatus(curPosition, 23, "审核不通过");
                break;
        }

        // This switch runs after the first one for every code; only the two list codes reach it.
        switch (requestCode) {
            case ORDER_LIST_LOADING:
            case ORDER_LIST_REFRESH:

                RpShopOrderListEntity listEntity = GsonHelper.getGsonHelper().fromJson(result, RpShopOrderListEntity.class);
                if (listEntity != null) {
                    RpShopOrderListEntity.MetaBean bean = listEntity.getMeta();
                    // Example: currentPage 3 and lastPage 5 leave load-more on, and the next pull
                    // asks for page 4; on page 5 load-more is switched off. Only a non-null parse
                    // result updates paging and the list.
                    pageNo = bean.getCurrentPage();
                    refreshView.setEnableLoadMore(pageNo < bean.getLastPage());
                    // Load-more replies are appended through addItemMore; refresh replies go
                    // through addItems.
                    if (requestCode == ORDER_LIST_LOADING) {
                        refreshView.finishLoadMore();
                        listAdapter.addItemMore(listEntity.getResult());
                    } else {
                        refreshView.finishRefresh();
                        listAdapter.addItems(listEntity.getResult());
                    }
                }
                break;
        }
    }

    @Override
    public void responseFail(final int requestCode, String message) {
        // The progress bar is dismissed for every failure, including action requests that have no
        // case below.
        dismissProgressBar();
        super.responseFail(requestCode, message);
        switch (requestCode) {
            case ORDER_LIST_LOADING:
                refreshView.finishLoadMore();
                ToastUtil.showShort(getContext(), message);
                break;

            case ORDER_LIST_REFRESH:
                refreshView.finishRefresh();
                // A failed first page shows the adapter's error state, while a failed later page
                // only shows a toast and keeps the rows already loaded.
                listAdapter.isLoadError();
                break;
        }
    }


    private void requestOrderList(@Nullable Integer pageNo, int what) {
        // The page number is appended as given, with ten rows per page; the status filter is added
        // only when the status is not -123.
        String url = HttpUrlHelper.getUrl(61) + "?page=" + pageNo + "&per_page=10";
        if (this.status != -123) {
            url += "&equal[status]=" + this.status;
        }
        // This fragment is both the Volley tag and the listener, which lets onDestroyView cancel
        // these requests.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, what, url, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.requestOrderList(null, ORDER_LIST_REFRESH);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (pageNo != null) {
            int thisPageNo = pageNo + 1;
            this.requestOrderList(thisPageNo, ORDER_LIST_LOADING);
        } else {
            // No page has loaded yet, so the load-more spinner is only closed.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void cancelOrder(int position, int orderId) {
        // This method only records the order and opens the confirmation dialog; the request is
        // sent later from promptConfirm.
        curPosition = position;
        curOrderId = orderId;
        Bundle bundle = new Bundle();
        bundle.putString("title", "取消订单");
        bundle.putString("msg", "已取消的内容不可恢复~");
        TextPromptDialog.showTextPromptFragment(getContext(), this.getFragmentManager(), bundle, this, this.isResumed());
    }

    /**
     * 取消订单
     */
    private void cancelOrder(int orderId) {
        showProgressBar();
        // Request code 63 both picks the base URL and sends the reply to the cancel branch.
        String url = HttpUrlHelper.getUrl(63) + "/" + orderId + "/cancel";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 63, url, null, this);
    }

    @Override
    public void confirmComplete(int position, int orderId) {
        showProgressBar();
        curPosition = position;
        // Code 62 picks the consign URL, and its reply updates the row at curPosition.
        String url = HttpUrlHelper.getUrl(62) + "/" + orderId + "/consign";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 62, url, null, this);
    }

    @Override
    public void refundApproved(int position, int orderId) {
        curPosition = position;
        showProgressBar();
        curPosition = position;
        // Code 64 picks the URL for refund_approved and routes the reply to the sub-status update.
        String url = HttpUrlHelper.getUrl(64) + "/" + orderId + "/refund_approved";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 64, url, null, this);
    }

    @Override
    public void refundReject(int position, int orderId) {
        curPosition = position;
        showProgressBar();
        curPosition = position;
        String url = HttpUrlHelper.getUrl(65) + "/" + orderId + "/refund_reject";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 65, url, null, this);
    }

    /**
     * The dialog id is ignored; the order comes from curOrderId, stored by the public cancelOrder.
     */
    @Override
    public void promptConfirm(Integer id) {
        cancelOrder(curOrderId);
    }

    /**
     * Dismissing the dialog sends nothing.
     */
    @Override
    public void promptCancel(Integer id) {
    }
}
