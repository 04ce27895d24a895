/*
 * Draws a star rating bar. starCount background stars are laid out in a row centred in the view,
 * and the filled star bitmap is drawn over the same positions, clipped to a width set by
 * starProgress, so a fraction shows a partly filled star. The bitmaps, spacing and count come from
 * styled attributes, with the mipmap defaults, a spacing of 2 and a count of 5. Tapping a star
 * sets the progress to that star's whole number, redraws the view, and reports the value to the
 * listener.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.administrator.shawbeframe.R;

/**
 * 自定义星级评分器
 */
public class StarGradeView extends View {

  //背景图片
  private Bitmap bgBitmap;
  //显示的图片
  private Bitmap showBitmap;
  //图片之间的间隙
  private int spacing;
  //当前评分进度
  private float starProgress = 3f;
  private Paint mPaint;
  /**
   * Taken from the background bitmap and used to place both bitmaps, so the filled bitmap is drawn
   * at the same slots.
   */
  private int starWidth;
  private int minWidth;
  //星星显示的个数-默认5个
  private int starCount = 5;

  public StarGradeView(Context context) {
    super(context);
    initView(context, null);
  }

  public StarGradeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    mPaint = new Paint();
    //获取自定义的属性
    if (attrs != null) {

      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarGradeView);

      bgBitmap = BitmapFactory.decodeResource(context.getResources(), typedArray
        .getResourceId(R.styleable.StarGradeView_xb_star_bg, R.mipmap.xb_star_bg));

      showBitmap = BitmapFactory.decodeResource(context.getResources(), typedArray
        .getResourceId(R.styleable.StarGradeView_xb_star_dis_play, R.mipmap.xb_star_yellow));

      spacing = (int) typedArray.getDimension(R.styleable.StarGradeView_xb_star_spacing, 2f);

      starCount = typedArray.getInteger(R.styleable.StarGradeView_xb_star_count, 5);

      typedArray.recycle();

    } else {
      bgBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.xb_star_bg);

      showBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.xb_star_yellow);

      spacing = 2;

      starCount = 5;
    }

    // bgBitmap must decode to a bitmap here, since its width and height are read from now on.
    starWidth = bgBitmap.getWidth();
  }

  public void setStarProgress(float progress) {
    starProgress = progress;
    postInvalidate();
  }

  public void setStarProgress(double progress) {
    starProgress = (float) progress;
    postInvalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    int measureWidth = widthMeasureSpec;

    int measureHeight = heightMeasureSpec;

    if (bgBitmap.getHeight() > measureHeight)
      measureHeight = bgBitmap.getHeight();

    // Width of the star row, shared with onDraw and onTouchEvent for centring: 5 stars 40px wide
    // with spacing 2 give 200 + 8 = 208.
    minWidth = bgBitmap.getWidth() * starCount + spacing * (starCount - 1);

    if (minWidth > measureWidth)
      measureWidth = minWidth;

    setMeasuredDimension(measureWidth, measureHeight);
  }


  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The integer division happens before the value becomes a float: a 300px view with a 208px row
    // gives startX 46.
    float startX = (getWidth() - minWidth) / 2;//图片左边距
    float startY = (getHeight() - bgBitmap.getHeight()) / 2;//图片顶边距

    canvas.save();
    //画一行背景星
    for (int i = 0; i < starCount; i++) {
      canvas.drawBitmap(bgBitmap, startX + i * (starWidth + spacing), startY, mPaint);
    }
    //恢复画布
    canvas.restore();

    // The filled stars are clipped at startX + floor(progress) * spacing + progress * starWidth.
    // With progress 2.5, startX 46, width 40 and spacing 2, this is 46 + 4 + 100 = 150, which
    // covers two stars and exactly half of the third, spanning 130 to 170.
    canvas.save();
    //设置 画布的裁剪
    canvas.clipRect(0, 0, startX + ((int) starProgress) * spacing + starProgress * starWidth, getHeight());
    //画一行星
    for (int i = 0; i < starCount; i++) {
      canvas.drawBitmap(showBitmap, startX + i * (starWidth + spacing), startY, mPaint);
    }
    canvas.restore();
  }

  private StarGradeViewListener starGradeViewListener;

  public void setStarGradeViewListener(StarGradeViewListener starGradeViewListener) {
    this.starGradeViewListener = starGradeViewListener;
  }

  public interface StarGradeViewListener {
    void selectedStar(int progress);
  }

  public float getProgress() {
    return starProgress;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Returning true on ACTION_DOWN is what makes the view receive the later ACTION_UP.
    boolean isHandler = true;

    switch (event.getAction()) {

      case MotionEvent.ACTION_DOWN:

        return isHandler;

      case MotionEvent.ACTION_UP:

        // The tap is converted to coordinates relative to the star row. The loop picks the first
        // star whose right edge is at or beyond x, so a tap in a gap counts toward the next star.
        // Taps past the last star, above or below the stars, or made with no listener set leave
        // the progress unchanged.
        float moveX = event.getX() - (getWidth() - minWidth) / 2;

        float moveY = event.getY() - (getHeight() - bgBitmap.getHeight()) / 2;

        if (starGradeViewListener != null && 0 <= moveX && 0 <= moveY && moveY <= starWidth) {
          for (int i = 0; i < starCount; i++) {
            if (moveX <= (i + 1) * starWidth + i * spacing) {
              //表明当前选中
              if ((i + 1) != starProgress) {
                starProgress = (i + 1);
                postInvalidate();
                starGradeViewListener.selectedStar(i + 1);
                return isHandler;
              }

              // Tapping the star that already matches the progress changes nothing, and the event
              // ends with false.
              break;
            }
          }
        }

        break;
    }

    return false;
  }
}
