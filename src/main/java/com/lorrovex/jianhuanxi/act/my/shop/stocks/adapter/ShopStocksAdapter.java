/*
 * Shows merchandise SKUs in a RecyclerView. Each row has a cover image, name, spec, wholesale
 * price and the quantity written as "x" plus the count. Rows come from cartBeans: addItems
 * replaces the list and addItemMore appends to it, and both redraw the whole list. The ViewHolder
 * hides the row layout's check mark and plus/minus group, so each row shows only the fixed
 * quantity. Per-position flags in booleanArray choose the check icon.
 */
package com.lorrovex.jianhuanxi.act.my.shop.stocks.adapter;

import android.content.Context;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.entity.MerchandiseSkusBean;

import java.util.ArrayList;
import java.util.List;

public class ShopStocksAdapter extends RecyclerView.Adapter<ShopStocksAdapter.ViewHolder> {

    private int type;
    private Context mContext;

    /**
     * Backing list that getItemCount and getItem read; adapter positions index it directly.
     */
    private ArrayList<MerchandiseSkusBean> cartBeans = new ArrayList<>();
    /**
     * Check flags keyed by adapter position; a missing key reads as false. addItems empties it
     * together with the list, so old flags do not apply to new rows.
     */
    private SparseBooleanArray booleanArray = new SparseBooleanArray();

    public ShopStocksAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 列表项的布局
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //商品数据
        MerchandiseSkusBean merchandiseInfo = getItem(position);

        // getItem returns null for an out-of-range position; such a row is not updated and keeps
        // whatever it showed before it was recycled.
        if (merchandiseInfo != null) {
            // 商品封面图
            GlideApp.with(mContext).load(merchandiseInfo.getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 图片缓存到本地
                    .placeholder(R.color.color_efefef).error(R.color.color_efefef).into(holder.imvProductImg);
            // 商品标题
            holder.txvProductTitle.setText(merchandiseInfo.getMerchandiseName());
            // 商品数量
            holder.txvProductNum.setText(String.valueOf(merchandiseInfo.getQuantity()));
            // 商品单价
            holder.txvSellPrice.setText(mContext.getString(R.string.money_icon_num, RealUtil.decimalReplace(merchandiseInfo.getWholesalePrice(), 2, 4)));
            // 商品规格
            holder.txvProductFormat.setText(merchandiseInfo.getSkuName());
            // For example, position 3 with no stored flag gets false and the unselected icon.
            holder.imvChecked.setImageResource(booleanArray.get(position, false) ? R.mipmap.xiangzhong_gouwuche : R.mipmap.weixiangzhong_gouwu);

            // A quantity of 2 shows as "x2", while txvProductNum above gets the plain "2".
            holder.txvProductNumConfirm.setText("x" + String.valueOf(merchandiseInfo.getQuantity()));
        }
    }

    @Override
    public int getItemCount() {
        return cartBeans.size();
    }

    public MerchandiseSkusBean getItem(int position) {
        // Positions outside 0 to size-1 give null instead of an IndexOutOfBoundsException.
        if ((position < 0) || (position >= getItemCount())) {
            return null;
        }
        return cartBeans.get(position);
    }

    public void addItems(List<MerchandiseSkusBean> datas) {
        // Replaces rather than appends: both the list and the flags are emptied first.
        cartBeans.clear();
        booleanArray.clear();
        if (datas != null && datas.size() > 0) {
            addItemMore(datas);
        } else {
            // With null or empty input nothing is passed on, so this call alone redraws the now
            // empty list; otherwise addItemMore sends the notification.
            notifyDataSetChanged();
        }
    }

    public void addItemMore(List<MerchandiseSkusBean> datas) {
        // A null list adds nothing but still triggers a full refresh.
        if (datas != null) {
            cartBeans.addAll(datas);
        }
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_checked)
        ImageView imvChecked;
        @BindView(R.id.imv_product_img)
        ImageView imvProductImg;
        @BindView(R.id.txv_product_title)
        TextView txvProductTitle;
        @BindView(R.id.txv_product_format)
        TextView txvProductFormat;
        @BindView(R.id.txv_sell_price)
        TextView txvSellPrice;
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind must run before the visibility calls below, since they use the
            // fields it fills.
            ButterKnife.bind(this, itemView);
            // Every row hides the check mark and the plus/minus controls and shows the quantity
            // text instead.
            imvChecked.setVisibility(View.GONE);
            llMoreLess.setVisibility(View.GONE);
            txvProductNumConfirm.setVisibility(View.VISIBLE);
        }
    }
}
