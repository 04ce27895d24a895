package com.example.administrator.shawbeframe.util;

import java.math.BigDecimal;

/**
 * @Description 数值保留小数位，roundingMode 取 BigDecimal.ROUND_*
 */
public class RealUtil {

    public static String decimalReplace(double value, int scale, int roundingMode) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, roundingMode).toPlainString();
    }

    public static String decimalReplace(String value, int scale, int roundingMode) {
        try {
            return new BigDecimal(value).setScale(scale, roundingMode).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return value == null ? "" : value;
        }
    }

    /**
     * 保留小数位并加上单位
     */
    public static String decimalReplace(double value, int scale, int roundingMode, String unit) {
        return decimalReplace(value, scale, roundingMode) + unit;
    }
}
