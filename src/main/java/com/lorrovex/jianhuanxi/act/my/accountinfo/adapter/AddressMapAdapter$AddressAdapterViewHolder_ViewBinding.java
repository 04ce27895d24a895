/*
 * Connects a map-search result row's holder to its item layout by looking up its two text views
 * and assigning them to the holder's fields. unbind nulls them again and refuses a second call.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class AddressMapAdapter$AddressAdapterViewHolder_ViewBinding implements Unbinder
{
    private AddressMapAdapter.AddressAdapterViewHolder target;

    @UiThread
    public AddressMapAdapter$AddressAdapterViewHolder_ViewBinding(AddressMapAdapter.AddressAdapterViewHolder target, View source)
    {
        this.target = target;

        // Throws if either id is missing from the row layout or is not a TextView.
        target.txvAddress1 = Utils.findRequiredViewAsType(source, R.id.txv_address1, "field 'txvAddress1'", TextView.class);
        target.txvAddress2 = Utils.findRequiredViewAsType(source, R.id.txv_address2, "field 'txvAddress2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AddressMapAdapter.AddressAdapterViewHolder target = this.target;
        // target doubles as the cleared flag, so calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvAddress1 = null;
        target.txvAddress2 = null;
    }
}
