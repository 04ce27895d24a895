/*
 * Shows one stock purchase order: supplier, date, total quantity and item list. It is the starting
 * point for returning goods and for viewing the order's return orders. The detail is loaded on
 * first show and reloaded after a return is submitted with a successful result. A successful
 * response fills the views, keeps the raw JSON for the return page, and shows the return button
 * only if the order has return options.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter.ShopStocksRefundAdapter;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpShopStocksDetailEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;

/**
 * 商户端：库存（进货）订单详情，可进入退货与查看退货订单
 */
public class ShopStocksOrderDetailFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Passed when opening the return page and checked in onActivityResult, so that only that
	 * page's successful result triggers a reload.
	 */
	private static final int REQUEST_CODE_REFUND = 345;

	@BindView(R.id.txv_inc_head_center_title)
	TextView txvIncHeadCenterTitle;
	@BindView(R.id.rel_inc_head_content)
	RelativeLayout relIncHeadContent;
	/**
	 * 供货商名
	 */
	@BindView(R.id.txv_supplier_name)
	TextView txvSupplierName;
	@BindView(R.id.txv_date)
	TextView txvDate;
	@BindView(R.id.txv_count)
	TextView txvCount;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.txv_refund)
	TextView txvRefund;
	Unbinder unbinder;

	private ShopStocksRefundAdapter stocksAdapter;
	/**
	 * Stays 0 if no arguments are given; it is used both in the detail URL and in the bundle for
	 * the return-orders page.
	 */
	private int orderId;
	/**
	 * 订单详情原始数据，退货页需要
	 */
	private String detailJson;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shop_stocks_order_detail, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Switches the status bar to dark mode and pads the header so that it is not drawn under
		// the status bar.
		StatusBarUtil.darkMode(getActivity(), true);
		StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
		txvIncHeadCenterTitle.setText("库存订单详情");
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			orderId = bundle.getInt("orderId");
		}
		//1：只展示商品与可退数量，不可勾选
		stocksAdapter = new ShopStocksRefundAdapter(getContext(), 1, null);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setAdapter(stocksAdapter);
		// The return button starts hidden and is shown only once a response reports return
		// options.
		txvRefund.setVisibility(View.GONE);
	}

	@Override
	public void onFirstLoad() {
		super.onFirstLoad();
		requestStocksDetail();
	}

	/**
	 * 库存订单详情
	 */
	private void requestStocksDetail() {
		// The progress bar is shown here and dismissed in both response callbacks when the request
		// code is 70.
		showProgressBar();
		// For example, orderId 12 gives getUrl(70) + "/12"; the request is sent with code 70, the
		// same number the callbacks check.
		String url = HttpUrlHelper.getUrl(70) + "/" + orderId;
		VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 70, url, this);
	}

	@Override
	public void onDestroyView() {
		// Requests made with this fragment are cancelled before unbind nulls the views that
		// responseSuccess writes to.
		VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//退货提交成功后刷新可退数量
		if (requestCode == REQUEST_CODE_REFUND && resultCode == Activity.RESULT_OK) {
			requestStocksDetail();
		}
	}

	@Override
	public void responseFail(int requestCode, String result) {
		super.responseFail(requestCode, result);
		if (requestCode == 70) {
			// On failure only the progress bar is dismissed; the views keep whatever the last
			// successful load put there.
			dismissProgressBar();
		}
	}

	@Override
	public void responseSuccess(int requestCode, String result) {
		super.responseSuccess(requestCode, result);
		if (requestCode == 70) {
			dismissProgressBar();
			RpShopStocksDetailEntity entity = GsonHelper.getGsonHelper().fromJson(result, RpShopStocksDetailEntity.class);
			if (entity != null && entity.getResult() != null) {
				// The raw JSON is kept only when it parses to a result, so detailJson being
				// non-null means a load has succeeded.
				detailJson = result;
				RpShopStocksDetailEntity.ResultBean bean = entity.getResult();
				txvSupplierName.setText(bean.getSupplierName());
				txvDate.setText(bean.getCreatedAt());
				// The total sums each item's quantity; items with quantities 2 and 3 give "5",
				// which is then formatted into total_num1. A null item list gives 0.
				int count = 0;
				if (bean.getStockMerchandises() != null) {
					for (RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean merchandisesBean : bean.getStockMerchandises()) {
						count += merchandisesBean.getQuantity();
					}
				}
				txvCount.setText(getString(R.string.total_num1, String.valueOf(count)));
				// The stock id is passed to the adapter before the items are added.
				stocksAdapter.setStockId(bean.getId());
				stocksAdapter.addItems(bean.getStockMerchandises());
				//有可退商品时才能退货
				boolean canRefund = bean.getStockRefundOptions() != null && bean.getStockRefundOptions().size() > 0;
				txvRefund.setVisibility(canRefund ? View.VISIBLE : View.GONE);
			}
		}
	}

	@OnClick({R.id.imv_inc_head_left, R.id.txv_refund, R.id.txv_refund_orders})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imv_inc_head_left:
				onFallBack();
				break;
			//退货
			case R.id.txv_refund:
				// Taps that come before a successful load do nothing, because the return page
				// needs the saved detail JSON in its "result" argument.
				if (detailJson != null) {
					Bundle bundle = new Bundle();
					bundle.putString("result", detailJson);
					onSwitchActivityToOtherFragmentForResult(OtherActivity.class, REQUEST_CODE_REFUND, ShopStocksRefundsFragment.class.getName(), bundle);
				}
				break;
			//退货订单
			case R.id.txv_refund_orders:
				// The return-orders page needs only orderId, so this option works even before the
				// detail has loaded.
				Bundle bundle = new Bundle();
				bundle.putInt("orderId", orderId);
				onSwitchActivityToOtherFragment(OtherActivity.class, ShopStocksRefundOrdersFragment.class.getName(), bundle);
				break;
			default:
				break;
		}
	}
}
