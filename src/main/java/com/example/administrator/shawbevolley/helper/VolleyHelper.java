/*
 * Wraps one shared Volley request queue behind a lazily created singleton and offers one method
 * per HTTP verb and body type: GET or POST with a string response, JSON POST/PUT/GET/DELETE, and
 * multipart uploads of bitmaps or files. Every request carries an Accept header and a bearer
 * Authorization header built from a static token. The token is loaded from default shared
 * preferences when the singleton is built, and refreshToken replaces it. Each method attaches two
 * caller objects: the tag, which cancelAll uses to cancel requests, and the resultTag, which is
 * handed back to the ResponseListener so one listener can tell its responses apart.
 */
package com.example.administrator.shawbevolley.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.administrator.shawbevolley.listener.ResponseListener;
import com.example.administrator.shawbevolley.volley.BitmapParams;
import com.example.administrator.shawbevolley.volley.FileParams;
import com.example.administrator.shawbevolley.volley.MapBitmapRequest;
import com.example.administrator.shawbevolley.volley.MapFileRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VolleyHelper {
    /**
     * Initial socket timeout for the JSON methods when they get a non-positive timeout. It is
     * public, static and not final, so assigning it changes the default for every later JSON
     * request built here. The bitmap and file uploads ignore it and use a fixed 20 seconds.
     */
    public static int DEFAULT_TIMEOUT_MS = 10 * 1000;
    /**
     * Created once in the constructor. Every request method adds to this queue, so cancelAll can
     * reach requests made by any of them.
     */
    private RequestQueue mRequestQueue;
    private static VolleyHelper volleyHelper;
    /**
     * Static and shared by all request objects. Each getHeaders override reads it when Volley asks
     * for headers, not when the request is built, so a token changed before sending is the one
     * used.
     */
    private static String token;

    /**
     * Reached only through getVolleyHelper. If no token is stored, the token is the empty string
     * and the header value becomes "Bearer ". The queue gets the application context, so it does
     * not hold a reference to the caller's context.
     */
    private VolleyHelper(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        token = sharedPreferences.getString("key_token", "");
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check under the class
     * lock stops two threads that both passed the outer check from building two instances. Only
     * the context from the first call is used; the contexts passed on later calls are ignored.
     */
    public static VolleyHelper getVolleyHelper(Context context) {
        if (volleyHelper == null) {
            synchronized (VolleyHelper.class) {
                if (volleyHelper == null) {
                    volleyHelper = new VolleyHelper(context);
                }
            }
        }
        return volleyHelper;
    }

    /**
     * 取消网络请求
     */
    public void cancelAll(Object tag) {
        // Volley cancels every queued or running request whose tag matches this object. A canceled
        // request delivers neither its success nor its error callback. Every request method here
        // sets the tag from its first argument.
        mRequestQueue.cancelAll(tag);
    }

    /**
     * Sets the in-memory token first, so requests still waiting to send pick it up. apply() then
     * writes to preferences asynchronously, so the next construction of the helper reads the new
     * value.
     */
    public void refreshToken(Context context, String refreshToken) {
        token = refreshToken;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putString("key_token", refreshToken).apply();
    }

    /**
     * Sends a GET and hands the raw body string to the listener. No retry policy is set here,
     * unlike the JSON methods, so Volley's default retry policy applies.
     */
    public void getStringRequest(Object tag, final Object resultTag, String url, final ResponseListener responseListener) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley's default delivery runs this callback and the error callback on
                        // the main thread.
                        responseListener.responseSuccessString(resultTag, response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.responseError(resultTag, volleyError);
            }
        }) {
            // A new map is built on each call, so the header always reflects the current value of
            // the static token.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> tokenHeaders = new HashMap<>();
                tokenHeaders.put("Accept", "application/json");
                tokenHeaders.put("Authorization", "Bearer " + VolleyHelper.token);
                return tokenHeaders;
            }
        };
        stringRequest.setTag(tag);
        mRequestQueue.add(stringRequest);
    }

    /**
     * Sends a POST with form fields and hands the raw response string to the listener. Like the
     * GET variant, it keeps Volley's default retry policy.
     */
    public void postStringRequest(Object tag, final Object resultTag, String url, final Map<String, String> params, final ResponseListener responseListener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        responseListener.responseSuccessString(resultTag, response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.responseError(resultTag, volleyError);
            }
        }) {
            // Volley encodes the returned map as a form-encoded body. With null params, the base
            // getParams returns null and no body is sent.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                if (params != null) {
                    return params;
                } else {
                    return super.getParams();
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> tokenHeaders = new HashMap<>();
                tokenHeaders.put("Accept", "application/json");
                tokenHeaders.put("Authorization", "Bearer " + VolleyHelper.token);
                return tokenHeaders;
            }
        };
        stringRequest.setTag(tag);
        mRequestQueue.add(stringRequest);
    }

    /**
     * Convenience overload in which the cancel tag also serves as the resultTag given to the
     * listener.
     */
    public void postJsonObjectRequest(Object tag, String url, JSONObject requestBody, final ResponseListener responseListener) {
        postJsonObjectRequest(tag, tag, url, requestBody, responseListener);
    }

    public void postJsonObjectRequest(Object tag, final Object resultTag, String url, JSONObject requestBody, final ResponseListener responseListener) {
        // -1 is the sentinel that makes the full overload fall back to DEFAULT_TIMEOUT_MS.
        postJsonObjectRequest(tag, resultTag, url, requestBody, -1, responseListener);
    }

    /**
     * Sends requestBody as JSON and parses the reply into a JSONObject. A reply that is not a JSON
     * object reaches responseError instead of responseSuccessJson.
     */
    public void postJsonObjectRequest(Object tag, final Object resultTag, String url, JSONObject requestBody, int timeoutMs, final ResponseListener responseListener) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, requestBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        responseListener.responseSuccessJson(resultTag, jsonObject);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.responseError(resultTag, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> tokenHeaders = new HashMap<>();
                tokenHeaders.put("Accept", "application/json");
                tokenHeaders.put("Authorization", "Bearer " + VolleyHelper.token);
                return tokenHeaders;
            }
        };
        // Any non-positive value picks the default. For example, -1 or 0 become 10000 ms, while
        // 5000 stays 5000.
        if (timeoutMs <= 0) {
            timeoutMs = DEFAULT_TIMEOUT_MS;
        }
        // Zero retries and a backoff multiplier of 1 mean exactly one attempt that fails after
        // timeoutMs, so Volley never resends the POST on its own.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1f));
        jsonObjectRequest.setTag(tag);
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * PUT counterpart of the JSON POST, using the same -1 sentinel for the default timeout.
     */
    public void putJsonObjectRequest(Object tag, final Object resultTag, String url, JSONObject requestBody, final ResponseListener responseListener) {
        putJsonObjectRequest(tag, resultTag, url, requestBody, -1, responseListener);
    }

    /**
     * Same header, timeout and single-attempt rules as the JSON POST; only the method is PUT.
     */
    public void putJsonObjectRequest(Object tag, final Object resultTag, String url, JSONObject requestBody, int timeoutMs, final ResponseListener responseListener) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, url, requestBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        responseListener.responseSuccessJson(resultTag, jsonObject);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.responseError(resultTag, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> tokenHeaders = new HashMap<>();
                tokenHeaders.put("Accept", "application/json");
                tokenHeaders.put("Authorization", "Bearer " + VolleyHelper.token);
                return tokenHeaders;
            }
        };
        // Non-positive values fall back to DEFAULT_TIMEOUT_MS, as in the POST variant.
        if (timeoutMs <= 0) {
            timeoutMs = DEFAULT_TIMEOUT_MS;
        }
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1f));
        jsonObjectRequest.setTag(tag);
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * GET with JSON response; -1 selects the default timeout.
     */
    public void getJsonObjectRequest(Object tag, final Object resultTag, String url, final ResponseListener responseListener) {
        getJsonObjectRequest(tag, resultTag, url, -1, responseListener);
    }

    /**
     * Passes a null body, so the GET sends no content. The JSON reply goes to responseSuccessJson.
     */
    public void getJsonObjectRequest(Object tag, final Object resultTag, String url, int timeoutMs, final ResponseListener responseListener) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        responseListener.responseSuccessJson(resultTag, jsonObject);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.responseError(resultTag, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> tokenHeaders = new HashMap<>();
                tokenHeaders.put("Accept", "application/json");
                tokenHeaders.put("Authorization", "Bearer " + VolleyHelper.token);
                return tokenHeaders;
            }
        };
        // Same fallback: for example, 0 becomes DEFAULT_TIMEOUT_MS.
        if (timeoutMs <= 0) {
            timeoutMs = DEFAULT_TIMEOUT_MS;
        }
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1f));
        jsonObjectRequest.setTag(tag);
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * DELETE with an optional JSON body and the default timeout.
     */
    public void deleteJsonObjectRequest(Object tag, final Object resultTag, String url, JSONObject requestBody, final ResponseListener responseListener) {
        deleteJsonObjectRequest(tag, resultTag, url, requestBody, -1, responseListener);
    }

    /**
     * Same single-attempt policy as the other JSON methods, with Request.Method.DELETE and the
     * given body.
     */
    public void deleteJsonObjectRequest(Object tag, final Object resultTag, String url, JSONObject requestBody, int timeoutMs, final ResponseListener responseListener) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, url, requestBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        responseListener.responseSuccessJson(resultTag, jsonObject);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.responseError(resultTag, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> tokenHeaders = new HashMap<>();
                tokenHeaders.put("Accept", "application/json");
                tokenHeaders.put("Authorization", "Bearer " + VolleyHelper.token);
                return tokenHeaders;
            }
        };
        // Non-positive values fall back to DEFAULT_TIMEOUT_MS.
        if (timeoutMs <= 0) {
            timeoutMs = DEFAULT_TIMEOUT_MS;
        }
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1f));
        jsonObjectRequest.setTag(tag);
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * Wraps the single bitmap in a one-element list and delegates to the list overload, so both
     * entry points share the same headers and timeout.
     */
    public void postBitmapRequest(Object tag, Object resultTag, String url, String fileParamsName, Bitmap bitmap, String fileName, ResponseListener responseListener) {
        BitmapParams fileParams = new BitmapParams(bitmap, fileParamsName, fileName);
        ArrayList<BitmapParams> list = new ArrayList<>();
        list.add(fileParams);

        postBitmapRequest(tag, resultTag, url, list, responseListener);
    }

    /**
     * Each non-null bitmap gets the name fileName + index + ".png", and null entries are skipped
     * without resetting the index. For example, fileName "img" with [a, null, c] gives img0.png
     * and img2.png. A null bitmaps list stays null and is passed on unchanged.
     */
    public void postBitmapOneToManyRequest(Object tag, Object resultTag, String url, String fileParamsName, ArrayList<Bitmap> bitmaps, String fileName, ResponseListener responseListener) {
        ArrayList<BitmapParams> list = null;
        if (bitmaps != null) {
            list = new ArrayList<>();
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                if (bitmap != null) {
                    BitmapParams fileParams = new BitmapParams(bitmap, fileParamsName, fileName + i + ".png");
                    list.add(fileParams);
                }
            }
        }

        postBitmapRequest(tag, resultTag, url, list, responseListener);
    }

    /**
     * Multipart bitmap upload whose JSON reply goes to responseSuccessJson.
     */
    public void postBitmapRequest(Object tag, final Object resultTag, String url, ArrayList<BitmapParams> bitmaps, final ResponseListener responseListener) {
        MapBitmapRequest mapBitmapRequest = new MapBitmapRequest(Request.Method.POST, url, bitmaps,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseListener.responseSuccessJson(resultTag, response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.responseError(resultTag, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Starts from the superclass's header map, so headers it supplies are kept. Accept
                // and Authorization are then added, or overwrite entries with the same keys.
                Map<String, String> tokenHeaders = super.getHeaders();
                tokenHeaders.put("Accept", "application/json");
                tokenHeaders.put("Authorization", "Bearer " + VolleyHelper.token);
                return tokenHeaders;
            }
        };
        // Fixed 20-second single attempt, independent of DEFAULT_TIMEOUT_MS.
        mapBitmapRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1f));
        mapBitmapRequest.setTag(tag);
        mRequestQueue.add(mapBitmapRequest);
    }

    /**
     * Wraps one file with its field name and file name in a list, then delegates along with the
     * optional text fields.
     */
    public void postFileRequest(Object tag, Object resultTag, String url, String fileParamsName, File files, String fileName, Map<String, String> textMap, ResponseListener responseListener) {
        FileParams fileParams = new FileParams(files, fileParamsName, fileName);
        ArrayList<FileParams> list = new ArrayList<>();
        list.add(fileParams);

        postFileRequest(tag, resultTag, url, list, textMap, responseListener);
    }

    /**
     * Unlike the bitmap variant, every file keeps the same fileName. Null entries are skipped, a
     * null list stays null, and no text fields are sent because textMap is passed as null.
     */
    public void postFileOneToManyRequest(Object tag, Object resultTag, String url, String fileParamsName, ArrayList<File> files, String fileName, ResponseListener responseListener) {
        ArrayList<FileParams> list = null;
        if (files != null) {
            list = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                File fileTemp = files.get(i);
                if (fileTemp != null) {
                    FileParams fileParams = new FileParams(fileTemp, fileParamsName, fileName);
                    list.add(fileParams);
                }
            }
        }

        postFileRequest(tag, resultTag, url, list, null, responseListener);
    }

    /**
     * Multipart file upload whose reply is delivered as a raw string to responseSuccessString.
     */
    public void postFileRequest(Object tag, final Object resultTag, String url, ArrayList<FileParams> files, final Map<String, String> textMap, final ResponseListener responseListener) {
        MapFileRequest mapFileRequest = new MapFileRequest(Request.Method.POST, url, files,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        responseListener.responseSuccessString(resultTag, response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                responseListener.responseError(resultTag, volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Keeps the superclass's headers and adds or overwrites Accept and Authorization.
                Map<String, String> tokenHeaders = super.getHeaders();
                tokenHeaders.put("Accept", "application/json");
                tokenHeaders.put("Authorization", "Bearer " + VolleyHelper.token);
                return tokenHeaders;
            }

            // Returns textMap exactly as given, including null when the caller supplied no text
            // fields.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return textMap;
            }
        };
        // Same fixed 20-second, no-retry policy as the bitmap upload.
        mapFileRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1f));
        mapFileRequest.setTag(tag);
        mRequestQueue.add(mapFileRequest);
    }
}
