/*
 * Request body for a stock return, written to JSON by Gson through each @SerializedName. It holds
 * the stock order id and one MerchandisesBean per returned SKU, each with its merchandise id, SKU
 * id and quantity.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 请求体-进货退货（进货订单ID与退货商品）
 */
public class StockRefundsEntity {
    /**
     * stock_id : 1
     * merchandises : [{"merchandise_id":2,"merchandise_sku_id":1,"quantity":2}]
     */

    /**
     * 进货订单ID
     */
    @SerializedName("stock_id")
    private int stockId;
    /**
     * 退货商品
     */
    @SerializedName("merchandises")
    private List<MerchandisesBean> merchandises;

    public int getStockId() {
        return stockId;
    }

    public void setStockId(int stockId) {
        this.stockId = stockId;
    }

    public List<MerchandisesBean> getMerchandises() {
        return merchandises;
    }

    /**
     * Each element becomes one object in the merchandises array, e.g. {merchandise_id: 2,
     * merchandise_sku_id: 1, quantity: 2}.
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
         * quantity : 2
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

        /**
         * Primitive ints are always serialized, so an entry whose quantity was never set is sent
         * as 0 rather than left out.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
