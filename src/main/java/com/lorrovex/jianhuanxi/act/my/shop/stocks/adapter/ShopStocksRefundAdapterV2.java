/*
 * Shows refundable stock items, each with a product and one or more SKU lines, and turns the
 * user's choices into a refund request. onBindViewHolder fills a row with the image, the title, up
 * to four attribute headers and one inflated sub-row per SKU, where the user can change the
 * quantity. The selected rows sit in a SparseBooleanArray keyed by adapter position. Selection
 * changes and quantity edits call calculateTotalPrice, which reports the totals through the
 * listener. orderProducts serializes the selected SKUs to JSON. setStockId must be called before
 * addItems and orderProducts for the stock id to be included.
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
import com.lorrovex.jianhuanxi.entity.CategoryAttributesBean;
import com.lorrovex.jianhuanxi.entity.StockRefundOptionsEntity;
import com.lorrovex.jianhuanxi.entity.StockRefundsEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopStocksRefundAdapterV2 extends RecyclerView.Adapter<ShopStocksRefundAdapterV2.ViewHolder>{

	/**
	 * Each list position is the key used in booleanArray, so any change to this list must also
	 * reset or shift the selection.
	 */
	private ArrayList<StockRefundOptionsEntity> cartBeans = new ArrayList<>();

	// 手动选择项
	private SparseBooleanArray booleanArray = new SparseBooleanArray();

	private Context mContext;
	private ShopStocksRefundAdapterListener listener;
	private int type;

	private int stockId;
	private StockRefundsEntity stockRefundsEntity;

	public ShopStocksRefundAdapterV2(Context context) {
        this.mContext = context;
    }

    public ShopStocksRefundAdapterV2(Context context, int type, ShopStocksRefundAdapterListener listener) {
        this.mContext = context;
        this.listener = listener;
        this.type = type;
    }

	public ShopStocksRefundAdapterV2(Context context, ShopStocksRefundAdapterListener listener) {
		this.mContext = context;
		this.listener = listener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Passing false for attachToRoot lets the RecyclerView attach the row itself.
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shop_stocks_list_v2, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		StockRefundOptionsEntity item = getItem(position);

		StockRefundOptionsEntity.MerchandiseBean merchandise = getItem(position).getMerchandise();
		if (merchandise != null) {
			GlideApp
					.with(mContext)
					.load(merchandise.getCover())
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.color.color_efefef)
					.error(R.color.color_efefef)
					.into(viewHolder.imvProductImg);
			viewHolder.txvProductTitle.setText(merchandise.getName());

			// A position with no entry counts as unselected.
			viewHolder.imvChecked.setImageResource(booleanArray.get(position, false) ? R.mipmap.xiangzhong_gouwuche : R.mipmap.weixiangzhong_gouwu);

			if (item.getStockMerchandises().size() > 0){
				viewHolder.llCategoryAttributes.setVisibility(View.VISIBLE);
				viewHolder.llCategoryAttributesValues.setVisibility(View.VISIBLE);
				changeCategoryAttributes(viewHolder, item.getCategoryAttributes());
				changeCategoryAttributesValues(position, viewHolder, item.getCategoryAttributes(), item.getStockMerchandises());
			}
			else {
				viewHolder.llCategoryAttributes.setVisibility(View.GONE);
				viewHolder.llCategoryAttributesValues.setVisibility(View.GONE);
			}

		}

	}

	/**
	 * The binding class hooks onClick to the check icon through a debounced listener.
	 */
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

			ButterKnife.bind(this, itemView);
		}

		@OnClick({R.id.imv_checked})
		@Override
		public void onClick(View view) {
			// While a layout change is pending this can be -1. getItem then returns null and the
			// tap is ignored.
			int index = getAdapterPosition();
			StockRefundOptionsEntity item = getItem(index);
			if (item != null){
				switch (view.getId()){
					case R.id.imv_checked:  // 选择商品
                        modifySelectedItem(index);
						break;
                    default:
                        break;
				}
			}
		}

	}

	// 类别属性
	private void changeCategoryAttributes(ViewHolder viewHolder, List<CategoryAttributesBean> categoryAttributesBeans){
		// All four headers are hidden first so a recycled row does not keep headers from an
		// earlier item. Attributes beyond the fourth get no view and are skipped.
		viewHolder.txvCategoryAttributes1.setVisibility(View.GONE);
		viewHolder.txvCategoryAttributes2.setVisibility(View.GONE);
		viewHolder.txvCategoryAttributes3.setVisibility(View.GONE);
		viewHolder.txvCategoryAttributes4.setVisibility(View.GONE);

		for (int i = 0; i < categoryAttributesBeans.size(); i++) {
			TextView changeTextView = null;
			switch (i){
				case 0:
					changeTextView = viewHolder.txvCategoryAttributes1;
					break;
				case 1:
					changeTextView = viewHolder.txvCategoryAttributes2;
					break;
				case 2:
					changeTextView = viewHolder.txvCategoryAttributes3;
					break;
				case 3:
					changeTextView = viewHolder.txvCategoryAttributes4;
					break;
			}
			if (changeTextView != null){
				changeTextView.setText(categoryAttributesBeans.get(i).getNameX());
				changeTextView.setVisibility(View.VISIBLE);
			}
		}
	}

	private void changeCategoryAttributesValues(int position, ViewHolder viewHolder,
												List<CategoryAttributesBean> categoryAttributesBeans,
												List<StockRefundOptionsEntity.StockMerchandisesBean> stockMerchandisesBeans){

		// A recycled holder still contains the SKU sub-rows of its previous item, so they are
		// removed before new ones are added.
		viewHolder.llCategoryAttributesValues.removeAllViews();

		for (final StockRefundOptionsEntity.StockMerchandisesBean stockMerchandisesBean : stockMerchandisesBeans){
			View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_my_shop_stocks_list_sku, null);

			for (int i = 0; i < categoryAttributesBeans.size(); i++) {

				// Puts each SKU value under the header of the attribute it belongs to. Example:
				// attributes [color id 5, size id 7] and SKU values [size 7 "L", color 5 "Red"]
				// give value1 "Red" and value2 "L".
				for (int j = 0; j < stockMerchandisesBean.getMerchandiseSkus().getCategoryAttributeValues().size(); j++) {

					if (categoryAttributesBeans.get(i).getIdX() == stockMerchandisesBean.getMerchandiseSkus().getCategoryAttributeValues().get(j).getCategoryAttributeId()) {
						TextView AttributesTextView = null;
						switch (i) {
							case 0:
								AttributesTextView = itemView.findViewById(R.id.txv_category_attributes_value1);
								break;
							case 1:
								AttributesTextView = itemView.findViewById(R.id.txv_category_attributes_value2);
								break;
							case 2:
								AttributesTextView = itemView.findViewById(R.id.txv_category_attributes_value3);
								break;
							case 3:
								AttributesTextView = itemView.findViewById(R.id.txv_category_attributes_value4);
								break;
						}
						if (AttributesTextView != null) {
							AttributesTextView.setText(stockMerchandisesBean.getMerchandiseSkus().getCategoryAttributeValues().get(j).getNameX());
							AttributesTextView.setVisibility(View.VISIBLE);
						}
					}
				}
			}

			TextView txvPrice = itemView.findViewById(R.id.txv_price);
			txvPrice.setText("¥" + RealUtil.decimalReplace(stockMerchandisesBean.getMerchandiseSkus().getWholesalePrice(), 2, 4));

			final EditText edtProductNum = itemView.findViewById(R.id.txv_product_num);
			// This runs before the TextWatcher is added, so the initial value does not trigger
			// afterTextChanged.
			edtProductNum.setText(stockMerchandisesBean.getQuantity() + "");

			itemView.findViewById(R.id.imb_less).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stops at zero: a quantity of 0 would become -1, so the tap returns early.
					if (stockMerchandisesBean.getQuantity() - 1 < 0) return;
					stockMerchandisesBean.setQuantity(stockMerchandisesBean.getQuantity() - 1);
					// setText triggers the TextWatcher below, which stores the quantity and
					// recomputes totals before the explicit call that follows.
					edtProductNum.setText(stockMerchandisesBean.getQuantity() + "");
					calculateTotalPrice();
				}
			});
			itemView.findViewById(R.id.imb_add).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// There is no upper bound here. The TextWatcher reached through setText clamps
					// the value. Example: refundable 3, quantity 3, tap gives 4, and the watcher
					// resets it to 3.
					stockMerchandisesBean.setQuantity(stockMerchandisesBean.getQuantity() + 1);
					edtProductNum.setText(stockMerchandisesBean.getQuantity() + "");
					calculateTotalPrice();
				}
			});

			edtProductNum.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					int num = 0;
					// An emptied field counts as a quantity of 0.
					if (TextUtils.isEmpty(s.toString())){
						num = 0;
					}
					else {
						num = Integer.valueOf(s.toString());
						if (num > stockMerchandisesBean.getRefundableQuantity()){
							num = stockMerchandisesBean.getRefundableQuantity();
							// This setText re-enters the watcher with the clamped value, which is
							// no longer above the limit, so the recursion ends after one extra
							// pass.
							edtProductNum.setText(num + "");
						}
					}

					// The quantity is written into the shared entity, which calculateTotalPrice
					// and orderProducts both read.
					stockMerchandisesBean.setQuantity(num);
					calculateTotalPrice();
				}
			});

			viewHolder.llCategoryAttributesValues.addView(itemView);
		}
	}

	@Override
	public int getItemCount() {
		return cartBeans.size();
	}

	public StockRefundOptionsEntity getItem(int position){
		// Out-of-range positions, including -1, yield null rather than throwing, and callers check
		// for that.
		if (position < 0 || position >= getItemCount()){
			return null;
		}
		else {
			return cartBeans.get(position);
		}
	}

	/**
	 * Replaces the list and clears the selection, because the old position keys would point at new
	 * items. Only a non-empty list reaches addItemMore and the entity setup.
	 */
	public void addItems(List<StockRefundOptionsEntity> items) {
		this.cartBeans.clear();
		booleanArray.clear();

		if (items != null && items.size() > 0) {
			this.addItemMore(items);
			setStockRefundsEntity(items);
		}
	}

	/**
	 * Appends items and leaves the current selection unchanged. Every SKU starts at its full
	 * refundable quantity.
	 */
	public void addItemMore(List<StockRefundOptionsEntity> items) {
		if (items != null) {
			for (StockRefundOptionsEntity entity : items) {
				for (StockRefundOptionsEntity.StockMerchandisesBean skuBean : entity.getStockMerchandises()) {
					skuBean.setQuantity(skuBean.getRefundableQuantity());
				}
			}
			this.cartBeans.addAll(items);
		}
		notifyDataSetChanged();
	}

	/**
	 * Records the stockId value held at call time, along with one entry per option that carries
	 * only the merchandise id.
	 */
	private void setStockRefundsEntity(List<StockRefundOptionsEntity> refundOptionsEntities){

		stockRefundsEntity = new StockRefundsEntity();
		stockRefundsEntity.setStockId(stockId);

		List<StockRefundsEntity.MerchandisesBean> merchandisesBeans = new ArrayList<>();

		for (StockRefundOptionsEntity refundOptionsEntity : refundOptionsEntities) {
			StockRefundsEntity.MerchandisesBean merchandisesBean = new StockRefundsEntity.MerchandisesBean();
			merchandisesBean.setMerchandiseId(refundOptionsEntity.getMerchandise().getId());
			merchandisesBeans.add(merchandisesBean);
		}

		stockRefundsEntity.setMerchandises(merchandisesBeans);

	}

	private StockRefundsEntity getStockRefundsEntity(){

		return stockRefundsEntity;
	}

	/**
	 * Of these methods, this class calls only updateShowPagerInfo, from calculateTotalPrice.
	 */
	public interface ShopStocksRefundAdapterListener {
		void goSightSeeingProduct(StockRefundOptionsEntity stockRefundOptionsEntity);
		void deleteShoppingCart(int position, int shoppingCartId);
		void updateShowPagerInfo(int chooseNum, double totalPrice, boolean chooseAll);
		void updateShoppingCart(int position, int shoppingCartId, int newCount);
	}

	/**
	 * Tapping a selected position deletes its key instead of storing false, which keeps
	 * booleanArray holding only selections. notifyDataSetChanged then rebinds every row,
	 * rebuilding its SKU sub-rows.
	 */
	public void modifySelectedItem(int index) {
        if (booleanArray.get(index, false)) {
            booleanArray.delete(index);
        } else {
            booleanArray.put(index, true);
        }
        notifyDataSetChanged();
        calculateTotalPrice();
    }

    public void selectedAll() {
        // Marks every current position as selected, so booleanArray size equals getItemCount and
        // calculateTotalPrice reports all chosen.
        for (int i = 0, length = getItemCount(); i < length; i++) {
            booleanArray.put(i, true);
        }
        notifyDataSetChanged();
        calculateTotalPrice();
    }

    public void cancelSelectedAll() {
        booleanArray.clear();
        notifyDataSetChanged();
        calculateTotalPrice();
    }

    /**
     * Builds the request from the selected positions, adding one entry per SKU whose quantity is
     * above zero, with merchandise id, SKU id and quantity.
     */
    public String orderProducts() {

		StockRefundsEntity stockRefundsEntity = new StockRefundsEntity();
		stockRefundsEntity.setStockId(stockId);

        List<StockRefundsEntity.MerchandisesBean> merchandisesBeans = new ArrayList<>();

        for (int j, i = 0, length = booleanArray.size(); i < length; i++) {
			j = booleanArray.keyAt(i);
			// For each selected position that still maps to an item, its SKUs are visited in list
			// order.
			if (booleanArray.get(j, false)){
				StockRefundOptionsEntity refundOptionsEntity = getItem(j);
				if (refundOptionsEntity != null){
					for (StockRefundOptionsEntity.StockMerchandisesBean skuBean : refundOptionsEntity.getStockMerchandises()) {
						if (skuBean.getQuantity() > 0){
							StockRefundsEntity.MerchandisesBean merchandisesBean = new StockRefundsEntity.MerchandisesBean();
							merchandisesBean.setMerchandiseId(skuBean.getMerchandiseSkus().getMerchandiseId());
							merchandisesBean.setMerchandiseSkuId(skuBean.getMerchandiseSkus().getIdX());
							merchandisesBean.setQuantity(skuBean.getQuantity());
							merchandisesBeans.add(merchandisesBean);
						}
					}
				}
			}
		}

        stockRefundsEntity.setMerchandises(merchandisesBeans);

        // Returns null when nothing would be refunded, for example when no row is selected or
        // every selected SKU has quantity 0.
        return merchandisesBeans.size() > 0 ? GsonHelper.getGsonHelper().toJson(stockRefundsEntity) : null;
    }

    /**
     * Sums the quantity and the quantity times wholesale price over every SKU of every selected
     * row. Example: SKUs with 2 at 10.0 and 1 at 5.5 give num 3 and total 25.5.
     */
    private void calculateTotalPrice() {
		int num = 0;
		int j;
        double totalMoney = 0d;
        boolean hasAll = false;

        for (int i = 0, length = booleanArray.size(); i < length; i++) {
            j = booleanArray.keyAt(i);
            if (booleanArray.get(j, false)){
            	StockRefundOptionsEntity refundOptionsEntity = getItem(j);
            	if (refundOptionsEntity != null){
            		for (StockRefundOptionsEntity.StockMerchandisesBean stockMerchandisesBean : refundOptionsEntity.getStockMerchandises()) {
						num += stockMerchandisesBean.getQuantity();
						totalMoney += stockMerchandisesBean.getQuantity() * stockMerchandisesBean.getMerchandiseSkus().getWholesalePrice();
					}
				}

            }
        }

        // Compares the count of stored selections with the item count. With no items and no
        // selection both are 0, so hasAll is true.
        hasAll = booleanArray.size() == getItemCount();

        if (listener != null) {
            // Nothing is reported when the adapter was built without a listener.
            listener.updateShowPagerInfo(num, totalMoney, hasAll);
        }
    }

	public int getStockId() {
		return stockId;
	}

	/**
	 * Read by setStockRefundsEntity and orderProducts when they build their entities.
	 */
	public void setStockId(int stockId) {
		this.stockId = stockId;
	}
}
