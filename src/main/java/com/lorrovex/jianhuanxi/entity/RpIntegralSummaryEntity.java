/*
 * Maps the JSON reply carrying the user's points total: code and message wrap a result object
 * holding one integer, which Gson reads by its @SerializedName key.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-积分明细汇总
 */
public class RpIntegralSummaryEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"total_quantity":120}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no result object, so null-check it before calling getTotalQuantity.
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
     * 汇总
     */
    public static class ResultBean {
        /**
         * total_quantity : 120
         */

        /**
         * 积分合计
         */
        @SerializedName("total_quantity")
        private int totalQuantity;

        /**
         * An int as sent, such as the sample's 120; an absent key reads as 0, the same as a real
         * zero balance.
         */
        public int getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
        }
    }
}
