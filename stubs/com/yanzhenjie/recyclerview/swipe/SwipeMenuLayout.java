/* Stand-in for the swipe-menu RecyclerView (com.yanzhenjie.recyclerview.swipe), not served here for AndroidX: the
 * item view of a SwipeMenuRecyclerView: the adapter's own item view, with the left menu laid out just left of it
 * and the right menu just right of it (outside the item's bounds); a horizontal swipe scrolls a menu into view.
 * Each menu item is a clickable TextView that reports to the recycler view's SwipeMenuItemClickListener. */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * @Description 侧滑菜单 Item：内容 + 左右菜单
 */
public class SwipeMenuLayout extends FrameLayout {
    private View contentView;
    private final LinearLayout linLeftMenu;
    private final LinearLayout linRightMenu;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linLeftMenu = new LinearLayout(context);
        linRightMenu = new LinearLayout(context);
        addView(linLeftMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(linRightMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    void setContentView(View contentView, int height) {
        this.contentView = contentView;
        addView(contentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    /**
     * 按菜单内容重建左右菜单的菜单项
     */
    void setMenus(SwipeMenu leftMenu, SwipeMenu rightMenu) {
        closeMenu();
        fillMenu(linLeftMenu, leftMenu);
        fillMenu(linRightMenu, rightMenu);
    }

    private void fillMenu(LinearLayout linMenu, SwipeMenu menu) {
        linMenu.removeAllViews();
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView txvItem = new TextView(getContext());
            txvItem.setGravity(Gravity.CENTER);
            txvItem.setText(item.getText());
            if (item.getTextSize() > 0) {
                txvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
            }
            txvItem.setTextColor(item.getTextColor());
            if (item.getBackgroundRes() != 0) {
                txvItem.setBackground(ContextCompat.getDrawable(getContext(), item.getBackgroundRes()));
            }
            int width = item.getWidth() != 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = item.getHeight() != 0 ? item.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
            linMenu.addView(txvItem, new LinearLayout.LayoutParams(width, height));
            final int menuPosition = i;
            txvItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getParent() instanceof SwipeMenuRecyclerView) {
                        ((SwipeMenuRecyclerView) getParent()).onMenuItemClick(SwipeMenuLayout.this, menuPosition);
                    }
                }
            });
        }
    }

    /**
     * 打开右侧菜单
     */
    void openRightMenu() {
        // Jumps straight to the open position; the library scrolls the menu open with an
        // animation.
        scrollTo(linRightMenu.getWidth(), 0);
    }

    /**
     * 打开左侧菜单
     */
    void openLeftMenu() {
        scrollTo(-linLeftMenu.getWidth(), 0);
    }

    void closeMenu() {
        scrollTo(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (contentView != null) {
            contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        }
        linLeftMenu.layout(-linLeftMenu.getMeasuredWidth(), 0, 0, height);
        linRightMenu.layout(width, 0, width + linRightMenu.getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                float x = ev.getX() + getScrollX();
                if (getScrollX() != 0 && x >= 0 && x <= getWidth()) {
                    //菜单打开时点击内容区域：关闭菜单
                    closeMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            // Only marks the drag here, so the item does not follow the finger and a menu moves
            // only on release; in the library the content tracks the finger while it moves.
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX() - downX;
                if (Math.abs(moveX) > touchSlop && Math.abs(moveX) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // Any horizontal drag past the touch slop opens or closes a menu on release; the
                // library also weighs the drag distance and fling speed before it decides.
                if (dragging && dx < 0) {
                    if (getScrollX() < 0) {
                        closeMenu();
                    } else if (linRightMenu.getChildCount() > 0) {
                        openRightMenu();
                    }
                } else if (dragging && dx > 0) {
                    if (getScrollX() > 0) {
                        closeMenu();
                    } else if (linLeftMenu.getChildCount() > 0) {
                        openLeftMenu();
                    }
                }
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
