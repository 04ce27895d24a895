/*
 * NestedScrollView that reports scroll changes to an optional listener and decides, per gesture,
 * whether to take touch events from its children. It totals how far the finger moved on each axis
 * since ACTION_DOWN. Tiny or mostly horizontal moves get the base class's usual decision, while
 * mostly vertical moves are intercepted once setNeedScroll(true) was called.
 */
package com.example.administrator.shawbeframe.noscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class HNestedScrollview extends NestedScrollView {
    /**
     * Absolute movement per axis since the last ACTION_DOWN, plus the previous touch point,
     * carried between calls of onInterceptTouchEvent.
     */
    private float xDistance, yDistance, xLast, yLast;
    //滑动监听接口
    private ScrollViewListener listener;

    //是否 要滑动 默认为false
    private boolean isNeedScroll = false;


    public HNestedScrollview(@NonNull Context context) {
        super(context);
    }

    public HNestedScrollview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HNestedScrollview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedScroll(boolean needScroll) {
        isNeedScroll = needScroll;
    }

    public boolean isNeedScroll() {
        return isNeedScroll;
    }

    /**
     * scrollView 监听接口
     */
    public interface ScrollViewListener {
        void onScrollChanged(HNestedScrollview scrollView, int x, int y, int oldx, int oldy);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Boolean intercepted = null;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Each step adds its absolute change. For example, a down at (100,100) and a move
                // to (103,110) give xDistance 3 and yDistance 10. That leaves the under-4 band
                // and, with y larger, takes the vertical branch.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                if (xDistance < 4 && yDistance < 4) {
                    intercepted = super.onInterceptTouchEvent(ev);
                } else {
                    if (xDistance > yDistance) {
                        intercepted = super.onInterceptTouchEvent(ev);
                    } else {//滑动方向消费是否需要事件
                        // With isNeedScroll true the || short-circuits, so the event is
                        // intercepted without consulting the base class. Equal distances also land
                        // here.
                        intercepted = isNeedScroll || super.onInterceptTouchEvent(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
        }
        // DOWN, UP, CANCEL and any other action leave intercepted null and return the base class's
        // result.
        return intercepted == null ? super.onInterceptTouchEvent(ev) : intercepted;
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
