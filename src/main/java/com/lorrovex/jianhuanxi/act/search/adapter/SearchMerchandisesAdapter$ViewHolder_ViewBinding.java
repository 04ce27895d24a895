/*
 * Assigns the five views of a search result row (picture, title, specification, current price and
 * original price) to the holder's fields. Each lookup fails if the id is missing or has the wrong
 * type. No listeners are attached here, since the holder sets its own row click. unbind nulls the
 * five fields and throws IllegalStateException if called again.
 */
package com.lorrovex.jianhuanxi.act.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class SearchMerchandisesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchMerchandisesAdapter.ViewHolder target;

  @UiThread
  public SearchMerchandisesAdapter$ViewHolder_ViewBinding(SearchMerchandisesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvSpecification = Utils.findRequiredViewAsType(source, R.id.txv_specification, "field 'txvSpecification'", TextView.class);
    target.txvPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_present_price, "field 'txvPresentPrice'", TextView.class);
    target.txvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_original_price, "field 'txvOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMerchandisesAdapter.ViewHolder target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPicture = null;
    target.txvTitle = null;
    target.txvSpecification = null;
    target.txvPresentPrice = null;
    target.txvOriginalPrice = null;
  }
}
