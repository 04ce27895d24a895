/*
 * Looks up the product exchange screen's views in a root view, assigns them to the fragment's
 * fields, and sends clicks on five views (imv_back, imv_inc_head_left, btn_confirm, imb_less,
 * imb_add) to the fragment's single onClick method. The constructor does every lookup at once.
 * unbind undoes that work: it clears each assigned field and detaches each click listener, after
 * which the binding cannot be used again.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.noscroll.LNestedScrollview;
import com.lorrovex.jianhuanxi.R;
import com.youth.banner.Banner;

public class IntegralExchangeFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value marks the binding as already cleared.
     */
    private IntegralExchangeFragment target;

    /**
     * Each clickable view is kept here so unbind can remove the listener set on it, since the
     * fragment has no field for these five views.
     */
    private View imvBackView;
    private View imvIncHeadLeftView;
    private View btnConfirmView;
    private View imbLessView;
    private View imbAddView;

    @UiThread
    public IntegralExchangeFragment_ViewBinding(final IntegralExchangeFragment target, View source) {
        this.target = target;

        // Each required lookup fails at once if the layout lacks the id or the view has a
        // different type, so renaming or retyping one of these views breaks binding instead of
        // leaving a null field.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
        target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
        target.txvSpecification = Utils.findRequiredViewAsType(source, R.id.txv_specification, "field 'txvSpecification'", TextView.class);
        target.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", TextView.class);
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LNestedScrollview.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.imv_back, "method 'onClick'");
        imvBackView = view;
        // The debouncing listener ignores further clicks until the main thread has moved on, so a
        // fast double tap gives a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, so the fragment has to tell the views
                // apart by p0's id.
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
        imvIncHeadLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.imb_less, "method 'onClick'");
        imbLessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.imb_add, "method 'onClick'");
        imbAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        IntegralExchangeFragment target = this.target;
        // A second call throws instead of silently doing nothing, which exposes a duplicate
        // unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored target first makes any later call fail the check above.
        this.target = null;

        target.txvIncHeadCenterTitle = null;
        target.relIncHeadContent = null;

        target.banner = null;
        target.txvProductTitle = null;
        target.txvSellPrice = null;
        target.txvSpecification = null;
        target.txvProductNum = null;
        target.edtRemark = null;
        target.scrollView = null;
        target.llHead = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that point back at the fragment.
        imvBackView.setOnClickListener(null);
        imvBackView = null;
        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        imbLessView.setOnClickListener(null);
        imbLessView = null;
        imbAddView.setOnClickListener(null);
        imbAddView = null;

    }
}
