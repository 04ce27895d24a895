/*
 * Single callback answering, as a boolean, whether the current fragment may go back.
 */
package com.example.administrator.shawbeframe.listener;

/**
 * 判断当前Fragment 是否可以回退
 * 在返回时被调用
 *
 */
public interface FrgFallBackListener {
    boolean isFallBack();
}
