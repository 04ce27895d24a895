/*
 * Binds three buttons and a LinearLayout from a source view into a TakePhotoDialog's fields, and
 * routes clicks on the three buttons to the dialog's onClick. The constructor does the lookups and
 * keeps its own reference to each clickable view. unbind uses those references to detach the
 * listeners, clears everything, and can only succeed once.
 */
package com.lorrovex.jianhuanxi.act.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
    private TakePhotoDialog target;

    /**
     * Kept apart from the target's fields so unbind can still reach the views after it has nulled
     * those fields.
     */
    private View btnPhotographView;
    private View btnAlbumView;
    private View btnCancelView;

    @UiThread
    public TakePhotoDialog_ViewBinding(TakePhotoDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source; the description string only names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph' and method 'onClick'");
        target.btnPhotograph = Utils.castView(view, R.id.btn_photograph, "field 'btnPhotograph'", Button.class);
        btnPhotographView = view;
        // The debouncing listener ignores repeat taps that arrive before the first click has been
        // handled, then forwards the view to the dialog's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onClick(p0);}});
        view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onClick'");
        target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", Button.class);
        btnAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onClick(p0);}});
        // lilSelect has no click handler, so no separate view reference is kept for it.
        target.lilSelect = Utils.findRequiredViewAsType(source, R.id.lil_select, "field 'lilSelect'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onClick(p0);}});
    }

    @Override
    @CallSuper
    public void unbind() {
        TakePhotoDialog target = this.target;
        // A second unbind fails loudly instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnPhotograph = null;
        target.btnAlbum = null;
        target.lilSelect = null;
        target.btnCancel = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, and through
        // them the dialog, reachable.
        btnPhotographView.setOnClickListener(null);
        btnPhotographView = null;
        btnAlbumView.setOnClickListener(null);
        btnAlbumView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
