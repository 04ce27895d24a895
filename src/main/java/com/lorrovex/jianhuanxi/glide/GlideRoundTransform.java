/*
 * Rounds the corners of a bitmap loaded by Glide, with an option to keep chosen corners square.
 * The constructor fixes the radius, setExceptCorner picks which corners stay square, and transform
 * paints the source through a shader onto a pooled ARGB_8888 bitmap. equals and updateDiskCacheKey
 * both cover the radius and all four corner flags, so differently configured instances are cached
 * apart.
 */
package com.lorrovex.jianhuanxi.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;
import com.example.administrator.shawbeframe.util.Utils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.lorrovex.jianhuanxi.glide.GlideRoundTransform";
    /**
     * Fixed prefix of the disk cache key, written before the radius and the flags.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    /**
     * Holds what Utils.dp2px returns for the given dp; transform uses it directly as the canvas
     * corner radius and as the side of each square corner patch.
     */
    private int radius;

    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBotoom;

    public GlideRoundTransform(Context context, int dp) {

        this.radius = Utils.dp2px(context, dp);
    }

    /**
     * 某个角不使用圆角，如果全部设置为true则是方形效果
     */
    public void setExceptCorner(boolean exceptLeftTop, boolean exceptRightTop, boolean exceptLeftBottom, boolean exceptRightBotoom) {
        // Set these before the transform is handed to Glide, since they feed equals and the disk
        // cache key.
        this.exceptLeftTop = exceptLeftTop;
        this.exceptRightTop = exceptRightTop;
        this.exceptLeftBottom = exceptLeftBottom;
        this.exceptRightBotoom = exceptRightBotoom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool,
                               @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The area outside the rounded rectangle is never painted, so the bitmap must carry alpha
        // for those corners to show as transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // A CLAMP shader makes every later draw with this paint fill the shape with the source
        // pixels at the same position, so no second bitmap copy is needed.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        // Each excepted corner is repainted as a radius-by-radius square of source pixels over the
        // rounded corner, making it sharp again; with radius 20 and width 100 the top-right patch
        // spans x 80 to 100 and y 0 to 20.
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBotoom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundTransform) {
            GlideRoundTransform other = (GlideRoundTransform) o;
            return radius == other.radius
                    && exceptLeftTop == other.exceptLeftTop
                    && exceptRightTop == other.exceptRightTop
                    && exceptLeftBottom == other.exceptLeftBottom
                    && exceptRightBotoom == other.exceptRightBotoom;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes, followed by one byte per corner flag, so
        // two instances with different square corners get different cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        messageDigest.update(new byte[]{
                (byte) (exceptLeftTop ? 1 : 0),
                (byte) (exceptRightTop ? 1 : 0),
                (byte) (exceptLeftBottom ? 1 : 0),
                (byte) (exceptRightBotoom ? 1 : 0)});
    }
}
