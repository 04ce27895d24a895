/*
 * Binds the eleven views of a product row to the public fields of
 * OrderListAdapter.ProductViewHolder and clears them again on unbind. The constructor looks up
 * each view by id inside the given source view and keeps the holder as its only state. unbind uses
 * that stored reference twice: once to know which fields to null, and once to refuse a second
 * call.
 */
package com.lorrovex.jianhuanxi.act.order.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class OrderListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ProductViewHolder target;

  /**
   * Runs on the UI thread, because it reads views from a live layout.
   */
  @UiThread
  public OrderListAdapter$ProductViewHolder_ViewBinding(OrderListAdapter.ProductViewHolder target,
                                                        View source) {
    this.target = target;

    // Butterknife throws if the id is absent from source or the view is not of the given class.
    // The source layout must therefore hold all eleven ids, and the quoted field name is what the
    // error message reports.
    target.imvChecked = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.imbLess = Utils.findRequiredViewAsType(source, R.id.imb_less, "field 'imbLess'", ImageButton.class);
    target.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", TextView.class);
    target.imbAdd = Utils.findRequiredViewAsType(source, R.id.imb_add, "field 'imbAdd'", ImageButton.class);
    target.llMoreLess = Utils.findRequiredViewAsType(source, R.id.ll_more_less, "field 'llMoreLess'", LinearLayout.class);
    target.txvProductNumConfirm = Utils.findRequiredViewAsType(source, R.id.txv_product_num_confirm, "field 'txvProductNumConfirm'", TextView.class);
    target.txvProductRefundStatus = Utils.findRequiredViewAsType(source, R.id.txv_product_refund_status, "field 'txvProductRefundStatus'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, because it is the one that releases
   * the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ProductViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // holder.
    this.target = null;

    target.imvChecked = null;
    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvProductFormat = null;
    target.txvSellPrice = null;
    target.imbLess = null;
    target.txvProductNum = null;
    target.imbAdd = null;
    target.llMoreLess = null;
    target.txvProductNumConfirm = null;
    target.txvProductRefundStatus = null;
  }
}
