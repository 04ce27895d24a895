/*
 * Converts raw network results into the Receiver pair responseSuccess and responseFail, keyed by
 * an integer request code taken from the result tag. dispatchString parses the body and checks its
 * code field. dispatchError turns a VolleyError into a message through getErrorMessage.
 * User-facing texts come from string resources through getString, which yields an empty string
 * when no Context is passed.
 */
package com.lorrovex.jianhuanxi.base;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorrovex.jianhuanxi.R;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * @Description 网络响应的统一解析：把 VolleyHelper 的回调（请求码为结果标识）转成
 * responseSuccess(请求码, json) / responseFail(请求码, 提示信息)
 */
public class ResponseHelper {

    /**
     * 响应体中 code 为 0 表示成功
     */
    public static final int CODE_SUCCESS = 0;

    /**
     * 响应的处理者：基类 Activity 与 Fragment
     */
    public interface Receiver {
        void responseSuccess(int requestCode, String json);

        void responseFail(int requestCode, String result);
    }

    private ResponseHelper() {
    }

    /**
     * 结果标识转请求码
     */
    public static int getRequestCode(Object resultTag) {
        // Tags that are not Integer, including null, become -1. That value cannot be told apart
        // from a real request code of -1.
        return resultTag instanceof Integer ? (Integer) resultTag : -1;
    }

    /**
     * 解析成功返回的字符串：code 为 0 回调 responseSuccess，否则回调 responseFail（服务端的 message）
     */
    public static void dispatchString(Context context, Object resultTag, String json, Receiver receiver) {
        int requestCode = getRequestCode(resultTag);
        JSONObject jsonObject;
        try {
            // A body that is not a JSON object, such as null, plain text or an array, throws here
            // and is reported as a data_error failure.
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            receiver.responseFail(requestCode, getString(context, R.string.data_error));
            return;
        }
        // A missing code defaults to -1 and counts as failure. For example, {"code":0} succeeds,
        // {"code":2,"message":"x"} fails with "x", and {"code":2} fails with the data_error text.
        int code = jsonObject.optInt("code", -1);
        if (code == CODE_SUCCESS) {
            // The raw string is passed on unchanged, and receivers parse it again themselves.
            receiver.responseSuccess(requestCode, json);
        } else {
            String message = jsonObject.optString("message", "");
            if (message.isEmpty()) {
                message = getString(context, R.string.data_error);
            }
            receiver.responseFail(requestCode, message);
        }
    }

    /**
     * 网络错误回调 responseFail，附可读的提示信息
     */
    public static void dispatchError(Context context, Object resultTag, VolleyError error, Receiver receiver) {
        receiver.responseFail(getRequestCode(resultTag), getErrorMessage(context, error));
    }

    /**
     * 网络错误的提示信息：超时、无网络，服务端错误时取其返回的 message
     */
    public static String getErrorMessage(Context context, VolleyError error) {
        if (error instanceof TimeoutError) {
            return getString(context, R.string.timeout_error);
        }
        // In Volley, NoConnectionError extends NetworkError, so lost connections also land here.
        if (error instanceof NetworkError) {
            return getString(context, R.string.network_error);
        }
        // Other errors, such as server error statuses, may carry a body. Its message field, read
        // as UTF-8 JSON, is shown when present; otherwise the generic text is used. A null error
        // also ends with the generic text.
        NetworkResponse response = error != null ? error.networkResponse : null;
        if (response != null && response.data != null && response.data.length > 0) {
            try {
                JSONObject jsonObject = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
                String message = jsonObject.optString("message", "");
                if (!message.isEmpty()) {
                    return message;
                }
            } catch (Exception ignored) {
                // 非 JSON 的错误响应，使用通用提示
            }
        }
        return getString(context, R.string.network_error);
    }

    private static String getString(Context context, int resId) {
        // Without a Context, a failure is reported with an empty message.
        return context != null ? context.getString(resId) : "";
    }
}
