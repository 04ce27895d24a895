/*
 * Connects SearchMerchandisesFragment to its inflated layout. The constructor looks up each
 * required view by id, assigns it to the fragment's fields, and sends clicks on the search box and
 * the back button to the fragment's onClick through debouncing listeners. unbind undoes all of
 * this and may run only once.
 */
package com.lorrovex.jianhuanxi.act.search.frg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchMerchandisesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchMerchandisesFragment target;

  private View edtAutoSearchView;
  private View imvBackView;

  @UiThread
  public SearchMerchandisesFragment_ViewBinding(final SearchMerchandisesFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with a message naming the
    // field, so fragment_search_merchandises must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.edt_auto_search, "field 'edtAutoSearch' and method 'onClick'");
    target.edtAutoSearch = Utils.castView(view, R.id.edt_auto_search, "field 'edtAutoSearch'", TextView.class);
    edtAutoSearchView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so one tap opens
    // the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilSearch = Utils.findRequiredViewAsType(source, R.id.lil_search, "field 'lilSearch'", LinearLayout.class);
    target.recyclerViewMerchandises = Utils.findRequiredViewAsType(source, R.id.recycler_view_merchandises, "field 'recyclerViewMerchandises'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.imv_back, "method 'onClick'");
    imvBackView = view;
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
    SearchMerchandisesFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAutoSearch = null;
    target.lilSearch = null;
    target.recyclerViewMerchandises = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    edtAutoSearchView.setOnClickListener(null);
    edtAutoSearchView = null;
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
