package com.example.administrator.shawbeframe.util;

/**
 * @Description 时间
 */
public class DatetimeUtil {

    /**
     * 当前时间戳（毫秒）
     */
    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }
}
