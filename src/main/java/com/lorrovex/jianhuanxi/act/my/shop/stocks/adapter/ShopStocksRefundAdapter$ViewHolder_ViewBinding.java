/*
 * Binds the views of one refund-list row holder to its fields. The constructor finds each required
 * child view by id in the source view, casts it to the field's type and stores it on the holder.
 * It also gives the checkbox image a debounced click listener that forwards to the holder's
 * onClick. unbind reverses this: it nulls the holder fields and detaches that listener, so the
 * holder no longer keeps the row's views reachable.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class ShopStocksRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopStocksRefundAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can still reach the checkbox view to remove its listener after the
   * holder's fields have been nulled.
   */
  private View imvCheckedView;

  @UiThread
  public ShopStocksRefundAdapter$ViewHolder_ViewBinding(final ShopStocksRefundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout lacks this id; the description names both the
    // field and the click method for that error message.
    view = Utils.findRequiredView(source, R.id.imv_checked, "field 'imvChecked' and method 'onClick'");
    target.imvChecked = Utils.castView(view, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    imvCheckedView = view;
    // The debouncing listener ignores a click that comes too soon after an accepted one, so a
    // quick double tap does not toggle the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvRefundableQuantity = Utils.findRequiredViewAsType(source, R.id.txv_refundable_quantity, "field 'txvRefundableQuantity'", TextView.class);
    target.txvProductNum = Utils.findRequiredViewAsType(source, R.id.txv_product_num, "field 'txvProductNum'", EditText.class);
    target.llMoreLess = Utils.findRequiredViewAsType(source, R.id.ll_more_less, "field 'llMoreLess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStocksRefundAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvChecked = null;
    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvRefundableQuantity = null;
    target.txvProductNum = null;
    target.llMoreLess = null;

    // Removing the listener drops the anonymous listener that captures target, so the view no
    // longer references the holder.
    imvCheckedView.setOnClickListener(null);
    imvCheckedView = null;
  }
}
