/*
 * Holds one SKU of a merchandise item as Gson decodes it from JSON. Each annotated field is
 * matched to its snake_case key, and the rest are matched by field name. The getters and setters
 * do no checks, so values stay exactly as decoded or as last set. Attribute values and quantity
 * price tiers arrive as nested lists, the tiers as PricesBean objects. Keys missing from the
 * payload leave numeric fields at 0 and strings and lists at null.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 商品的sku对象
 */

public class MerchandiseSkusBean {

    /**
     * id : 1
     * original_retail_price : 0.01
     * retail_price : 100.0
     * wholesale_price : 0.01
     * specification : 518
     * unit : 箱
     * rating : 5
     * sku_name : 大号 纯白色
     * category_attribute_values : [{"category_attribute_value_id":13,"value":"规格 518"},{"category_attribute_value_id":28,"value":"口味 蔬菜"},{"category_attribute_value_id":31,"value":"水果 草莓"}]
     * quantity : 10
     * merchandise_id : 2
     * prices : [{"quantity":1,"price":0.01},{"quantity":10,"price":1},{"quantity":50,"price":120},{"quantity":100,"price":1200}]
     */

    @SerializedName("id")
    private int idX;

    /**
     * 零售价（元）
     */
    @SerializedName("original_retail_price")
    private double originalRetailPrice;
    /**
     * Filled from retail_price. Nothing here ties it to originalRetailPrice or wholesalePrice, so
     * the class comment's example can pair 0.01 with 100.0.
     */
    @SerializedName("retail_price")
    private double retailPrice;
    /**
     * 批发价（元）
     */
    @SerializedName("wholesale_price")
    private double wholesalePrice;
    /**
     * 规格
     */
    @SerializedName("specification")
    private int specificationX;
    /**
     * 单位
     */
    @SerializedName("unit")
    private String unitX;
    /**
     * 优惠（折）
     */
    @SerializedName("rating")
    private int rating;
    /**
     * Kept as one display string such as 大号 纯白色. This class does not split it into the values held
     * in categoryAttributeValues.
     */
    @SerializedName("sku_name")
    private String skuName;
    /**
     * 特征
     */
    @SerializedName("category_attribute_values")
    private List<CategoryAttributeValuesBean> categoryAttributeValues;
    private int quantity;
    @SerializedName("merchandise_id")
    private int merchandiseId;
    /**
     * Like cover, it has no annotation and no key in the example payload. It stays null unless the
     * JSON has a key with this exact name or the setter fills it.
     */
    private String merchandiseName;
    private String cover;
    /**
     * 不同起购量对应的商品单价
     */
    @SerializedName("prices")
    private List<PricesBean> prices;

    /**
     * Returns the value of the JSON key id. It is 0 when the key is missing, since an int cannot
     * hold an absent value.
     */
    public int getIdX() {
        return idX;
    }

    public void setIdX(int idX) {
        this.idX = idX;
    }

    public double getOriginalRetailPrice() {
        return originalRetailPrice;
    }

    public void setOriginalRetailPrice(double originalRetailPrice) {
        this.originalRetailPrice = originalRetailPrice;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public int getSpecificationX() {
        return specificationX;
    }

    public void setSpecificationX(int specificationX) {
        this.specificationX = specificationX;
    }

    public String getUnitX() {
        return unitX;
    }

    public void setUnitX(String unitX) {
        this.unitX = unitX;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object. It is null when
     * category_attribute_values was absent.
     */
    public List<CategoryAttributeValuesBean> getCategoryAttributeValues() {
        return categoryAttributeValues;
    }

    public void setCategoryAttributeValues(List<CategoryAttributeValuesBean> categoryAttributeValues) {
        this.categoryAttributeValues = categoryAttributeValues;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(int merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public String getMerchandiseName() {
        return merchandiseName;
    }

    public void setMerchandiseName(String merchandiseName) {
        this.merchandiseName = merchandiseName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns the tiers in decoded order, or null when prices was absent. No tier is picked here
     * for a given quantity; callers compare the order quantity against each getQuantityX.
     */
    public List<PricesBean> getPrices() {
        return prices;
    }

    public void setPrices(List<PricesBean> prices) {
        this.prices = prices;
    }

    /**
     * One price tier: a starting quantity and the unit price that applies from it, for example
     * quantity 10 with price 1 in the class comment's example.
     */
    public static class PricesBean {
        /**
         * quantity : 1
         * price : 0.01
         */

        @SerializedName("quantity")
        private int quantityX;
        /**
         * Decoded as a double, so 0.01 is held as the nearest binary value rather than exactly.
         */
        @SerializedName("price")
        private double price;

        public int getQuantityX() {
            return quantityX;
        }

        public void setQuantityX(int quantityX) {
            this.quantityX = quantityX;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
