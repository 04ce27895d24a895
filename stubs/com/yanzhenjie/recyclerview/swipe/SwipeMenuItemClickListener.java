/* Stand-in for the swipe-menu RecyclerView (com.yanzhenjie.recyclerview.swipe), not served here for AndroidX: menu item click listener. */
package com.yanzhenjie.recyclerview.swipe;

/**
 * @Description 侧滑菜单项点击监听
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
