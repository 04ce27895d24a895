/*
 * Holds the shop allowance summary response as Gson reads it: a top-level code and message beside
 * a result object whose three amounts are mapped from snake_case keys by @SerializedName. Gson
 * fills the fields directly, so the getters and setters matter only to code that reads or changes
 * the object afterwards.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-店铺津贴汇总
 */
public class RpShopOrderLogsSummaryEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"shop_amount":"10.00","superior_amount":"5.00","shop_total_amount":"15.00"}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response carries no result object, so check it before calling any ResultBean
     * getter.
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
     * 津贴汇总
     */
    public static class ResultBean {
        /**
         * shop_amount : 10.00
         * superior_amount : 5.00
         * shop_total_amount : 15.00
         */

        /**
         * 商家津贴（元）
         */
        @SerializedName("shop_amount")
        private String shopAmount;
        /**
         * 推荐津贴（元）
         */
        @SerializedName("superior_amount")
        private String superiorAmount;
        /**
         * 全部津贴（元）
         */
        @SerializedName("shop_total_amount")
        private String shopTotalAmount;

        /**
         * The amounts stay as the text that was sent, such as "10.00", so no floating-point
         * rounding happens here; parse them before doing arithmetic. In the sample, 10.00 and 5.00
         * sit beside a total of 15.00, but nothing here computes or checks that sum.
         */
        public String getShopAmount() {
            return shopAmount;
        }

        public void setShopAmount(String shopAmount) {
            this.shopAmount = shopAmount;
        }

        public String getSuperiorAmount() {
            return superiorAmount;
        }

        public void setSuperiorAmount(String superiorAmount) {
            this.superiorAmount = superiorAmount;
        }

        public String getShopTotalAmount() {
            return shopTotalAmount;
        }

        public void setShopTotalAmount(String shopTotalAmount) {
            this.shopTotalAmount = shopTotalAmount;
        }
    }
}
