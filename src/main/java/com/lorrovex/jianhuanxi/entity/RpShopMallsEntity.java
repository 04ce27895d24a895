/*
 * Maps the reply listing stores with their open state: a status code, a message and a list of
 * entries that each hold only an id and a status, filled by Gson through @SerializedName.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-商城列表
 */
public class RpShopMallsEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":3,"status":1}]
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null rather than empty when result is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("result")
    private List<ResultBean> result;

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

    /**
     * 商城
     */
    public static class ResultBean {
        /**
         * id : 3
         * status : 1
         */

        /**
         * 商城ID
         */
        @SerializedName("id")
        private int id;
        /**
         * 状态  1:开放  0:关闭
         */
        @SerializedName("status")
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * A reply lacking status leaves this at 0, which the status comment treats as closed, so a
         * missing value reads the same as a closed entry.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
