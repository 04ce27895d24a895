/*
 * Wires GuidePagesActivity's two @BindView fields to their views and clears them again on unbind.
 */
package com.lorrovex.jianhuanxi.act.start;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class GuidePagesActivity_ViewBinding implements Unbinder {
  private GuidePagesActivity target;

  @UiThread
  public GuidePagesActivity_ViewBinding(GuidePagesActivity target) {
    // When only the activity is given, the window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePagesActivity_ViewBinding(GuidePagesActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a ViewPager, so layout
    // mismatches show up at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lilStartPoint = Utils.findRequiredViewAsType(source, R.id.lil_start_point, "field 'lilStartPoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePagesActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.lilStartPoint = null;
  }
}
