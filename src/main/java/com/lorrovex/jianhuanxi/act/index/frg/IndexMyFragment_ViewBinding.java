/*
 * Binds the 我的 tab's views into IndexMyFragment and wires its clickable entries to the fragment's
 * single onClick. The constructor resolves 23 fields from source; 16 of those views are also
 * clickable, and three more (txv_fuwu, txv_rebates_info_xxz, txv_yinsi) get a click listener
 * without any fragment field. Each of these 19 clickable views is kept in one of the private
 * view7f fields so unbind can detach its listener. unbind clears the target, nulls all 23 fragment
 * fields, then removes all 19 listeners and drops the view references.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import android.view.View;
import android.widget.ImageView;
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

public class IndexMyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null first and throws if it
     * already is.
     */
    private IndexMyFragment target;

    /**
     * Holds the imv_head_picture view after its listener is attached.
     */
    private View view7f0901a2;

    /**
     * Holds the txv_edit_info view for listener removal in unbind.
     */
    private View view7f090594;

    /**
     * Holds the txv_account_info view for listener removal in unbind.
     */
    private View view7f09055a;

    /**
     * Holds the txv_temp_order view for listener removal in unbind.
     */
    private View view7f09061c;

    /**
     * Holds the txv_temp_rebates_info view for listener removal in unbind.
     */
    private View view7f09061d;

    /**
     * Holds the txv_rebates_info view for listener removal in unbind.
     */
    private View view7f0905ea;

    /**
     * Holds the txv_invoices view for listener removal in unbind.
     */
    private View view7f0905a9;

    /**
     * Holds the txv_shop_manage view for listener removal in unbind.
     */
    private View view7f090608;

    /**
     * Holds the txv_balance_detail view for listener removal in unbind.
     */
    private View view7f090565;

    /**
     * Holds the txv_favorites view for listener removal in unbind.
     */
    private View view7f09059a;

    /**
     * Holds the txv_secure_setting view for listener removal in unbind.
     */
    private View view7f0905fe;

    /**
     * Holds the txv_system_setting view for listener removal in unbind.
     */
    private View view7f090618;

    /**
     * Holds the txv_about view for listener removal in unbind.
     */
    private View view7f090559;

    /**
     * Holds the txv_logout view for listener removal in unbind.
     */
    private View view7f0905b6;

    /**
     * Holds the txv_share view for listener removal in unbind.
     */
    private View view7f090604;

    /**
     * Holds the txv_chat view for listener removal in unbind.
     */
    private View view7f09057e;

    /**
     * Holds txv_fuwu, which has no fragment field, so this is the only reference unbind can use to
     * detach its listener.
     */
    private View view7f0905a0;

    /**
     * Holds txv_rebates_info_xxz, which likewise has no fragment field, so unbind reaches it only
     * through here.
     */
    private View view7f0905eb;

    /**
     * Holds txv_yinsi, the last field-less clickable view, for the same reason.
     */
    private View view7f09063a;

    /**
     * target is final because each anonymous listener captures it; every lookup throws if source
     * lacks that id, naming the field or method in the message.
     */
    @UiThread
    public IndexMyFragment_ViewBinding(final IndexMyFragment target, View source) {
        this.target = target;

        View view;
        // relHead, txvName and txvVip take no clicks, so they are only looked up and cast.
        target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imv_head_picture, "field 'imvHeadPicture' and method 'onClick'");
        target.imvHeadPicture = Utils.castView(view, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
        view7f0901a2 = view;
        // Every listener calls the same target.onClick, so that method must branch on the clicked
        // view to know which entry was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
        target.txvVip = Utils.findRequiredViewAsType(source, R.id.txv_vip, "field 'txvVip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_edit_info, "field 'txvEditInfo' and method 'onClick'");
        target.txvEditInfo = Utils.castView(view, R.id.txv_edit_info, "field 'txvEditInfo'", TextView.class);
        view7f090594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_account_info, "field 'txvAccountInfo' and method 'onClick'");
        target.txvAccountInfo = Utils.castView(view, R.id.txv_account_info, "field 'txvAccountInfo'", TextView.class);
        view7f09055a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_temp_order, "field 'txvTempOrder' and method 'onClick'");
        target.txvTempOrder = Utils.castView(view, R.id.txv_temp_order, "field 'txvTempOrder'", TextView.class);
        view7f09061c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_temp_rebates_info, "field 'txvTempRebatesInfo' and method 'onClick'");
        target.txvTempRebatesInfo = Utils.castView(view, R.id.txv_temp_rebates_info, "field 'txvTempRebatesInfo'", TextView.class);
        view7f09061d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_rebates_info, "field 'txvRebatesInfo' and method 'onClick'");
        target.txvRebatesInfo = Utils.castView(view, R.id.txv_rebates_info, "field 'txvRebatesInfo'", TextView.class);
        view7f0905ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_invoices, "field 'txvInvoices' and method 'onClick'");
        target.txvInvoices = Utils.castView(view, R.id.txv_invoices, "field 'txvInvoices'", TextView.class);
        view7f0905a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_shop_manage, "field 'txvShopManage' and method 'onClick'");
        target.txvShopManage = Utils.castView(view, R.id.txv_shop_manage, "field 'txvShopManage'", TextView.class);
        view7f090608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_balance_detail, "field 'txvBalanceDetail' and method 'onClick'");
        target.txvBalanceDetail = Utils.castView(view, R.id.txv_balance_detail, "field 'txvBalanceDetail'", TextView.class);
        view7f090565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_favorites, "field 'txvFavorites' and method 'onClick'");
        target.txvFavorites = Utils.castView(view, R.id.txv_favorites, "field 'txvFavorites'", TextView.class);
        view7f09059a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_secure_setting, "field 'txvSecureSetting' and method 'onClick'");
        target.txvSecureSetting = Utils.castView(view, R.id.txv_secure_setting, "field 'txvSecureSetting'", TextView.class);
        view7f0905fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_system_setting, "field 'txvSystemSetting' and method 'onClick'");
        target.txvSystemSetting = Utils.castView(view, R.id.txv_system_setting, "field 'txvSystemSetting'", TextView.class);
        view7f090618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_about, "field 'txvAbout' and method 'onClick'");
        target.txvAbout = Utils.castView(view, R.id.txv_about, "field 'txvAbout'", TextView.class);
        view7f090559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_logout, "field 'txvLogout' and method 'onClick'");
        target.txvLogout = Utils.castView(view, R.id.txv_logout, "field 'txvLogout'", TextView.class);
        view7f0905b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_share, "field 'txvShare' and method 'onClick'");
        target.txvShare = Utils.castView(view, R.id.txv_share, "field 'txvShare'", TextView.class);
        view7f090604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The refresh layout, the order-option list and the version text are bound without
        // listeners.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerOrderOption = Utils.findRequiredViewAsType(source, R.id.recycler_order_option, "field 'recyclerOrderOption'", RecyclerView.class);
        target.txvVersion = Utils.findRequiredViewAsType(source, R.id.txv_version, "field 'txvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_chat, "field 'txvChat' and method 'onClick'");
        target.txvChat = Utils.castView(view, R.id.txv_chat, "field 'txvChat'", TextView.class);
        view7f09057e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // vIsRead is taken as a plain View with no cast.
        target.vIsRead = Utils.findRequiredView(source, R.id.v_is_read, "field 'vIsRead'");
        // The description mentions only the method because txv_fuwu has no field; the view is kept
        // only in view7f0905a0.
        view = Utils.findRequiredView(source, R.id.txv_fuwu, "method 'onClick'");
        view7f0905a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same method-only binding for txv_rebates_info_xxz.
        view = Utils.findRequiredView(source, R.id.txv_rebates_info_xxz, "method 'onClick'");
        view7f0905eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same again for txv_yinsi, the last clickable view.
        view = Utils.findRequiredView(source, R.id.txv_yinsi, "method 'onClick'");
        view7f09063a = view;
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
        IndexMyFragment target = this.target;
        // A second unbind call fails here instead of dereferencing the already-nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 23 fields set in the constructor, so the fragment no longer holds the view
        // tree.
        target.relHead = null;
        target.imvHeadPicture = null;
        target.txvName = null;
        target.txvVip = null;
        target.txvEditInfo = null;
        target.txvAccountInfo = null;
        target.txvTempOrder = null;
        target.txvTempRebatesInfo = null;
        target.txvRebatesInfo = null;
        target.txvInvoices = null;
        target.txvShopManage = null;
        target.txvBalanceDetail = null;
        target.txvFavorites = null;
        target.txvSecureSetting = null;
        target.txvSystemSetting = null;
        target.txvAbout = null;
        target.txvLogout = null;
        target.txvShare = null;
        target.refreshLayout = null;
        target.recyclerOrderOption = null;
        target.txvVersion = null;
        target.txvChat = null;
        target.vIsRead = null;

        // Listeners capture the fragment, so removing them drops each view's reference back to it
        // before the view field itself is nulled.
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f090594.setOnClickListener(null);
        view7f090594 = null;
        view7f09055a.setOnClickListener(null);
        view7f09055a = null;
        view7f09061c.setOnClickListener(null);
        view7f09061c = null;
        view7f09061d.setOnClickListener(null);
        view7f09061d = null;
        view7f0905ea.setOnClickListener(null);
        view7f0905ea = null;
        view7f0905a9.setOnClickListener(null);
        view7f0905a9 = null;
        view7f090608.setOnClickListener(null);
        view7f090608 = null;
        view7f090565.setOnClickListener(null);
        view7f090565 = null;
        view7f09059a.setOnClickListener(null);
        view7f09059a = null;
        view7f0905fe.setOnClickListener(null);
        view7f0905fe = null;
        view7f090618.setOnClickListener(null);
        view7f090618 = null;
        view7f090559.setOnClickListener(null);
        view7f090559 = null;
        view7f0905b6.setOnClickListener(null);
        view7f0905b6 = null;
        view7f090604.setOnClickListener(null);
        view7f090604 = null;
        view7f09057e.setOnClickListener(null);
        view7f09057e = null;
        // The three field-less views are detached the same way through their private references.
        view7f0905a0.setOnClickListener(null);
        view7f0905a0 = null;
        view7f0905eb.setOnClickListener(null);
        view7f0905eb = null;
        view7f09063a.setOnClickListener(null);
        view7f09063a = null;
    }
}
