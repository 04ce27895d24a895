/*
 * Connects a merchandise row holder to the views in its row and routes picture taps to the holder.
 * The constructor finds six required views by id and assigns them to the holder's fields. The
 * picture view also gets a debouncing click listener that forwards to the holder's onClick. That
 * view is kept in pictureClickView so unbind() can detach the listener after clearing the fields.
 */
package com.lorrovex.jianhuanxi.act.index.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class MerchandisesAdapter$MerchandisesAdapterViewHolder_ViewBinding implements Unbinder {
  private MerchandisesAdapter.MerchandisesAdapterViewHolder target;

  /**
   * Kept only so unbind() can remove the click listener it attached.
   */
  private View pictureClickView;

  @UiThread
  public MerchandisesAdapter$MerchandisesAdapterViewHolder_ViewBinding(final MerchandisesAdapter.MerchandisesAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both as the field value and as the click source. castView then checks
    // that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.imv_item_merchandises_selection_picture, "field 'imvItemMerchandisesSelectionPicture' and method 'onClick'");
    target.imvItemMerchandisesSelectionPicture = Utils.castView(view, R.id.imv_item_merchandises_selection_picture, "field 'imvItemMerchandisesSelectionPicture'", ImageView.class);
    pictureClickView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so fast double
    // taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvItemMerchandisesSelectionTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_merchandises_selection_title, "field 'txvItemMerchandisesSelectionTitle'", TextView.class);
    target.txvItemMerchandisesSelectionPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_merchandises_selection_present_price, "field 'txvItemMerchandisesSelectionPresentPrice'", TextView.class);
    target.txvItemMerchandisesSelectionPopularity = Utils.findRequiredViewAsType(source, R.id.txv_item_merchandises_selection_popularity, "field 'txvItemMerchandisesSelectionPopularity'", TextView.class);
    target.txvItemMerchandisesSelectionOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_merchandises_selection_original_price, "field 'txvItemMerchandisesSelectionOriginalPrice'", TextView.class);
    // The divider is looked up as a plain View because only its visibility is changed.
    target.vDividerLine = Utils.findRequiredView(source, R.id.v_divider_line, "field 'vDividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandisesAdapter.MerchandisesAdapterViewHolder target = this.target;
    // Calling unbind() a second time throws, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemMerchandisesSelectionPicture = null;
    target.txvItemMerchandisesSelectionTitle = null;
    target.txvItemMerchandisesSelectionPresentPrice = null;
    target.txvItemMerchandisesSelectionPopularity = null;
    target.txvItemMerchandisesSelectionOriginalPrice = null;
    target.vDividerLine = null;

    // The listener is detached before the reference is dropped, so the old view no longer calls
    // back into the holder.
    pictureClickView.setOnClickListener(null);
    pictureClickView = null;
  }
}
