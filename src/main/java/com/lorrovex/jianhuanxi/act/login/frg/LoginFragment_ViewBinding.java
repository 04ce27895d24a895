/*
 * Connects LoginFragment's view fields and click handler to an inflated layout. The constructor
 * looks up each id in the source view, checks its type and stores it in the fragment. For the four
 * clickable ids it also attaches a debouncing click listener that forwards to
 * LoginFragment.onClick. unbind reverses all of this once, nulling the fragment's fields and
 * detaching the listeners.
 */
package com.lorrovex.jianhuanxi.act.login.frg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.lorrovex.jianhuanxi.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null once unbind has run, which marks the bindings as cleared.
   */
  private LoginFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View btnLoginView;
  private View txvLoginRegisterView;
  private View txvForgetPasswordView;
  private View imvIncHeadLeftView;

  /**
   * Each lookup is required, so a layout missing any of these ids, or holding the wrong view type,
   * fails here with an exception naming the field.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", ClearEditText.class);
    target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", ClearEditText.class);
    // The login, register, forgot-password and back views follow the same steps: find the view,
    // cast it into the field, remember it, and attach ButterKnife's debouncing listener, which
    // drops rapid repeat clicks before calling onClick.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_login_register, "field 'txvLoginRegister' and method 'onClick'");
    target.txvLoginRegister = Utils.castView(view, R.id.txv_login_register, "field 'txvLoginRegister'", TextView.class);
    txvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_forget_password, "field 'txvForgetPassword' and method 'onClick'");
    target.txvForgetPassword = Utils.castView(view, R.id.txv_forget_password, "field 'txvForgetPassword'", TextView.class);
    txvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only get fields, no listeners.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.scrollViewLogin = Utils.findRequiredViewAsType(source, R.id.scroll_view_login, "field 'scrollViewLogin'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLoginAccount = null;
    target.edtLoginPassword = null;
    target.btnLogin = null;
    target.txvLoginRegister = null;
    target.txvForgetPassword = null;
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.scrollViewLogin = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer hold
    // the fragment once it has been unbound.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txvLoginRegisterView.setOnClickListener(null);
    txvLoginRegisterView = null;
    txvForgetPasswordView.setOnClickListener(null);
    txvForgetPasswordView = null;
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
  }
}
