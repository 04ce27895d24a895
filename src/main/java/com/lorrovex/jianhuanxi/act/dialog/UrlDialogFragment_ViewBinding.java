/*
 * Binds UrlDialogFragment's WebView and two TextViews from a source view into its fields, and
 * sends clicks on both text views to the fragment's onClick. References to the clickable views are
 * kept so unbind can remove their listeners; unbind then nulls everything and throws if called
 * again.
 */
package com.lorrovex.jianhuanxi.act.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class UrlDialogFragment_ViewBinding implements Unbinder {
    private UrlDialogFragment target;

    private View txvCancelView;
    private View txvConfirmView;

    @UiThread
    public UrlDialogFragment_ViewBinding(UrlDialogFragment target, View source) {
        this.target = target;

        View view;
        // The WebView gets no listener, so no extra reference is kept for it.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.txv_cancel, "field 'txvCancel' and method 'onClick'");
        target.txvCancel = Utils.castView(view, R.id.txv_cancel, "field 'txvCancel'", TextView.class);
        txvCancelView = view;
        // Both listeners call the same onClick, which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onClick(p0);}});
        view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
        target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
        txvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onClick(p0);}});
    }

    @Override
    @CallSuper
    public void unbind() {
        UrlDialogFragment target = this.target;
        // Guards against a second unbind after the fields are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.txvCancel = null;
        target.txvConfirm = null;

        txvCancelView.setOnClickListener(null);
        txvCancelView = null;
        txvConfirmView.setOnClickListener(null);
        txvConfirmView = null;
    }
}
