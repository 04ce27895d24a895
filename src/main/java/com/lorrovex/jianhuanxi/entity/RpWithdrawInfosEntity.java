/*
 * Holds the response with the payout details used for the previous withdrawal. Gson fills code,
 * message and a ResultBean with six string fields that cover both an Alipay account and a bank
 * card. Nothing in the class decides which of the two applies.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-上次提现使用的收款信息
 */
public class RpWithdrawInfosEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"alipay_account":"zhangsan@example.com","alipay_name":"张三","bank":"招商银行","bank_branch":"深圳南山支行","bank_account":"6222000000000000","cardholder":"张三"}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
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
     * Null when result is missing. Inside it, each key that was not sent leaves only its own field
     * null while the other fields still fill.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 收款信息
     */
    public static class ResultBean {
        /**
         * alipay_account : zhangsan@example.com
         * alipay_name : 张三
         * bank : 招商银行
         * bank_branch : 深圳南山支行
         * bank_account : 6222000000000000
         * cardholder : 张三
         */

        /**
         * 支付宝账号
         */
        @SerializedName("alipay_account")
        private String alipayAccount;
        /**
         * 支付宝实名
         */
        @SerializedName("alipay_name")
        private String alipayName;
        /**
         * 开户银行
         */
        @SerializedName("bank")
        private String bank;
        /**
         * 开户支行
         */
        @SerializedName("bank_branch")
        private String bankBranch;
        /**
         * 银行卡号
         */
        @SerializedName("bank_account")
        private String bankAccount;
        /**
         * 持卡人
         */
        @SerializedName("cardholder")
        private String cardholder;

        /**
         * Each Alipay field is set on its own, so alipayAccount can hold a value while alipayName
         * is null, or the other way round.
         */
        public String getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public void setAlipayName(String alipayName) {
            this.alipayName = alipayName;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        /**
         * Kept as a String rather than a number: a 16-digit card number is beyond int range, and
         * leading zeros would be lost in numeric form.
         */
        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        /**
         * Cardholder for the bank card, stored apart from alipayName; nothing here checks that the
         * two match.
         */
        public String getCardholder() {
            return cardholder;
        }

        public void setCardholder(String cardholder) {
            this.cardholder = cardholder;
        }
    }
}
