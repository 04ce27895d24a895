/*
 * Carries the reply to placing an order: a status code, a message and, in result, the id of the
 * order just created, all filled by Gson through the @SerializedName keys.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-下单（生成订单）
 */
public class RpOrderConfirmEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"id":1}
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

    /**
     * Null when the reply has no result object, so check it before reading the order id.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 生成的订单
     */
    public static class ResultBean {
        /**
         * id : 1
         */

        /**
         * 订单ID
         */
        @SerializedName("id")
        private int id;

        /**
         * Reads 0 when id is absent, which cannot be told apart from a real order id of 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
