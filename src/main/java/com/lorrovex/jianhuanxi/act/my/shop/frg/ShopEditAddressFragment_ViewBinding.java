/*
 * Wires ShopEditAddressFragment to its layout for ButterKnife. It fills the fragment's four view
 * fields from the inflated view and forwards clicks on three buttons to the fragment's onClick.
 * Its unbind call reverses all of this, and it may be called only once.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.lorrovex.jianhuanxi.R;

public class ShopEditAddressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this marks the bindings as cleared.
   */
  private ShopEditAddressFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View imvIncHeadLeft;
  private View txvGetLatlng;
  private View txvConfirm;

  /**
   * Each lookup throws if the id is missing from the layout or has the wrong type, so layout
   * mismatches fail right away.
   */
  @UiThread
  public ShopEditAddressFragment_ViewBinding(final ShopEditAddressFragment target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvLatlng = Utils.findRequiredViewAsType(source, R.id.txv_latlng, "field 'txvLatlng'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeft = view;
    // The debouncing wrapper drops a quick second tap, so a double tap on confirm cannot send two
    // PUT requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_get_latlng, "method 'onClick'");
    txvGetLatlng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_confirm, "method 'onClick'");
    txvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEditAddressFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.txvLatlng = null;
    target.edtAddress = null;

    // Removing the listeners leaves the views holding no reference to the fragment once it is
    // gone.
    imvIncHeadLeft.setOnClickListener(null);
    imvIncHeadLeft = null;
    txvGetLatlng.setOnClickListener(null);
    txvGetLatlng = null;
    txvConfirm.setOnClickListener(null);
    txvConfirm = null;
  }
}
