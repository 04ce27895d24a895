/* Stand-in for the swipe-menu RecyclerView (com.yanzhenjie.recyclerview.swipe), not served here for AndroidX: a menu item's look. */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

/**
 * @Description 侧滑菜单项：背景、文字、大小
 */
public class SwipeMenuItem {
    private final Context context;
    private int backgroundRes;
    private String text;
    private int textSize;
    private int textColor;
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /**
     * @param resId 背景资源（颜色或图片）
     */
    public SwipeMenuItem setBackground(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * @param textSize 文字大小（sp）
     */
    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * @param width 宽度（px）
     */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * @param height 高度（px，-1 为填满 Item 高度）
     */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    Context getContext() {
        return context;
    }

    int getBackgroundRes() {
        return backgroundRes;
    }

    String getText() {
        return text;
    }

    int getTextSize() {
        return textSize;
    }

    int getTextColor() {
        return textColor;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
