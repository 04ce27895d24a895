/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served here: load-more listener. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * @Description 上拉加载更多监听
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
