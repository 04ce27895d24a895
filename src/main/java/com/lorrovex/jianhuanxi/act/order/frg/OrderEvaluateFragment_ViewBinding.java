/*
 * Connects OrderEvaluateFragment's annotated view fields and its onClick handler to the views of
 * an inflated layout. The constructor looks up each required id in source, assigns the title,
 * header, shop-name and star-grade fields, and installs click listeners on the back icon and the
 * confirm button that forward to target.onClick. unbind reverses this by clearing the fields and
 * detaching the listeners. A second unbind call throws.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.StarGradeView;
import com.lorrovex.jianhuanxi.R;

public class OrderEvaluateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and it serves as the "still bound" flag.
   */
  private OrderEvaluateFragment target;

  /**
   * Kept only so unbind can remove the click listener that was installed on this view.
   */
  private View imvIncHeadLeftView;

  private View txvConfirmView;

  @UiThread
  public OrderEvaluateFragment_ViewBinding(final OrderEvaluateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change breaks binding at once rather than leaving a field null.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvShopName = Utils.findRequiredViewAsType(source, R.id.txv_shop_name, "field 'txvShopName'", TextView.class);
    target.startGradeView = Utils.findRequiredViewAsType(source, R.id.start_grade_view, "field 'startGradeView'", StarGradeView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_confirm, "method 'onClick'");
    txvConfirmView = view;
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
    OrderEvaluateFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of running
    // on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.txvShopName = null;
    target.startGradeView = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvConfirmView.setOnClickListener(null);
    txvConfirmView = null;
  }
}
