/*
 * Connects a ShopFragment to the views of its inflated layout and routes their clicks back to it.
 * The constructor looks up each required view in source, stores it in the matching fragment field,
 * and sets a debounced click listener on six views that all call the same target.onClick. unbind
 * reverses this: it nulls the fragment's view fields, then removes each listener it set. unbind
 * may run only once per binding, and only after the constructor has completed.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ShopFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a second call.
     */
    private ShopFragment target;

    /**
     * Each of these six fields keeps a view whose click listener this binding set, so that unbind
     * can remove the listener again; they are never read for anything else.
     */
    private View view7f0905f5;

    private View view7f0901a6;

    private View view7f0905d0;

    private View view7f0905e9;

    private View view7f0905f9;

    private View view7f09058c;

    @UiThread
    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        View view;
        // txv_right is both a bound field and a click target, so it is looked up once as a plain
        // View, cast for the field, and the same instance is kept for its listener.
        view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
        target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
        view7f0905f5 = view;
        // Every listener forwards the clicked view to one shared onClick, so the fragment must
        // tell the buttons apart by the view's id. The debouncing base class keeps rapid repeated
        // taps from all reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; if the id is missing
        // from source or the view has another type, it fails with the quoted field description
        // instead of leaving the field null.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.indexMainBanner = Utils.findRequiredViewAsType(source, R.id.index_main_banner, "field 'indexMainBanner'", Banner.class);
        target.recyclerViewMiddleContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_middle_content, "field 'recyclerViewMiddleContent'", RecyclerView.class);
        target.txvTodaySalesAmount = Utils.findRequiredViewAsType(source, R.id.txv_today_sales_amount, "field 'txvTodaySalesAmount'", TextView.class);
        target.txvWeekSalesAmount = Utils.findRequiredViewAsType(source, R.id.txv_week_sales_amount, "field 'txvWeekSalesAmount'", TextView.class);
        target.txvMonthSalesAmount = Utils.findRequiredViewAsType(source, R.id.txv_month_sales_amount, "field 'txvMonthSalesAmount'", TextView.class);
        target.txvOrderedCustomersCount = Utils.findRequiredViewAsType(source, R.id.txv_ordered_customers_count, "field 'txvOrderedCustomersCount'", TextView.class);
        target.txvMonthCustomersCount = Utils.findRequiredViewAsType(source, R.id.txv_month_customers_count, "field 'txvMonthCustomersCount'", TextView.class);
        target.txvTodayCustomersCount = Utils.findRequiredViewAsType(source, R.id.txv_today_customers_count, "field 'txvTodayCustomersCount'", TextView.class);
        target.txvTodayProfitAmount = Utils.findRequiredViewAsType(source, R.id.txv_today_profit_amount, "field 'txvTodayProfitAmount'", TextView.class);
        target.txvWeekProfitAmount = Utils.findRequiredViewAsType(source, R.id.txv_week_profit_amount, "field 'txvWeekProfitAmount'", TextView.class);
        target.txvMonthProfitAmount = Utils.findRequiredViewAsType(source, R.id.txv_month_profit_amount, "field 'txvMonthProfitAmount'", TextView.class);
        target.txvTotalRebate = Utils.findRequiredViewAsType(source, R.id.txv_total_rebate, "field 'txvTotalRebate'", TextView.class);
        target.txvRemainRebate = Utils.findRequiredViewAsType(source, R.id.txv_remain_rebate, "field 'txvRemainRebate'", TextView.class);
        target.txvWithdrawnRebate = Utils.findRequiredViewAsType(source, R.id.txv_withdrawn_rebate, "field 'txvWithdrawnRebate'", TextView.class);
        target.txvTotalProfit = Utils.findRequiredViewAsType(source, R.id.txv_total_profit, "field 'txvTotalProfit'", TextView.class);
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.txvSalesAmount = Utils.findRequiredViewAsType(source, R.id.txv_sales_amount, "field 'txvSalesAmount'", TextView.class);
        target.txvCustomersCount = Utils.findRequiredViewAsType(source, R.id.txv_customers_count, "field 'txvCustomersCount'", TextView.class);
        target.recyclerViewShopMenu = Utils.findRequiredViewAsType(source, R.id.recycler_view_shop_menu, "field 'recyclerViewShopMenu'", RecyclerView.class);
        // This view and the four after it only handle clicks and have no field on the fragment, so
        // this binding holds the only reference that lets their listeners be removed.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
        view7f0901a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_order_more, "method 'onClick'");
        view7f0905d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_rebate_more, "method 'onClick'");
        view7f0905e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_sales_amount_check, "method 'onClick'");
        view7f0905f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_customers_amount_check, "method 'onClick'");
        view7f09058c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and this.target is cleared before anything else, so a
        // second unbind call fails at the null check even if it comes from inside this method.
        ShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to the old view hierarchy after
        // its view has been destroyed.
        target.txvRight = null;
        target.refreshLayout = null;
        target.indexMainBanner = null;
        target.recyclerViewMiddleContent = null;
        target.txvTodaySalesAmount = null;
        target.txvWeekSalesAmount = null;
        target.txvMonthSalesAmount = null;
        target.txvOrderedCustomersCount = null;
        target.txvMonthCustomersCount = null;
        target.txvTodayCustomersCount = null;
        target.txvTodayProfitAmount = null;
        target.txvWeekProfitAmount = null;
        target.txvMonthProfitAmount = null;
        target.txvTotalRebate = null;
        target.txvRemainRebate = null;
        target.txvWithdrawnRebate = null;
        target.txvTotalProfit = null;
        target.txvIncHeadCenterTitle = null;
        target.relIncHeadContent = null;
        target.txvSalesAmount = null;
        target.txvCustomersCount = null;
        target.recyclerViewShopMenu = null;

        // The anonymous listeners capture target, so leaving them attached would keep the fragment
        // reachable from its views; each listener is removed and the reference to its view is
        // dropped.
        view7f0905f5.setOnClickListener(null);
        view7f0905f5 = null;
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0905d0.setOnClickListener(null);
        view7f0905d0 = null;
        view7f0905e9.setOnClickListener(null);
        view7f0905e9 = null;
        view7f0905f9.setOnClickListener(null);
        view7f0905f9 = null;
        view7f09058c.setOnClickListener(null);
        view7f09058c = null;
    }
}
