/*
 * Binds an IntegralListAdapter.ViewHolder's five text fields to their views in an inflated row,
 * and releases them. The constructor finds each view by id inside source and casts it to TextView,
 * throwing with the field's name if the id is absent or of another type. unbind nulls the same
 * five fields and throws if it is called a second time.
 */
package com.lorrovex.jianhuanxi.act.integral.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class IntegralListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralListAdapter.ViewHolder target;

  @UiThread
  public IntegralListAdapter$ViewHolder_ViewBinding(IntegralListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvType = Utils.findRequiredViewAsType(source, R.id.txv_type, "field 'txvType'", TextView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvJifen = Utils.findRequiredViewAsType(source, R.id.txv_jifen, "field 'txvJifen'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.txvStatusName = Utils.findRequiredViewAsType(source, R.id.txv_status_name, "field 'txvStatusName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.txvType = null;
    target.txvTitle = null;
    target.txvJifen = null;
    target.txvDate = null;
    target.txvStatusName = null;
  }
}
