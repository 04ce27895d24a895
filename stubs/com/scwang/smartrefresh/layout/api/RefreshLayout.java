/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served here: the refresh layout interface, with the members the app calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Description 刷新布局接口：下拉刷新、上拉加载更多
 */
public interface RefreshLayout {

    /**
     * 是否启用下拉刷新
     */
    void setEnableRefresh(boolean enabled);

    /**
     * 是否启用上拉加载更多
     */
    void setEnableLoadMore(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * 同时设置刷新与加载更多监听
     */
    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /**
     * 结束刷新状态
     */
    void finishRefresh();

    /**
     * 结束加载更多状态
     */
    void finishLoadMore();

    /**
     * 自动刷新：进入刷新状态并回调 onRefresh
     *
     * @return 是否发起了刷新（已在刷新中或禁用刷新时为 false）
     */
    boolean autoRefresh();
}
