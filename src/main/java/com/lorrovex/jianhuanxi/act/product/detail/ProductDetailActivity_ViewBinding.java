/*
 * Connects a ProductDetailActivity to the views of its layout and sends taps on selected views to
 * the activity's single onClick method. The constructor looks up each view by resource id from a
 * root view and writes it into a field of the activity. Views that get a click listener are also
 * kept in this object's private fields. Those references are how unbind later detaches the
 * listeners, after it has cleared the activity's fields. Bind once with a constructor and call
 * unbind at most once, because a second call throws IllegalStateException.
 */
package com.lorrovex.jianhuanxi.act.product.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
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
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value is how a later unbind call
   * detects that the bindings were already cleared.
   */
  private ProductDetailActivity target;

  /**
   * Each field below holds a view that was given a click listener in the constructor, so unbind
   * can set that listener back to null. The back, less, add and choose-address views have no field
   * on the activity, so these fields are the only references kept to them.
   */
  private View imvIncHeadLeftView;
  private View imvIncHeadRightView;
  private View txvShoppingCartView;
  private View txvShoppingCollectView;
  private View txvAddCartView;
  private View txvBuyView;
  private View txvShoppingServiceView;
  private View txvIntroduceView;
  private View txvParametersView;
  private View llIndexMainShopsView;
  private View txvShareView;
  private View imvLeftCheckedView;
  private View imvRightCheckedView;
  private View imvBackView;
  private View imbLessView;
  private View imbAddView;
  private View llChooseAddressView;

  /**
   * Uses the window's decor view as the search root, so any id in the whole window can be found.
   * The layout must already be set with setContentView, or the lookups below throw.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // A view that only fills a field is found and cast to the given class in one call, so the
    // class must match the widget in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txvProductTitle = Utils.findRequiredViewAsType(source, R.id.txv_product_title, "field 'txvProductTitle'", TextView.class);
    target.txvSellPrice = Utils.findRequiredViewAsType(source, R.id.txv_sell_price, "field 'txvSellPrice'", TextView.class);
    target.txvSpecification = Utils.findRequiredViewAsType(source, R.id.txv_specification, "field 'txvSpecification'", TextView.class);
    // Reused for every view that gets a listener, so each view can be stored in its own field and
    // given the listener.
    View view;
    // A view with a listener is found first and cast separately. The raw View is kept for unbind.
    // The description names both the field and onClick, so an error shows both uses.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // Butterknife's DebouncingOnClickListener passes a click to doClick only while no other
    // debounced click is pending. A rapid second tap is dropped instead of reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, not this.target. The listener keeps working after
        // unbind nulls the field, which is why unbind must also remove each listener.
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    imvIncHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // Stored with its concrete SmartRefreshLayout type, so the layout must use that class at
    // refresh_view.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_shopping_cart, "field 'txvShoppingCart' and method 'onClick'");
    target.txvShoppingCart = Utils.castView(view, R.id.txv_shopping_cart, "field 'txvShoppingCart'", TextView.class);
    txvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_shopping_collect, "field 'txvShoppingCollect' and method 'onClick'");
    // The view at txv_shopping_collect must be an ImageView, or castView throws.
    target.txvShoppingCollect = Utils.castView(view, R.id.txv_shopping_collect, "field 'txvShoppingCollect'", ImageView.class);
    txvShoppingCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_add_cart, "field 'txvAddCart' and method 'onClick'");
    target.txvAddCart = Utils.castView(view, R.id.txv_add_cart, "field 'txvAddCart'", TextView.class);
    txvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_buy, "field 'txvBuy' and method 'onClick'");
    target.txvBuy = Utils.castView(view, R.id.txv_buy, "field 'txvBuy'", TextView.class);
    txvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These shop-related fields have no listeners. Only llIndexMainShops, bound further down,
    // reacts to taps.
    target.imvItemShopsPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_shops_picture, "field 'imvItemShopsPicture'", ImageView.class);
    target.txvItemShopsTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_shops_title, "field 'txvItemShopsTitle'", TextView.class);
    target.txvItemShopsAddress = Utils.findRequiredViewAsType(source, R.id.txv_item_shops_address, "field 'txvItemShopsAddress'", TextView.class);
    target.txvItemShopsDistance = Utils.findRequiredViewAsType(source, R.id.txv_item_shops_distance, "field 'txvItemShopsDistance'", TextView.class);
    // Both the introduce and the parameters content fields are bound as WebView, so the layout
    // must place WebViews at these ids.
    target.txvIntroduceInfoWeb = Utils.findRequiredViewAsType(source, R.id.txv_introduce_info_web, "field 'txvIntroduceInfoWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.txv_shopping_service, "field 'txvShoppingService' and method 'onClick'");
    target.txvShoppingService = Utils.castView(view, R.id.txv_shopping_service, "field 'txvShoppingService'", TextView.class);
    txvShoppingServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llStartGradeViewItemShops = Utils.findRequiredViewAsType(source, R.id.ll_start_grade_view_item_shops, "field 'llStartGradeViewItemShops'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_introduce, "field 'txvIntroduce' and method 'onClick'");
    target.txvIntroduce = Utils.castView(view, R.id.txv_introduce, "field 'txvIntroduce'", TextView.class);
    txvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvIntroduceIndex = Utils.findRequiredViewAsType(source, R.id.imv_introduce_index, "field 'imvIntroduceIndex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_parameters, "field 'txvParameters' and method 'onClick'");
    target.txvParameters = Utils.castView(view, R.id.txv_parameters, "field 'txvParameters'", TextView.class);
    txvParametersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvParametersIndex = Utils.findRequiredViewAsType(source, R.id.imv_parameters_index, "field 'imvParametersIndex'", ImageView.class);
    target.txvParametersInfoWeb = Utils.findRequiredViewAsType(source, R.id.txv_parameters_info_web, "field 'txvParametersInfoWeb'", WebView.class);
    target.txvItemIndexOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_original_price, "field 'txvItemIndexOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_index_main_shops, "field 'llIndexMainShops' and method 'onClick'");
    // The view at ll_index_main_shops must be a RelativeLayout for this cast to succeed.
    target.llIndexMainShops = Utils.castView(view, R.id.ll_index_main_shops, "field 'llIndexMainShops'", RelativeLayout.class);
    llIndexMainShopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // edtProductNum and edtProductNumFixed are two separate EditText views, and both must exist in
    // the layout.
    target.edtProductNum = Utils.findRequiredViewAsType(source, R.id.edt_product_num, "field 'edtProductNum'", EditText.class);
    target.llMoreLess = Utils.findRequiredViewAsType(source, R.id.ll_more_less, "field 'llMoreLess'", LinearLayout.class);
    target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_share, "field 'txvShare' and method 'onClick'");
    target.txvShare = Utils.castView(view, R.id.txv_share, "field 'txvShare'", TextView.class);
    txvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.txvSupportRefund = Utils.findRequiredViewAsType(source, R.id.txv_support_refund, "field 'txvSupportRefund'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_left_checked, "field 'imvLeftChecked' and method 'onClick'");
    target.imvLeftChecked = Utils.castView(view, R.id.imv_left_checked, "field 'imvLeftChecked'", ImageView.class);
    imvLeftCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_right_checked, "field 'imvRightChecked' and method 'onClick'");
    target.imvRightChecked = Utils.castView(view, R.id.imv_right_checked, "field 'imvRightChecked'", ImageView.class);
    imvRightCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtProductNumFixed = Utils.findRequiredViewAsType(source, R.id.edt_product_num_fixed, "field 'edtProductNumFixed'", EditText.class);
    target.txvMoreLessHint = Utils.findRequiredViewAsType(source, R.id.txv_more_less_hint, "field 'txvMoreLessHint'", TextView.class);
    // The description names only the method, because the activity has no field for this view. Its
    // only stored reference is imvBackView, kept for unbind.
    view = Utils.findRequiredView(source, R.id.imv_back, "method 'onClick'");
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the back view, the less button is bound only for its click, and the activity gets no
    // reference to it.
    view = Utils.findRequiredView(source, R.id.imb_less, "method 'onClick'");
    imbLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add button is likewise bound only for its click and kept in imbAddView so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.imb_add, "method 'onClick'");
    imbAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last binding. If ll_choose_address is missing, the constructor throws here,
    // after the listeners above are already attached.
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "method 'onClick'");
    llChooseAddressView = view;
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
    ProductDetailActivity target = this.target;
    // A second call ends here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a call that fails partway through still counts as unbound.
    this.target = null;

    // Nulls every view field that the constructor wrote on the activity, in binding order, so the
    // activity no longer holds the layout's views.
    target.banner = null;
    target.txvProductTitle = null;
    target.txvSellPrice = null;
    target.txvSpecification = null;
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.refreshView = null;
    target.txvShoppingCart = null;
    target.txvShoppingCollect = null;
    target.txvAddCart = null;
    target.txvBuy = null;
    target.imvItemShopsPicture = null;
    target.txvItemShopsTitle = null;
    target.txvItemShopsAddress = null;
    target.txvItemShopsDistance = null;
    target.txvIntroduceInfoWeb = null;
    target.txvShoppingService = null;
    target.llStartGradeViewItemShops = null;
    target.txvIntroduce = null;
    target.imvIntroduceIndex = null;
    target.txvParameters = null;
    target.imvParametersIndex = null;
    target.txvParametersInfoWeb = null;
    target.txvItemIndexOriginalPrice = null;
    target.llIndexMainShops = null;
    target.edtProductNum = null;
    target.llMoreLess = null;
    target.txvTotalPrice = null;
    target.llTotalPrice = null;
    target.txvShare = null;
    target.llHead = null;
    target.txvSupportRefund = null;
    target.txvAddress = null;
    target.imvLeftChecked = null;
    target.imvRightChecked = null;
    target.edtProductNumFixed = null;
    target.txvMoreLessHint = null;

    // No null checks are needed here, because findRequiredView either returns a view or throws.
    // Each of the seventeen listener fields is therefore non-null after a completed constructor.
    // Each listener is removed before its reference is dropped.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    imvIncHeadRightView.setOnClickListener(null);
    imvIncHeadRightView = null;
    txvShoppingCartView.setOnClickListener(null);
    txvShoppingCartView = null;
    txvShoppingCollectView.setOnClickListener(null);
    txvShoppingCollectView = null;
    txvAddCartView.setOnClickListener(null);
    txvAddCartView = null;
    txvBuyView.setOnClickListener(null);
    txvBuyView = null;
    txvShoppingServiceView.setOnClickListener(null);
    txvShoppingServiceView = null;
    txvIntroduceView.setOnClickListener(null);
    txvIntroduceView = null;
    txvParametersView.setOnClickListener(null);
    txvParametersView = null;
    llIndexMainShopsView.setOnClickListener(null);
    llIndexMainShopsView = null;
    txvShareView.setOnClickListener(null);
    txvShareView = null;
    imvLeftCheckedView.setOnClickListener(null);
    imvLeftCheckedView = null;
    imvRightCheckedView.setOnClickListener(null);
    imvRightCheckedView = null;
    // These four views have no activity field, so releasing them here is the only cleanup they
    // get.
    imvBackView.setOnClickListener(null);
    imvBackView = null;
    imbLessView.setOnClickListener(null);
    imbLessView = null;
    imbAddView.setOnClickListener(null);
    imbAddView = null;
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
  }
}
