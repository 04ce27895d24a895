/*
 * Maps the JSON detail of one points-exchange order. The code and message fields wrap a single
 * result object holding the order's id, number, status, quantity, points total, remark and
 * creation time, plus a nested summary of the exchanged item. The numeric status and its display
 * name arrive side by side and are stored separately, with no mapping between them here. The
 * points total is taken as sent, not computed from quantity and unit points. Gson fills everything
 * by the @SerializedName keys; absent objects stay null and absent numbers read 0.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-积分兑换订单详情
 */
public class RpIntegralOrderDetailEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"id":1,"order_sn":"I202005200001","status":2,"status_name":"待发货","quantity":1,"total_integral":100,"remark":"周末送货","created_at":"2020-05-20 10:00:00","integral_merchandise":{"name":"纯净水","cover":"https://img.example/merchandise/2.png","integral":100}}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * A single object; if the JSON key is missing this stays null, so check getResult before
     * reading any order field.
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
     * 积分兑换订单
     */
    public static class ResultBean {
        /**
         * id : 1
         * order_sn : I202005200001
         * status : 2
         * status_name : 待发货
         * quantity : 1
         * total_integral : 100
         * remark : 周末送货
         * created_at : 2020-05-20 10:00:00
         * integral_merchandise : {"name":"纯净水","cover":"https://img.example/merchandise/2.png","integral":100}
         */

        /**
         * 订单ID
         */
        @SerializedName("id")
        private int id;
        /**
         * 订单号
         */
        @SerializedName("order_sn")
        private String orderSn;
        /**
         * 订单状态  2:待发货  3:已发货  4:已完成
         */
        @SerializedName("status")
        private int status;
        /**
         * 订单状态名称
         */
        @SerializedName("status_name")
        private String statusName;
        /**
         * 兑换数量
         */
        @SerializedName("quantity")
        private int quantity;
        /**
         * 消耗积分合计
         */
        @SerializedName("total_integral")
        private int totalIntegral;
        /**
         * 备注
         */
        @SerializedName("remark")
        private String remark;
        /**
         * 下单时间
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * 兑换的积分商品
         */
        @SerializedName("integral_merchandise")
        private IntegralMerchandiseBean integralMerchandise;

        /**
         * A numeric id, separate from the order-number string in orderSn; an absent key reads as
         * 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        /**
         * Stored as received; nothing here checks it against the listed values, so any other code
         * is kept unchanged, and statusName supplies the text.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        /**
         * The sample's figures agree with totalIntegral being this count times the item's points
         * (1 × 100 = 100), but the class neither computes nor checks that.
         */
        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(int totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Kept as the server's date-time text; nothing here parses it or handles time zones.
         */
        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * Null when the order JSON lacks integral_merchandise, so check it before reading the
         * name, cover or points.
         */
        public IntegralMerchandiseBean getIntegralMerchandise() {
            return integralMerchandise;
        }

        public void setIntegralMerchandise(IntegralMerchandiseBean integralMerchandise) {
            this.integralMerchandise = integralMerchandise;
        }

        /**
         * 积分商品
         */
        public static class IntegralMerchandiseBean {
            /**
             * name : 纯净水
             * cover : https://img.example/merchandise/2.png
             * integral : 100
             */

            /**
             * 商品名称
             */
            @SerializedName("name")
            private String name;
            /**
             * 封面图
             */
            @SerializedName("cover")
            private String cover;
            /**
             * 兑换所需积分
             */
            @SerializedName("integral")
            private int integral;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            /**
             * Points for a single item; the order's total is in getTotalIntegral.
             */
            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }
        }
    }
}
