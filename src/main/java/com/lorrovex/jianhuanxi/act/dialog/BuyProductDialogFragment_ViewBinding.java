/*
 * Binds the buy-product dialog's views into BuyProductDialogFragment's fields and routes clicks on
 * its back, minus, plus and confirm views to the fragment's single onClick. The constructor looks
 * each view up in source and casts it to the field's type; for the four clickable views it also
 * attaches a DebouncingOnClickListener and keeps the view in a private field. unbind reverses
 * this: it drops the target, nulls every bound field and detaches the four listeners.
 */
package com.lorrovex.jianhuanxi.act.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class BuyProductDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a second unbind call finds null and throws.
     */
    private BuyProductDialogFragment target;

    /**
     * The four view fields keep the clickable views (back, minus, plus, confirm in that order) so
     * unbind can still remove their listeners after the fragment's own fields are nulled.
     */
    private View view7f090199;

    private View view7f09018f;

    private View view7f09018e;

    private View view7f090588;

    /**
     * target is final because the anonymous listeners capture it; each findRequiredView call
     * throws if source lacks the id, and its description string names the field in that message.
     */
    @UiThread
    public BuyProductDialogFragment_ViewBinding(final BuyProductDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onClick'");
        target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
        view7f090199 = view;
        // Every listener forwards to target.onClick with the clicked view, so that method has to
        // tell the four views apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without click handling are looked up and cast in a single call.
        target.imvItemIndexPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_index_picture, "field 'imvItemIndexPicture'", ImageView.class);
        target.txvItemIndexTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_index_title, "field 'txvItemIndexTitle'", TextView.class);
        target.txvItemIndexPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_present_price, "field 'txvItemIndexPresentPrice'", TextView.class);
        target.edtProductNum = Utils.findRequiredViewAsType(source, R.id.edt_product_num, "field 'edtProductNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imb_less, "field 'imbLess' and method 'onClick'");
        target.imbLess = Utils.castView(view, R.id.imb_less, "field 'imbLess'", ImageButton.class);
        view7f09018f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imb_add, "field 'imbAdd' and method 'onClick'");
        target.imbAdd = Utils.castView(view, R.id.imb_add, "field 'imbAdd'", ImageButton.class);
        view7f09018e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
        target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
        view7f090588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The two LinearLayouts get no listener, so unbind only nulls them.
        target.ll_sku_content = Utils.findRequiredViewAsType(source, R.id.ll_sku_content, "field 'll_sku_content'", LinearLayout.class);
        target.ll_more_less_parent = Utils.findRequiredViewAsType(source, R.id.ll_more_less_parent, "field 'll_more_less_parent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyProductDialogFragment target = this.target;
        // A repeated unbind throws IllegalStateException here instead of failing later on the
        // already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvBack = null;
        target.imvItemIndexPicture = null;
        target.txvItemIndexTitle = null;
        target.txvItemIndexPresentPrice = null;
        target.edtProductNum = null;
        target.imbLess = null;
        target.imbAdd = null;
        target.txvConfirm = null;
        target.ll_sku_content = null;
        target.ll_more_less_parent = null;

        // Each listener holds the fragment, so detaching them drops the views' references back to
        // it.
        view7f090199.setOnClickListener(null);
        view7f090199 = null;
        view7f09018f.setOnClickListener(null);
        view7f09018f = null;
        view7f09018e.setOnClickListener(null);
        view7f09018e = null;
        view7f090588.setOnClickListener(null);
        view7f090588 = null;
    }
}
