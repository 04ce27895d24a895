/* Stand-in for the swipe-menu RecyclerView (com.yanzhenjie.recyclerview.swipe), not served here for AndroidX: one side's menu. */
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 一侧的侧滑菜单：菜单项列表
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
