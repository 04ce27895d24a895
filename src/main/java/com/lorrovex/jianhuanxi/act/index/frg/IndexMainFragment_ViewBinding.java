/*
 * Connects a fragment to the views of its inflated layout: the constructor looks up each view by
 * id under a source root, stores most of them in the fragment's fields, and sets debounced click
 * listeners on ten views that all call the fragment's one onClick method. The binding keeps its
 * own reference to each clickable view, since several of them have no matching fragment field.
 * unbind reverses both steps: it nulls the fragment's view fields and removes each listener. The
 * constructor must run once the layout exists, and unbind may be called only once per binding.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.youth.banner.Banner;

public class IndexMainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private IndexMainFragment target;

  /**
   * This and the nine fields below keep the views that got click listeners, so unbind can detach
   * them; for most of them, such as the QR, company and search views, the fragment holds no
   * reference at all.
   */
  private View imvIndexMainInfoView;

  private View txvIndexQrView;

  private View llMainCompanyView;

  private View llMainQualificationView;

  private View llMainLiveView;

  private View llMainTrainView;

  private View llXxzMoreView;

  private View txvSearchView;

  private View txvTopShopView;

  private View llTempContentView;

  @UiThread
  public IndexMainFragment_ViewBinding(final IndexMainFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no type check, so any view type in the layout is accepted here.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    // A single lookup serves both the fragment field and the click listener below; castView then
    // requires this view to be a TextView or it throws.
    view = Utils.findRequiredView(source, R.id.imv_index_main_info, "field 'imvIndexMainInfo' and method 'onClick'");
    target.imvIndexMainInfo = Utils.castView(view, R.id.imv_index_main_info, "field 'imvIndexMainInfo'", TextView.class);
    imvIndexMainInfoView = view;
    // The library's debouncing listener drops a click that arrives before the previous click's
    // re-enable step has run on the main thread, and this gate is shared by all such listeners, so
    // fast taps on two different views yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same onClick, so the fragment must
        // tell the sources apart, for example by clickedView's id.
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check; it throws if the view is
    // missing or is not the given class.
    target.indexMainSearch = Utils.findRequiredViewAsType(source, R.id.index_main_search, "field 'indexMainSearch'", LinearLayout.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.indexMainBanner = Utils.findRequiredViewAsType(source, R.id.index_main_banner, "field 'indexMainBanner'", Banner.class);
    target.recyclerViewIndexMainMerchandises = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_main_merchandises, "field 'recyclerViewIndexMainMerchandises'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewIndexMainXxzMerchandises = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_main_xxz_merchandises, "field 'recyclerViewIndexMainXxzMerchandises'", RecyclerView.class);
    target.txvXxzNewTime = Utils.findRequiredViewAsType(source, R.id.txv_xxz_new_time, "field 'txvXxzNewTime'", TextView.class);
    target.recyclerViewIndexMainMerchandisesCategories = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_main_merchandises_categories, "field 'recyclerViewIndexMainMerchandisesCategories'", RecyclerView.class);
    target.vIsRead = Utils.findRequiredView(source, R.id.v_is_read, "field 'vIsRead'");
    target.imvTempMerchandisesPicture = Utils.findRequiredViewAsType(source, R.id.imv_temp_merchandises_picture, "field 'imvTempMerchandisesPicture'", ImageView.class);
    target.txvTempMerchandisesTitle = Utils.findRequiredViewAsType(source, R.id.txv_temp_merchandises_title, "field 'txvTempMerchandisesTitle'", TextView.class);
    target.txvTempMerchandisesH = Utils.findRequiredViewAsType(source, R.id.txv_temp_merchandises_h, "field 'txvTempMerchandisesH'", TextView.class);
    target.txvTempMerchandisesM = Utils.findRequiredViewAsType(source, R.id.txv_temp_merchandises_m, "field 'txvTempMerchandisesM'", TextView.class);
    target.txvTempMerchandisesS = Utils.findRequiredViewAsType(source, R.id.txv_temp_merchandises_s, "field 'txvTempMerchandisesS'", TextView.class);
    target.txvTempMerchandisesPrice = Utils.findRequiredViewAsType(source, R.id.txv_temp_merchandises_price, "field 'txvTempMerchandisesPrice'", TextView.class);
    target.txvTempMerchandisesBuy = Utils.findRequiredViewAsType(source, R.id.txv_temp_merchandises_buy, "field 'txvTempMerchandisesBuy'", TextView.class);
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    // The checked type here is LinearLayout, so the fragment's field must be declared as a type
    // that a LinearLayout can be assigned to.
    target.txvTempCountdown = Utils.findRequiredViewAsType(source, R.id.txv_temp_countdown, "field 'txvTempCountdown'", LinearLayout.class);
    target.txvTempHint = Utils.findRequiredViewAsType(source, R.id.txv_temp_hint, "field 'txvTempHint'", TextView.class);
    // From here on, the views are click targets only: each lookup fills the local variable and
    // this binding's field, and the fragment gets no reference.
    view = Utils.findRequiredView(source, R.id.txv_index_qr, "method 'onClick'");
    txvIndexQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_company, "method 'onClick'");
    llMainCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_qualification, "method 'onClick'");
    llMainQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_live, "method 'onClick'");
    llMainLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_train, "method 'onClick'");
    llMainTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xxz_more, "method 'onClick'");
    llXxzMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_search, "method 'onClick'");
    txvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_top_shop, "method 'onClick'");
    txvTopShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_temp_content, "method 'onClick'");
    llTempContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexMainFragment target = this.target;
    // Because target is checked and cleared before any other work, a repeated call fails here
    // without touching the views or listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to views from this hierarchy, so
    // every field the constructor set is cleared here.
    target.viewStatusBar = null;
    target.imvIndexMainInfo = null;
    target.indexMainSearch = null;
    target.relHead = null;
    target.indexMainBanner = null;
    target.recyclerViewIndexMainMerchandises = null;
    target.refreshLayout = null;
    target.recyclerViewIndexMainXxzMerchandises = null;
    target.txvXxzNewTime = null;
    target.recyclerViewIndexMainMerchandisesCategories = null;
    target.vIsRead = null;
    target.imvTempMerchandisesPicture = null;
    target.txvTempMerchandisesTitle = null;
    target.txvTempMerchandisesH = null;
    target.txvTempMerchandisesM = null;
    target.txvTempMerchandisesS = null;
    target.txvTempMerchandisesPrice = null;
    target.txvTempMerchandisesBuy = null;
    target.llTemp = null;
    target.txvTempCountdown = null;
    target.txvTempHint = null;

    // Removing each listener matters because the anonymous listeners capture the fragment through
    // the final target parameter; once they are removed, the views no longer reach the fragment,
    // and nulling this binding's own field drops the view.
    imvIndexMainInfoView.setOnClickListener(null);
    imvIndexMainInfoView = null;
    txvIndexQrView.setOnClickListener(null);
    txvIndexQrView = null;
    llMainCompanyView.setOnClickListener(null);
    llMainCompanyView = null;
    llMainQualificationView.setOnClickListener(null);
    llMainQualificationView = null;
    llMainLiveView.setOnClickListener(null);
    llMainLiveView = null;
    llMainTrainView.setOnClickListener(null);
    llMainTrainView = null;
    llXxzMoreView.setOnClickListener(null);
    llXxzMoreView = null;
    txvSearchView.setOnClickListener(null);
    txvSearchView = null;
    txvTopShopView.setOnClickListener(null);
    txvTopShopView = null;
    llTempContentView.setOnClickListener(null);
    llTempContentView = null;
  }
}
