/*
 * Shows stock orders in a RecyclerView, filling each row from one ResultBean with supplier name,
 * serial number, creation date, formatted total price and total quantity. A caller loads the first
 * page with addItems, which replaces the list, and appends later pages with addItemMore. The
 * loading, no-data and error hooks each empty the list, so any of those states drops the rows
 * shown. Tapping a row opens the order detail screen through the owning fragment, passing the
 * order id.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbeframe.adapter.RecycleViewAdapter1;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.ShopStocksOrderDetailFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpShopStocksOrdersEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存订单列表
 */
public class ShopStocksOrdersAdapter extends RecycleViewAdapter1<ShopStocksOrdersAdapter.ViewHolder> {

	/**
	 * The owning fragment formats the price and count strings from resources and performs the
	 * navigation when a row is tapped.
	 */
	private BaseFragment fragment;

	// 数据
	private List<RpShopStocksOrdersEntity.ResultBean> orderListBeans = new ArrayList<>();

	public ShopStocksOrdersAdapter(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getRealItemCount() {
		return orderListBeans.size();
	}

	@Override
	public int getRealItemViewType(int position) {
		return 0;
	}

	@Override
	public ViewHolder realCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shop_stocks_orders, parent, false));
	}

	@Override
	public void realBindViewHolder(ViewHolder holder, int position) {
		// getItem returns null for an out-of-range position, so binding skips that row instead of
		// throwing.
		RpShopStocksOrdersEntity.ResultBean itemBean = getItem(position);
		if (null == itemBean) {
			return;
		}

		holder.txvSupplierName.setText(itemBean.getSupplierName());
		holder.txvTitle.setText("订单号  " + itemBean.getSerialNumber());
		holder.txvDate.setText(itemBean.getCreatedDate());
		holder.txvTotalPrice.setText(fragment.getString(R.string.money_icon_num, RealUtil.decimalReplace(itemBean.getTotalPrice(), 2, 4)));
		holder.txvCount.setText(fragment.getString(R.string.total_num1, String.valueOf(itemBean.getTotalQuantity())));
	}

	@Override
	public void realIsLoading() {
		orderListBeans.clear();
		notifyDataSetChanged();
	}

	@Override
	public void realIsLoadNoData() {
		orderListBeans.clear();
		notifyDataSetChanged();
	}

	@Override
	public void realIsLoadError() {
		orderListBeans.clear();
		notifyDataSetChanged();
	}

	/**
	 * 获取该位置的订单
	 *
	 * @param position 位置
	 * @return 订单
	 */
	public RpShopStocksOrdersEntity.ResultBean getItem(int position) {
		if (position >= 0 && position < getRealItemCount()) {
			return orderListBeans.get(position);
		}
		return null;
	}

	/**
	 * 第一次请求 添加数据
	 *
	 * @param dataList 参数
	 */
	public void addItems(List<RpShopStocksOrdersEntity.ResultBean> dataList) {
		// Clearing first makes this a replace, not an append; a null or empty page moves the base
		// class into its no-data state.
		orderListBeans.clear();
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
	public void addItemMore(List<RpShopStocksOrdersEntity.ResultBean> dataList) {
		if (dataList != null) {
			orderListBeans.addAll(dataList);
		}
		notifyDataSetChanged();
	}

	// 删除该位置的数据
	public void removeItem(int position) {
		// 通知有内容改变
		notifyItemRemoved(position);
		// The removal is notified before the entry is dropped. The rows after it are rebound so
		// their positions stay correct: removing index 2 of 5 leaves 4 rows and rebinds 2 rows
		// starting at index 2. Removing the last row switches to the no-data state.
		orderListBeans.remove(position);

		if (getRealItemCount() > 0) {
			notifyItemRangeChanged(position, getRealItemCount() - position);
		} else {
			isLoadNoData();
		}
	}

	protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@BindView(R.id.txv_title)
		TextView txvTitle;
		@BindView(R.id.txv_date)
		TextView txvDate;
		@BindView(R.id.txv_total_price)
		TextView txvTotalPrice;
		@BindView(R.id.txv_count)
		TextView txvCount;
		@BindView(R.id.txv_supplier_name)
		TextView txvSupplierName;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			itemView.setOnClickListener(this);
		}

		@OnClick({})
		@Override
		public void onClick(View v) {
			// While the row is being removed, getAdapterPosition can return -1; getItem then
			// returns null and the tap is ignored.
			int position = getAdapterPosition();
			RpShopStocksOrdersEntity.ResultBean itemBean = getItem(position);
			if (itemBean == null) {
				return;
			}

			// Every click falls to the default branch, which opens ShopStocksOrderDetailFragment
			// in OtherActivity with the order id under the "orderId" key.
			switch (v.getId()) {
				default:

					Bundle bundle = new Bundle();
					bundle.putInt("orderId", itemBean.getId());
					fragment.onSwitchActivityToOtherFragment(OtherActivity.class, ShopStocksOrderDetailFragment.class.getName(), bundle);

					break;
			}
		}
	}
}
