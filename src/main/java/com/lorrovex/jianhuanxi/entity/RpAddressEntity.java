/*
 * Gson maps the address-list response to this class: the top-level code, message and result keys
 * fill the three fields, and each element of the result array becomes a ResultBean. Each
 * ResultBean field is bound by its @SerializedName key, so the snake_case keys ad_code and
 * is_default fill adCode and isDefault. A key absent from the JSON leaves its field at the Java
 * default. ResultBean implements Serializable, so one address can be put into an Intent or Bundle
 * extra.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 响应体-收货地址列表
 */
public class RpAddressEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":1,"name":"张三","phone":"13800000000","address":"广东省深圳市南山区","detail":"科技园1栋101","ad_code":440305,"longitude":113.93,"latitude":22.54,"is_default":true}]
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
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

    /**
     * Returns the list exactly as Gson built it, which is null rather than empty when the response
     * has no result key.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * 收货地址
     */
    public static class ResultBean implements Serializable {
        /**
         * id : 1
         * name : 张三
         * phone : 13800000000
         * address : 广东省深圳市南山区
         * detail : 科技园1栋101
         * ad_code : 440305
         * longitude : 113.93
         * latitude : 22.54
         * is_default : true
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
        /**
         * 地址对应的行政区域编码
         */
        @SerializedName("ad_code")
        private int adCode;
        /**
         * 经度
         */
        @SerializedName("longitude")
        private double longitude;
        /**
         * 纬度
         */
        @SerializedName("latitude")
        private double latitude;
        /**
         * 是否默认地址
         */
        @SerializedName("is_default")
        private boolean isDefault;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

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

        /**
         * An int, so a code such as 440305 survives as a number and is 0 when ad_code is missing.
         */
        public int getAdCode() {
            return adCode;
        }

        public void setAdCode(int adCode) {
            this.adCode = adCode;
        }

        /**
         * Longitude and latitude are doubles, 0.0 when the key is absent, so 0.0 cannot tell a
         * missing coordinate from a real one.
         */
        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        /**
         * Getter named isIsDefault from the field name; false both when is_default is false and
         * when it is missing.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
