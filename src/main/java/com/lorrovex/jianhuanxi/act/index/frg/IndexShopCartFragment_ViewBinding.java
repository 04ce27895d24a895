/*
 * Connects IndexShopCartFragment's annotated view fields to views from the inflated layout and
 * sends clicks on four of them to the fragment's onClick. unbind undoes all of this and can run
 * only once per binding.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class IndexShopCartFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value means the bindings have already been cleared.
     */
    private IndexShopCartFragment target;

    /**
     * Each of the four view fields keeps one clickable view, so unbind can detach its listener
     * after the fragment's own fields are nulled.
     */
    private View view7f0901a6;

    private View view7f090580;

    private View view7f0905f5;

    private View view7f0905cd;

    /**
     * Every lookup is required: a view missing from the layout, or one of the wrong type, throws
     * an exception whose message names the field, and the method too for clickable views.
     */
    @UiThread
    public IndexShopCartFragment_ViewBinding(final IndexShopCartFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        view7f0901a6 = view;
        // DebouncingOnClickListener drops clicks that follow another too closely, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
        target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
        view7f0905f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.txv_checked_all, "field 'txvCheckedAll' and method 'onClick'");
        target.txvCheckedAll = Utils.castView(view, R.id.txv_checked_all, "field 'txvCheckedAll'", TextView.class);
        view7f090580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_order, "field 'txvOrder' and method 'onClick'");
        target.txvOrder = Utils.castView(view, R.id.txv_order, "field 'txvOrder'", TextView.class);
        view7f0905cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvShopName = Utils.findRequiredViewAsType(source, R.id.txv_shop_name, "field 'txvShopName'", TextView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexShopCartFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that touches these fields sees null, which is why
        // onDestroyView cancels pending requests before it unbinds.
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.txvCheckedAll = null;
        target.txvPrice = null;
        target.txvOrder = null;
        target.txvShopName = null;
        target.ll_no_data = null;

        // Removing the listeners stops the views from keeping the fragment reachable through its
        // onClick.
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0905f5.setOnClickListener(null);
        view7f0905f5 = null;
        view7f090580.setOnClickListener(null);
        view7f090580 = null;
        view7f0905cd.setOnClickListener(null);
        view7f0905cd = null;
    }
}
