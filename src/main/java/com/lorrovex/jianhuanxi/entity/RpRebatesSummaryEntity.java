/*
 * Maps the reply carrying a single income total, with a status code, a message and a result object
 * holding that total as text; Gson fills each field by its @SerializedName key.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-收益明细汇总
 */
public class RpRebatesSummaryEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"total_quantity":"15.00"}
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
     * 汇总
     */
    public static class ResultBean {
        /**
         * total_quantity : 15.00
         */

        /**
         * 收益合计（元）
         */
        @SerializedName("total_quantity")
        private String totalQuantity;

        /**
         * Kept as a String so the server's formatting survives: "15.00" stays "15.00", whereas a
         * double would print as 15.0; parse it, for example with BigDecimal, before doing
         * arithmetic.
         */
        public String getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(String totalQuantity) {
            this.totalQuantity = totalQuantity;
        }
    }
}
