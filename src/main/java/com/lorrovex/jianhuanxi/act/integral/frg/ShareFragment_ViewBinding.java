/*
 * Binds ShareFragment's views and clicks. The constructor looks up each required view by id and
 * assigns it to the fragment's field. For the five clickable views it installs a debouncing
 * listener that forwards to ShareFragment.onClick. unbind nulls every assigned field and detaches
 * those listeners, and it can run only once. ShareFragment creates this binding in onCreateView
 * through ButterKnife.bind and calls unbind in onDestroyView, so the fields are non-null only
 * between those two calls.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here means the binding was already released.
   */
  private ShareFragment target;

  /**
   * Clickable views are held here because some of them, order detail, exchange and more, have no
   * field in the fragment, and unbind needs every one to remove its listener.
   */
  private View txvRightView;

  private View imvIncHeadLeftView;

  private View txvOrderDetailView;

  private View txvExchangeView;

  private View txvMoreView;

  @UiThread
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time with the quoted description, rather
    // than leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvInviteCode = Utils.findRequiredViewAsType(source, R.id.txv_invite_code, "field 'txvInviteCode'", TextView.class);
    target.txvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.txv_total_integral, "field 'txvTotalIntegral'", TextView.class);
    target.txvRemainIntegral = Utils.findRequiredViewAsType(source, R.id.txv_remain_integral, "field 'txvRemainIntegral'", TextView.class);
    target.txvInferiorsCount = Utils.findRequiredViewAsType(source, R.id.txv_inferiors_count, "field 'txvInferiorsCount'", TextView.class);
    target.txvOrderedInferiorsCount = Utils.findRequiredViewAsType(source, R.id.txv_ordered_inferiors_count, "field 'txvOrderedInferiorsCount'", TextView.class);
    target.txvTodayInferiorsCount = Utils.findRequiredViewAsType(source, R.id.txv_today_inferiors_count, "field 'txvTodayInferiorsCount'", TextView.class);
    target.txvInferiorsCompletedQuantitiesSum = Utils.findRequiredViewAsType(source, R.id.txv_inferiors_completed_quantities_sum, "field 'txvInferiorsCompletedQuantitiesSum'", TextView.class);
    // This view is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    txvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvSuperiorName = Utils.findRequiredViewAsType(source, R.id.txv_superior_name, "field 'txvSuperiorName'", TextView.class);
    // No fragment field receives this view; it lives only in this binding.
    view = Utils.findRequiredView(source, R.id.txv_order_detail, "method 'onClick'");
    txvOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_exchange, "method 'onClick'");
    txvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_more, "method 'onClick'");
    txvMoreView = view;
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
    ShareFragment target = this.target;
    // A second call fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.imvHeadPicture = null;
    target.txvName = null;
    target.txvInviteCode = null;
    target.txvTotalIntegral = null;
    target.txvRemainIntegral = null;
    target.txvInferiorsCount = null;
    target.txvOrderedInferiorsCount = null;
    target.txvTodayInferiorsCount = null;
    target.txvInferiorsCompletedQuantitiesSum = null;
    target.txvRight = null;
    target.imvIncHeadLeft = null;
    target.txvSuperiorName = null;

    // Nulling the fields is not enough: these views would otherwise still hold listeners that
    // point back to the fragment.
    txvRightView.setOnClickListener(null);
    txvRightView = null;
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvOrderDetailView.setOnClickListener(null);
    txvOrderDetailView = null;
    txvExchangeView.setOnClickListener(null);
    txvExchangeView = null;
    txvMoreView.setOnClickListener(null);
    txvMoreView = null;
  }
}
