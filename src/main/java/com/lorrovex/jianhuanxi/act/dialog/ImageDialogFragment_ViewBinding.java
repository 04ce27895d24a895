/*
 * Binds ImageDialogFragment's single image view and sends taps on it to the fragment's onClick;
 * unbind clears the field, detaches the listener and throws if called a second time.
 */
package com.lorrovex.jianhuanxi.act.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class ImageDialogFragment_ViewBinding implements Unbinder {
    private ImageDialogFragment target;

    /**
     * Kept only so unbind can remove the click listener from the image view.
     */
    private View imvImageView;

    @UiThread
    public ImageDialogFragment_ViewBinding(final ImageDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_image, "field 'imvImage' and method 'onClick'");
        target.imvImage = Utils.castView(view, R.id.imv_image, "field 'imvImage'", ImageView.class);
        imvImageView = view;
        // The debounced listener captures the final target parameter, so it keeps the fragment
        // reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View p0) {target.onClick(p0);}});
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvImage = null;

        imvImageView.setOnClickListener(null);
        imvImageView = null;
    }
}
