/*
 * Connects OrderConfirmFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and sends clicks on the back, address and confirm views to
 * the fragment's onClick. unbind reverses this: it nulls those fields, detaches the three
 * listeners, and throws if called a second time.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.view.View;
import android.widget.EditText;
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

public class OrderConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OrderConfirmFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners later.
   */
  private View imvIncHeadLeftView;
  private View llChooseAddressView;
  private View txvOrderConfirmView;

  @UiThread
  public OrderConfirmFragment_ViewBinding(final OrderConfirmFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has a different view type; the quoted field
    // name is used in that error message.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    target.imvEdit = Utils.findRequiredViewAsType(source, R.id.imv_edit, "field 'imvEdit'", ImageView.class);
    target.imvMore = Utils.findRequiredViewAsType(source, R.id.imv_more, "field 'imvMore'", ImageView.class);
    target.txvShopName = Utils.findRequiredViewAsType(source, R.id.txv_shop_name, "field 'txvShopName'", TextView.class);
    target.txvCount = Utils.findRequiredViewAsType(source, R.id.txv_count, "field 'txvCount'", TextView.class);
    target.txvPriceTotal = Utils.findRequiredViewAsType(source, R.id.txv_price_total, "field 'txvPriceTotal'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "method 'onClick'");
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is routed to the same onClick, which checks the address and then posts
    // the order.
    view = Utils.findRequiredView(source, R.id.txv_order_confirm, "method 'onClick'");
    txvOrderConfirmView = view;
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
    OrderConfirmFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.recyclerView = null;
    target.txvName = null;
    target.txvPhone = null;
    target.txvAddress = null;
    target.imvEdit = null;
    target.imvMore = null;
    target.txvShopName = null;
    target.txvCount = null;
    target.txvPriceTotal = null;
    target.edtRemark = null;
    target.txvPrice = null;

    // Removing the listeners stops the views from holding references back to the fragment after
    // unbinding.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    txvOrderConfirmView.setOnClickListener(null);
    txvOrderConfirmView = null;
  }
}
