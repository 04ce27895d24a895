/*
 * Connects a ShopStocksOrdersAdapter.ViewHolder to its order row. The constructor finds each
 * required text view by id and assigns it to the holder, and unbind clears the five fields once
 * and fails on a second call. A missing view or one of the wrong type fails the lookup with the
 * quoted field name.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class ShopStocksOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
	private ShopStocksOrdersAdapter.ViewHolder target;

	@UiThread
	public ShopStocksOrdersAdapter$ViewHolder_ViewBinding(ShopStocksOrdersAdapter.ViewHolder target, View source) {
		this.target = target;

		target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
		target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
		target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
		target.txvCount = Utils.findRequiredViewAsType(source, R.id.txv_count, "field 'txvCount'", TextView.class);
		target.txvSupplierName = Utils.findRequiredViewAsType(source, R.id.txv_supplier_name, "field 'txvSupplierName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShopStocksOrdersAdapter.ViewHolder target = this.target;
		// target is set to null below, so this check is what turns a repeated unbind into an
		// error.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.txvTitle = null;
		target.txvDate = null;
		target.txvTotalPrice = null;
		target.txvCount = null;
		target.txvSupplierName = null;
	}
}
