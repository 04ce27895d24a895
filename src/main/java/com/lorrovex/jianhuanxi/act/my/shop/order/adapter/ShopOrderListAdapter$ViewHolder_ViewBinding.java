/*
 * Binds the order-card views of ShopOrderListAdapter.ViewHolder and routes four clickable views to
 * the holder's onClick. The constructor first stores eight display views. For the three action
 * buttons, it both stores the view in a holder field and attaches a debouncing click listener; the
 * service view gets only a listener. Each clickable view is also kept in a private field here, so
 * unbind can detach its listener later. unbind works only once: it clears the holder fields, then
 * removes every listener and forgets the kept views.
 */
package com.lorrovex.jianhuanxi.act.my.shop.order.adapter;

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

public class ShopOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopOrderListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on the left button. The next three
   * fields do the same for the right button, the third button and the service view.
   */
  private View view7f09056f;

  private View view7f090570;

  private View view7f090572;

  private View view7f09060d;

  @UiThread
  public ShopOrderListAdapter$ViewHolder_ViewBinding(final ShopOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes these lookups throw, and the message names the
    // field.
    target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", TextView.class);
    target.txvStatusName = Utils.findRequiredViewAsType(source, R.id.txv_status_name, "field 'txvStatusName'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.txvShopName = Utils.findRequiredViewAsType(source, R.id.txv_shop_name, "field 'txvShopName'", TextView.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.lilProduct = Utils.findRequiredViewAsType(source, R.id.lil_product, "field 'lilProduct'", LinearLayout.class);
    target.txvProductCount = Utils.findRequiredViewAsType(source, R.id.txv_product_count, "field 'txvProductCount'", TextView.class);
    target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    // Looked up untyped first, so the same View can receive both the cast holder field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.txv_btn_left, "field 'txvBtnLeft' and method 'onClick'");
    target.txvBtnLeft = Utils.castView(view, R.id.txv_btn_left, "field 'txvBtnLeft'", TextView.class);
    view7f09056f = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_right, "field 'txvBtnRight' and method 'onClick'");
    target.txvBtnRight = Utils.castView(view, R.id.txv_btn_right, "field 'txvBtnRight'", TextView.class);
    view7f090570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_third, "field 'txvBtnThird' and method 'onClick'");
    target.txvBtnThird = Utils.castView(view, R.id.txv_btn_third, "field 'txvBtnThird'", TextView.class);
    view7f090572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The service view has no holder field; it is looked up here only to forward its clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.txv_shopping_service, "method 'onClick'");
    view7f09060d = view;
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
    ShopOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderNumber = null;
    target.txvStatusName = null;
    target.txvDate = null;
    target.txvShopName = null;
    target.imvHeadPicture = null;
    target.lilProduct = null;
    target.txvProductCount = null;
    target.txvTotalPrice = null;
    target.txvBtnLeft = null;
    target.txvBtnRight = null;
    target.txvBtnThird = null;

    // Removing the listeners stops these views from holding the holder through the anonymous
    // listener objects.
    view7f09056f.setOnClickListener(null);
    view7f09056f = null;
    view7f090570.setOnClickListener(null);
    view7f090570 = null;
    view7f090572.setOnClickListener(null);
    view7f090572 = null;
    view7f09060d.setOnClickListener(null);
    view7f09060d = null;
  }
}
