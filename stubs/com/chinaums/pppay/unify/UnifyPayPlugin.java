/* Stand-in for the China UMS unified pay plug-in (com.chinaums.pppay.unify.UnifyPayPlugin), not served here.
 * A billing stand-in: it opens no pay app and ANSWERS UNPAID: every request is answered on the main thread with the
 * plug-in's "user cancelled" result ("1000"). Only a test's own call to answerPaidForTests(true) makes it answer
 * "0000" (paid); nothing in the app calls it. The pay data of requests it answered paid are kept, so that the API
 * replacement can ask it about a payment as a merchant's server asks UMS (isPaid). */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * @Description 银联商务统一支付插件（替身：不支付）
 */
public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;
    /**
     * 仅供测试：是否回答已支付
     */
    private static volatile boolean answerPaid;
    /**
     * 已回答支付成功的支付数据
     */
    private static final Set<String> paidPayData = Collections.synchronizedSet(new HashSet<String>());
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    /**
     * 发起支付：回调用户取消支付（测试设定已支付时回调支付成功）
     */
    public void sendPayRequest(UnifyPayRequest request) {
        final boolean paid = answerPaid;
        if (paid && request.payData != null) {
            paidPayData.add(request.payData);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (paid) {
                        listener.onResult("0000", "支付成功");
                    } else {
                        listener.onResult("1000", "用户取消支付");
                    }
                }
            }
        });
    }

    /**
     * 该支付数据的支付是否已成功（如同商户服务端向银联商务查询订单）：只有回答过支付成功的请求才是
     */
    public static boolean isPaid(String payData) {
        return payData != null && paidPayData.contains(payData);
    }

    /**
     * 仅供测试调用（for tests only）：之后的支付请求是否回答已支付；应用代码不得调用
     */
    public static void answerPaidForTests(boolean paid) {
        answerPaid = paid;
    }
}
