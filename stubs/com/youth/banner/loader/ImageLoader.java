/* Stand-in for Banner 1.x (com.youth.banner), not served here: the image loader the Banner shows each page through. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * @Description 轮播图图片加载器：由使用方把每一页的数据显示到该页的 ImageView 上
 */
public abstract class ImageLoader {

    /**
     * @param context   上下文
     * @param path      该页的数据（update 传入列表中的一项）
     * @param imageView 该页的 ImageView
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
