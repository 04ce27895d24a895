/*
 * Maps the payment check response: a code and message plus a result object with a single is_paid
 * flag.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-查询订单是否已支付
 */
public class RpStocksCheckPaidEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"is_paid":false}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * If result is absent, getResult returns null and the flag cannot be read from it.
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
     * 支付状态
     */
    public static class ResultBean {
        /**
         * is_paid : false
         */

        /**
         * 是否已支付
         */
        @SerializedName("is_paid")
        private boolean isPaid;

        /**
         * Gson sets isPaid from is_paid through the annotation, not through this getter's name. A
         * missing key leaves false, which reads the same as unpaid.
         */
        public boolean isIsPaid() {
            return isPaid;
        }

        public void setIsPaid(boolean isPaid) {
            this.isPaid = isPaid;
        }
    }
}
