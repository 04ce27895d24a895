/*
 * Binds SystemSettingFragment's three view fields and sends clicks on the back icon, the
 * clear-cache row and the feedback row to its onClick. unbind undoes all of this. The three
 * clickable views are not fields on the fragment, so the binding keeps them itself to remove their
 * listeners later.
 */
package com.lorrovex.jianhuanxi.act.my.frg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class SystemSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means bindings were already cleared.
   */
  private SystemSettingFragment target;

  private View imvIncHeadLeftView;
  private View llClearCacheView;
  private View llFeedbackView;

  @UiThread
  public SystemSettingFragment_ViewBinding(final SystemSettingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvClearCacheNum = Utils.findRequiredViewAsType(source, R.id.txv_clear_cache_num, "field 'txvClearCacheNum'", TextView.class);
    // Only a listener is attached here. The "method 'onClick'" text appears in the error if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    llClearCacheView = view;
    // Every click listener forwards to the same onClick, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    llFeedbackView = view;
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
    SystemSettingFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.txvClearCacheNum = null;

    // Detaching the listeners releases their reference to the fragment.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
  }
}
