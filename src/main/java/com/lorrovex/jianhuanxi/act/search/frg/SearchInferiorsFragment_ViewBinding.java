/*
 * Connects SearchInferiorsFragment's search box, header layout, list and refresh layout to the
 * inflated view, and sends clicks on the search box and the back button to its onClick. A required
 * view that is missing or of the wrong type makes binding fail. unbind may run only once; it
 * clears the four fields and detaches both listeners.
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

public class SearchInferiorsFragment_ViewBinding implements Unbinder {
  private SearchInferiorsFragment target;

  private View view7f09011b;

  private View view7f090199;

  @UiThread
  public SearchInferiorsFragment_ViewBinding(final SearchInferiorsFragment target, View source) {
    this.target = target;

    View view;
    // The search box is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.edt_auto_search, "field 'edtAutoSearch' and method 'onClick'");
    target.edtAutoSearch = Utils.castView(view, R.id.edt_auto_search, "field 'edtAutoSearch'", TextView.class);
    view7f09011b = view;
    // Debounced, so a quick double tap on the search box opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lilSearch = Utils.findRequiredViewAsType(source, R.id.lil_search, "field 'lilSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "method 'onClick'");
    view7f090199 = view;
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
    SearchInferiorsFragment target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAutoSearch = null;
    target.lilSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners leaves the released views with no reference to the fragment.
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
