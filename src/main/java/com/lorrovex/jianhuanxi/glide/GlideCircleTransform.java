/*
 * Crops a bitmap to its centered square and paints that square as an antialiased circle for Glide,
 * leaving the corners transparent. equals, hashCode and the disk cache key all come from one fixed
 * ID, so every instance counts as the same transformation.
 */
package com.lorrovex.jianhuanxi.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * @Description Glide 圆形图片变换：取图片中心的正方形裁剪为圆形（用于头像）
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * Identity string used for hashCode and, as bytes in Glide's key charset, for the disk cache
     * key.
     */
    private static final String ID = "com.lorrovex.jianhuanxi.glide.GlideCircleTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * The output side is the shorter input side, whatever outWidth and outHeight are. For example,
     * a 300×200 image gives size 200, x = 50 and y = 0, and a circle of radius 100.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

        Bitmap bitmap = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Alpha is enabled so the corners outside the drawn circle can be transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP tiling never shows, because the circle lies entirely inside the square it samples
        // from.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return bitmap;
    }

    /**
     * Every instance compares equal, matching the single shared ID, so Glide treats any two as the
     * same transformation when it builds cache keys.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
