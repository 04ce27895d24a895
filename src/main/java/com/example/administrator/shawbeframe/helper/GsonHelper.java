package com.example.administrator.shawbeframe.helper;

import com.google.gson.Gson;

/**
 * @Description 全局共用的 Gson 实例
 */
public class GsonHelper {
    private static Gson gson;

    public static Gson getGsonHelper() {
        if (gson == null) {
            synchronized (GsonHelper.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }
}
