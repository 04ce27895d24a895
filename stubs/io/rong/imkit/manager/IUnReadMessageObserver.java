/* Stand-in for RongCloud IM kit (io.rong.imkit), not served here: unread-count observer. */
package io.rong.imkit.manager;

/**
 * @Description 未读消息数变化监听
 */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
