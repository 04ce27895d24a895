/*
 * Describes one merchandise in a stock order that can be returned: its basic details, its category
 * attributes and one entry per SKU. Each entry holds how many units can go back and how many the
 * user picked. The class has no code or message of its own, and quantity is also written locally
 * through setQuantity. The refundable and chosen quantities sit side by side, and nothing here
 * clamps one to the other.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 进货订单中可退货的商品（一个商品及其各规格的可退数量）
 */
public class StockRefundOptionsEntity {
    /**
     * merchandise : {"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png"}
     * category_attributes : [{"id":1,"name":"规格","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}]}]
     * stock_merchandises : [{"refundable_quantity":24,"quantity":0,"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}}]
     */

    /**
     * 商品
     */
    @SerializedName("merchandise")
    private MerchandiseBean merchandise;
    /**
     * 分类属性
     */
    @SerializedName("category_attributes")
    private List<CategoryAttributesBean> categoryAttributes;
    /**
     * 各规格的进货记录
     */
    @SerializedName("stock_merchandises")
    private List<StockMerchandisesBean> stockMerchandises;

    public MerchandiseBean getMerchandise() {
        return merchandise;
    }

    public void setMerchandise(MerchandiseBean merchandise) {
        this.merchandise = merchandise;
    }

    /**
     * In the sample, each SKU also carries its own attribute values with a category_attribute_id,
     * which points back to the id of one of these groups.
     */
    public List<CategoryAttributesBean> getCategoryAttributes() {
        return categoryAttributes;
    }

    public void setCategoryAttributes(List<CategoryAttributesBean> categoryAttributes) {
        this.categoryAttributes = categoryAttributes;
    }

    /**
     * One entry per SKU; null when the stock_merchandises key is missing.
     */
    public List<StockMerchandisesBean> getStockMerchandises() {
        return stockMerchandises;
    }

    public void setStockMerchandises(List<StockMerchandisesBean> stockMerchandises) {
        this.stockMerchandises = stockMerchandises;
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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * 规格的进货记录
     */
    public static class StockMerchandisesBean {
        /**
         * refundable_quantity : 24
         * quantity : 0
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
         * 商品规格
         */
        @SerializedName("merchandise_sku")
        private MerchandiseSkusBean merchandiseSkus;

        /**
         * The upper bound for this SKU, e.g. 24 in the sample; the class does not check quantity
         * against it.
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
         * Starts at 0 in the sample. Raising it to 2 with refundableQuantity 24 stays within the
         * bound, but 30 would also be accepted here.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Backed by the singular merchandise_sku key, even though the field and its accessors use
         * the plural name.
         */
        public MerchandiseSkusBean getMerchandiseSkus() {
            return merchandiseSkus;
        }

        public void setMerchandiseSkus(MerchandiseSkusBean merchandiseSkus) {
            this.merchandiseSkus = merchandiseSkus;
        }
    }
}
