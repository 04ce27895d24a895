/*
 * Shows a paged list of inferiors whose nickname matches a keyword, with pull-to-refresh and
 * load-more driven by Volley requests. The keyword and from come from the arguments, and from == 1
 * switches the request to another HttpUrlHelper endpoint. Each request carries REFRESH_DATA or
 * LOAD_MORE_DATA as its code. That code comes back in the response callbacks and decides whether
 * items are replaced or appended and which animation is finished. Tapping the search box opens
 * SearchFragment in research mode inside OtherActivity; the chosen keyword comes back through
 * onActivityResult and starts a new refresh.
 */
package com.lorrovex.jianhuanxi.act.search.frg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.integral.adapter.InferiorsListAdapter;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpInferiorsEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 下级搜索
 */

public class SearchInferiorsFragment extends BaseFragment implements View.OnClickListener
        , OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Must match the request code checked in onActivityResult.
     */
    private final int RESEARCH_REQUEST_CODE = 3002;
    /**
     * Request codes; every response callback switches on them, so each request must pass one of
     * these two values.
     */
    private static final int REFRESH_DATA = 234;
    private static final int LOAD_MORE_DATA = 235;

    @BindView(R.id.edt_auto_search)
    TextView edtAutoSearch;
    @BindView(R.id.lil_search)
    LinearLayout lilSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private String keyword;
    private int from;

    private InferiorsListAdapter listAdapter;
    /**
     * Current page from the last successful response; it is null until one arrives, and then
     * onLoadMore ends at once.
     */
    private Integer pageNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_inferiors,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(),false);
        StatusBarUtil.setPaddingSmart(getContext(),lilSearch);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response reports pages beyond the current one.
        refreshLayout.setEnableLoadMore(false);
        listAdapter = new InferiorsListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerLinearItemDecoration(
                2
                , ObsoleteReplaceUntil.getColor(getContext(),R.color.color_f8f8f8)));
        recyclerView.setAdapter(listAdapter);

        // The arguments are read after the views are bound, so the keyword can be shown in the
        // search box.
        Bundle bundle = getArguments();
        if(bundle != null) {
            keyword = bundle.getString("keyword");
            from = bundle.getInt("from",0);
            edtAutoSearch.setText(keyword);
        }
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The first load is a refresh with no page number.
        requestInferiorsList(null,REFRESH_DATA);
    }

    /**
     * Builds url?page=<page>&per_page=10&like[nickname]=<keyword> and sends it tagged with type;
     * Uri.encode percent-encodes the keyword, so spaces or & in it cannot break the query.
     */
    private void requestInferiorsList(Integer page,int type) {
        String url = HttpUrlHelper.getUrl(44);
        if(from == 1) {
            url = HttpUrlHelper.getUrl(80);
        }
        StringBuilder stringBuilder = new StringBuilder(url);
        stringBuilder.append("?");
        stringBuilder.append("page=");
        stringBuilder.append(page);
        stringBuilder.append("&");
        stringBuilder.append("per_page=");
        stringBuilder.append(10);
        stringBuilder.append("&");
        stringBuilder.append("like[nickname]=");
        stringBuilder.append(Uri.encode(keyword));
        // This fragment is both the owner that cancelAll matches and the listener that receives
        // the response.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this,type,stringBuilder.toString(),this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, missing data and an empty keyword all leave the current keyword and
        // list unchanged.
        if(resultCode == Activity.RESULT_OK && data != null) {
            if(requestCode == RESEARCH_REQUEST_CODE) {
                String keyword = data.getStringExtra("keyword");
                if(!TextUtils.isEmpty(keyword)) {
                    this.keyword = keyword;
                    edtAutoSearch.setText(keyword);
                    // autoRefresh plays the refresh animation and calls onRefresh, which requests
                    // the list for the new keyword from the first page.
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before unbind nulls refreshLayout, which every response
        // callback uses.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseFail(int requestCode, String result) {
        // A failure only ends the animation that matches the request; the list is kept.
        super.responseFail(requestCode, result);
        switch (requestCode) {
            case REFRESH_DATA:
                refreshLayout.finishRefresh();
                break;
            case LOAD_MORE_DATA:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, String result) {
        super.responseSuccess(requestCode, result);
        switch (requestCode) {
            case REFRESH_DATA:
            case LOAD_MORE_DATA:
                RpInferiorsEntity gson = GsonHelper.getGsonHelper().fromJson(result,RpInferiorsEntity.class);
                if(gson != null) {
                    RpInferiorsEntity.MetaBean metaBean = gson.getMeta();
                    pageNo = metaBean.getCurrentPage();
                    // Example: a current page of 2 and a last page of 5 enable load-more, and the
                    // next load requests page 3; on page 5 load-more turns off.
                    boolean loadMoreState = pageNo < metaBean.getLastPage();
                    refreshLayout.setEnableLoadMore(loadMoreState);
                    if(requestCode == LOAD_MORE_DATA) {
                        refreshLayout.finishLoadMore();
                        listAdapter.addItemMore(gson.getResult());
                    } else {
                        refreshLayout.finishRefresh();
                        listAdapter.addItems(gson.getResult());
                    }
                }
                break;
        }
    }

    @Override
    public void responseError(Object tag, VolleyError volleyError) {
        super.responseError(tag, volleyError);
        // The tag is the type given in requestInferiorsList, unboxed here to pick the animation to
        // end.
        switch ((int) tag) {
            case REFRESH_DATA:
                refreshLayout.finishRefresh();
                break;
            case LOAD_MORE_DATA:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @OnClick({R.id.imv_back, R.id.edt_auto_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                onFallBack();
                break;
            // Opens the search screen to pick a new keyword. Type 2 scopes its history to inferior
            // searches, and research makes it return the keyword instead of opening a result
            // fragment.
            case R.id.edt_auto_search:
                Bundle bundle = new Bundle();
                bundle.putBoolean("research",true);
                bundle.putInt("curRecordType",2);
                onSwitchActivityToOtherFragmentForResult(OtherActivity.class
                        ,RESEARCH_REQUEST_CODE,SearchFragment.class.getName(),bundle);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestInferiorsList(null,REFRESH_DATA);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no known page, the load-more animation is simply ended and nothing is requested.
        if(pageNo != null) {
            requestInferiorsList(pageNo + 1,LOAD_MORE_DATA);
        } else {
            refreshLayout.finishLoadMore();
        }
    }


}
