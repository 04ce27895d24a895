/*
 * Connects IntegralListActivity's header, pager and four summary text views to its fields, and
 * routes clicks on the back icon and the right-hand text to its onClick. Views are found by id
 * under a source view, failing with a message that names the field when one is missing or of the
 * wrong type. The one-argument constructor uses the window's decor view as that source. unbind
 * nulls the fields, detaches both listeners and refuses a second call.
 */
package com.lorrovex.jianhuanxi.act.integral;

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

public class IntegralListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private IntegralListActivity target;
    /**
     * These hold the back icon and the rules text so that their listeners can be removed later.
     */
    private View view7f0901a6;
    private View view7f0905f5;

    @UiThread
    public IntegralListActivity_ViewBinding(IntegralListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralListActivity_ViewBinding(final IntegralListActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is fetched once, cast into its field and kept, and its listener
        // forwards to onClick, which switches on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        view7f0901a6 = view;
        // The debouncing listener ignores repeated taps in quick succession before calling the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        // The right icon is bound without a listener, matching the activity, which hides it and
        // reacts only to the back icon and txvRight.
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
        target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
        view7f0905f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Every summary view must exist in the layout with the right type, or construction throws
        // before the activity can use it.
        target.txvRemainIntegral = Utils.findRequiredViewAsType(source, R.id.txv_remain_integral, "field 'txvRemainIntegral'", TextView.class);
        target.txvIntegralAvailable = Utils.findRequiredViewAsType(source, R.id.txv_integral_available, "field 'txvIntegralAvailable'", TextView.class);
        target.txvIntegralExpect = Utils.findRequiredViewAsType(source, R.id.txv_integral_expect, "field 'txvIntegralExpect'", TextView.class);
        target.txvIntegralLock = Utils.findRequiredViewAsType(source, R.id.txv_integral_lock, "field 'txvIntegralLock'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IntegralListActivity target = this.target;
        // A repeated unbind throws rather than silently acting on a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.txvRemainIntegral = null;
        target.txvIntegralAvailable = null;
        target.txvIntegralExpect = null;
        target.txvIntegralLock = null;

        // Detaching the listeners drops their captured reference to the activity.
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0905f5.setOnClickListener(null);
        view7f0905f5 = null;
    }
}
