/*
 * Binds six view fields of ShopRebateFragment to views in its inflated layout and sends clicks on
 * the month text to the fragment's onClick. unbind clears the fields and detaches that click
 * listener, and it may run only once.
 */
package com.lorrovex.jianhuanxi.act.my.shop.rebate.frg;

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

public class ShopRebateFragment_ViewBinding implements Unbinder {
  private ShopRebateFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View txvMonthView;

  @UiThread
  public ShopRebateFragment_ViewBinding(final ShopRebateFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    View view;
    // The month text is first looked up as a plain View because it serves both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.txv_month, "field 'txvMonth' and method 'onClick'");
    target.txvMonth = Utils.castView(view, R.id.txv_month, "field 'txvMonth'", TextView.class);
    txvMonthView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment, so a double
    // tap opens a single date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvShopTotalAmount = Utils.findRequiredViewAsType(source, R.id.txv_shop_total_amount, "field 'txvShopTotalAmount'", TextView.class);
    target.txvShopAmount = Utils.findRequiredViewAsType(source, R.id.txv_shop_amount, "field 'txvShopAmount'", TextView.class);
    target.txvSuperiorAmount = Utils.findRequiredViewAsType(source, R.id.txv_superior_amount, "field 'txvSuperiorAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRebateFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
    target.txvMonth = null;
    target.txvShopTotalAmount = null;
    target.txvShopAmount = null;
    target.txvSuperiorAmount = null;

    // Removing the listener releases its reference to the fragment once the bindings are cleared.
    txvMonthView.setOnClickListener(null);
    txvMonthView = null;
  }
}
