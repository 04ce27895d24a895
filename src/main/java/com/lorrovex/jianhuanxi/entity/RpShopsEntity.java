/*
 * Maps one page of the shop list: a code and message, a result list of shops, and meta paging.
 * Each shop carries an id, name, logo address, street address, rating and distance, with rating
 * and distance held as doubles. Its MetaBean uses snake_case accessor names such as
 * getCurrent_page and has no getCurrentPage method, so paging code written against the other meta
 * classes cannot call it unchanged.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-店铺列表（分页）
 */
public class RpShopsEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":1,"name":"南山便利店","logo":"https://img.example/shop/1.png","address":"广东省深圳市南山区科技园1栋","rating":4.5,"distance":1.2}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * An empty page arrives as an empty list, and a missing result key as null.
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
     * 店铺
     */
    public static class ResultBean {
        /**
         * id : 1
         * name : 南山便利店
         * logo : https://img.example/shop/1.png
         * address : 广东省深圳市南山区科技园1栋
         * rating : 4.5
         * distance : 1.2
         */

        /**
         * 店铺ID
         */
        @SerializedName("id")
        private int id;
        /**
         * 店铺名称
         */
        @SerializedName("name")
        private String name;
        /**
         * 店铺图标
         */
        @SerializedName("logo")
        private String logo;
        /**
         * 地址
         */
        @SerializedName("address")
        private String address;
        /**
         * 评分
         */
        @SerializedName("rating")
        private double rating;
        /**
         * 距离（千米）
         */
        @SerializedName("distance")
        private double distance;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * rating is a double such as 4.5; an absent key reads as 0.0, which looks the same as a
         * real zero rating.
         */
        public double getRating() {
            return rating;
        }

        public void setRating(double rating) {
            this.rating = rating;
        }

        /**
         * distance is in kilometres, so the sample's 1.2 means 1200 m; the value comes in the
         * response rather than being computed here.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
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
        private int current_page;
        /**
         * 最后一页
         */
        @SerializedName("last_page")
        private int last_page;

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
