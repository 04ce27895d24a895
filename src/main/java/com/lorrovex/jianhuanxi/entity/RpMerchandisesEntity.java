/*
 * Maps one page of the product list from JSON: result is an array of product rows, and meta gives
 * the current and last page. Each row holds display data (name, cover, banner list), a current and
 * an original price, a count with its unit, and points cost, remaining stock, buyer count and a
 * launch-preview time, some of which are marked for points items only. A row may therefore carry 0
 * or null in fields that do not apply to it. Unlike the other replies, the Java fields and
 * accessors keep the JSON's snake_case names, but Gson still binds by the @SerializedName keys.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-商品列表（分页）
 */
public class RpMerchandisesEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png","banners":["https://img.example/merchandise/2-1.png"],"retail_price":2.5,"original_retail_price":3.0,"specification":24,"unit":"箱","integral":100,"remain_quantity":50,"paid_users_count":120,"forecast_time":"2020-06-01 10:00"}]
     * meta : {"current_page":1,"last_page":5}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Keeps the order of the JSON array; an empty array gives an empty list, and an absent key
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
     * 商品
     */
    public static class ResultBean {
        /**
         * id : 2
         * name : 纯净水
         * cover : https://img.example/merchandise/2.png
         * banners : ["https://img.example/merchandise/2-1.png"]
         * retail_price : 2.5
         * original_retail_price : 3.0
         * specification : 24
         * unit : 箱
         * integral : 100
         * remain_quantity : 50
         * paid_users_count : 120
         * forecast_time : 2020-06-01 10:00
         */

        /**
         * 商品ID
         */
        @SerializedName("id")
        private int id;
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
         * 轮播图
         */
        @SerializedName("banners")
        private List<String> banners;
        /**
         * 零售价（元）
         */
        @SerializedName("retail_price")
        private double retail_price;
        /**
         * 原零售价（元）
         */
        @SerializedName("original_retail_price")
        private double original_retail_price;
        /**
         * 规格
         */
        @SerializedName("specification")
        private int specification;
        /**
         * 单位
         */
        @SerializedName("unit")
        private String unit;
        /**
         * 兑换所需积分（积分商品）
         */
        @SerializedName("integral")
        private int integral;
        /**
         * 剩余库存（积分商品）
         */
        @SerializedName("remain_quantity")
        private int remain_quantity;
        /**
         * 付款人数
         */
        @SerializedName("paid_users_count")
        private int paid_users_count;
        /**
         * 预告上新时间
         */
        @SerializedName("forecast_time")
        private String forecast_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
         * Returns the stored list of image addresses, not a copy; it is null when the row has no
         * banners key, and an empty array gives an empty list.
         */
        public List<String> getBanners() {
            return banners;
        }

        public void setBanners(List<String> banners) {
            this.banners = banners;
        }

        /**
         * A double read from the JSON number. In the sample, 2.5 against an original price of 3.0
         * is 0.5 lower; nothing here compares the two, so any such difference is worked out by the
         * caller.
         */
        public double getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(double retail_price) {
            this.retail_price = retail_price;
        }

        /**
         * An absent key leaves 0.0, which reads the same as a zero sent by the server.
         */
        public double getOriginal_retail_price() {
            return original_retail_price;
        }

        public void setOriginal_retail_price(double original_retail_price) {
            this.original_retail_price = original_retail_price;
        }

        public int getSpecification() {
            return specification;
        }

        public void setSpecification(int specification) {
            this.specification = specification;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Reads 0 when the key is absent, the same as a sent zero, so this value alone cannot
         * separate those cases.
         */
        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        /**
         * Remaining stock as an int; the class neither decrements it nor checks it against any
         * quantity ordered.
         */
        public int getRemain_quantity() {
            return remain_quantity;
        }

        public void setRemain_quantity(int remain_quantity) {
            this.remain_quantity = remain_quantity;
        }

        public int getPaid_users_count() {
            return paid_users_count;
        }

        public void setPaid_users_count(int paid_users_count) {
            this.paid_users_count = paid_users_count;
        }

        /**
         * The server's date-time text, which has no seconds part in the sample; nothing parses it
         * here, and it is null when absent.
         */
        public String getForecast_time() {
            return forecast_time;
        }

        public void setForecast_time(String forecast_time) {
            this.forecast_time = forecast_time;
        }
    }

    /**
     * 分页信息
     */
    public static class MetaBean {
        /**
         * current_page : 1
         * last_page : 5
         */

        /**
         * 当前页
         */
        @SerializedName("current_page")
        private int current_page;
        /**
         * 最后一页
         */
        @SerializedName("last_page")
        private int last_page;

        /**
         * With the sample's current page 1 and last page 5, four more pages follow; comparing this
         * with getLast_page shows whether another page exists.
         */
        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }
    }
}
