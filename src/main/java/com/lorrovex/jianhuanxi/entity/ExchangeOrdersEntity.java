/*
 * Request body for a return application: an order id plus one MerchandisesBean per returned item.
 * Each item holds a merchandise id, a sku id, a quantity, a reason text and a list of image
 * addresses. The @SerializedName keys, such as order_id and merchandise_sku_id, are the JSON names
 * Gson writes.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 请求体-申请退货（订单ID与退货商品）
 */
public class ExchangeOrdersEntity {
    /**
     * order_id : 1
     * merchandises : [{"merchandise_id":2,"merchandise_sku_id":1,"quantity":1,"description":"包装破损","image":["https://img.example/refund/1.png"]}]
     */

    /**
     * 订单ID
     */
    @SerializedName("order_id")
    private int orderId;
    /**
     * 退货商品
     */
    @SerializedName("merchandises")
    private List<MerchandisesBean> merchandises;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public List<MerchandisesBean> getMerchandises() {
        return merchandises;
    }

    /**
     * The list is written as given. With Gson's default settings, a null list is left out of the
     * JSON rather than sent as null.
     */
    public void setMerchandises(List<MerchandisesBean> merchandises) {
        this.merchandises = merchandises;
    }

    /**
     * 退货商品
     */
    public static class MerchandisesBean {
        /**
         * merchandise_id : 2
         * merchandise_sku_id : 1
         * quantity : 1
         * description : 包装破损
         * image : ["https://img.example/refund/1.png"]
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
         * 退货数量
         */
        @SerializedName("quantity")
        private int quantity;
        /**
         * 退货原因
         */
        @SerializedName("description")
        private String description;
        /**
         * 凭证图片
         */
        @SerializedName("image")
        private List<String> image;

        /**
         * merchandiseId and merchandiseSkuId are sent together; the sample pairs merchandise 2
         * with sku 1.
         */
        public int getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public int getMerchandiseSkuId() {
            return merchandiseSkuId;
        }

        public void setMerchandiseSkuId(int merchandiseSkuId) {
            this.merchandiseSkuId = merchandiseSkuId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Sent as given; Gson escapes quotes and control characters inside the JSON string.
         */
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Written as a JSON array of strings even for a single picture. Null is left out like
         * other null fields.
         */
        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }
    }
}
