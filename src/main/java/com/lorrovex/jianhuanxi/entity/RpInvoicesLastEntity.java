/*
 * Maps the JSON reply holding the invoice details used last time. The code and message fields wrap
 * one result object with the company, tax, contact, bank, product and remark fields. Every field
 * is a string, so identifiers keep their leading zeros and letters, and Gson binds each by its
 * @SerializedName key, leaving absent keys null. Nothing here validates or formats the values.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-上次开票信息
 */
public class RpInvoicesLastEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"company_name":"深圳某某科技有限公司","tax_id":"91440300000000000X","address":"深圳市南山区科技园1栋","phone":"0755-00000000","bank":"招商银行深圳南山支行","account_number":"6222000000000000","product_name":"饮用水","remark":"无"}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the server sends no result object, so check it before reading any field.
     */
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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 开票信息
     */
    public static class ResultBean {
        /**
         * company_name : 深圳某某科技有限公司
         * tax_id : 91440300000000000X
         * address : 深圳市南山区科技园1栋
         * phone : 0755-00000000
         * bank : 招商银行深圳南山支行
         * account_number : 6222000000000000
         * product_name : 饮用水
         * remark : 无
         */

        /**
         * 公司名称
         */
        @SerializedName("company_name")
        private String companyName;
        /**
         * 纳税人识别号
         */
        @SerializedName("tax_id")
        private String taxId;
        /**
         * 公司地址
         */
        @SerializedName("address")
        private String address;
        /**
         * 公司电话
         */
        @SerializedName("phone")
        private String phone;
        /**
         * 开户银行
         */
        @SerializedName("bank")
        private String bank;
        /**
         * 银行账号
         */
        @SerializedName("account_number")
        private String accountNumber;
        /**
         * 开票商品名称
         */
        @SerializedName("product_name")
        private String productName;
        /**
         * 备注
         */
        @SerializedName("remark")
        private String remark;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Text rather than a number, so a trailing letter and every digit are kept as sent.
         */
        public String getTaxId() {
            return taxId;
        }

        public void setTaxId(String taxId) {
            this.taxId = taxId;
        }

        /**
         * The company address as one string, unlike the parcel-tracking reply, which splits region
         * and detail.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Kept as text, so separators such as the sample's hyphen survive.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        /**
         * A string rather than a long, so long digit runs keep every digit and any leading zero;
         * no format check runs here.
         */
        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
