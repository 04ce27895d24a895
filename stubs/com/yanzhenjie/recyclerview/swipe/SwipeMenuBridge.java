/* Stand-in for the swipe-menu RecyclerView (com.yanzhenjie.recyclerview.swipe), not served here for AndroidX: what a menu item click reports. */
package com.yanzhenjie.recyclerview.swipe;

/**
 * @Description 菜单项点击信息：所在 Item 的 adapter 位置、菜单项位置，并可关闭菜单
 */
public class SwipeMenuBridge {
    private final SwipeMenuLayout swipeMenuLayout;
    private final int position;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuLayout swipeMenuLayout, int position, int adapterPosition) {
        this.swipeMenuLayout = swipeMenuLayout;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    /**
     * 关闭该 Item 的菜单
     */
    public void closeMenu() {
        swipeMenuLayout.closeMenu();
    }

    /**
     * 被点击的菜单项在其菜单中的位置
     */
    public int getPosition() {
        return position;
    }

    /**
     * 所在 Item 在 adapter 中的位置
     */
    public int getAdapterPosition() {
        return adapterPosition;
    }
}
