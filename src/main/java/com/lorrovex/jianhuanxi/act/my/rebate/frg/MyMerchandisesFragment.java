/*
 * Shows a paged list of merchandise records fetched as JSON, with pull-to-refresh and load-more.
 * Each request carries a code, REFRESH_DATA or LOAD_MORE_DATA, and every response callback
 * switches on it to decide whether to replace or append rows and which indicator to finish. pageNo
 * keeps the page the server last reported, which sets both the next load-more page and whether
 * load-more is enabled. Views are bound in onCreateView before onActivityCreated wires the refresh
 * layout and adapter, and pending requests are cancelled before the views are unbound.
 */
package com.lorrovex.jianhuanxi.act.my.rebate.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.rebate.adapter.MyMerchandisesAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpUserMerchandisesEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyMerchandisesFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * These codes go out with each request and come back as what in responseSuccess and
     * responseFail, and as the tag in responseError.
     */
    private static final int REFRESH_DATA = 234, LOAD_MORE_DATA = 235;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    private int curPosition;
    /**
     * Null until the first parsed response, so an early load-more ends at once without a request;
     * afterwards it holds the server's current page.
     */
    private Integer pageNo;

    private MyMerchandisesAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_merchandises, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(),true);
        StatusBarUtil.setPaddingSmart(getContext(),relIncHeadContent);
        txvIncHeadCenterTitle.setText("我的消销赚");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response reports a current page below the last page.
        refreshLayout.setEnableLoadMore(false);

        listAdapter = new MyMerchandisesAdapter(this);
        listAdapter.setLoadNoDataInfo("您还没有消销赚哦~");
        listAdapter.setLoadNoDataImv(R.mipmap.no_order);
        listAdapter.setLoadErrorImv(R.mipmap.no_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerLinearItemDecoration(2, ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f2f2f2)));
        recyclerView.setAdapter(listAdapter);

    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Both load hooks send the same refresh request with a null page, so every visit reloads
        // from the start.
        requestUserMerchandisesList(null, REFRESH_DATA);
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestUserMerchandisesList(null, REFRESH_DATA);
    }

    private void requestUserMerchandisesList(Integer page, int what) {
        VolleyHelper volleyHelper = VolleyHelper.getVolleyHelper(getContext());
        // A null page is concatenated as the text null, giving ?page=null&per_page=10, while page
        // 3 gives ?page=3&per_page=10; each request asks for ten rows.
        String url = HttpUrlHelper.getUrl(102) + "?page=" + page + "&per_page=10";
        volleyHelper.getJsonObjectRequest(this, what, url, this);
    }

    @Override
    public void onDestroyView() {
        // Requests tied to this fragment are cancelled before unbind nulls the views that the
        // response handlers touch.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseFail(int what, String msg) {
        super.responseFail(what, msg);
        // Only the indicator that matches the code is finished; any other code is ignored.
        switch (what) {
            case REFRESH_DATA:
                refreshLayout.finishRefresh();
                break;
            case LOAD_MORE_DATA:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void responseSuccess(int what, String jsonObject) {
        super.responseSuccess(what, jsonObject);
        switch (what) {
            case REFRESH_DATA:
            case LOAD_MORE_DATA:
                // Both codes share the parsing and paging steps, and the inner switch then picks
                // replace or append.
                RpUserMerchandisesEntity entity = GsonHelper.getGsonHelper().fromJson(jsonObject, RpUserMerchandisesEntity.class);
                // When parsing yields null, the rows, pageNo and both indicators are left as they
                // were.
                if (entity != null) {
                    RpUserMerchandisesEntity.MetaBean metaBean = entity.getMeta();
                    this.pageNo = metaBean.getCurrentPage();
                    // For example, currentPage 2 with lastPage 5 enables load-more, which then
                    // asks for page 3. Once currentPage reaches 5, load-more is switched off.
                    refreshLayout.setEnableLoadMore(pageNo < metaBean.getLastPage());
                    switch (what) {
                        case REFRESH_DATA:
                            // Refresh hands the result to addItems and load-more hands it to
                            // addItemMore, and each then finishes its own indicator.
                            listAdapter.addItems(entity.getResult());
                            refreshLayout.finishRefresh();
                            break;
                        case LOAD_MORE_DATA:
                            listAdapter.addItemMore(entity.getResult());
                            refreshLayout.finishLoadMore();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void responseError(Object tag, VolleyError volleyError) {
        super.responseError(tag, volleyError);
        dismissProgressBar();
        // The tag is unboxed as an int code, so it must be the Integer what value sent with the
        // request.
        switch ((Integer) tag) {
            case REFRESH_DATA:
                refreshLayout.finishRefresh();
                break;
            case LOAD_MORE_DATA:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestUserMerchandisesList(null, REFRESH_DATA);
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With pageNo 2 this requests page 3; with no page known yet it only ends the load-more
        // indicator.
        if (pageNo != null) {
            requestUserMerchandisesList(pageNo + 1, LOAD_MORE_DATA);
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
