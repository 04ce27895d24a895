/*
 * Renders a View onto a white-filled bitmap, measuring and laying the view out first if it has no
 * size yet. The second overload draws that bitmap again through a shader limited to a rounded
 * rectangle.
 */
package com.lorrovex.jianhuanxi.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

/**
 * @Description View 截图：把 View 当前显示的内容画成 Bitmap（用于保存二维码分享图）
 */
public class ViewUtils {

    /**
     * View 截图
     */
    public static Bitmap getViewPic(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            // UNSPECIFIED lets the view take its natural size, and laying it out at the origin
            // gives it bounds so that draw has something to render.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        // At least 1 px in each direction, because createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 圆角的 View 截图
     *
     * @param radius 圆角半径（px）
     */
    public static Bitmap getViewPic(View view, int radius) {
        Bitmap source = getViewPic(view);
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Pixels outside the rounded corners stay transparent; with radius 20, each corner loses a
        // 20 px arc.
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // The source is recycled once it has been drawn into the new bitmap, so only the returned
        // bitmap stays usable.
        source.recycle();
        return bitmap;
    }
}
