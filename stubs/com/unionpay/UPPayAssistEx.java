/* Stand-in for the UnionPay control (com.unionpay.UPPayAssistEx, 云闪付), not served here. A billing stand-in:
 * there is no UnionPay client on this host, so startPay opens nothing, pays nothing and answers as the real control
 * does when its client is missing (-1). */
package com.unionpay;

import android.content.Context;

/**
 * @Description 银联云闪付支付控件（替身：不支付）
 */
public class UPPayAssistEx {

    private UPPayAssistEx() {
    }

    /**
     * 发起云闪付支付
     *
     * @param tn   交易流水号
     * @param mode "00" 正式环境，"01" 测试环境
     * @return -1：未找到云闪付客户端，未发起支付
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        // Ignores all arguments; the real control starts a payment.
        return -1;
    }
}
