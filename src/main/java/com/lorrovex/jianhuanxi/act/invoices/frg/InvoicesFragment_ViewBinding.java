/*
 * Binds InvoicesFragment's views inside its inflated layout. Each required view is found under the
 * source view and cast into the matching fragment field. The confirm button gets a debounced
 * listener that forwards taps to the fragment's onClick. unbind reverses this by nulling every
 * field and detaching the listener, and refuses a second call. The fragment stores this object as
 * its Unbinder and calls it from onDestroyView.
 */
package com.lorrovex.jianhuanxi.act.invoices.frg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.lorrovex.jianhuanxi.R;

public class InvoicesFragment_ViewBinding implements Unbinder {
  private InvoicesFragment target;

  /**
   * The confirm button has no field in the fragment, so this reference alone lets unbind detach
   * its listener.
   */
  private View txvConfirmView;

  /**
   * A source view is always required, because the fragment's layout is not yet attached to a
   * window when binding happens.
   */
  @UiThread
  public InvoicesFragment_ViewBinding(final InvoicesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or the view has another type, so
    // fragment_invoices must contain all twelve of these views.
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", ClearEditText.class);
    target.edtTaxId = Utils.findRequiredViewAsType(source, R.id.edt_tax_id, "field 'edtTaxId'", ClearEditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", ClearEditText.class);
    target.edtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edtBank'", ClearEditText.class);
    target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.edt_account_number, "field 'edtAccountNumber'", ClearEditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearEditText.class);
    target.edtProductName = Utils.findRequiredViewAsType(source, R.id.edt_product_name, "field 'edtProductName'", ClearEditText.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", ClearEditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", ClearEditText.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    // Looked up as a plain View because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.txv_confirm, "method 'onClick'");
    txvConfirmView = view;
    // Debounced so that quick repeated taps on confirm do not post the invoice request several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesFragment target = this.target;
    // target is cleared first, so a repeat call throws rather than running the clearing steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCompanyName = null;
    target.edtTaxId = null;
    target.edtAddress = null;
    target.edtBank = null;
    target.edtAccountNumber = null;
    target.edtPhone = null;
    target.edtProductName = null;
    target.edtAmount = null;
    target.edtRemark = null;
    target.llCompany = null;
    target.nestedScrollView = null;
    target.llAmount = null;

    // Detaching the listener drops the anonymous class's hold on the fragment, which could
    // otherwise outlive its view.
    txvConfirmView.setOnClickListener(null);
    txvConfirmView = null;
  }
}
