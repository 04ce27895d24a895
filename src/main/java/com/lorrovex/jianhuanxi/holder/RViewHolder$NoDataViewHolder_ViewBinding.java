/*
 * ButterKnife binding for RViewHolder.NoDataViewHolder. The constructor looks up seven required
 * views by id in the given root and stores them in the holder's fields. unbind() nulls those
 * fields and can run only once per binding.
 */
package com.lorrovex.jianhuanxi.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RViewHolder$NoDataViewHolder_ViewBinding implements Unbinder {
  private RViewHolder.NoDataViewHolder target;

  @UiThread
  public RViewHolder$NoDataViewHolder_ViewBinding(RViewHolder.NoDataViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // type. The quoted field name is used in that error message.
    target.imvNoData = Utils.findRequiredViewAsType(source, R.id.imv_no_data, "field 'imvNoData'", ImageView.class);
    target.txvNoData = Utils.findRequiredViewAsType(source, R.id.txv_no_data, "field 'txvNoData'", TextView.class);
    target.lilNoData = Utils.findRequiredViewAsType(source, R.id.lil_no_data, "field 'lilNoData'", LinearLayout.class);
    target.aviView = Utils.findRequiredViewAsType(source, R.id.avi_view, "field 'aviView'", AVLoadingIndicatorView.class);
    target.imvError = Utils.findRequiredViewAsType(source, R.id.imv_error, "field 'imvError'", ImageView.class);
    target.txvError = Utils.findRequiredViewAsType(source, R.id.txv_error, "field 'txvError'", TextView.class);
    target.lilError = Utils.findRequiredViewAsType(source, R.id.lil_error, "field 'lilError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RViewHolder.NoDataViewHolder target = this.target;
    // A second unbind() reaches this line with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, which is what makes a repeat call fail at the
    // check above.
    this.target = null;

    target.imvNoData = null;
    target.txvNoData = null;
    target.lilNoData = null;
    target.aviView = null;
    target.imvError = null;
    target.txvError = null;
    target.lilError = null;
  }
}
