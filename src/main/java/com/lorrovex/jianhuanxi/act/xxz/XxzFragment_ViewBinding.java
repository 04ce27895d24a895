/*
 * Attaches the views of the XxzFragment layout to the fragment's fields, and routes clicks on six
 * of those views to the fragment's single onClick method. The constructor finds each view by id
 * under the source view. It keeps its own reference to every clickable view, because two of them
 * have no field on the fragment. unbind reverses the work: it nulls the fragment's fields and
 * detaches every listener. It may run only once per binding.
 */
package com.lorrovex.jianhuanxi.act.xxz;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.view.ReSpinner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XxzFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private XxzFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the other five View fields serve
   * the same purpose for their views.
   */
  private View imvIncHeadLeftView;

  private View txvPaiMoneyView;

  private View txvPaiBuyView;

  private View txvPaiDefaultView;

  private View txvPaiDateView;

  private View txvSearchView;

  @UiThread
  public XxzFragment_ViewBinding(final XxzFragment target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener, so it is looked up once and then
    // cast.
    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // The description string goes into Butterknife's exception message if the id is not in the
    // layout, so a missing view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // Every debounced listener in this class calls the same target.onClick with the clicked view,
    // so the fragment must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_pai_money, "field 'txvPaiMoney' and method 'onClick'");
    target.txvPaiMoney = Utils.castView(view, R.id.txv_pai_money, "field 'txvPaiMoney'", TextView.class);
    txvPaiMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_pai_buy, "field 'txvPaiBuy' and method 'onClick'");
    target.txvPaiBuy = Utils.castView(view, R.id.txv_pai_buy, "field 'txvPaiBuy'", TextView.class);
    txvPaiBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerPai = Utils.findRequiredViewAsType(source, R.id.spinner_pai, "field 'spinnerPai'", ReSpinner.class);
    target.txvPaiCustom = Utils.findRequiredViewAsType(source, R.id.txv_pai_custom, "field 'txvPaiCustom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_pai_default, "field 'txvPaiDefault' and method 'onClick'");
    target.txvPaiDefault = Utils.castView(view, R.id.txv_pai_default, "field 'txvPaiDefault'", TextView.class);
    txvPaiDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date and search views have no field on the fragment; they are found only to attach a
    // listener, and this class holds their only binding reference.
    view = Utils.findRequiredView(source, R.id.txv_pai_date, "method 'onClick'");
    txvPaiDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_search, "method 'onClick'");
    txvSearchView = view;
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
    XxzFragment target = this.target;
    // Calling unbind twice throws instead of failing with a NullPointerException on the
    // already-cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.imvIncHeadLeft = null;
    target.txvRight = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.txvPaiMoney = null;
    target.txvPaiBuy = null;
    target.spinnerPai = null;
    target.txvPaiCustom = null;
    target.txvPaiDefault = null;

    // Detaching listeners stops views that outlive the unbind from calling back into the fragment.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvPaiMoneyView.setOnClickListener(null);
    txvPaiMoneyView = null;
    txvPaiBuyView.setOnClickListener(null);
    txvPaiBuyView = null;
    txvPaiDefaultView.setOnClickListener(null);
    txvPaiDefaultView = null;
    txvPaiDateView.setOnClickListener(null);
    txvPaiDateView = null;
    txvSearchView.setOnClickListener(null);
    txvSearchView = null;
  }
}
