/*
 * Holds one page of a shop owner's product listing as Gson builds it from the JSON reply. Each
 * entry pairs a product's listing status, recommend flag and total stock with its basic product
 * info, plus a list of per-SKU stock rows; meta carries the page numbers. Gson writes straight
 * into the fields named by each @SerializedName key and does not call the setters, so the JSON
 * key, not the Java name, is what must match the server. A key absent from the JSON leaves its
 * field at the Java default of 0, false or null, and getters return the stored references without
 * copying.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-店铺商品管理列表（分页）
 */
public class RpMyShopMerchandisesEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"merchandise_id":2,"status":2,"is_recommend":false,"remain_quantity":20,"merchandise":{"name":"纯净水","cover":"https://img.example/merchandise/2.png","retail_price":2.5,"specification":24,"unit":"箱"},"shop_merchandises":[{"remain_quantity":20,"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}}]}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no result key, but an empty list when the JSON array is empty, so
     * callers must guard both cases before iterating.
     */
    @SerializedName("result")
    private List<ResultBean> result;
    /**
     * Comparing currentPage with lastPage tells whether a later page exists; the sample's 1 and 1
     * means this reply already holds the last page.
     */
    @SerializedName("meta")
    private MetaBean meta;

    /**
     * Envelope status only; the sample pairs 0 with a success message, and nothing here checks
     * code before result or meta is read.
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

    /**
     * Returns the live list rather than a copy, so adding or removing entries through it changes
     * this response object itself.
     */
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
     * 店铺商品
     */
    public static class ResultBean {
        /**
         * merchandise_id : 2
         * status : 2
         * is_recommend : false
         * remain_quantity : 20
         * merchandise : {"name":"纯净水","cover":"https://img.example/merchandise/2.png","retail_price":2.5,"specification":24,"unit":"箱"}
         * shop_merchandises : [{"remain_quantity":20,"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}}]
         */

        /**
         * 商品ID
         */
        @SerializedName("merchandise_id")
        private int merchandiseId;
        /**
         * 上架状态  2:已上架  3:已下架
         */
        @SerializedName("status")
        private int status;
        /**
         * 是否推荐
         */
        @SerializedName("is_recommend")
        private boolean isRecommend;
        /**
         * 库存
         */
        @SerializedName("remain_quantity")
        private int remainQuantity;
        /**
         * 商品
         */
        @SerializedName("merchandise")
        private MerchandiseBean merchandise;
        /**
         * 各规格库存
         */
        @SerializedName("shop_merchandises")
        private List<ShopMerchandisesBean> shopMerchandises;

        /**
         * Identifies the product as a whole; the stock split by SKU lives separately in
         * shopMerchandises.
         */
        public int getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        /**
         * Returned exactly as sent with no range check, so a value other than the two documented
         * codes reaches callers unchanged and they must decide what it means.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The accessor takes its odd name from the field; Gson ignores accessor names, so renaming
         * this method leaves parsing unchanged but changes the API that callers use.
         */
        public boolean isIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(boolean isRecommend) {
            this.isRecommend = isRecommend;
        }

        /**
         * Product-level total, kept apart from the per-SKU counts in shopMerchandises; nothing
         * here checks that those counts add up to it, though in the sample one SKU holds 20 and
         * the total is also 20.
         */
        public int getRemainQuantity() {
            return remainQuantity;
        }

        public void setRemainQuantity(int remainQuantity) {
            this.remainQuantity = remainQuantity;
        }

        /**
         * Null when the entry has no merchandise object, so read name, cover or price only after a
         * null check.
         */
        public MerchandiseBean getMerchandise() {
            return merchandise;
        }

        public void setMerchandise(MerchandiseBean merchandise) {
            this.merchandise = merchandise;
        }

        /**
         * Follows the same rule as the outer result: null when the key is absent, empty when the
         * array is empty, and the live list is returned.
         */
        public List<ShopMerchandisesBean> getShopMerchandises() {
            return shopMerchandises;
        }

        public void setShopMerchandises(List<ShopMerchandisesBean> shopMerchandises) {
            this.shopMerchandises = shopMerchandises;
        }

        /**
         * 商品
         */
        public static class MerchandiseBean {
            /**
             * name : 纯净水
             * cover : https://img.example/merchandise/2.png
             * retail_price : 2.5
             * specification : 24
             * unit : 箱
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
             * 零售价（元）
             */
            @SerializedName("retail_price")
            private double retailPrice;
            /**
             * 规格
             */
            @SerializedName("specification")
            private int specification;
            /**
             * 单位
             */
            @SerializedName("unit")
            private String unit;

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
             * Price in yuan held as a double; 2.5 from the sample is exact in binary, but sums of
             * such prices can pick up rounding error, so round before display.
             */
            public double getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(double retailPrice) {
                this.retailPrice = retailPrice;
            }

            /**
             * Plain int as sent, 24 in the sample; the class does not join it with unit into any
             * display text.
             */
            public int getSpecification() {
                return specification;
            }

            public void setSpecification(int specification) {
                this.specification = specification;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }

        /**
         * 规格库存
         */
        public static class ShopMerchandisesBean {
            /**
             * remain_quantity : 20
             * merchandise_sku : {"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}
             */

            /**
             * 库存
             */
            @SerializedName("remain_quantity")
            private int remainQuantity;
            /**
             * 商品规格
             */
            @SerializedName("merchandise_sku")
            private MerchandiseSkusBean merchandiseSku;

            /**
             * Stock of this single SKU, distinct from the product-level remainQuantity on the
             * enclosing entry.
             */
            public int getRemainQuantity() {
                return remainQuantity;
            }

            public void setRemainQuantity(int remainQuantity) {
                this.remainQuantity = remainQuantity;
            }

            /**
             * Null when the row lacks merchandise_sku; it uses the same MerchandiseSkusBean type
             * as the SKU list in the product detail reply.
             */
            public MerchandiseSkusBean getMerchandiseSku() {
                return merchandiseSku;
            }

            public void setMerchandiseSku(MerchandiseSkusBean merchandiseSku) {
                this.merchandiseSku = merchandiseSku;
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

        /**
         * Each response class declares its own MetaBean with the same two keys, so this type and
         * the notification list's MetaBean cannot be assigned to one another.
         */
        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Reads 0 when last_page is missing, so a check such as currentPage < lastPage then
         * reports that no later page exists.
         */
        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }
}
