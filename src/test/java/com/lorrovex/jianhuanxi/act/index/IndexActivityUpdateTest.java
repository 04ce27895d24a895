/*
 * Builds IndexActivity, whose start-up version check asks the server for its latest version. When
 * the installed package is made older, the check opens ApkUpdatePromptDialog. Its download button
 * starts ApkUpdateService with the server's download URL. Robolectric does not run started
 * services, so the test runs the service itself and waits for the installer intent. It then
 * compares the saved file with the bytes the server serves. With the version left as installed, no
 * prompt fragment may exist.
 */
package com.lorrovex.jianhuanxi.act.index;

import static com.lorrovex.jianhuanxi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.example.administrator.shawbeframe.update.ApkUpdateService;
import com.example.administrator.shawbeframe.update.ShawBeApkUtil;
import com.example.administrator.shawbeframe.update.dialog.ApkUpdatePromptDialog;
import com.lorrovex.jianhuanxi.AppTestSupport;
import com.lorrovex.jianhuanxi.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import apiserver.ApiServer;

/**
 * The update check when the home opens: a newer version on the server opens the update prompt, whose download
 * (ApkUpdateService) saves the server's package and opens the installer; the same version shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityUpdateTest {
    private static ApiServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Returns the prompt by its class-name tag, or null when the activity never added it.
     */
    private static DialogFragment prompt(IndexActivity index) {
        return (DialogFragment) index.getSupportFragmentManager().findFragmentByTag(ApkUpdatePromptDialog.class.getName());
    }

    @Test
    public void newerVersionOpensThePromptWhoseDownloadSavesTheServersPackage() throws Exception {
        AppTestSupport.loggedOut();
        // the installed app is older than the server's version 1
        PackageInfo installed = shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName());
        // Both the legacy int version code and the long version code are zeroed, so either one the
        // update check reads compares below the server's version 1.
        installed.versionCode = 0;
        installed.setLongVersionCode(0);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Lets the version request be answered and the prompt be added before it is looked up.
        settle();
        DialogFragment prompt = prompt(index);
        assertNotNull(prompt);
        View shown = prompt.getDialog().getWindow().getDecorView();
        assertTrue(texts(shown), texts(shown).contains("[发现新版本][更新内容：\n首个版本]"));

        // The right-hand button starts the download. Only the started-service queue records it, so
        // the next line reads the service intent from the application's shadow.
        click(shown, R.id.btn_right);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ApkUpdateService.class.getName(), download.getComponent().getClassName());
        String url = download.getStringExtra("downloadUrl");
        // The URL comes from the server's own base URL, so it points at the running test server.
        assertEquals(server.getBaseUrl() + "/download/jianhuanxi-1.0.apk", url);

        // Creates the service with the captured intent and delivers one start command (flags 0,
        // start id 1), as the system would.
        Robolectric.buildService(ApkUpdateService.class, download).create().startCommand(0, 1);
        // A one-element array lets the lambda keep the installer intent once it appears. The
        // condition short-circuits on later polls, so a found intent is never overwritten by a
        // null from the queue.
        Intent[] install = new Intent[1];
        await("installer opened", () -> install[0] != null
                || (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The installer intent must carry the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The server's package is fetched again and compared byte for byte with the file at the
        // path ShawBeApkUtil reports.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(ShawBeApkUtil.getInstallApkPath(context())).toPath()));
        }
    }

    @Test
    public void sameVersionShowsNothing() {
        AppTestSupport.loggedOut();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Settles twice so the version answer has time to arrive, and a prompt, if any, time to be
        // added, before asserting that none exists.
        settle();
        settle();
        assertNull(prompt(index));
    }
}
