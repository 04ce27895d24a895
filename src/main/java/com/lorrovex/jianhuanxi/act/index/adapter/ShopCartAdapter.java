/*
 * Shows cart entries in a RecyclerView and keeps the selected rows as positions in a
 * SparseBooleanArray. Each row is bound from its entry, with a shop-name header where the shop
 * changes. Clicks inside a ViewHolder either toggle selection here or are passed to
 * ShopCartAdapterListener (quantity change, spec dialog, product detail). Every change to
 * selection or quantity ends in calculateTotalPrice, which sums the selected entries and reports
 * the amount and an all-selected flag to the listener. Because selection is keyed by position, the
 * methods that remove entries rebuild or clear it. The constructor's type switches rows between
 * cart mode and purchase mode.
 */
package com.lorrovex.jianhuanxi.act.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.entity.MerchandiseSkusBean;
import com.lorrovex.jianhuanxi.entity.RpCartsEntity;
import com.lorrovex.jianhuanxi.glide.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 列表Adapter
 */

public class ShopCartAdapter extends RecyclerView.Adapter<ShopCartAdapter.ViewHolder> {
    // 0表示购物车 1表示购买商品
    private int type;
    private Context mContext;
    private ArrayList<RpCartsEntity.ResultBean.ListBean> cartBeans = new ArrayList<>();// 数据源
    /**
     * Holds only true values, since unselecting deletes the key. size() is therefore the number of
     * selected rows, which calculateTotalPrice relies on.
     */
    private SparseBooleanArray booleanArray = new SparseBooleanArray();// 按钮选中状态
    private ShopCartAdapterListener listener;

    /**
     * type 1 gives the read-only purchase layout. Any other value keeps the cart controls.
     */
    public ShopCartAdapter(Context context, int type, ShopCartAdapterListener listener) {
        this.mContext = context;
        this.listener = listener;
        this.type = type;
    }

    /**
     * type keeps its default of 0, so rows use cart mode.
     */
    public ShopCartAdapter(Context context, ShopCartAdapterListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart_list,
                parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RpCartsEntity.ResultBean.ListBean cartBean = getItem(position);
        // The header shows on the first row and, further down, on any row whose shop name differs
        // from the previous row's.
        if (position == 0) {
            holder.llShopName.setVisibility(View.VISIBLE);
        } else {
            holder.llShopName.setVisibility(View.GONE);
        }
        if(type==1) holder.llShopName.setVisibility(View.GONE);
        // cartBean is null only when position is outside the list.
        if (cartBean != null) {
            // Loads the cover with corner rounding. A solid color fills the view while loading and
            // on failure.
            GlideApp.with(mContext)
                    .load(cartBean.getMerchandise().getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 4)))
                    .into(holder.imvProductImg);
            holder.txvProductTitle.setText(cartBean.getMerchandise().getName());
            holder.txvProductNum.setText(String.valueOf(cartBean.getQuantity()));
            // For a quantity of 3 the purchase-mode text reads "x3".
            holder.txvProductNumConfirm.setText("x"+String.valueOf(cartBean.getQuantity()));

            double money;
            // A chosen SKU's retail price takes precedence over the merchandise's base price.
            // calculateTotalPrice uses the same rule.
            if ( cartBean.getMerchandiseSku()!=null) {
                money=cartBean.getMerchandiseSku().getRetailPrice();
            } else {
                money=cartBean.getMerchandise().getRetailPrice();
            }
            holder.txvSellPrice.setText(mContext.getString(R.string.money_icon_num,
                    RealUtil.decimalReplace( money,2,4)));
            holder.txvSellPriceCart.setText(mContext.getString(R.string.money_icon_num,
                    RealUtil.decimalReplace( money,2,4)));
            //商品规格
            String sname=(cartBean.getMerchandiseSku()!=null)?cartBean.getMerchandiseSku().getSkuName():"";
            // With no SKU the empty string still resets both views, so a recycled row never keeps
            // another entry's spec.
            holder.txvProductFormat.setText(sname);
            holder.txvProductFormatCart.setText(sname);
            // The check icon reflects selection at this position, which is why position shifts
            // must also move selection keys.
            holder.imvChecked.setImageResource(
                    booleanArray.get(position, false) ? R.mipmap.xiangzhong_gouwuche : R.mipmap.weixiangzhong_gouwu);
            holder.txvShopName.setText(cartBean.getShopOrMallName());
            // For shops A, A, B in rows 0 to 2, the header is visible on rows 0 and 2 only.
            if (position > 0 && !TextUtils.equals(cartBean.getShopOrMallName(),
                    getItem(position - 1).getShopOrMallName())) {
                holder.llShopName.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return cartBeans.size();
    }

    /**
     * Returns null outside 0..size-1. This includes the -1 that getAdapterPosition gives for a row
     * being removed, and callers test for null.
     */
    public RpCartsEntity.ResultBean.ListBean getItem(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return cartBeans.get(position);
    }

    public void addItems(List<RpCartsEntity.ResultBean.ListBean> cartBeans) {
        this.cartBeans.clear();
        // The old selection keys point into the list being replaced, so they are dropped with it.
        this.booleanArray.clear();
        // A non-empty list goes through addItemMore, which notifies. An empty or null list is
        // notified here so the RecyclerView still empties.
        if (null != cartBeans && cartBeans.size() > 0) {
            addItemMore(cartBeans);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Appending leaves the existing positions unchanged, so the current selection stays valid. A
     * null list only triggers a refresh.
     */
    public void addItemMore(List<RpCartsEntity.ResultBean.ListBean> cartBeans) {
        if (null != cartBeans) {
            this.cartBeans.addAll(cartBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles the row: deleting the key unselects it, putting true selects it. The full rebind
     * also updates the check icon.
     */
    public void modifySelectedItem(int position) {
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
        int count = getItemCount();
        // Marks positions 0..count-1. On an empty list nothing is added, but the total is still
        // reported.
        for (int i = 0; i < count; i++) {
            booleanArray.put(i, true);
        }
        notifyDataSetChanged();
        calculateTotalPrice();
    }

    /**
     * 取消全选
     */
    public void cancelSelectedAll() {
        booleanArray.clear();
        notifyDataSetChanged();
        calculateTotalPrice();
    }

    /**
     * 删除指定位置购物车条目
     *
     * @param position
     */
    public void removeSelectedItem(int position) {
        // ArrayList.remove throws if position is out of range.
        cartBeans.remove(position);
        // 选中状态随条目前移
        SparseBooleanArray oldArray = booleanArray.clone();
        booleanArray.clear();
        for (int i = 0; i < oldArray.size(); i++) {
            int key = oldArray.keyAt(i);
            if (key != position) booleanArray.put(key > position ? key - 1 : key, oldArray.valueAt(i));
        }
        // The range change after the removal rebinds every remaining row, so headers and check
        // icons match the shifted positions.
        notifyItemRemoved(position);
        int itemCount = getItemCount();
        if (itemCount > 0) {
            notifyItemRangeChanged(0, itemCount);
        }
        calculateTotalPrice();
    }

    /**
     * 删除选中商品
     */
    public void removeSelectedItem() {
        // Entries are collected before any removal, because each removal would shift the positions
        // that the keys refer to.
        int size = booleanArray.size();
        List<RpCartsEntity.ResultBean.ListBean> removeBeans = new ArrayList<>();
        int cartItemsize = 0;
        for (int i = 0; i < size; i++) {
            cartItemsize = booleanArray.keyAt(i);
            if (booleanArray.get(cartItemsize, false)) {
                removeBeans.add(getItem(cartItemsize));
            }
        }
        // Every selected row is about to be removed, so nothing selected is left.
        booleanArray.clear();
        for (RpCartsEntity.ResultBean.ListBean cartBean : removeBeans) {
            // indexOf matches by equals and finds the first equal entry. A bean that is no longer
            // in the list is skipped.
            int index = cartBeans.indexOf(cartBean);
            if (index >= 0) {
                cartBeans.remove(index);
                notifyItemRemoved(index);
            }
        }
        // Reused to hold the remaining count for the range refresh.
        cartItemsize = getItemCount();
        if (cartItemsize > 0) {
            notifyItemRangeChanged(0, cartItemsize);
        }
        calculateTotalPrice();
    }


    /**
     * 获取所有选中的列表项的 id
     * @return
     */
    public String cartProductIds() {
        int size = booleanArray.size();
        RpCartsEntity.ResultBean.ListBean cartsBean = null;
        List<Integer> cartProductIds = new ArrayList<Integer>();
        for (int i = 0; i < size; i++) {
            int cartItemsize = booleanArray.keyAt(i);
            if (booleanArray.get(cartItemsize, false)) {
                cartsBean = getItem(cartItemsize);
                if (null != cartsBean) {
                    cartProductIds.add(cartsBean.getMerchandiseId());
                }
            }
        }
        return (cartProductIds.size() > 0) ? GsonHelper.getGsonHelper().toJson(cartProductIds) : null;
    }

    /**
     * 获取所有选中对象
     *
     * @return
     */
    public String orderProducts() {
        int size = booleanArray.size();
        RpCartsEntity.ResultBean.ListBean cartsBean = null;
        List<RpCartsEntity.ResultBean.ListBean> orderProducts = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int itemSize = booleanArray.keyAt(i);
            if (booleanArray.get(itemSize, false)) {
                cartsBean = getItem(itemSize);
                if (cartsBean != null) {
                    orderProducts.add(cartsBean);
                }
            }
        }
        return (orderProducts.size() > 0) ? GsonHelper.getGsonHelper().toJson(orderProducts) : null;
    }

    /**
     * 判断商品规格
     *
     * @param skuId
     * @return
     */
    public boolean containSkuId(int skuId) {
        // Linear scan over every entry, comparing each entry's SKU id with skuId.
        for (RpCartsEntity.ResultBean.ListBean bean : cartBeans) {
            if (bean.getMerchandiseSkuId() == skuId) {
                return true;
            }
        }
        return false;
    }

    /**
     * A skuId of 0 fails the skuId > 0 test in the overload below, so only the quantity changes.
     */
    public void updateShopCartNum(int position, int num) {
        updateShopCartNum(position, 0, num);
    }

    public void updateShopCartNum(int position, int skuId, int num) {
        RpCartsEntity.ResultBean.ListBean cartBean = getItem(position);
        if (null != cartBean) {
            cartBean.setQuantity(num);
            // The SKU changes only for a positive id. If no SKU of the merchandise has that id,
            // the id is stored but the previous SKU object, and so its price, stays.
            if (skuId > 0) {
                cartBean.setMerchandiseSkuId(skuId);
                List<MerchandiseSkusBean>skusBeans=cartBean.getMerchandise().getMerchandiseSkus();
                for (MerchandiseSkusBean skusBean : skusBeans){
                    if (skusBean.getIdX()==skuId){
                        cartBean.setMerchandiseSku(skusBean);
                        break;
                    }
                }
            }
        }
        // Runs even when position is invalid and nothing changed, so the display and total are
        // refreshed anyway.
        notifyDataSetChanged();
        calculateTotalPrice();
    }

    /**
     * 统计总价格
     */
    private void calculateTotalPrice() {
        // Sums unit price times quantity over the selected rows. A row at 12.5 × 2 plus one at 3.0
        // × 1 gives 28.0.
        double totalPrice = 0.0d;
        int size = booleanArray.size();
        RpCartsEntity.ResultBean.ListBean cartsBean = null;
        for (int i = 0; i < size; i++) {
            int itemSize = booleanArray.keyAt(i);
            if (booleanArray.get(itemSize, false)) {
                cartsBean = getItem(itemSize);
                if (cartsBean != null) {
                    double price = cartsBean.getMerchandiseSku() != null
                            ? cartsBean.getMerchandiseSku().getRetailPrice()
                            : cartsBean.getMerchandise().getRetailPrice();
                    totalPrice += price * cartsBean.getQuantity();
                }
            }
        }
        if (null != listener) {
            // The all-selected flag compares the selected count with the item count, so an empty
            // list with nothing selected reports true.
            listener.updateShowPagerInfo(totalPrice, size == getItemCount());
        }
    }

    /**
     * Only forwards the new quantity to the listener, with shopCartId 0, and leaves the list as it
     * is. The entry itself changes when the public updateShopCartNum is called.
     */
    private void updateShopCartNum(int position, int merchandiseId, int skuId, int number) {
        if (null != listener) {
            listener.updateShoppingCart(position, merchandiseId, skuId, 0, number);
        }
    }

    /**
     * 自定义 ViewHolder 类
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_checked)
        ImageView imvChecked;
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_product_format)
        TextView txvProductFormat;
        @BindView(R.id.txv_product_format_cart)
        TextView txvProductFormatCart;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;
        @BindView(R.id.txv_sell_price_cart)
        TextView txvSellPriceCart;
        @BindView(R.id.imb_less)
        ImageButton imbLess;
        @BindView(R.id.txv_product_num)
        TextView txvProductNum;
        @BindView(R.id.imb_add)
        ImageButton imbAdd;
        @BindView(R.id.ll_more_less)
        LinearLayout llMoreLess;
        @BindView(R.id.txv_product_num_confirm)
        TextView txvProductNumConfirm;
        @BindView(R.id.txv_shop_name)
        TextView txvShopName;
        @BindView(R.id.ll_shop_name)
        LinearLayout llShopName;

        /**
         * type is read from the adapter when the holder is created, so it decides which views this
         * holder shows for its whole life.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Purchase mode hides the check mark and quantity stepper and shows a fixed quantity
            // text instead.
            if(type==1) {
                imvChecked.setVisibility(View.GONE);
                llMoreLess.setVisibility(View.GONE);
                txvProductNumConfirm.setVisibility(View.VISIBLE);
            }
            // Cart mode swaps in the cart variants of the price and spec texts.
            if(type==0) {
                txvSellPriceCart.setVisibility(View.VISIBLE);
                txvProductFormatCart.setVisibility(View.VISIBLE);
                txvSellPrice.setVisibility(View.GONE);
                txvProductFormat.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.imb_add, R.id.imb_less, R.id.imv_checked, R.id.txv_product_format_cart, R.id.imv_product_img})
        @Override
        public void onClick(View v) {
            // After a removal the position can be -1, in which case getItem returns null and the
            // click is ignored.
            int position = getAdapterPosition();
            RpCartsEntity.ResultBean.ListBean listBean = getItem(position);
            if (listBean != null) {
                switch (v.getId()) {
                    case R.id.imb_add:
                        // Routed to the 4-argument private overload, which asks the listener for
                        // quantity + 1 and does not change the entry here.
                        updateShopCartNum(position, listBean.getMerchandiseId(),listBean.getMerchandiseSkuId(), listBean.getQuantity() + 1);
                        break;
                    case R.id.imb_less:
                        // A quantity never goes below 1 from this button. At 1, a toast is shown
                        // instead.
                        if (listBean.getQuantity() <= 1) {
                            ToastUtil.showShort(mContext, "商品数量不少于1件");
                        } else {
                            updateShopCartNum(position,listBean.getMerchandiseId(), listBean.getMerchandiseSkuId(),listBean.getQuantity() - 1);
                        }
                        break;
                    case R.id.imv_checked:
                        modifySelectedItem(position);
                        break;
                    case R.id.txv_product_format_cart:
                        // The spec dialog and the product detail view below are offered only in
                        // cart mode and only when a listener was supplied.
                        if(listener != null&&type==0){
                            listener.showBuyProductDialog(position, listBean);
                        }
                        break;
                    case R.id.imv_product_img:
                        if(listener != null&&type==0){
                            listener.goSightSeeingProduct(listBean);
                        }
                        break;
                }
            }
        }

    }

    /**
     * Callbacks through which the adapter hands quantity changes, dialogs, navigation and the
     * running total to its host.
     */
    public interface ShopCartAdapterListener {
        /**
         * 删除指定位置商品
         *
         * @param position
         * @param shopCartId
         */
        void deleteShoppingCart(int position, int shopCartId);

        /**
         * 立即购买
         *
         * @param position
         * @param cartBean
         */
        void showBuyProductDialog(int position, RpCartsEntity.ResultBean.ListBean cartBean);

        /**
         * 查看商品详情
         *
         * @param cartBean
         */
        void goSightSeeingProduct(RpCartsEntity.ResultBean.ListBean cartBean);

        /**
         * 更新商品
         *
         * @param position
         * @param merId
         * @param skuId
         * @param shopCartId
         * @param number
         */
        void updateShoppingCart(int position, int merId, int skuId, int shopCartId, int number);

        /**
         * 更新金额
         *
         * @param amount
         * @param isAllSelected
         */
        void updateShowPagerInfo(double amount, boolean isAllSelected);
    }
}
