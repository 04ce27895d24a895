/*
 * Shows the user's shop dashboard: a banner, two tile grids, and sales, customer and rebate
 * figures that all come from one shop detail request. The request is sent on first load, on later
 * visits and on pull to refresh. responseSuccess parses the JSON into RpMyShopEntity, writes the
 * figures into the bound views and keeps the raw JSON so the edit screen can receive it. Header
 * links and menu tiles open other activities, or fragments hosted in OtherActivity. Views are
 * bound in onCreateView, adapters and the banner are set up in onActivityCreated, banner auto-play
 * follows onStart and onStop, and onDestroyView cancels requests before unbinding.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.adapter.MiddleContentAdapter;
import com.lorrovex.jianhuanxi.act.integral.InferiorsListActivity;
import com.lorrovex.jianhuanxi.act.integral.frg.ShareFragment;
import com.lorrovex.jianhuanxi.act.invoices.InvoicesActivity;
import com.lorrovex.jianhuanxi.act.my.shop.StatisticOrderListActivity;
import com.lorrovex.jianhuanxi.act.my.shop.order.ShopOrderActivity;
import com.lorrovex.jianhuanxi.act.my.shop.rebate.ShopRebateActivity;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.ShopStocksListFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.adapter.OrderOptionAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.MiddleContentBean;
import com.lorrovex.jianhuanxi.entity.RpMyShopEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment implements View.OnClickListener, MiddleContentAdapter.MiddleContentAdapterListener, OnRefreshListener {


    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.index_main_banner)
    Banner indexMainBanner;
    @BindView(R.id.recycler_view_middle_content)
    RecyclerView recyclerViewMiddleContent;
    Unbinder unbinder;
    @BindView(R.id.txv_today_sales_amount)
    TextView txvTodaySalesAmount;
    @BindView(R.id.txv_week_sales_amount)
    TextView txvWeekSalesAmount;
    @BindView(R.id.txv_month_sales_amount)
    TextView txvMonthSalesAmount;
    @BindView(R.id.txv_ordered_customers_count)
    TextView txvOrderedCustomersCount;
    @BindView(R.id.txv_month_customers_count)
    TextView txvMonthCustomersCount;
    @BindView(R.id.txv_today_customers_count)
    TextView txvTodayCustomersCount;
    @BindView(R.id.txv_today_profit_amount)
    TextView txvTodayProfitAmount;
    @BindView(R.id.txv_week_profit_amount)
    TextView txvWeekProfitAmount;
    @BindView(R.id.txv_month_profit_amount)
    TextView txvMonthProfitAmount;
    @BindView(R.id.txv_total_rebate)
    TextView txvTotalRebate;
    @BindView(R.id.txv_remain_rebate)
    TextView txvRemainRebate;
    @BindView(R.id.txv_withdrawn_rebate)
    TextView txvWithdrawnRebate;
    @BindView(R.id.txv_total_profit)
    TextView txvTotalProfit;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_sales_amount)
    TextView txvSalesAmount;
    @BindView(R.id.txv_customers_count)
    TextView txvCustomersCount;
    @BindView(R.id.recycler_view_shop_menu)
    RecyclerView recyclerViewShopMenu;

    /**
     * Adapter for the shop menu grid; tile positions match the list order built in
     * initMiddleContent and are handled in MiddleContentItem.
     */
    private MiddleContentAdapter middleContentAdapter;
    /**
     * Adapter for the four-column grid; it supplies its own items through addItems().
     */
    private OrderOptionAdapter orderOptionAdapter;
    /**
     * Read from the "shopId" argument; it stays 0 when the fragment has no arguments.
     */
    private int shopId;

    /**
     * Raw JSON of the last successful shop detail response, passed unchanged to the edit screen;
     * null until the first success.
     */
    private String result;
    /**
     * Latitude, longitude and shop name are copied from the latest response's result.
     */
    private double lat;
    private double lng;
    private String shopName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(com.lorrovex.jianhuanxi.R.layout.fragment_my_shop, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("店铺详情");
        Drawable drawable = getResources().getDrawable(R.mipmap.j_editor_black);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the image's intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        txvRight.setCompoundDrawables(drawable, null, null, null);
        txvRight.setTextSize(12F);
        txvRight.setText("修改资料");
        txvRight.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only pull to refresh is used; load-more is turned off because the page makes a single
        // request.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        initBanner();
        orderOptionAdapter = new OrderOptionAdapter(this,1);
        // Nested scrolling is off so the grid does not scroll on its own and the enclosing layout
        // scrolls the page.
        recyclerViewMiddleContent.setNestedScrollingEnabled(false);
        recyclerViewMiddleContent.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewMiddleContent.setAdapter(orderOptionAdapter);
        orderOptionAdapter.addItems();
        // The adapter must exist before initMiddleContent runs, because that method adds the tiles
        // to it.
        middleContentAdapter = new MiddleContentAdapter(this,1);
        middleContentAdapter.setMiddleContentAdapterListener(this);
        recyclerViewShopMenu.setNestedScrollingEnabled(false);
        recyclerViewShopMenu.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewShopMenu.setAdapter(middleContentAdapter);
        initMiddleContent();
        // getInt returns 0 for a missing key, so shopId is 0 when the bundle lacks it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopId = bundle.getInt("shopId");
        }
    }

    private void initBanner() {
        indexMainBanner.setBannerStyle(1);
        indexMainBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                // Each entry later given to update must be a String; any other type makes this
                // cast throw.
                String url = (String) path;
                Log.e("url",url);
                // The same default image is used as the placeholder while loading and as the
                // fallback on error, and loaded images are cached on disk.
                GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.banner_default_150).error(R.mipmap.banner_default_150).dontAnimate().into(imageView);
            }
        });
        indexMainBanner.isAutoPlay(true);
        indexMainBanner.setIndicatorGravity(6);
        // Each slide stays for 5000 ms before auto-play moves on.
        indexMainBanner.setDelayTime(5000);
        // The banner starts with no images; update() in responseSuccess fills it once the shop
        // detail arrives.
        indexMainBanner.start();

    }

    private void initMiddleContent() {

        // List order sets the positions 0 to 4 that MiddleContentItem switches on, so reordering
        // here changes which screen each tile opens.
        List<MiddleContentBean> middleContentBeanList = new ArrayList<>();

        MiddleContentBean shopMerchandisesMiddle = new MiddleContentBean("商品管理", R.mipmap.j_categories, null);
        MiddleContentBean imgStock = new MiddleContentBean("我要进货", R.mipmap.j_cart_m, null);
        MiddleContentBean orderSale = new MiddleContentBean("销售订单", R.mipmap.j_order, null);
        MiddleContentBean invoiceManager = new MiddleContentBean("发票管理", R.mipmap.j_fapiao, null);
        MiddleContentBean shop = new MiddleContentBean("我的分享", R.mipmap.j_customer_share, null);

        middleContentBeanList.add(shopMerchandisesMiddle);
        middleContentBeanList.add(imgStock);
        middleContentBeanList.add(orderSale);
        middleContentBeanList.add(invoiceManager);
        middleContentBeanList.add(shop);
        // The five tiles fill exactly one row of the five-column grid.
        middleContentAdapter.addItems(middleContentBeanList);
    }

    @Override
    public void onFirstLoad() {
        refreshRequest();
        super.onFirstLoad();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        refreshRequest();
    }

    /**
     * This is the single entry point used by the first load, later visits and pull to refresh.
     */
    private void refreshRequest() {
        requestShopDetail();
    }

    //获取商铺信息
    private void requestShopDetail() {

        // The value 45 is both the URL key and the request id; responseSuccess and responseFail
        // handle the response under case 45.
        String url = HttpUrlHelper.getUrl(45);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 45, url, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop, so the banner does not cycle while the
        // fragment is not visible.
        indexMainBanner.startAutoPlay();
    }
    @Override
    public void onStop() {
        super.onStop();
        indexMainBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        // Requests issued with this fragment are cancelled before unbinding, because
        // responseSuccess writes into views that unbind clears.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.txv_order_more, R.id.txv_rebate_more, R.id.txv_sales_amount_check, R.id.txv_customers_amount_check})
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                hideKeyboardBack();
                break;
            case R.id.txv_right:
                //修改资料
                bundle = new Bundle();
                // If the user taps before the first successful response, result is still null and
                // the edit screen receives a null string.
                bundle.putString("result",result);
                onSwitchActivityToOtherFragment(OtherActivity.class, ShopEditFragment.class.getName(), bundle);

                break;
            case R.id.txv_order_more:
                onSwitchActivity(ShopOrderActivity.class, null);
                break;
            case R.id.txv_rebate_more:
                onSwitchActivity(ShopRebateActivity.class, null);
                break;
            case R.id.txv_sales_amount_check:
                onSwitchActivity(StatisticOrderListActivity.class, null);
                break;
            case R.id.txv_customers_amount_check:
                bundle = new Bundle();
                bundle.putInt("curItem",0);
                bundle.putInt("from",1);
                onSwitchActivity(InferiorsListActivity.class,bundle);
                break;

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshRequest();
    }

    @Override
    public void responseSuccess(int requestId, String result) {
        super.responseSuccess(requestId, result);
        switch (requestId) {
            // The response is stored before parsing, so result holds the body even when it lacks a
            // usable result object.
            case 45:
                this.result = result;
                RpMyShopEntity rpShopDetailEntity = GsonHelper.getGsonHelper().fromJson(result, RpMyShopEntity.class);
                // The refresh indicator stops whether or not the parsed entity or its result is
                // null.
                refreshLayout.finishRefresh();
                if (rpShopDetailEntity != null) {
                    RpMyShopEntity.ResultBean resultBean = rpShopDetailEntity.getResult();
                    if (resultBean != null) {
                        shopName = resultBean.getName();
                        lat = resultBean.getLatitude();
                        lng = resultBean.getLongitude();
                        // The response's banner list replaces whatever images the banner showed
                        // before.
                        indexMainBanner.update(resultBean.getBanners());
                        RpMyShopEntity.ResultBean.StatisticBean statistic = resultBean.getStatistic();
                        RpMyShopEntity.ResultBean.RebateStatisticBean rebateStatistic = resultBean.getRebateStatistic();

                        // When statistic is null, every figure below keeps its previous text,
                        // including the rebate figures and the total profit. The rebate figures
                        // change only when both statistic and rebateStatistic are non-null.
                        if(statistic!=null) {
                            // Appending "" turns each getter's value into the text the TextView
                            // shows.
                            txvTodaySalesAmount.setText(statistic.getTodaySalesAmount()+"");
                            txvWeekSalesAmount.setText(statistic.getWeekSalesAmount()+"");
                            txvMonthSalesAmount.setText(statistic.getMonthSalesAmount()+"");
                            txvOrderedCustomersCount.setText(statistic.getOrderedCustomersCount()+"");
                            txvMonthCustomersCount.setText(statistic.getMonthCustomersCount()+"");
                            txvTodayCustomersCount.setText(statistic.getTodayCustomersCount()+"");

                            txvSalesAmount.setText(statistic.getSalesAmount()+"");
                            txvCustomersCount.setText(statistic.getCustomersCount()+"");

                            if (rebateStatistic != null) {
                                // The rebate getters are passed straight to setText with no
                                // conversion.
                                txvTodayProfitAmount.setText(rebateStatistic.getToday());
                                txvWeekProfitAmount.setText(rebateStatistic.getWeek());
                                txvMonthProfitAmount.setText(rebateStatistic.getMonth());
                                txvTotalRebate.setText(rebateStatistic.getTotalRebate());
                                txvRemainRebate.setText(rebateStatistic.getRemainRebate());
                                txvWithdrawnRebate.setText(rebateStatistic.getWithdrawnRebate());
                            }
                            txvTotalProfit.setText(statistic.getTotalProfit());
                        }
                        
                    }
                }
                // For request 45 the progress bar is dismissed on both success and failure.
                dismissProgressBar();
                break;
        }
    }

    @Override
    public void responseFail(int requestId, String msg) {
        super.responseFail(requestId, msg);
        switch (requestId) {
            case 45:
                dismissProgressBar();
                // On failure the spinner stops and the figures from the last success stay on
                // screen.
                refreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void MiddleContentItem(int position, MiddleContentBean title) {
        Bundle bundle;
        switch (position) {
            case 0:
                onSwitchActivityToOtherFragment(OtherActivity.class, MerchandisesManagerFragment.class.getName(), null);
                break;
            case 1:
                //我要进货
                bundle = new Bundle();
                // This flag is passed to ShopStocksListFragment when it is opened from this menu
                // inside OtherActivity.
                bundle.putBoolean("fromActivity",true);
                onSwitchActivityToOtherFragment(OtherActivity.class, ShopStocksListFragment.class.getName(), bundle);
                break;
            case 2:
                //销售订单
                onSwitchActivity(ShopOrderActivity.class, null);
                break;
            case 3:
                bundle = new Bundle();
                bundle.putInt("from",1);
                // The invoices screen is opened with "from" set to 1 and "saveOnly" set to true.
                bundle.putBoolean("saveOnly",true);
                onSwitchActivity(InvoicesActivity.class, bundle);
                break;
            case 4:
                onSwitchActivityToOtherFragment(OtherActivity.class, ShareFragment.class.getName(), null);
                break;
        }
    }

}
