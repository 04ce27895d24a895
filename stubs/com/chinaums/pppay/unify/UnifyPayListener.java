/* Stand-in for the China UMS unified pay plug-in (com.chinaums.pppay.unify), not served here: the result listener. */
package com.chinaums.pppay.unify;

/**
 * @Description 支付结果回调
 */
public interface UnifyPayListener {

    /**
     * @param resultCode 结果码："0000" 支付成功，"1000" 用户取消支付
     * @param resultInfo 结果说明
     */
    void onResult(String resultCode, String resultInfo);
}
