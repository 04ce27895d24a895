/*
 * Maps one page of the user's followers, the users ranked below them, from JSON. The result field
 * is an array of per-user summaries, and meta gives the page position. Each row carries profile
 * text plus two totals the server computes over that user's completed orders; nothing is summed or
 * derived in this class. Gson binds the fields by their @SerializedName keys, leaving absent
 * strings null and absent counts at 0.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-我的粉丝（下级用户）列表（分页）
 */
public class RpInferiorsEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"nickname":"张三","portrait_uri":"https://img.example/user/2.png","created_date":"2020-05-01","completed_quantities_sum":12,"completed_total_price":"30.00"}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Rows keep the order of the JSON array; an empty array gives an empty list, and an absent key
     * gives null.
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
     * 粉丝
     */
    public static class ResultBean {
        /**
         * nickname : 张三
         * portrait_uri : https://img.example/user/2.png
         * created_date : 2020-05-01
         * completed_quantities_sum : 12
         * completed_total_price : 30.00
         */

        /**
         * 用户呢称
         */
        @SerializedName("nickname")
        private String nickname;
        /**
         * 用户头像
         */
        @SerializedName("portrait_uri")
        private String portraitUri;
        /**
         * 注册日期
         */
        @SerializedName("created_date")
        private String createdDate;
        /**
         * 已完成订单的商品总件数
         */
        @SerializedName("completed_quantities_sum")
        private int completedQuantitiesSum;
        /**
         * 已完成订单的消费总额（元）
         */
        @SerializedName("completed_total_price")
        private String completedTotalPrice;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * The server's image address as plain text; nothing here validates it or converts it to a
         * URI object.
         */
        public String getPortraitUri() {
            return portraitUri;
        }

        public void setPortraitUri(String portraitUri) {
            this.portraitUri = portraitUri;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * An int, so a missing key reads as 0, the same as a follower with no completed items.
         */
        public int getCompletedQuantitiesSum() {
            return completedQuantitiesSum;
        }

        public void setCompletedQuantitiesSum(int completedQuantitiesSum) {
            this.completedQuantitiesSum = completedQuantitiesSum;
        }

        /**
         * Kept as a string so the server's formatting survives: the sample's 30.00 keeps both
         * decimal places. A caller that needs arithmetic must parse it, and it is null when the
         * key is absent.
         */
        public String getCompletedTotalPrice() {
            return completedTotalPrice;
        }

        public void setCompletedTotalPrice(String completedTotalPrice) {
            this.completedTotalPrice = completedTotalPrice;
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

        /**
         * With the sample's current page 1 and last page 1, there is no further page to fetch.
         */
        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }
}
