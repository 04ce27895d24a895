package com.example.administrator.shawbeframe.util;

import android.content.Context;

/**
 * @Description 尺寸换算
 */
public class Utils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
