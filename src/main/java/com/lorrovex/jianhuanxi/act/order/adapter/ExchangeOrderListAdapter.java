/*
 * Lists return orders on top of RecycleViewAdapter1, which drives the real* hooks. Each row shows
 * status, update time, shop or mall name, reason, total price and one product line. Tapping a row
 * opens OrderRefundDetailFragment inside OtherActivity with the order id, the isAgent flag and the
 * whole row as JSON. When isAgent is set and a row's status equals OrderStatus.REFUND_ING, the
 * reject and approve buttons appear and report to ExchangeOrderListAdapterListener. The list is
 * replaced by addItems, extended by addItemMore, and emptied by the loading, no-data and error
 * hooks.
 */
package com.lorrovex.jianhuanxi.act.order.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.adapter.RecycleViewAdapter1;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.order.frg.OrderRefundDetailFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpExchangeOrderListEntity;
import com.lorrovex.jianhuanxi.helper.OrderStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 退货单列表：点击查看退货详情；经营户（isAgent）对申请中的退货单可同意或拒绝
 */
public class ExchangeOrderListAdapter extends RecycleViewAdapter1<ExchangeOrderListAdapter.ViewHolder> {

    /**
     * Supplies format strings, the Glide lifecycle, and the navigation call for the detail page.
     */
    private BaseFragment fragment;
    /**
     * May be null; the review buttons then do nothing.
     */
    private ExchangeOrderListAdapterListener listener;
    private List<RpExchangeOrderListEntity.ResultBean> exchangeOrderBeans = new ArrayList<>();
    /**
     * 是否为经营户（可审核退货）
     */
    private boolean isAgent;

    public ExchangeOrderListAdapter(BaseFragment fragment, ExchangeOrderListAdapterListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * No refresh is triggered, so the flag applies to rows bound after this call.
     */
    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    @Override
    public int getRealItemCount() {
        return exchangeOrderBeans.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder realCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_order_list, parent, false));
    }

    @Override
    public void realBindViewHolder(@NonNull ViewHolder holder, int position) {
        RpExchangeOrderListEntity.ResultBean item = getItem(position);
        if (item == null) {
            return;
        }
        holder.txvStatusName.setText(item.getStatusName());
        holder.txvDate.setText(item.getUpdatedAt());
        String shopName = item.getShopName();
        // An empty or null shop name falls back to the mall name.
        holder.txvShopName.setText(TextUtils.isEmpty(shopName) ? item.getMallName() : shopName);
        holder.txvReason.setText(item.getDescription());
        holder.txvTotalPrice.setText(fragment.getString(R.string.money_icon_num, RealUtil.decimalReplace(item.getTotalPrice(), 2, 4)));
        //经营户审核申请中的退货单
        boolean canCheck = isAgent && item.getStatus() == OrderStatus.REFUND_ING;
        // Both branches set visibility, so a recycled row never keeps buttons from a previous
        // item. For example, isAgent true with status REFUND_ING shows both buttons; anything else
        // hides both.
        holder.txvBtnLeft.setVisibility(canCheck ? View.VISIBLE : View.GONE);
        holder.txvBtnRight.setVisibility(canCheck ? View.VISIBLE : View.GONE);

        // Holders are reused, so old product views must be removed or each rebind would stack
        // another product line.
        holder.lilProduct.removeAllViews();
        addProductView(holder.lilProduct, item, position);
    }

    /**
     * 添加退货商品
     */
    private void addProductView(LinearLayout linearLayout, RpExchangeOrderListEntity.ResultBean item, int position) {
        // Reuses the shopping-cart row layout and OrderListAdapter.ProductViewHolder for the
        // single returned product.
        View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.item_shop_cart_list, linearLayout, false);
        view.setBackgroundResource(R.color.color_fbfbfb);
        linearLayout.addView(view);
        // The child index is taken after addView; after removeAllViews, the one product gets index
        // 0.
        OrderListAdapter.ProductViewHolder productViewHolder = new OrderListAdapter.ProductViewHolder(view, position, linearLayout.getChildCount() - 1);
        // Without merchandise, the fresh row keeps the layout's default image and title.
        if (item.getMerchandise() != null) {
            GlideApp.with(fragment)
                    .load(item.getMerchandise().getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.color_efefef)
                    .error(R.color.color_efefef)
                    .into(productViewHolder.imvProductImg);
            productViewHolder.txvProductTitle.setText(item.getMerchandise().getName());
        }
        // Quantity is prefixed with x; for example, 3 shows as "x3".
        productViewHolder.txvProductNumConfirm.setText("x" + item.getQuantity());
        productViewHolder.txvSellPrice.setText(fragment.getString(R.string.money_icon_num, RealUtil.decimalReplace(item.getUnitPrice(), 2, 4)));
        // No SKU gives an empty spec line.
        productViewHolder.txvProductFormat.setText(item.getMerchandiseSku() != null ? item.getMerchandiseSku().getSkuName() : "");
        // The cart layout's refund status label does not apply here, so it is hidden.
        productViewHolder.txvProductRefundStatus.setVisibility(View.GONE);
    }

    @Override
    public void realIsLoading() {
        exchangeOrderBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public void realIsLoadNoData() {
        exchangeOrderBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public void realIsLoadError() {
        exchangeOrderBeans.clear();
        notifyDataSetChanged();
    }

    public RpExchangeOrderListEntity.ResultBean getItem(int position) {
        // An out-of-range position, including -1, returns null.
        if (position >= 0 && position < getRealItemCount()) {
            return exchangeOrderBeans.get(position);
        }
        return null;
    }

    public void addItems(List<RpExchangeOrderListEntity.ResultBean> beans) {
        // Clearing first makes this a replacement. An empty or null list hands over to the base
        // class's isLoadNoData.
        exchangeOrderBeans.clear();
        if (beans != null && beans.size() > 0) {
            addItemMore(beans);
        } else {
            isLoadNoData();
        }
    }

    public void addItemMore(List<RpExchangeOrderListEntity.ResultBean> beans) {
        // A null list adds nothing but still refreshes.
        if (beans != null) {
            exchangeOrderBeans.addAll(beans);
        }
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_status_name)
        TextView txvStatusName;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.txv_shop_name)
        TextView txvShopName;
        @BindView(R.id.lil_product)
        LinearLayout lilProduct;
        @BindView(R.id.txv_reason)
        TextView txvReason;
        @BindView(R.id.txv_total_price)
        TextView txvTotalPrice;
        @BindView(R.id.txv_btn_left)
        TextView txvBtnLeft;
        @BindView(R.id.txv_btn_right)
        TextView txvBtnRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Row taps and button taps (wired by the binding) share the onClick below.
            itemView.setOnClickListener(this);
        }

        @OnClick({R.id.txv_btn_left, R.id.txv_btn_right})
        @Override
        public void onClick(View v) {
            // getAdapterPosition can be -1 while the list is changing; getItem then returns null
            // and the tap is ignored.
            int position = getAdapterPosition();
            RpExchangeOrderListEntity.ResultBean item = getItem(position);
            if (item == null) {
                return;
            }
            switch (v.getId()) {
                //拒绝退货（订单id、审核状态、退货单id）
                case R.id.txv_btn_left:
                    if (listener != null) {
                        // Argument order is position, order id, the status constant, then the
                        // return order's id.
                        listener.orderRefund(position, item.getOrderId(), OrderStatus.REFUND_FAIL, item.getId());
                    }
                    break;
                //同意退货
                case R.id.txv_btn_right:
                    if (listener != null) {
                        listener.orderRefund(position, item.getOrderId(), OrderStatus.REFUND_PASS, item.getId());
                    }
                    break;
                //退货详情
                default:
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", item.getOrderId());
                    bundle.putBoolean("fromShop", isAgent);
                    // The detail page receives the full row serialised with Gson, so it can show
                    // data without another lookup.
                    bundle.putString("result", GsonHelper.getGsonHelper().toJson(item));
                    fragment.onSwitchActivityToOtherFragment(OtherActivity.class, OrderRefundDetailFragment.class.getName(), bundle);
                    break;
            }
        }
    }

    /**
     * The adapter only reports the reviewer's choice; sending the review is left to the
     * implementer.
     */
    public interface ExchangeOrderListAdapterListener {
        /**
         * 审核退货单
         *
         * @param curPosition 列表位置
         * @param exchangeId  退货单所属订单id（请求体 order_id）
         * @param status      22 同意，23 拒绝
         * @param reason      退货单id（请求体 exchange_orders[].id）
         */
        void orderRefund(int curPosition, int exchangeId, int status, int reason);
    }
}
