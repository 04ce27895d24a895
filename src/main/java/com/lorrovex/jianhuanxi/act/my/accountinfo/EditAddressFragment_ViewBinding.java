/*
 * Connects an EditAddressFragment to the views in its layout. Twelve views are stored in the
 * fragment's fields. Six of those, plus the header's left image, get a debouncing listener that
 * passes the clicked view to the fragment's onClick, which tells them apart by id. The seven
 * clickable views are also kept in this object's own fields so that unbind, which may run only
 * once, can remove their listeners after clearing the fragment's fields.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.lorrovex.jianhuanxi.R;

public class EditAddressFragment_ViewBinding implements Unbinder {
  private EditAddressFragment target;

  /**
   * Each of the seven view fields that follow keeps one clickable view so that its listener can be
   * removed in unbind.
   */
  private View view2131297781;

  private View view2131297672;

  private View view2131297667;

  private View view2131297628;

  private View view2131296673;

  private View view2131297666;

  private View view2131296678;

  @UiThread
  public EditAddressFragment_ViewBinding(final EditAddressFragment target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // findRequiredView fails if the id is absent, and castView fails if the found view is not a
    // TextView. The same view is then both stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_confirm, "field 'txvConfirm' and method 'onClick'");
    target.txvConfirm = Utils.castView(view, R.id.txv_confirm, "field 'txvConfirm'", TextView.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input fields are bound without listeners; the fragment reads their text only when confirm is
    // pressed.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearEditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txv_choose_map, "field 'txvChooseMap' and method 'onClick'");
    target.txvChooseMap = Utils.castView(view, R.id.txv_choose_map, "field 'txvChooseMap'", TextView.class);
    view2131297667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_address, "field 'txvAddress' and method 'onClick'");
    target.txvAddress = Utils.castView(view, R.id.txv_address, "field 'txvAddress'", TextView.class);
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtDetail = Utils.findRequiredViewAsType(source, R.id.edt_detail, "field 'edtDetail'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.imv_default, "field 'imvDefault' and method 'onClick'");
    target.imvDefault = Utils.castView(view, R.id.imv_default, "field 'imvDefault'", ImageView.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txv_choose_address, "field 'txvChooseAddress' and method 'onClick'");
    target.txvChooseAddress = Utils.castView(view, R.id.txv_choose_address, "field 'txvChooseAddress'", TextView.class);
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header's left image gets a listener but no fragment field, so it appears in unbind only
    // among the listener removals.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    view2131296678 = view;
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
    EditAddressFragment target = this.target;
    // Clearing target first means a second call throws instead of running a repeat cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are set to null so the fragment stops holding the layout's views after its
    // view is destroyed.
    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.txvRight = null;
    target.txvConfirm = null;
    target.edtName = null;
    target.edtPhone = null;
    target.txvChooseMap = null;
    target.txvAddress = null;
    target.edtDetail = null;
    target.imvDefault = null;
    target.edtAddress = null;
    target.txvChooseAddress = null;

    // Removing each listener also drops the anonymous listener's reference to the fragment, which
    // it captured in the constructor.
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131297667.setOnClickListener(null);
    view2131297667 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
  }
}
