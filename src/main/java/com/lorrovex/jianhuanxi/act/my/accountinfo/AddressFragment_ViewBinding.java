/*
 * Connects an AddressFragment to the views inside its inflated layout. The constructor looks up
 * four views by id and stores them in the fragment's fields, then gives the header's left image
 * and the add text a debouncing click listener that forwards the clicked view to the fragment's
 * onClick. unbind undoes all of this and may run only once per binding.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  /**
   * Held only so unbind can remove the click listener from the header's left image; the add text's
   * view is kept in the next field for the same reason.
   */
  private View view2131296678;

  private View view2131297626;

  @UiThread
  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView fails when the id is absent from source, so the layout must contain both
    // clickable views as well as the four bound fields.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_add, "method 'onClick'");
    view2131297626 = view;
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
    AddressFragment target = this.target;
    // Clearing target before the views gives a second unbind call this exception instead of a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;
    target.recyclerView = null;

    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
  }
}
