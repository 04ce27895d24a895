/*
 * Shows a paged list of orders, filtered by the "status" argument and, when isTemp is set, by an
 * extra mall filter, with pull-to-refresh and load-more. List pages and order actions (cancel,
 * complete, remind) go through Volley with this fragment as callback, and responseSuccess and
 * responseFail dispatch on the request code. Adapter callbacks store the tapped row in curPosition
 * before they start an action or a child screen. The later response or onActivityResult uses that
 * position to remove the row or rewrite its status. The list loads first when the page is visible,
 * and again whenever the user makes it visible.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.app.Activity;
import android.content.Intent;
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
import com.lorrovex.jianhuanxi.act.invoices.InvoicesActivity;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.ShopStocksPrePayFragment;
import com.lorrovex.jianhuanxi.act.order.adapter.OrderListAdapter;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.entity.RpOrderListEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderListFragment extends BasePagerFragment
        implements
        TextPromptDialog.TextPromptDialogListener,
        OrderListAdapter.OrderListAdapterListener,
        OnLoadMoreListener,
        OnRefreshListener {

    /**
     * The two list request codes let the response handlers tell a refresh apart from a load-more.
     */
    private static final int ORDER_LIST_REFRESH = 254;
    private static final int ORDER_LIST_LOADING = 255;
    private static final int REQUEST_FOR_RESULT_PREPAY = 233;   // 请求码-预付款
    private static final int REQUEST_FOR_RESULT_EVALUATE = 234; // 请求码-订单评价
    private static final int REQUEST_FOR_RESULT_REFUND = 235;   // 请求码-订单退货
    private static final int REQUEST_FOR_RESULT_INVOICES = 236; // 请求码-订单发票
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    private OrderListAdapter listAdapter;

    /**
     * The value -123 is the default when the argument is absent and means "no status filter". It
     * also decides whether a finished action removes the row or only rewrites its status.
     */
    private int status; // 筛选的订单状态
    /**
     * This flag is passed to the adapter and the prepay screen, and it adds the mall filter to
     * list URLs.
     */
    private boolean isTemp;
    /**
     * This stays null until the first list response arrives. onLoadMore uses null to stop the
     * spinner without sending a request.
     */
    private Integer pageNo;
    /**
     * This holds the row of the latest action. Only one is tracked, so starting a second action
     * before the first returns replaces it.
     */
    private int curPosition;
    /**
     * This holds the order id between the cancel tap and the dialog confirmation.
     */
    private int curOrderId;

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
            status = bundle.getInt("status", -123);
            isTemp = bundle.getBoolean("isTemp");
        }
        // The adapter is created after isTemp is read, so it gets the argument value and not the
        // default false.
        listAdapter = new OrderListAdapter(this, this, isTemp);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        int space = getResources().getDimensionPixelOffset(R.dimen.dimen_8dp);
        DividerLinearItemDecoration itemDecoration = new DividerLinearItemDecoration(space, 0);
        itemDecoration.addDividerHead(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(listAdapter);
        // Load-more stays off until a response shows that later pages exist.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroyView() {
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // In a pager, only the page that is visible at first load requests data. The other pages
        // wait for setUserVisibleHint.
        if (getUserVisibleHint()) {
            requestOrderList(null, ORDER_LIST_REFRESH);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean setFromUser) {
        super.setUserVisibleHint(isVisibleToUser, setFromUser);
        if (isVisibleToUser && setFromUser) {
            requestOrderList(null, ORDER_LIST_REFRESH);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, for example when the user backs out of a child
        // screen.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_FOR_RESULT_PREPAY: // 预付款成功
                // In a filtered list the paid order no longer matches the filter, so the row is
                // removed. In the unfiltered list (-123) its status is set to 2 instead.
                if (status != -123) {
                    listAdapter.removeItem(curPosition);
                } else {
                    listAdapter.modifyStatus(curPosition, 2);
                }
                break;
            case REQUEST_FOR_RESULT_EVALUATE: // 订单评价
                listAdapter.modifyStatusRating(curPosition); // 修改状态为“已评价”
                break;
            case REQUEST_FOR_RESULT_REFUND: // 订单退货
                // A refund reloads the list from the start instead of editing one row.
                requestOrderList(null, ORDER_LIST_REFRESH);
                break;
            case REQUEST_FOR_RESULT_INVOICES: // 订单发票
                listAdapter.modifyStatusInvoices(curPosition, 1);   // 将发票状态改为1
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, String result) {
        super.responseSuccess(requestCode, result);
        switch (requestCode) {
            case ORDER_LIST_REFRESH:
            case ORDER_LIST_LOADING:
                // A null parse result skips all list and paging updates.
                RpOrderListEntity orderListEntity = GsonHelper.getGsonHelper().fromJson(result, RpOrderListEntity.class);
                if (orderListEntity == null) break;
                RpOrderListEntity.MetaBean metaBean = orderListEntity.getMeta();
                pageNo = metaBean.getCurrentPage();
                // Load-more is enabled only when pages remain. For example, currentPage 2 with
                // lastPage 5 enables it, and 5 with 5 disables it.
                refreshView.setEnableLoadMore(pageNo < metaBean.getLastPage());
                // Each list code stops its own spinner. Load-more results go to addItemMore, and
                // refresh results go to addItems.
                if (requestCode == ORDER_LIST_LOADING) {
                    refreshView.finishLoadMore();
                    listAdapter.addItemMore(orderListEntity.getResult());
                } else {
                    refreshView.finishRefresh();
                    listAdapter.addItems(orderListEntity.getResult());
                }
                break;
            // Cancel follows the same rule as prepay: the row is removed in a filtered list, and
            // in the unfiltered list its status is set to -1.
            case 31: // 取消订单
                dismissProgressBar();
                if (status != -123) {
                    listAdapter.removeItem(curPosition);
                } else {
                    listAdapter.modifyStatus(curPosition, -1);
                }
                break;
            case 32:    // 确认完成
                dismissProgressBar();
                // Completion follows the same rule, with status 4 for the unfiltered list.
                if (status != -123) {
                    listAdapter.removeItem(curPosition);
                } else {
                    listAdapter.modifyStatus(curPosition, 4);
                }
                break;
            case 94:    // 提醒发货
                dismissProgressBar();
                // Reminding about delivery changes no row. The server's message is shown as a
                // toast.
                BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(result, BaseEntity.class);
                ToastUtil.showShort(getContext(), baseEntity.getMessage());
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String result) {
        super.responseFail(requestCode, result);
        switch (requestCode) {
            case ORDER_LIST_REFRESH:
                // A failed refresh tells the adapter through isLoadError, while a failed load-more
                // only shows the result text.
                refreshView.finishRefresh();
                listAdapter.isLoadError();
                break;
            case ORDER_LIST_LOADING:
                refreshView.finishLoadMore();
                ToastUtil.showShort(getContext(), result);
                break;
            case 31: // 取消订单
            case 32:    // 确认订单
            case 94:    // 提醒发货
                // The action codes only need the progress bar hidden, because no row was changed
                // before the response.
                dismissProgressBar();
                break;
        }
    }


    /**
     * 请求订单列表
     *
     * @param currentPage 请求页数
     * @param RequestCode 刷新或加载更多
     */
    private void requestOrderList(Integer currentPage, int RequestCode) {
        // For example, page 3, status 2 and isTemp give getUrl(27) +
        // "?page=3&per_page=10&equal[status]=2&equal[mall_id]=3".
        String url = HttpUrlHelper.getUrl(27) + "?page=" + currentPage + "&per_page=10";
        if (this.status != -123) {
            url += "&equal[status]=" + this.status;
        }
        if (isTemp) url += "&equal[mall_id]=3";
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, RequestCode, url, this);
    }

    // -----------------刷新及加载更多------------------
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestOrderList(null, ORDER_LIST_REFRESH);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any list response pageNo is null, so the spinner is just stopped. Otherwise the
        // next page after the current one is requested.
        if (pageNo != null) {
            requestOrderList(pageNo + 1, ORDER_LIST_LOADING);
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void cancelOrder(int position, int orderId) {
        // Cancelling only records the row and id and shows a confirmation dialog. The request is
        // sent later from promptConfirm.
        curPosition = position;
        curOrderId = orderId;
        Bundle bundle = new Bundle();
        bundle.putString("title", "取消订单");
        bundle.putString("msg", "已取消的内容不可恢复~");
        TextPromptDialog.showTextPromptFragment(getContext(), getFragmentManager(), bundle, this, isResumed());
    }

    // 提醒发货
    @Override
    public void remindExpress(int position, int orderId) {
        // curPosition is not set here because the reply only produces a toast.
        showProgressBar();
        String url = HttpUrlHelper.getUrl(94) + "/" + orderId + "/remind_express";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 94, url, null, this);
    }

    /**
     * @param orderId 订单id
     */
    private void cancelOrder(int orderId) {
        showProgressBar();
        String url = HttpUrlHelper.getUrl(31) + "/" + orderId + "/cancel";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 31, url, null, this);
    }

    @Override
    public void confirmComplete(int position, int orderId) {
        // Completion is sent at once with no dialog, and only the row position is kept for the
        // response.
        showProgressBar();
        curPosition = position;
        String url = HttpUrlHelper.getUrl(32) + "/" + orderId + "/complete";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 32, url, null, this);
    }

    @Override
    public void orderPrepay(int position, int orderId, double totalPrice) { // 预付款
        curPosition = position;
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("orderId", orderId);
        bundle.putDouble("totalPrice", totalPrice);
        bundle.putBoolean("isTemp", isTemp);
        // The prepay screen runs in OtherActivity, and a RESULT_OK return comes back under
        // REQUEST_FOR_RESULT_PREPAY.
        onSwitchActivityToOtherFragmentForResult(OtherActivity.class, REQUEST_FOR_RESULT_PREPAY, ShopStocksPrePayFragment.class.getName(),
                bundle);
    }

    @Override
    public void orderEvaluate(int position, String shopName, int orderId) { // 订单评价
        curPosition = position;
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putString("shopName", shopName);
        // The keys "orderId" and "shopName" match what OrderEvaluateFragment reads from its
        // arguments.
        onSwitchActivityToOtherFragmentForResult(OtherActivity.class, REQUEST_FOR_RESULT_EVALUATE, OrderEvaluateFragment.class.getName(),
                bundle);
    }

    @Override
    public void orderRefund(int position, int orderId, String exchangeOrdersStr) {
        curPosition = position;
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putString("exchangeOrdersStr", exchangeOrdersStr);
        onSwitchActivityToOtherFragmentForResult(OtherActivity.class, REQUEST_FOR_RESULT_REFUND, OrderRefundFragment.class.getName(),
                bundle);
    }

    @Override
    public void orderInvoices(int position, int order_id, String totalPrice) {
        curPosition = position;
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", order_id);
        bundle.putInt("from", 0);
        bundle.putString("amount", totalPrice);
        onSwitchActivityForResult(InvoicesActivity.class, REQUEST_FOR_RESULT_INVOICES, bundle);
    }

    @Override
    public void promptConfirm(Integer dataCode) {   // 取消订单-对话框
        // This uses the id stored by cancelOrder(position, orderId), because the dialog callback
        // carries no order id.
        cancelOrder(curOrderId);
    }

    @Override
    public void promptCancel(Integer dataCode) {

    }
}
