/*
 * Shows one month of shop rebate records for a single status, read from the "status" argument, as
 * a paged list with three summary totals above it. A refresh, the first visible load or a month
 * picked in the date dialog sends two GET requests through VolleyHelper: the order list with no
 * page, and the summary for the same month and type. Responses come back to responseSuccess and
 * responseFail by request code. A refresh replaces the adapter's rows, a load-more appends them,
 * and the summary fills the three header texts. pageNo and the last page reported by each list
 * response decide whether load-more stays enabled.
 */
package com.lorrovex.jianhuanxi.act.my.shop.rebate.frg;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.rebate.adapter.ShopRebateAdapter;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpShopOrderLogsEntity;
import com.lorrovex.jianhuanxi.entity.RpShopOrderLogsSummaryEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;

public class ShopRebateFragment extends BasePagerFragment implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * These request codes tell a full reload apart from a next-page fetch when the response
     * arrives.
     */
    private static final int ORDER_LIST_REFRESH = 254;
    private static final int ORDER_LIST_LOADING = 255;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.txv_month)
    TextView txvMonth;
    @BindView(R.id.txv_shop_total_amount)
    TextView txvShopTotalAmount;
    @BindView(R.id.txv_shop_amount)
    TextView txvShopAmount;
    @BindView(R.id.txv_superior_amount)
    TextView txvSuperiorAmount;
    private ShopRebateAdapter listAdapter;
    /**
     * Current page from the last list response; it stays null until one arrives, and onLoadMore
     * then ends without a request.
     */
    private Integer pageNo;
    private int status;
    /**
     * Selected month for both requests, 1-based and not zero-padded, so month_ 3 is sent as
     * "<year>-3".
     */
    private int year_, month_;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_rebate_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments leave status at 0.
            this.status = arguments.getInt("status", 0);
        }
        Calendar calendar = Calendar.getInstance();
        year_ = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to store the month as it is shown.
        month_ = calendar.get(Calendar.MONTH) + 1;
        txvMonth.setText(year_ + "年" + month_ + "月");
        listAdapter = new ShopRebateAdapter(this, status);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerLinearItemDecoration dividerBuilder = new DividerLinearItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.dimen_1dp), ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8));
        dividerBuilder.addDividerHead(true);
        recyclerView.addItemDecoration(dividerBuilder);
        recyclerView.setAdapter(listAdapter);
        // Load-more stays off until a list response reports further pages.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroyView() {
        // Requests registered under this fragment are cancelled before the bound views are
        // cleared, because their responses write to those views.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Loads only when the page is visible; otherwise the first visible hint below sends the
        // same two requests.
        if (getUserVisibleHint()) {
            requestOrderList(null, ORDER_LIST_REFRESH);
            requestRebateSummary();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isFirst) {
        super.setUserVisibleHint(isVisibleToUser, isFirst);
        // Runs only the first time the page becomes visible, so later visits keep the data already
        // loaded.
        if (isVisibleToUser && isFirst) {
            requestOrderList(null, ORDER_LIST_REFRESH);
            requestRebateSummary();
        }
    }

    @Override
    public void responseSuccess(int requestCode, String response) {
        super.responseSuccess(requestCode, response);
        switch (requestCode) {
            case ORDER_LIST_REFRESH:
            case ORDER_LIST_LOADING:
                RpShopOrderLogsEntity logsEntity = GsonHelper.getGsonHelper().fromJson(response, RpShopOrderLogsEntity.class);
                if (logsEntity != null) {
                    RpShopOrderLogsEntity.MetaBean metaBean = logsEntity.getMeta();
                    // The page the server reports becomes pageNo; page 2 of last page 5 keeps
                    // load-more on, and page 5 of 5 turns it off.
                    pageNo = metaBean.getCurrentPage();
                    refreshView.setEnableLoadMore(pageNo < metaBean.getLastPage());
                    // A load-more appends the page; a refresh replaces all rows, and an empty
                    // result shows the no-data state.
                    if (requestCode == ORDER_LIST_LOADING) {
                        refreshView.finishLoadMore();
                        listAdapter.addItemMore(logsEntity.getResult());
                    } else {
                        refreshView.finishRefresh();
                        listAdapter.addItems(logsEntity.getResult());
                    }
                }
                break;
            // 114 is the request code that requestRebateSummary passes.
            case 114:
                RpShopOrderLogsSummaryEntity summaryEntity = GsonHelper.getGsonHelper().fromJson(response, RpShopOrderLogsSummaryEntity.class);
                // The header texts stay unchanged when the summary has no result.
                if (summaryEntity != null && summaryEntity.getResult() != null) {
                    txvShopAmount.setText("商家津贴：" + summaryEntity.getResult().getShopAmount());
                    txvShopTotalAmount.setText("全部津贴：" + summaryEntity.getResult().getShopTotalAmount());
                    txvSuperiorAmount.setText("推荐津贴：" + summaryEntity.getResult().getSuperiorAmount());
                }
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String reString) {
        super.responseFail(requestCode, reString);
        switch (requestCode) {
            case ORDER_LIST_REFRESH:
                refreshView.finishRefresh();
                // A failed refresh empties the list into the error state, while a failed load-more
                // keeps the rows already shown and only shows the message.
                listAdapter.isLoadError();
                break;
            case ORDER_LIST_LOADING:
                refreshView.finishLoadMore();
                ToastUtil.showShort(getContext(), reString);
                break;
        }
    }

    /**
     * Builds the list URL from the page, a fixed page size of 10, status as the type and the
     * selected month, then sends it under requestCode.
     */
    private void requestOrderList(Integer page, int requestCode) {
        String url = HttpUrlHelper.getUrl(115);
        // 添加参数
        url += ("?page=" + page);
        url += ("&per_page=" + 10);
        url += ("&type=" + status);
        url += "&year_and_month=" + year_ + "-" + month_;
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestCode, url, this);
    }

    /**
     * Fetches the three totals for the selected month and status; the response is handled under
     * code 114.
     */
    private void requestRebateSummary(){
        String url = HttpUrlHelper.getUrl(114);
        // 添加参数
        url += "?year_and_month=" + year_ + "-" + month_;
        url += ("&type=" + status);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 114, url, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestOrderList(null, ORDER_LIST_REFRESH);
        requestRebateSummary();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after pageNo; if no page is known yet, it only stops the loading
        // spinner.
        if (pageNo != null) {
            requestOrderList(pageNo + 1, ORDER_LIST_LOADING);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void showDatePickDialog() {
        // The listener stores the chosen month 1-based, shows it, and reloads both list and
        // summary. The dialog opens on day 1 of the current selection, and month_ - 1 is passed
        // because DatePickerDialog takes a 0-based month.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                year_ = year;
                month_ = month + 1;
                txvMonth.setText(year_ + "年" + month_ + "月");
                requestOrderList(null, ORDER_LIST_REFRESH);
                requestRebateSummary();
            }
        }, year_, month_ - 1, 1);
        try {
            // Looks up the platform's spinner ids by name to hide the day field; any lookup or
            // view failure is swallowed and the full picker is shown.
            int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
            int monthSpinnerId = Resources.getSystem().getIdentifier("month", "id", "android");
            datePickerDialog.getDatePicker().findViewById(daySpinnerId).setVisibility(View.GONE);
        } catch (Exception e) {

        }
        // 今天之前的日期可点
        long now = Calendar.getInstance().getTime().getTime();
        datePickerDialog.getDatePicker().setMaxDate(now);
        datePickerDialog.show();
    }

    @OnClick({R.id.txv_month})
    @Override
    public void onClick(View v) {
        // Only the month text reaches this method, through the click listener set in
        // ShopRebateFragment_ViewBinding.
        switch (v.getId()) {
            case R.id.txv_month:
                showDatePickDialog();
                break;
            default:
                break;
        }
    }
}
