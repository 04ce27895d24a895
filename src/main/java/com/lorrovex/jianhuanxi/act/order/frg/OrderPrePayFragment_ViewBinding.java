/*
 * Binds the views of OrderPrePayFragment, in ButterKnife's generated form. The constructor looks
 * up each view by id and writes it into the fragment's fields. It also puts a debouncing click
 * listener on five ids, and each listener forwards to the fragment's onClick. The binding keeps
 * its own references to those five clickable views, so that unbind can detach their listeners
 * after nulling the fragment's fields.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class OrderPrePayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderPrePayFragment target;

  /**
   * Held only so unbind can remove this view's listener; the fragment has no field for any of
   * these five views.
   */
  private View imvIncHeadLeftView;

  private View txvOrderConfirmView;

  private View imvPhoneView;

  private View txvSendWxView;

  private View txvSendZfbView;

  @UiThread
  public OrderPrePayFragment_ViewBinding(final OrderPrePayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or holds another view type there,
    // so a layout mismatch fails at bind time; the quoted text names the field in that error.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvOrderSn = Utils.findRequiredViewAsType(source, R.id.txv_order_sn, "field 'txvOrderSn'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvShopName = Utils.findRequiredViewAsType(source, R.id.txv_shop_name, "field 'txvShopName'", TextView.class);
    target.imvQrWx = Utils.findRequiredViewAsType(source, R.id.imv_qr_wx, "field 'imvQrWx'", ImageView.class);
    target.imvQrZfb = Utils.findRequiredViewAsType(source, R.id.imv_qr_zfb, "field 'imvQrZfb'", ImageView.class);
    // These ids only have a click target and no field, so findRequiredView is used without a cast.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable posted by the
    // previous click has run on the main thread, so a fast double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.imv_phone, "method 'onClick'");
    imvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_send_wx, "method 'onClick'");
    txvSendWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_send_zfb, "method 'onClick'");
    txvSendZfbView = view;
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
    OrderPrePayFragment target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.txvOrderSn = null;
    target.txvPrice = null;
    target.txvShopName = null;
    target.imvQrWx = null;
    target.imvQrZfb = null;

    // Each anonymous listener holds target, so removing them cuts the link from the views back to
    // the fragment.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvOrderConfirmView.setOnClickListener(null);
    txvOrderConfirmView = null;
    imvPhoneView.setOnClickListener(null);
    imvPhoneView = null;
    txvSendWxView.setOnClickListener(null);
    txvSendWxView = null;
    txvSendZfbView.setOnClickListener(null);
    txvSendZfbView = null;
  }
}
