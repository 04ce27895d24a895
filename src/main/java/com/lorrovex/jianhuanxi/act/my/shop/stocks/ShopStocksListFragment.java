/*
 * Shows a paged list of stock products with pull-to-refresh and load-more, plus a footer of
 * selection totals that the adapter reports through updateShowPagerInfo. Requests go to URL 67
 * with ten items per page. REFRESH_DATA replaces the adapter items and LOAD_MORE_DATA appends to
 * them. The response meta updates pageNo and allows load-more only while the current page is below
 * the last. The order button takes the adapter's selected-products JSON and opens the confirm
 * fragment with it. The automatic first load runs only when the "fromActivity" argument is true.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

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

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter.ShopStocksListAdapter;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.pager.IndexBasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpShopStocksEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的-进货-进货列表
 */
public class ShopStocksListFragment extends IndexBasePagerFragment implements View.OnClickListener, ShopStocksListAdapter.ShopStocksAdapterListener, OnRefreshListener, OnRefreshLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_checked_all)
    TextView txvCheckedAll;
    @BindView(R.id.txv_order)
    TextView txvOrder;
    private int curPosition;
    private int cartNum;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_total_price)
    TextView txvTotalPrice;
    @BindView(R.id.txv_product_count)
    TextView txvProductCount;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    /**
     * These request codes come back as "what" in the response callbacks, telling a refresh from a
     * load-more.
     */
    private static final int REFRESH_DATA = 234;
    private static final int LOAD_MORE_DATA = 235;
    private ShopStocksListAdapter cartAdapter;
    /**
     * Current page from the last successful response. It stays null until then, and onLoadMore
     * reads null as no page loaded yet.
     */
    private Integer pageNo;


    /**
     * When true, set from arguments, the back arrow is shown and onFirstLoad fetches the first
     * page.
     */
    private boolean fromActivity;


    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right, R.id.txv_checked_all, R.id.txv_order, R.id.txv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.imv_inc_head_right:
            case R.id.txv_right:
                onSwitchActivityToOtherFragment(OtherActivity.class, ShopStocksOrdersFragment.class.getName(), null);
                break;

            case R.id.txv_checked_all:
                // The selected state is flipped first, so the new state decides whether the
                // adapter selects or clears every item.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    cartAdapter.selectedAll();
                } else {
                    cartAdapter.cancelSelectedAll();
                }
                break;

            case R.id.txv_order://进货
                // When the adapter returns nothing usable, as judged by BooleanUtil.isNull, a
                // toast asks for a selection instead of opening the confirm screen.
                String orderProducts = cartAdapter.orderProducts();
                if (BooleanUtil.isNull(orderProducts)){
                    ToastUtil.showShort(getContext(),"请选择商品下单");
                }else {
                    // Clears the select-all marker before leaving; adapter selection is left as
                    // is.
                    txvCheckedAll.setSelected(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderProduct", orderProducts);
                    onSwitchActivityToOtherFragment(OtherActivity.class, ShopStocksConfirmFragment.class.getName(), bundle);
                }

                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_shop_stocks_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvRight.setVisibility(View.VISIBLE);
        txvRight.setText("进货记录");
        imvIncHeadRight.setImageResource(R.mipmap.timer);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("我要进货");

//Refresh
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
//Adapter
        cartAdapter = new ShopStocksListAdapter(getContext(),this);
//List
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerLinearItemDecoration(2,
                ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8)));
        recyclerView.setAdapter(cartAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            fromActivity = bundle.getBoolean("fromActivity");
        }

        if (fromActivity) {
            imvIncHeadLeft.setVisibility(View.VISIBLE);
        } else {
            imvIncHeadLeft.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        if (fromActivity) {
            showProgressBar();
            requestStocks(null, REFRESH_DATA);
        }
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        isVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isFromUi) {
        super.setUserVisibleHint(isVisibleToUser, isFromUi);
    }

    private void needRefreshLoad() {
        requestStocks(null, REFRESH_DATA);
    }

    @Override
    public void frgRefresh(Object obj) {
        super.frgRefresh(obj);
        requestStocks(null, REFRESH_DATA);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        curRefreshContent();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With pageNo 2 this requests page 3. With no page yet, it just ends the load-more
        // animation.
        if (pageNo != null) {
            requestStocks(pageNo + 1, LOAD_MORE_DATA);
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onDestroyView() {
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 进货列表
     */
    private void requestStocks(Integer pageNumber, int requestCode) {
        // For page 3 the query becomes "?page=3&per_page=10". A null pageNumber is concatenated as
        // the text "null".
        String url = HttpUrlHelper.getUrl(67)
                + "?page=" + pageNumber
                + "&per_page=" + 10;
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestCode, url, this);
    }

    @Override
    public void responseSuccess(int what, String json) {
        super.responseSuccess(what, json);
        switch (what) {
            case LOAD_MORE_DATA:
            case REFRESH_DATA:
                RpShopStocksEntity stocksEntity = GsonHelper.getGsonHelper().fromJson(json, RpShopStocksEntity.class);
                if (stocksEntity != null) {
                    RpShopStocksEntity.MetaBean metaBean = stocksEntity.getMeta();
                    // Current page 2 of last page 3 enables load-more; page 3 of 3 disables it.
                    pageNo = metaBean.getCurrentPage();
                    int lastPage = metaBean.getLastPage();
                    refreshView.setEnableLoadMore(pageNo < lastPage);
                    if (what == LOAD_MORE_DATA) {
                        cartAdapter.addItemMore(stocksEntity.getResult());
                        refreshView.finishLoadMore();
                    } else {
                        // A refresh replaces the list, so only txvPrice is reset to 0;
                        // txvTotalPrice and the product count keep their last values.
                        txvPrice.setText(getString(R.string.money_icon_num, String.valueOf(0)));
                        cartAdapter.addItems(stocksEntity.getResult());
                        refreshView.finishRefresh();
                    }
                }
                // Runs whether or not the entity parsed.
                dismissProgressBar();
                break;
        }
    }

    @Override
    public void responseFail(int what, String json) {
        super.responseFail(what, json);
        dismissProgressBar();
        // On failure, only the refresh animation is ended here.
        refreshView.finishRefresh();
    }


    /**
     * This callback and the adapter's cart update and delete callbacks have no effect on this
     * screen.
     */
    @Override
    public void goSightSeeingProduct(RpShopStocksEntity.ResultBean bean) {

    }

    @Override
    public void updateShowPagerInfo(int totalCount, double totalPrice, boolean checkedAll) {
        // The adapter calls this with the selection totals. Both price views get the same
        // formatted value, and the select-all marker follows checkedAll.
        txvPrice.setText("¥" + RealUtil.decimalReplace(totalPrice, 2, 4));
        txvTotalPrice.setText("¥" + RealUtil.decimalReplace(totalPrice, 2, 4));
        txvProductCount.setText(String.valueOf(totalCount));
        txvCheckedAll.setSelected(checkedAll);
    }

    @Override
    public void updateShoppingCart(int positionParam, int positionC, int quantity) {

    }

    @Override
    public void deleteShoppingCart(int positionP, int positionC) {

    }
}
