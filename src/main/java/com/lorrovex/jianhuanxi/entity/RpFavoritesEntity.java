/*
 * Maps one page of the user's saved items from JSON. The result field is an array of saved
 * records, each pairing the date it was saved with a nested merchandise summary, and meta reports
 * the page position. Gson fills the fields by their @SerializedName keys, so the annotation
 * strings, not the Java names, must stay in step with the server. A caller reads result for the
 * rows and meta for paging; missing keys leave lists and nested objects null and numbers at 0.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-我的收藏（分页）
 */
public class RpFavoritesEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"created_date":"2020-05-20","merchandise":{"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png","retail_price":2.5,"specification":24,"unit":"箱"}}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Gson turns the JSON array into a List of ResultBean in array order; an empty array gives an
     * empty list, while an absent key gives null.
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this entity.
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
     * 收藏记录
     */
    public static class ResultBean {
        /**
         * created_date : 2020-05-20
         * merchandise : {"id":2,"name":"纯净水","cover":"https://img.example/merchandise/2.png","retail_price":2.5,"specification":24,"unit":"箱"}
         */

        /**
         * 收藏日期
         */
        @SerializedName("created_date")
        private String createdDate;
        /**
         * 收藏的商品
         */
        @SerializedName("merchandise")
        private MerchandiseBean merchandise;

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * Null when the record carries no merchandise object, so check it before reading the name
         * or price.
         */
        public MerchandiseBean getMerchandise() {
            return merchandise;
        }

        public void setMerchandise(MerchandiseBean merchandise) {
            this.merchandise = merchandise;
        }

        /**
         * 商品
         */
        public static class MerchandiseBean {
            /**
             * id : 2
             * name : 纯净水
             * cover : https://img.example/merchandise/2.png
             * retail_price : 2.5
             * specification : 24
             * unit : 箱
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
             * 规格
             */
            @SerializedName("specification")
            private int specification;
            /**
             * 单位
             */
            @SerializedName("unit")
            private String unit;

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
             * Read as a double straight from the JSON number, such as the sample's 2.5; this class
             * does no rounding or currency conversion.
             */
            public double getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(double retailPrice) {
                this.retailPrice = retailPrice;
            }

            /**
             * Holds only the number; the matching unit text comes from getUnit, so the sample
             * reads as 24 together with its unit string.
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
         * Comparing this with getLastPage shows whether more pages exist: the sample has 1 and 1,
         * so this page is also the last.
         */
        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Reads 0 when last_page is missing, so with current_page 1 a check of current against
         * last would report no further page.
         */
        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }
}
