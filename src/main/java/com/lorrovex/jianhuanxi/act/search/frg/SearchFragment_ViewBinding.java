/*
 * Connects SearchFragment's three view fields to the inflated layout and sends clicks on the back,
 * search and clear-history views to its onClick. The constructor looks up each required view and
 * fails when one is missing or has the wrong type. It keeps the clickable views so unbind can
 * detach their listeners. unbind may run only once; it clears the fragment's fields and the
 * listeners, so the released views no longer reach the fragment.
 */
package com.lorrovex.jianhuanxi.act.search.frg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.ClearAutoCompleteTextView;
import com.lorrovex.jianhuanxi.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f090199;

  private View view7f0905fd;

  private View view7f090585;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.edtAutoSearch = Utils.findRequiredViewAsType(source, R.id.edt_auto_search, "field 'edtAutoSearch'", ClearAutoCompleteTextView.class);
    target.lilSearch = Utils.findRequiredViewAsType(source, R.id.lil_search, "field 'lilSearch'", LinearLayout.class);
    target.recyclerViewHistoryRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_record, "field 'recyclerViewHistoryRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "method 'onClick'");
    view7f090199 = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a double tap does
    // not run search or the history deletion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_search, "method 'onClick'");
    view7f0905fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_clean_history_record, "method 'onClick'");
    view7f090585 = view;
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
    SearchFragment target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAutoSearch = null;
    target.lilSearch = null;
    target.recyclerViewHistoryRecord = null;

    // Detaching each listener drops the last path from these views back to the fragment.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
    view7f090585.setOnClickListener(null);
    view7f090585 = null;
  }
}
