/*
 * Holds the decoded reply that hands out an image upload credential: a status code, a message, and
 * a result object with the upload token and the domain that images are served from. Gson fills
 * each private field by its @SerializedName key, so the annotation strings, not the Java names,
 * must match the JSON.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-七牛云图片上传凭证
 */
public class RpQiNiuTokenEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"token":"qiniu-upload-token","domain":"https://img.example/"}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the reply has no result key or sends null for it, so check getResult before
     * reading the token.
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
     * 上传凭证
     */
    public static class ResultBean {
        /**
         * token : qiniu-upload-token
         * domain : https://img.example/
         */

        /**
         * 上传token
         */
        @SerializedName("token")
        private String token;
        /**
         * 图片访问域名
         */
        @SerializedName("domain")
        private String domain;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }
}
