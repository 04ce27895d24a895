/*
 * Draws a row of star bitmaps and lets a tap pick a rating. init reads the star size, spacing,
 * count and two drawables from XML attributes, then drawStar scales both drawables into bitmaps.
 * onMeasure sizes the view from the background bitmap. onDraw paints every background star, clips
 * the canvas to the progress width and paints the highlighted stars over them. A tap that lifts on
 * a star sets startProgress to that star's number, redraws and notifies the listener; onMeasure,
 * onDraw and onTouchEvent all read bgBitmap, which init fills by calling drawStar.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.administrator.shawbeframe.R;
import com.example.administrator.shawbeframe.util.BitmapUtil;

public class StarGradeView1 extends View {

    private Paint mPaint;
    /**
     * 星级的间距
     */
    private float spacing = 2;
    /**
     * 初始化的进度
     */
    private float startProgress = 5;
    /**
     * 星级的个数
     */
    private int starCount = 5;
    /**
     * 背景图片
     */
    private int bgStarDrawableId = R.drawable.ic_star_gray_24dp;
    private int ltStarDrawableId = R.drawable.ic_star_yellow_24dp;
    private Bitmap showBitmap;
    private Bitmap bgBitmap;
    /**
     * Total row width, set in onMeasure and reused by onDraw and onTouchEvent to center the row
     * horizontally.
     */
    private int minWidth;
    private StarGradeViewListener starGradeViewListener;
    /**
     * Target width in pixels for each star bitmap; onTouchEvent also uses it as the vertical band
     * that taps must fall in.
     */
    float startWidth = 24;

    public StarGradeView1(Context context) {
        super(context);
        init(context, null);
    }

    public StarGradeView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        mPaint = new Paint();
        if (attrs != null) {
            // Each default matches its field initializer, so a view without attributes looks the
            // same as one built in code.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarGradeView);
            startWidth = typedArray.getDimension(R.styleable.StarGradeView_xb_star_width, 24);
            bgStarDrawableId = typedArray.getResourceId(R.styleable.StarGradeView_xb_star_bg, R.drawable.ic_star_gray_24dp);
            ltStarDrawableId = typedArray.getResourceId(R.styleable.StarGradeView_xb_star_dis_play, R.drawable.ic_star_yellow_24dp);
            spacing = typedArray.getDimension(R.styleable.StarGradeView_xb_star_spacing, 2);
            starCount = typedArray.getInteger(R.styleable.StarGradeView_xb_star_count, 5);
            typedArray.recycle();
        }

        // Runs in both constructors so the bitmaps exist before the first measure pass.
        drawStar();
    }

    /**
     * 设置星星宽度
     *
     * @param starWidth
     */
    public void setStarWidth(float starWidth) {
        // Only stores the value; the bitmaps keep their old size until drawStar runs again.
        startWidth = starWidth;
    }


    /**
     * 按照设置宽度显示图片
     */
    public void drawStar() {
        // Both drawables are scaled to startWidth through BitmapUtil, so the background and
        // highlight stars share one size.
        Drawable bg = ContextCompat.getDrawable(getContext(), bgStarDrawableId);
        Bitmap bitBg = BitmapUtil.drawable2Bitmap(bg);
        bgBitmap = BitmapUtil.bitmapZoomWidth(bitBg, startWidth);
        Drawable ls = ContextCompat.getDrawable(getContext(), ltStarDrawableId);
        Bitmap bitLt = BitmapUtil.drawable2Bitmap(ls);
        showBitmap = BitmapUtil.bitmapZoomWidth(bitLt, startWidth);
    }

    public void setStarProgress(float starProgress) {
        this.startProgress = starProgress;
        // postInvalidate queues a redraw and may be called off the UI thread.
        this.postInvalidate();
    }

    public void setStarGradeViewListener(StarGradeViewListener starGradeViewListener) {
        this.starGradeViewListener = starGradeViewListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int bgHeight = bgBitmap.getHeight();
        // Takes the larger of the bitmap height and the raw height spec int it is given.
        int realHeight = bgHeight > heightMeasureSpec ? bgHeight : heightMeasureSpec;
        // Row width is every star plus the gaps between them: 5 stars of 24 px with 2 px spacing
        // give 24*5 + 2*4 = 128.
        minWidth = bgBitmap.getWidth() * starCount + (int) (spacing * (starCount - 1));
        setMeasuredDimension(minWidth > widthMeasureSpec ? minWidth : widthMeasureSpec, realHeight);
    }

    /**
     * 重写view
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int bgWidth = bgBitmap.getWidth();
        // Integer division of the leftover width centers the row; with a 200 px view and a 128 px
        // row, left is 36.
        float left = (getWidth() - minWidth) / 2;
        float top = (getHeight() - bgBitmap.getHeight()) / 2;

        canvas.save();
        for (int i = 0; i < starCount; i++) {
            canvas.drawBitmap(bgBitmap, (bgWidth + spacing) * i + left, top, mPaint);
        }
        canvas.restore();

        canvas.save();
        // The clip ends after startProgress star widths plus one gap per whole star, so fractional
        // progress shows part of a star. With width 24, spacing 2, left 0 and progress 2.5, the
        // right edge is 60 + 2*2 = 64, which shows 12 px of the third star that starts at 52.
        canvas.clipRect(0, 0, bgWidth * startProgress + left + (int) startProgress * spacing, getHeight());
        for (int i = 0; i < starCount; i++) {
            canvas.drawBitmap(showBitmap, (bgWidth + spacing) * i + left, top, mPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on ACTION_DOWN is what makes the view receive the matching
                // ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                // Tap coordinates are shifted by the same centering offsets onDraw uses, so x and
                // y are relative to the first star.
                float x = event.getX() - (getWidth() - minWidth) / 2;
                float y = event.getY() - (getHeight() - bgBitmap.getHeight()) / 2;
                if (starGradeViewListener != null && (0 <= y && y <= startWidth)) {
                    for (int i = 0; i < starCount; i++) {
                        // The first star whose right edge lies at or beyond x wins: with width 24
                        // and spacing 2, x = 30 fails for star 1 (edge 24) and passes for star 2
                        // (edge 50).
                        if (x <= startWidth * (i + 1) + spacing * i) {
                            // Tapping the star already selected leaves progress unchanged, fires
                            // no callback and falls through to return false.
                            if ((i + 1) != startProgress) {
                                startProgress = i + 1;
                                postInvalidate();
                                starGradeViewListener.selectedStar(i + 1);
                                return true;
                            }
                            break;
                        }
                    }
                }
                break;
        }
        return false;
    }

    public interface StarGradeViewListener {
        void selectedStar(int curPlace);
    }
}
