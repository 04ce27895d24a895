/*
 * Runs a countdown through a Handler. start records an absolute end time on the elapsed-realtime
 * clock and posts a message. Each message works out the time left, calls onTick and reposts
 * itself, subtracting the time spent in onTick, until the end time passes and onFinish runs.
 * cancel removes the pending message and sets a flag that stops any further reposting. reset
 * removes the pending message and calls onFinish at once.
 */
package com.example.administrator.shawbeframe.controls;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CustomCountDownTimer {

  private final long mMillisInFuture;

  private final long mCountdownInterval;

  private long mStopTimeInFuture;

  private boolean mCancelled = false;

  public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
    this.mMillisInFuture = millisInFuture;
    this.mCountdownInterval = countDownInterval;
  }

  public final void cancel() {
    mHandler.removeMessages(MSG);
    mCancelled = true;
  }

  public final void reset(){
    mHandler.removeMessages(MSG);
    onFinish();
  }

  public synchronized final CustomCountDownTimer start() {
    if (mMillisInFuture <= 0) {
      onFinish();
      return this;
    }
    // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the end
    // time stays valid.
    mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
    mHandler.sendMessage(mHandler.obtainMessage(MSG));
    mCancelled = false;
    return this;
  }

  public abstract void onTick(long millisUntilFinished);

  public abstract void onFinish();

  private static final int MSG = 1;


  /**
   * A Handler built with no Looper binds to the creating thread's Looper. The timer must therefore
   * be constructed on a thread that has one, and every callback runs on that thread.
   */
  private Handler mHandler = new Handler() {

    @Override
    public void  handleMessage(Message msg) {

      synchronized (CustomCountDownTimer.this) {
        final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

        if (millisLeft <= 0) {
          onFinish();//结束
        } else if (millisLeft < mCountdownInterval) {
          sendMessageDelayed(obtainMessage(MSG), millisLeft);//剩余时间小于间隔，到点再调度
        } else {
          long lastTickStart = SystemClock.elapsedRealtime();
          onTick(millisLeft);

          // With an interval of 1000 and an onTick that takes 1300, delay is -300; the loop below
          // raises it to 700, so one tick is skipped and the timer stays on the grid.
          long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();//扣除onTick耗时

          while (delay < 0) delay += mCountdownInterval;//onTick耗时超过间隔时跳到下一个间隔

          if (!mCancelled) {
            sendMessageDelayed(obtainMessage(MSG), delay);
          }
        }
      }
    }
  };
}
