/*
 * Looks up the icon and name views of a middle-content row by id and stores them on the holder. It
 * releases them on unbind, which throws if called a second time.
 */
package com.lorrovex.jianhuanxi.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class MiddleContentAdapter$MiddleContentAdapterViewHolder_ViewBinding implements Unbinder {
    private MiddleContentAdapter.MiddleContentAdapterViewHolder target;

    @UiThread
    public MiddleContentAdapter$MiddleContentAdapterViewHolder_ViewBinding(final MiddleContentAdapter.MiddleContentAdapterViewHolder target, View source) {
        this.target = target;
        // Both lookups throw if the id is missing from the row or has the wrong type. Each of the
        // three layouts MiddleContentAdapter can inflate must contain both ids.
        target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imv_icon, "field 'imvIcon'", ImageView.class);
        target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MiddleContentAdapter.MiddleContentAdapterViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imvIcon = null;
        target.txvName = null;
    }
}
