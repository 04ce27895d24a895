package com.example.administrator.shawbeframe.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * @Description 已过时方法的替代
 */
public class ObsoleteReplaceUntil {

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
