/* Stand-in for the options picker (com.bigkoo.pickerview), not served here: the selection listener. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * @Description 条件选择器确认监听：返回三级各自选中的位置
 */
public interface OnOptionsSelectListener {

    /**
     * @param options1 一级选中位置
     * @param options2 二级选中位置
     * @param options3 三级选中位置
     * @param v        触发显示的控件（show() 时为 null）
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
