package com.example.administrator.shawbeframe.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * @Description Toast 提示
 */
public class ToastUtil {

    public static void showShort(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int messageId) {
        if (context == null) return;
        showShort(context, context.getString(messageId));
    }

    public static void show(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
