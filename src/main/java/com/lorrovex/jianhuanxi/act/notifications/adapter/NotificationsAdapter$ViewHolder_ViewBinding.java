/*
 * Fills the four view fields of one notification row holder by resource id and sets them back to
 * null on unbind. The constructor must run before unbind. Unbind works only once, because it
 * clears the target, so a second call throws IllegalStateException.
 */
package com.lorrovex.jianhuanxi.act.notifications.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.ViewHolder target;

  @UiThread
  public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.txvContent = Utils.findRequiredViewAsType(source, R.id.txv_content, "field 'txvContent'", TextView.class);
    target.vIsRead = Utils.findRequiredView(source, R.id.v_is_read, "field 'vIsRead'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsAdapter.ViewHolder target = this.target;
    // The target is nulled right after this check, which is what makes a repeated unbind call fail
    // here rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.txvDate = null;
    target.txvContent = null;
    target.vIsRead = null;
  }
}
