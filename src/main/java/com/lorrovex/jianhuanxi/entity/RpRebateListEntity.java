/*
 * Maps one page of income and withdrawal records: a status code, a message, a list of records and
 * paging info, filled by Gson through the @SerializedName keys. Each record carries its own
 * amount, time and state, plus the withdrawal channel and account fields. Nothing here sorts, sums
 * or filters the rows; they keep the order of the JSON array.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-收益（返点）与提现明细列表（分页）
 */
public class RpRebateListEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"reference":"订单202005201000001返点","amount":1.5,"created_at":"2020-05-20 10:00:00","status":0,"status_name":"待审核","type":"alipay","alipay_account":"zhangsan@example.com","bank_account":"6222000000000000","contributors_user_nickname":"张三","merchandise_quantity":0}]
     * meta : {"current_page":1,"last_page":1}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null, not an empty list, when the reply omits result; getResult hands back this same list
     * object, so changes made through it alter the entity.
     */
    @SerializedName("result")
    private List<ResultBean> result;
    /**
     * If the reply has no meta key this stays null, so paging code must test for null before
     * calling getCurrentPage.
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
     * 明细
     */
    public static class ResultBean {
        /**
         * reference : 订单202005201000001返点
         * amount : 1.5
         * created_at : 2020-05-20 10:00:00
         * status : 0
         * status_name : 待审核
         * type : alipay
         * alipay_account : zhangsan@example.com
         * bank_account : 6222000000000000
         * contributors_user_nickname : 张三
         * merchandise_quantity : 0
         */

        /**
         * 说明
         */
        @SerializedName("reference")
        private String reference;
        /**
         * 金额（元），收入为正，退货、提现为负
         */
        @SerializedName("amount")
        private double amount;
        /**
         * 时间
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * 状态（提现）  -1:失败  0:待审核  1:审核通过  2:打款中  3:已到账
         */
        @SerializedName("status")
        private int status;
        /**
         * 状态名称
         */
        @SerializedName("status_name")
        private String statusName;
        /**
         * 提现方式  alipay:支付宝  bankcard:银行卡
         */
        @SerializedName("type")
        private String type;
        /**
         * 支付宝账号
         */
        @SerializedName("alipay_account")
        private String alipayAccount;
        /**
         * 银行卡号
         */
        @SerializedName("bank_account")
        private String bankAccount;
        /**
         * 贡献收益的用户呢称
         */
        @SerializedName("contributors_user_nickname")
        private String contributorsUserNickname;
        /**
         * 商品数量
         */
        @SerializedName("merchandise_quantity")
        private int merchandiseQuantity;

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        /**
         * A double, so summing many rows can drift by tiny fractions, for example 0.1 + 0.2 gives
         * 0.30000000000000004; round or use BigDecimal when totals must match to the cent.
         */
        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * Returned as the server's text; nothing here parses it, so comparing or sorting rows by
         * time needs parsing first.
         */
        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * A reply without a status key leaves this at 0, the same value the status comment lists
         * as pending review, so a missing status cannot be told apart from a real pending one.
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

        /**
         * Held as a raw string; a value other than the two listed ones passes through unchanged,
         * and nothing here ties it to which account field is filled.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getContributorsUserNickname() {
            return contributorsUserNickname;
        }

        public void setContributorsUserNickname(String contributorsUserNickname) {
            this.contributorsUserNickname = contributorsUserNickname;
        }

        /**
         * An int that defaults to 0 when the key is absent, so 0 does not by itself show that the
         * row had no goods.
         */
        public int getMerchandiseQuantity() {
            return merchandiseQuantity;
        }

        public void setMerchandiseQuantity(int merchandiseQuantity) {
            this.merchandiseQuantity = merchandiseQuantity;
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

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * This MetaBean is a separate type from the identically shaped MetaBean nested in the
         * other paged entities, so instances cannot be passed between them.
         */
        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }
}
