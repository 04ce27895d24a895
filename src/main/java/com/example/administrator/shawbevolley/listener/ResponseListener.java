package com.example.administrator.shawbevolley.listener;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * @Description 网络请求结果回调，resultTag 为发起请求时传入的结果标识（如请求码）
 */
public interface ResponseListener {

    /**
     * JSON 格式的成功响应
     */
    void responseSuccessJson(Object resultTag, JSONObject jsonObject);

    /**
     * 字符串格式的成功响应
     */
    void responseSuccessString(Object resultTag, String response);

    /**
     * 请求失败
     */
    void responseError(Object resultTag, VolleyError volleyError);
}
