/*
 * Keeps a NestedScrollView scrolled to its bottom when the soft keyboard appears. A global layout
 * listener on the activity's decor view estimates the keyboard height from the visible window
 * frame. A detach listener on the scroll view then unregisters that listener. Each call registers
 * a new pair of listeners.
 */
package com.lorrovex.jianhuanxi.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

/**
 * @Description 软键盘：键盘弹出时把滚动布局滚到底部，使输入框下方的按钮不被键盘遮挡
 */
public class SoftKeyboardUntil {

    /**
     * 键盘高度超过可见区域的该比例时视为键盘弹出
     */
    private static final float KEYBOARD_RATIO = 0.15f;

    /**
     * 监听键盘弹出，弹出时把 scrollView 滚到底部；scrollView 移出窗口时移除监听
     *
     * @param activity   当前界面
     * @param scrollView 包含输入框与按钮的滚动布局
     */
    public static void resetSendMsgRl(Activity activity, final NestedScrollView scrollView) {
        if (activity == null || scrollView == null) {
            return;
        }
        final View rootView = activity.getWindow().getDecorView();
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean keyboardShown = false;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int rootHeight = rootView.getHeight();
                // The keyboard height is the part of the window hidden below the visible frame. A
                // 2000 px root with a visible bottom of 1200 gives 800, above the 300 px threshold
                // at 0.15, while a 100 px navigation bar stays below it.
                int keyboardHeight = rootHeight - rect.bottom;
                boolean shown = rootHeight > 0 && keyboardHeight > rootHeight * KEYBOARD_RATIO;
                // Scrolls only on the change from hidden to shown, so later layouts while the
                // keyboard stays open do not keep pulling the view down.
                if (shown && !keyboardShown) {
                    // Posted so the scroll runs after the current layout pass, once the child's
                    // bottom reflects the resized window.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (scrollView.getChildCount() > 0) {
                                scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getBottom());
                            }
                        }
                    });
                }
                keyboardShown = shown;
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        scrollView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing the listener here stops the decor view from keeping a reference to the
                // scroll view after it leaves the window.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                scrollView.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
