/*
 * Connects an address row's holder to its item layout by looking up five required views and
 * assigning them to the holder's fields. unbind nulls them again and may run only once, after
 * which the holder's views must not be used. No click listeners are set here, because the holder
 * wires its own.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class AddressAdapter$AddressAdapterViewHolder_ViewBinding implements Unbinder
{
    private AddressAdapter.AddressAdapterViewHolder target;

    @UiThread
    public AddressAdapter$AddressAdapterViewHolder_ViewBinding(AddressAdapter.AddressAdapterViewHolder target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view has a different
        // type.
        target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
        target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
        target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
        target.ImvEdit = Utils.findRequiredViewAsType(source, R.id.imv_edit, "field 'ImvEdit'", ImageView.class);
        target.txvDefault = Utils.findRequiredViewAsType(source, R.id.txv_default, "field 'txvDefault'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AddressAdapter.AddressAdapterViewHolder target = this.target;
        // Clearing target first makes any repeated unbind throw instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvName = null;
        target.txvPhone = null;
        target.txvAddress = null;
        target.ImvEdit = null;
        target.txvDefault = null;
    }
}
