/*
 * Binds the merchandise fragment's views for ButterKnife. The constructor looks up each required
 * view in source, casts it to the field's type and stores it in the fragment, and it fails with
 * the quoted field name if a view is missing or has another type. The four clickable views get a
 * DebouncingOnClickListener that forwards to the fragment's onClick, and they are also kept in
 * fields here so unbind can detach them. The fragment creates this binding through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView, after which its view fields
 * are null.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexMerchandisesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private IndexMerchandisesFragment target;

  /**
   * Held only so unbind can remove the click listeners; the fragment's own fields are cleared
   * separately.
   */
  private View imvIncHeadRightView;
  private View txvPaiDefaultView;
  private View txvPaiBuyView;
  private View txvPaiMoneyView;

  @UiThread
  public IndexMerchandisesFragment_ViewBinding(final IndexMerchandisesFragment target, View source) {
    this.target = target;

    View view;
    target.imvIncHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    imvIncHeadRightView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps do
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
    target.recyclerViewMerchandisesSelection = Utils.findRequiredViewAsType(source, R.id.recycler_view_merchandises_selection, "field 'recyclerViewMerchandisesSelection'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewCategoriesSelection = Utils.findRequiredViewAsType(source, R.id.recycler_view_categories_selection, "field 'recyclerViewCategoriesSelection'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txv_pai_default, "field 'txvPaiDefault' and method 'onClick'");
    target.txvPaiDefault = Utils.castView(view, R.id.txv_pai_default, "field 'txvPaiDefault'", TextView.class);
    txvPaiDefaultView = view;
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
    view = Utils.findRequiredView(source, R.id.txv_pai_money, "field 'txvPaiMoney' and method 'onClick'");
    target.txvPaiMoney = Utils.castView(view, R.id.txv_pai_money, "field 'txvPaiMoney'", TextView.class);
    txvPaiMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexMerchandisesFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.spinnerIndexRight = null;
    target.recyclerViewMerchandisesSelection = null;
    target.refreshLayout = null;
    target.recyclerViewCategoriesSelection = null;
    target.txvPaiDefault = null;
    target.txvPaiBuy = null;
    target.txvPaiMoney = null;
    target.ll_no_data = null;

    // The anonymous listeners capture target, so removing them stops these views from holding a
    // reference back to the fragment.
    imvIncHeadRightView.setOnClickListener(null);
    imvIncHeadRightView = null;
    txvPaiDefaultView.setOnClickListener(null);
    txvPaiDefaultView = null;
    txvPaiBuyView.setOnClickListener(null);
    txvPaiBuyView = null;
    txvPaiMoneyView.setOnClickListener(null);
    txvPaiMoneyView = null;
  }
}
