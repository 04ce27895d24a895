/*
 * Looks up the two TextViews of one express timeline row and stores them in the ViewHolder; unbind
 * nulls them and throws if called again, and no click listeners are attached.
 */
package com.lorrovex.jianhuanxi.act.express.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class ExpressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressAdapter.ViewHolder target;

  @UiThread
  public ExpressAdapter$ViewHolder_ViewBinding(ExpressAdapter.ViewHolder target, View source) {
    // Set to null in unbind, where null marks the bindings as already cleared.
    this.target = target;

    target.txvContext = Utils.findRequiredViewAsType(source, R.id.txv_context, "field 'txvContext'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvContext = null;
    target.txvTime = null;
  }
}
