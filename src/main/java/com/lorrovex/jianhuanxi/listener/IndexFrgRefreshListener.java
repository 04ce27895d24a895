/*
 * Declares one callback asking an implementer to refresh with a supplied object.
 */
package com.lorrovex.jianhuanxi.listener;

public interface IndexFrgRefreshListener {
    void frgRefresh(Object object);
}
