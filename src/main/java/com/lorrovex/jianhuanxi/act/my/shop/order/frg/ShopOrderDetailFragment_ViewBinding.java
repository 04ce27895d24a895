/*
 * Connects ShopOrderDetailFragment's view fields to the inflated layout and later clears them. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * target; four of the views also get a debouncing click listener that forwards to target.onClick.
 * Those four are kept in their own fields so unbind can detach the listeners later. unbind nulls
 * the target reference, every bound field and those four views, and may run only once per binding.
 */
package com.lorrovex.jianhuanxi.act.my.shop.order.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.shawbeframe.controls.StarGradeView;
import com.lorrovex.jianhuanxi.R;

public class ShopOrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null value marks the binding as already
     * released.
     */
    private ShopOrderDetailFragment target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View view7f0901a6;
    private View view7f09056f;
    private View view7f090570;
    private View view7f090572;

    @UiThread
    public ShopOrderDetailFragment_ViewBinding(final ShopOrderDetailFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: found as a plain View, cast for the typed field, then
        // stored and given a listener.
        View view;
        // The quoted description names the field in the error raised when the view is missing or
        // has another type.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        view7f0901a6 = view;
        // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks,
        // before reaching target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.txvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_order_number, "field 'txvOrderNumber'", TextView.class);
        target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
        target.txvShopName = Utils.findRequiredViewAsType(source, R.id.txv_shop_name, "field 'txvShopName'", TextView.class);
        target.txvStatusName = Utils.findRequiredViewAsType(source, R.id.txv_status_name, "field 'txvStatusName'", TextView.class);
        target.lilProduct = Utils.findRequiredViewAsType(source, R.id.lil_product, "field 'lilProduct'", LinearLayout.class);
        target.txvProductCount = Utils.findRequiredViewAsType(source, R.id.txv_product_count, "field 'txvProductCount'", TextView.class);
        target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
        target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
        target.txvPhone = Utils.findRequiredViewAsType(source, R.id.txv_phone, "field 'txvPhone'", TextView.class);
        target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
        target.imvEdit = Utils.findRequiredViewAsType(source, R.id.imv_edit, "field 'imvEdit'", ImageView.class);
        target.imvMore = Utils.findRequiredViewAsType(source, R.id.imv_more, "field 'imvMore'", ImageView.class);
        target.txvPayment = Utils.findRequiredViewAsType(source, R.id.txv_payment, "field 'txvPayment'", TextView.class);
        target.startGradeView = Utils.findRequiredViewAsType(source, R.id.start_grade_view, "field 'startGradeView'", StarGradeView.class);
        target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
        target.txvStatusName1 = Utils.findRequiredViewAsType(source, R.id.txv_status_name1, "field 'txvStatusName1'", TextView.class);
        target.txvDefault = Utils.findRequiredViewAsType(source, R.id.txv_default, "field 'txvDefault'", TextView.class);
        // The left, right and third buttons get the same wiring as the back icon, and all four
        // reach the same onClick.
        view = Utils.findRequiredView(source, R.id.txv_btn_left, "field 'txvBtnLeft' and method 'onClick'");
        target.txvBtnLeft = Utils.castView(view, R.id.txv_btn_left, "field 'txvBtnLeft'", TextView.class);
        view7f09056f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_btn_right, "field 'txvBtnRight' and method 'onClick'");
        target.txvBtnRight = Utils.castView(view, R.id.txv_btn_right, "field 'txvBtnRight'", TextView.class);
        view7f090570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_btn_third, "field 'txvBtnThird' and method 'onClick'");
        target.txvBtnThird = Utils.castView(view, R.id.txv_btn_third, "field 'txvBtnThird'", TextView.class);
        view7f090572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The two date labels are bound after the buttons; each lookup is independent, so their
        // order does not matter.
        target.txvDatePay = Utils.findRequiredViewAsType(source, R.id.txv_date_pay, "field 'txvDatePay'", TextView.class);
        target.txvDateSend = Utils.findRequiredViewAsType(source, R.id.txv_date_send, "field 'txvDateSend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled so the following steps can still clear the
        // fragment's fields.
        ShopOrderDetailFragment target = this.target;
        if (target == null) {
            // A second unbind fails here with a clear message instead of a null dereference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any use of these fields inside the fragment throws NullPointerException,
        // which is why the fragment cancels its requests before unbinding.
        target.txvIncHeadCenterTitle = null;
        target.relIncHeadContent = null;
        target.imvIncHeadLeft = null;
        target.txvRight = null;
        target.txvOrderNumber = null;
        target.txvDate = null;
        target.txvShopName = null;
        target.txvStatusName = null;
        target.lilProduct = null;
        target.txvProductCount = null;
        target.txvTotalPrice = null;
        target.txvName = null;
        target.txvPhone = null;
        target.txvAddress = null;
        target.imvEdit = null;
        target.imvMore = null;
        target.txvPayment = null;
        target.startGradeView = null;
        target.imvHeadPicture = null;
        target.txvStatusName1 = null;
        target.txvDefault = null;
        target.txvBtnLeft = null;
        target.txvBtnRight = null;
        target.txvBtnThird = null;
        target.txvDatePay = null;
        target.txvDateSend = null;

        // Listeners are detached because each anonymous listener captures target, so otherwise the
        // views would keep the fragment reachable.
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f09056f.setOnClickListener(null);
        view7f09056f = null;
        view7f090570.setOnClickListener(null);
        view7f090570 = null;
        view7f090572.setOnClickListener(null);
        view7f090572 = null;
    }
}
