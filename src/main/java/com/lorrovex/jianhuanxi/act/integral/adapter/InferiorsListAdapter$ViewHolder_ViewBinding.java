/*
 * Wires an InferiorsListAdapter.ViewHolder's four view fields to the views in an inflated row, and
 * clears them again. The constructor looks up each view by id inside the given source view and
 * casts it. unbind nulls the same fields and may run only once per binding, because a second call
 * finds the target already cleared and throws.
 */
package com.lorrovex.jianhuanxi.act.integral.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class InferiorsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InferiorsListAdapter.ViewHolder target;

  @UiThread
  public InferiorsListAdapter$ViewHolder_ViewBinding(InferiorsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field's name if the row layout lacks the id or holds a different
    // view type there.
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.txvSpend = Utils.findRequiredViewAsType(source, R.id.txv_spend, "field 'txvSpend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InferiorsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the guard above.
    this.target = null;

    target.imvHeadPicture = null;
    target.txvName = null;
    target.txvDate = null;
    target.txvSpend = null;
  }
}
