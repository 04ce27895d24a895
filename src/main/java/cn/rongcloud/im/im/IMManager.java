/*
 * Keeps the chat user id and token in a private preferences file and drives the chat session from
 * them. login stores both and hands off to autoLogin, which opens that user's database and starts
 * one connection; logout disconnects, wipes the stored values and closes the database. The
 * connected flag blocks a second connect while one is pending or established. It is reset when a
 * connect fails or the token is rejected, so the next autoLogin retries.
 */
package cn.rongcloud.im.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.rongcloud.im.db.DbManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * @Description 聊天（融云）管理：保存聊天登录信息、连接与登出、未读消息数监听
 */
public class IMManager {
    private static final String SP_NAME = "im_user_cache";
    private static final String KEY_USER_ID = "im_user_id";
    private static final String KEY_TOKEN = "im_token";
    private static volatile IMManager instance;
    /**
     * 是否已发起连接（连接失败或登出时复位）
     */
    private boolean connected;

    private IMManager() {
    }

    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    /**
     * 监听指定会话类型的未读消息数变化
     */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... conversationTypes) {
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, conversationTypes);
    }

    /**
     * 移除未读消息数监听
     */
    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
    }

    /**
     * 登录成功后保存聊天用户id与聊天token，并连接聊天服务器
     */
    public void login(Context context, String userId, String token) {
        getPreferences(context).edit()
                .putString(KEY_USER_ID, userId)
                .putString(KEY_TOKEN, token)
                .apply();
        // Cleared so that autoLogin connects with the new token even if a connect for an earlier
        // login was already started.
        connected = false;
        // apply updates the in-memory preferences at once, so autoLogin reads the values just
        // stored.
        autoLogin(context);
    }

    /**
     * 有保存的聊天登录信息时打开该用户的数据库并连接聊天服务器
     *
     * @return 是否处于聊天登录状态
     */
    public boolean autoLogin(Context context) {
        String userId = getCurrentId(context);
        String token = getPreferences(context).getString(KEY_TOKEN, "");
        // A missing value, for example after the token was rejected, means not logged in, and
        // nothing is opened.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return false;
        }
        DbManager.getInstance(context).openDb(userId);
        if (!connected) {
            connectIM(context.getApplicationContext(), token);
        }
        return true;
    }

    private void connectIM(final Context context, String token) {
        // Set before the callback arrives, so calls made while the connection is pending do not
        // start another.
        connected = true;
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                //token 失效，需重新登录
                connected = false;
                // Only the token is removed. getCurrentId still returns the user, but autoLogin
                // returns false until login is called again.
                getPreferences(context).edit().remove(KEY_TOKEN).apply();
            }

            @Override
            public void onSuccess(String userId) {
                connected = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                connected = false;
            }
        });
    }

    /**
     * 当前聊天用户id，未登录时为 null
     */
    public String getCurrentId(Context context) {
        String userId = getPreferences(context).getString(KEY_USER_ID, "");
        return TextUtils.isEmpty(userId) ? null : userId;
    }

    /**
     * 登出聊天：断开连接、清除保存的聊天登录信息并关闭数据库
     */
    public void logout(Context context) {
        RongIM.getInstance().logout();
        connected = false;
        getPreferences(context).edit().clear().apply();
        DbManager.getInstance(context).closeDb();
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
