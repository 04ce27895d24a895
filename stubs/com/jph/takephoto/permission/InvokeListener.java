/* Stand-in for TakePhoto (com.jph.takephoto), not served here: asked before each pick whether it may run now. */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

/**
 * @Description 取图前的权限检查回调
 */
public interface InvokeListener {

    /**
     * @return 权限状态：WAIT 表示已申请权限，待结果后再执行
     */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
