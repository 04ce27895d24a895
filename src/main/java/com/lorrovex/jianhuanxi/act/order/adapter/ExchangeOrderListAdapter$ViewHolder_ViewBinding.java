/*
 * Fills the row holder of ExchangeOrderListAdapter from the inflated item view, and wires the two
 * buttons to the holder's onClick through DebouncingOnClickListener. It attaches no listener to
 * the row itself; the holder's constructor does that. unbind clears all eight fields, removes both
 * button listeners, and throws IllegalStateException if called again.
 */
package com.lorrovex.jianhuanxi.act.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class ExchangeOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeOrderListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the left button's listener.
   */
  private View txvBtnLeftView;

  private View txvBtnRightView;

  @UiThread
  public ExchangeOrderListAdapter$ViewHolder_ViewBinding(final ExchangeOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.txvStatusName = Utils.findRequiredViewAsType(source, R.id.txv_status_name, "field 'txvStatusName'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.txvShopName = Utils.findRequiredViewAsType(source, R.id.txv_shop_name, "field 'txvShopName'", TextView.class);
    target.lilProduct = Utils.findRequiredViewAsType(source, R.id.lil_product, "field 'lilProduct'", LinearLayout.class);
    target.txvReason = Utils.findRequiredViewAsType(source, R.id.txv_reason, "field 'txvReason'", TextView.class);
    target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    // The view is looked up once and reused as both the cast field and the listener target.
    view = Utils.findRequiredView(source, R.id.txv_btn_left, "field 'txvBtnLeft' and method 'onClick'");
    target.txvBtnLeft = Utils.castView(view, R.id.txv_btn_left, "field 'txvBtnLeft'", TextView.class);
    txvBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right button is handled in the same way; both buttons route to the same onClick, which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.txv_btn_right, "field 'txvBtnRight' and method 'onClick'");
    target.txvBtnRight = Utils.castView(view, R.id.txv_btn_right, "field 'txvBtnRight'", TextView.class);
    txvBtnRightView = view;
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
    ExchangeOrderListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvStatusName = null;
    target.txvDate = null;
    target.txvShopName = null;
    target.lilProduct = null;
    target.txvReason = null;
    target.txvTotalPrice = null;
    target.txvBtnLeft = null;
    target.txvBtnRight = null;

    // The listeners are removed after the fields are cleared, using the views stored at bind time.
    txvBtnLeftView.setOnClickListener(null);
    txvBtnLeftView = null;
    txvBtnRightView.setOnClickListener(null);
    txvBtnRightView = null;
  }
}
