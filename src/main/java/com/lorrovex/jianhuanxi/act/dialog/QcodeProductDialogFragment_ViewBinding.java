/*
 * Binds QcodeProductDialogFragment to its layout. The constructor stores eight views in the
 * fragment's fields and routes clicks on share, save and close to its onClick; unbind clears both,
 * and only one call can succeed.
 */
package com.lorrovex.jianhuanxi.act.dialog;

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

public class QcodeProductDialogFragment_ViewBinding implements Unbinder {
  private QcodeProductDialogFragment target;

  private View txvShareView;

  private View txvSaveView;

  private View imvCloseView;

  @UiThread
  public QcodeProductDialogFragment_ViewBinding(QcodeProductDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type.
    target.imvPic = Utils.findRequiredViewAsType(source, R.id.imv_pic, "field 'imvPic'", ImageView.class);
    target.imvBannerPic = Utils.findRequiredViewAsType(source, R.id.imv_banner_pic, "field 'imvBannerPic'", ImageView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    // Share and save are both fields and click targets, so each is found once with
    // findRequiredView and then cast with castView, which throws if it is not a TextView. Close is
    // only a click target.
    view = Utils.findRequiredView(source, R.id.txv_share, "field 'txvShare' and method 'onClick'");
    target.txvShare = Utils.castView(view, R.id.txv_share, "field 'txvShare'", TextView.class);
    txvShareView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap triggers only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_save, "field 'txvSave' and method 'onClick'");
    target.txvSave = Utils.castView(view, R.id.txv_save, "field 'txvSave'", TextView.class);
    txvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlQcodeProduct = Utils.findRequiredViewAsType(source, R.id.rl_qcode_product, "field 'rlQcodeProduct'", RelativeLayout.class);
    target.txvLeader = Utils.findRequiredViewAsType(source, R.id.txv_leader, "field 'txvLeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_close, "method 'onClick'");
    imvCloseView = view;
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
    QcodeProductDialogFragment target = this.target;
    // Clearing target first makes any second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPic = null;
    target.imvBannerPic = null;
    target.txvTitle = null;
    target.txvPrice = null;
    target.txvShare = null;
    target.txvSave = null;
    target.rlQcodeProduct = null;
    target.txvLeader = null;

    // The stored click views let their listeners be removed, so they stop forwarding clicks to the
    // fragment.
    txvShareView.setOnClickListener(null);
    txvShareView = null;
    txvSaveView.setOnClickListener(null);
    txvSaveView = null;
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
  }
}
