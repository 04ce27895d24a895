/*
 * Shares web pages and images to a WeChat chat or Moments through the open SDK. One lazily created
 * instance wraps a single IWXAPI built from the application context. Each share first checks that
 * WeChat is installed and registers the app, then builds a WXMediaMessage with an optional JPEG
 * thumbnail. send wraps the message in a SendMessageToWX request, and its result is only whether
 * the SDK accepted the request.
 */
package com.yzhd.jianhuanxi.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.administrator.shawbeframe.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * @Description 微信分享（微信开放平台 SDK）：分享网页、分享图片到会话（scene 0）或朋友圈（scene 1）；
 * 未安装微信时提示
 */
public class WxApiUtil {

    /**
     * 微信开放平台的 AppID（原项目未随源码提供）
     */
    public static final String APP_ID = "";

    /**
     * 缩略图边长（px），微信要求缩略图不超过 32KB
     */
    private static final int THUMB_SIZE = 120;

    /**
     * volatile is needed for the double-checked locking in getWxApi to publish a fully built
     * instance.
     */
    private static volatile WxApiUtil wxApiUtil;

    private final Context context;
    private final IWXAPI api;

    private WxApiUtil(Context context) {
        // The application context is kept so the long-lived singleton does not hold an Activity.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static WxApiUtil getWxApi(Context context) {
        if (wxApiUtil == null) {
            synchronized (WxApiUtil.class) {
                if (wxApiUtil == null) {
                    wxApiUtil = new WxApiUtil(context);
                }
            }
        }
        return wxApiUtil;
    }

    /**
     * 分享网页
     *
     * @param url         网页地址
     * @param title       标题
     * @param description 描述
     * @param thumb       缩略图
     * @param scene       0 会话，1 朋友圈
     * @return 是否已发给微信
     */
    public boolean wxApiShareWebpage(String url, String title, String description, Bitmap thumb, int scene) {
        if (!checkInstalled()) {
            return false;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // With no thumb, no thumbData is set and the message goes without a preview image.
        if (thumb != null) {
            msg.thumbData = toThumbData(thumb);
        }
        return send("webpage", msg, scene);
    }

    /**
     * 分享图片
     *
     * @param bitmap 图片
     * @param scene  0 会话，1 朋友圈
     * @return 是否已发给微信
     */
    public boolean wxApiShareBitmap(Bitmap bitmap, int scene) {
        if (!checkInstalled()) {
            return false;
        }
        // The install check runs before the null check, so the missing-WeChat toast takes
        // priority.
        if (bitmap == null) {
            ToastUtil.showShort(context, "图片未加载完成");
            return false;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        msg.thumbData = toThumbData(bitmap);
        return send("img", msg, scene);
    }

    /**
     * 检查微信是否已安装，已安装时把应用注册到微信
     */
    private boolean checkInstalled() {
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(context, "您还未安装微信客户端");
            return false;
        }
        // Registration happens on every successful check, right before each send.
        api.registerApp(APP_ID);
        return true;
    }

    private boolean send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the millisecond clock gives each request its own transaction id,
        // which WeChat echoes in its response.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // true only means the request was handed to WeChat, not that the user completed the share.
        return api.sendReq(req);
    }

    private static byte[] toThumbData(Bitmap bitmap) {
        // Scaled to exactly 120x120 whatever the aspect ratio, keeping the JPEG well under
        // WeChat's thumbnail size limit.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, output);
        // createScaledBitmap can return the source itself when the size already matches. Recycling
        // it then would free the caller's bitmap, which wxApiShareBitmap still sends.
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return output.toByteArray();
    }
}
