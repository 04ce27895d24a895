package com.example.administrator.shawbeframe.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * @Description 主线程 Handler，以回调处理消息
 */
public class WeakHandler extends Handler {

    public WeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
