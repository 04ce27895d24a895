/*
 * Connects a ShopComplaintsFragment to its layout. The constructor looks up six required views by
 * id, stores them in the fragment's fields, and attaches click listeners to the back icon and the
 * submit button that forward to the fragment's onClick. unbind clears the fields and removes both
 * listeners, and it can run only once.
 */
package com.lorrovex.jianhuanxi.act.shop.frg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class ShopComplaintsFragment_ViewBinding implements Unbinder {
    private ShopComplaintsFragment target;

    /**
     * Kept separately from the fragment's fields so unbind can still remove the listeners after
     * those fields are nulled.
     */
    private View imvIncHeadLeftView;
    private View btnSubmitComplaintView;

    @UiThread
    public ShopComplaintsFragment_ViewBinding(final ShopComplaintsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming both the field and the method, if the id is missing;
        // castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        imvIncHeadLeftView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // quick double tap on submit is not forwarded twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.edtComplaint = Utils.findRequiredViewAsType(source, R.id.edt_complaint, "field 'edtComplaint'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_complaint, "field 'btnSubmitComplaint' and method 'onClick'");
        target.btnSubmitComplaint = Utils.castView(view, R.id.btn_submit_complaint, "field 'btnSubmitComplaint'", Button.class);
        btnSubmitComplaintView = view;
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
        ShopComplaintsFragment target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.relIncHeadContent = null;
        target.edtComplaint = null;
        target.btnSubmitComplaint = null;

        // Removing the listeners means the views no longer hold a reference back to the fragment
        // through the anonymous classes.
        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
        btnSubmitComplaintView.setOnClickListener(null);
        btnSubmitComplaintView = null;
    }
}
