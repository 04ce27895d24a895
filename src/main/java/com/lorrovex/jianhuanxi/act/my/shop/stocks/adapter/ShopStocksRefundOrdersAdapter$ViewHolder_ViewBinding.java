/*
 * Binds the four text views of a refund-order row holder (title, date, total price and count) from
 * the row's view, and nulls them on unbind. No click listeners are set, so clearing the fields is
 * all unbind has to release.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovex.jianhuanxi.R;

public class ShopStocksRefundOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
	private ShopStocksRefundOrdersAdapter.ViewHolder target;

	@UiThread
	public ShopStocksRefundOrdersAdapter$ViewHolder_ViewBinding(ShopStocksRefundOrdersAdapter.ViewHolder target, View source) {
		this.target = target;

		target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
		target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
		target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
		target.txvCount = Utils.findRequiredViewAsType(source, R.id.txv_count, "field 'txvCount'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShopStocksRefundOrdersAdapter.ViewHolder target = this.target;
		// A second unbind call throws here, because the target was cleared on the first call.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.txvTitle = null;
		target.txvDate = null;
		target.txvTotalPrice = null;
		target.txvCount = null;
	}
}
