/*
 * Callbacks for navigation by integer code, optionally with an object, and for reading the tab
 * layout height.
 */
package com.lorrovex.jianhuanxi.listener;

public interface IndexActListener {
    void onNavigationItem(int code);

    int curTabLayoutHeight();

    void onNavigationItem(int code, Object object);
}
