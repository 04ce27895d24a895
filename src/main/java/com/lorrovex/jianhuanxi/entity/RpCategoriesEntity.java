/*
 * Holds the product category list response that Gson fills from JSON: an int code, a message and a
 * list of ResultBean entries, each with an id, a name and an icon address. Gson writes the
 * annotated fields directly, so the setters are not needed for parsing.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-商品分类列表
 */
public class RpCategoriesEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":1,"name":"饮料","icon_url":"https://img.example/category/1.png"}]
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Left null when the JSON has no result key, and an empty array gives an empty list, so check
     * for both before iterating.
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
     * 商品分类
     */
    public static class ResultBean {
        /**
         * id : 1
         * name : 饮料
         * icon_url : https://img.example/category/1.png
         */

        /**
         * 分类ID
         */
        @SerializedName("id")
        private int id;
        /**
         * 分类名称
         */
        @SerializedName("name")
        private String name;
        /**
         * 分类图标
         */
        @SerializedName("icon_url")
        private String icon_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the raw icon_url string as sent, or null when the key is absent; nothing here
         * validates it.
         */
        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }
    }
}
