/*
 * Wires the views of an IntegralOrderDetailFragment layout into that fragment and releases them
 * again. The constructor looks up each required view by id and stores it in the fragment's fields.
 * It also gives two clickable views listeners that forward to the fragment's onClick, and unbind
 * reverses all of this. unbind may succeed only once per binding.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class IntegralOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as used up.
   */
  private IntegralOrderDetailFragment target;

  /**
   * Click targets are kept only in this binding, not in the fragment, so unbind can still reach
   * them to detach their listeners.
   */
  private View imvIncHeadLeftView;

  private View txvBtnLeftView;

  @UiThread
  public IntegralOrderDetailFragment_ViewBinding(final IntegralOrderDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is absent or the view has another
    // type, so a layout change fails at bind time instead of leaving a null field.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.lilProduct = Utils.findRequiredViewAsType(source, R.id.lil_product, "field 'lilProduct'", LinearLayout.class);
    target.txvProductCount = Utils.findRequiredViewAsType(source, R.id.txv_product_count, "field 'txvProductCount'", TextView.class);
    target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", TextView.class);
    target.txvStatusName = Utils.findRequiredViewAsType(source, R.id.txv_status_name, "field 'txvStatusName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
    // The debouncing listener filters rapid repeated taps, then hands the view to the fragment's
    // single onClick, which must tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_left, "method 'onClick'");
    txvBtnLeftView = view;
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
    IntegralOrderDetailFragment target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.txvOrderNumber = null;
    target.txvDate = null;
    target.lilProduct = null;
    target.txvProductCount = null;
    target.txvTotalPrice = null;
    target.edtRemark = null;
    target.txvStatusName = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // fragment.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvBtnLeftView.setOnClickListener(null);
    txvBtnLeftView = null;
  }
}
