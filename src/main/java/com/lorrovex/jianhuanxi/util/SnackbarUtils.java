/*
 * Wraps a Material Snackbar in a short fluent chain: Short creates it with a short duration, info
 * optionally restyles it, and show displays it.
 */
package com.lorrovex.jianhuanxi.util;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * @Description Snackbar 提示：SnackbarUtils.Short(view, "内容").info().show()
 */
public class SnackbarUtils {

    /**
     * 提示信息的背景色
     */
    private static final int COLOR_INFO = 0xff2196F3;

    /**
     * Each wrapper owns one Snackbar. info changes it in place and returns the same wrapper, so
     * styling has to happen before show.
     */
    private final Snackbar snackbar;

    private SnackbarUtils(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * 短时显示的 Snackbar
     *
     * @param view    用于查找父布局的 View
     * @param message 提示内容
     */
    public static SnackbarUtils Short(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_SHORT));
    }

    /**
     * 提示信息样式：蓝底白字
     */
    public SnackbarUtils info() {
        // The color is set on the Snackbar's root view, replacing its default background with a
        // flat fill.
        snackbar.getView().setBackgroundColor(COLOR_INFO);
        snackbar.setTextColor(Color.WHITE);
        return this;
    }

    /**
     * 显示
     */
    public void show() {
        snackbar.show();
    }
}
