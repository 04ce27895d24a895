/*
 * Shows a stock's refundable items in a RecyclerView, lets the user check rows and edit per-row
 * refund quantities, and turns the checked rows into a JSON request. addItems replaces the rows,
 * clears the selection and builds a parallel StockRefundsEntity whose merchandise list shares
 * indexes with the row list. Each edit in a row's quantity field is written into that parallel
 * list at the row's index. Selection is a SparseBooleanArray keyed by adapter position. Selection
 * changes and edits re-sum the checked quantities and report the total to the listener, and the
 * removal methods keep rows, parallel list and selection keys aligned.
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
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.entity.RpShopStocksDetailEntity;
import com.lorrovex.jianhuanxi.entity.StockRefundsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * ShopStocksRefundAdapter for RecyclerView
 */

public class ShopStocksRefundAdapter extends RecyclerView.Adapter<ShopStocksRefundAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Rows in display order; index i here matches index i in stockRefundsEntity's merchandise
     * list.
     */
    private ArrayList<RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean> cartBeans = new ArrayList<>();
    /**
     * Only true values are ever stored, because unchecking deletes the key, so size() equals the
     * number of checked rows.
     */
    private SparseBooleanArray booleanArray = new SparseBooleanArray();
    private ShopStocksRefundAdapterListener listener;
    /**
     * When 1, each new holder hides imvChecked and llMoreLess; the value is read when the holder
     * is created.
     */
    private int type;
    /**
     * Copied into the parallel entity when addItems runs and into the request in orderProducts, so
     * set it before calling either.
     */
    private int stockId;
    /**
     * Null until addItems receives a non-empty list; onBindViewHolder and the quantity watcher
     * dereference its merchandise list by row position.
     */
    private StockRefundsEntity stockRefundsEntity;

    public ShopStocksRefundAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public ShopStocksRefundAdapter(Context mContext, ShopStocksRefundAdapterListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    public ShopStocksRefundAdapter(Context mContext, int type, ShopStocksRefundAdapterListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_shop_stocks_refunds, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean cartEntity = getItem(position);
        RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean.MerchandiseBean goods = getItem(position).getMerchandise();
        // Setting txvProductNum's text fires the row's TextWatcher, which writes the value back
        // into the parallel list and re-sums the selection. The shown quantity comes from the
        // parallel list, not from the item bean. When the merchandise is null, nothing in the row
        // is set.
        if (null != goods) {
            // 商品图片
            GlideApp.with(mContext).load(goods.getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .into(holder.imvProductImg);
            // 商品标题
            holder.txvProductTitle.setText(goods.getName());
            // 商品数量
            holder.txvProductNum.setText(stockRefundsEntity.getMerchandises().get(position).getQuantity() + "");
            holder.txvRefundableQuantity.setText(cartEntity.getRefundableQuantity() + "");
            // 是否选中
            holder.imvChecked.setImageResource(booleanArray.get(position, false) ? R.mipmap.xiangzhong_gouwuche : R.mipmap.weixiangzhong_gouwu);
        }

    }


    @Override
    public int getItemCount() {
        return cartBeans.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_checked)
        ImageView imvChecked;
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_refundable_quantity)
        TextView txvRefundableQuantity;
        @BindView(R.id.txv_product_num)
        EditText txvProductNum;
        @BindView(R.id.ll_more_less)
        LinearLayout llMoreLess;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Reads the adapter's type at construction.
            if (type == 1) {
                imvChecked.setVisibility(View.GONE);
                llMoreLess.setVisibility(View.GONE);
            }

            txvProductNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read on every edit rather than captured at bind time,
                    // because the holder is reused for other rows.
                    int position = getAdapterPosition();
                    RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean cartBean = getItem(position);
                    int quantity = 0;
                    if (TextUtils.isEmpty(s.toString())) {
                        // Writing "0" re-enters this watcher with non-empty text, which then
                        // parses to 0, so a cleared field ends up stored as quantity 0.
                        txvProductNum.setText(0 + "");
                    } else {
                        quantity = Integer.valueOf(s.toString());
                        // 不能超过可退数量
                        if (quantity > cartBean.getRefundableQuantity()) {
                            quantity = cartBean.getRefundableQuantity();
                            txvProductNum.setText(cartBean.getRefundableQuantity() + "");
                        }
                    }
                    // Written at the row's own index, relying on the parallel list staying aligned
                    // with cartBeans.
                    stockRefundsEntity.getMerchandises().get(position).setQuantity(quantity);
                    calculateTotalPrice();
                }
            });
        }

        @OnClick({R.id.imv_checked})
        @Override
        public void onClick(View v) {
            // getItem returns null for NO_POSITION, which happens while the row is detached, so
            // the null check covers clicks during removal.
            int position = getAdapterPosition();
            RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean cartEntity = getItem(position);
            if (null == cartEntity) {
                return;
            }
            switch (v.getId()) {
                case R.id.imv_checked:
                    modifySelectedItem(position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns null for any position outside 0 to size-1, including -1.
     */
    public RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return cartBeans.get(position);
        }
        return null;
    }


    /**
     * The selection is cleared because its keys are positions that would now point at different
     * items. With a null or empty list, the adapter is not notified and stockRefundsEntity keeps
     * its previous value.
     */
    public void addItems(List<RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean> goodsEntities) {
        cartBeans.clear();
        booleanArray.clear();
        if ((null != goodsEntities) && (goodsEntities.size() > 0)) {
            addItemMore(goodsEntities);
            setStockRefundsEntity(goodsEntities);
        }
    }

    /**
     * Only addItems rebuilds the parallel quantity list; this method just appends rows and
     * redraws.
     */
    public void addItemMore(List<RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean> goodsEntities) {
        if (null != goodsEntities) {
            cartBeans.addAll(goodsEntities);
        }
        notifyDataSetChanged();
    }


    /**
     * Each quantity starts at the row's refundable quantity, so the full refundable amount is
     * proposed until the user edits it.
     */
    private void setStockRefundsEntity(List<RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean> goodsEntities) {
        stockRefundsEntity = new StockRefundsEntity();
        stockRefundsEntity.setStockId(stockId);
        List<StockRefundsEntity.MerchandisesBean> list = new ArrayList<>();
        for (RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean bean : goodsEntities) {
            StockRefundsEntity.MerchandisesBean entity = new StockRefundsEntity.MerchandisesBean();
            entity.setMerchandiseId(bean.getMerchandise().getId());
            entity.setQuantity(bean.getRefundableQuantity());
            list.add(entity);
        }
        stockRefundsEntity.setMerchandises(list);
    }

    private StockRefundsEntity getStockRefundsEntity() {
        return stockRefundsEntity;
    }

    /**
     * 改变商品的选中转态
     */
    public void modifySelectedItem(int position) {
        // Deleting instead of storing false keeps booleanArray's size equal to the checked count,
        // which calculateTotalPrice relies on.
        if (booleanArray.get(position, false)) {
            booleanArray.delete(position);
        } else {
            booleanArray.put(position, true);
        }
        notifyDataSetChanged();
        calculateTotalPrice();
    }

    /**
     * 全选
     */
    public void selectedAll() {
        // Putting every position makes size() equal getItemCount(), so the listener gets
        // allChecked true.
        int len = getItemCount();
        for (int i = 0; i < len; i++) {
            booleanArray.put(i, true);
        }
        notifyDataSetChanged();
        calculateTotalPrice();
    }

    /**
     * 全不选
     */
    public void cancelSelectedAll() {
        booleanArray.clear();
        notifyDataSetChanged();
        calculateTotalPrice();
    }

    /**
     * Removes one row and its parallel entry, then re-keys the selection. Example: with checked
     * keys {1,3,4}, removing 3 yields {1,3}. The listener is not re-notified here.
     */
    public void removeSelectedItem(int position) {
        cartBeans.remove(position);
        stockRefundsEntity.getMerchandises().remove(position);
        SparseBooleanArray shifted = new SparseBooleanArray();
        for (int i = 0; i < booleanArray.size(); i++) {
            int key = booleanArray.keyAt(i);
            if (key < position) {
                shifted.put(key, booleanArray.valueAt(i));
            } else if (key > position) {
                shifted.put(key - 1, booleanArray.valueAt(i));
            }
        }
        booleanArray = shifted;
        // Rebinding all remaining rows lets their holders pick up their new positions.
        notifyItemRemoved(position);
        int len = getItemCount();
        if (len > 0)
            notifyItemRangeChanged(0, len);
    }

    /**
     * Collects the checked beans first and then removes each one by lookup, because every removal
     * shifts later indexes. Example: rows [A,B,C] with 0 and 2 checked collect A and C; removing A
     * leaves [B,C], and C is then found at index 1.
     */
    public void removeSelectedItem() {
        List<RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean> cartBeanList = new ArrayList<>();
        final int len = booleanArray.size();
        for (int i = 0; i < len; i++) {
            final int cartPosition = booleanArray.keyAt(i);
            boolean selected = booleanArray.get(cartPosition, false);
            if (selected) {
                cartBeanList.add(getItem(cartPosition));
            }
        }
        // Cleared before removal, since the stored positions stop being valid once rows shift.
        booleanArray.clear();
        for (RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean bean : cartBeanList) {
            int index = cartBeans.indexOf(bean);
            if (index >= 0) {
                cartBeans.remove(index);
                stockRefundsEntity.getMerchandises().remove(index);
                notifyItemRemoved(index);
            }
        }
        int count = getItemCount();
        if (count > 0) {
            notifyItemRangeChanged(0, count);
        }
    }

    /**
     * Builds a fresh entity from the checked rows only, in ascending position order, taking each
     * quantity from the parallel list at the same position. Rows edited down to 0 are still
     * included. Returns null when no row is checked.
     */
    public String orderProducts() {
        StockRefundsEntity stockRefundsEntity = new StockRefundsEntity();
        stockRefundsEntity.setStockId(stockId);
        List<StockRefundsEntity.MerchandisesBean> list = new ArrayList<>();
        final int len = booleanArray.size();
        for (int i = 0; i < len; i++) {
            final int cartPosition = booleanArray.keyAt(i);
            boolean checked = booleanArray.get(cartPosition, false);
            if (checked) {
                RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean cartBean = getItem(cartPosition);
                if (cartBean != null) {
                    StockRefundsEntity.MerchandisesBean entity = new StockRefundsEntity.MerchandisesBean();
                    entity.setMerchandiseId(cartBean.getMerchandiseSku().getMerchandiseId());
                    entity.setMerchandiseSkuId(cartBean.getMerchandiseSku().getIdX());
                    entity.setQuantity(getStockRefundsEntity().getMerchandises().get(cartPosition).getQuantity());
                    list.add(entity);
                }
            }
        }
        stockRefundsEntity.setMerchandises(list);
        if (list.size() > 0) {
            return GsonHelper.getGsonHelper().toJson(stockRefundsEntity);
        }
        return null;
    }

    /**
     * This sets the bean's own quantity, while the displayed field and the total read the parallel
     * list, so the reported total does not change from this value.
     */
    public void updateShopCartNum(int position, int num) {
        RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean cartBean = getItem(position);
        if (cartBean != null) {
            cartBean.setQuantity(num);
        }
        notifyDataSetChanged();
        calculateTotalPrice();
    }

    /**
     * 统计选中商品的退货数量，并通知监听器
     */
    private void calculateTotalPrice() {
        // money is never changed and is reported as 0. Example: rows 0 and 2 checked with
        // quantities 2 and 5 give checkedNum 7, and allChecked is true only if those are the only
        // two rows.
        int checkedNum = 0;
        double money = 0;
        final int len = booleanArray.size();
        for (int i = 0; i < len; i++) {
            final int stockPosition = booleanArray.keyAt(i);
            boolean selected = booleanArray.get(stockPosition, false);
            if (selected) {
                StockRefundsEntity.MerchandisesBean merchandisesBean = stockRefundsEntity.getMerchandises().get(stockPosition);
                if (merchandisesBean != null) {
                    checkedNum += merchandisesBean.getQuantity();
                }
            }
        }

        if (null != listener)
            listener.updateShowPagerInfo(checkedNum, money, booleanArray.size() == getItemCount());
    }

    /**
     * Forwards to the listener only when one was given.
     */
    private void updateShopCartNum(int cart_id, int num, int flag) {
        if (null != listener)
            listener.updateShoppingCart(cart_id, num, flag);
    }

    /**
     * updateShowPagerInfo receives the summed checked quantity, money, and whether every row is
     * checked.
     */
    public interface ShopStocksRefundAdapterListener {
        void deleteShoppingCart(int cart_id, int flag);

        void updateShoppingCart(int cart_id, int num, int flag);

        void updateShowPagerInfo(int checkNum, double money, boolean allChecked);

        void goSightSeeingProduct(RpShopStocksDetailEntity.ResultBean.StockMerchandisesBean item);
    }

    public int getStockId() {
        return stockId;
    }

    /**
     * Call this before addItems and orderProducts so both carry the correct stock id.
     */
    public void setStockId(int stockId) {
        this.stockId = stockId;
    }
}
