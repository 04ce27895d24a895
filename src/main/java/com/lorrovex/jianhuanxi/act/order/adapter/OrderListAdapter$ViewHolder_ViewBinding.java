/*
 * Wires one order-list row's views to the fields and click handler of OrderListAdapter.ViewHolder,
 * and later undoes that wiring. The constructor looks up each view in the row by id and casts it
 * into the holder's field. It gives six tappable views a debouncing listener that sends every tap
 * to the holder's single onClick, which must tell them apart by view id. The binding keeps its own
 * references to those six views so unbind can detach their listeners. unbind may run only once
 * after construction and clears both the holder's fields and these references.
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

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the listener; it is the same object stored in
   * target.txvBtnLeft.
   */
  private View txvBtnLeftView;

  private View txvBtnRightView;

  private View txvBtnThirdView;

  private View txvRefundAllView;

  private View txvBtnContactView;

  private View txvShoppingServiceView;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(final OrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row layout or the view has another type, so the layout and the holder must stay in step.
    target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", TextView.class);
    target.txvStatusName = Utils.findRequiredViewAsType(source, R.id.txv_status_name, "field 'txvStatusName'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.txvShopName = Utils.findRequiredViewAsType(source, R.id.txv_shop_name, "field 'txvShopName'", TextView.class);
    target.lilProduct = Utils.findRequiredViewAsType(source, R.id.lil_product, "field 'lilProduct'", LinearLayout.class);
    target.txvProductCount = Utils.findRequiredViewAsType(source, R.id.txv_product_count, "field 'txvProductCount'", TextView.class);
    target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    // The left, right, third, refund-all and contact views are each both a holder field and a
    // click source, so each is found once, cast into its field, kept here, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.txv_btn_left, "field 'txvBtnLeft' and method 'onClick'");
    target.txvBtnLeft = Utils.castView(view, R.id.txv_btn_left, "field 'txvBtnLeft'", TextView.class);
    txvBtnLeftView = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_right, "field 'txvBtnRight' and method 'onClick'");
    target.txvBtnRight = Utils.castView(view, R.id.txv_btn_right, "field 'txvBtnRight'", TextView.class);
    txvBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_third, "field 'txvBtnThird' and method 'onClick'");
    target.txvBtnThird = Utils.castView(view, R.id.txv_btn_third, "field 'txvBtnThird'", TextView.class);
    txvBtnThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_refund_all, "field 'txvRefundAll' and method 'onClick'");
    target.txvRefundAll = Utils.castView(view, R.id.txv_refund_all, "field 'txvRefundAll'", TextView.class);
    txvRefundAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_contact, "field 'txvBtnContact' and method 'onClick'");
    target.txvBtnContact = Utils.castView(view, R.id.txv_btn_contact, "field 'txvBtnContact'", TextView.class);
    txvBtnContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shopping-service view gets only a listener; the holder has no field for it, so nothing
    // is cast here or cleared on the holder in unbind.
    view = Utils.findRequiredView(source, R.id.txv_shopping_service, "method 'onClick'");
    txvShoppingServiceView = view;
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
    OrderListAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderNumber = null;
    target.txvStatusName = null;
    target.txvDate = null;
    target.txvShopName = null;
    target.lilProduct = null;
    target.txvProductCount = null;
    target.txvTotalPrice = null;
    target.txvBtnLeft = null;
    target.txvBtnRight = null;
    target.txvBtnThird = null;
    target.txvRefundAll = null;
    target.txvBtnContact = null;

    // Removing the listeners stops these views from reaching the holder through the anonymous
    // listeners, which capture target.
    txvBtnLeftView.setOnClickListener(null);
    txvBtnLeftView = null;
    txvBtnRightView.setOnClickListener(null);
    txvBtnRightView = null;
    txvBtnThirdView.setOnClickListener(null);
    txvBtnThirdView = null;
    txvRefundAllView.setOnClickListener(null);
    txvRefundAllView = null;
    txvBtnContactView.setOnClickListener(null);
    txvBtnContactView = null;
    txvShoppingServiceView.setOnClickListener(null);
    txvShoppingServiceView = null;
  }
}
