/*
 * Connects ForgetPwFragment's annotated fields to views in its inflated layout and routes clicks
 * on the back arrow, the get-code text and the complete button to the fragment's onClick.
 * ButterKnife.bind in onCreateView builds an instance from the root view. The fragment keeps it as
 * its Unbinder and calls unbind at the end of onDestroyView. Each lookup throws at bind time if a
 * view is missing or has the wrong type, with the quoted description naming the field. unbind
 * nulls the fields and removes the listeners.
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

public class ForgetPwFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private ForgetPwFragment target;

  private View imvIncHeadLeftView;

  /**
   * Kept only so unbind can remove the listener from the get-code view.
   */
  private View txvRegisterGetVerificationView;

  private View btnCompleteView;

  @UiThread
  public ForgetPwFragment_ViewBinding(final ForgetPwFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.edtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'edtRegisterPhone'", ClearEditText.class);
    // The get-code view is a TextView but is wired for clicks like a button. While
    // ForgetPwFragment keeps it disabled during the countdown, it does not deliver clicks.
    view = Utils.findRequiredView(source, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification' and method 'onClick'");
    target.txvRegisterGetVerification = Utils.castView(view, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification'", TextView.class);
    txvRegisterGetVerificationView = view;
    // Debouncing keeps a double tap from sending two SMS requests before the fragment disables the
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.edtRegisterVerification = Utils.findRequiredViewAsType(source, R.id.edt_register_verification, "field 'edtRegisterVerification'", ClearEditText.class);
    target.edtEnterPassword = Utils.findRequiredViewAsType(source, R.id.edt_enter_password, "field 'edtEnterPassword'", ClearEditText.class);
    target.edtEnterPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_enter_password_again, "field 'edtEnterPasswordAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    // Debouncing here keeps a double tap on complete from posting two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // Every field is set before the constructor returns, so onViewCreated and onActivityCreated
    // can use any of them.
    target.scrollViewForget = Utils.findRequiredViewAsType(source, R.id.scroll_view_forget, "field 'scrollViewForget'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwFragment target = this.target;
    // Calling unbind twice fails loudly here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so an unbind that throws partway still counts as done.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.edtRegisterPhone = null;
    target.txvRegisterGetVerification = null;
    target.edtRegisterVerification = null;
    target.edtEnterPassword = null;
    target.edtEnterPasswordAgain = null;
    target.btnComplete = null;
    target.relIncHeadContent = null;
    target.scrollViewForget = null;

    // Removing each listener drops its anonymous class's reference to the fragment, so these views
    // can no longer call into it after teardown.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    // This listener is removed like the others, although the fragment's timer still holds the same
    // view until onDestroyView cancels it.
    txvRegisterGetVerificationView.setOnClickListener(null);
    txvRegisterGetVerificationView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
