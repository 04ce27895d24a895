/*
 * Maps the restock order detail response: a code and message, then a result with the order id,
 * supplier name, creation time and two lists of goods. stockMerchandises lists each bought SKU
 * with its merchandise and quantities, while stockRefundOptions holds the refundable goods grouped
 * by merchandise; in the sample the same SKU appears in both lists. Gson builds a separate object
 * for each JSON occurrence, so editing an item in one list leaves its twin in the other unchanged.
 * Every nested class here is static, so Gson can create each one without an enclosing object.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-进货订单详情
 */
public class RpShopStocksDetailEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"id":1,"supplier_name":"消销赚供应链","created_at":"2020-05-20 10:00:00","stock_merchandises":[{"refundable_quantity":24,"quantity":0,"merchandise":{"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png"},"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}}],"stock_refund_options":[{"merchandise":{"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png"},"category_attributes":[{"id":1,"name":"规格","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}]}],"stock_merchandises":[{"refundable_quantity":24,"quantity":0,"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}}]}]}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * result is null if the key is absent, and a missing list inside it is likewise null rather
     * than empty, because Gson leaves fields it does not find at their defaults.
     */
    @SerializedName("result")
    private ResultBean result;

    /**
     * code is 0 in the sample success response, but an absent code key also yields 0, so a 0 alone
     * does not prove that the key was present.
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
     * 进货订单详情
     */
    public static class ResultBean {
        /**
         * id : 1
         * supplier_name : 消销赚供应链
         * created_at : 2020-05-20 10:00:00
         * stock_merchandises : [{"refundable_quantity":24,"quantity":0,"merchandise":{"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png"},"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}}]
         * stock_refund_options : [{"merchandise":{"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png"},"category_attributes":[{"id":1,"name":"规格","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}]}],"stock_merchandises":[{"refundable_quantity":24,"quantity":0,"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}}]}]
         */

        /**
         * 进货订单ID
         */
        @SerializedName("id")
        private int id;
        /**
         * 供货商名称
         */
        @SerializedName("supplier_name")
        private String supplierName;
        /**
         * 下单时间
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * 进货商品
         */
        @SerializedName("stock_merchandises")
        private List<StockMerchandisesBean> stockMerchandises;
        /**
         * 可退货的商品（按商品分组）
         */
        @SerializedName("stock_refund_options")
        private List<StockRefundOptionsEntity> stockRefundOptions;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        /**
         * The creation time is returned as the raw date-time text from the response; it is not
         * parsed, so sorting or comparing by time needs a parse first.
         */
        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * Returns the list Gson built, not a copy, so changes to its items, such as setQuantity,
         * are seen by every holder of this result.
         */
        public List<StockMerchandisesBean> getStockMerchandises() {
            return stockMerchandises;
        }

        public void setStockMerchandises(List<StockMerchandisesBean> stockMerchandises) {
            this.stockMerchandises = stockMerchandises;
        }

        /**
         * In the sample, each entry's JSON holds a merchandise, its category attributes and its
         * own stock_merchandises; these are distinct objects from those returned by
         * getStockMerchandises, even when their ids match.
         */
        public List<StockRefundOptionsEntity> getStockRefundOptions() {
            return stockRefundOptions;
        }

        public void setStockRefundOptions(List<StockRefundOptionsEntity> stockRefundOptions) {
            this.stockRefundOptions = stockRefundOptions;
        }

        /**
         * 进货商品
         */
        public static class StockMerchandisesBean {
            /**
             * refundable_quantity : 24
             * quantity : 0
             * merchandise : {"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png"}
             * merchandise_sku : {"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}
             */

            /**
             * 可退货数量
             */
            @SerializedName("refundable_quantity")
            private int refundableQuantity;
            /**
             * 退货数量
             */
            @SerializedName("quantity")
            private int quantity;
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
             * refundableQuantity is the most that can be returned, as sent; the sample has 24 with
             * quantity 0.
             */
            public int getRefundableQuantity() {
                return refundableQuantity;
            }

            public void setRefundableQuantity(int refundableQuantity) {
                this.refundableQuantity = refundableQuantity;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * Stores any int, including negatives or values above refundableQuantity; no check
             * ties the two, so with the sample's 24 refundable, a call with 30 is kept as 30.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public MerchandiseBean getMerchandise() {
                return merchandise;
            }

            public void setMerchandise(MerchandiseBean merchandise) {
                this.merchandise = merchandise;
            }

            /**
             * In the sample, the SKU's merchandise_id and the merchandise's id are both 2, but the
             * two objects are filled separately and nothing here checks that they agree.
             */
            public MerchandiseSkusBean getMerchandiseSku() {
                return merchandiseSku;
            }

            public void setMerchandiseSku(MerchandiseSkusBean merchandiseSku) {
                this.merchandiseSku = merchandiseSku;
            }

            /**
             * 商品
             */
            public static class MerchandiseBean {
                /**
                 * id : 2
                 * name : 纯净水
                 * cover : https://img.example/merchandise/2.png
                 */

                /**
                 * 商品ID
                 */
                @SerializedName("id")
                private int id;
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
                 * cover is the image address string exactly as sent; it is neither validated nor
                 * resolved here.
                 */
                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }
            }
        }
    }
}
