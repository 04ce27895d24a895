/*
 * Gson model for the cart response. The result holds the total quantity, the shop and a list of
 * ListBean lines. Each line gives a merchandise id and a sku id with a quantity. It also embeds
 * the whole merchandise as MerchandiseBean, with its category attributes and all skus, plus the
 * chosen sku as a MerchandiseSkusBean. Gson builds the chosen sku and the matching entry in the
 * merchandise's sku list as two separate objects, so changing one leaves the other as it was. Two
 * lines of the same merchandise each get their own copy.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-购物车
 */
public class RpCartsEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"total_quantity":3,"shop":{"name":"南山便利店"},"list":[{"merchandise_id":2,"merchandise_sku_id":1,"quantity":3,"shop_or_mall_name":"南山便利店","merchandise":{"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png","retail_price":2.5,"min_wholesale_quantity":10,"category_attributes":[{"id":1,"name":"规格","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}]}],"merchandise_skus":[{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}]},"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}}]}
     */

    @SerializedName("code")
    private int code;
    /**
     * Failure text that ResponseHelper passes to responseFail when code is not 0.
     */
    @SerializedName("message")
    private String message;
    /**
     * Null when the JSON has no result key, as a failure response may lack one.
     */
    @SerializedName("result")
    private ResultBean result;

    /**
     * 0 is success, as in ResponseHelper.CODE_SUCCESS. Gson leaves the field at 0 when the key is
     * missing, so a missing code reads as success here, while ResponseHelper treats it as -1.
     */
    public int getCode() {
        return code;
    }

    /**
     * Gson fills fields directly by reflection, so setters are not called while parsing.
     */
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
     * Returns the parsed object itself, not a copy, so changes made through it are seen by every
     * holder of this entity.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 购物车
     */
    public static class ResultBean {
        /**
         * total_quantity : 3
         * shop : {"name":"南山便利店"}
         * list : [{"merchandise_id":2,"merchandise_sku_id":1,"quantity":3,"shop_or_mall_name":"南山便利店","merchandise":{"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png","retail_price":2.5,"min_wholesale_quantity":10,"category_attributes":[{"id":1,"name":"规格","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}]}],"merchandise_skus":[{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}]},"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}}]
         */

        /**
         * 购物车商品总数量
         */
        @SerializedName("total_quantity")
        private int totalQuantity;
        /**
         * 所属店铺
         */
        @SerializedName("shop")
        private ShopBean shop;
        /**
         * 购物车商品列表
         */
        @SerializedName("list")
        private List<ListBean> list;

        /**
         * Sent by the server and not recomputed from list here. In the sample it equals the single
         * line's quantity of 3.
         */
        public int getTotalQuantity() {
            return totalQuantity;
        }

        /**
         * Setting it does not touch the quantities in list, so the two can drift apart.
         */
        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        /**
         * Null when the JSON has no shop key.
         */
        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * Lines come in the order the server sent them. An empty cart may arrive as an empty list,
         * or as null if the key is missing.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the given list itself, so later changes to that list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 店铺
         */
        public static class ShopBean {
            /**
             * name : 南山便利店
             */

            /**
             * 店铺名称
             */
            @SerializedName("name")
            private String name;

            /**
             * The shop's name. Each line also carries its own shopOrMallName, which in the sample
             * equals this one.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * 购物车条目
         */
        public static class ListBean {
            /**
             * merchandise_id : 2
             * merchandise_sku_id : 1
             * quantity : 3
             * shop_or_mall_name : 南山便利店
             * merchandise : {"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png","retail_price":2.5,"min_wholesale_quantity":10,"category_attributes":[{"id":1,"name":"规格","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}]}],"merchandise_skus":[{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}]}
             * merchandise_sku : {"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}
             */

            /**
             * 商品ID
             */
            @SerializedName("merchandise_id")
            private int merchandiseId;
            /**
             * 商品规格ID
             */
            @SerializedName("merchandise_sku_id")
            private int merchandiseSkuId;
            /**
             * 数量
             */
            @SerializedName("quantity")
            private int quantity;
            /**
             * 店铺或商城名称
             */
            @SerializedName("shop_or_mall_name")
            private String shopOrMallName;
            /**
             * 商品
             */
            @SerializedName("merchandise")
            private MerchandiseBean merchandise;
            /**
             * 选择的规格
             */
            @SerializedName("merchandise_sku")
            private MerchandiseSkusBean merchandiseSku;

            /**
             * Duplicates merchandise.id, which is 2 in the sample; the two values are parsed from
             * separate keys.
             */
            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            /**
             * Id of the chosen sku; in the sample it equals merchandiseSku's id, 1.
             */
            public int getMerchandiseSkuId() {
                return merchandiseSkuId;
            }

            public void setMerchandiseSkuId(int merchandiseSkuId) {
                this.merchandiseSkuId = merchandiseSkuId;
            }

            /**
             * Quantity of this line. Gson rejects a fractional JSON value such as 1.5 for this int
             * field, and parsing fails.
             */
            public int getQuantity() {
                return quantity;
            }

            /**
             * Changes only this line; ResultBean's totalQuantity keeps its old value.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            /**
             * Null when the shop_or_mall_name key is absent.
             */
            public String getShopOrMallName() {
                return shopOrMallName;
            }

            public void setShopOrMallName(String shopOrMallName) {
                this.shopOrMallName = shopOrMallName;
            }

            /**
             * Null when the merchandise key is absent; otherwise each line holds a full copy,
             * including every sku.
             */
            public MerchandiseBean getMerchandise() {
                return merchandise;
            }

            public void setMerchandise(MerchandiseBean merchandise) {
                this.merchandise = merchandise;
            }

            /**
             * The chosen sku, or null when merchandise_sku is absent; merchandiseSkuId still gives
             * its id in that case.
             */
            public MerchandiseSkusBean getMerchandiseSku() {
                return merchandiseSku;
            }

            public void setMerchandiseSku(MerchandiseSkusBean merchandiseSku) {
                this.merchandiseSku = merchandiseSku;
            }

            /**
             * 商品（与商品详情同一结构）
             */
            public static class MerchandiseBean {
                /**
                 * id : 2
                 * name : 纯净水
                 * cover : https://img.example/merchandise/2.png
                 * retail_price : 2.5
                 * min_wholesale_quantity : 10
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
                 * 零售价（元）
                 */
                @SerializedName("retail_price")
                private double retailPrice;
                /**
                 * 最小批发数量
                 */
                @SerializedName("min_wholesale_quantity")
                private int minWholesaleQuantity;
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

                /**
                 * Merchandise id, equal to the line's merchandiseId in the sample.
                 */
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
                 * Cover image address as a plain string; nothing here loads or checks it.
                 */
                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                /**
                 * Retail price in yuan as a double, for example 2.5. Binary doubles cannot hold
                 * every decimal exactly, so sums of prices can carry small errors, as in 0.1 + 0.2
                 * = 0.30000000000000004.
                 */
                public double getRetailPrice() {
                    return retailPrice;
                }

                public void setRetailPrice(double retailPrice) {
                    this.retailPrice = retailPrice;
                }

                /**
                 * Smallest quantity that counts as wholesale, 10 in the sample. This class neither
                 * compares it with a quantity nor picks a price.
                 */
                public int getMinWholesaleQuantity() {
                    return minWholesaleQuantity;
                }

                public void setMinWholesaleQuantity(int minWholesaleQuantity) {
                    this.minWholesaleQuantity = minWholesaleQuantity;
                }

                /**
                 * Attributes of the merchandise's category, each listing the values it can take,
                 * such as attribute 1 with value 13 in the sample. Null when the key is absent.
                 */
                public List<CategoryAttributesBean> getCategoryAttributes() {
                    return categoryAttributes;
                }

                public void setCategoryAttributes(List<CategoryAttributesBean> categoryAttributes) {
                    this.categoryAttributes = categoryAttributes;
                }

                /**
                 * Every sku of the merchandise. These are separate objects from the line's chosen
                 * merchandiseSku, even where the ids match.
                 */
                public List<MerchandiseSkusBean> getMerchandiseSkus() {
                    return merchandiseSkus;
                }

                /**
                 * Stores the given list itself, not a copy.
                 */
                public void setMerchandiseSkus(List<MerchandiseSkusBean> merchandiseSkus) {
                    this.merchandiseSkus = merchandiseSkus;
                }
            }
        }
    }
}
