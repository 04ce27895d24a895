/* Stand-in for q.rorbin.badgeview (BadgeView), not served here: the badge interface with the members the app calls. */
package q.rorbin.badgeview;

/**
 * @Description 角标：显示在目标控件角上的数字
 */
public interface Badge {

    /**
     * 角标数字：0 隐藏，负数只显示圆点，大于 99 显示 "99+"
     */
    void setBadgeNumber(int badgeNumber);

    void setBadgeBackgroundColor(int color);

    void setBadgeTextColor(int color);

    /**
     * @param size      文字大小
     * @param isDpValue size 是否为 dp 值（否则为 px）
     */
    void setBadgeTextSize(float size, boolean isDpValue);

    /**
     * 角标相对所在角的偏移
     */
    void setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /**
     * 角标所在的角，如 Gravity.TOP | Gravity.END
     */
    void setBadgeGravity(int gravity);
}
