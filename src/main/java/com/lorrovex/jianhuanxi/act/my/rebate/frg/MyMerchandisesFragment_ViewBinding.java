/*
 * Connects MyMerchandisesFragment to its layout. The constructor finds four views by id and stores
 * them on the fragment, then sends clicks on imv_inc_head_left to the fragment's onClick through a
 * debouncing listener. unbind undoes both, and a second unbind throws.
 */
package com.lorrovex.jianhuanxi.act.my.rebate.frg;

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

public class MyMerchandisesFragment_ViewBinding implements Unbinder {
  private MyMerchandisesFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View view7f0901a6;

  @UiThread
  public MyMerchandisesFragment_ViewBinding(final MyMerchandisesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // Here the description names the method instead of a field, so a missing id fails with a
    // message that points at onClick.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    view7f0901a6 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMerchandisesFragment target = this.target;
    // A null target means unbind already ran; clearing it on the next line makes a repeat call
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.txvIncHeadCenterTitle = null;
    target.relIncHeadContent = null;

    // Removing the listener drops the anonymous listener and, with it, its reference to the
    // fragment.
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
  }
}
