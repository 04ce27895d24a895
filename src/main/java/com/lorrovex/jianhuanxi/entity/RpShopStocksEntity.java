/*
 * Maps one page of the restock merchandise list: a code and message, a result list of merchandise,
 * and a meta object with the current and last page numbers. Each ResultBean pairs a merchandise
 * with its category attributes and its SKUs; in the sample, value id 13 appears both under
 * attribute 1 and on SKU 1. Paging comes only from meta, because the result list itself carries no
 * page marker.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-进货商品列表（分页）
 */
public class RpShopStocksEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png","quantity":0,"category_attributes":[{"id":1,"name":"规格","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}]}],"merchandise_skus":[{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}]}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * An empty page arrives as an empty list and a missing key as null, so handle both before
     * iterating.
     */
    @SerializedName("result")
    private List<ResultBean> result;
    /**
     * meta sits beside result at the top level, not inside it, so it is read from the outer
     * object.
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
     * 可进货商品
     */
    public static class ResultBean {
        /**
         * id : 2
         * name : 纯净水
         * cover : https://img.example/merchandise/2.png
         * quantity : 0
         * category_attributes : [{"id":1,"name":"规格","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}]}]
         * merchandise_skus : [{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}]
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
        /**
         * 进货数量
         */
        @SerializedName("quantity")
        private int quantity;
        /**
         * 分类属性
         */
        @SerializedName("category_attributes")
        private List<CategoryAttributesBean> categoryAttributes;
        /**
         * 商品规格列表
         */
        @SerializedName("merchandise_skus")
        private List<MerchandiseSkusBean> merchandiseSkus;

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

        /**
         * quantity is a per-merchandise count, 0 in the sample, held apart from the SKU list;
         * changing it through the setter touches no SKU.
         */
        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * categoryAttributes and merchandiseSkus are separate lists that Gson builds
         * independently, and nothing here keeps them consistent with each other.
         */
        public List<CategoryAttributesBean> getCategoryAttributes() {
            return categoryAttributes;
        }

        public void setCategoryAttributes(List<CategoryAttributesBean> categoryAttributes) {
            this.categoryAttributes = categoryAttributes;
        }

        public List<MerchandiseSkusBean> getMerchandiseSkus() {
            return merchandiseSkus;
        }

        public void setMerchandiseSkus(List<MerchandiseSkusBean> merchandiseSkus) {
            this.merchandiseSkus = merchandiseSkus;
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

        /**
         * Both values are page numbers as sent, and the sample's first page is numbered 1. There,
         * current_page 1 equals last_page 1, so the first page is also the last. A missing meta
         * leaves getMeta null, and a missing key leaves 0.
         */
        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }
}
