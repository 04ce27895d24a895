/*
 * Measures and clears the app's cache directories. Sizes come from a recursive byte sum over the
 * internal cache (plus the external cache for the total), and getFormatSize turns the sum into a
 * two-decimal string with a unit. Clearing deletes everything inside both directories but keeps
 * the directories themselves.
 */
package com.lorrovex.jianhuanxi.manager;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * @Description 应用缓存管理：统计缓存大小（带单位）、清除缓存
 */
public class AppDataManager {

    /**
     * 内部缓存大小（带单位）
     */
    public static String getChacheSizeUnit(Context context) {
        return getFormatSize(getFolderSize(context.getCacheDir()));
    }

    /**
     * 内部与外部缓存的总大小（带单位）
     */
    public static String getTotalCacheSizeUnit(Context context) {
        // getExternalCacheDir can return null, for example when external storage is unavailable,
        // and getFolderSize counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清除本应用内部缓存（/data/data/包名/cache）及外部缓存
     *
     * @return 是否全部清除
     */
    public static boolean cleanInternalCache(Context context) {
        if (context == null) {
            return false;
        }
        // Both deletions run before their results are combined, so a failure in the internal cache
        // does not stop the external cache from being cleared.
        boolean internal = deleteDirContents(context.getCacheDir());
        boolean external = deleteDirContents(context.getExternalCacheDir());
        return internal && external;
    }

    private static boolean deleteDirContents(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean result = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children go first because File.delete fails on a non-empty directory. result
                    // &= records a failure but keeps deleting the remaining files.
                    result &= deleteDirContents(file);
                }
                result &= file.delete();
            }
        }
        return result;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小：KB、MB、GB、TB
     */
    private static String getFormatSize(double size) {
        // Fewer than 1024 bytes reports "0K". 1536 bytes is 1.5 KB, printed as "1.50KB", and
        // 5,242,880 bytes prints as "5.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
