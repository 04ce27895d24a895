/* Stand-in for JPush (cn.jpush.android.api.NotificationMessage), not served here: a notification as the push service delivers it. */
package cn.jpush.android.api;

/**
 * @Description 推送通知内容
 */
public class NotificationMessage {
    /**
     * 通知标题
     */
    public String notificationTitle;
    /**
     * 通知内容
     */
    public String notificationContent;
    /**
     * 附加字段（JSON）
     */
    public String notificationExtras;
}
