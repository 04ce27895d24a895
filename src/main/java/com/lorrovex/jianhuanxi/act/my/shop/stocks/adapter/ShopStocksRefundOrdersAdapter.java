/*
 * Shows the refund slips of stock orders in a RecyclerView on top of RecycleViewAdapter1, which
 * supplies the row count, row type, holder creation, binding and the loading, no-data and error
 * states through the real* hooks. All rows come from one list. addItems replaces that list,
 * addItemMore appends to it, and each state hook empties it and refreshes. Each row shows the
 * slip's serial number, creation date, total price and total quantity. Text is formatted through
 * the owning fragment's string resources.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbeframe.adapter.RecycleViewAdapter1;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpShopStockRefundsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存订单的退货单列表
 */
public class ShopStocksRefundOrdersAdapter extends RecycleViewAdapter1<ShopStocksRefundOrdersAdapter.ViewHolder> {

	/**
	 * Used only to resolve the money and quantity format strings while binding.
	 */
	private BaseFragment fragment;

	// 数据
	private List<RpShopStockRefundsEntity.ResultBean> refundBeans = new ArrayList<>();

	public ShopStocksRefundOrdersAdapter(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getRealItemCount() {
		return refundBeans.size();
	}

	@Override
	public int getRealItemViewType(int position) {
		// There is one row layout, so every position reports type 0.
		return 0;
	}

	@Override
	public ViewHolder realCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_stocks_refund_orders, parent, false));
	}

	@Override
	public void realBindViewHolder(@NonNull ViewHolder holder, int position) {
		RpShopStockRefundsEntity.ResultBean itemBean = getItem(position);
		// getItem returns null for a position outside the list; the row is then left as it was
		// last bound.
		if (null == itemBean) {
			return;
		}

		holder.txvTitle.setText("退货单号  " + itemBean.getSerialNumber());
		holder.txvDate.setText(itemBean.getCreatedDate());
		// The total price goes through RealUtil.decimalReplace with arguments 2 and 4, and the
		// result is placed into the money_icon_num format.
		holder.txvTotalPrice.setText(fragment.getString(R.string.money_icon_num, RealUtil.decimalReplace(itemBean.getTotalPrice(), 2, 4)));
		holder.txvCount.setText(fragment.getString(R.string.total_num1, String.valueOf(itemBean.getTotalQuantity())));
	}

	@Override
	public void realIsLoading() {
		refundBeans.clear();
		notifyDataSetChanged();
	}

	@Override
	public void realIsLoadNoData() {
		refundBeans.clear();
		notifyDataSetChanged();
	}

	@Override
	public void realIsLoadError() {
		refundBeans.clear();
		notifyDataSetChanged();
	}

	/**
	 * 获取该位置的退货单
	 *
	 * @param position 位置
	 * @return 退货单
	 */
	public RpShopStockRefundsEntity.ResultBean getItem(int position) {
		// Positions outside 0..size-1 give null instead of throwing; with 3 slips, position 3 or
		// -1 returns null.
		if (position >= 0 && position < getRealItemCount()) {
			return refundBeans.get(position);
		}
		return null;
	}

	/**
	 * 第一次请求 添加数据
	 *
	 * @param dataList 参数
	 */
	public void addItems(List<RpShopStockRefundsEntity.ResultBean> dataList) {
		// Clearing first makes this a replacement, not an append. A null or empty list leaves the
		// adapter empty and hands over to the base class's isLoadNoData.
		refundBeans.clear();
		if (dataList != null && dataList.size() > 0) {
			addItemMore(dataList);
		} else {
			isLoadNoData();
		}
	}

	/**
	 * 后续刷新 添加数据
	 *
	 * @param dataList 参数
	 */
	public void addItemMore(List<RpShopStockRefundsEntity.ResultBean> dataList) {
		// A null list adds nothing, but the adapter is still notified so the current contents
		// redraw.
		if (dataList != null) {
			refundBeans.addAll(dataList);
		}
		notifyDataSetChanged();
	}

	protected class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.txv_title)
		TextView txvTitle;
		@BindView(R.id.txv_date)
		TextView txvDate;
		@BindView(R.id.txv_total_price)
		TextView txvTotalPrice;
		@BindView(R.id.txv_count)
		TextView txvCount;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
