/* Stand-in for the swipe-menu RecyclerView (com.yanzhenjie.recyclerview.swipe), not served here for AndroidX: menu creator. */
package com.yanzhenjie.recyclerview.swipe;

/**
 * @Description 侧滑菜单创建器：为每个 Item 往左、右菜单中添加菜单项
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
