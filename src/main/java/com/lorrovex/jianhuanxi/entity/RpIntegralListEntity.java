/*
 * Maps one page of points-ledger entries from JSON. The result field is an array of entries, and
 * meta gives the paging position. Each entry holds a signed change with its remark and date, the
 * nickname of the contributing user and an exchange-order id. Gson fills the fields by their
 * @SerializedName keys; this class computes nothing, so any totals are left to the caller.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-积分明细列表（分页）
 */
public class RpIntegralListEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"quantity":10,"remark":"购买商品获得积分","created_date":"2020-05-20","contributors_user_nickname":"张三","integral_order_id":0}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Keeps the order of the JSON array; an empty array gives an empty list, and an absent key
     * gives null.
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
     * 积分明细
     */
    public static class ResultBean {
        /**
         * quantity : 10
         * remark : 购买商品获得积分
         * created_date : 2020-05-20
         * contributors_user_nickname : 张三
         * integral_order_id : 0
         */

        /**
         * 积分变动数量（获取为正，退货、使用为负）
         */
        @SerializedName("quantity")
        private int quantity;
        /**
         * 说明
         */
        @SerializedName("remark")
        private String remark;
        /**
         * 日期
         */
        @SerializedName("created_date")
        private String createDate;
        /**
         * 贡献积分的用户呢称
         */
        @SerializedName("contributors_user_nickname")
        private String contributorsUserNickname;
        /**
         * 积分兑换订单ID（使用积分时）
         */
        @SerializedName("integral_order_id")
        private int integralOrderId;

        /**
         * Signed, so summing entries works directly: 10 and -4 give a net 6 with no special
         * handling for spends.
         */
        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * The field and its accessors say createDate while the JSON key is created_date; only the
         * annotation decides parsing, so renaming the field or accessors does not change what is
         * read.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Null when the entry has no such key in the JSON.
         */
        public String getContributorsUserNickname() {
            return contributorsUserNickname;
        }

        public void setContributorsUserNickname(String contributorsUserNickname) {
            this.contributorsUserNickname = contributorsUserNickname;
        }

        /**
         * An absent key reads as 0, the same value the sample shows, so this field alone cannot
         * tell a missing id from a sent zero.
         */
        public int getIntegralOrderId() {
            return integralOrderId;
        }

        public void setIntegralOrderId(int integralOrderId) {
            this.integralOrderId = integralOrderId;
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
         * Compare this with getLastPage to see whether more pages remain; the sample's 1 of 1
         * means none do.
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
