/*
 * Attaches the fragment's refreshView and recyclerView fields to views in the inflated layout and
 * nulls them again on unbind. No click handlers are set, so there are no listeners to remove.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticOrderListFragment_ViewBinding implements Unbinder {
  private StatisticOrderListFragment target;

  @UiThread
  public StatisticOrderListFragment_ViewBinding(StatisticOrderListFragment target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticOrderListFragment target = this.target;
    // Clearing this.target before the fields means a repeated unbind throws the "already cleared"
    // error instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.recyclerView = null;
  }
}
