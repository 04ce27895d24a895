/*
 * Lets a caller ask an implementer for start and end times as strings.
 */
package com.lorrovex.jianhuanxi.listener;

public interface OrderMainListener {
    String getStartTime();

    String getEndTime();
}
