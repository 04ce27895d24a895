/*
 * Queries the Android package and activity managers about installed apps and this app's tasks and
 * processes, and reads a process name from /proc. Each method is static and stands alone;
 * setTopApp first calls isRunningForeground and searches tasks only when the app is not in front.
 */
package com.lorrovex.jianhuanxi.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class SystemHelper {

  /**
   * 判断App是否存在，返回boolean值
   */
  public static boolean appIsExist(Context context, String PACKAGE_NAME) {
    boolean flag = false;
    // PACKAGE_NAME must not be null, since trim is called on it; a blank name returns false
    // without querying the package manager.
    if(!"".equals(PACKAGE_NAME.trim())) {
      List<PackageInfo> packages = context.getPackageManager()
          .getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
      // 判断系统中是否安装了该包名的app
      for (PackageInfo info : packages) {
        // The match uses the untrimmed name, so surrounding spaces make it miss.
        if (info.packageName.equals(PACKAGE_NAME)) {
          flag = true;
          break;
        }
      }
    }
    return flag;
  }

  /**
   * 当前应用置顶
   */
  public static boolean setTopApp(Context context) {
    // Returns false both when the app is already in front and when no task of this package is
    // found.
    if (!isRunningForeground(context)) {
      ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
      /**获取Android设备中正在运行的任务**/
      List<ActivityManager.RunningTaskInfo> appTaskList = activityManager.getRunningTasks(100);
      // At most 100 tasks are inspected; the first whose top activity belongs to this package is
      // moved to front with no flags.
      for (ActivityManager.RunningTaskInfo appTask : appTaskList) {
        if (appTask.topActivity.getPackageName().equals(context.getPackageName())) {
          activityManager.moveTaskToFront(appTask.id, 0);
          return true;
        }
      }
    }
    return false;
  }

  public static boolean isRunningForeground(Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(
        Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
      // 100 is the value of RunningAppProcessInfo.IMPORTANCE_FOREGROUND. The process must also
      // carry this app's main process name, so another of the app's processes in front does not
      // count.
      if (appProcess.importance == 100 && appProcess.processName.equals(context.getApplicationInfo().processName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * 检测是否有任务的栈顶或栈底Activity属于当前应用
   */
  public static boolean isRun(Context context) {
    ActivityManager mAm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(100);
    String mName = context.getPackageName();
    for (ActivityManager.RunningTaskInfo rti : taskList) {
      // A task counts if either its top or its base activity is from this package, so a task this
      // app started that now shows another app's screen still matches.
      if (rti.topActivity.getPackageName().equals(mName) ||
          rti.baseActivity.getPackageName().equals(mName)) {
        return true;
      }
    }
    return false;
  }


  /**
   * 通过pid获取对应的进程名
   *
   * @return null 代表没有获取到，否则就是返回值
   */
  public static String getProcessName(int pid) {
    BufferedReader reader = null;
    try {
      // cmdline holds the arguments separated by NUL bytes. readLine returns them as one string,
      // and trim strips NULs at the ends because it removes every character up to U+0020.
      reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
      String processName = reader.readLine();
      if (!TextUtils.isEmpty(processName)) {
        processName = processName.trim();
      }
      return processName;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    } finally {
      // The reader is closed on every path, including the successful return above.
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (IOException exception) {
        exception.printStackTrace();
      }
    }
    return null;
  }
}
