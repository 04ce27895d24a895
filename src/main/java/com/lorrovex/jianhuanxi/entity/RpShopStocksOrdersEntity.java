/*
 * Maps one page of restock orders: a code and message, a result list with one summary per order,
 * and meta paging. Each summary carries its id, serial number, supplier name, creation date and
 * precomputed totals, and no per-line goods. Paging works through meta's current and last page, as
 * in the other list responses.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-进货订单列表（分页）
 */
public class RpShopStocksOrdersEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":1,"serial_number":"S202005200001","supplier_name":"消销赚供应链","created_date":"2020-05-20","total_price":48.0,"total_quantity":24}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * result holds one page of orders; an empty array gives an empty list and a missing key gives
     * null.
     */
    @SerializedName("result")
    private List<ResultBean> result;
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
     * 进货订单
     */
    public static class ResultBean {
        /**
         * id : 1
         * serial_number : S202005200001
         * supplier_name : 消销赚供应链
         * created_date : 2020-05-20
         * total_price : 48.0
         * total_quantity : 24
         */

        /**
         * 进货订单ID
         */
        @SerializedName("id")
        private int id;
        /**
         * 进货单号
         */
        @SerializedName("serial_number")
        private String serialNumber;
        /**
         * 供货商名称
         */
        @SerializedName("supplier_name")
        private String supplierName;
        /**
         * 下单日期
         */
        @SerializedName("created_date")
        private String createdDate;
        /**
         * 订单总价（元）
         */
        @SerializedName("total_price")
        private double totalPrice;
        /**
         * 商品总数量
         */
        @SerializedName("total_quantity")
        private int totalQuantity;

        /**
         * id is the numeric key, 1 in the sample, while serialNumber is text; the two are separate
         * fields with no derivation between them.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        /**
         * createdDate holds a date without a time in the sample and stays as text, so it is not
         * parsed.
         */
        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * totalPrice is a double, so arithmetic on it can pick up binary rounding. In the sample,
         * 48.0 over totalQuantity 24 averages 2.0 per unit, but that relation is not checked here.
         */
        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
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
         * current_page and last_page come from meta as sent; when they are equal, the page in hand
         * is the last one, as in the sample where both are 1.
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
