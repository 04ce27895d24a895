/*
 * Fills a shopping cart row's ViewHolder by finding each child view by id, casting it to the
 * field's type and storing it on the holder. Five of those views (check mark, product image, cart
 * format text, minus and plus buttons) also get a debounced click listener that forwards to the
 * holder's onClick, which switches on the view id. The constructor must run before the holder's
 * fields are read. unbind undoes it exactly once.
 */
package com.lorrovex.jianhuanxi.act.index.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class ShopCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ShopCartAdapter.ViewHolder target;

  /**
   * The clickable views are kept here as well as on the holder, so unbind can still detach their
   * listeners after the holder's fields have been nulled.
   */
  private View imvCheckedView;

  private View imvProductImgView;

  private View txvProductFormatCartView;

  private View imbLessView;

  private View imbAddView;

  /**
   * findRequiredView throws if the id is absent from source, and castView throws if the view has
   * another type. The description strings only feed those error messages.
   */
  @UiThread
  public ShopCartAdapter$ViewHolder_ViewBinding(final ShopCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_checked, "field 'imvChecked' and method 'onClick'");
    target.imvChecked = Utils.castView(view, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    imvCheckedView = view;
    // Each listener passes the clicked view to target.onClick, so all five clicks share one
    // handler that tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_product_img, "field 'imvProductImg' and method 'onClick'");
    target.imvProductImg = Utils.castView(view, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    imvProductImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvProductFormat = Utils.findRequiredViewAsType(source, R.id.txv_product_format, "field 'txvProductFormat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_product_format_cart, "field 'txvProductFormatCart' and method 'onClick'");
    target.txvProductFormatCart = Utils.castView(view, R.id.txv_product_format_cart, "field 'txvProductFormatCart'", TextView.class);
    txvProductFormatCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvSellPriceCart = Utils.findRequiredViewAsType(source, R.id.txv_sell_price_cart, "field 'txvSellPriceCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_less, "field 'imbLess' and method 'onClick'");
    target.imbLess = Utils.castView(view, R.id.imb_less, "field 'imbLess'", ImageButton.class);
    imbLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imb_add, "field 'imbAdd' and method 'onClick'");
    target.imbAdd = Utils.castView(view, R.id.imb_add, "field 'imbAdd'", ImageButton.class);
    imbAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMoreLess = Utils.findRequiredViewAsType(source, R.id.ll_more_less, "field 'llMoreLess'", LinearLayout.class);
    target.txvProductNumConfirm = Utils.findRequiredViewAsType(source, R.id.txv_product_num_confirm, "field 'txvProductNumConfirm'", TextView.class);
    target.txvShopName = Utils.findRequiredViewAsType(source, R.id.txv_shop_name, "field 'txvShopName'", TextView.class);
    target.llShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
  }

  /**
   * Clears the holder's view fields first, then removes the listeners so the views no longer
   * reference the anonymous listeners that capture the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopCartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeated call fails at the check above instead of clearing
    // twice.
    this.target = null;

    target.imvChecked = null;
    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvProductFormat = null;
    target.txvProductFormatCart = null;
    target.txvSellPrice = null;
    target.txvSellPriceCart = null;
    target.imbLess = null;
    target.txvProductNum = null;
    target.imbAdd = null;
    target.llMoreLess = null;
    target.txvProductNumConfirm = null;
    target.txvShopName = null;
    target.llShopName = null;

    imvCheckedView.setOnClickListener(null);
    imvCheckedView = null;
    imvProductImgView.setOnClickListener(null);
    imvProductImgView = null;
    txvProductFormatCartView.setOnClickListener(null);
    txvProductFormatCartView = null;
    imbLessView.setOnClickListener(null);
    imbLessView = null;
    imbAddView.setOnClickListener(null);
    imbAddView = null;
  }
}
