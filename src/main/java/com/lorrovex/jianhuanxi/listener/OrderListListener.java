/*
 * Declares one no-argument callback, screen, for implementers to handle.
 */
package com.lorrovex.jianhuanxi.listener;

public interface OrderListListener {
    void screen();
}
