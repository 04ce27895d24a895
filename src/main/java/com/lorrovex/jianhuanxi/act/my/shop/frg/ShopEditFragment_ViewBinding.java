/*
 * Binds ShopEditFragment's fields to views found in an inflated source view and sends clicks from
 * four views to target.onClick through debounced listeners. The constructor looks up each required
 * view by id and casts it to the field's type. It keeps the four clickable views in fields so that
 * unbind can later clear the target's fields and detach those listeners. Each binding is built
 * once and unbound once; a second unbind throws.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.lorrovex.jianhuanxi.R;

public class ShopEditFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "already unbound" marker: unbind sets it to null, and a later call that finds
   * it null throws.
   */
  private ShopEditFragment target;

  /**
   * Each of these four fields holds one clickable view so unbind can remove its listener; they are
   * set only in the constructor.
   */
  private View view2131297678;

  private View view2131296335;

  private View view2131297781;

  private View view2131297693;

  @UiThread
  public ShopEditFragment_ViewBinding(final ShopEditFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent from the source view or the view is
    // not of the requested type, so the layout must contain every id bound here.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtShopName = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'edtShopName'", EditText.class);
    target.llLogoImg = Utils.findRequiredViewAsType(source, R.id.ll_logo_img, "field 'llLogoImg'", LinearLayout.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.llBannerImg = Utils.findRequiredViewAsType(source, R.id.ll_banner_img, "field 'llBannerImg'", LinearLayout.class);
    target.llPayWxImg = Utils.findRequiredViewAsType(source, R.id.ll_pay_wx_img, "field 'llPayWxImg'", LinearLayout.class);
    target.llPayZfbImg = Utils.findRequiredViewAsType(source, R.id.ll_pay_zfb_img, "field 'llPayZfbImg'", LinearLayout.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    target.txvLatlng = Utils.findRequiredViewAsType(source, R.id.txv_latlng, "field 'txvLatlng'", TextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", ClearEditText.class);
    target.edtShopPhone = Utils.findRequiredViewAsType(source, R.id.edt_shop_phone, "field 'edtShopPhone'", EditText.class);
    target.edtShopServiceTime = Utils.findRequiredViewAsType(source, R.id.edt_shop_service_time, "field 'edtShopServiceTime'", EditText.class);
    // The confirm button is both a field and a click source, so it is looked up once and then
    // cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296335 = view;
    // A debouncing listener ignores a click that comes before clicks are re-enabled on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon, the address row and the get-location text only forward clicks; they have no
    // field on the target.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_get_latlng, "method 'onClick'");
    view2131297693 = view;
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
    ShopEditFragment target = this.target;
    // The target is cleared before the fields are nulled, so any repeated unbind is rejected at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.edtShopName = null;
    target.llLogoImg = null;
    target.edtRemark = null;
    target.llBannerImg = null;
    target.llPayWxImg = null;
    target.llPayZfbImg = null;
    target.txvAddress = null;
    target.txvLatlng = null;
    target.edtAddress = null;
    target.edtShopPhone = null;
    target.edtShopServiceTime = null;
    target.btnConfirm = null;

    // Removing the listeners drops the anonymous listeners' references to target, so the views no
    // longer reach the fragment after unbinding.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
  }
}
