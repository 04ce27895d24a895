/*
 * Shows the points-exchange merchandise in a two-column grid, loaded from paged JSON requests,
 * with pull-to-refresh and load-more on a SmartRefreshLayout. Every request goes through
 * requestIntegralMerchandises with REFRESH_DATA or LOAD_MORE_DATA as its request code. The shared
 * response callbacks use that code to decide whether to fill or extend the adapter and which
 * spinner to stop. The page number from the last server response is kept in pageNo, and it decides
 * both whether load-more is enabled and which page is asked for next. Pending requests are
 * cancelled in onDestroyView before the views are unbound.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.lorrovex.jianhuanxi.act.index.adapter.MerchandisesAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpMerchandisesEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Description 积分商城：可用积分兑换的商品列表，点击商品或“兑换”进入兑换详情
 */
public class IntegralMerchandisesFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * These codes must stay distinct from each other. The success and fail callbacks match on
     * them, and the error callback casts its tag to int and compares it with them.
     */
    private static final int REFRESH_DATA = 234; // 刷新数据
    private static final int LOAD_MORE_DATA = 235; // 获取更多数据

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    Unbinder unbinder;

    private MerchandisesAdapter merchandisesAdapter;
    /**
     * Current page from the last successful response. It is null until the first response arrives,
     * and onLoadMore treats null as nothing to load.
     */
    private Integer pageNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_merchandises, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("积分商城");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a response's meta reports that a later page exists.
        refreshLayout.setEnableLoadMore(false);
        //3：积分商城样式（显示积分、库存与兑换按钮）
        merchandisesAdapter = new MerchandisesAdapter(this, 3);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(merchandisesAdapter);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The first load and every refresh pass null as the page.
        requestIntegralMerchandises(null, REFRESH_DATA);
    }

    /**
     * 兑换返回后刷新库存
     */
    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestIntegralMerchandises(null, REFRESH_DATA);
    }

    /**
     * 积分商品列表
     */
    private void requestIntegralMerchandises(Integer page, int requestCode) {
        // A null page is appended as the text null, so refreshes send page=null, while load-more
        // sends a number such as page=2. Ten items are requested per page.
        String url = HttpUrlHelper.getUrl(40) + "?page=" + page + "&per_page=10";
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestCode, url, this);
    }

    @Override
    public void onDestroyView() {
        // Cancelling first keeps a late response from reaching the callbacks after unbind has set
        // the bound views to null.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseFail(int requestCode, String result) {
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
                RpMerchandisesEntity rpEntity = GsonHelper.getGsonHelper().fromJson(result, RpMerchandisesEntity.class);
                if (rpEntity != null) {
                    RpMerchandisesEntity.MetaBean metaBean = rpEntity.getMeta();
                    // Example: current_page 1 with last_page 3 enables load-more, and the next
                    // onLoadMore asks for page 2. Once current_page reaches 3, load-more is
                    // switched off.
                    pageNo = metaBean.getCurrent_page();
                    refreshLayout.setEnableLoadMore(pageNo < metaBean.getLast_page());
                    // Load-more results go to addItemsMore and refresh results go to addItems.
                    // Each is followed by the finish call that matches the spinner which started
                    // the request.
                    if (requestCode == LOAD_MORE_DATA) {
                        merchandisesAdapter.addItemsMore(rpEntity.getResult());
                        refreshLayout.finishLoadMore();
                    } else {
                        merchandisesAdapter.addItems(rpEntity.getResult());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void responseError(Object tag, VolleyError error) {
        super.responseError(tag, error);
        // The tag is cast to int and matched against the request codes, so it must hold one of
        // those Integer values for a spinner to be stopped.
        switch ((int) tag) {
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
        // Pulling down always repeats the same request as the initial load.
        requestIntegralMerchandises(null, REFRESH_DATA);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any successful response pageNo is null. Finishing at once stops the load-more
        // spinner instead of leaving it running.
        if (pageNo != null) {
            requestIntegralMerchandises(pageNo + 1, LOAD_MORE_DATA);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View v) {
        // Clicks reach this method through the binding's debouncing listener. Only the header back
        // arrow is handled.
        if (v.getId() == R.id.imv_inc_head_left) {
            onFallBack();
        }
    }
}
