/*
 * Connects one refund-list row's views to the fields of a ShopStocksRefundAdapterV2.ViewHolder and
 * routes taps on the check icon to the holder's onClick. The constructor finds each required view
 * by id in the row's layout, casts it and stores it on the target. unbind later sets every one of
 * those fields back to null and detaches the click listener. Each instance expects exactly one
 * unbind call after construction.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter;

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

public class ShopStocksRefundAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private ShopStocksRefundAdapterV2.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached to this view.
   */
  private View imvCheckedView;

  @UiThread
  public ShopStocksRefundAdapterV2$ViewHolder_ViewBinding(
      final ShopStocksRefundAdapterV2.ViewHolder target, View source) {
    this.target = target;

    View view;
    // ButterKnife's lookup throws if the layout has no view with this id, and the description
    // string appears in that error message.
    view = Utils.findRequiredView(source, R.id.imv_checked, "field 'imvChecked' and method 'onClick'");
    target.imvChecked = Utils.castView(view, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    imvCheckedView = view;
    // A debouncing listener drops repeated taps that arrive in quick succession, so one tap
    // toggles the row's selection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imvProductImg = Utils.findRequiredViewAsType(source, R.id.imv_product_img, "field 'imvProductImg'", ImageView.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvCategoryAttributes1 = Utils.findRequiredViewAsType(source, R.id.txv_category_attributes1, "field 'txvCategoryAttributes1'", TextView.class);
    target.txvCategoryAttributes2 = Utils.findRequiredViewAsType(source, R.id.txv_category_attributes2, "field 'txvCategoryAttributes2'", TextView.class);
    target.txvCategoryAttributes3 = Utils.findRequiredViewAsType(source, R.id.txv_category_attributes3, "field 'txvCategoryAttributes3'", TextView.class);
    target.txvCategoryAttributes4 = Utils.findRequiredViewAsType(source, R.id.txv_category_attributes4, "field 'txvCategoryAttributes4'", TextView.class);
    target.llCategoryAttributes = Utils.findRequiredViewAsType(source, R.id.ll_category_attributes, "field 'llCategoryAttributes'", LinearLayout.class);
    target.llCategoryAttributesValues = Utils.findRequiredViewAsType(source, R.id.ll_category_attributes_values, "field 'llCategoryAttributesValues'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStocksRefundAdapterV2.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvChecked = null;
    target.imvProductImg = null;
    target.txvProductTitle = null;
    target.txvCategoryAttributes1 = null;
    target.txvCategoryAttributes2 = null;
    target.txvCategoryAttributes3 = null;
    target.txvCategoryAttributes4 = null;
    target.llCategoryAttributes = null;
    target.llCategoryAttributesValues = null;

    // Removing the listener means the view no longer holds the anonymous listener, which refers to
    // the old target.
    imvCheckedView.setOnClickListener(null);
    imvCheckedView = null;
  }
}
