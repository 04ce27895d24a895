/*
 * Callback contract for a host that switches fragments by name with a Bundle, whose flags choose
 * back-stack adding and hiding or removing the current one.
 */
package com.example.administrator.shawbeframe.listener;

import android.os.Bundle;

/**
 * 主要用于 多 fragment 中跳转
 */
public interface SwitchFrgListener {
    /**
     * 界面跳转
     */
    void onSwitchFragment(String frgName, Bundle data, boolean isAddToBackStack, boolean hideCurrent,boolean isRemoveCurrent);
    void onSwitchFragment(String frgName, Bundle data, boolean isAddToBackStack, boolean hideCurrent);
    /**
     * 返回上一个界面
     */
    void fallBack();

    /**
     * 当前键盘  隐藏
     */
    void hideCurrentKeyboard();
}
