package com.example.administrator.shawbeframe.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @Description 屏幕尺寸与软键盘
 */
public class WindowManagerUtil {

    public static int getScreenResolutionWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenResolutionHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * 屏幕高度减去状态栏高度
     */
    public static int getScreenResolutionHeightRecTop(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
        return getScreenResolutionHeight(context) - statusBar;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
