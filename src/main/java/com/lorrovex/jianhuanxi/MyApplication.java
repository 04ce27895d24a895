/*
 * Application subclass that publishes itself through a static instance in onCreate and carries one
 * in-memory flag, showMalls, which stays false until setShowMalls changes it.
 */
package com.lorrovex.jianhuanxi;

import android.app.Application;

/**
 * @Description 应用入口：保存应用实例与全局状态（首页商城列表返回的是否显示活动入口）
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * 是否显示活动（活动订单、活动津贴）入口，由首页商城列表接口设置
     */
    private boolean showMalls = false;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
    }

    public boolean isShowMalls() {
        return showMalls;
    }

    public void setShowMalls(boolean showMalls) {
        this.showMalls = showMalls;
    }
}
