/*
 * Binds the two child views of one address row onto its view holder's fields, and clears them
 * again. The constructor looks up each view by id in the row's view and casts it to the field's
 * type. unbind releases the holder and nulls both fields, and it may run only once.
 */
package com.lorrovex.jianhuanxi.act.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class AddressDialogAdapter$AddressDialogAdapterViewHolder_ViewBinding implements Unbinder {
  private AddressDialogAdapter.AddressDialogAdapterViewHolder target;

  @UiThread
  public AddressDialogAdapter$AddressDialogAdapterViewHolder_ViewBinding(
      AddressDialogAdapter.AddressDialogAdapterViewHolder target, View source) {
    this.target = target;

    target.vLeft = Utils.findRequiredViewAsType(source, R.id.v_left, "field 'vLeft'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDialogAdapter.AddressDialogAdapterViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of clearing nothing without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLeft = null;
    target.txvName = null;
  }
}
