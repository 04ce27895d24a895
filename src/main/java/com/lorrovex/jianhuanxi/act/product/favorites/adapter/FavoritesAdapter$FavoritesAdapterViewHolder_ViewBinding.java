/*
 * Connects the six views of a favorites list row to the holder's fields, and disconnects them
 * again. The constructor finds each id in the row's root view and casts the view to the field's
 * type. unbind drops the holder reference first and then nulls every field, so a second call
 * throws instead of running twice.
 */
package com.lorrovex.jianhuanxi.act.product.favorites.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class FavoritesAdapter$FavoritesAdapterViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.FavoritesAdapterViewHolder target;

  @UiThread
  public FavoritesAdapter$FavoritesAdapterViewHolder_ViewBinding(
      FavoritesAdapter.FavoritesAdapterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout, so the layout must
    // contain all six ids.
    target.imvItemIndexPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_index_picture, "field 'imvItemIndexPicture'", ImageView.class);
    target.txvItemIndexTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_index_title, "field 'txvItemIndexTitle'", TextView.class);
    target.txvItemIndexPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_present_price, "field 'txvItemIndexPresentPrice'", TextView.class);
    target.txvItemIndexSpecification = Utils.findRequiredViewAsType(source, R.id.txv_item_index_specification, "field 'txvItemIndexSpecification'", TextView.class);
    target.txvItemIndexDate = Utils.findRequiredViewAsType(source, R.id.txv_item_index_date, "field 'txvItemIndexDate'", TextView.class);
    target.imvItemIndexAddCart = Utils.findRequiredViewAsType(source, R.id.imv_item_index_add_cart, "field 'imvItemIndexAddCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesAdapter.FavoritesAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemIndexPicture = null;
    target.txvItemIndexTitle = null;
    target.txvItemIndexPresentPrice = null;
    target.txvItemIndexSpecification = null;
    target.txvItemIndexDate = null;
    target.imvItemIndexAddCart = null;
  }
}
