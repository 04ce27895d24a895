/*
 * Connects a category row holder to the views in its row, and later disconnects them. The
 * constructor looks up three required views by id in the row view and assigns them to the holder's
 * fields. unbind() clears those fields and drops the holder, so it can run only once per binding.
 */
package com.lorrovex.jianhuanxi.act.index.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class IndexMerchandisesCategoriesAdapter$MerchandisesCategoriesAdapterViewHolder_ViewBinding implements Unbinder {
  private IndexMerchandisesCategoriesAdapter.MerchandisesCategoriesAdapterViewHolder target;

  @UiThread
  public IndexMerchandisesCategoriesAdapter$MerchandisesCategoriesAdapterViewHolder_ViewBinding(IndexMerchandisesCategoriesAdapter.MerchandisesCategoriesAdapterViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails with an exception that names the field if the row layout lacks this
    // id, so the layout and these ids must stay in step.
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.rlCategories = Utils.findRequiredViewAsType(source, R.id.rl_categories, "field 'rlCategories'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexMerchandisesCategoriesAdapter.MerchandisesCategoriesAdapterViewHolder target = this.target;
    // A second unbind() finds the target already nulled and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLeft = null;
    target.txvName = null;
    target.rlCategories = null;
  }
}
