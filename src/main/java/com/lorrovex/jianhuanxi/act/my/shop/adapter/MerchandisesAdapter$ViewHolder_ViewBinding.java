/*
 * Connects a MerchandisesAdapter.ViewHolder to the views of one inflated merchandise row. The
 * constructor looks up each view by id, stores it in the holder's fields and sends taps on the
 * four button views to the holder's onClick. Later, unbind clears those fields and listeners. The
 * constructor runs once per holder, before any data is bound, and unbind may run only once.
 */
package com.lorrovex.jianhuanxi.act.my.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class MerchandisesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null so that a second unbind call can be
   * detected.
   */
  private MerchandisesAdapter.ViewHolder target;

  /**
   * The button views are kept here so that unbind can still remove their click listeners after the
   * holder's own fields have been cleared.
   */
  private View btnLeftView;

  private View btnStockView;

  private View btnRightView;

  private View btnThirdView;

  @UiThread
  public MerchandisesAdapter$ViewHolder_ViewBinding(MerchandisesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // type, and the quoted text goes into the message. A layout that drops one of these views
    // therefore fails when the holder is created, not later during binding.
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvProductNumConfirm = Utils.findRequiredViewAsType(source, R.id.txv_product_num_confirm, "field 'txvProductNumConfirm'", TextView.class);
    // Each button view is fetched once, cast into the holder field, remembered for unbind and
    // given a listener. All four buttons share the holder's single onClick, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.txv_btn_left, "field 'txvBtnLeft' and method 'onClick'");
    target.txvBtnLeft = Utils.castView(view, R.id.txv_btn_left, "field 'txvBtnLeft'", TextView.class);
    btnLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until the next frame, so a fast
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_stock, "field 'txvBtnStock' and method 'onClick'");
    target.txvBtnStock = Utils.castView(view, R.id.txv_btn_stock, "field 'txvBtnStock'", TextView.class);
    btnStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_right, "field 'txvBtnRight' and method 'onClick'");
    target.txvBtnRight = Utils.castView(view, R.id.txv_btn_right, "field 'txvBtnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_third, "field 'txvBtnThird' and method 'onClick'");
    target.txvBtnThird = Utils.castView(view, R.id.txv_btn_third, "field 'txvBtnThird'", TextView.class);
    btnThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSkuContent = Utils.findRequiredViewAsType(source, R.id.ll_sku_content, "field 'llSkuContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandisesAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvProductFormat = null;
    target.txvSellPrice = null;
    target.txvProductNumConfirm = null;
    target.txvBtnLeft = null;
    target.txvBtnStock = null;
    target.txvBtnRight = null;
    target.txvBtnThird = null;
    target.llSkuContent = null;

    // Removing the listeners drops the anonymous classes' captured reference to the holder.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnStockView.setOnClickListener(null);
    btnStockView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnThirdView.setOnClickListener(null);
    btnThirdView = null;
  }
}
