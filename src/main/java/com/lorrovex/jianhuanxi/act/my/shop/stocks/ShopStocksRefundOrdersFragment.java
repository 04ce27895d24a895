/*
 * Shows, as a paged list, the refund orders that belong to one stock order, whose id arrives in
 * the fragment arguments under "orderId". The first showing, later showings and pull-to-refresh
 * each request the list with no page and the code REFRESH_DATA. Pulling up requests the page after
 * the last one received, with the code LOAD_MORE_DATA. Each request code comes back to
 * responseSuccess, responseFail or responseError, and chooses between addItems and addItemMore and
 * which spinner to stop. The meta block of each reply sets pageNo and leaves load-more on only
 * while pages remain.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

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

import com.android.volley.VolleyError;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter.ShopStocksRefundOrdersAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpShopStockRefundsEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 商户端：退货订单详情
 */
public class ShopStocksRefundOrdersFragment extends BaseFragment implements View.OnClickListener,
		OnRefreshListener, OnRefreshLoadMoreListener {

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.txv_inc_head_center_title)
	TextView txvIncHeadCenterTitle;
	@BindView(R.id.rel_inc_head_content)
	RelativeLayout relIncHeadContent;
	/**
	 * Set in onCreateView and used in onDestroyView to release the bound views.
	 */
	Unbinder unbinder;

	/**
	 * Request codes sent with each call and handed back to the callbacks to tell a refresh from a
	 * page append; responseSuccess matches the same values as the literals 234 and 235.
	 */
	private static final int REFRESH_DATA = 234;
	private static final int LOAD_MORE_DATA = 235;
	private ShopStocksRefundOrdersAdapter shopStocksRefundOrdersAdapter;
	/**
	 * Current page taken from the last successful reply; it stays null until a reply arrives, and
	 * onLoadMore checks for that before asking for pageNo + 1.
	 */
	private Integer pageNo;
	private int curPosition;
	/**
	 * Stock order id sent as the equal[stock_id] filter; it stays 0 when the fragment has no
	 * arguments.
	 */
	private int orderId;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_shop_stocks_refund_orders, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		StatusBarUtil.darkMode(getActivity(), true);
		StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
		txvIncHeadCenterTitle.setText("退货订单详情");
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The id is read here, before onFirstLoad sends the first request that uses it.
		Bundle bundle = getArguments();
		if (bundle != null) {
			orderId = bundle.getInt("orderId");
		}
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnRefreshLoadMoreListener(this);
		// Load-more starts off and is turned on only when a reply shows a later page exists.
		refreshLayout.setEnableLoadMore(false);
		shopStocksRefundOrdersAdapter = new ShopStocksRefundOrdersAdapter(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new DividerLinearItemDecoration(2, ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8)));
		recyclerView.setAdapter(shopStocksRefundOrdersAdapter);

	}

	@Override
	public void onFirstLoad() {
		super.onFirstLoad();
		// Both the first showing and later showings reload from the start, so the list is fetched
		// again each time one of these hooks runs.
		requestStockRefundList(null, REFRESH_DATA);

	}

	@Override
	public void onNoFirstLoad() {
		super.onNoFirstLoad();
		requestStockRefundList(null, REFRESH_DATA);
	}


	/**
	 * 退货订单列表
	 */
	private void requestStockRefundList(Integer page, int requestCode) {
		// Ten rows per page; for example, orderId 17 and page 3 give a query ending in
		// ?page=3&per_page=10&equal[stock_id]=17.
		String url = HttpUrlHelper.getUrl(89) + "?page=" + page + "&per_page=10&equal[stock_id]=" + orderId;
		// The fragment is passed as the request owner and as the listener, and requestCode returns
		// with the reply to the callbacks below.
		VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestCode, url, this);
	}

	@Override
	public void onDestroyView() {
		// Requests owned by this fragment are cancelled first, while getContext is still usable
		// and before unbind clears the views the callbacks touch.
		VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void responseFail(int requestCode, String result) {
		super.responseFail(requestCode, result);
		// A failed reply only stops the spinner that matches the request code, so the rows already
		// shown stay as they are.
		switch (requestCode){
			case REFRESH_DATA:
				refreshLayout.finishRefresh();
				break;
			case LOAD_MORE_DATA:
				refreshLayout.finishLoadMore();
				break;
			default:break;
		}
	}

	@Override
	public void responseSuccess(int requestCode, String result) {
		super.responseSuccess(requestCode, result);
		switch (requestCode){
			case 234:
			case 235:
				RpShopStockRefundsEntity rpShopStockRefundsEntity = GsonHelper.getGsonHelper().fromJson(result, RpShopStockRefundsEntity.class);
				// When Gson yields null, nothing changes and the spinner keeps running.
				if(rpShopStockRefundsEntity != null){
					RpShopStockRefundsEntity.MetaBean metaBean = rpShopStockRefundsEntity.getMeta();
					// For example, current page 2 of last page 5 leaves load-more on, while page 5
					// of 5 turns it off.
					pageNo = metaBean.getCurrentPage();
					refreshLayout.setEnableLoadMore(pageNo < metaBean.getLastPage());
					// A load-more reply is appended through addItemMore; any other reply goes to
					// addItems.
					if(requestCode == LOAD_MORE_DATA){
						shopStocksRefundOrdersAdapter.addItemMore(rpShopStockRefundsEntity.getResult());
						refreshLayout.finishLoadMore();
					}else {
						shopStocksRefundOrdersAdapter.addItems(rpShopStockRefundsEntity.getResult());
						refreshLayout.finishRefresh();
					}
				}
				break;
			default:break;
		}


		}

	@Override
	public void responseError(Object tag, VolleyError volleyError) {
		super.responseError(tag, volleyError);
		dismissProgressBar();
		// The tag is the request code given in requestStockRefundList, boxed as an Integer, and is
		// cast back here to pick the spinner to stop.
		switch ((Integer) tag){
			case REFRESH_DATA:
				refreshLayout.finishRefresh();
				break;
			case LOAD_MORE_DATA:
				refreshLayout.finishLoadMore();
				break;
			default:break;
		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// Pull-down uses the same first-page request as the load hooks.
		requestStockRefundList(null, REFRESH_DATA);

	}

	@OnClick(R.id.imv_inc_head_left)
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.imv_inc_head_left:
				onFallBack();
				break;
			default:break;
		}

	}


	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// Before any reply has set pageNo, the load-more spinner is stopped without a request;
		// otherwise pageNo 2 requests page 3.
		if (pageNo != null) {
			requestStockRefundList(pageNo + 1, LOAD_MORE_DATA);
		} else {
			refreshLayout.finishLoadMore();
		}
	}
}
