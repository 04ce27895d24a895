/*
 * Connects WithdrawsFragment to its layout. The constructor finds each required view by id and
 * assigns the text, input and container fields. It then gives the back, all-in, bank, alipay and
 * confirm views debounced listeners that all call target.onClick with the clicked view. unbind
 * nulls each of those fragment fields and detaches the five listeners, and it may run only once.
 */
package com.lorrovex.jianhuanxi.act.my.rebate.frg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.lorrovex.jianhuanxi.R;

public class WithdrawsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; set to null first in unbind so a second call throws
     * IllegalStateException.
     */
    private WithdrawsFragment target;

    /**
     * view7f0901a6 holds the imv_inc_head_left view, kept so unbind can remove its listener.
     */
    private View view7f0901a6;

    /**
     * view7f0905bb holds the txv_money_all_in view for the same purpose.
     */
    private View view7f0905bb;

    /**
     * view7f090568 holds the txv_bank_show view.
     */
    private View view7f090568;

    /**
     * view7f090562 holds the txv_alipay_show view.
     */
    private View view7f090562;

    /**
     * view7f090588 holds the txv_confirm view.
     */
    private View view7f090588;

    @UiThread
    public WithdrawsFragment_ViewBinding(final WithdrawsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with IllegalStateException when the id is absent or the
        // view has a different class, naming the field from the description string.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.txvMinBalanceAvailable = Utils.findRequiredViewAsType(source, R.id.txv_min_balance_available, "field 'txvMinBalanceAvailable'", TextView.class);
        // The money and account inputs are bound as ClearEditText, so the layout must use that
        // class for these ids or the lookup fails.
        target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", ClearEditText.class);
        target.edtCardholder = Utils.findRequiredViewAsType(source, R.id.edt_cardholder, "field 'edtCardholder'", ClearEditText.class);
        target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", ClearEditText.class);
        target.edtBankBranch = Utils.findRequiredViewAsType(source, R.id.edt_bank_branch, "field 'edtBankBranch'", ClearEditText.class);
        target.edtBankAccount = Utils.findRequiredViewAsType(source, R.id.edt_bank_account, "field 'edtBankAccount'", ClearEditText.class);
        target.txvBalanceAvailable = Utils.findRequiredViewAsType(source, R.id.txv_balance_available, "field 'txvBalanceAvailable'", TextView.class);
        target.edtAlipayName = Utils.findRequiredViewAsType(source, R.id.edt_alipay_name, "field 'edtAlipayName'", ClearEditText.class);
        target.edtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.edt_alipay_account, "field 'edtAlipayAccount'", ClearEditText.class);
        // Both the alipay and the bank containers are required views in the layout.
        target.llAlipayContent = Utils.findRequiredViewAsType(source, R.id.ll_alipay_content, "field 'llAlipayContent'", LinearLayout.class);
        target.llBankContent = Utils.findRequiredViewAsType(source, R.id.ll_bank_content, "field 'llBankContent'", LinearLayout.class);
        // These five views are click targets only, with no fragment field; their references live
        // in the view7f fields declared above.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
        view7f0901a6 = view;
        // Debouncing drops a click that follows another too quickly; the listener forwards the
        // clicked view unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_money_all_in, "method 'onClick'");
        view7f0905bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_bank_show, "method 'onClick'");
        view7f090568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_alipay_show, "method 'onClick'");
        view7f090562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_confirm, "method 'onClick'");
        view7f090588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawsFragment target = this.target;
        // Guards against a repeated unbind, which would otherwise fail on the view fields already
        // nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvIncHeadCenterTitle = null;
        target.relIncHeadContent = null;
        target.txvMinBalanceAvailable = null;
        target.edtMoney = null;
        target.edtCardholder = null;
        target.edtBankName = null;
        target.edtBankBranch = null;
        target.edtBankAccount = null;
        target.txvBalanceAvailable = null;
        target.edtAlipayName = null;
        target.edtAlipayAccount = null;
        target.llAlipayContent = null;
        target.llBankContent = null;

        // Removing listeners releases the anonymous classes that capture target, and then the
        // references are dropped.
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0905bb.setOnClickListener(null);
        view7f0905bb = null;
        view7f090568.setOnClickListener(null);
        view7f090568 = null;
        view7f090562.setOnClickListener(null);
        view7f090562 = null;
        view7f090588.setOnClickListener(null);
        view7f090588 = null;
    }
}
