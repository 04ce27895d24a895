/*
 * Binds RegisterFragment's fields to views in its inflated layout and sends clicks on five of
 * those views to the fragment's single onClick, which must tell them apart by id. A view that is
 * both a field and a click target is found once with findRequiredView and cast for the field. It
 * is also kept in a private field so unbind can remove its listener. unbind nulls all sixteen
 * fields and the five listeners, and it may be called only once.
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

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;

    /**
     * These five fields hold the clickable views only so unbind can detach them; nothing else in
     * this class reads them.
     */
    private View view7f0901a6;

    private View view7f0901a7;

    private View view7f0905ee;

    private View view7f09007c;

    private View view7f09055f;

    @UiThread
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, and it appears in the
        // exception thrown when the id is absent.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        // castView checks that the view found above is an ImageView before storing it on the
        // fragment.
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        view7f0901a6 = view;
        // Each listener debounces and then forwards the clicked view, so the fragment's onClick
        // receives this exact view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // A field without a click handler is found and type-checked in one call.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
        target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        view7f0901a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        // The input fields are typed as ClearEditText; a layout view of any other type makes its
        // lookup throw.
        target.edtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'edtRegisterPhone'", ClearEditText.class);
        target.edtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'edtRegisterCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification' and method 'onClick'");
        target.txvRegisterGetVerification = Utils.castView(view, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification'", TextView.class);
        view7f0905ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.relRegisterCode = Utils.findRequiredViewAsType(source, R.id.rel_register_code, "field 'relRegisterCode'", RelativeLayout.class);
        target.edtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password, "field 'edtRegisterPassword'", ClearEditText.class);
        target.edtRegisterPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_register_password_again, "field 'edtRegisterPasswordAgain'", ClearEditText.class);
        target.edtRecommendCode = Utils.findRequiredViewAsType(source, R.id.edt_recommend_code, "field 'edtRecommendCode'", ClearEditText.class);
        // The register button follows the same find, cast, store and listen sequence as the other
        // clickable views.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        view7f09007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvAgreementHint = Utils.findRequiredViewAsType(source, R.id.txv_agreement_hint, "field 'txvAgreementHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_agreement, "field 'txvAgreement' and method 'onClick'");
        target.txvAgreement = Utils.castView(view, R.id.txv_agreement, "field 'txvAgreement'", TextView.class);
        view7f09055f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The scroll view is bound last. If any earlier lookup throws, the constructor stops and
        // the fields after that point stay unset.
        target.scrollViewRegister = Utils.findRequiredViewAsType(source, R.id.scroll_view_register, "field 'scrollViewRegister'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterFragment target = this.target;
        // Calling unbind twice throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the fragment no longer refers to the
        // released views.
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.edtRegisterPhone = null;
        target.edtRegisterCode = null;
        target.txvRegisterGetVerification = null;
        target.relRegisterCode = null;
        target.edtRegisterPassword = null;
        target.edtRegisterPasswordAgain = null;
        target.edtRecommendCode = null;
        target.btnRegister = null;
        target.txvAgreementHint = null;
        target.txvAgreement = null;
        target.scrollViewRegister = null;

        // Removing each listener ends the anonymous class's reference to the fragment, and the
        // stored view is then dropped as well.
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0901a7.setOnClickListener(null);
        view7f0901a7 = null;
        view7f0905ee.setOnClickListener(null);
        view7f0905ee = null;
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f09055f.setOnClickListener(null);
        view7f09055f = null;
    }
}
