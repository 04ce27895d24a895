/*
 * Wires AccountInfoFragment to its layout. The constructor assigns the seven view fields and
 * attaches debounced listeners to the back, name and address views, each calling target.onClick.
 * unbind nulls those fields and removes the listeners.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo;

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

public class AccountInfoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so a repeated unbind throws IllegalStateException.
   */
  private AccountInfoFragment target;

  /**
   * Kept only so unbind can detach their listeners; txv_address has no field in the fragment and
   * appears here only as a click target.
   */
  private View imvIncHeadLeftView;

  private View txvNameView;

  private View txvAddressView;

  @UiThread
  public AccountInfoFragment_ViewBinding(final AccountInfoFragment target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    // txv_name is both the nickname field and the edit-name click target, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.txv_name, "field 'txvName' and method 'onClick'");
    target.txvName = Utils.castView(view, R.id.txv_name, "field 'txvName'", TextView.class);
    txvNameView = view;
    // The debouncing wrapper ignores a click that follows too closely on a previous one, then
    // passes the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
    target.txvInviteCode = Utils.findRequiredViewAsType(source, R.id.txv_invite_code, "field 'txvInviteCode'", TextView.class);
    target.txvRole = Utils.findRequiredViewAsType(source, R.id.txv_role, "field 'txvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_address, "method 'onClick'");
    txvAddressView = view;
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
    AccountInfoFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views already
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.imvHeadPicture = null;
    target.txvName = null;
    target.txvPhone = null;
    target.txvInviteCode = null;
    target.txvRole = null;

    // Detaching listeners drops the anonymous classes that hold the fragment.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvNameView.setOnClickListener(null);
    txvNameView = null;
    txvAddressView.setOnClickListener(null);
    txvAddressView = null;
  }
}
