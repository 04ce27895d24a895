/* Stand-in for the China UMS unified pay plug-in (com.chinaums.pppay.unify), not served here: a pay request. */
package com.chinaums.pppay.unify;

/**
 * @Description 支付请求
 */
public class UnifyPayRequest {
    /**
     * 支付渠道："01" 微信，"02" 支付宝，"03" 银联商务
     */
    public String payChannel;
    /**
     * 服务端下发的支付数据
     */
    public String payData;
}
