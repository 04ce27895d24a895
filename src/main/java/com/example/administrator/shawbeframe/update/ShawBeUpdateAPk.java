/*
 * Starts one download by creating a new UpdateApkManager for the URL, target path and callback and
 * starting it at once, so each call gets its own manager.
 */
package com.example.administrator.shawbeframe.update;

public class ShawBeUpdateAPk {
    /**
     * 下载文件
     * @param downUrl 该地址是整个apk的下载地址
     */
    public static void apkUpdateDownload(String downUrl, String localPath, UpdateApkCallback myUpdateApkCallback) {
        UpdateApkManager myUpdateApk = new UpdateApkManager(downUrl,localPath,myUpdateApkCallback);
        myUpdateApk.start();
    }
}
