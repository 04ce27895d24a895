/*
 * Volley request that uploads Bitmaps as multipart/form-data and delivers the reply as a
 * JSONObject. getBody first writes the text fields from getParams, then compresses each
 * BitmapParams image to PNG and writes it as a file part, then writes the closing delimiter. All
 * three steps go through MapFileRequest's static helpers and its shared BOUNDARY, so the body
 * matches the boundary declared in getBodyContentType. The reply is decoded with the charset from
 * its headers (UTF-8 if none), parsed as JSON and passed to the listener.
 */
package com.example.administrator.shawbevolley.volley;

import android.graphics.Bitmap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description multipart/form-data 图片上传请求（PNG），响应为 JSON
 */
public class MapBitmapRequest extends Request<JSONObject> {
    private final List<BitmapParams> bitmaps;
    private final Response.Listener<JSONObject> listener;

    public MapBitmapRequest(int method, String url, List<BitmapParams> bitmaps, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.bitmaps = bitmaps;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return new HashMap<>();
    }

    @Override
    public String getBodyContentType() {
        // Must use the same BOUNDARY that the MapFileRequest helpers write between parts, or the
        // server cannot split the body into fields.
        return "multipart/form-data; boundary=" + MapFileRequest.BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            MapFileRequest.writeTexts(bos, getParams());
            // A null list goes straight to the closing delimiter, so the body holds only the text
            // parts.
            if (bitmaps != null) {
                for (BitmapParams params : bitmaps) {
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    // PNG is lossless, so Android ignores the quality value 100 here; the part is
                    // still labelled application/octet-stream by writeFile.
                    params.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
                    MapFileRequest.writeFile(bos, params.getParamsName(), params.getFileName(), png.toByteArray());
                }
            }
            bos.write(("--" + MapFileRequest.BOUNDARY + "--\r\n").getBytes());
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so a stream failure is passed to Volley as
            // one carrying the IOException message.
            throw new AuthFailureError(e.getMessage());
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
            return Response.success(new JSONObject(new String(response.data, Charset.forName(charset))),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // Text that is not valid JSON becomes a ParseError for the error listener instead of
            // reaching the success listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
