/*
 * Shows a pull-to-refresh, paged list of shops fetched over HTTP for the current location, with a
 * header bar and three sort tabs. Set-up is spread over the lifecycle: views are bound in
 * onCreateView, the header and sort tabs are prepared in onViewCreated, and the refresh layout and
 * adapter are prepared in onActivityCreated; onFirstLoad then issues the first request. Every
 * request carries a request code that comes back to responseSuccess, responseFail or
 * responseError, which decide whether results go to addItems or addItemsMore and which indicator
 * to stop. The page number from the last response's meta drives load-more, and the selected sort
 * tab is read each time a request URL is built.
 */
package com.lorrovex.jianhuanxi.act.shop.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.search.frg.SearchFragment;
import com.lorrovex.jianhuanxi.act.shop.adapter.ShopsAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpShopsEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.manager.ConfigManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopsFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Request codes passed with each request and echoed back to the callbacks: REFRESH_DATA ends
     * the pull-to-refresh indicator, and LOAD_MORE_DATA ends the load-more indicator and appends
     * results.
     */
    private static final int REFRESH_DATA = 234;

    private static final int LOAD_MORE_DATA = 235;

    Unbinder unbinder;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_shops)
    RecyclerView recyclerViewShops;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sort_default)
    TextView sortDefault;
    @BindView(R.id.sort_rating)
    TextView sortRating;
    @BindView(R.id.sort_distance)
    TextView sortDistance;

    /**
     * The three sort tabs in display order; sort() walks this list so that at most one tab stays
     * selected.
     */
    private List<TextView> sortList = new ArrayList<>();

    /**
     * Current page from the last successful response's meta; it stays null until a response
     * arrives, and onLoadMore uses that null to just close the indicator.
     */
    private Integer pageNo;

    private ShopsAdapter shopsAdapter;

    public ShopsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shops, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        imvIncHeadRight.setImageResource(R.mipmap.search_black);
        imvIncHeadRight.setVisibility(View.VISIBLE);

        txvIncHeadCenterTitle.setText("商家");

        // Starting with the default tab selected means requestShopsList adds no order parameter on
        // the first load.
        sortDefault.setSelected(true);
        sortList.add(sortDefault);
        sortList.add(sortRating);
        sortList.add(sortDistance);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response reports that pages remain beyond the current one.
        refreshLayout.setEnableLoadMore(false);

        shopsAdapter = new ShopsAdapter(this);
        recyclerViewShops.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewShops.setNestedScrollingEnabled(false);
        recyclerViewShops.setAdapter(shopsAdapter);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();

        // A null page marks a fresh first-page request under REFRESH_DATA.
        requestShopsList(null, REFRESH_DATA);
    }

    public void requestShopsList(Integer page, int requestCode) {

        // Ten items per page plus the location from ConfigManager; for page 2 the query begins
        // "?page=2&per_page=10&longitude=". Distance is checked before rating, and the default tab
        // appends no order parameter.
        String url = HttpUrlHelper.getUrl(13) + "?page=" + page + "&per_page=10&longitude=" + ConfigManager.getConfigManager().getCurrentLng() + "&latitude=" + ConfigManager.getConfigManager().getCurrentLat();
        if (sortDistance.isSelected()) {
            //按距离近->远排序
            url += "&order[distance]=asc";
        } else if (sortRating.isSelected()) {
            //评分高->低排序
            url += "&order[rating]=desc";
        }

        // The request code is handed over here and comes back as the requestCode or tag argument
        // of the response callbacks below.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestCode, url, this);
    }

    @Override
    public void onDestroyView() {
        // Pending requests registered under this fragment are cancelled before the unbind below
        // clears the view fields their callbacks use.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseFail(int requestCode, String response) {
        super.responseFail(requestCode, response);
        // Either way the matching indicator is stopped, so the layout does not keep spinning after
        // a failed request; other codes are ignored.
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
    public void responseSuccess(int requestCode, String response) {
        super.responseSuccess(requestCode, response);
        switch (requestCode) {
            case REFRESH_DATA:
            case LOAD_MORE_DATA:
                RpShopsEntity rpShopsEntity = GsonHelper.getGsonHelper().fromJson(response, RpShopsEntity.class);
                if (rpShopsEntity != null) {

                    RpShopsEntity.MetaBean metaBean = rpShopsEntity.getMeta();
                    // Example: current_page 2 with last_page 5 keeps load-more enabled;
                    // current_page 5 with last_page 5 turns it off.
                    pageNo = metaBean.getCurrent_page();
                    refreshLayout.setEnableLoadMore(pageNo < metaBean.getLast_page());

                    // The request code alone decides between appending and the refresh path, and
                    // it stops the matching indicator once the adapter has the new items.
                    if (requestCode == LOAD_MORE_DATA) {
                        shopsAdapter.addItemsMore(rpShopsEntity.getResult());
                        refreshLayout.finishLoadMore();
                    } else {
                        shopsAdapter.addItems(rpShopsEntity.getResult());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void responseError(Object tag, VolleyError volleyError) {
        super.responseError(tag, volleyError);
        // The tag is the request code given in requestShopsList, so it unboxes to one of the two
        // constants.
        switch ((int) tag) {
            case REFRESH_DATA:
                refreshLayout.finishRefresh();
                break;
            case LOAD_MORE_DATA:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    /**
     * Bound through the binding class to these five ids; the right header button opens
     * SearchFragment inside OtherActivity with curRecordType set to 1.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right, R.id.sort_default, R.id.sort_rating, R.id.sort_distance})
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.imv_inc_head_right:
                bundle = new Bundle();
                bundle.putInt("curRecordType", 1);
                onSwitchActivityToOtherFragment(OtherActivity.class, SearchFragment.class.getName(), bundle);
                break;
            case R.id.sort_default:
            case R.id.sort_rating:
            case R.id.sort_distance:
                sort(v.getId());
                break;

        }
    }

    /**
     * Selects the tapped tab and clears the others, reloading from the first page only when the
     * selection really changed. Example: with default selected, tapping rating selects rating,
     * clears default and distance, and requests with order[rating]=desc; tapping rating again
     * changes nothing and sends no request.
     */
    private void sort(int sortId) {
        TextView sortText;
        boolean isRequest = false;
        for (int i = 0; i < sortList.size(); i++) {
            sortText = sortList.get(i);
            if (sortText.getId() == sortId) {
                if (!sortText.isSelected()) {
                    sortText.setSelected(true);
                    isRequest = true;
                }
            } else {
                sortText.setSelected(false);
            }
        }

        if (isRequest) {
            requestShopsList(null, REFRESH_DATA);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestShopsList(null, REFRESH_DATA);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with pageNo 3 the next request asks for page 4; with no response yet, the
        // indicator is simply closed.
        if (pageNo != null) {
            requestShopsList(pageNo + 1, LOAD_MORE_DATA);
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
