/*
 * Lazily created singleton that forwards log calls to android.util.Log at debug, info, error,
 * verbose and warn levels, each only while isDebug is on. The flag starts false, so nothing is
 * written until setIsDebug(true) is called on the instance from getLogHelper.
 */
package com.example.administrator.shawbeframe.helper;

import android.util.Log;

/**
 * Log相关
 * 加了双锁机制的单例
 */
public class LogHelper {

    public static LogHelper logHelper = null;
    //debug 开关
    private boolean isDebug = false;

    private LogHelper() {

    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists. The
     * inner test, under the class lock, keeps two racing threads from both constructing one.
     */
    public static LogHelper getLogHelper() {
        if (logHelper == null) {
            synchronized (LogHelper.class) {
                if (logHelper == null) {
                    logHelper = new LogHelper();
                }
            }
        }
        return logHelper;
    }

    public void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * 输出调试信息
     */
    public void Logdebug(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    /**
     * 输出普通信息
     */
    public void LogInfo(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    /**
     * 输出错误信息
     */
    public void LogError(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    /**
     * 输出详细的信息
     */
    public void LogVerbose(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, msg);
        }
    }

    /**
     * 输出警告信息
     */
    public void LogWarn(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, msg);
        }
    }

    public void LogWarn(String tag, String msg, Throwable tr) {
        if (isDebug) {
            Log.w(tag, msg, tr);
        }
    }


}
