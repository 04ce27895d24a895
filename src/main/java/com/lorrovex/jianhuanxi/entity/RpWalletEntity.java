/*
 * Holds the wallet response: Gson fills the status code, the message and a ResultBean with the
 * available and locked balances, keyed by each @SerializedName.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-钱包信息
 */
public class RpWalletEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"balance_available":"80.00","balance_locked":"20.00"}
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
     * Null when result is missing or JSON null, so check it before reading the balances.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 钱包
     */
    public static class ResultBean {
        /**
         * balance_available : 80.00
         * balance_locked : 20.00
         */

        /**
         * 可用余额（元）
         */
        @SerializedName("balance_available")
        private String balanceAvailable;
        /**
         * 冻结余额（元）
         */
        @SerializedName("balance_locked")
        private String balanceLocked;

        /**
         * Both balances stay as decimal text, e.g. "80.00" and "20.00". Adding them for a total
         * needs parsing first, because joining the strings would give "80.0020.00".
         */
        public String getBalanceAvailable() {
            return balanceAvailable;
        }

        public void setBalanceAvailable(String balanceAvailable) {
            this.balanceAvailable = balanceAvailable;
        }

        public String getBalanceLocked() {
            return balanceLocked;
        }

        public void setBalanceLocked(String balanceLocked) {
            this.balanceLocked = balanceLocked;
        }
    }
}
