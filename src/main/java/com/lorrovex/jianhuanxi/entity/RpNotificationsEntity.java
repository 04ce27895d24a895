/*
 * Holds one page of the user's notifications as Gson builds it from JSON: a status code and
 * message, the list of messages, and page numbers in meta. A system message carries a detail url
 * and an order message carries an order id, and whichever key is absent leaves its field at null
 * or 0. Gson fills the fields through their @SerializedName keys, not through the setters.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-消息通知列表（分页）
 */
public class RpNotificationsEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":"8f2d0c1e-0001","title":"订单已发货","summary":"您的订单已发货，请注意查收","created_at":"2020-05-20 10:00:00","is_read":false,"url":"https://h5.example/notifications/1","order_id":1}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the key is missing and empty when the page has no messages, so guard both cases
     * before iterating.
     */
    @SerializedName("result")
    private List<ResultBean> result;
    @SerializedName("meta")
    private MetaBean meta;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * 消息
     */
    public static class ResultBean {
        /**
         * id : 8f2d0c1e-0001
         * title : 订单已发货
         * summary : 您的订单已发货，请注意查收
         * created_at : 2020-05-20 10:00:00
         * is_read : false
         * url : https://h5.example/notifications/1
         * order_id : 1
         */

        /**
         * 消息ID
         */
        @SerializedName("id")
        private String id;
        /**
         * 标题
         */
        @SerializedName("title")
        private String title;
        /**
         * 摘要
         */
        @SerializedName("summary")
        private String summary;
        /**
         * 创建时间
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * 是否已读
         */
        @SerializedName("is_read")
        private boolean isRead;
        /**
         * 详情页面（系统消息）
         */
        @SerializedName("url")
        private String url;
        /**
         * 关联的订单ID（订单消息）
         */
        @SerializedName("order_id")
        private int orderId;

        /**
         * The id is a String, unlike the int ids in the other replies, so compare ids with equals
         * rather than ==.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * Kept as unparsed text; no conversion to a date happens here, so any parsing or time-zone
         * handling is left to callers.
         */
        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * Reads false both for an unread message and when is_read is absent, so those two cases
         * cannot be told apart.
         */
        public boolean isIsRead() {
            return isRead;
        }

        /**
         * Changes only this in-memory object; nothing here reports the read state back to the
         * server.
         */
        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        /**
         * Null for a message that has no detail page, such as an order message.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Reads 0 when order_id is absent, as for system messages, so 0 means no linked order
         * rather than a real order id.
         */
        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * 分页信息
     */
    public static class MetaBean {
        /**
         * current_page : 1
         * last_page : 1
         */

        /**
         * 当前页
         */
        @SerializedName("current_page")
        private int currentPage;
        /**
         * 最后一页
         */
        @SerializedName("last_page")
        private int lastPage;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Uses the same default as the other list replies: 0 when last_page is absent.
         */
        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }
}
