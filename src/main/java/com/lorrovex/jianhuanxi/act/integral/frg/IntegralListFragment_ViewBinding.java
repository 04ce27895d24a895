/*
 * Finds the list fragment's recycler view, refresh layout and two text views in a root view and
 * assigns them to its fields. It also forwards clicks on the month label to the fragment's
 * onClick. unbind clears those fields and removes that listener.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralListFragment_ViewBinding implements Unbinder {
    private IntegralListFragment target;

    private View txvMonthView;

    @UiThread
    public IntegralListFragment_ViewBinding(final IntegralListFragment target, View source) {
        this.target = target;

        target.recyclerView    = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshView     = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        // One lookup serves both the txvMonth field and the click listener: the view is cast for
        // the field and also kept so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.txv_month, "field 'txvMonth' and method 'onClick'");
        target.txvMonth = Utils.castView(view, R.id.txv_month, "field 'txvMonth'", TextView.class);
        txvMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvTotalCount = Utils.findRequiredViewAsType(source, R.id.txv_total_count, "field 'txvTotalCount'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        IntegralListFragment target = this.target;
        // Calling unbind twice throws, because the first call set the target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView    = null;
        target.refreshView     = null;
        target.txvMonth        = null;
        target.txvTotalCount   = null;

        txvMonthView.setOnClickListener(null);
        txvMonthView = null;
    }
}
