/*
 * Holds the paged response for the user's promoted merchandise and its earnings, filled by Gson
 * from JSON whose keys are fixed by each @SerializedName, so Java fields can be renamed without
 * changing the wire format. The outer object carries a status code and message, a list of
 * ResultBean rows and a MetaBean with page numbers. Each row nests a MerchandiseBean with the
 * item's name and cover. A key missing from the JSON leaves its field at the Java default: 0,
 * false or null.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-我的商品（推广商品收益）列表（分页）
 */
public class RpUserMerchandisesEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"id":1,"merchandise_id":2,"is_leader":false,"balance_historical":"35.00","completed_quantities_sum":10,"group_completed_quantities_sum":40,"superior_name":"李四","merchandise":{"name":"纯净水","cover":"https://img.example/merchandise/2.png"}}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    /**
     * The sample pairs 0 with a success message, but a missing key also leaves 0, so the value
     * alone does not show the key was sent.
     */
    @SerializedName("message")
    private String message;
    /**
     * Null when the key is absent and empty when the JSON array is empty, so code that iterates it
     * must handle both.
     */
    @SerializedName("result")
    private List<ResultBean> result;
    /**
     * Compare currentPage with lastPage to tell whether another page exists; 1 and 1 in the sample
     * means this is the only page.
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
     * 我的商品
     */
    public static class ResultBean {
        /**
         * id : 1
         * merchandise_id : 2
         * is_leader : false
         * balance_historical : 35.00
         * completed_quantities_sum : 10
         * group_completed_quantities_sum : 40
         * superior_name : 李四
         * merchandise : {"name":"纯净水","cover":"https://img.example/merchandise/2.png"}
         */

        /**
         * 记录ID
         */
        @SerializedName("id")
        private int id;
        /**
         * 商品ID
         */
        @SerializedName("merchandise_id")
        private int merchandiseId;
        /**
         * 是否为团长
         */
        @SerializedName("is_leader")
        private boolean isLeader;
        /**
         * 累计收益（元）
         */
        @SerializedName("balance_historical")
        private String balanceHistorical;
        /**
         * 我的销量
         */
        @SerializedName("completed_quantities_sum")
        private int completedQuantitiesSum;
        /**
         * 团队销量
         */
        @SerializedName("group_completed_quantities_sum")
        private int groupCompletedQuantitiesSum;
        /**
         * 推荐人呢称
         */
        @SerializedName("superior_name")
        private String superiorName;
        /**
         * 商品
         */
        @SerializedName("merchandise")
        private MerchandiseBean merchandise;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        /**
         * False when is_leader is missing, which cannot be told apart from an explicit false.
         */
        public boolean isIsLeader() {
            return isLeader;
        }

        public void setIsLeader(boolean isLeader) {
            this.isLeader = isLeader;
        }

        /**
         * Returns the cumulative earnings as the text that was sent, e.g. "35.00", so it must be
         * parsed before any sum or comparison.
         */
        public String getBalanceHistorical() {
            return balanceHistorical;
        }

        public void setBalanceHistorical(String balanceHistorical) {
            this.balanceHistorical = balanceHistorical;
        }

        public int getCompletedQuantitiesSum() {
            return completedQuantitiesSum;
        }

        public void setCompletedQuantitiesSum(int completedQuantitiesSum) {
            this.completedQuantitiesSum = completedQuantitiesSum;
        }

        public int getGroupCompletedQuantitiesSum() {
            return groupCompletedQuantitiesSum;
        }

        public void setGroupCompletedQuantitiesSum(int groupCompletedQuantitiesSum) {
            this.groupCompletedQuantitiesSum = groupCompletedQuantitiesSum;
        }

        public String getSuperiorName() {
            return superiorName;
        }

        public void setSuperiorName(String superiorName) {
            this.superiorName = superiorName;
        }

        /**
         * Null if the merchandise key is missing, so check it before reading the name or cover.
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
         * Both are 0 if meta arrived without them, which makes currentPage equal lastPage and
         * looks like a final page.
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
