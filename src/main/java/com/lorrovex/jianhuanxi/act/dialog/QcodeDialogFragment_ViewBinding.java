/*
 * Connects QcodeDialogFragment to its inflated layout. The constructor looks up five views by id,
 * stores them in the fragment's fields, and wires the save, share and close views to the
 * fragment's onClick. unbind undoes both steps and can succeed only once.
 */
package com.lorrovex.jianhuanxi.act.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class QcodeDialogFragment_ViewBinding implements Unbinder {
  private QcodeDialogFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View txvSaveView;

  private View txvShareView;

  private View imvCloseView;

  @UiThread
  public QcodeDialogFragment_ViewBinding(QcodeDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type, so a layout that drops one of these ids fails at bind time.
    target.imvPic = Utils.findRequiredViewAsType(source, R.id.imv_pic, "field 'imvPic'", ImageView.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvCode = Utils.findRequiredViewAsType(source, R.id.txv_code, "field 'txvCode'", TextView.class);
    target.llQcode = Utils.findRequiredViewAsType(source, R.id.ll_qcode, "field 'llQcode'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txv_save, "method 'onClick'");
    txvSaveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap saves or shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_share, "method 'onClick'");
    txvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    QcodeDialogFragment target = this.target;
    // target is cleared first, so a second unbind call fails at this check instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPic = null;
    target.imvHeadPicture = null;
    target.txvTitle = null;
    target.txvCode = null;
    target.llQcode = null;

    txvSaveView.setOnClickListener(null);
    txvSaveView = null;
    txvShareView.setOnClickListener(null);
    txvShareView = null;
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
  }
}
