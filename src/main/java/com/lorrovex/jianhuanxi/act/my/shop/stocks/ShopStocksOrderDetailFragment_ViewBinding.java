/*
 * Connects a ShopStocksOrderDetailFragment to its layout's header, text views, list and return
 * button. It also sets debounced listeners on three views, all of which call the fragment's
 * onClick. unbind nulls the fields, removes the three listeners, and throws if it is called a
 * second time.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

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

public class ShopStocksOrderDetailFragment_ViewBinding implements Unbinder {
	private ShopStocksOrderDetailFragment target;

	/**
	 * These three fields keep the views that received click listeners, so unbind can remove them.
	 */
	private View imvIncHeadLeftView;

	private View txvRefundView;

	private View txvRefundOrdersView;

	@UiThread
	public ShopStocksOrderDetailFragment_ViewBinding(final ShopStocksOrderDetailFragment target, View source) {
		this.target = target;

		View view;
		target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
		target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
		target.txvSupplierName = Utils.findRequiredViewAsType(source, R.id.txv_supplier_name, "field 'txvSupplierName'", TextView.class);
		target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
		target.txvCount = Utils.findRequiredViewAsType(source, R.id.txv_count, "field 'txvCount'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		// The return button is both a bound field and a click target, so one looked-up view serves
		// both.
		view = Utils.findRequiredView(source, R.id.txv_refund, "field 'txvRefund' and method 'onClick'");
		target.txvRefund = Utils.castView(view, R.id.txv_refund, "field 'txvRefund'", TextView.class);
		txvRefundView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The fragment's onClick tells the three views apart by id.
				target.onClick(p0);
			}
		});
		// The back image and the return-orders text only take clicks, so no fragment field is set
		// for them.
		view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
		imvIncHeadLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.txv_refund_orders, "method 'onClick'");
		txvRefundOrdersView = view;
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
		ShopStocksOrderDetailFragment target = this.target;
		// Only one unbind is allowed; the target is cleared before the fields, so a repeated call
		// stops at this check.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.txvIncHeadCenterTitle = null;
		target.relIncHeadContent = null;
		target.txvSupplierName = null;
		target.txvDate = null;
		target.txvCount = null;
		target.recyclerView = null;
		target.txvRefund = null;

		// Each listener captures the fragment, so it is removed before the view reference is
		// dropped.
		imvIncHeadLeftView.setOnClickListener(null);
		imvIncHeadLeftView = null;
		txvRefundView.setOnClickListener(null);
		txvRefundView = null;
		txvRefundOrdersView.setOnClickListener(null);
		txvRefundOrdersView = null;
	}
}
