/* Stand-in for Banner 1.x's WeakHandler (com.youth.banner.WeakHandler), not served here: a main-thread Handler
 * that holds its Handler.Callback only weakly, so a pending message does not keep a screen alive. */
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * @Description 弱引用回调的 Handler（主线程）
 */
public class WeakHandler {
    /**
     * 强引用保存回调，避免回调只被弱引用时被回收；持有者（界面）释放本对象后一并释放
     */
    private final Handler.Callback callback;
    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        this.handler = new ExecHandler(new WeakReference<>(callback));
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef;

        ExecHandler(WeakReference<Handler.Callback> callbackRef) {
            // Always uses the main looper; the real WeakHandler uses the creating thread's looper.
            super(Looper.getMainLooper());
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback callback = callbackRef.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
