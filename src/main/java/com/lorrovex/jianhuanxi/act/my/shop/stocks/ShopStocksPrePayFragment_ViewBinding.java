/*
 * Connects the fragment's annotated fields to views found in the inflated layout and routes clicks
 * on six views to the fragment's onClick. The constructor fills the fields and keeps each
 * clickable view so that unbind can later detach its listener. ButterKnife.bind in onCreateView
 * creates this binding. onDestroyView must call unbind once, and after that the fragment's view
 * fields are null.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target until unbind; a null target marks the binding as cleared.
 */
public class ShopStocksPrePayFragment_ViewBinding implements Unbinder {
  private ShopStocksPrePayFragment target;

  /**
   * Kept only to remove the click listeners in unbind.
   */
  private View imvCheckedZfbView;
  private View imvCheckedWxView;
  private View imvCheckedYlView;
  private View imvCheckedYueView;
  private View txvConfirmView;
  private View imvIncHeadLeftView;

  /**
   * Must run on the UI thread. The find and cast helpers throw IllegalStateException, with the
   * field name in the message, when an id is absent or has the wrong type. A layout missing any of
   * these ids therefore fails here rather than later.
   */
  @UiThread
  public ShopStocksPrePayFragment_ViewBinding(final ShopStocksPrePayFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvPriceTotal = Utils.findRequiredViewAsType(source, R.id.txv_price_total, "field 'txvPriceTotal'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imv_checked_zfb, "field 'imvCheckedZfb' and method 'onClick'");
    target.imvCheckedZfb = Utils.castView(view, R.id.imv_checked_zfb, "field 'imvCheckedZfb'", ImageView.class);
    imvCheckedZfbView = view;
    // DebouncingOnClickListener drops a click that comes before its debounce resets, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_checked_wx, "field 'imvCheckedWx' and method 'onClick'");
    target.imvCheckedWx = Utils.castView(view, R.id.imv_checked_wx, "field 'imvCheckedWx'", ImageView.class);
    imvCheckedWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_checked_yl, "field 'imvCheckedYl' and method 'onClick'");
    target.imvCheckedYl = Utils.castView(view, R.id.imv_checked_yl, "field 'imvCheckedYl'", ImageView.class);
    imvCheckedYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvCheckedYue = Utils.findRequiredViewAsType(source, R.id.txv_checked_yue, "field 'txvCheckedYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_checked_yue, "field 'imvCheckedYue' and method 'onClick'");
    target.imvCheckedYue = Utils.castView(view, R.id.imv_checked_yue, "field 'imvCheckedYue'", ImageView.class);
    imvCheckedYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCheckedYue = Utils.findRequiredViewAsType(source, R.id.ll_checked_yue, "field 'llCheckedYue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
    target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
    txvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached; the fragment keeps no field for the back icon, and
    // imvIncHeadLeftView exists only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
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
    ShopStocksPrePayFragment target = this.target;
    // A second unbind throws instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why onDestroyView cancels pending
    // requests before unbinding.
    target.refreshLayout = null;
    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.txvPriceTotal = null;
    target.imvCheckedZfb = null;
    target.imvCheckedWx = null;
    target.imvCheckedYl = null;
    target.txvPrice = null;
    target.txvCheckedYue = null;
    target.imvCheckedYue = null;
    target.llCheckedYue = null;
    target.txvConfirm = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the target, so
    // these views no longer reach the fragment.
    imvCheckedZfbView.setOnClickListener(null);
    imvCheckedZfbView = null;
    imvCheckedWxView.setOnClickListener(null);
    imvCheckedWxView = null;
    imvCheckedYlView.setOnClickListener(null);
    imvCheckedYlView = null;
    imvCheckedYueView.setOnClickListener(null);
    imvCheckedYueView = null;
    txvConfirmView.setOnClickListener(null);
    txvConfirmView = null;
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
  }
}
