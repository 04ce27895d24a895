/*
 * Gson model for a response that carries only a status code and a message; code 0 means success,
 * as in ResponseHelper.CODE_SUCCESS.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-只含状态码与提示信息的通用响应
 */
public class BaseEntity {
    /**
     * code : 0
     * message : 成功
     */

    /**
     * 状态码，0为成功
     */
    @SerializedName("code")
    private int code;
    /**
     * 提示信息
     */
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Gson sets fields directly by reflection, so setters are not called while parsing.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
