/*
 * Maps one page of a shop's allowance records: a status code, a message, the records and paging
 * info, filled by Gson through @SerializedName keys. Each record ties an order number, and a
 * return number where one is given, to three money amounts, a settlement time and two users, the
 * buyer and the referrer. The amounts arrive as text, and nothing here adds them up or checks
 * them.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-店铺津贴明细列表（分页）
 */
public class RpShopOrderLogsEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"order_sn":"202005201000001","exchange_order_serial_number":"R202005210001","shop_amount":"1.00","superior_amount":"0.50","shop_total_amount":"1.50","commission_at":"2020-05-20 10:00:00","user":{"nickname":"张三"},"superior_user":{"nickname":"张三"}}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null rather than empty when result is absent; getResult returns this same list object.
     */
    @SerializedName("result")
    private List<ResultBean> result;
    /**
     * Null when meta is absent; this MetaBean is a different class from the paging beans in other
     * entities despite the same shape.
     */
    @SerializedName("meta")
    private MetaBean meta;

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

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * 津贴明细
     */
    public static class ResultBean {
        /**
         * order_sn : 202005201000001
         * exchange_order_serial_number : R202005210001
         * shop_amount : 1.00
         * superior_amount : 0.50
         * shop_total_amount : 1.50
         * commission_at : 2020-05-20 10:00:00
         * user : {"nickname":"张三"}
         * superior_user : {"nickname":"张三"}
         */

        /**
         * 订单号
         */
        @SerializedName("order_sn")
        private String orderSn;
        /**
         * 退货单号
         */
        @SerializedName("exchange_order_serial_number")
        private String exchangeOrderSerialNumber;
        /**
         * 商家津贴（元）
         */
        @SerializedName("shop_amount")
        private String shopAmount;
        /**
         * 推荐津贴（元）
         */
        @SerializedName("superior_amount")
        private String superiorAmount;
        /**
         * 全部津贴（元）
         */
        @SerializedName("shop_total_amount")
        private String shopTotalAmount;
        /**
         * 结算时间
         */
        @SerializedName("commission_at")
        private String commissionAt;
        /**
         * 下单用户
         */
        @SerializedName("user")
        private UserBean user;
        /**
         * 推荐人
         */
        @SerializedName("superior_user")
        private UserBean superiorUser;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        /**
         * Null when the record carries no return number, so display code must not assume it is
         * filled.
         */
        public String getExchangeOrderSerialNumber() {
            return exchangeOrderSerialNumber;
        }

        public void setExchangeOrderSerialNumber(String exchangeOrderSerialNumber) {
            this.exchangeOrderSerialNumber = exchangeOrderSerialNumber;
        }

        /**
         * The amounts are Strings, so two-decimal text such as "1.00" survives; parse them, for
         * example with new BigDecimal, before arithmetic, which throws NumberFormatException on
         * non-numeric text.
         */
        public String getShopAmount() {
            return shopAmount;
        }

        public void setShopAmount(String shopAmount) {
            this.shopAmount = shopAmount;
        }

        public String getSuperiorAmount() {
            return superiorAmount;
        }

        public void setSuperiorAmount(String superiorAmount) {
            this.superiorAmount = superiorAmount;
        }

        /**
         * Taken from the reply, not computed: in the sample 1.00 + 0.50 = 1.50 matches the two
         * parts, but nothing here checks that the total equals their sum.
         */
        public String getShopTotalAmount() {
            return shopTotalAmount;
        }

        public void setShopTotalAmount(String shopTotalAmount) {
            this.shopTotalAmount = shopTotalAmount;
        }

        /**
         * Settlement time as text, not parsed into a date type.
         */
        public String getCommissionAt() {
            return commissionAt;
        }

        public void setCommissionAt(String commissionAt) {
            this.commissionAt = commissionAt;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Uses the same UserBean type as the buyer, so both hold only a nickname; null when no
         * referrer object is sent, so check before calling getNickname.
         */
        public UserBean getSuperiorUser() {
            return superiorUser;
        }

        public void setSuperiorUser(UserBean superiorUser) {
            this.superiorUser = superiorUser;
        }

        /**
         * 用户
         */
        public static class UserBean {
            /**
             * nickname : 张三
             */

            /**
             * 用户呢称
             */
            @SerializedName("nickname")
            private String nickname;

            /**
             * Null when the key is missing; no fallback name is supplied here.
             */
            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }

    /**
     * 分页信息
     */
    public static class MetaBean {
        /**
         * current_page : 1
         * last_page : 1
         */

        /**
         * 当前页
         */
        @SerializedName("current_page")
        private int currentPage;
        /**
         * 最后一页
         */
        @SerializedName("last_page")
        private int lastPage;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Both paging values are plain ints, so a reply without them reads 0 for the current and
         * the last page.
         */
        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }
}
