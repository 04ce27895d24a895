/*
 * Wires UrlActivity's annotated fields to views found under a root view, and routes clicks on the
 * left header icon to UrlActivity.onClick. unbind reverses this by clearing every field and the
 * listener, and it may run only once.
 */
package com.lorrovex.jianhuanxi.act.url;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class UrlActivity_ViewBinding implements Unbinder {
  private UrlActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * target's fields are set to null.
   */
  private View imvIncHeadLeftView;

  @UiThread
  public UrlActivity_ViewBinding(UrlActivity target) {
    // Without an explicit root, the search runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlActivity_ViewBinding(final UrlActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw IllegalStateException, and the description text is
    // used in that message.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before passing
    // one on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.webViewProgressbar = Utils.findRequiredViewAsType(source, R.id.web_view_progressbar, "field 'webViewProgressbar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is released before the fields are cleared, so a later unbind call hits the
    // check above.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.webViewProgressbar = null;
    target.webView = null;

    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
  }
}
