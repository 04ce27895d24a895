/*
 * Connects a ShopStocksListFragment to the views of its layout: header, list, totals, refresh
 * layout and five clickable controls. Each clickable control is stored in a fragment field and
 * also gets a debounced listener that forwards to the fragment's single onClick. unbind nulls
 * every field and then removes the five listeners, and it may run only once.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

import android.view.View;
import android.widget.ImageView;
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

public class ShopStocksListFragment_ViewBinding implements Unbinder {
    private ShopStocksListFragment target;

    /**
     * Each of these five fields holds a view that this binding gave a click listener, so that
     * unbind can remove it again.
     */
    private View view7f0905f5;

    private View view7f090580;

    private View view7f0905cd;

    private View view7f0901a6;

    private View view7f0901a7;

    @UiThread
    public ShopStocksListFragment_ViewBinding(final ShopStocksListFragment target, View source) {
        this.target = target;

        View view;
        // Views that are both a field and a click target are looked up once, cast for the field,
        // and the same instance is kept for the listener.
        view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
        target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
        view7f0905f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five listeners call the same onClick, which must branch on the clicked
                // view's id.
                target.onClick(clicked);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The select-all and order controls follow the same field-plus-listener pattern as
        // txv_right.
        view = Utils.findRequiredView(source, R.id.txv_checked_all, "field 'txvCheckedAll' and method 'onClick'");
        target.txvCheckedAll = Utils.castView(view, R.id.txv_checked_all, "field 'txvCheckedAll'", TextView.class);
        view7f090580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_order, "field 'txvOrder' and method 'onClick'");
        target.txvOrder = Utils.castView(view, R.id.txv_order, "field 'txvOrder'", TextView.class);
        view7f0905cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The left and right header images are both bound to fields here, and they also get click
        // listeners.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        view7f0901a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
        target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        view7f0901a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These last fields are display-only; if any id is missing from source, the lookup fails
        // with the quoted field description.
        target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
        target.txvProductCount = Utils.findRequiredViewAsType(source, R.id.txv_product_count, "field 'txvProductCount'", TextView.class);
        target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopStocksListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind call throw at the check above.
        this.target = null;

        target.txvRight = null;
        target.txvIncHeadCenterTitle = null;
        target.relIncHeadContent = null;
        target.recyclerView = null;
        target.txvCheckedAll = null;
        target.txvOrder = null;
        target.imvIncHeadLeft = null;
        target.imvIncHeadRight = null;
        target.txvTotalPrice = null;
        target.txvProductCount = null;
        target.txvPrice = null;
        target.refreshView = null;

        // The listeners capture the fragment, so each one is removed before its view reference is
        // dropped.
        view7f0905f5.setOnClickListener(null);
        view7f0905f5 = null;
        view7f090580.setOnClickListener(null);
        view7f090580 = null;
        view7f0905cd.setOnClickListener(null);
        view7f0905cd = null;
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0901a7.setOnClickListener(null);
        view7f0901a7 = null;
    }
}
