/*
 * Maps the reply describing one shop: a status code, a message and a result object with the shop's
 * name, logo address, street address, score and invite code. Gson fills each field by its
 * @SerializedName key; none of the values is validated or reformatted here.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-店铺详情
 */
public class RpShopDetailEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"name":"南山便利店","logo":"https://img.example/shop/1.png","address":"广东省深圳市南山区科技园1栋","rating":4.5,"invite_code":"A1B2C3"}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply omits result, so every read of the shop data must go through a null
     * check on getResult.
     */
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
     * 店铺
     */
    public static class ResultBean {
        /**
         * name : 南山便利店
         * logo : https://img.example/shop/1.png
         * address : 广东省深圳市南山区科技园1栋
         * rating : 4.5
         * invite_code : A1B2C3
         */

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
         * 店铺邀请码
         */
        @SerializedName("invite_code")
        private String inviteCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The address is returned exactly as sent; nothing here checks that it is a full URL or
         * loads the image.
         */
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
         * A primitive double, so a JSON null or a missing rating reads as 0.0 and looks like a
         * real zero score; the sample value 4.5 comes through unchanged.
         */
        public double getRating() {
            return rating;
        }

        public void setRating(double rating) {
            this.rating = rating;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }
    }
}
