/*
 * Sends real Volley requests from VolleyHelper to a loopback HttpServer. The server's /echo
 * handler records the request method, Authorization header and body in seen, then answers with a
 * fixed JSON text. All requests share the helper returned by getVolleyHelper and the token set
 * through refreshToken. Each request gets its own Recorder, which the test polls while idling the
 * main looper until an answer or an error arrives. Paths ending in "fail" get status 500 with the
 * same body, to exercise the error path.
 */
package com.example.administrator.shawbevolley.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbevolley.listener.ResponseListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * VolleyHelper against a loopback server: method, token header and body reach the server, the answer or the
 * error reaches the ResponseListener with the result tag.
 */
@RunWith(RobolectricTestRunner.class)
public class VolleyHelperTest {
    private HttpServer server;
    private String base;
    /**
     * Each request overwrites seen, so it is checked right after the request that produced it.
     */
    private String seen;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) > 0) body.write(buf, 0, n);
            }
            // The parts are joined with spaces: GET, "Bearer t0k" and an empty body give "GET
            // Bearer t0k ".
            seen = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Authorization")
                    + " " + body.toString("UTF-8");
            byte[] answer = "{\"code\":0,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            // Only the path decides the status, so /echo/fail returns 500 while still sending the
            // JSON body.
            int status = exchange.getRequestURI().getPath().endsWith("fail") ? 500 : 200;
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Keeps the last tag it saw, plus either the answer text or the error. A JSON answer is stored
     * through toString, so it is compared as compact JSON text.
     */
    private static class Recorder implements ResponseListener {
        Object tag;
        String answer;
        VolleyError error;

        @Override
        public void responseSuccessJson(Object resultTag, JSONObject jsonObject) {
            tag = resultTag;
            answer = jsonObject.toString();
        }

        @Override
        public void responseSuccessString(Object resultTag, String response) {
            tag = resultTag;
            answer = response;
        }

        @Override
        public void responseError(Object resultTag, VolleyError volleyError) {
            tag = resultTag;
            error = volleyError;
        }

        /**
         * done is true once any of the three callbacks has stored a result. The tag alone does not
         * count.
         */
        boolean done() {
            return answer != null || error != null;
        }
    }

    /**
     * Waits at most 10 seconds, idling the main looper between short sleeps. It does not fail by
     * itself; the asserts that follow do.
     */
    private static void await(Recorder recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!recorder.done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void requestsCarryTokenAndBodyAndAnswerReachesListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VolleyHelper helper = VolleyHelper.getVolleyHelper(context);
        // refreshToken stores the token in shared preferences under key_token, as the next line
        // reads back. The requests below then send it as a Bearer header.
        helper.refreshToken(context, "t0k");
        assertEquals("t0k", SharePreferenceUtil.getPrefString(context, "key_token", ""));

        Recorder get = new Recorder();
        // The int 7 is boxed as the result tag and returned to the listener unchanged, so it
        // equals the boxed 7 in the assert.
        helper.getJsonObjectRequest(this, 7, base + "/echo", get);
        await(get);
        assertEquals(7, get.tag);
        assertEquals("{\"code\":0,\"message\":\"ok\"}", get.answer);
        assertEquals("GET Bearer t0k ", seen);

        Recorder put = new Recorder();
        // The JSON body reaches the server as compact text, {"name":"a"}, with the same token
        // header.
        helper.putJsonObjectRequest(this, 8, base + "/echo", new JSONObject().put("name", "a"), put);
        await(put);
        assertEquals("PUT Bearer t0k {\"name\":\"a\"}", seen);

        Recorder post = new Recorder();
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("k", "v");
        // The parameter map is form-encoded into the body as k=v. Only the prefix is asserted, so
        // anything after it is accepted.
        helper.postStringRequest(this, 9, base + "/echo", params, post);
        await(post);
        assertEquals(9, post.tag);
        assertTrue(seen.startsWith("POST Bearer t0k k=v"));
    }

    @Test
    public void serverErrorReachesResponseError() throws Exception {
        Recorder failed = new Recorder();
        // This uses the shared helper again, with tag 3, on the path that answers 500.
        VolleyHelper.getVolleyHelper(RuntimeEnvironment.getApplication())
                .getJsonObjectRequest(this, 3, base + "/echo/fail", failed);
        await(failed);
        assertEquals(3, failed.tag);
        assertNull(failed.answer);
        // A 500 makes Volley deliver a VolleyError whose networkResponse carries the status.
        // responseError therefore gets tag 3, and no answer is stored.
        assertEquals(500, failed.error.networkResponse.statusCode);
    }
}
