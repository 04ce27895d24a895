/*
 * Shows a shop's stock items as a selectable list, where each row lists the item's SKUs with
 * quantity steppers, and turns the current selection into totals and JSON payloads. The selection
 * is kept in booleanArray, keyed by adapter position, so methods that change cartBeans also clear
 * or shift those keys. Check taps, quantity buttons and quantity edits change the shared SKU beans
 * in place and then call calculateTotalPrice. That method pushes the selected count, the price sum
 * and an all-selected flag to the ShopStocksAdapterListener. cartProductIds and orderProducts read
 * the same selection to build JSON strings, or return null when nothing qualifies.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.entity.CategoryAttributeValuesBean;
import com.lorrovex.jianhuanxi.entity.CategoryAttributesBean;
import com.lorrovex.jianhuanxi.entity.MerchandiseSkusBean;
import com.lorrovex.jianhuanxi.entity.RpShopStocksEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopStocksListAdapter extends RecyclerView.Adapter<ShopStocksListAdapter.ViewHolder> {

	private Context mContext;
	/**
	 * Null when the one-argument constructor is used; calculateTotalPrice then computes the totals
	 * but reports them nowhere.
	 */
	private ShopStocksAdapterListener listener;
	private int type;
	/**
	 * Backing list for the rows; positions in this list are the keys stored in booleanArray.
	 */
	private ArrayList<RpShopStocksEntity.ResultBean> cartBeans = new ArrayList<>();

	// 已经选择的商品
	private SparseBooleanArray booleanArray = new SparseBooleanArray();

	public ShopStocksListAdapter(Context context) {
		mContext = context;
	}

	public ShopStocksListAdapter(Context context, int type, ShopStocksAdapterListener listener) {
		mContext = context;
		this.listener = listener;
		this.type = type;
	}

	public ShopStocksListAdapter(Context context, ShopStocksAdapterListener listener) {
		mContext = context;
		this.listener = listener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shop_stocks_list_v2, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		// getItem returns null for an out-of-range position, and the row is then left as it was.
		final RpShopStocksEntity.ResultBean itemBean = getItem(position);
		if (itemBean == null) {
			return;
		}

		// 显示产品图片
		GlideApp.with(mContext).load(itemBean.getCover()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_efefef).error(R.color.color_efefef).into(viewHolder.imvProductImg);

		// 显示标题
		viewHolder.txvProductTitle.setText(itemBean.getName());

		// 是否被选中
		viewHolder.imvChecked.setImageResource(booleanArray.get(position, false) ? R.mipmap.xiangzhong_gouwuche : R.mipmap.weixiangzhong_gouwu);

		// 显示类型属性、值、价格、数量
		final List<CategoryAttributesBean> categoryAttributesList = itemBean.getCategoryAttributes();
		// getCategoryAttributes is read without a null check, so every item must supply a list,
		// even if it is empty.
		if (categoryAttributesList.size() > 0) { // 有型号属性等
			viewHolder.llCategoryAttributes.setVisibility(View.VISIBLE);
			viewHolder.llCategoryAttributesValues.setVisibility(View.VISIBLE);

			// 改变类型属性名称
			changeCategoryAttributes(viewHolder, categoryAttributesList);

			// 改变类型属性值、价格、数量
			changeCategoryAttributesValues(position, viewHolder, categoryAttributesList, itemBean.getMerchandiseSkus());
		} else {
			// Items without attributes hide both the header row and the SKU container.
			viewHolder.llCategoryAttributes.setVisibility(View.GONE);
			viewHolder.llCategoryAttributesValues.setVisibility(View.GONE);
		}
	}

	/**
	 * 改变类型属性名称
	 *
	 * @param viewHolder            viewHolder
	 * @param categoryAttributeList 类型属性名称 bean
	 */
	private void changeCategoryAttributes(ViewHolder viewHolder, List<CategoryAttributesBean> categoryAttributeList) {
		// The header has four slots. Every slot is hidden first so a recycled row does not keep
		// names from an earlier item, and attributes past the fourth find no slot and are skipped.
		int size = categoryAttributeList.size();

		// 隐藏所有
		viewHolder.txvCategoryAttributes1.setVisibility(View.GONE);
		viewHolder.txvCategoryAttributes2.setVisibility(View.GONE);
		viewHolder.txvCategoryAttributes3.setVisibility(View.GONE);
		viewHolder.txvCategoryAttributes4.setVisibility(View.GONE);

		for (int i = 0; i < size; i++) {
			TextView textView = null;
			switch (i) {
				case 0:
					textView = viewHolder.txvCategoryAttributes1;
					break;
				case 1:
					textView = viewHolder.txvCategoryAttributes2;
					break;
				case 2:
					textView = viewHolder.txvCategoryAttributes3;
					break;
				case 3:
					textView = viewHolder.txvCategoryAttributes4;
					break;
			}
			if (textView == null) {
				continue;
			}
			textView.setText(categoryAttributeList.get(i).getNameX());
			textView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 改变类型属性值、价格、数量
	 *
	 * @param position           position
	 * @param viewHolder         viewHolder
	 * @param categoryAttributes 类型属性名称 bean
	 * @param merchandiseSkus    sku bean
	 */
	private void changeCategoryAttributesValues(final int position, final ViewHolder viewHolder, List<CategoryAttributesBean> categoryAttributes, List<MerchandiseSkusBean> merchandiseSkus) {
		// Rows are recycled, so SKU views from the previously bound item are removed before one
		// new view per SKU is inflated and added.
		viewHolder.llCategoryAttributesValues.removeAllViews();
		for (final MerchandiseSkusBean merchandiseSkusBean : merchandiseSkus) {
			View skuItemView = LayoutInflater.from(mContext).inflate(R.layout.item_my_shop_stocks_list_sku, null);

			// 显示属性 一项和 对应的值
			for (int i = 0; i < categoryAttributes.size(); i++) {
				// Each attribute column i takes the SKU value whose category attribute id matches
				// attribute i. For example, attribute ids [7, 9] and a SKU holding values for 9
				// then 7 put the id-7 value in value1 and the id-9 value in value2.
				for (int j = 0; j < merchandiseSkusBean.getCategoryAttributeValues().size(); j++) {

					if (categoryAttributes.get(i).getIdX() == ((CategoryAttributeValuesBean) merchandiseSkusBean.getCategoryAttributeValues().get(j)).getCategoryAttributeId()) {

						TextView textView = null;
						switch (i) {
							case 0:
								textView = skuItemView.findViewById(R.id.txv_category_attributes_value1);
								break;
							case 1:
								textView = skuItemView.findViewById(R.id.txv_category_attributes_value2);
								break;
							case 2:
								textView = skuItemView.findViewById(R.id.txv_category_attributes_value3);
								break;
							case 3:
								textView = skuItemView.findViewById(R.id.txv_category_attributes_value4);
								break;
						}
						if (textView == null) {
							continue;
						}
						textView.setText(((CategoryAttributeValuesBean) merchandiseSkusBean.getCategoryAttributeValues().get(j)).getNameX());
						textView.setVisibility(View.VISIBLE);
					}
				}
			}

			// 显示价格 进货价格
			TextView txvPrice = skuItemView.findViewById(R.id.txv_price);
			// The wholesale price is formatted through RealUtil.decimalReplace and prefixed with a
			// currency sign.
			txvPrice.setText("\u00a5" + RealUtil.decimalReplace(merchandiseSkusBean.getWholesalePrice(), 2, 4));

			// 显示数量
			final EditText edtProductNum = skuItemView.findViewById(R.id.txv_product_num);
			// The starting quantity is set before the TextWatcher below is added, so binding a row
			// does not write the quantity back or recompute the totals.
			edtProductNum.setText(merchandiseSkusBean.getQuantity() + "");

			// 点击减少
			skuItemView.findViewById(R.id.imb_less).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Quantity stops at zero; a press at zero does nothing.
					if (merchandiseSkusBean.getQuantity() - 1 < 0) { // 避免出现负数
						return;
					}
					merchandiseSkusBean.setQuantity(merchandiseSkusBean.getQuantity() - 1);
					// Setting the text also fires the TextWatcher below, which parses the same
					// number back into the bean and recalculates once more.
					edtProductNum.setText(merchandiseSkusBean.getQuantity() + "");

					calculateTotalPrice();
				}
			});

			// 点击添加
			skuItemView.findViewById(R.id.imb_add).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					merchandiseSkusBean.setQuantity(merchandiseSkusBean.getQuantity() + 1);
					edtProductNum.setText(merchandiseSkusBean.getQuantity() + "");

					calculateTotalPrice();
				}
			});

			// 添加文本变化监听
			edtProductNum.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// An empty field counts as zero, so clearing the box removes that SKU's share
					// from the totals.
					int num = 0;
					if (!TextUtils.isEmpty(s.toString())) {
						num = Integer.valueOf(s.toString());
					}
					// The bean is shared with the item in cartBeans, so calculateTotalPrice and
					// orderProducts later read the edited quantity.
					merchandiseSkusBean.setQuantity(num);

					calculateTotalPrice();
				}
			});

			viewHolder.llCategoryAttributesValues.addView(skuItemView);
		}
	}

	@Override
	public int getItemCount() {
		return cartBeans.size();
	}

	/**
	 * Returns null instead of throwing for any position outside the list, including
	 * RecyclerView.NO_POSITION.
	 */
	public RpShopStocksEntity.ResultBean getItem(int position) {
		if (position >= 0 && position < getItemCount()) {
			return cartBeans.get(position);
		}
		return null;
	}

	/**
	 * 第一次请求
	 *
	 * @param list 参数
	 */
	public void addItems(List<RpShopStocksEntity.ResultBean> list) {
		// The selection is cleared together with the list because its keys are positions in the
		// old list.
		cartBeans.clear();
		// 已经选择的商品
		booleanArray.clear();

		if (list != null && list.size() > 0) {
			addItemMore(list);
		}
	}

	/**
	 * 后续刷新
	 *
	 * @param list 参数
	 */
	public void addItemMore(List<RpShopStocksEntity.ResultBean> list) {
		if (list != null) {
			cartBeans.addAll(list);
		}
		// Redraws every row, even when list is null.
		notifyDataSetChanged();
	}

	/**
	 * 添加或者移除已选商品
	 *
	 * @param position 位置
	 */
	public void modifySelectedItem(int position) {
		// 添加或移除选中的商品
		boolean select = booleanArray.get(position, false);
		// Unselecting deletes the key instead of storing false, so booleanArray only ever holds
		// true entries. Its size then equals the number of selected items, which the all-selected
		// flag in calculateTotalPrice relies on.
		if (select) {
			booleanArray.delete(position);
		} else {
			booleanArray.put(position, true);
		}
		notifyDataSetChanged();

		// 重新计算总价
		calculateTotalPrice();
	}

	// 选中数据
	public void selectedAll() {

		// 选中所有
		int size = getItemCount();
		for (int i = 0; i < size; i++) {
			booleanArray.put(i, true);
		}

		notifyDataSetChanged();

		// 修改总价
		calculateTotalPrice();
	}

	// 取消选中数据
	public void cancelSelectedAll() {

		// 取消选中所有
		booleanArray.clear();

		notifyDataSetChanged();

		// 修改总价
		calculateTotalPrice();
	}

	// 删除这一条数据
	public void removeSelectedItem(int position) {
		// 从列表中移除
		cartBeans.remove(position);

		// 调整已选商品的位置
		SparseBooleanArray shifted = new SparseBooleanArray();
		// Rows after the removed one move up by one, so their selection keys are shifted to match.
		// For example, selections {1, 3, 5} with position 3 removed become {1, 4}.
		for (int i = 0; i < booleanArray.size(); i++) {
			int key = booleanArray.keyAt(i);
			if (key != position) {
				shifted.put(key > position ? key - 1 : key, booleanArray.valueAt(i));
			}
		}
		booleanArray = shifted;

		// 通知有内容改变
		notifyItemRemoved(position);

		// 通知范围改变
		int size = getItemCount();
		// Every remaining row is rebound so its check image is redrawn from the shifted keys.
		if (size > 0) {
			notifyItemRangeChanged(0, size);
		}
	}

	public void removeSelectedItem() {
		int size = booleanArray.size();
		List<RpShopStocksEntity.ResultBean> removeList = new ArrayList<>();
		// Items are collected first and located with indexOf afterwards, because removing by index
		// during the scan would shift positions that are still to be read.
		for (int i = 0; i < size; i++) {

			int position = booleanArray.keyAt(i);

			// 是否选中
			boolean select = booleanArray.get(position, false);
			if (select) {
				removeList.add(getItem(position));
			}
		}

		// 清空选中状态
		booleanArray.clear();

		// 从列表中移除
		for (RpShopStocksEntity.ResultBean item : removeList) {
			// indexOf returns -1 for an item that is not found, including a null from getItem, and
			// then nothing is removed.
			int index = cartBeans.indexOf(item);
			if (index >= 0) {
				cartBeans.remove(index);
				notifyItemRemoved(index);
			}
		}

		// 通知发生变化了
		size = getItemCount();
		if (size > 0) {
			notifyItemRangeChanged(0, size);
		}
	}

	/**
	 * 获取购物车产品 ids
	 *
	 * @return 购物车产品 ids
	 */
	public String cartProductIds() {
		// Collects the ids of the selected items in key order and returns them as a JSON array, or
		// null when no item is selected.
		int size = booleanArray.size();
		List<Integer> cartProductIds = new ArrayList<>();
		for (int i = 0; i < size; i++) {

			int position = booleanArray.keyAt(i);

			// 是否选中
			boolean select = booleanArray.get(position, false);
			if (select) {
				RpShopStocksEntity.ResultBean itemBean = getItem(position);
				if (itemBean != null) {
					cartProductIds.add(itemBean.getId());
				}
			}
		}

		// json
		return cartProductIds.size() > 0 ? GsonHelper.getGsonHelper().toJson(cartProductIds) : null;
	}

	/**
	 * 获取要下单的商品
	 *
	 * @return 下单的商品 json
	 */
	public String orderProducts() {
		// Gathers each SKU with a quantity above zero from every selected item. A selected item
		// whose quantities are all zero adds nothing, and null is returned when no SKU qualifies.
		int size = booleanArray.size();
		List<MerchandiseSkusBean> orderProductgIds = new ArrayList<>();
		for (int i = 0; i < size; i++) {

			int position = booleanArray.keyAt(i);

			// 是否选中
			boolean select = booleanArray.get(position, false);
			if (select) {
				RpShopStocksEntity.ResultBean itemBean = getItem(position);
				if (itemBean != null) {

					List<MerchandiseSkusBean> merchandiseSkus = itemBean.getMerchandiseSkus();
					for (MerchandiseSkusBean merchandiseSkusBean : merchandiseSkus) {
						if (merchandiseSkusBean.getQuantity() > 0) { // 这一项规格数量必须大于0
							// The SKU beans get their item's name and cover written into them
							// before serialization, which also changes the beans the list
							// displays.
							merchandiseSkusBean.setMerchandiseName(itemBean.getName());
							merchandiseSkusBean.setCover(itemBean.getCover());

							orderProductgIds.add(merchandiseSkusBean);
						}
					}
				}
			}
		}

		// json
		return orderProductgIds.size() > 0 ? GsonHelper.getGsonHelper().toJson(orderProductgIds) : null;
	}

	/**
	 * 确定某项数据的数量
	 *
	 * @param position 位置
	 * @param quantity 数量
	 */
	public void updateShopCartNum(int position, int quantity) {

		// 数据改变
		RpShopStocksEntity.ResultBean df = getItem(position);
		if (df != null) {
			// A position outside the list changes no data but still triggers the redraw and the
			// recalculation.
			df.setQuantity(quantity);
		}

		// 刷新
		notifyDataSetChanged();

		// 计算
		calculateTotalPrice();
	}

	/**
	 * 计算总价
	 */
	private void calculateTotalPrice() {
		// Each selected item adds price times quantity for each of its SKUs. For example, SKUs at
		// 2.5 x 2 and 4.0 x 1 give a price of 9.0 and a count of 3.
		double totalPrice = 0.0f;
		int totalProductNum = 0;

		int size = booleanArray.size();
		for (int i = 0; i < size; i++) {
			int position = booleanArray.keyAt(i);
			boolean select = booleanArray.get(position, false);
			if (select) {
				// 被选中的数据
				RpShopStocksEntity.ResultBean itemBean = getItem(position);
				if (itemBean != null) {
					List<MerchandiseSkusBean> merchandiseSkus = itemBean.getMerchandiseSkus();

					// 求出每项规格的总价和总数
					for (MerchandiseSkusBean merchandiseSkusBean : merchandiseSkus) {
						totalPrice += merchandiseSkusBean.getWholesalePrice() * merchandiseSkusBean.getQuantity();
						totalProductNum += merchandiseSkusBean.getQuantity();
					}
				}
			}
		}

		if (listener != null) {
			// isSelectedAll compares the number of selected keys with the row count, which works
			// because booleanArray stores only true entries.
			listener.updateShowPagerInfo(totalProductNum, totalPrice, size == getItemCount());
		}
	}

	/**
	 * 更新购物车数据
	 *
	 * @param merchandiseId 产品id
	 * @param merchandiseSkuId 产品sku id
	 * @param num 数量
	 */
	private void updateShopCartNum(int merchandiseId, int merchandiseSkuId, int num) {
		if (listener != null) {
			listener.updateShoppingCart(merchandiseId, merchandiseSkuId, num);
		}
	}

	/**
	 * Callbacks into the hosting screen that receive totals and cart changes from this adapter.
	 */
	public interface ShopStocksAdapterListener {

		// 更新 总数量、总价 和 是否全选
		void updateShowPagerInfo(int totalProductNum, double totalPrice, boolean isSelectedAll);

		// 更新购物车商品数量
		void updateShoppingCart(int productId, int productSeriesId, int productNumber);

		// 确定删除购物车某商品
		void deleteShoppingCart(int productId, int productSeriesId);

		// 查看商品
		void goSightSeeingProduct(RpShopStocksEntity.ResultBean productBean);
	}

	protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.imv_checked)
		ImageView imvChecked;
		@BindView(R.id.imv_product_img)
		ImageView imvProductImg;
		@BindView(R.id.txv_product_title)
		TextView txvProductTitle;
		@BindView(R.id.txv_category_attributes1)
		TextView txvCategoryAttributes1;
		@BindView(R.id.txv_category_attributes2)
		TextView txvCategoryAttributes2;
		@BindView(R.id.txv_category_attributes3)
		TextView txvCategoryAttributes3;
		@BindView(R.id.txv_category_attributes4)
		TextView txvCategoryAttributes4;
		@BindView(R.id.ll_category_attributes)
		LinearLayout llCategoryAttributes;
		@BindView(R.id.ll_category_attributes_values)
		LinearLayout llCategoryAttributesValues;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			// Binding fills the annotated fields and connects the check image to onClick.
			ButterKnife.bind(this, itemView);
		}

		@OnClick({R.id.imv_checked})
		@Override
		public void onClick(View v) {
			// getAdapterPosition can return NO_POSITION while a row is being removed; getItem then
			// returns null and the tap is ignored.
			int position = getAdapterPosition();

			RpShopStocksEntity.ResultBean itemBean = getItem(position);
			if (itemBean == null) {
				return;
			}

			switch (v.getId()) {
				case R.id.imv_checked: // 点击选择
					modifySelectedItem(position);
					break;
			}
		}

	}
}
