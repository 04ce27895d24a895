/*
 * Connects ShopsFragment to its inflated layout: the constructor finds each required view, stores
 * it in the fragment's fields and attaches click listeners that forward to target.onClick. Views
 * that get a listener are also kept here so unbind can detach them. unbind clears the fragment's
 * fields and these listeners; it works once, and a second call throws.
 */
package com.lorrovex.jianhuanxi.act.shop.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopsFragment_ViewBinding implements Unbinder {
  private ShopsFragment target;

  /**
   * Kept only so unbind can remove their listeners; the left header button has no fragment field,
   * so this is its only reference.
   */
  private View imvIncHeadRightView;
  private View sortDefaultView;
  private View sortRatingView;
  private View sortDistanceView;
  private View imvIncHeadLeftView;

  @UiThread
  public ShopsFragment_ViewBinding(final ShopsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field or method if the view is missing
    // from the layout or has the wrong type.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    imvIncHeadRightView = view;
    // The debouncing listener ignores a repeat click that arrives while an earlier click is still
    // being dispatched, which guards against a double tap firing two requests or two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerViewShops = Utils.findRequiredViewAsType(source, R.id.recycler_view_shops, "field 'recyclerViewShops'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sort_default, "field 'sortDefault' and method 'onClick'");
    target.sortDefault = Utils.castView(view, R.id.sort_default, "field 'sortDefault'", TextView.class);
    sortDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_rating, "field 'sortRating' and method 'onClick'");
    target.sortRating = Utils.castView(view, R.id.sort_rating, "field 'sortRating'", TextView.class);
    sortRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_distance, "field 'sortDistance' and method 'onClick'");
    target.sortDistance = Utils.castView(view, R.id.sort_distance, "field 'sortDistance'", TextView.class);
    sortDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left button is bound for its click only, which ShopsFragment handles with onFallBack.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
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
    ShopsFragment target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.recyclerViewShops = null;
    target.refreshLayout = null;
    target.sortDefault = null;
    target.sortRating = null;
    target.sortDistance = null;

    // The listeners capture the fragment, so detaching them keeps these views from holding onto it
    // after unbind.
    imvIncHeadRightView.setOnClickListener(null);
    imvIncHeadRightView = null;
    sortDefaultView.setOnClickListener(null);
    sortDefaultView = null;
    sortRatingView.setOnClickListener(null);
    sortRatingView = null;
    sortDistanceView.setOnClickListener(null);
    sortDistanceView = null;
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
  }
}
