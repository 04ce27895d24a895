/*
 * Maps the sales statistics order list: a code and message plus a result list in which each entry
 * gives an order id, order number, paid date and total price. Unlike the paged lists, it has no
 * meta object, so nothing here tells whether more entries exist.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-店铺销售统计订单列表
 */
public class RpStatisticOrderListEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":1,"order_sn":"202005201000001","paid_date":"2020-05-20","total_price":7.5}]
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * A missing result key gives null, and an empty array gives an empty list.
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
     * 订单
     */
    public static class ResultBean {
        /**
         * id : 1
         * order_sn : 202005201000001
         * paid_date : 2020-05-20
         * total_price : 7.5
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
         * 支付日期
         */
        @SerializedName("paid_date")
        private String paidDate;
        /**
         * 订单总价（元）
         */
        @SerializedName("total_price")
        private double totalPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * orderSn is kept as a String; a fifteen-digit value like the sample's would exceed the
         * int range, which tops out at ten digits.
         */
        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getPaidDate() {
            return paidDate;
        }

        public void setPaidDate(String paidDate) {
            this.paidDate = paidDate;
        }

        /**
         * totalPrice is a double, 7.5 in the sample, so sums over many orders can carry binary
         * rounding.
         */
        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
