/*
 * Shows goods in a two-column grid, fetched ten per page over Volley with cart quantities merged
 * in. Its arguments set the category and shop filters. The first visit loads the goods and the
 * cart; later visits reload only the cart. responseSuccess routes by request id: list results
 * replace or extend the adapter and post ClassifyListRefreshFinishEvent. Cart results are
 * broadcast as UpdateCartInfoEvent, so every registered list, this one included, updates its
 * quantities. A cart edit is posted first, and then the cart is fetched again.
 */
package com.lorrovex.jianhuanxi.act.shop.merchandises.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.rongcloud.im.ui.activity.LoginActivity;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.adapter.MerchandisesAdapter;
import com.lorrovex.jianhuanxi.act.index.adapter.ShopCartAdapter;
import com.lorrovex.jianhuanxi.act.shop.merchandises.ShopMerchandisesListListener;
import com.lorrovex.jianhuanxi.act.shop.merchandises.event.ClassifyListRefreshFinishEvent;
import com.lorrovex.jianhuanxi.act.shop.merchandises.event.UpdateCartInfoEvent;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.entity.RpCartsEntity;
import com.lorrovex.jianhuanxi.entity.RpMerchandisesEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.lorrovex.jianhuanxi.manager.ConfigManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyListFragment extends BasePagerFragment implements
        ShopCartAdapter.ShopCartAdapterListener, ShopMerchandisesListListener,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * 产品列表
     */
    private final static int PRODUCT_LIST_REFRESH = 533;
    /**
     * Request id for load-more; PRODUCT_LIST_REFRESH marks a full reload that replaces the grid.
     */
    private final static int PRODUCT_LIST_LOADING = 534;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    private MerchandisesAdapter merchandisesAdapter;
    /**
     * Page number from the last list response. It stays null until a list request succeeds, and
     * until then onLoadMore stops at once.
     */
    private Integer pageNo;
    /**
     * Zero or less, including the -1 default, means no category filter; shopId below follows the
     * same rule.
     */
    private int categoryId;
    private int shopId;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshView.setOnLoadMoreListener(this);
        refreshView.setOnRefreshListener(this);
        // Both gestures start disabled; load-more is switched on only when a response reports
        // further pages.
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadMore(false);

        merchandisesAdapter = new MerchandisesAdapter(this, 2, this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Nested scrolling starts on; curIsNeedScroll lets the outer screen switch it.
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(merchandisesAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to -1, which requestMerchandisesList treats as no filter.
            categoryId = bundle.getInt("categoryId", -1);
            shopId = bundle.getInt("shopId", -1);
        }

        // Registered here and unregistered in onDestroyView, so cart broadcasts reach the adapter
        // only while the views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        //获取商品列表
        requestMerchandisesList(null, PRODUCT_LIST_REFRESH);
        requestCarts();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        // Returning to a page that is already loaded refreshes only the cart quantities, not the
        // goods list.
        requestCarts();
    }

    @Override
    public void onDestroyView() {
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void responseSuccess(int requestId, String response) {
        super.responseSuccess(requestId, response);
        switch (requestId) {
            case PRODUCT_LIST_REFRESH:
            case PRODUCT_LIST_LOADING:
                RpMerchandisesEntity merchandisesEntity = GsonHelper.getGsonHelper().fromJson(response, RpMerchandisesEntity.class);
                if (merchandisesEntity != null) {
                    RpMerchandisesEntity.MetaBean metaBean = merchandisesEntity.getMeta();
                    // Example: current_page 2 with last_page 5 enables load-more, while 5 of 5
                    // turns it off.
                    pageNo = metaBean.getCurrent_page();
                    refreshView.setEnableLoadMore(pageNo < metaBean.getLast_page());
                    // Load-more results append to the grid and refresh results replace it; each
                    // path closes only its own indicator.
                    if (requestId == PRODUCT_LIST_LOADING) {
                        merchandisesAdapter.addItemsMore(merchandisesEntity.getResult());
                        refreshView.finishLoadMore();
                    } else {
                        merchandisesAdapter.addItems(merchandisesEntity.getResult());
                        refreshView.finishRefresh();
                    }
                }
                // Posted even when parsing yields null, so listeners waiting on the list still
                // hear back.
                EventBus.getDefault().post(new ClassifyListRefreshFinishEvent());
                break;

            case 16:
                // Request id 16 is the cart fetch sent by requestCarts.
                dismissProgressBar();
                RpCartsEntity rpCartsEntity = GsonHelper.getGsonHelper().fromJson(response, RpCartsEntity.class);
                // The cart goes out as an event rather than straight to the adapter, so one
                // response updates every subscribed list.
                EventBus.getDefault().post(new UpdateCartInfoEvent(rpCartsEntity));
                break;

            case 17:
            case 18:
                // Request ids 17 and 18 are the cart edits from updateShoppingCart; after either
                // one the cart is fetched again to show current quantities.
                requestCarts();
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCartInfoEvent(UpdateCartInfoEvent event) {
        RpCartsEntity rpCartsEntity = event.getRpCartsEntity();
        // A null payload is skipped, leaving the quantities already shown in the grid.
        if (rpCartsEntity != null) {
            List<RpCartsEntity.ResultBean.ListBean> listBeans = rpCartsEntity.getResult().getList();
            merchandisesAdapter.setCartBeans(listBeans);
        }
    }

    @Override
    public void responseFail(int requestId, String error) {
        // Posted for every failed request id, cart requests included, not only list requests.
        EventBus.getDefault().post(new ClassifyListRefreshFinishEvent());
        switch (requestId) {
            case PRODUCT_LIST_REFRESH:
                refreshView.finishRefresh();
                break;

            case PRODUCT_LIST_LOADING:
                refreshView.finishLoadMore();
                // Only load-more failures show the error text; a failed refresh just closes its
                // indicator.
                ToastUtil.showShort(getContext(), error);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The next page is the last one loaded plus one, so after page 3 it asks for page 4. With
        // no page loaded yet, the indicator is closed at once.
        if (pageNo != null) {
            requestMerchandisesList(pageNo + 1, PRODUCT_LIST_LOADING);
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        requestMerchandisesList(null, PRODUCT_LIST_REFRESH);
    }

    /**
     * 获取商品列表
     */
    public void requestMerchandisesList(Integer currentPage, int requestId) {
        // Example: page 3, category 12 and shop 4 append
        // ?page=3&per_page=10&longitude=…&latitude=…&equal[category_id]=12&equal[shop_id]=4, with
        // the coordinates taken from ConfigManager.
        String url = HttpUrlHelper.getUrl(11);
        url += "?page=" + currentPage + "&per_page=" + 10 + "&longitude=" + ConfigManager.getConfigManager().getCurrentLng() + "&latitude=" + ConfigManager.getConfigManager().getCurrentLat();
        if (categoryId > 0) {
            url += "&equal[category_id]=" + categoryId;
        }
        if (shopId > 0) {
            url += "&equal[shop_id]=" + shopId;
        }
        // requestId travels with the request so responseSuccess and responseFail can tell a
        // refresh from a load-more.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestId, url, this);
    }

    /**
     * 请求购物车
     */
    private void requestCarts() {
        // The same UserHelper check gates cart edits in updateShoppingCart(shopId, …), where
        // failing it opens LoginActivity instead.
        if (!UserHelper.isTokenNoNull(getContext())) return;
        String url = HttpUrlHelper.getUrl(16);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 16, url, this);
    }

    private void updateShoppingCart(int cartId, int quantity) {
        // Supplies the SKU id for the edit; if the adapter has no entry for this cart id, 0 is
        // sent.
        RpCartsEntity.ResultBean.ListBean cartBean = merchandisesAdapter.getCartBean(cartId);
        // Quantity 0 is sent as request 18 and any other quantity as 17; both lead to a cart
        // re-fetch in responseSuccess.
        int mark = quantity == 0 ? 18 : 17;
        JSONObject jsonObject = HttpJSonHelper.updateShoppingCart(cartId, cartBean != null ? cartBean.getMerchandiseSkuId() : 0, quantity);
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, mark, HttpUrlHelper.getUrl(mark), jsonObject, this);
    }

    @Override
    public void goSightSeeingProduct(RpCartsEntity.ResultBean.ListBean goods) {

    }

    @Override
    public void showBuyProductDialog(int position, RpCartsEntity.ResultBean.ListBean listBean) {
    }

    @Override
    public void curIsNeedScroll(boolean scroll) {
        recyclerView.setNestedScrollingEnabled(scroll);
    }

    @Override
    public void curNeedRefresh() {
        // Reloads from the first page, replacing the grid and closing the refresh indicator when
        // the response arrives.
        requestMerchandisesList(null, PRODUCT_LIST_REFRESH);
    }

    @Override
    public void updateShowPagerInfo(double pagerHeight, boolean isShowBottomView) {

    }

    /**
     * Only cartId and qty are used; the shopId parameter here hides the field of the same name.
     */
    @Override
    public void updateShoppingCart(int shopId, int cartId, int productId, int resultId, int qty) {
        // Without passing the check, the tap opens LoginActivity with gotoMall set to true and
        // leaves the cart unchanged.
        if (UserHelper.isTokenNoNull(getContext())) {
            updateShoppingCart(cartId, qty);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("gotoMall", true);
            onSwitchActivityForResult(LoginActivity.class, 369, bundle);
        }
    }

    @Override
    public void deleteShoppingCart(int position, int cartId) {
        // A deletion is sent as an update to quantity 0, which becomes request 18.
        updateShoppingCart(cartId, 0);
    }
}
