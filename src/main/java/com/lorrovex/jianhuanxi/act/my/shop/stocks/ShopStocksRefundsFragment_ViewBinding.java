/*
 * Binds the refund-selection fragment's thirteen view fields by id and wires three views, the back
 * arrow, select-all and the order button, to its single onClick; unbind undoes both. Those three
 * are first looked up as plain views, then cast for the field and kept in private fields, so that
 * unbind can remove the listener from the same view objects. Each lookup is required, so a missing
 * view or a view of the wrong type fails at bind time, with the field named in the message.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopStocksRefundsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the flag that rejects a second
   * unbind.
   */
  private ShopStocksRefundsFragment target;

  private View imvIncHeadLeftView;

  private View txvCheckedAllView;

  private View txvOrderView;

  @UiThread
  public ShopStocksRefundsFragment_ViewBinding(final ShopStocksRefundsFragment target,
      View source) {
    this.target = target;

    // Reused for each of the three clickable views in turn.
    View view;
    // The lookup message names both the field and the method, so a failure shows what the view was
    // needed for.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // Debounced taps go to the fragment's onClick, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, 
        "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, 
        "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, 
        "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, 
        "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, 
        "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, 
        "field 'refreshView'", SmartRefreshLayout.class);
    // Select-all is wired the same way as the back arrow, with the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.txv_checked_all, "field 'txvCheckedAll' and method 'onClick'");
    target.txvCheckedAll = Utils.castView(view, R.id.txv_checked_all, "field 'txvCheckedAll'", TextView.class);
    txvCheckedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, 
        "field 'txvPrice'", TextView.class);
    // The order button is wired the same way, and it opens the confirm dialog in onClick.
    view = Utils.findRequiredView(source, R.id.txv_order, "field 'txvOrder' and method 'onClick'");
    target.txvOrder = Utils.castView(view, R.id.txv_order, "field 'txvOrder'", TextView.class);
    txvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvProductCount = Utils.findRequiredViewAsType(source, R.id.txv_product_count, 
        "field 'txvProductCount'", TextView.class);
    target.txvSupplierName = Utils.findRequiredViewAsType(source, R.id.txv_supplier_name, 
        "field 'txvSupplierName'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, 
        "field 'txvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStocksRefundsFragment target = this.target;
    // target is nulled by the first call, so a second unbind throws; onDestroyView calls it once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is cleared so the fragment holds no views after its view is destroyed.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.txvCheckedAll = null;
    target.txvPrice = null;
    target.txvOrder = null;
    target.txvProductCount = null;
    target.txvSupplierName = null;
    target.txvDate = null;

    // Listeners are removed through the kept views, since the fragment's own fields are already
    // null.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvCheckedAllView.setOnClickListener(null);
    txvCheckedAllView = null;
    txvOrderView.setOnClickListener(null);
    txvOrderView = null;
  }
}
