/*
 * Holds the global configuration response under result: two withdrawal switches, a minimum
 * withdrawal amount and a PagesBean of page addresses. Gson maps each annotated field from its
 * JSON key. Renaming a Java field keeps the wire name, while changing a SerializedName value
 * changes which key is read.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-全局配置
 */
public class RpConfigEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"enable_purse_withdraw":true,"enable_user_merchandise_withdraw":true,"minimum_withdraw_amount":"100.00","pages":{"about":"https://h5.example/pages/about","agreement":"https://h5.example/pages/agreement","privacy":"https://h5.example/pages/privacy","company":"https://h5.example/pages/company","installation":"https://h5.example/pages/installation","integral_rule":"https://h5.example/pages/integral_rule","qualification":"https://h5.example/pages/qualification"}}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no result object, so every accessor below needs a null check on
     * it first.
     */
    @SerializedName("result")
    private ResultBean result;

    /**
     * code is an int, so an absent code key reads as 0, the same value the sample shows next to
     * the success message; this class cannot tell the two cases apart.
     */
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

    /**
     * Replacing result swaps the whole configuration at once, including its pages object.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 全局配置
     */
    public static class ResultBean {
        /**
         * enable_purse_withdraw : true
         * enable_user_merchandise_withdraw : true
         * minimum_withdraw_amount : 100.00
         * pages : {"about":"https://h5.example/pages/about","agreement":"https://h5.example/pages/agreement","privacy":"https://h5.example/pages/privacy","company":"https://h5.example/pages/company","installation":"https://h5.example/pages/installation","integral_rule":"https://h5.example/pages/integral_rule","qualification":"https://h5.example/pages/qualification"}
         */

        /**
         * 是否开放钱包提现
         */
        @SerializedName("enable_purse_withdraw")
        private boolean enablePurseWithdraw;
        /**
         * 是否开放商品提货
         */
        @SerializedName("enable_user_merchandise_withdraw")
        private boolean enableUserMerchandiseWithdraw;
        /**
         * 最低提现金额（元）
         */
        @SerializedName("minimum_withdraw_amount")
        private String minimumWithdrawAmount;
        /**
         * 各说明页面地址
         */
        @SerializedName("pages")
        private PagesBean pages;

        /**
         * A missing key leaves the primitive false, so an absent switch reads the same as a
         * disabled one.
         */
        public boolean isEnablePurseWithdraw() {
            return enablePurseWithdraw;
        }

        public void setEnablePurseWithdraw(boolean enablePurseWithdraw) {
            this.enablePurseWithdraw = enablePurseWithdraw;
        }

        /**
         * Has the same default as the purse switch: an absent key means false. Only the flag is
         * stored, and no check against the minimum amount happens here.
         */
        public boolean isEnableUserMerchandiseWithdraw() {
            return enableUserMerchandiseWithdraw;
        }

        public void setEnableUserMerchandiseWithdraw(boolean enableUserMerchandiseWithdraw) {
            this.enableUserMerchandiseWithdraw = enableUserMerchandiseWithdraw;
        }

        /**
         * Stored as a string such as 100.00 so both decimals survive. To compare it with a user's
         * amount, parse both into decimals, because string comparison orders 100.00 before 99.00.
         */
        public String getMinimumWithdrawAmount() {
            return minimumWithdrawAmount;
        }

        public void setMinimumWithdrawAmount(String minimumWithdrawAmount) {
            this.minimumWithdrawAmount = minimumWithdrawAmount;
        }

        /**
         * Null when pages is absent, and each address inside is also null if its own key is
         * missing.
         */
        public PagesBean getPages() {
            return pages;
        }

        public void setPages(PagesBean pages) {
            this.pages = pages;
        }

        /**
         * 各说明页面地址
         */
        public static class PagesBean {
            /**
             * about : https://h5.example/pages/about
             * agreement : https://h5.example/pages/agreement
             * privacy : https://h5.example/pages/privacy
             * company : https://h5.example/pages/company
             * installation : https://h5.example/pages/installation
             * integral_rule : https://h5.example/pages/integral_rule
             * qualification : https://h5.example/pages/qualification
             */

            /**
             * 关于我们
             */
            @SerializedName("about")
            private String about;
            /**
             * 用户协议
             */
            @SerializedName("agreement")
            private String agreement;
            /**
             * 隐私政策
             */
            @SerializedName("privacy")
            private String privacy;
            /**
             * 公司介绍
             */
            @SerializedName("company")
            private String company;
            /**
             * 安装说明
             */
            @SerializedName("installation")
            private String installation;
            /**
             * 积分规则
             */
            @SerializedName("integral_rule")
            private String integral_rule;
            /**
             * 资质证照
             */
            @SerializedName("qualification")
            private String qualification;

            /**
             * Each PagesBean getter returns its address string as received, with no check that it
             * is a valid link.
             */
            public String getAbout() {
                return about;
            }

            /**
             * Each setter replaces one address without touching the others, while Gson itself sets
             * the fields directly.
             */
            public void setAbout(String about) {
                this.about = about;
            }

            public String getAgreement() {
                return agreement;
            }

            public void setAgreement(String agreement) {
                this.agreement = agreement;
            }

            public String getPrivacy() {
                return privacy;
            }

            public void setPrivacy(String privacy) {
                this.privacy = privacy;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getInstallation() {
                return installation;
            }

            public void setInstallation(String installation) {
                this.installation = installation;
            }

            /**
             * This field and its accessors keep the JSON key's underscore spelling, unlike the
             * camel-case fields in ResultBean; Gson matches on the SerializedName value, not on
             * the field name.
             */
            public String getIntegral_rule() {
                return integral_rule;
            }

            public void setIntegral_rule(String integral_rule) {
                this.integral_rule = integral_rule;
            }

            public String getQualification() {
                return qualification;
            }

            public void setQualification(String qualification) {
                this.qualification = qualification;
            }
        }
    }
}
