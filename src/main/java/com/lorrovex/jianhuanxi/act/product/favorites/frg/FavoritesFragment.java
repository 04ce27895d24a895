/*
 * Shows the user's favorites as a pull-to-refresh list with paging, swipe-to-delete and a snapshot
 * of the cart. Each time the page is shown, it requests the first page of favorites and the cart.
 * Network replies return through responseSuccess, responseFail or responseError, keyed by the
 * request code sent with the request. They then update the adapter, the refresh layout and the
 * empty-state view. The last loaded page number is kept in pageNo. The swiped row's position is
 * kept in curPosition until the delete succeeds, so only one pending delete is tracked at a time.
 */
package com.lorrovex.jianhuanxi.act.product.favorites.frg;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.product.favorites.adapter.FavoritesAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpCartsEntity;
import com.lorrovex.jianhuanxi.entity.RpFavoritesEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * @description 我的-我的收藏
 * @filename FavoritesFragment
 */
public class FavoritesFragment extends BaseFragment
        implements View.OnClickListener, FavoritesAdapter.FavoritesListener,
        OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Request codes for the two favorites calls. They decide whether a reply replaces or appends
     * rows and which refresh animation to stop. They must stay distinct from 15, 16 and 17, which
     * the switches below also use.
     */
    private static final int REFRESH_DATA = 234;
    private static final int LOAD_MORE_DATA = 235;
    private FavoritesAdapter favoritesAdapter;

    /**
     * Page number from the last favorites reply. It is null until a reply arrives, and onLoadMore
     * will not page while it is null.
     */
    private Integer pageNo;
    /**
     * The Recycler view.
     */
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    /**
     * The Refresh layout.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The Txv inc head center title.
     */
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    /**
     * The Rel inc head content.
     */
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * The Unbinder.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorites, container, false);
        // The unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);

        // Sets the header title to "My favorites".
        txvIncHeadCenterTitle.setText("我的收藏");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load more stays off until a reply shows that a later page exists.
        refreshLayout.setEnableLoadMore(false);

        // The adapter is built after the views are bound. It gets this fragment both as its host
        // and as its add-to-cart listener.
        favoritesAdapter = new FavoritesAdapter(this);
        favoritesAdapter.setFavoritesListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerLinearItemDecoration(2, ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f2f2f2)));

        initSwipeMenu();

        recyclerView.setAdapter(favoritesAdapter);
    }

    /**
     * 初始化侧滑删除菜单
     */
    private void initSwipeMenu() {
        // 设置菜单创建器
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Adds one delete item per row, 64dp wide. A height of -1 equals MATCH_PARENT, so
                // the item fills the row's height.
                int width = getResources().getDimensionPixelOffset(R.dimen.dimen_64dp);
                // 在Item右侧添加一个菜单。
                SwipeMenuItem rightItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.color_f62525)
                        .setText("删除")
                        .setTextSize(13)
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(-1);

                rightMenu.addMenuItem(rightItem);
            }
        };
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // 为Item中的菜单设置Item点击监听器。
        SwipeMenuItemClickListener mSwipeMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before the dialog opens, so the row slides back whatever the
                // answer.
                menuBridge.closeMenu();
                // The position is stored in the field because the confirm callback reads it later.
                // A second swipe before confirming overwrites it.
                curPosition = menuBridge.getAdapterPosition(); // 收藏Item adapter中的position。

                Bundle bundle = new Bundle();
                bundle.putString("title", "提示");
                bundle.putString("msg", "确定要取消关注该商品吗？");
                bundle.putString("cancel", "取消");
                bundle.putString("confirm", "确定");
                TextPromptDialog.showTextPromptFragment(getContext(), getFragmentManager(), bundle, new TextPromptDialog.TextPromptDialogListener() {
                    @Override
                    public void promptConfirm(Integer curPosition) {
                        // The callback's own curPosition parameter shadows the field, so the outer
                        // field is named explicitly. The merchandise id is read when the user
                        // confirms.
                        deleteFavorites(favoritesAdapter.getItem(FavoritesFragment.this.curPosition).getMerchandise().getId());
                    }

                    @Override
                    public void promptCancel(Integer curPosition) {

                    }
                }, isResumed());
            }
        };
        recyclerView.setSwipeMenuItemClickListener(mSwipeMenuItemClickListener);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Page one replaces the list, and the cart is fetched again so add-to-cart quantities
        // start from current data.
        requestFavoritesList(null, REFRESH_DATA);
        requestCarts();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestFavoritesList(null, REFRESH_DATA);
        requestCarts();
    }

    /**
     * Adapter position of the row awaiting delete. When the delete request succeeds,
     * responseSuccess removes this row.
     */
    private int curPosition; // 收藏Item adapter中的position。

    /**
     * Request favorites list.
     */
    private void requestFavoritesList(Integer page, int requestType) {
        String url = HttpUrlHelper.getUrl(14);
        // Pages hold 10 items. The page number is appended as given, e.g. page 3 gives
        // "?page=3&per_page=10".
        url += "?" + "page=" + page + "&per_page=" + 10;
        // requestType comes back as requestCode in the response callbacks, which is how refresh
        // replies are told apart from load-more replies.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestType, url, this);
    }

    /**
     * 移除收藏
     *
     * @param merchandiseId the merchandise id
     */
    private void deleteFavorites(int merchandiseId) {
        String url = HttpUrlHelper.getUrl(15);
        url += "?" + "merchandise_id=" + merchandiseId;
        // 15 serves both as the URL index and as the request code that responseSuccess matches in
        // order to remove the row.
        VolleyHelper.getVolleyHelper(getContext()).deleteJsonObjectRequest(this, 15, url, null, this);
    }

    /**
     * 获取购物车数据
     */
    private void requestCarts() {
        // Without a stored token, the cart is not fetched, getCartBean finds nothing, and
        // add-to-cart starts at quantity 1.
        if (!UserHelper.isTokenNoNull(getContext())) {
            return;
        }
        String url = HttpUrlHelper.getUrl(16);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 16, url, this);
    }

    /**
     * 加入购物车回调，当前未做处理
     *
     * @param merchandiseId the merchandise id
     * @param quantity      the quantity
     */
    private void updateShoppingCart(int merchandiseId, int quantity) {
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before the views are unbound.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        // Nulls every bound view and clears the back-button listener. A second call throws.
        unbinder.unbind();
    }

    @Override
    public void responseFail(int requestCode, String url) {
        super.responseFail(requestCode, url);
        // Only the favorites requests need a refresh or load-more spinner stopped; other codes are
        // ignored.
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
            case 15:
                // Removes the row saved at swipe time, and shows the empty view once the last row
                // is gone.
                favoritesAdapter.removeSelectedItem(curPosition);

                if (favoritesAdapter.getItemCount() == 0) {
                    ll_no_data.setVisibility(View.VISIBLE);
                }

                break;

            case 16:
                dismissProgressBar();
                // Parses the cart reply and hands its list to the adapter, replacing the earlier
                // snapshot.
                RpCartsEntity rpCartsEntity = GsonHelper.getGsonHelper().fromJson(response, RpCartsEntity.class);
                favoritesAdapter.setCartBeans(rpCartsEntity.getResult().getList());
                break;

            case 17:
                ToastUtil.showShort(getContext(), "添加购物车成功");
                requestCarts();
                break;

            case REFRESH_DATA:
            case LOAD_MORE_DATA:
                RpFavoritesEntity favoritesEntity = GsonHelper.getGsonHelper().fromJson(response, RpFavoritesEntity.class);
                if (favoritesEntity != null) {
                    RpFavoritesEntity.MetaBean meta = favoritesEntity.getMeta();
                    // Load more is enabled only while the current page is below the last page.
                    // E.g. page 2 of 5 enables it, and page 5 of 5 turns it off.
                    pageNo = meta.getCurrentPage();
                    refreshLayout.setEnableLoadMore(pageNo < meta.getLastPage());
                    // Load-more replies append rows; refresh replies replace the whole list.
                    if (requestCode == LOAD_MORE_DATA) {
                        favoritesAdapter.addItemsMore(favoritesEntity.getResult());
                        refreshLayout.finishLoadMore();
                    } else {
                        favoritesAdapter.addItems(favoritesEntity.getResult());
                        refreshLayout.finishRefresh();
                    }

                    // The empty view is shown when this reply's page has no items, and hidden
                    // otherwise.
                    if (favoritesEntity.getResult().size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void responseError(Object object, VolleyError error) {
        super.responseError(object, error);
        dismissProgressBar();
        // The tag is unboxed as an Integer request code, so any other tag type throws
        // ClassCastException.
        switch ((Integer) object) {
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
        // Pull-to-refresh always starts again from the first-page request.
        requestFavoritesList(null, REFRESH_DATA);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo + 1 asks for the next page, e.g. 2 after page 1. If no page has loaded yet, the
        // spinner stops at once.
        if (pageNo != null) {
            requestFavoritesList(pageNo + 1, LOAD_MORE_DATA);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onAddCart(int merchandiseId, int quantity) {
        // Forwards add-to-cart from the adapter to updateShoppingCart, with the merchandise id and
        // the next quantity.
        updateShoppingCart(merchandiseId, quantity);
    }

}
