/* Stand-in for the swipe-menu RecyclerView (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView), not served
 * here for AndroidX: an AndroidX RecyclerView that wraps the set adapter so that each item view sits in a
 * SwipeMenuLayout holding the menus the SwipeMenuCreator makes for that position; a click on a menu item reaches
 * the SwipeMenuItemClickListener with the item's adapter position and the menu item's position. The adapter's own
 * ViewHolder is kept (its itemView is pointed at the SwipeMenuLayout), so its getAdapterPosition() stays right. */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * @Description 带侧滑菜单的 RecyclerView
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener swipeMenuItemClickListener;
    private AdapterWrapper adapterWrapper;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置菜单创建器（在 setAdapter 之前或之后均可，绑定 Item 时调用）
     */
    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.swipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapterWrapper != null) {
            adapterWrapper.release();
        }
        adapterWrapper = adapter == null ? null : new AdapterWrapper(adapter);
        super.setAdapter(adapterWrapper);
    }

    /**
     * 菜单项被点击：回调点击监听
     */
    void onMenuItemClick(SwipeMenuLayout swipeMenuLayout, int menuPosition) {
        int adapterPosition = getChildAdapterPosition(swipeMenuLayout);
        if (swipeMenuItemClickListener != null && adapterPosition != NO_POSITION) {
            // The bridge records only the item's adapter position and the menu item's index, not
            // the side, so index 0 of the left menu and index 0 of the right menu reach the
            // listener alike; the real SwipeMenuBridge also reports the direction through
            // getDirection().
            swipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(swipeMenuLayout, menuPosition, adapterPosition));
        }
    }

    /**
     * 把使用方的 adapter 包一层：Item 视图放进 SwipeMenuLayout，其余交给原 adapter
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class AdapterWrapper extends Adapter<ViewHolder> {
        private final Adapter adapter;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        };

        AdapterWrapper(Adapter adapter) {
            this.adapter = adapter;
            setHasStableIds(adapter.hasStableIds());
            adapter.registerAdapterDataObserver(observer);
        }

        void release() {
            adapter.unregisterAdapterDataObserver(observer);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
            View contentView = holder.itemView;
            ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
            SwipeMenuLayout swipeMenuLayout = new SwipeMenuLayout(parent.getContext());
            LayoutParams params;
            if (contentParams instanceof ViewGroup.MarginLayoutParams) {
                params = new LayoutParams((ViewGroup.MarginLayoutParams) contentParams);
            } else if (contentParams != null) {
                params = new LayoutParams(contentParams);
            } else {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            params.width = LayoutParams.MATCH_PARENT;
            swipeMenuLayout.setLayoutParams(params);
            swipeMenuLayout.setContentView(contentView, params.height);
            try {
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, swipeMenuLayout);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("无法替换 ViewHolder 的 itemView", e);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            adapter.onBindViewHolder(holder, position, payloads);
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            if (swipeMenuCreator != null) {
                swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, position);
            }
            ((SwipeMenuLayout) holder.itemView).setMenus(leftMenu, rightMenu);
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            adapter.onViewRecycled(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            adapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            adapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
