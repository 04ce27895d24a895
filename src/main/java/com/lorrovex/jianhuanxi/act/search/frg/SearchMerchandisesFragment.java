/*
 * Shows a paged list of merchandise that matches a search keyword, loaded through VolleyHelper
 * into a RecyclerView inside a SmartRefreshLayout. The keyword comes from the fragment arguments.
 * A tap on the search box opens SearchFragment in OtherActivity, and a non-empty keyword sent back
 * replaces the current one and starts a refresh. Each request is tagged REFRESH_DATA or
 * LOAD_MORE_DATA, and the response callbacks switch on that tag to replace or append items and to
 * stop the matching spinner. pageNo holds the page the server last reported and decides both the
 * next page requested and whether load-more stays enabled.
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
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.search.adapter.SearchMerchandisesAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpMerchandisesEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.lorrovex.jianhuanxi.manager.ConfigManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SearchMerchandisesFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener,
        OnRefreshLoadMoreListener {

    @BindView(R.id.edt_auto_search)
    TextView edtAutoSearch;
    @BindView(R.id.lil_search)
    LinearLayout lilSearch;
    /**
     * Set from the "keyword" argument or from a search result, and URI-encoded into every request.
     */
    private String keyword; // 关键词
    @BindView(R.id.recycler_view_merchandises)
    RecyclerView recyclerViewMerchandises;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private SearchMerchandisesAdapter searchMerchandisesAdapter;

    /**
     * These values are the request tags: requestMerchandisesList passes one as requestType, and
     * the callbacks receive it back as requestCode or tag, which tells a first-page reload apart
     * from an appended page.
     */
    private static final int REFRESH_DATA = 234; // 刷新数据
    private static final int LOAD_MORE_DATA = 235; // 获取更多数据
    /**
     * Copied from the server's current_page, not counted locally; it stays null until the first
     * successful response, and onLoadMore will not page while it is null.
     */
    private Integer pageNo;

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    public SearchMerchandisesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_merchandises, container, false);
        // Fills the @BindView fields and hooks the clicks; every later lifecycle method relies on
        // these fields being set.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), false);
        // Pads the search bar so it sits below the status bar.
        StatusBarUtil.setPaddingSmart(getContext(), lilSearch);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response shows that a later page exists.
        refreshLayout.setEnableLoadMore(false);
        searchMerchandisesAdapter = new SearchMerchandisesAdapter(this);
        recyclerViewMerchandises.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewMerchandises.addItemDecoration(new DividerLinearItemDecoration(
                2, ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerViewMerchandises.setAdapter(searchMerchandisesAdapter);
        // Read after the adapter and listeners are ready, so onFirstLoad searches with this
        // keyword; without arguments the keyword stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
            edtAutoSearch.setText(keyword);
        }
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The first load sends no page number and uses the REFRESH_DATA tag, so the reply replaces
        // the list.
        requestMerchandisesList(null, REFRESH_DATA);
    }

    /**
    *  根据关键词搜索商品
    * */
    public void requestMerchandisesList(Integer pagerNo, int requestType) {
        // 分页 keyword(关键词) longitude(经度) latitude(纬度)
        String url = HttpUrlHelper.getUrl(11) + "?page=" + pagerNo + "&per_page=10&keyword=" + Uri.encode(keyword)
                + "&longitude=" + ConfigManager.getConfigManager().getCurrentLng()
                + "&latitude=" + ConfigManager.getConfigManager().getCurrentLat();
        // The URL above asks for 10 items per page with the encoded keyword and the coordinates
        // from ConfigManager; a shop id above zero also narrows the results, so for example shop
        // id 7 appends "&equal[shop_id]=7".
        if (UserHelper.getShopId(getContext()) > 0) {
            url = url + "&equal[shop_id]=" + UserHelper.getShopId(getContext());
        }
        // The fragment is passed as the callback receiver, and requestType comes back in
        // responseSuccess, responseFail or responseError.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestType, url, this);
    }

    @Override
    @OnClick({R.id.edt_auto_search, R.id.imv_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            onFallBack();
        } else if (id == R.id.edt_auto_search) { // 搜索时关键词显示
            Bundle bundle = new Bundle();
            // The "research" flag and curRecordType 0 (merchandise) set up SearchFragment to
            // return a new keyword, which arrives in onActivityResult under RESEARCH_REQUEST_CODE.
            bundle.putBoolean("research", true);
            // 搜索关键词依据类型  0 时为搜商品 1 为 搜索店铺
            bundle.putInt("curRecordType", 0);
            onSwitchActivityToOtherFragmentForResult(OtherActivity.class,
                    RESEARCH_REQUEST_CODE, SearchFragment.class.getName(), bundle);
        }
    }

    /**
     * Matched in onActivityResult to pick out the result of the search screen opened in onClick.
     */
    private final int RESEARCH_REQUEST_CODE = 3002;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == RESEARCH_REQUEST_CODE) {
            String newKeyword = data.getStringExtra("keyword");
            // A missing or empty keyword leaves the current search and list as they are.
            if (!TextUtils.isEmpty(newKeyword)) {
                keyword = newKeyword;
                edtAutoSearch.setText(newKeyword);
                // autoRefresh goes through the registered onRefresh, which reloads from the first
                // page with the new keyword.
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before unbind clears refreshLayout, which every response
        // callback uses.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseFail(int requestCode, String result) {
        super.responseFail(requestCode, result);
        // Only the spinner that matches the tag is stopped; the list keeps its current items.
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
        RpMerchandisesEntity rpEntity;
        switch (requestCode) {
            case REFRESH_DATA:
            case LOAD_MORE_DATA:
                rpEntity = GsonHelper.getGsonHelper().fromJson(result, RpMerchandisesEntity.class);
                if (rpEntity != null) {
                    RpMerchandisesEntity.MetaBean metaBean = rpEntity.getMeta();
                    // Example: current_page 2 with last_page 5 keeps load-more on and the next
                    // load asks for page 3; current_page 5 turns load-more off.
                    pageNo = metaBean.getCurrent_page();
                    // 判断当前是否已到最后一条数据
                    refreshLayout.setEnableLoadMore(pageNo < metaBean.getLast_page());
                    // A loaded page is appended to the list, while a refresh replaces the list
                    // with the new first page.
                    if (requestCode == LOAD_MORE_DATA) {
                        searchMerchandisesAdapter.addItemsMore(rpEntity.getResult());
                        refreshLayout.finishLoadMore();
                    } else {
                        searchMerchandisesAdapter.addItems(rpEntity.getResult());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void responseError(Object tag, VolleyError error) {
        super.responseError(tag, error);
        // The tag is cast to int, so it has to be one of the request types set in
        // requestMerchandisesList.
        switch ((int) tag) {
            case REFRESH_DATA:
                refreshLayout.finishRefresh();
                break;
            case LOAD_MORE_DATA:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down restarts from the first page, and responseSuccess then resets pageNo from
        // the reply.
        requestMerchandisesList(null, REFRESH_DATA);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any page has arrived there is nothing to continue from, so the spinner is simply
        // closed.
        if (pageNo != null) {
            requestMerchandisesList(pageNo + 1, LOAD_MORE_DATA);
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
