/* Stand-in for RongCloud IM kit (io.rong.imkit.RongIM), not served here. An IM service is not rebuilt: connect()
 * answers that the service cannot be reached; startPrivateChat() opens nothing and records the last chat target;
 * unread-count observers get the current count when added and whenever notifyUnreadCountChanged() is called (the
 * entry for what the IM service would push; here only tests call it); logout() clears the count. */
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 聊天（替身）：记录调用，未读数监听
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private final List<IUnReadMessageObserver> unReadMessageObservers = new ArrayList<>();
    private int unreadCount;
    private String lastPrivateChatTargetId;
    private String lastPrivateChatTitle;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * 连接聊天服务：此环境没有聊天服务，回调网络不可用
     */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
                }
            }
        });
    }

    /**
     * 打开单聊：替身不打开界面，只记录对象
     *
     * @param targetId 对方聊天id
     * @param title    会话标题
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        lastPrivateChatTargetId = targetId;
        lastPrivateChatTitle = title;
    }

    /**
     * 最近一次打开单聊的对方id，没有时为 null
     */
    public String getLastPrivateChatTargetId() {
        return lastPrivateChatTargetId;
    }

    /**
     * 最近一次打开单聊的标题，没有时为 null
     */
    public String getLastPrivateChatTitle() {
        return lastPrivateChatTitle;
    }

    /**
     * 添加未读数监听（替身只记总数，不分会话类型），添加后立即回调当前未读数
     */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... conversationTypes) {
        if (observer != null && !unReadMessageObservers.contains(observer)) {
            unReadMessageObservers.add(observer);
            observer.onCountChanged(unreadCount);
        }
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unReadMessageObservers.remove(observer);
    }

    /**
     * 未读数变化：通知所有监听（聊天服务推送的入口；此环境中仅由测试调用）
     */
    public void notifyUnreadCountChanged(int count) {
        unreadCount = count;
        for (IUnReadMessageObserver observer : new ArrayList<>(unReadMessageObservers)) {
            observer.onCountChanged(count);
        }
    }

    /**
     * 登出聊天：未读数清零
     */
    public void logout() {
        notifyUnreadCountChanged(0);
    }
}
