/*
 * Lets an outer container toggle a list's nested scrolling or reload it.
 */
package com.lorrovex.jianhuanxi.act.shop.merchandises;

public interface ShopMerchandisesListListener {
    /**
     * 设置外层是否需要滚动
     */
    void curIsNeedScroll(boolean scroll);

    /**
     * 重新加载当前列表
     */
    void curNeedRefresh();
}
