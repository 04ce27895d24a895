package com.yzhd.jianhuanxi.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * @Description 微信支付结果回调
 */
public interface WxApiPayListener {

    /**
     * 微信返回支付结果（errCode 0 成功，-2 用户取消，其余为错误）
     *
     * @param baseResp 微信的响应，getType() 为 5 时是支付结果
     */
    void wxApiPaySuccess(BaseResp baseResp);
}
