/*
 * Holds what the server returns before an order is paid: the order id and order number, the amount
 * due, and the shop receiving the payment with its phone and the image links of its WeChat Pay and
 * Alipay collection codes. Gson fills the nested beans through their @SerializedName keys, so
 * reaching a code means walking result, then shop, then payments, and each of those can be null
 * when its JSON object is missing. Parsing never calls the setters; they serve only code that
 * builds or edits an instance by hand.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-订单预支付信息
 */
public class RpOrderPrePay {
    /**
     * code : 0
     * message : 成功
     * result : {"id":1,"order_sn":"202005201000001","total_price":7.5,"shop":{"name":"南山便利店","phone":"13800000000","payments":{"wechatpay_qrcode":"https://img.example/shop/1-wechat.png","alipay_qrcode":"https://img.example/shop/1-alipay.png"}}}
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
     * First link in the chain result, shop, payments; each link is null when its JSON object is
     * absent.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 预支付订单
     */
    public static class ResultBean {
        /**
         * id : 1
         * order_sn : 202005201000001
         * total_price : 7.5
         * shop : {"name":"南山便利店","phone":"13800000000","payments":{"wechatpay_qrcode":"https://img.example/shop/1-wechat.png","alipay_qrcode":"https://img.example/shop/1-alipay.png"}}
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
         * 待支付金额（元）
         */
        @SerializedName("total_price")
        private double totalPrice;
        /**
         * 收款店铺
         */
        @SerializedName("shop")
        private ShopBean shop;

        /**
         * Numeric order id, held apart from orderSn, which is the order number kept as a String.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Kept as a String so a long number like the 15-digit sample keeps every digit; parsing it
         * into an int would overflow past 2147483647.
         */
        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        /**
         * Amount due in yuan as a double; 7.5 is exact, but not every cent value is, so round to
         * two places before display.
         */
        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * The shop the payment goes to; null when the shop key is missing.
         */
        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * 收款店铺
         */
        public static class ShopBean {
            /**
             * name : 南山便利店
             * phone : 13800000000
             * payments : {"wechatpay_qrcode":"https://img.example/shop/1-wechat.png","alipay_qrcode":"https://img.example/shop/1-alipay.png"}
             */

            /**
             * 店铺名称
             */
            @SerializedName("name")
            private String name;
            /**
             * 店铺联系电话
             */
            @SerializedName("phone")
            private String phone;
            /**
             * 收款方式
             */
            @SerializedName("payments")
            private PaymentsBean payments;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Kept as a String, not a number, so any leading 0 or + sign survives.
             */
            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Null when payments is absent; each link inside can also be null on its own when its
             * key is missing.
             */
            public PaymentsBean getPayments() {
                return payments;
            }

            public void setPayments(PaymentsBean payments) {
                this.payments = payments;
            }

            /**
             * 收款方式
             */
            public static class PaymentsBean {
                /**
                 * wechatpay_qrcode : https://img.example/shop/1-wechat.png
                 * alipay_qrcode : https://img.example/shop/1-alipay.png
                 */

                /**
                 * 微信收款二维码
                 */
                @SerializedName("wechatpay_qrcode")
                private String wechatpayQrcode;
                /**
                 * 支付宝收款二维码
                 */
                @SerializedName("alipay_qrcode")
                private String alipayQrcode;

                /**
                 * Image link for the WeChat Pay code, returned as sent; the class neither loads it
                 * nor checks its format.
                 */
                public String getWechatpayQrcode() {
                    return wechatpayQrcode;
                }

                public void setWechatpayQrcode(String wechatpayQrcode) {
                    this.wechatpayQrcode = wechatpayQrcode;
                }

                /**
                 * Independent of the WeChat link, so check each link for null separately before
                 * showing either code.
                 */
                public String getAlipayQrcode() {
                    return alipayQrcode;
                }

                public void setAlipayQrcode(String alipayQrcode) {
                    this.alipayQrcode = alipayQrcode;
                }
            }
        }
    }
}
