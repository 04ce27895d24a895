/*
 * Binds ShopDetailFragment's annotated fields to views in the inflated layout and routes the back
 * arrow and complaint taps to its onClick. The constructor runs from ButterKnife.bind and fills
 * nine view fields plus two click listeners; unbind reverses all of it and may be called once. The
 * fragment keeps this object as its Unbinder and calls unbind from onDestroyView.
 */
package com.lorrovex.jianhuanxi.act.shop.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.StarGradeView;
import com.lorrovex.jianhuanxi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks a binding already released.
     */
    private ShopDetailFragment target;
    /**
     * Kept so unbind can detach the listener from the same view it was put on.
     */
    private View imvIncHeadLeftView;
    private View txvComplaintView;

    @UiThread
    public ShopDetailFragment_ViewBinding(final ShopDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change shows up at bind time.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.imvShopLogo = Utils.findRequiredViewAsType(source, R.id.imv_shop_logo, "field 'imvShopLogo'", ImageView.class);
        target.txvShopName = Utils.findRequiredViewAsType(source, R.id.txv_shop_name, "field 'txvShopName'", TextView.class);
        target.txvShopAddress = Utils.findRequiredViewAsType(source, R.id.txv_shop_address, "field 'txvShopAddress'", TextView.class);
        target.startGradeView = Utils.findRequiredViewAsType(source, R.id.start_grade_view, "field 'startGradeView'", StarGradeView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recycler_view_classify, "field 'recyclerViewClassify'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
        imvIncHeadLeftView = view;
        // DebouncingOnClickListener drops a second click that comes right after the first, so a
        // double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_complaint, "method 'onClick'");
        txvComplaintView = view;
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
        ShopDetailFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so the check above catches any repeat call.
        this.target = null;

        target.txvIncHeadCenterTitle = null;
        target.relIncHeadContent = null;
        target.imvShopLogo = null;
        target.txvShopName = null;
        target.txvShopAddress = null;
        target.startGradeView = null;
        target.refreshLayout = null;
        target.recyclerViewClassify = null;
        target.viewPager = null;

        // Listeners are removed along with the view references, so the anonymous listeners stop
        // holding the fragment.
        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
        txvComplaintView.setOnClickListener(null);
        txvComplaintView = null;
    }
}
