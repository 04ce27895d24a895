/*
 * Connects each of the eight TextView fields of ShopRebateAdapter.ViewHolder to its view in an
 * inflated item row, and clears them again later. The constructor looks up every id in the source
 * view and assigns the result to the holder. unbind nulls the same fields and may run only once
 * per instance.
 */
package com.lorrovex.jianhuanxi.act.my.shop.rebate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class ShopRebateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; once it is null, the bindings count as already cleared.
   */
  private ShopRebateAdapter.ViewHolder target;

  @UiThread
  public ShopRebateAdapter$ViewHolder_ViewBinding(ShopRebateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source as a TextView; the quoted field name is what
    // a failure message reports.
    target.txvType = Utils.findRequiredViewAsType(source, R.id.txv_type, "field 'txvType'", TextView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.shopAmount = Utils.findRequiredViewAsType(source, R.id.shop_amount, "field 'shopAmount'", TextView.class);
    target.txvSuperiorName = Utils.findRequiredViewAsType(source, R.id.txv_superior_name, "field 'txvSuperiorName'", TextView.class);
    target.txvSuperiorAmount = Utils.findRequiredViewAsType(source, R.id.txv_superior_amount, "field 'txvSuperiorAmount'", TextView.class);
    target.txvShopTotalAmount = Utils.findRequiredViewAsType(source, R.id.txv_shop_total_amount, "field 'txvShopTotalAmount'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.txvStatusName = Utils.findRequiredViewAsType(source, R.id.txv_status_name, "field 'txvStatusName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRebateAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvType = null;
    target.txvTitle = null;
    target.shopAmount = null;
    target.txvSuperiorName = null;
    target.txvSuperiorAmount = null;
    target.txvShopTotalAmount = null;
    target.txvDate = null;
    target.txvStatusName = null;
  }
}
