/*
 * Links NotificationsActivity's view fields and click handler to the views in its layout, and
 * undoes the link in unbind. The one-argument constructor searches from the window's decor view.
 * The back icon and the txv_right text each get a DebouncingOnClickListener that forwards to the
 * activity's onClick. Both views are kept in fields so unbind can detach their listeners. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.lorrovex.jianhuanxi.act.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
    /**
     * A null target marks the binding as already released.
     */
    private NotificationsActivity target;

    /**
     * Holds the back icon so unbind can remove its click listener.
     */
    private View view7f0901a6;

    /**
     * Holds the txv_right view, which has no field on the activity and is bound only for its
     * click.
     */
    private View view7f090316;

    @UiThread
    public NotificationsActivity_ViewBinding(NotificationsActivity target) {
        // Searching from the decor view covers the whole content the activity set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the view is missing. The description names both the field and the method, for
        // the error message.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        view7f0901a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Only a click handler is attached here; no field is assigned.
        view = Utils.findRequiredView(source, R.id.txv_right, "method 'onClick'");
        view7f090316 = view;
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
        NotificationsActivity target = this.target;
        // A second unbind throws, so whoever owns this binding must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.relIncHeadContent = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Detaching the listeners drops their references to the activity, as well as the stored
        // views.
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f090316.setOnClickListener(null);
        view7f090316 = null;
    }
}
