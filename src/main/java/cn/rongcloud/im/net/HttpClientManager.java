package cn.rongcloud.im.net;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * @Description 聊天模块的网络管理（请求经由 VolleyHelper 发出）
 */
public class HttpClientManager {
    /**
     * Volley 默认的请求缓存目录（应用缓存目录下的 volley）
     */
    private static final String VOLLEY_CACHE_DIR = "volley";
    private static volatile HttpClientManager instance;
    private final Context context;

    private HttpClientManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HttpClientManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 清除请求缓存（登出时，避免下一个用户读到上一个用户的缓存响应）
     */
    public void clearRequestCache() {
        new DiskBasedCache(new File(context.getCacheDir(), VOLLEY_CACHE_DIR)).clear();
    }
}
