package com.lorrovex.jianhuanxi.aliply;

/**
 * @Description 支付宝支付结果回调
 */
public interface AliPayListener {

    /**
     * 支付成功
     */
    void aliPayCallBackSuccess();

    /**
     * 支付失败或未支付
     *
     * @param msg 失败原因
     */
    void aliPayCallBackFail(String msg);
}
