/*
 * Gson model for the address detail response: the common code and message plus a result object
 * holding one address as ResultBean. Its fields only carry meaning on a success response. On a
 * failure the result key may be absent, and getResult then returns null.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-收货地址详情
 */
public class RpAddressDetailEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"id":1,"name":"张三","phone":"13800000000","address":"广东省深圳市南山区","detail":"科技园1栋101"}
     */

    @SerializedName("code")
    private int code;
    /**
     * The text that ResponseHelper passes to responseFail when code is not 0.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private ResultBean result;

    /**
     * Gson leaves code at 0 when the key is missing, which reads as success here. ResponseHelper
     * treats a missing code as -1.
     */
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
     * 收货地址
     */
    public static class ResultBean {
        /**
         * id : 1
         * name : 张三
         * phone : 13800000000
         * address : 广东省深圳市南山区
         * detail : 科技园1栋101
         */

        /**
         * 地址ID
         */
        @SerializedName("id")
        private int id;
        /**
         * 联系人
         */
        @SerializedName("name")
        private String name;
        /**
         * 联系电话
         */
        @SerializedName("phone")
        private String phone;
        /**
         * 收货地址（省市区）
         */
        @SerializedName("address")
        private String address;
        /**
         * 详细地址
         */
        @SerializedName("detail")
        private String detail;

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
         * A string, so leading zeros and separators are kept as sent.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Gson leaves each of these strings null when its key is absent.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
