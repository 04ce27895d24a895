/*
 * Opens the Alipay app on a payment QR code address so the user can pay from it. A lazily created
 * singleton with no instance state exposes shareBitmap, which checks its input and whether Alipay
 * is installed, shows a toast and returns false on each failure, and returns true once the view
 * intent has been started.
 */
package com.lorrovex.jianhuanxi.aliply;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.lorrovex.jianhuanxi.helper.SystemHelper;

/**
 * @Description 支付宝：把收款二维码发到支付宝（打开支付宝扫码付款）。
 * 支付宝 SDK 未随项目提供，这里通过支付宝客户端的 scheme 打开；未安装支付宝时提示
 */
public class AliPlyUtil {

    /**
     * 支付宝客户端包名
     */
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    /**
     * 支付宝扫一扫打开二维码内容
     */
    private static final String ALIPAY_QRCODE_SCHEME = "alipays://platformapi/startapp?saId=10000007&qrcode=";

    private static volatile AliPlyUtil aliPlyUtil;

    private AliPlyUtil() {
    }

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock let
     * concurrent first callers create a single instance.
     */
    public static AliPlyUtil getAliPly() {
        if (aliPlyUtil == null) {
            synchronized (AliPlyUtil.class) {
                if (aliPlyUtil == null) {
                    aliPlyUtil = new AliPlyUtil();
                }
            }
        }
        return aliPlyUtil;
    }

    /**
     * 把支付宝收款二维码发到支付宝
     *
     * @param context 上下文
     * @param url     支付宝收款二维码地址
     * @return 是否已打开支付宝
     */
    public boolean shareBitmap(Context context, String url) {
        // Without a context no toast can be shown, so it returns false silently.
        if (context == null) {
            return false;
        }
        if (BooleanUtil.isNull(url)) {
            ToastUtil.showShort(context, "暂无支付宝收款码");
            return false;
        }
        if (!SystemHelper.appIsExist(context, ALIPAY_PACKAGE)) {
            ToastUtil.showShort(context, "您还未安装支付宝客户端");
            return false;
        }
        // The address is percent-encoded so characters such as & or ? stay inside the qrcode
        // parameter instead of splitting the scheme URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ALIPAY_QRCODE_SCHEME + Uri.encode(url)));
        // Needed because the context may not be an activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(context, "您还未安装支付宝客户端");
            return false;
        }
    }
}
