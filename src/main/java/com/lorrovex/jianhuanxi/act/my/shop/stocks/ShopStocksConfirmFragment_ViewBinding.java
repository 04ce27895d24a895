/*
 * Connects ShopStocksConfirmFragment's annotated fields and click handler to its inflated layout.
 * The constructor looks up each required view by id, casts it, and stores it on the target. It
 * also routes the back icon and confirm button to the target's onClick through debouncing
 * listeners. unbind reverses all of this exactly once, and a second call throws.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class ShopStocksConfirmFragment_ViewBinding implements Unbinder {
  private ShopStocksConfirmFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View imvIncHeadLeftView;

  private View txvOrderConfirmView;

  @UiThread
  public ShopStocksConfirmFragment_ViewBinding(final ShopStocksConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another view type. The quoted text
    // names the field in that error.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txvCount = Utils.findRequiredViewAsType(source, R.id.txv_count, "field 'txvCount'", TextView.class);
    target.txvPriceTotal = Utils.findRequiredViewAsType(source, R.id.txv_price_total, "field 'txvPriceTotal'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
    // The debouncing listener ignores a repeat click that comes in right after one already
    // handled, which keeps the confirm button from posting twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_order_confirm, "method 'onClick'");
    txvOrderConfirmView = view;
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
    ShopStocksConfirmFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.recyclerView = null;
    target.txvCount = null;
    target.txvPriceTotal = null;
    target.edtRemark = null;
    target.txvPrice = null;

    // Removing the listeners drops their references to the fragment held by the views.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvOrderConfirmView.setOnClickListener(null);
    txvOrderConfirmView = null;
  }
}
