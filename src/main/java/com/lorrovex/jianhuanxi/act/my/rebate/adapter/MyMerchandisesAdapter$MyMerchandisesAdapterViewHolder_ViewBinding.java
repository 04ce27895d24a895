/*
 * Connects the nine annotated views of a merchandise row holder to views in its item layout and
 * clears them again. The constructor looks up each id in the given source view and throws if one
 * is missing or of another view type. unbind nulls every field and throws if it is called a second
 * time.
 */
package com.lorrovex.jianhuanxi.act.my.rebate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class MyMerchandisesAdapter$MyMerchandisesAdapterViewHolder_ViewBinding implements Unbinder {
  private MyMerchandisesAdapter.MyMerchandisesAdapterViewHolder target;

  @UiThread
  public MyMerchandisesAdapter$MyMerchandisesAdapterViewHolder_ViewBinding(
      MyMerchandisesAdapter.MyMerchandisesAdapterViewHolder target, View source) {
    // Stored so unbind can reach the holder; a null target later means the bindings are already
    // cleared.
    this.target = target;

    // Every lookup is required, so a row layout missing any of these ids fails when the holder is
    // created, not when a row is bound.
    target.imvItemIndexPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_index_picture, "field 'imvItemIndexPicture'", ImageView.class);
    target.txvItemIndexTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_index_title, "field 'txvItemIndexTitle'", TextView.class);
    target.txvItemIndexPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_present_price, "field 'txvItemIndexPresentPrice'", TextView.class);
    target.txvItemIndexSpecification = Utils.findRequiredViewAsType(source, R.id.txv_item_index_specification, "field 'txvItemIndexSpecification'", TextView.class);
    target.txvBaoPinHint = Utils.findRequiredViewAsType(source, R.id.txv_baopin_hint, "field 'txvBaoPinHint'", TextView.class);
    target.txvWithdraws = Utils.findRequiredViewAsType(source, R.id.txv_withdraws, "field 'txvWithdraws'", TextView.class);
    target.txvSalesAmount = Utils.findRequiredViewAsType(source, R.id.txv_sales_amount, "field 'txvSalesAmount'", TextView.class);
    target.txvRecommendName = Utils.findRequiredViewAsType(source, R.id.txv_recommend_name, "field 'txvRecommendName'", TextView.class);
    target.txvSalesMyAmount = Utils.findRequiredViewAsType(source, R.id.txv_sales_my_amount, "field 'txvSalesMyAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMerchandisesAdapter.MyMerchandisesAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.imvItemIndexPicture = null;
    target.txvItemIndexTitle = null;
    target.txvItemIndexPresentPrice = null;
    target.txvItemIndexSpecification = null;
    target.txvBaoPinHint = null;
    target.txvWithdraws = null;
    target.txvSalesAmount = null;
    target.txvRecommendName = null;
    target.txvSalesMyAmount = null;
  }
}
