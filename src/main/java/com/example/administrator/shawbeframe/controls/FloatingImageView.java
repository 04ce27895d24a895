/*
 * Makes an image view that can be dragged around the screen and animated to and from the screen
 * centre. While a drag is in progress the view is moved with layout(), clamped to the screen size.
 * On release, the position is stored as RelativeLayout left and top margins. moveCenterAnimation
 * works out an offset toward the centre and plays a translation plus a 1.5x scale, then hides the
 * view and notifies the external listener. moveReturnAnimation reuses the stored offset to play
 * the reverse and then shows the view again. Screen dimensions come from WindowManagerUtil and are
 * cached once they are positive.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.administrator.shawbeframe.util.WindowManagerUtil;

public class FloatingImageView extends AppCompatImageView {
  private int screenWidth = 0;
  private int screenHeight = 0;
  private int screenRecTopHeight = 0;
  private float moveX;
  private float moveY;
  private FloatingImageViewAnimationListener floatingImageViewAnimationListener;

  public FloatingImageView(Context context) {
    super(context);
  }

  public FloatingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FloatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private int getScreenRecTopHeight() {
    if (screenRecTopHeight <= 0)
      screenRecTopHeight = WindowManagerUtil.getScreenResolutionHeightRecTop(getContext());
    return screenRecTopHeight;
  }

  private int getScreenWidth() {
    if (screenWidth <= 0)
      screenWidth = WindowManagerUtil.getScreenResolutionWidth(getContext());
    return screenWidth;
  }

  public int getScreenHeight() {
    if (screenHeight <= 0)
      screenHeight = WindowManagerUtil.getScreenResolutionHeight(getContext());
    return screenHeight;
  }

  /**
   * Records which public animation ran last, so the shared end listener knows whether to hide or
   * show the view.
   */
  private boolean isCenter = false;

  public void moveCenterAnimation() {
    isCenter = true;
    moveCenterAnimation(mAnimationListener);
  }

  public void moveReturnAnimation() {
    isCenter = false;
    moveReturnAnimation(mAnimationListener);
  }

  private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
      if (isCenter) {
        setVisibility(GONE);

        if (floatingImageViewAnimationListener != null)
          floatingImageViewAnimationListener.onAnimationEnd(FloatingImageView.this);

      } else {
        setVisibility(VISIBLE);
      }
    }
  };

  public void moveCenterAnimation(Animation.AnimationListener animationListener) {

    // Offset that puts the 1.5x-scaled view's centre at the screen centre: a screen width of 1080,
    // left 100 and width 200 give 540 - 100 - 150 = 290, passed to the animation as about 193.3.
    moveX = ((float) getScreenWidth() / 2) - getLeft() - ((float) getWidth() * 1.5f / 2);

    // The vertical offset uses half of getScreenRecTopHeight instead of half of the full screen
    // height.
    moveY = ((float) getScreenRecTopHeight() / 2) - getTop() - ((float) getHeight() * 1.5f / 2);

    TranslateAnimation translateAnimation = new
      TranslateAnimation(0, moveX / 1.5f, 0, moveY / 1.5f);

    ScaleAnimation scaleAnimation = new
      ScaleAnimation(1, 1.5f, 1, 1.5f);
    moveAnimation(translateAnimation, scaleAnimation, animationListener);
  }

  /**
   * Relies on moveX and moveY from the last moveCenterAnimation call. Before any such call both
   * are 0, so only the scale plays.
   */
  public void moveReturnAnimation(Animation.AnimationListener animationListener) {

    TranslateAnimation translateAnimation = new
      TranslateAnimation(moveX / 1.5f, 0, moveY / 1.5f, 0);

    ScaleAnimation scaleAnimation = new
      ScaleAnimation(1.5f, 1f, 1.5f, 1f);
    moveAnimation(translateAnimation, scaleAnimation, animationListener);
  }


  public void moveAnimation(TranslateAnimation translateAnimation, ScaleAnimation scaleAnimation, Animation.AnimationListener animationListener) {

    AnimationSet animationSet = new AnimationSet(false);
    animationSet.addAnimation(translateAnimation);
    animationSet.addAnimation(scaleAnimation);
    animationSet.setDuration(200);
    animationSet.setInterpolator(new OvershootInterpolator());
    animationSet.setAnimationListener(animationListener);
    startAnimation(animationSet);
  }


  public void setFloatingImageViewAnimationListener(FloatingImageViewAnimationListener floatingImageViewAnimationListener) {
    this.floatingImageViewAnimationListener = floatingImageViewAnimationListener;
  }

  public interface FloatingImageViewAnimationListener {
    void onAnimationEnd(View view);
  }

  int startX, startY;

  /**
   * Holds the finger's offset inside the view from ACTION_DOWN, so the view's corner follows the
   * finger without jumping to it.
   */
  int temp[] = new int[]{0, 0};

  int left, top;

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    int rawX = (int) event.getRawX();

    int rawY = (int) event.getRawY();

    boolean isHandle = false;

    switch (event.getAction()) {

      case MotionEvent.ACTION_DOWN:

        startX = rawX;

        startY = rawY;

        temp[0] = (int) event.getX();

        temp[1] = rawY - getTop();

        break;

      case MotionEvent.ACTION_MOVE:

        left = rawX - temp[0];

        top = rawY - temp[1];

        // Clamps to the screen: with a screen width of 1080 and a view width of 200, a left of 950
        // becomes 880, and negative values become 0.
        if (left < 0)

          left = 0;

        if (top < 0)

          top = 0;

        if (left + getWidth() > getScreenWidth())

          left = getScreenWidth() - getWidth();

        if (top + getHeight() > getScreenHeight())

          top = getScreenHeight() - getHeight();

        layout(left, top, left + getWidth(), top + getHeight());

        break;

      case MotionEvent.ACTION_UP:

        // Movement over 2px on either axis counts as a drag, and the event is consumed. Smaller
        // movement falls through to super, so a normal click can still fire. The cast requires the
        // parent to be a RelativeLayout.
        if (Math.abs(rawX - startX) > 2 || Math.abs(rawY - startY) > 2) {
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
          // layout() alone only moves the view until the next layout pass. Writing the margins
          // keeps the dragged position after that pass.
          layoutParams.setMargins(left, top, 0, 0);// 让高层布局重新布局
          setLayoutParams(layoutParams);

          isHandle = true;
        }

        break;


    }

    return isHandle ? isHandle : super.onTouchEvent(event);

  }
}
