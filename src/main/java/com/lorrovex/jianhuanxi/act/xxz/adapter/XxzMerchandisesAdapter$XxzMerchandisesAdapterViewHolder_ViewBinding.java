/*
 * Fills the seven view fields of XxzMerchandisesAdapter's item holder from an inflated row, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor creates this binding.
 * No click listeners are set here, because the holder registers its own row click.
 */
package com.lorrovex.jianhuanxi.act.xxz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class XxzMerchandisesAdapter$XxzMerchandisesAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means this binding is already cleared.
   */
  private XxzMerchandisesAdapter.XxzMerchandisesAdapterViewHolder target;

  @UiThread
  public XxzMerchandisesAdapter$XxzMerchandisesAdapterViewHolder_ViewBinding(XxzMerchandisesAdapter.XxzMerchandisesAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field named in its message, if the row layout lacks the id.
    target.imvItemIndexPicture = Utils.findRequiredViewAsType(source, R.id.imv_item_index_picture, "field 'imvItemIndexPicture'", ImageView.class);
    target.txvItemIndexTitle = Utils.findRequiredViewAsType(source, R.id.txv_item_index_title, "field 'txvItemIndexTitle'", TextView.class);
    target.txvItemIndexPresentPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_present_price, "field 'txvItemIndexPresentPrice'", TextView.class);
    target.txvItemIndexSpecification = Utils.findRequiredViewAsType(source, R.id.txv_item_index_specification, "field 'txvItemIndexSpecification'", TextView.class);
    target.txvItemIndexOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txv_item_index_original_price, "field 'txvItemIndexOriginalPrice'", TextView.class);
    target.rlItemIndexOriginalPrice = Utils.findRequiredViewAsType(source, R.id.rl_item_index_original_price, "field 'rlItemIndexOriginalPrice'", RelativeLayout.class);
    target.txvItemIndexPaid = Utils.findRequiredViewAsType(source, R.id.txv_item_index_paid, "field 'txvItemIndexPaid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XxzMerchandisesAdapter.XxzMerchandisesAdapterViewHolder target = this.target;
    // A second unbind is reported as an error rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; nothing else holds view references here.
    target.imvItemIndexPicture = null;
    target.txvItemIndexTitle = null;
    target.txvItemIndexPresentPrice = null;
    target.txvItemIndexSpecification = null;
    target.txvItemIndexOriginalPrice = null;
    target.rlItemIndexOriginalPrice = null;
    target.txvItemIndexPaid = null;
  }
}
