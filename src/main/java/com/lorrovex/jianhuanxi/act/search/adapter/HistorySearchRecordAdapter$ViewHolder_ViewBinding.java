/*
 * Looks up txv_record in the row view and assigns it to the holder's txvRecord field. unbind
 * clears that field and throws IllegalStateException if called again; no listeners are involved.
 */
package com.lorrovex.jianhuanxi.act.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class HistorySearchRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistorySearchRecordAdapter.ViewHolder target;

  @UiThread
  public HistorySearchRecordAdapter$ViewHolder_ViewBinding(HistorySearchRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txvRecord = Utils.findRequiredViewAsType(source, R.id.txv_record, "field 'txvRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySearchRecordAdapter.ViewHolder target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvRecord = null;
  }
}
