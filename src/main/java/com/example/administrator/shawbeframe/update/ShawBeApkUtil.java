package com.example.administrator.shawbeframe.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * @Description 更新安装包的保存路径与安装
 */
public class ShawBeApkUtil {
    private static final String APK_NAME = "update.apk";

    /**
     * 安装包保存路径
     */
    public static String getInstallApkPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, APK_NAME).getAbsolutePath();
    }

    /**
     * 安装默认路径下的安装包
     */
    public static void installAPK(Context context) {
        installAPK(context, getInstallApkPath(context));
    }

    /**
     * 打开系统安装界面
     */
    public static void installAPK(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) return;
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
