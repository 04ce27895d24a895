/*
 * Shows a member shop's stock purchase orders in a pull-to-refresh list that is fetched ten
 * records per page. Both first-load hooks and pull-to-refresh request with no page number under
 * REFRESH_DATA, and their results go to the adapter's addItems. Pull-up requests pageNo + 1 under
 * LOAD_MORE_DATA, and its results go to addItemMore. Every response callback switches on the
 * request code to close the matching refresh or load-more indicator. On success it also stores the
 * server's current page and enables load-more only while that page is below the last page.
 * onDestroyView cancels pending requests for this fragment before the views are unbound.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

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
import com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter.ShopStocksOrdersAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpShopStocksOrdersEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ShopStocksOrdersFragment extends BaseFragment implements View.OnClickListener,OnRefreshListener,OnRefreshLoadMoreListener {
    private ShopStocksOrdersAdapter shopStocksOrdersAdapter;
    /**
     * Holds the current page from the last parsed response; it stays null until the first one
     * arrives, and onLoadMore checks for that.
     */
    private Integer pageNo;
    /**
     * These codes go out with each request and come back as requestCode in responseSuccess and
     * responseFail, and as the cancel tag in responseError.
     */
    private static final int REFRESH_DATA = 234;
    private static final int LOAD_MORE_DATA = 235;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    private int curPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_shop_stocks_orders, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("进货记录");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);//刷新
        refreshLayout.setOnRefreshLoadMoreListener(this);//刷新 加载更多
        // Load-more stays off until a response shows that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        shopStocksOrdersAdapter = new ShopStocksOrdersAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerLinearItemDecoration(2, ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerView.setAdapter(shopStocksOrdersAdapter);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Sends no page number, so the reply goes down the refresh path.
        requestFavoritesList(null, REFRESH_DATA);
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestFavoritesList(null, REFRESH_DATA);
    }

    /**
     * 会员商家进货订单记录
     *
     * @param page     页码
     * @param dataType 请求类型（刷新或加载更多）
     */
    private void requestFavoritesList(Integer page, int dataType) {
        // Builds the query string, for example "?page=3&per_page=10" for page 3; the page size is
        // fixed at 10.
        StringBuilder sb = new StringBuilder(HttpUrlHelper.getUrl(68));
        sb.append("?");
        sb.append("page=");
        sb.append(page);
        sb.append("&");
        sb.append("per_page=");
        sb.append(10);
        // Passes dataType along so the callbacks can tell a refresh from a load-more, and
        // registers this fragment as the listener.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, dataType, sb.toString(), this);
    }

    @Override
    public void onDestroyView() {
        // Cancelling comes before unbinding so a late response cannot reach views that are already
        // cleared.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseFail(int requestCode, String rsp) {
        super.responseFail(requestCode, rsp);
        // A failure only stops the running indicator; the list keeps what it had.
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
    public void responseSuccess(int requestCode, String rsp) {
        super.responseSuccess(requestCode, rsp);
        switch (requestCode) {
            case REFRESH_DATA:
            case LOAD_MORE_DATA:
                RpShopStocksOrdersEntity rpShopStocksOrdersEntity = GsonHelper.getGsonHelper().fromJson(rsp, RpShopStocksOrdersEntity.class);
                // If the body parses to null, the list and indicators are left as they are.
                if (rpShopStocksOrdersEntity != null) {
                    RpShopStocksOrdersEntity.MetaBean metaBean = rpShopStocksOrdersEntity.getMeta();
                    pageNo = metaBean.getCurrentPage();
                    // For example, currentPage 2 with lastPage 5 enables load-more, while
                    // currentPage 5 disables it.
                    refreshLayout.setEnableLoadMore(pageNo < metaBean.getLastPage());
                    // The request code decides which adapter method receives the page's results
                    // and which indicator is closed.
                    if (requestCode == LOAD_MORE_DATA) {
                        shopStocksOrdersAdapter.addItemMore(rpShopStocksOrdersEntity.getResult());
                        refreshLayout.finishLoadMore();
                    } else {
                        shopStocksOrdersAdapter.addItems(rpShopStocksOrdersEntity.getResult());
                        refreshLayout.finishRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void responseError(Object cancelTag, VolleyError volleyError) {
        super.responseError(cancelTag, volleyError);
        dismissProgressBar();
        // The cancel tag is the int request code passed in requestFavoritesList, so the cast to
        // Integer matches it.
        switch ((Integer) cancelTag) {
            case REFRESH_DATA:
                refreshLayout.finishRefresh();
                break;
            case LOAD_MORE_DATA:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {// 下拉刷新
        requestFavoritesList(null, REFRESH_DATA);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {// 上拉加载更多
        // With no page known yet, the load-more indicator is closed at once instead of being left
        // spinning.
        if (pageNo != null) {
            // For example, after page 2 has loaded this requests page 3.
            requestFavoritesList(pageNo + 1, LOAD_MORE_DATA);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_inc_head_left) {
            // The header's left image works as the back control.
            onFallBack();
        }
    }
}
