/*
 * Reads an int from a Bundle whether it was stored as a number or as digit text, and falls back to
 * the default otherwise.
 */
package com.lorrovex.jianhuanxi.util;

import android.os.Bundle;

/**
 * @Description Bundle 取值：兼容以数字或字符串形式传入的值
 */
public class BundleUtil {

    /**
     * 取整数值，值为数字或可解析的字符串时返回其整数值，否则返回默认值
     */
    public static int getInt(Bundle bundle, String key, int defaultValue) {
        if (bundle == null || key == null) {
            return defaultValue;
        }
        Object value = bundle.get(key);
        if (value instanceof Number) {
            // Numbers that are not ints are narrowed by intValue, e.g. 3.9 becomes 3.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Surrounding spaces are trimmed, so " 42 " gives 42, while "4.2" returns the
                // default.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
