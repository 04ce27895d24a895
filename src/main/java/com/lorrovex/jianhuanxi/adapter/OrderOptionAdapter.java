/*
 * Builds a row of order-status shortcuts and turns a tap into a jump to an order list opened at a
 * chosen tab. type decides both which entries addItems creates and which activity a tap opens;
 * each entry's tab number sits in curItems at the same index as its entity in entities. Rows show
 * nothing until addItems runs, and it may be called again to rebuild them.
 */
package com.lorrovex.jianhuanxi.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.order.ShopOrderActivity;
import com.lorrovex.jianhuanxi.act.order.OrderActivity;
import com.lorrovex.jianhuanxi.entity.MiddleContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 订单状态入口（待付款、待发货、待收货、已完成…），点击进入订单列表的对应页签（curItem）
 * type 0：我的订单（OrderActivity，含“全部订单”）；type 1：店铺销售订单（ShopOrderActivity）
 */
public class OrderOptionAdapter extends RecyclerView.Adapter<OrderOptionAdapter.ViewHolder> {

    /**
     * 我的订单
     */
    public static final int TYPE_MY_ORDER = 0;
    /**
     * 店铺销售订单
     */
    public static final int TYPE_SHOP_ORDER = 1;

    /**
     * Host used to start the target activity; taps are ignored when it is null.
     */
    private final ModuleFragment fragment;
    private final int type;
    /**
     * Parallel to curItems: the entity at index i is paired with tab number curItems.get(i).
     */
    private final List<MiddleContentBean> entities = new ArrayList<>();
    /**
     * 每一项对应的订单列表页签
     */
    private final List<Integer> curItems = new ArrayList<>();

    public OrderOptionAdapter(ModuleFragment fragment) {
        // The one-argument form defaults to the user's own orders.
        this(fragment, TYPE_MY_ORDER);
    }

    public OrderOptionAdapter(ModuleFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    /**
     * 加载订单状态入口
     */
    public void addItems() {
        // Both lists are cleared together so repeated calls neither duplicate rows nor misalign
        // the pairs.
        entities.clear();
        curItems.clear();
        // Shop orders get four shortcuts; any other type gets the same four plus "全部订单", which
        // maps to tab 0 and sits last, at position 4.
        if (type == TYPE_SHOP_ORDER) {
            addItem("待付款", 1);
            addItem("待发货", 2);
            addItem("待收货", 3);
            addItem("已完成", 4);
        } else {
            addItem("待付款", 1);
            addItem("待发货", 2);
            addItem("待收货", 3);
            addItem("已完成", 4);
            addItem("全部订单", 0);
        }
        notifyDataSetChanged();
    }

    private void addItem(String name, int curItem) {
        // Every shortcut uses the same icon; the third argument of MiddleContentBean is left null.
        entities.add(new MiddleContentBean(name, R.mipmap.j_order, null));
        curItems.add(curItem);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_middle_content_5, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MiddleContentBean item = entities.get(position);
        holder.txvName.setText(item.getTypeName());
        holder.imvIcon.setImageResource(item.getDrawableId());
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imvIcon;
        TextView txvName;

        public ViewHolder(View itemView) {
            super(itemView);
            imvIcon = itemView.findViewById(R.id.imv_icon);
            txvName = itemView.findViewById(R.id.txv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION occurs while the adapter is mid-update; such taps are dropped instead of
            // indexing the lists with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || fragment == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // Position picks the tab: in the my-order layout a tap on position 4 sends curItem 0,
            // and a tap on position 1 sends 2.
            bundle.putInt("curItem", curItems.get(position));
            // Same type test as addItems, so the tab numbers go to the activity they were built
            // for.
            if (type == TYPE_SHOP_ORDER) {
                fragment.onSwitchActivity(ShopOrderActivity.class, bundle);
            } else {
                fragment.onSwitchActivity(OrderActivity.class, bundle);
            }
        }
    }
}
