/*
 * Shows one month of points records in a paged, pull-to-refresh list, together with a total for
 * that month, filtered by a status taken from the fragment arguments. The selected year and month
 * are kept in year_ and month_. Both the list request and the summary request read them, so every
 * trigger (first load, becoming visible, pull-to-refresh, picking a month) sends the two requests
 * as a pair. Responses come back through responseSuccess and responseFail, keyed by request code.
 * The two list codes fill or extend the adapter and drive the refresh layout's state, and code 109
 * updates the total. Load-more continues from pageNo, the page last returned by the server.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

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
import com.lorrovex.jianhuanxi.act.integral.adapter.IntegralListAdapter;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpIntegralListEntity;
import com.lorrovex.jianhuanxi.entity.RpIntegralSummaryEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;

public class IntegralListFragment extends BasePagerFragment
        implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Request codes for the list call: responses with the refresh code go to addItems, and
     * responses with the loading code go to addItemMore.
     */
    private static final int ORDER_LIST_REFRESH = 254;
    private static final int ORDER_LIST_LOADING = 255;

    @BindView(R.id.recycler_view)
    RecyclerView  recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.txv_month)
    TextView      txvMonth;
    @BindView(R.id.txv_total_count)
    TextView      txvTotalCount;

    /**
     * Null until a list response arrives; while it is null, onLoadMore closes the footer without
     * sending a request.
     */
    private Integer pageNo;
    Unbinder unbinder;
    private IntegralListAdapter listAdapter;

    /**
     * 0, 1 and 2 select the positive, refund and negative filter in both requests; any other value
     * sends no filter.
     */
    private int status;
    /**
     * The month is kept 1-based (1 to 12), which is the form used in the query and in the label.
     */
    private int year_;
    private int month_;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (null != bundle) {
            status = bundle.getInt("status", 0);
        }

        Calendar calendar = Calendar.getInstance();
        year_             = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the increment turns 2 into 3 for the third month.
        month_ = calendar.get(Calendar.MONTH);
        month_++;

        txvMonth.setText(year_ + "年" + month_ + "月");

        listAdapter = new IntegralListAdapter(this, status);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerLinearItemDecoration itemDecoration = new DividerLinearItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.dimen_1dp),
                ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8)
        );
        itemDecoration.addDividerHead(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(listAdapter);

        // Load-more stays off until a list response reports pages beyond the current one.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroyView() {
        // Cancelling before unbind matters because the response handlers write to the bound views,
        // and unbind sets those fields to null.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Requests are sent only while the fragment is visible to the user.
        if (getUserVisibleHint()) {
            requestOrderList(null, ORDER_LIST_REFRESH);
            requestIntegralSummary();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isViewInit) {
        super.setUserVisibleHint(isVisibleToUser, isViewInit);
        // Reloads each time the page becomes visible after its view exists, so the list and the
        // total are fetched again on every return to it.
        if (isVisibleToUser && isViewInit) {
            requestOrderList(null, ORDER_LIST_REFRESH);
            requestIntegralSummary();
        }
    }

    @Override
    public void responseSuccess(int requestCode, String requestResult) {
        super.responseSuccess(requestCode, requestResult);
        switch (requestCode) {
            case ORDER_LIST_REFRESH:
            case ORDER_LIST_LOADING:
                RpIntegralListEntity integralListEntity = GsonHelper.getGsonHelper().fromJson(requestResult, RpIntegralListEntity.class);
                if (null != integralListEntity) {
                    RpIntegralListEntity.MetaBean meta = integralListEntity.getMeta();
                    // Example: currentPage 2 with lastPage 5 enables load-more; 5 with 5 disables
                    // it, so no further page is requested.
                    pageNo = meta.getCurrentPage();
                    refreshView.setEnableLoadMore(pageNo < meta.getLastPage());

                    // Each branch also ends the spinner that matches its request, load-more or
                    // refresh, before handing the rows to the adapter.
                    if (requestCode == ORDER_LIST_LOADING) {
                        refreshView.finishLoadMore();
                        listAdapter.addItemMore(integralListEntity.getResult());
                    } else {
                        refreshView.finishRefresh();
                        listAdapter.addItems(integralListEntity.getResult());
                    }
                }
                break;
            // 109 is both this request code and the URL key used in requestIntegralSummary.
            case 109:
                RpIntegralSummaryEntity entity = GsonHelper.getGsonHelper().fromJson(requestResult, RpIntegralSummaryEntity.class);
                // A body that parses to null, or has no result, leaves the previous total on
                // screen.
                if(null != entity && null != entity.getResult()){
                    txvTotalCount.setText("总计：" + entity.getResult().getTotalQuantity());
                }
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String reason) {
        super.responseFail(requestCode, reason);
        switch (requestCode) {
            case ORDER_LIST_REFRESH:
                // A failed refresh stops the spinner and puts the adapter into its error state; a
                // failed page load only stops the footer and shows the reason. A failed summary
                // request has no case here, so the old total stays.
                refreshView.finishRefresh();
                listAdapter.isLoadError();
                break;
            case ORDER_LIST_LOADING:
                refreshView.finishLoadMore();
                ToastUtil.showShort(getContext(), reason);
                break;
        }
    }

    private void requestOrderList(Integer page, int requestCode) {
        // Ten records per page. The filter and the month are appended so paging stays within the
        // chosen status and month; for example, status 1 in the third month adds
        // &refund=true&year_and_month=<year>-3, with no zero padding.
        String url = HttpUrlHelper.getUrl(42) + "?page=" + page + "&per_page=" + 10;
        if (status == 0) {
            url += "&positive=true";
        } else if (status == 1) {
            url += "&refund=true";
        } else if (status == 2) {
            url += "&negative=true";
        }
        url += "&year_and_month=" + year_ + "-" + month_;

        VolleyHelper.getVolleyHelper(getContext())
                .getJsonObjectRequest(this, requestCode, url, this);
    }

    // 获取积分汇总
    private void requestIntegralSummary() {
        // Sends the same month and filter as the list request, so the total matches the rows that
        // are shown.
        String url = HttpUrlHelper.getUrl(109);
        url += "?year_and_month=" + year_ + "-" + month_;
        if (status == 0) {
            url += "&positive=true";
        } else if (status == 1) {
            url += "&refund=true";
        } else if (status == 2) {
            url += "&negative=true";
        }
        VolleyHelper.getVolleyHelper(getContext())
                .getJsonObjectRequest(this, 109, url, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestOrderList(null, ORDER_LIST_REFRESH);
        requestIntegralSummary();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the last one received.
        if (null != pageNo) {
            requestOrderList(pageNo + 1, ORDER_LIST_LOADING);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void showDatePickDialog() {
        DatePickerDialog dialog = new DatePickerDialog(
                getContext(),
                3,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        year_  = year;
                        // The picker reports a zero-based month, so it is stored plus one; the
                        // reverse conversion is done when the dialog opens, below.
                        month_ = month + 1;
                        txvMonth.setText(year_ + "年" + month_ + "月");
                        // Choosing a month reloads both the list and the total for that month.
                        requestOrderList(null, ORDER_LIST_REFRESH);
                        requestIntegralSummary();
                    }
                },
                year_,
                month_ - 1,
                1);
        // 隐藏日期选择，只保留年月
        try {
            // Hides the day spinner by its system id so that only year and month can be chosen;
            // any failure is swallowed, and the dialog then shows with the day field as well.
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            Resources.getSystem().getIdentifier("month", "id", "android");
            dialog.getDatePicker().findViewById(dayId).setVisibility(View.GONE);
        } catch (Exception e) {
        }

        DatePicker datePicker     = dialog.getDatePicker();
        Date       date           = Calendar.getInstance().getTime();
        long       currentTimeMin = date.getTime();
        // Caps the picker at the current moment, so months after the present one cannot be chosen.
        datePicker.setMaxDate(currentTimeMin);
        dialog.show();
    }

    @Override
    @OnClick(R.id.txv_month)
    public void onClick(View v) {
        // Clicks arrive through the listener the binding sets on txv_month, and only that id opens
        // the picker.
        int id = v.getId();
        if (id == R.id.txv_month) {
            showDatePickDialog();
        }
    }
}
