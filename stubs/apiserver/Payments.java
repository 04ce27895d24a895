/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: the pay data handed to the China UMS
 * pay plug-in and the query of a payment's result, which asks the plug-in's stand-in (it answers unpaid unless a
 * test made it answer paid), as a merchant's server asks UMS about an order. */
package apiserver;

import com.chinaums.pppay.unify.UnifyPayPlugin;

/**
 * @Description 支付：预支付下发的支付数据（app_pay_request），以及向支付插件查询该笔支付是否成功
 */
public final class Payments {

    private static int nextPayId = 1;

    private Payments() {
    }

    /**
     * 一笔新的支付数据（JSON 字符串，含云闪付要取的 tn）
     *
     * @param orderSn 单号
     * @param amount  金额（元）
     * @param payType 1 支付宝，2 微信，3 云闪付
     */
    public static synchronized String payData(String orderSn, double amount, int payType) {
        String tn = orderSn + String.format("%02d%04d", payType, nextPayId++);
        return Json.obj("tn", tn, "merOrderId", orderSn, "totalAmount", Math.round(amount * 100), "payType", payType).toString();
    }

    /**
     * 该支付数据的支付是否已成功：问支付插件；插件不在（单独启动的服务）时为未支付
     */
    public static boolean isPaid(String payData) {
        try {
            return payData != null && UnifyPayPlugin.isPaid(payData);
        } catch (LinkageError e) {
            return false;
        }
    }
}
