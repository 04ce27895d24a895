/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served here: refresh + load-more listener. */
package com.scwang.smartrefresh.layout.listener;

/**
 * @Description 下拉刷新与上拉加载更多监听
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
