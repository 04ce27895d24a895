/*
 * Connects a ClassifyAdapter.ViewHolder to its item view: the constructor finds the required
 * category name TextView, and ButterKnife throws if that id is absent. It then stores the view on
 * the holder, and unbind sets it back to null.
 */
package com.lorrovex.jianhuanxi.act.shop.merchandises.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class ClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyAdapter.ViewHolder target;

  @UiThread
  public ClassifyAdapter$ViewHolder_ViewBinding(ClassifyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txvClassifyName = Utils.findRequiredViewAsType(source, R.id.txv_classify_name, "field 'txvClassifyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyAdapter.ViewHolder target = this.target;
    // Calling unbind a second time finds target already null and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvClassifyName = null;
  }
}
