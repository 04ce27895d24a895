/*
 * Maps one page of a shop's sales orders into a tree of Gson beans: the top level holds the status
 * code, message, the order list and paging info. Each order carries its numbers, states, totals
 * and time, the buying user, and a list of order lines. Each line holds a quantity and unit price
 * and points to a product summary, a SKU description and a return record. Gson fills every level
 * by its @SerializedName keys; nothing here computes, checks or links values across levels, so
 * totals and states arrive exactly as the server sent them.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-店铺销售订单列表（分页）
 */
public class RpShopOrderListEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":1,"order_sn":"202005201000001","status":2,"sub_status":0,"sub_status_name":"待发货","exchange_orders_count":0,"invoice_status":0,"rating":null,"total_quantity":3,"total_price":7.5,"created_at":"2020-05-20 10:00:00","user":{"nickname":"张三","portrait_uri":"https://img.example/user/1.png","contact_id":"10002"},"order_merchandises":[{"quantity":3,"price":2.5,"merchandise":{"name":"纯净水","cover":"https://img.example/merchandise/2.png"},"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]},"exchange_order":{"quantity":0,"status_name":"待审核"}}]}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null rather than empty when the reply has no result; the getter returns this same list, so
     * edits made through it change the entity.
     */
    @SerializedName("result")
    private List<ResultBean> result;
    /**
     * Stays null if meta is missing; this MetaBean is its own nested type, not the same class as
     * the paging beans in other entities.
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
     * 销售订单
     */
    public static class ResultBean {
        /**
         * id : 1
         * order_sn : 202005201000001
         * status : 2
         * sub_status : 0
         * sub_status_name : 待发货
         * exchange_orders_count : 0
         * invoice_status : 0
         * rating : null
         * total_quantity : 3
         * total_price : 7.5
         * created_at : 2020-05-20 10:00:00
         * user : {"nickname":"张三","portrait_uri":"https://img.example/user/1.png","contact_id":"10002"}
         * order_merchandises : [{"quantity":3,"price":2.5,"merchandise":{"name":"纯净水","cover":"https://img.example/merchandise/2.png"},"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]},"exchange_order":{"quantity":0,"status_name":"待审核"}}]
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
         * 订单状态  1:待付款  2:待发货  3:待收货  4:已完成
         */
        @SerializedName("status")
        private int status;
        /**
         * 子状态
         */
        @SerializedName("sub_status")
        private int subStatus;
        /**
         * 子状态名称
         */
        @SerializedName("sub_status_name")
        private String subStatusName;
        /**
         * 退货单数量
         */
        @SerializedName("exchange_orders_count")
        private int exchangeOrdersCount;
        /**
         * 发票状态  0:未申请  1:申请中  2:已开票
         */
        @SerializedName("invoice_status")
        private int invoiceStatus;
        /**
         * 评价等级，未评价时为空
         */
        @SerializedName("rating")
        private Integer rating;
        /**
         * 商品总数量
         */
        @SerializedName("total_quantity")
        private int totalQuantity;
        /**
         * 订单总价（元）
         */
        @SerializedName("total_price")
        private double totalPrice;
        /**
         * 下单时间
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * 下单用户
         */
        @SerializedName("user")
        private UserBean user;
        /**
         * 订单商品
         */
        @SerializedName("order_merchandises")
        private List<OrderMerchandisesBean> orderMerchandises;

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
         * A missing key leaves 0, which is not one of the four listed values, so code switching on
         * this needs a default branch.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The text to show for this sub-state comes ready-made in sub_status_name, so nothing here
         * maps codes to names; in the sample, status 2 is paired with sub_status 0 and the
         * awaiting-shipment name.
         */
        public int getSubStatus() {
            return subStatus;
        }

        public void setSubStatus(int subStatus) {
            this.subStatus = subStatus;
        }

        public String getSubStatusName() {
            return subStatusName;
        }

        public void setSubStatusName(String subStatusName) {
            this.subStatusName = subStatusName;
        }

        /**
         * Taken from the reply, not counted from the exchange_order objects on the lines, so the
         * two can disagree.
         */
        public int getExchangeOrdersCount() {
            return exchangeOrdersCount;
        }

        public void setExchangeOrdersCount(int exchangeOrdersCount) {
            this.exchangeOrdersCount = exchangeOrdersCount;
        }

        /**
         * A missing key reads as 0, the same as the not-requested value, so the two cases look
         * alike.
         */
        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(int invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        /**
         * A boxed Integer, so the sample's null survives as null, where an int field would be left
         * at 0; unbox only after a null check, or a NullPointerException follows.
         */
        public Integer getRating() {
            return rating;
        }

        public void setRating(Integer rating) {
            this.rating = rating;
        }

        /**
         * Taken from the reply, not summed from the lines; in the sample one line of quantity 3
         * gives a total of 3, but nothing here checks that they agree.
         */
        public int getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        /**
         * Also taken from the reply rather than computed; the sample's one line of 3 at 2.5
         * matches 7.5, but nothing enforces that. As a double it carries binary rounding, so
         * format it to two places before display.
         */
        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Text from the server, not parsed; sorting or comparing orders by time needs parsing
         * first.
         */
        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * Null when the order has no user object, so reading the nickname or chat id needs a check
         * first.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Null when the key is missing and empty for an empty array; the lines keep the JSON
         * order.
         */
        public List<OrderMerchandisesBean> getOrderMerchandises() {
            return orderMerchandises;
        }

        public void setOrderMerchandises(List<OrderMerchandisesBean> orderMerchandises) {
            this.orderMerchandises = orderMerchandises;
        }

        /**
         * 下单用户
         */
        public static class UserBean {
            /**
             * nickname : 张三
             * portrait_uri : https://img.example/user/1.png
             * contact_id : 10002
             */

            /**
             * 用户呢称
             */
            @SerializedName("nickname")
            private String nickname;
            /**
             * 用户头像
             */
            @SerializedName("portrait_uri")
            private String portraitUri;
            /**
             * 聊天ID
             */
            @SerializedName("contact_id")
            private String contactId;

            /**
             * Null if the nickname key is missing; nothing here supplies a fallback name.
             */
            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPortraitUri() {
                return portraitUri;
            }

            public void setPortraitUri(String portraitUri) {
                this.portraitUri = portraitUri;
            }

            /**
             * A String even though the sample value looks numeric, so leading zeros or non-digit
             * ids pass through unchanged.
             */
            public String getContactId() {
                return contactId;
            }

            public void setContactId(String contactId) {
                this.contactId = contactId;
            }
        }

        /**
         * 订单商品
         */
        public static class OrderMerchandisesBean {
            /**
             * quantity : 3
             * price : 2.5
             * merchandise : {"name":"纯净水","cover":"https://img.example/merchandise/2.png"}
             * merchandise_sku : {"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}
             * exchange_order : {"quantity":0,"status_name":"待审核"}
             */

            /**
             * 数量
             */
            @SerializedName("quantity")
            private int quantity;
            /**
             * 单价（元）
             */
            @SerializedName("price")
            private double price;
            /**
             * 商品
             */
            @SerializedName("merchandise")
            private MerchandiseBean merchandise;
            /**
             * 商品规格
             */
            @SerializedName("merchandise_sku")
            private MerchandiseSkusBean merchandiseSku;
            /**
             * 该商品的退货单
             */
            @SerializedName("exchange_order")
            private ExchangeOrderBean exchangeOrder;

            /**
             * Units bought on this line; returned units are counted separately in exchangeOrder,
             * for example 0 against 3 in the sample.
             */
            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            /**
             * The line's own unit price, stored apart from the prices on the SKU; in the sample it
             * equals the retail 2.5, not the wholesale 2.0, and nothing here picks between them.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public MerchandiseBean getMerchandise() {
                return merchandise;
            }

            public void setMerchandise(MerchandiseBean merchandise) {
                this.merchandise = merchandise;
            }

            /**
             * The nested merchandise_sku object is mapped into MerchandiseSkusBean, and keys with
             * no matching field there are dropped by Gson; null when the line has no SKU.
             */
            public MerchandiseSkusBean getMerchandiseSku() {
                return merchandiseSku;
            }

            public void setMerchandiseSku(MerchandiseSkusBean merchandiseSku) {
                this.merchandiseSku = merchandiseSku;
            }

            /**
             * Present in the sample with quantity 0, so the object's presence alone does not mean
             * goods were returned; test its quantity, and expect null when the key is absent.
             */
            public ExchangeOrderBean getExchangeOrder() {
                return exchangeOrder;
            }

            public void setExchangeOrder(ExchangeOrderBean exchangeOrder) {
                this.exchangeOrder = exchangeOrder;
            }

            /**
             * 商品
             */
            public static class MerchandiseBean {
                /**
                 * name : 纯净水
                 * cover : https://img.example/merchandise/2.png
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

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Image address returned as sent, with no check that it is absolute.
                 */
                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }
            }

            /**
             * 退货单
             */
            public static class ExchangeOrderBean {
                /**
                 * quantity : 0
                 * status_name : 待审核
                 */

                /**
                 * 退货数量
                 */
                @SerializedName("quantity")
                private int quantity;
                /**
                 * 退货状态名称
                 */
                @SerializedName("status_name")
                private String statusName;

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                /**
                 * Only the display name of the return state is sent; no numeric code is mapped
                 * here, so logic can only compare this text.
                 */
                public String getStatusName() {
                    return statusName;
                }

                public void setStatusName(String statusName) {
                    this.statusName = statusName;
                }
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
         * Paging values are plain ints; a missing key reads as 0 for both.
         */
        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }
}
