/*
 * Volley request that uploads local files as multipart/form-data and delivers the raw reply text.
 * getBody writes each text field from getParams, then each FileParams file read fully into memory,
 * then the closing delimiter. writeTexts and writeFile are package-level helpers that
 * MapBitmapRequest also calls, and BOUNDARY is the one separator both classes put in the body and
 * in the Content-Type value.
 */
package com.example.administrator.shawbevolley.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description multipart/form-data 文件上传请求，响应为字符串
 */
public class MapFileRequest extends Request<String> {
    /**
     * Each part begins with "--" plus this value, so the delimiter line reads
     * ------ShawBeVolleyBoundary, and the final line adds a trailing "--".
     */
    static final String BOUNDARY = "----ShawBeVolleyBoundary";
    private final List<FileParams> files;
    private final Response.Listener<String> listener;

    public MapFileRequest(int method, String url, List<FileParams> files, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.files = files;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return new HashMap<>();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            writeTexts(bos, getParams());
            if (files != null) {
                for (FileParams params : files) {
                    // Files are read and written in list order; a file that cannot be opened
                    // raises IOException, which aborts the whole body.
                    writeFile(bos, params.getParamsName(), params.getFileName(), readFile(params.getFile()));
                }
            }
            // Written even when there are no parts, so a request with no fields and no files sends
            // only this closing line.
            bos.write(("--" + BOUNDARY + "--\r\n").getBytes());
        } catch (IOException e) {
            throw new AuthFailureError(e.getMessage());
        }
        return bos.toByteArray();
    }

    /**
     * 写入文本表单项
     */
    static void writeTexts(ByteArrayOutputStream bos, Map<String, String> texts) throws IOException {
        // A null map, which Volley's default getParams returns, adds no text parts.
        if (texts == null) return;
        for (Map.Entry<String, String> entry : texts.entrySet()) {
            // For key "uid" and value "7" this writes the delimiter line, Content-Disposition:
            // form-data; name="uid", a blank line, then 7 and CRLF, all encoded as UTF-8.
            bos.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
        }
    }

    /**
     * 写入文件表单项
     */
    static void writeFile(ByteArrayOutputStream bos, String name, String fileName, byte[] data) throws IOException {
        // The header is encoded as UTF-8 so non-ASCII file names are kept; the data bytes follow
        // unchanged and a CRLF ends the part before the next delimiter.
        bos.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
                + fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
        bos.write(data);
        bos.write("\r\n".getBytes());
    }

    private static byte[] readFile(File file) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            // Copies through an 8192-byte buffer until read returns -1; try-with-resources closes
            // the stream even when a read fails.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Reply bytes are decoded with the charset named in the Content-Type header, falling back
        // to UTF-8.
        String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
        return Response.success(new String(response.data, Charset.forName(charset)),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
