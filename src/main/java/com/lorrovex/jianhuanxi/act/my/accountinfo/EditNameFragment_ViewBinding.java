/*
 * Connects EditNameFragment to its layout. The constructor looks up each required view in source,
 * casts it to the field's type and assigns it to the fragment. It also gives the confirm text and
 * the back icon debounced click listeners that forward to the fragment's onClick. unbind reverses
 * all of this and may run only once per instance.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.lorrovex.jianhuanxi.R;

public class EditNameFragment_ViewBinding implements Unbinder
{
    /**
     * Also serves as the "already unbound" flag: unbind sets it to null.
     */
    private EditNameFragment target;

    /**
     * Kept so unbind can remove the click listeners that hold a reference to the fragment.
     */
    private View view7f0901a6;
    private View view7f090588;

    @UiThread
    public EditNameFragment_ViewBinding(final EditNameFragment target, View source)
    {
        this.target = target;

        View view;
        // Throws if the view is missing or has another type; the quoted text names the field in
        // that error message.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
        target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
        view7f090588 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap sends a single name update.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // Only the listener is bound here, because the fragment has no field for the back icon.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
        view7f0901a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        EditNameFragment target = this.target;
        // A second call fails fast instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvIncHeadCenterTitle = null;
        target.relIncHeadContent = null;
        target.edtName = null;
        target.txvConfirm = null;

        // Removing the listeners drops the anonymous classes' captured reference to the fragment
        // along with the views.
        view7f090588.setOnClickListener(null);
        view7f090588 = null;
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
    }
}
