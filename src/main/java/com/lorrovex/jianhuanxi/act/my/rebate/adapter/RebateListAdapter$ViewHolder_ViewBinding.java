/*
 * Binds a RebateListAdapter.ViewHolder to its row layout. The constructor finds the five TextViews
 * by id in the inflated row and stores them on the holder, and unbind clears them again, so unbind
 * may run only once.
 */
package com.lorrovex.jianhuanxi.act.my.rebate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class RebateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RebateListAdapter.ViewHolder target;

  @UiThread
  public RebateListAdapter$ViewHolder_ViewBinding(RebateListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the message names
    // the field, so a row layout lacking any of these ids fails as soon as the holder is built.
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txv_amount, "field 'txvAmount'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.txvStatusName = Utils.findRequiredViewAsType(source, R.id.txv_status_name, "field 'txvStatusName'", TextView.class);
    target.txvType = Utils.findRequiredViewAsType(source, R.id.txv_type, "field 'txvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; clearing it on the next line makes any repeat call
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.txvAmount = null;
    target.txvDate = null;
    target.txvStatusName = null;
    target.txvType = null;
  }
}
