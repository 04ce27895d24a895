/* Stand-in for TakePhoto (com.jph.takephoto), not served here: a pick call held back until its permission is answered. */
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/**
 * @Description 等待权限的取图调用：代理对象、方法与参数
 */
public class InvokeParam {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
