/*
 * Resolves directory paths for app files, using external app-specific storage when media is
 * mounted and internal storage otherwise. getPath picks a directory by code through getFilePath or
 * getCachePath, creates it if absent, and returns its path.
 */
package com.example.administrator.shawbeframe.helper;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.IntDef;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 文件存放路径 的获取
 */
public class PathHelper {

    public static final int FILE_SAVE_PATH = 0;//普通私有文件存放路径
    public static final int FILE_CACHE_PATH = 1;//缓存文件存放路径
    public static final int FILE_THIRD_SAVE_PATH = 2;//第三方文件存放路径
    /**
     * Limits getPath's fileCode argument to the three constants above, at compile time only.
     */
    @IntDef({FILE_SAVE_PATH, FILE_CACHE_PATH, FILE_THIRD_SAVE_PATH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyPathCode {
    }

    /**
     * 根据code获取文件路径
     *
     * @param context  上下文
     * @param fileCode 文件标识码
     * @return 路径
     */
    public static String getPath(Context context, @KeyPathCode int fileCode) {
        String filePath = "";
        switch (fileCode) {
            case FILE_SAVE_PATH:
                filePath = getFilePath(context,"xuyan");
                break;
            case FILE_CACHE_PATH:
                // The cache case appends the subfolder itself, since getCachePath returns only the
                // cache root.
                filePath = getCachePath(context) + File.separator + "xuyan";
                break;
        }
        // mkdirs also creates any missing parent folders, and an existing directory is left
        // untouched.
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }


    public static String getFilePath(Context context, String type) {
        File files;
        String filePath;
        // When storage is mounted, getExternalFilesDir(type) gives the app's own subfolder named
        // by type. Otherwise the same subfolder name is joined by hand under the internal files
        // directory, and nothing here creates it.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            files = context.getExternalFilesDir(type);
            filePath = files.getPath();
        } else {
            filePath = context.getFilesDir() + File.separator + type;
        }
        return filePath;
    }

    public static String getCachePath(Context context) {
        File files;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            files = context.getExternalCacheDir();
        } else {
            files = context.getCacheDir();
        }
        return files.getPath();
    }

}
