/* Stand-in for RongCloud IM lib (io.rong.imlib.model.Conversation), not served here: only the conversation types the app names. */
package io.rong.imlib.model;

/**
 * @Description 会话
 */
public class Conversation {

    /**
     * 会话类型
     */
    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM, PUBLIC_SERVICE, APP_PUBLIC_SERVICE
    }
}
