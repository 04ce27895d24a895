/*
 * Checks the APK download against a loopback HttpServer that serves a fixed byte array at one
 * path. Each test asks ShawBeUpdateAPk to fetch a URL into the path that ShawBeApkUtil gives for
 * installation. It then polls a Recorder until either a completion path or an error code arrives,
 * and compares the saved bytes or the HTTP status.
 */
package com.example.administrator.shawbeframe.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * The APK download of the update flow: a served package is saved where the installer looks for it; a missing
 * one reports an error.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateApkManagerTest {
    /**
     * The content is arbitrary; only byte-for-byte equality of the saved file is checked.
     */
    private static final byte[] APK = "not really an apk, but bytes".getBytes();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // The declared length is exactly the array's length, so the response has a fixed-size
            // body.
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Stopping with delay 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Records only the completion path and the error code; all other callbacks are ignored.
     * errorCode is a boxed Integer so that null can mean "no error yet".
     */
    private static class Recorder implements UpdateApkCallback {
        String completedPath;
        Integer errorCode;

        public void onStart() {
        }

        public void onPercent(int persent, long fileLength, long contentLength) {
        }

        public void onDownloadComplete(String path) {
            completedPath = path;
        }

        public void cancel() {
        }

        public void onError(IOException e, int code) {
            errorCode = code;
        }

        public void onStop() {
        }
    }

    /**
     * Polls for up to 10 seconds, idling the main looper on each pass so that callbacks posted to
     * it get delivered. On timeout it returns quietly, and the asserts then fail on the still-null
     * fields.
     */
    private static void await(Recorder recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (recorder.completedPath == null && recorder.errorCode == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void downloadSavesPackageAtInstallPath() throws Exception {
        String path = ShawBeApkUtil.getInstallApkPath(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        ShawBeUpdateAPk.apkUpdateDownload(base + "/app.apk", path, recorder);
        await(recorder);
        assertEquals(path, recorder.completedPath);
        assertArrayEquals(APK, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void missingPackageReportsError() throws Exception {
        Recorder recorder = new Recorder();
        // No context is registered for this path, so HttpServer answers 404, which the callback
        // should report as its code.
        ShawBeUpdateAPk.apkUpdateDownload(base + "/missing.apk",
                ShawBeApkUtil.getInstallApkPath(RuntimeEnvironment.getApplication()), recorder);
        await(recorder);
        assertNull(recorder.completedPath);
        assertEquals(404, (int) recorder.errorCode);
    }
}
