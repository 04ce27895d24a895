/*
 * Shows one month of rebate records in a paged, pull-to-refresh list, with a total above the list.
 * The arguments read in onActivityCreated (status, isXxz, isTemp, id) choose the endpoint and
 * filters for both requests, and year_ and month_ limit both to one month: the current month at
 * first, then whatever the date picker sets. Every refresh trigger sends a first-page list request
 * and the summary request together. Results come back through responseSuccess and responseFail,
 * keyed by request code, where pageNo is stored so that onLoadMore can ask for the next page.
 */
package com.lorrovex.jianhuanxi.act.my.rebate.frg;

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
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.rebate.adapter.RebateListAdapter;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpRebateListEntity;
import com.lorrovex.jianhuanxi.entity.RpRebatesSummaryEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;

/**
 * 返利列表
 */
public class RebateListFragment extends BasePagerFragment implements View.OnClickListener, OnLoadMoreListener,
        OnRefreshListener
{
    /**
     * Request codes that tell a first-page load from a next-page load when the shared response
     * callbacks fire; the summary uses 110, which differs from both (254 and 255).
     */
    private final static int ORDER_LIST_REFRESH = 0xfe;
    private final static int ORDER_LIST_LOADING = 0xff;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.txv_month)
    TextView txvMonth;
    @BindView(R.id.txv_total_count)
    TextView txvTotalCount;
    Unbinder unbinder;
    // 当前页码
    private Integer pageNo;
    // 返利状态：0 待返利，1 已返利，其他 全部
    private int status;
    private RebateListAdapter listAdapter;
    private int curPosition;
    /**
     * isXxz and isTemp switch both requests to other endpoints, with isTemp winning when both are
     * set; isXxz also adds id as a filter.
     */
    private boolean isXxz;
    private boolean isTemp;
    /**
     * Used only in isXxz mode, as the user_merchandise_id filter.
     */
    private int id;
    private int mid;
    // 查询时间 年
    private int year_;
    // 查询时间 月
    private int month_;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_rebate_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // status defaults to 0 (pending) when absent, and missing booleans read as false.
            status = bundle.getInt("status", 0);
            isXxz = bundle.getBoolean("isXxz");
            isTemp = bundle.getBoolean("isTemp");
            id = bundle.getInt("id", 0);
            mid = bundle.getInt("mid", 0);
        }

        Calendar calendar = Calendar.getInstance();
        year_ = calendar.get(Calendar.YEAR);
        // 月份从0开始，所以需要+1
        month_ = calendar.get(Calendar.MONTH) + 1;
        // The label shows the year, then the month without zero padding, the same form used in the
        // year_and_month query value.
        txvMonth.setText(year_ + "年" + month_ + "月");

        // The adapter receives the same status and mode flags that the requests use.
        listAdapter = new RebateListAdapter(this, status, isXxz, isTemp);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerLinearItemDecoration itemDecoration = new DividerLinearItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.dimen_1dp), 0);
        itemDecoration.addDividerHead(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(listAdapter);
        // Pull-down and load-more gestures call back into onRefresh and onLoadMore below.
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroyView()
    {
        // Requests started by this fragment are cancelled before unbind sets the bound views to
        // null.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad()
    {
        super.onFirstLoad();
        // Requests go out only while the page is visible to the user.
        if (getUserVisibleHint())
        {
            requestRebateList(null, ORDER_LIST_REFRESH);
            requestRebateSummary();
        }
    }

    @Override
    public void onNoFirstLoad()
    {
        super.onNoFirstLoad();
        if (getUserVisibleHint())
        {
            requestRebateList(null, ORDER_LIST_REFRESH);
            requestRebateSummary();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isLoaded)
    {
        super.setUserVisibleHint(isVisibleToUser, isLoaded);
        // Becoming visible after a load has already happened reloads page one and the total.
        if (isVisibleToUser && isLoaded)
        {
            requestRebateList(null, ORDER_LIST_REFRESH);
            requestRebateSummary();
        }
    }

    @Override
    public void responseSuccess(int requestCode, String response)
    {
        super.responseSuccess(requestCode, response);
        switch (requestCode)
        {
            case ORDER_LIST_REFRESH:
            case ORDER_LIST_LOADING:
                // Both list codes share this parsing; only the adapter call and the spinner that
                // is closed differ.
                RpRebateListEntity entity = GsonHelper.getGsonHelper().fromJson(response, RpRebateListEntity.class);
                if (entity != null)
                {
                    RpRebateListEntity.MetaBean meta = entity.getMeta();
                    // pageNo comes from the server meta, not from the page that was asked for, and
                    // load-more stays on only while it is below lastPage: currentPage 2 with
                    // lastPage 3 enables it, 3 with 3 disables it.
                    pageNo = meta.getCurrentPage();
                    refreshView.setEnableLoadMore(pageNo < meta.getLastPage());
                    // A next-page response goes to addItemMore and a first-page response goes to
                    // addItems, each closing its own spinner.
                    if (requestCode == ORDER_LIST_LOADING)
                    {
                        refreshView.finishLoadMore();
                        listAdapter.addItemMore(entity.getResult());
                    } else
                    {
                        refreshView.finishRefresh();
                        listAdapter.addItems(entity.getResult());
                    }
                }
                break;
            // Summary response, matching the code passed in requestRebateSummary; only the total
            // quantity is shown.
            case 110:
                RpRebatesSummaryEntity summaryEntity = GsonHelper.getGsonHelper().fromJson(response,
                        RpRebatesSummaryEntity.class);
                if (summaryEntity != null && summaryEntity.getResult() != null)
                {
                    txvTotalCount.setText("总计：" + summaryEntity.getResult().getTotalQuantity());
                }
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String message)
    {
        super.responseFail(requestCode, message);
        switch (requestCode)
        {
            // A failed first page ends the refresh and puts the adapter in its load-error state; a
            // failed next page ends loading and shows the message in a toast, keeping the rows
            // already shown.
            case ORDER_LIST_REFRESH:
                refreshView.finishRefresh();
                listAdapter.isLoadError();
                break;
            case ORDER_LIST_LOADING:
                refreshView.finishLoadMore();
                ToastUtil.showShort(getContext(), message);
                break;
        }
    }

    /**
     * 查询列表
     */
    private void requestRebateList(Integer page, int what)
    {
        // Endpoint choice: isTemp is checked last, so it overrides isXxz when both are set.
        String url = HttpUrlHelper.getUrl(96);
        if (isXxz)
        {
            url = HttpUrlHelper.getUrl(103);
        }
        if (isTemp)
        {
            url = HttpUrlHelper.getUrl(117);
        }
        // A null page is joined as the text null; each page asks for 10 rows.
        url = url + "?page=" + page + "&per_page=" + 10;
        // status maps to the type filter: 0 sends 1, 1 sends 2 (or -1 in isTemp mode), and any
        // other value sends -1. For example, status 1 with isTemp true gives equal[type]=-1.
        if (status == 0)
        {// 待返利
            url = url + "&equal[type]=" + 1;
        } else if (status == 1)
        {// 已返利
            url = url + "&equal[type]=" + (isTemp ? -1 : 2);
        } else
        {// 全部
            url = url + "&equal[type]=" + (-1);
        }
        if (isXxz)
        {
            url = url + "&equal[user_merchandise_id]=" + id;
        }
        // 年月查询限制
        url += "&year_and_month=" + year_ + "-" + month_;

        // what is passed on as the request code, and responseSuccess uses it to decide between
        // appending and replacing rows.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, what, url, this);
    }

    /**
     * 返利汇总
     */
    private void requestRebateSummary()
    {
        // Same endpoint override and filters as the list, without paging; request code 110 is the
        // one responseSuccess matches.
        String url = HttpUrlHelper.getUrl(110);
        if (isXxz)
        {
            url = HttpUrlHelper.getUrl(111);
        }
        if (isTemp)
        {
            url = HttpUrlHelper.getUrl(119);
        }
        // 年月查询限制
        url += "?year_and_month=" + year_ + "-" + month_;
        if (status == 0)
        {// 待返利
            url = url + "&equal[type]=" + 1;
        } else if (status == 1)
        {// 已返利
            url = url + "&equal[type]=" + (isTemp ? -1 : 2);
        } else
        {// 全部
            url = url + "&equal[type]=" + (-1);
        }
        if (isXxz)
        {
            url = url + "&equal[user_merchandise_id]=" + id;
        }

        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 110, url, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        requestRebateList(null, ORDER_LIST_REFRESH);
        requestRebateSummary();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        // Before any list response pageNo is still null, so the gesture is just closed; otherwise
        // the request asks for the page after the one the server last reported.
        if (pageNo != null)
            requestRebateList(pageNo + 1, ORDER_LIST_LOADING);
        else
            refreshLayout.finishLoadMore();
    }

    private void showDatePickDialog()
    {
        // Opens on the current year_ and month_, with the month turned back to 0-based, and day 1,
        // since only the month is used.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
                    {
                        // DatePicker months are 0-based, so month 4 becomes month_ 5; changing the
                        // month reloads page one and the total.
                        year_ = year;
                        month_ = month + 1;
                        txvMonth.setText(year_ + "年" + month_ + "月");
                        requestRebateList(null, ORDER_LIST_REFRESH);
                        requestRebateSummary();
                    }
                }, year_, month_ - 1, 1);

        // 隐藏日选择，只保留年月
        try
        {
            // The day spinner is found by its platform resource id. If that id or view is missing,
            // the lookup throws, the exception is swallowed, and the dialog still shows with the
            // day visible.
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            Resources.getSystem().getIdentifier("month", "id", "android");
            datePickerDialog.getDatePicker().findViewById(dayId).setVisibility(View.GONE);
        } catch (Exception ex)
        {
        }

        // Limits the picker to the current moment, so future months cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
        datePickerDialog.show();
    }

    /**
     * Bound through ButterKnife; the month label is the only id handled.
     */
    @OnClick({R.id.txv_month})
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.txv_month:
                showDatePickDialog();
                break;

        }
    }
}
