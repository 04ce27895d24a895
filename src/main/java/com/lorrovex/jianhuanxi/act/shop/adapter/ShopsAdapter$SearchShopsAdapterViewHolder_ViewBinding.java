/*
 * Connects a SearchShopsAdapterViewHolder to the views of one shop row. The constructor looks up
 * each required child by id in the given source view and stores it, cast to its declared type, in
 * the holder's fields. unbind nulls those fields again, and it works only once per binding because
 * it clears the stored target first.
 */
package com.lorrovex.jianhuanxi.act.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.StarGradeView;
import com.lorrovex.jianhuanxi.R;

public class ShopsAdapter$SearchShopsAdapterViewHolder_ViewBinding implements Unbinder {
    private ShopsAdapter.SearchShopsAdapterViewHolder target;

    @UiThread
    public ShopsAdapter$SearchShopsAdapterViewHolder_ViewBinding(ShopsAdapter.SearchShopsAdapterViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent from the
        // row or the view has a different type, so the row layout must contain all five ids.
        target.imvItemShopsPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_shops_picture, "field 'imvItemShopsPicture'", ImageView.class);
        target.txvItemShopsTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_shops_title, "field 'txvItemShopsTitle'", TextView.class);
        target.txvItemShopsAddress = Utils.findRequiredViewAsType(source, R.id.txv_item_shops_address, "field 'txvItemShopsAddress'", TextView.class);
        target.startGradeViewItemShops = Utils.findRequiredViewAsType(source, R.id.start_grade_view_item_shops, "field 'startGradeViewItemShops'", StarGradeView.class);
        target.txvItemShopsDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_shops_distance, "field 'txvItemShopsDistance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopsAdapter.SearchShopsAdapterViewHolder target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvItemShopsPicture = null;
        target.txvItemShopsTitle = null;
        target.txvItemShopsAddress = null;
        target.startGradeViewItemShops = null;
        target.txvItemShopsDistance = null;
    }
}
