/*
 * Maps the prepayment response for a restock or mall order: a code and message plus a result
 * holding one payment-request string.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-进货订单（或商城订单）预支付
 */
public class RpStocksPrePayEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"app_pay_request":"{\"tn\":\"201911111111111111111\"}"}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * result is null if the key is absent, so check it before reading appPayRequest.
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
     * 预支付信息
     */
    public static class ResultBean {
        /**
         * app_pay_request : {"tn":"201911111111111111111"}
         */

        /**
         * 调起支付所需的数据（JSON 字符串）
         */
        @SerializedName("app_pay_request")
        private String appPayRequest;

        /**
         * The value is JSON text nested inside the response, as the sample's escaped quotes show.
         * Gson leaves it as a String, so it must be parsed again to read keys such as tn.
         */
        public String getAppPayRequest() {
            return appPayRequest;
        }

        public void setAppPayRequest(String appPayRequest) {
            this.appPayRequest = appPayRequest;
        }
    }
}
