/*
 * Shows a shop's merchandise as a paged list in a pull-to-refresh RecyclerView, and lets each row
 * be shelved, taken off the shelf, recommended or unrecommended. List requests go out through
 * Volley with code ORDER_LIST_REFRESH or ORDER_LIST_LOADING, and row actions use codes 51 to 54.
 * responseSuccess and responseFail switch on these codes. The page numbers in each list response
 * set pageNo and decide whether load-more is enabled. Rows are filtered by the "type" argument
 * before they reach the adapter. Each action response updates the row recorded in curPosition by
 * the most recent action call.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.adapter.MerchandisesAdapter;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.entity.RpMyShopMerchandisesEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MerchandisesFragment extends BasePagerFragment implements View.OnClickListener,
        MerchandisesAdapter.AdapterListener,
        OnLoadMoreListener, OnRefreshListener {
    /**
     * Request codes for list calls; both lie outside 51 to 54, so the action cases in the response
     * switches never catch them.
     */
    private static final int ORDER_LIST_LOADING = 0xff;
    private static final int ORDER_LIST_REFRESH = 0xfe;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    Unbinder unbinder;

    private MerchandisesAdapter listAdapter;
    /**
     * Stays null until a list response carries meta; onLoadMore asks for pageNo + 1 only once it
     * is set.
     */
    private Integer pageNo;
    /**
     * Read from the "type" argument; parseResult keeps rows only when it is "all", "no_empty" or
     * "empty".
     */
    private String type;
    /**
     * Row index of the last action request, shared by all four actions, so each response applies
     * to the row of the most recent call.
     */
    private int curPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_shop_merchandises_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The type must be read before any list response is filtered by parseResult.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            type = bundle.getString("type");
        }
        listAdapter = new MerchandisesAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerLinearItemDecoration itemDecoration = new DividerLinearItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_8dp), ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8));
        itemDecoration.addDividerHead(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(listAdapter);

        // Load-more stays off until a response shows that a later page exists.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
    }

    @Override
    public void onDestroyView() {
        // Cancels the Volley requests registered under this fragment before the views are unbound,
        // so no response touches the cleared view fields.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The first list is fetched only if the page is visible; otherwise the fetch waits for
        // setUserVisibleHint with isMustLoad.
        if (getUserVisibleHint()) {
            requestList(null, ORDER_LIST_REFRESH);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isMustLoad) {
        super.setUserVisibleHint(isVisibleToUser, isMustLoad);
        if (isVisibleToUser && isMustLoad) {
            requestList(null, ORDER_LIST_REFRESH);
        }
    }

    @Override
    public void responseSuccess(int requestCode, String response) {
        super.responseSuccess(requestCode, response);
        // Parsed here only for the message shown by the action cases; the list cases parse the
        // response again into their own entity.
        BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(response, BaseEntity.class);
        switch (requestCode) {
            case 51:
                ToastUtil.showShort(getContext(), baseEntity.getMessage());
                dismissProgressBar();
                // The adapter row at curPosition gets status 2 here and status 3 in the next case.
                listAdapter.modifyStatus(curPosition, 2);
                break;
            case 52:
                ToastUtil.showShort(getContext(), baseEntity.getMessage());
                dismissProgressBar();
                listAdapter.modifyStatus(curPosition, 3);
                break;
            case 53:
                ToastUtil.showShort(getContext(), baseEntity.getMessage());
                dismissProgressBar();
                listAdapter.modifyIsRecommend(curPosition, true);
                break;
            case 54:
                ToastUtil.showShort(getContext(), baseEntity.getMessage());
                dismissProgressBar();
                listAdapter.modifyIsRecommend(curPosition, false);
                break;
            default:
                // Only the two list codes are handled; any other unknown code is ignored.
                switch (requestCode) {
                    case ORDER_LIST_REFRESH:
                    case ORDER_LIST_LOADING:
                        RpMyShopMerchandisesEntity merchandisesEntity = GsonHelper.getGsonHelper().fromJson(response,
                                RpMyShopMerchandisesEntity.class);
                        if (merchandisesEntity != null) {
                            RpMyShopMerchandisesEntity.MetaBean meta = merchandisesEntity.getMeta();
                            if (meta != null) {
                                pageNo = meta.getCurrentPage();
                                // For example, currentPage 2 with lastPage 3 enables load-more,
                                // while currentPage 3 disables it.
                                refreshView.setEnableLoadMore(pageNo < meta.getLastPage());
                            }
                            // The request code decides which indicator is stopped and which
                            // adapter method receives the filtered rows: addItemMore for loading,
                            // addItems for refresh.
                            if (requestCode == ORDER_LIST_LOADING) {
                                refreshView.finishLoadMore();
                                listAdapter.addItemMore(parseResult(merchandisesEntity.getResult()));
                            } else {
                                refreshView.finishRefresh();
                                listAdapter.addItems(parseResult(merchandisesEntity.getResult()));
                            }
                        }
                        break;
                }
        }
    }

    @Override
    public void responseFail(int requestCode, String response) {
        super.responseFail(requestCode, response);
        // A failed action only hides the progress bar, and the row keeps its earlier state.
        switch (requestCode) {
            case 51:
            case 52:
            case 53:
            case 54:
                dismissProgressBar();
                break;
            default:
                switch (requestCode) {
                    // A failed refresh puts the adapter into its error state, while a failed
                    // load-more shows the response text as a toast.
                    case ORDER_LIST_REFRESH:
                        refreshView.finishRefresh();
                        listAdapter.isLoadError();
                        break;
                    case ORDER_LIST_LOADING:
                        refreshView.finishLoadMore();
                        ToastUtil.showShort(getContext(), response);
                        break;
                }
        }
    }

    private void requestList(Integer page, int requestCode) {
        // Each request asks for 10 rows per page, and the result returns to responseSuccess or
        // responseFail carrying the given request code.
        String url = HttpUrlHelper.getUrl(50) + "?page="
                + page + "&per_page=10";
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestCode, url, this);
    }

    /**
     * "all" copies every result. "no_empty" keeps a result if any of its shop merchandises has a
     * remaining quantity above 0, and "empty" keeps it if any has 0 or less. A result with
     * quantities 0 and 5 passes both filters. Any other type, including null, gives an empty list.
     */
    private List<RpMyShopMerchandisesEntity.ResultBean> parseResult(List<RpMyShopMerchandisesEntity.ResultBean> resultBeanList) {
        List<RpMyShopMerchandisesEntity.ResultBean> tempList = new ArrayList<>();
        if (TextUtils.equals(type, "all")) {
            tempList.addAll(resultBeanList);
        } else if (TextUtils.equals(type, "no_empty")) {
            for (RpMyShopMerchandisesEntity.ResultBean resultBean : resultBeanList) {
                for (RpMyShopMerchandisesEntity.ResultBean.ShopMerchandisesBean merchandisesBean : resultBean.getShopMerchandises())
                    if (merchandisesBean.getRemainQuantity() > 0) {
                        tempList.add(resultBean);
                        // Breaking after the first match adds each result at most once.
                        break;
                    }
            }
        } else if (TextUtils.equals(type, "empty")) {
            for (RpMyShopMerchandisesEntity.ResultBean resultBean : resultBeanList) {
                for (RpMyShopMerchandisesEntity.ResultBean.ShopMerchandisesBean merchandisesBean : resultBean.getShopMerchandises())
                    if (merchandisesBean.getRemainQuantity() <= 0) {
                        tempList.add(resultBean);
                        break;
                    }
            }
        }
        return tempList;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestList(null, ORDER_LIST_REFRESH);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Without a known page there is nothing to continue from, so the loading indicator is
        // simply stopped.
        if (pageNo != null) {
            requestList(pageNo + 1, ORDER_LIST_LOADING);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void shelve(int position, int merchandiseId) {
        // curPosition is recorded before sending, so the response can find the row to update.
        this.curPosition = position;
        // The merchandise id and an action suffix go into the path, and the POST is sent with no
        // body.
        String url = HttpUrlHelper.getUrl(51) + "/" + merchandiseId + "/shelve";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 51, url, null, this);
    }

    @Override
    public void shelveOff(int position, int merchandiseId) {
        this.curPosition = position;
        String url = HttpUrlHelper.getUrl(52) + "/" + merchandiseId + "/off_shelve";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 52, url, null, this);
    }

    @Override
    public void recommend(int position, int merchandiseId) {
        this.curPosition = position;
        String url = HttpUrlHelper.getUrl(53) + "/" + merchandiseId + "/recommend";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 53, url, null, this);
    }

    @Override
    public void recommendCancel(int position, int merchandiseId) {
        this.curPosition = position;
        String url = HttpUrlHelper.getUrl(54) + "/" + merchandiseId + "/cancel_recommend";
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 54, url, null, this);
    }

    @Override
    public void onClick(View v) {
        // Only the header's left icon is handled; other ids are ignored.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                hideKeyboardBack();
                break;
        }
    }
}
