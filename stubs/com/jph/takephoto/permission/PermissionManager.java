/* Stand-in for TakePhoto (com.jph.takephoto), not served here: runtime permission for picks. Taking a picture
 * needs CAMERA (asked for when not granted); picking from the gallery needs none. */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @Description 取图权限管理
 */
public class PermissionManager {
    /**
     * 取图申请权限的请求码
     */
    private static final int REQUEST_CODE_PERMISSION = 2000;

    /**
     * 权限状态
     */
    public enum TPermissionType {
        /**
         * 已授予
         */
        GRANTED,
        /**
         * 被拒绝
         */
        DENIED,
        /**
         * 已申请，等待结果
         */
        WAIT,
        /**
         * 无需权限
         */
        NOT_NEED
    }

    private PermissionManager() {
    }

    /**
     * 检查取图方法所需权限，未授予时向用户申请
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        // Only methods whose names contain Capture need a permission here, and only CAMERA is
        // checked; the TakePhoto library also asks for storage permission, and for gallery picks
        // as well.
        if (!method.getName().contains("Capture")) {
            return TPermissionType.NOT_NEED;
        }
        Fragment fragment = contextWrap.getFragment();
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION);
        return TPermissionType.WAIT;
    }

    /**
     * 解析权限申请结果；非取图的申请返回 NOT_NEED
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults == null || grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /**
     * 按权限申请结果处理：授予后执行等待中的取图调用，被拒绝时回调失败
     *
     * @param activity    当前界面（替身不用）
     * @param type        权限申请结果
     * @param invokeParam 等待中的取图调用
     * @param listener    取图结果回调
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED && invokeParam != null) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (IllegalAccessException | InvocationTargetException e) {
                listener.takeFail(TResult.of(null), "取图失败");
            }
        } else if (type == TPermissionType.DENIED) {
            listener.takeFail(TResult.of(null), "没有使用相机的权限");
        }
    }
}
