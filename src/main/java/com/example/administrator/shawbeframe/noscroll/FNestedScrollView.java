/*
 * NestedScrollView that reports each scroll position change to one optional listener, passing
 * itself plus the new and old x and y offsets. setScrollViewListener replaces any earlier
 * listener, and null stops the reports.
 */
package com.example.administrator.shawbeframe.noscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 监听scrollview 滑动
 */
public class FNestedScrollView extends NestedScrollView {
    //滑动监听接口
    private ScrollViewListener listener;

    public FNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public FNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * scrollView 监听接口
     */
    public interface ScrollViewListener {
        void onScrollChanged(FNestedScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class runs first and the listener second, so the view's own handling of the
        // change happens before the callback. With no listener set, nothing more happens.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * 注册 监听
     *
     * @param listener 滑动监听
     */
    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }


}
