/*
 * Signals, with no data, that a category list request finished or failed.
 */
package com.lorrovex.jianhuanxi.act.shop.merchandises.event;

public class ClassifyListRefreshFinishEvent {
}
