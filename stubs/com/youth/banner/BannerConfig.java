/* Stand-in for Banner 1.x (com.youth.banner), not served here: the style/gravity constants the app names
 * (the app also passes the same values as plain numbers: style 1, gravity 6). */
package com.youth.banner;

/**
 * @Description 轮播图配置常量
 */
public class BannerConfig {
    /**
     * 指示器样式：圆点
     */
    public static final int CIRCLE_INDICATOR = 1;
    /**
     * 指示器位置：居中
     */
    public static final int CENTER = 6;
}
