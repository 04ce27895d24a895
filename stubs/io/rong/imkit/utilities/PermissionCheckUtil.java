/* Stand-in for RongCloud IM kit (io.rong.imkit.utilities.PermissionCheckUtil), not served here: the overlay-permission check. */
package io.rong.imkit.utilities;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * @Description 权限检查
 */
public class PermissionCheckUtil {

    private PermissionCheckUtil() {
    }

    /**
     * 是否可显示悬浮窗
     *
     * @param needOpenPermissionSetting 没有权限时是否需要打开设置（替身不打开）
     */
    public static boolean canDrawOverlays(Context context, boolean needOpenPermissionSetting) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
