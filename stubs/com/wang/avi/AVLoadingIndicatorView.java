/* Stand-in for com.wang.avi.AVLoadingIndicatorView, not served here: a small View that draws a still ring of
 * dots (no animation); show() makes it visible, hide() makes it gone. */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Description 加载中指示器
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF999999);
    }

    /**
     * 显示加载中
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏加载中
     */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.8f;
        float dotRadius = Math.min(cx, cy) * 0.15f;
        for (int i = 0; i < 8; i++) {
            double angle = Math.PI * 2 * i / 8;
            paint.setAlpha(255 * (i + 1) / 8);
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                    dotRadius, paint);
        }
    }
}
