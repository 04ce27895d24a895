/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served here: a FrameLayout around the
 * content that turns a vertical drag past the content's top (bottom) into a refresh (load-more) and calls the
 * listeners; autoRefresh() starts a refresh at once; finishRefresh()/finishLoadMore() end the state. No header
 * or footer animation. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Description 下拉刷新、上拉加载更多布局：内容（第一个子控件）到顶后继续下拉松手即刷新，到底后继续上拉松手即加载更多
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    /**
     * 是否处于刷新中 / 加载更多中
     */
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    /**
     * 松手时触发刷新或加载更多所需的拖动距离
     */
    private final int triggerDistance;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        onRefreshListener = listener;
        onLoadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        // Clears the flag at once; the library also animates the header back closed.
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        // onRefresh is called synchronously, before this method returns; the library first
        // animates the header open and calls the listener after that.
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    private void startLoadMore() {
        loading = true;
        onLoadMoreListener.onLoadMore(this);
    }

    private boolean canPullDown() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return enableRefresh && !refreshing && !loading && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return enableLoadMore && onLoadMoreListener != null && !refreshing && !loading
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (dy >= triggerDistance && canPullDown()) {
                    autoRefresh();
                } else if (-dy >= triggerDistance && canPullUp()) {
                    startLoadMore();
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
