/*
 * Holds the product detail reply: the product's images, prices, wholesale quantities, flags for
 * purchase, refund and contract signing, links to its description, parameter, share and contract
 * pages, the shops that sell it, and its category attributes and SKU list. Gson fills ResultBean
 * and its nested lists straight into the fields named by each @SerializedName key, so the
 * snake_case Java names and the mixed getter styles have no effect on parsing. Prices are doubles
 * in yuan and quantities are ints, and any key absent from the JSON leaves 0, false or null.
 * Getters return the stored references, and lists are not copied.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-商品详情
 */
public class RpProductDetail {
    /**
     * code : 0
     * message : 成功
     * result : {"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png","banners":["https://img.example/merchandise/2-1.png"],"specification":24,"unit":"箱","retail_price":2.5,"original_retail_price":3.0,"wholesale_price":2.0,"min_wholesale_quantity":10,"fixed_wholesale_quantity":10,"wholesale_quantity_remark":"满10箱享批发价","is_favorite":false,"description_url":"https://h5.example/merchandises/2/description","parameters_url":"https://h5.example/merchandises/2/parameters","can_purchase":true,"can_refund":true,"share_url":"https://h5.example/merchandises/2/share","team_leader_nickname":"李四","need_sign_contract":false,"contract_url":"https://h5.example/contract","shop_name":"南山便利店","shops":[{"id":1,"name":"南山便利店","logo":"https://img.example/shop/1.png","address":"广东省深圳市南山区科技园1栋","distance":1.2,"customer_service_id":"10001"}],"category_attributes":[{"id":1,"name":"规格","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}]}],"merchandise_skus":[{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}]}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the server sends no result, so check code and this field before reading any
     * detail.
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

    /**
     * Every detail read starts here; each getter below belongs to this object.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 商品详情
     */
    public static class ResultBean {
        /**
         * id : 2
         * name : 纯净水
         * cover : https://img.example/merchandise/2.png
         * banners : ["https://img.example/merchandise/2-1.png"]
         * specification : 24
         * unit : 箱
         * retail_price : 2.5
         * original_retail_price : 3.0
         * wholesale_price : 2.0
         * min_wholesale_quantity : 10
         * fixed_wholesale_quantity : 10
         * wholesale_quantity_remark : 满10箱享批发价
         * is_favorite : false
         * description_url : https://h5.example/merchandises/2/description
         * parameters_url : https://h5.example/merchandises/2/parameters
         * can_purchase : true
         * can_refund : true
         * share_url : https://h5.example/merchandises/2/share
         * team_leader_nickname : 李四
         * need_sign_contract : false
         * contract_url : https://h5.example/contract
         * shop_name : 南山便利店
         * shops : [{"id":1,"name":"南山便利店","logo":"https://img.example/shop/1.png","address":"广东省深圳市南山区科技园1栋","distance":1.2,"customer_service_id":"10001"}]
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
         * 轮播图
         */
        @SerializedName("banners")
        private List<String> banners;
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
        /**
         * 零售价（元）
         */
        @SerializedName("retail_price")
        private double retail_price;
        /**
         * 原零售价（元）
         */
        @SerializedName("original_retail_price")
        private double original_retail_price;
        /**
         * 批发价（元）
         */
        @SerializedName("wholesale_price")
        private double wholesalePrice;
        /**
         * 最小批发数量
         */
        @SerializedName("min_wholesale_quantity")
        private int minWholesaleQuantity;
        /**
         * 建议批发数量
         */
        @SerializedName("fixed_wholesale_quantity")
        private int fixedWholesaleQuantity;
        /**
         * 批发数量说明
         */
        @SerializedName("wholesale_quantity_remark")
        private String wholesaleQuantityRemark;
        /**
         * 是否已收藏
         */
        @SerializedName("is_favorite")
        private boolean is_favorite;
        /**
         * 商品介绍页面
         */
        @SerializedName("description_url")
        private String description_url;
        /**
         * 规格参数页面
         */
        @SerializedName("parameters_url")
        private String parameters_url;
        /**
         * 是否可购买
         */
        @SerializedName("can_purchase")
        private boolean can_purchase;
        /**
         * 是否支持退货
         */
        @SerializedName("can_refund")
        private boolean can_refund;
        /**
         * 分享地址
         */
        @SerializedName("share_url")
        private String share_url;
        /**
         * 团长呢称
         */
        @SerializedName("team_leader_nickname")
        private String teamLeaderNickname;
        /**
         * 购买前是否需要签订合同
         */
        @SerializedName("need_sign_contract")
        private boolean needSignContract;
        /**
         * 合同地址
         */
        @SerializedName("contract_url")
        private String contractUrl;
        /**
         * 店铺名称
         */
        @SerializedName("shop_name")
        private String shop_name;
        /**
         * 有售该商品的店铺
         */
        @SerializedName("shops")
        private List<ShopsBean> shops;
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
         * Carousel image links; null if banners is missing and empty if the array is empty, so
         * guard both cases before indexing.
         */
        public List<String> getBanners() {
            return banners;
        }

        public void setBanners(List<String> banners) {
            this.banners = banners;
        }

        /**
         * Plain int as sent, 24 in the sample; nothing here joins it with unit.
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

        /**
         * Current retail price in yuan; set against getOriginal_retail_price, the sample's 2.5 and
         * 3.0 give a difference of 0.5.
         */
        public double getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(double retail_price) {
            this.retail_price = retail_price;
        }

        /**
         * Reads 0.0 when original_retail_price is absent, so subtracting retail_price then gives a
         * negative value, 0.0 - 2.5 = -2.5 with the sample price; check that it is above
         * retail_price before showing a markdown.
         */
        public double getOriginal_retail_price() {
            return original_retail_price;
        }

        public void setOriginal_retail_price(double original_retail_price) {
            this.original_retail_price = original_retail_price;
        }

        /**
         * Wholesale price in yuan, 2.0 against a retail price of 2.5 in the sample; which price
         * applies to an order is not decided in this class.
         */
        public double getWholesalePrice() {
            return wholesalePrice;
        }

        public void setWholesalePrice(double wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        /**
         * Smallest wholesale quantity, 10 in the sample; it reads 0 when absent, and then a test
         * like quantity >= minWholesaleQuantity passes for every quantity.
         */
        public int getMinWholesaleQuantity() {
            return minWholesaleQuantity;
        }

        public void setMinWholesaleQuantity(int minWholesaleQuantity) {
            this.minWholesaleQuantity = minWholesaleQuantity;
        }

        /**
         * Held apart from the minimum; the sample sets both to 10, but nothing here ties them, so
         * either can differ from the other.
         */
        public int getFixedWholesaleQuantity() {
            return fixedWholesaleQuantity;
        }

        public void setFixedWholesaleQuantity(int fixedWholesaleQuantity) {
            this.fixedWholesaleQuantity = fixedWholesaleQuantity;
        }

        /**
         * Free text for display only; no number in it is parsed, so it can disagree with the two
         * quantity fields.
         */
        public String getWholesaleQuantityRemark() {
            return wholesaleQuantityRemark;
        }

        public void setWholesaleQuantityRemark(String wholesaleQuantityRemark) {
            this.wholesaleQuantityRemark = wholesaleQuantityRemark;
        }

        /**
         * Reflects is_favorite as it stood when loaded; setIs_favorite changes only this object
         * and does not touch the server's record.
         */
        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getDescription_url() {
            return description_url;
        }

        public void setDescription_url(String description_url) {
            this.description_url = description_url;
        }

        public String getParameters_url() {
            return parameters_url;
        }

        public void setParameters_url(String parameters_url) {
            this.parameters_url = parameters_url;
        }

        /**
         * Reads false when can_purchase is missing, so an absent key means the product cannot be
         * bought.
         */
        public boolean isCan_purchase() {
            return can_purchase;
        }

        public void setCan_purchase(boolean can_purchase) {
            this.can_purchase = can_purchase;
        }

        /**
         * Follows the same default rule: an absent can_refund reads as no refunds.
         */
        public boolean isCan_refund() {
            return can_refund;
        }

        public void setCan_refund(boolean can_refund) {
            this.can_refund = can_refund;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getTeamLeaderNickname() {
            return teamLeaderNickname;
        }

        public void setTeamLeaderNickname(String teamLeaderNickname) {
            this.teamLeaderNickname = teamLeaderNickname;
        }

        /**
         * When this is true, the contract page is expected in contractUrl, but the class does not
         * check that contractUrl is set.
         */
        public boolean isNeedSignContract() {
            return needSignContract;
        }

        public void setNeedSignContract(boolean needSignContract) {
            this.needSignContract = needSignContract;
        }

        /**
         * Read it together with isNeedSignContract; the sample sends a link even though signing is
         * not required.
         */
        public String getContractUrl() {
            return contractUrl;
        }

        public void setContractUrl(String contractUrl) {
            this.contractUrl = contractUrl;
        }

        /**
         * A single top-level name; shops carries its own names per shop, and nothing here links
         * the two.
         */
        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        /**
         * Null when shops is missing; the live list is returned, so changes through it alter this
         * object.
         */
        public List<ShopsBean> getShops() {
            return shops;
        }

        public void setShops(List<ShopsBean> shops) {
            this.shops = shops;
        }

        /**
         * Attribute groups with their values; the sample shows value id 13 both here and inside
         * the SKU entry, so value ids are the key the two lists share.
         */
        public List<CategoryAttributesBean> getCategoryAttributes() {
            return categoryAttributes;
        }

        public void setCategoryAttributes(List<CategoryAttributesBean> categoryAttributes) {
            this.categoryAttributes = categoryAttributes;
        }

        /**
         * Uses the same MerchandiseSkusBean type as the per-SKU rows of the shop product list;
         * null when absent.
         */
        public List<MerchandiseSkusBean> getMerchandiseSkus() {
            return merchandiseSkus;
        }

        public void setMerchandiseSkus(List<MerchandiseSkusBean> merchandiseSkus) {
            this.merchandiseSkus = merchandiseSkus;
        }

        /**
         * 店铺
         */
        public static class ShopsBean {
            /**
             * id : 1
             * name : 南山便利店
             * logo : https://img.example/shop/1.png
             * address : 广东省深圳市南山区科技园1栋
             * distance : 1.2
             * customer_service_id : 10001
             */

            /**
             * 店铺ID
             */
            @SerializedName("id")
            private int id;
            /**
             * 店铺名称
             */
            @SerializedName("name")
            private String name;
            /**
             * 店铺图标
             */
            @SerializedName("logo")
            private String logo;
            /**
             * 地址
             */
            @SerializedName("address")
            private String address;
            /**
             * 距离（千米）
             */
            @SerializedName("distance")
            private double distance;
            /**
             * 客服ID
             */
            @SerializedName("customer_service_id")
            private String customer_service_id;

            /**
             * Int shop id, separate from customer_service_id, which arrives as a String.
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
             * Image link returned as sent; null if logo is missing.
             */
            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Distance in kilometres as a double, 1.2 in the sample; it reads 0.0 both for a shop
             * at zero distance and when the key is missing.
             */
            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            /**
             * Kept as a String even though the sample value is all digits, so leading zeros
             * survive; compare it with equals.
             */
            public String getCustomer_service_id() {
                return customer_service_id;
            }

            public void setCustomer_service_id(String customer_service_id) {
                this.customer_service_id = customer_service_id;
            }
        }
    }
}
