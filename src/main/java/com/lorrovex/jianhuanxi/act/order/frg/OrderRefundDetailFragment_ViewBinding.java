/*
 * Binds the views of OrderRefundDetailFragment, in ButterKnife's generated form. The constructor
 * fills the fragment's ten view fields from the layout and attaches a debouncing listener to the
 * back button that forwards to onClick. unbind nulls those fields and detaches that listener, and
 * it throws if the bindings were already cleared.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class OrderRefundDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderRefundDetailFragment target;

  /**
   * Kept apart from target.imvIncHeadLeft so that unbind can still detach the listener after that
   * field is nulled.
   */
  private View imvIncHeadLeftView;

  @UiThread
  public OrderRefundDetailFragment_ViewBinding(final OrderRefundDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // The back button is both a bound field and a click target, so it is looked up once as a plain
    // View, then cast to ImageView for the field and reused for the listener; the description
    // names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // The anonymous listener holds target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of these lookups throws if the id is missing from the layout or holds a view of another
    // type.
    target.txvStatusName = Utils.findRequiredViewAsType(source, R.id.txv_status_name, "field 'txvStatusName'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    target.txvShopName = Utils.findRequiredViewAsType(source, R.id.txv_shop_name, "field 'txvShopName'", TextView.class);
    target.lilProduct = Utils.findRequiredViewAsType(source, R.id.lil_product, "field 'lilProduct'", LinearLayout.class);
    target.txvReason = Utils.findRequiredViewAsType(source, R.id.txv_reason, "field 'txvReason'", TextView.class);
    target.lilImgs = Utils.findRequiredViewAsType(source, R.id.lil_imgs, "field 'lilImgs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.imvIncHeadLeft = null;
    target.txvStatusName = null;
    target.txvDate = null;
    target.txvTotalPrice = null;
    target.txvShopName = null;
    target.lilProduct = null;
    target.txvReason = null;
    target.lilImgs = null;

    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
  }
}
