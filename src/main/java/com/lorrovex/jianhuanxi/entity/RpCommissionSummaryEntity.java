/*
 * Carries the points and earnings summary response: a code and a message around one ResultBean
 * with total, available and locked integral counts and a cumulative amount. Gson fills the fields
 * by their JSON keys, and the class only holds values without computing any.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-佣金（积分、收益）总览
 */
public class RpCommissionSummaryEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"total_integral":500,"available_integral":300,"locked_integral":200,"total_amount":"100.00"}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * A single object rather than a list; null if the response has no result, so check it before
     * calling its getters.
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
     * 佣金总览
     */
    public static class ResultBean {
        /**
         * total_integral : 500
         * available_integral : 300
         * locked_integral : 200
         * total_amount : 100.00
         */

        /**
         * 累计积分
         */
        @SerializedName("total_integral")
        private int totalIntegral;
        /**
         * 可用积分
         */
        @SerializedName("available_integral")
        private int availableIntegral;
        /**
         * 冻结积分
         */
        @SerializedName("locked_integral")
        private int lockedIntegral;
        /**
         * 累计收益（元）
         */
        @SerializedName("total_amount")
        private String totalAmount;

        /**
         * The sample has a total of 500, which equals available 300 plus locked 200, but this
         * class neither derives nor checks that relation. Each count is read as sent, and an
         * absent key reads as 0.
         */
        public int getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(int totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        public int getAvailableIntegral() {
            return availableIntegral;
        }

        public void setAvailableIntegral(int availableIntegral) {
            this.availableIntegral = availableIntegral;
        }

        public int getLockedIntegral() {
            return lockedIntegral;
        }

        public void setLockedIntegral(int lockedIntegral) {
            this.lockedIntegral = lockedIntegral;
        }

        /**
         * Kept as text, so the sample value 100.00 keeps both decimals; parse it, for example with
         * BigDecimal, before doing arithmetic.
         */
        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
