/*
 * Binds StartActivity's three view fields and routes clicks on the advert image and the countdown
 * layout to its onClick. unbind undoes all of it.
 */
package com.lorrovex.jianhuanxi.act.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View imvAdvertView;
  private View relCountDownView;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // Uses the window's decor view as the search root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_advert, "field 'imvAdvert' and method 'onClick'");
    target.imvAdvert = Utils.castView(view, R.id.imv_advert, "field 'imvAdvert'", ImageView.class);
    imvAdvertView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view to onClick,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvAdvertCountDown = Utils.findRequiredViewAsType(source, R.id.txv_advert_count_down, "field 'txvAdvertCountDown'", TextView.class);
    // The view is looked up as a plain view first so the same reference can fill the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.rel_count_down, "field 'relCountDown' and method 'onClick'");
    target.relCountDown = Utils.castView(view, R.id.rel_count_down, "field 'relCountDown'", RelativeLayout.class);
    relCountDownView = view;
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
    StartActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAdvert = null;
    target.txvAdvertCountDown = null;
    target.relCountDown = null;

    // Listeners are detached from the kept views so the views no longer hold the activity through
    // the anonymous listener classes.
    imvAdvertView.setOnClickListener(null);
    imvAdvertView = null;
    relCountDownView.setOnClickListener(null);
    relCountDownView = null;
  }
}
