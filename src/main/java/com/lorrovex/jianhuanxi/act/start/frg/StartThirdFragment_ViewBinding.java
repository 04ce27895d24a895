/*
 * Binds StartThirdFragment's start button and forwards its clicks to the fragment's onClick until
 * unbind clears both.
 */
package com.lorrovex.jianhuanxi.act.start.frg;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class StartThirdFragment_ViewBinding implements Unbinder {
  private StartThirdFragment target;

  private View imbStartAppView;

  /**
   * The fragment passes its inflated view as the root; there is no window-based constructor here.
   */
  @UiThread
  public StartThirdFragment_ViewBinding(final StartThirdFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imb_start_app, "field 'imbStartApp' and method 'onClick'");
    target.imbStartApp = Utils.castView(view, R.id.imb_start_app, "field 'imbStartApp'", ImageButton.class);
    imbStartAppView = view;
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
    StartThirdFragment target = this.target;
    // Unbinding twice throws, which catches a second unbind call on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imbStartApp = null;

    // Removing the listener breaks the reference from the button back to the fragment.
    imbStartAppView.setOnClickListener(null);
    imbStartAppView = null;
  }
}
