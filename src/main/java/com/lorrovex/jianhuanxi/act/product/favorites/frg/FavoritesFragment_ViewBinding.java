/*
 * Connects the favorites fragment's five view fields and its back button to the inflated layout,
 * and disconnects them later. The constructor looks up each id in the root view, casts it to the
 * field type, and wires the back button to the fragment's onClick. A debouncing listener sits in
 * between and ignores rapid repeat taps. unbind clears the fragment reference first, nulls the
 * fields and removes the click listener, so a second call throws.
 */
package com.lorrovex.jianhuanxi.act.product.favorites.frg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  /**
   * The back button view is kept only so unbind can remove its click listener.
   */
  private View view2131296678;

  @UiThread
  public FavoritesFragment_ViewBinding(final FavoritesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // findRequiredView throws if the layout lacks the back-button id.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.ll_no_data = null;

    view2131296678.setOnClickListener(null);
    view2131296678 = null;
  }
}
