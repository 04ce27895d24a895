/*
 * Models one page of the return order list. result holds a ResultBean for each return, and meta
 * carries the current and last page numbers used for paging. Each entry combines the return's own
 * data (status, reason, proof images, quantity and prices) with the shop or mall name, a
 * MerchandiseBean holding name and cover, and a merchandise_sku object. Gson fills the whole tree
 * from the JSON keys in one pass, and the classes only hold values.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-退货单列表（分页）
 */
public class RpExchangeOrderListEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":1,"order_id":1,"status":21,"status_name":"待审核","description":"包装破损","image":["https://img.example/refund/1.png"],"quantity":1,"unit_price":2.5,"total_price":2.5,"shop_name":"南山便利店","mall_name":"消销赚","updated_at":"2020-05-21 09:00:00","merchandise":{"name":"纯净水","cover":"https://img.example/merchandise/2.png"},"merchandise_sku":{"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private List<ResultBean> result;
    /**
     * meta sits beside result, not inside it. It is null if absent, so paging code should check it
     * before reading page numbers.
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

    /**
     * Holds only the entries of the page that meta describes; null when result is absent, empty
     * when the array is empty.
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
     * 退货单
     */
    public static class ResultBean {
        /**
         * id : 1
         * order_id : 1
         * status : 21
         * status_name : 待审核
         * description : 包装破损
         * image : ["https://img.example/refund/1.png"]
         * quantity : 1
         * unit_price : 2.5
         * total_price : 2.5
         * shop_name : 南山便利店
         * mall_name : 消销赚
         * updated_at : 2020-05-21 09:00:00
         * merchandise : {"name":"纯净水","cover":"https://img.example/merchandise/2.png"}
         * merchandise_sku : {"id":1,"retail_price":2.5,"wholesale_price":2.0,"specification":24,"unit":"箱","sku_name":"大号","category_attribute_values":[{"id":13,"name":"大号","category_attribute_id":1}],"merchandise_id":2,"prices":[{"quantity":1,"price":2.0}]}
         */

        /**
         * 退货单ID
         */
        @SerializedName("id")
        private int id;
        /**
         * 订单ID
         */
        @SerializedName("order_id")
        private int orderId;
        /**
         * 退货状态  21:退款申请中  22:退款申请通过  23:退款申请打回
         */
        @SerializedName("status")
        private int status;
        /**
         * 退货状态名称
         */
        @SerializedName("status_name")
        private String statusName;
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
         * 退货数量
         */
        @SerializedName("quantity")
        private int quantity;
        /**
         * 单价（元）
         */
        @SerializedName("unit_price")
        private double unitPrice;
        /**
         * 退款总额（元）
         */
        @SerializedName("total_price")
        private double totalPrice;
        /**
         * 店铺名称
         */
        @SerializedName("shop_name")
        private String shopName;
        /**
         * 商城名称（商城订单）
         */
        @SerializedName("mall_name")
        private String mallName;
        /**
         * 更新时间
         */
        @SerializedName("updated_at")
        private String updatedAt;
        /**
         * 退货商品
         */
        @SerializedName("merchandise")
        private MerchandiseBean merchandise;
        /**
         * 退货商品规格
         */
        @SerializedName("merchandise_sku")
        private MerchandiseSkusBean merchandiseSku;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        /**
         * status and statusName arrive as separate keys, and nothing here keeps them consistent,
         * so changing one through its setter leaves the other as it was.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Proof image addresses in the order sent; null when the key is absent, empty when the
         * array is empty.
         */
        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Prices are doubles, so 2.5 prints as 2.5 rather than 2.50, and sums of several values
         * can pick up binary rounding; format them to two places for display.
         */
        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * Read from total_price, not computed. In the sample, quantity 1 times unit price 2.5
         * equals the total of 2.5, but nothing here multiplies or checks these values.
         */
        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * shopName and mallName are separate keys, and either may be null when its key is absent.
         */
        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getMallName() {
            return mallName;
        }

        public void setMallName(String mallName) {
            this.mallName = mallName;
        }

        /**
         * Kept as the server's text, not parsed into a date type; parse it with a matching pattern
         * before comparing or sorting times.
         */
        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * Null when merchandise is absent. Only name and cover are mapped, so Gson ignores any
         * other keys in that object.
         */
        public MerchandiseBean getMerchandise() {
            return merchandise;
        }

        public void setMerchandise(MerchandiseBean merchandise) {
            this.merchandise = merchandise;
        }

        /**
         * Holds the merchandise_sku object, or null when that key is absent.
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

            /**
             * name and cover are null when their keys are missing, so display code needs a
             * fallback for each.
             */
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
         * In the sample, pages count from 1. When currentPage equals lastPage, as with the
         * sample's 1 and 1, there is no further page to request.
         */
        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Both page values are ints, so missing keys read as 0, and a meta with current 0 and last
         * 0 then passes a currentPage == lastPage check.
         */
        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }
}
