/*
 * Lets the banner widget load each product image through Glide, with one default image shown while
 * loading and on failure.
 */
package com.lorrovex.jianhuanxi.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.youth.banner.loader.ImageLoader;

/**
 * @Description 商品轮播图加载器：用 Glide 加载商品图片地址
 */
public class GlideProductImgLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is passed in its string form, or as null; ALL caches both the source and the
        // resized image, and dontAnimate drops the fade-in.
        GlideApp.with(context)
                .load(path != null ? path.toString() : null)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.banner_default_200)
                .error(R.mipmap.banner_default_200)
                .dontAnimate()
                .into(imageView);
    }
}
