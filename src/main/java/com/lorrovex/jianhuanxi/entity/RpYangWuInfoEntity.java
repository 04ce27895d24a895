/*
 * Holds the response for a time-limited promotion item: Gson fills code, message and a ResultBean
 * with the item's id, name, cover, retail price, an active flag and a count of seconds. The nested
 * fields and their accessors keep snake_case names such as getMerchandise_id. The JSON keys come
 * only from @SerializedName, so renaming these fields would not change parsing.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-限时活动商品信息
 */
public class RpYangWuInfoEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"merchandise_id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png","retail_price":2.5,"status":true,"seconds":3600}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 活动商品
     */
    public static class ResultBean {
        /**
         * merchandise_id : 2
         * name : 纯净水
         * cover : https://img.example/merchandise/2.png
         * retail_price : 2.5
         * status : true
         * seconds : 3600
         */

        /**
         * 商品ID
         */
        @SerializedName("merchandise_id")
        private int merchandise_id;
        /**
         * 商品名称
         */
        @SerializedName("name")
        private String name;
        /**
         * 封面图
         */
        @SerializedName("cover")
        private String cover;
        /**
         * 零售价（元）
         */
        @SerializedName("retail_price")
        private double retail_price;
        /**
         * 活动是否进行中
         */
        @SerializedName("status")
        private boolean status;
        /**
         * 活动剩余（或距开始）秒数
         */
        @SerializedName("seconds")
        private long seconds;

        public int getMerchandise_id() {
            return merchandise_id;
        }

        public void setMerchandise_id(int merchandise_id) {
            this.merchandise_id = merchandise_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        /**
         * A double, e.g. 2.5. Binary floating point holds most cent amounts only approximately, so
         * printing the raw value can show extra digits.
         */
        public double getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(double retail_price) {
            this.retail_price = retail_price;
        }

        /**
         * Read together with seconds below. A missing status key gives false, the same as an
         * explicit false.
         */
        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * Stored as a long, e.g. 3600 is one hour or 3,600,000 ms. A missing key also yields 0.
         */
        public long getSeconds() {
            return seconds;
        }

        public void setSeconds(long seconds) {
            this.seconds = seconds;
        }
    }
}
