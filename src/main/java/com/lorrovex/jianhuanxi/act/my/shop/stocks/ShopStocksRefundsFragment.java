/*
 * Lets a shop pick goods from one stock order and submit them for refund. The stock order arrives
 * as a JSON string under "result" in the arguments. It is parsed into RpShopStocksDetailEntity,
 * which fills the supplier name, the date, the stock id and the adapter's refundable options. The
 * adapter reports selection changes through updateShowPagerInfo, which refreshes the count, the
 * total and the select-all mark. Tapping the order button takes the chosen items from the adapter
 * as a string and shows a confirm dialog. Only promptConfirm posts them, and a successful reply
 * shows the server message, sets RESULT_OK on the activity and finishes it.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter.ShopStocksRefundAdapterV2;
import com.lorrovex.jianhuanxi.base.pager.IndexBasePagerFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.entity.RpShopStocksDetailEntity;
import com.lorrovex.jianhuanxi.entity.StockRefundOptionsEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择退货商品并提交退货
 */
public class ShopStocksRefundsFragment extends IndexBasePagerFragment implements View.OnClickListener,
		TextPromptDialog.TextPromptDialogListener, ShopStocksRefundAdapterV2.ShopStocksRefundAdapterListener,
		OnRefreshListener, OnRefreshLoadMoreListener {

	@BindView(R.id.imv_inc_head_left)
	ImageView imvIncHeadLeft;
	@BindView(R.id.txv_inc_head_center_title)
	TextView txvIncHeadCenterTitle;
	@BindView(R.id.imv_inc_head_right)
	ImageView imvIncHeadRight;
	@BindView(R.id.txv_right)
	TextView txvRight;
	@BindView(R.id.rel_inc_head_content)
	RelativeLayout relIncHeadContent;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.refresh_view)
	SmartRefreshLayout refreshView;
	@BindView(R.id.txv_checked_all)
	TextView txvCheckedAll;
	@BindView(R.id.txv_price)
	TextView txvPrice;
	@BindView(R.id.txv_order)
	TextView txvOrder;
	/**
	 * Set in onCreateView and used in onDestroyView to release the bound views.
	 */
	Unbinder unbinder;
	@BindView(R.id.txv_product_count)
	TextView txvProductCount;
	/**
	 * 供货商名
	 */
	@BindView(R.id.txv_supplier_name)
	TextView txvSupplierName;
	@BindView(R.id.txv_date)
	TextView txvDate;

	/**
	 * Holds the options and their selection state; the fragment only shows the totals it reports.
	 */
	private ShopStocksRefundAdapterV2 cartAdapter;
	private int cartNum;
	private int curPosition;
	private Integer pageNo;
	private static final int REFRESH_DATA = 234;
	private static final int LOAD_MORE_DATA = 235;

	/**
	 * Parsed stock order; it stays null when there are no arguments, and initView then leaves the
	 * header and the list unfilled.
	 */
	private RpShopStocksDetailEntity rpShopStocksDetailEntity;
	/**
	 * Selection string taken when the order button is tapped and posted later from promptConfirm,
	 * so the submitted items are the ones chosen at tap time.
	 */
	private String orderProducts;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_shop_stocks_refunds, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		StatusBarUtil.darkMode(getActivity(), true);
		StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		txvRight.setVisibility(View.GONE);
		txvIncHeadCenterTitle.setText("库存订单详情");
		// Pull-to-refresh and load-more are both off, and the handlers below are empty, because
		// the whole list comes from the arguments.
		refreshView.setEnableLoadMore(false);
		refreshView.setEnableRefresh(false);
		refreshView.setOnRefreshListener(this);
		refreshView.setOnLoadMoreListener(this);
		cartAdapter = new ShopStocksRefundAdapterV2(getContext(), this);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(cartAdapter);

		// The arguments are parsed after the adapter exists, because initView passes the stock id
		// and options to it.
		Bundle bundle = getArguments();
		if(bundle != null){
			String result = bundle.getString("result");
			rpShopStocksDetailEntity = GsonHelper.getGsonHelper().fromJson(result, RpShopStocksDetailEntity.class);

		}

		initView();
	}


	/**
	 *  订单信息初始化
	 */
	private void initView() {
		// Every step below reads the entity's result block, and the total starts at 0 until the
		// adapter reports a selection.
		if(rpShopStocksDetailEntity != null){
			//供货商名
			txvSupplierName.setText(rpShopStocksDetailEntity.getResult().getSupplierName());
			//供货日期
			txvDate.setText(rpShopStocksDetailEntity.getResult().getCreatedAt());
			//金额合计
			txvPrice.setText(getString(R.string.money_icon_num, String.valueOf(0)));
			//设置订单id
			cartAdapter.setStockId(rpShopStocksDetailEntity.getResult().getId());
			//退货商品列表
			cartAdapter.addItems(rpShopStocksDetailEntity.getResult().getStockRefundOptions());

		}
	}

	/**
	 * These hooks add nothing to the base class, and no request is made on showing, since the data
	 * came with the arguments.
	 */
	@Override
	public void onFirstLoad() {
		super.onFirstLoad();

	}

	@Override
	public void onNoFirstLoad() {
		super.onNoFirstLoad();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser, boolean isAct) {
		super.setUserVisibleHint(isVisibleToUser, isAct);
	}

	@Override
	public void frgRefresh(Object object) {
		super.frgRefresh(object);
	}


	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
	}

	@Override
	public void onDestroyView() {
		// Pending requests, such as the refund post, are cancelled before unbind clears the views
		// the callbacks use.
		VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * 提交退货
	 */
	private void requestStockRefunds(String option){
		// Same endpoint index 89 as the refund-orders list, sent here as a POST; 89 is also the
		// request code matched in responseSuccess.
		String url = HttpUrlHelper.getUrl(89);
		JSONObject jsonObject = null;
		// If option is not valid JSON, the exception is printed and jsonObject stays null when the
		// POST is sent.
		try {
			jsonObject = new JSONObject(option);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 89, url, jsonObject, this);
	}

	@Override
	public void responseSuccess(int requestCode, String result) {
		super.responseSuccess(requestCode, result);
		switch (requestCode) {
			case 89:
				// On success, the select-all mark is cleared, the server message is shown, and the
				// activity gets RESULT_OK before it finishes, so whatever started it receives that
				// result.
				txvCheckedAll.setSelected(false);
				BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(result, BaseEntity.class);

				ToastUtil.showShort(getContext(), baseEntity.getMessage());
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void responseFail(int requestCode, String result) {
		super.responseFail(requestCode, result);
		// On failure, the progress bar is hidden and the adapter's selection is left as it was, so
		// the user can submit again.
		dismissProgressBar();
		refreshView.finishRefresh();
	}



	@OnClick({R.id.imv_inc_head_left, R.id.txv_checked_all, R.id.txv_order})
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.imv_inc_head_left:
				onFallBack();
				break;
			case R.id.txv_checked_all:
				//全选
				view.setSelected(!view.isSelected());
				if(view.isSelected()){
					//全选
					cartAdapter.selectedAll();
				}else {
					//取消全选
					cartAdapter.cancelSelectedAll();
				}
				break;
			case R.id.txv_order:
				//提交退货
				orderProducts = cartAdapter.orderProducts();
				if(BooleanUtil.isNull(orderProducts)){
					ToastUtil.showShort(getContext(), "请选择退货商品");
				}else {
					Bundle bundle = new Bundle();
					bundle.putString("title", "退货提示");
					bundle.putString("msg", "已提交的内容不可恢复~");
					// The fragment is the dialog's listener, so the user's choice returns through
					// promptConfirm or promptCancel.
					TextPromptDialog.showTextPromptFragment(getContext(), getFragmentManager(), bundle, this, isResumed());
				}
				break;
			default:break;
		}

	}

	/**
	 * These adapter callbacks are left empty; on this screen only updateShowPagerInfo reacts to
	 * the adapter.
	 */
	@Override
	public void updateShoppingCart(int position, int status, int cartNum) {

	}

	@Override
	public void deleteShoppingCart(int position, int status) {

	}

	@Override
	public void updateShowPagerInfo(int productCount, double price, boolean isAll) {
		// For example, two chosen items show a count of 2, and their total is formatted by
		// RealUtil.decimalReplace(price, 2, 4) into R.string.money_icon_num; isAll keeps the
		// select-all mark matched to the adapter.
		txvProductCount.setText(String.valueOf(productCount));
		txvPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(price, 2, 4)));
		txvCheckedAll.setSelected(isAll);
	}

	@Override
	public void goSightSeeingProduct(StockRefundOptionsEntity stockRefundOptionsEntity) {

	}



	@Override
	public void promptConfirm(Integer integer) {
		// Posts the string saved when the order button was tapped; the dialog's integer argument
		// is not used.
		requestStockRefunds(orderProducts);
	}

	/**
	 * Cancelling leaves both the selection and orderProducts as they were.
	 */
	@Override
	public void promptCancel(Integer integer) {

	}
}
