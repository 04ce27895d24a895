/*
 * ButterKnife view binding for InferiorsListFragment. The constructor finds the list, refresh
 * layout and three sort headers in the inflated view, stores them in the fragment's fields and
 * routes clicks on the headers to the fragment's onClick. unbind undoes both, keeping its own
 * references to the clickable views so their listeners can be removed after the fragment fields
 * are nulled.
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

public class InferiorsListFragment_ViewBinding implements Unbinder {
  private InferiorsListFragment target;

  private View viewDate;
  private View viewMoney;
  private View viewBuy;

  @UiThread
  public InferiorsListFragment_ViewBinding(final InferiorsListFragment target, View source) {
    this.target = target;

    // The findRequired calls throw when the id is missing or the view has the wrong type; the
    // description string is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txv_pai_date, "field 'txvPaiDate' and method 'onClick'");
    target.txvPaiDate = Utils.castView(view, R.id.txv_pai_date, "field 'txvPaiDate'", TextView.class);
    viewDate = view;
    // DebouncingOnClickListener ignores a further click until its posted re-enable runs on the
    // main thread, so rapid repeated taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pai_money, "field 'txvPaiMoney' and method 'onClick'");
    target.txvPaiMoney = Utils.castView(view, R.id.txv_pai_money, "field 'txvPaiMoney'", TextView.class);
    viewMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pai_buy, "field 'txvPaiBuy' and method 'onClick'");
    target.txvPaiBuy = Utils.castView(view, R.id.txv_pai_buy, "field 'txvPaiBuy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InferiorsListFragment target = this.target;
    // Nulling target first marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
    target.txvPaiDate = null;
    target.txvPaiMoney = null;
    target.txvPaiBuy = null;

    // Removing the listeners stops the header views from calling back into the fragment after
    // unbinding.
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewMoney.setOnClickListener(null);
    viewMoney = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
