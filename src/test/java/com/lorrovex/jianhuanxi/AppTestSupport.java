package com.lorrovex.jianhuanxi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.act.index.frg.IndexMyFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * What the app's tests share: the API replacement on a loopback port (the app's setting points at it), a
 * logged-in user, screens hosted as the app hosts them, and waiting while Volley's thread answers.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the API replacement on a free loopback port and points the app (and its Qiniu uploads) at it. */
    public static ApiServer startServer() throws Exception {
        // Port 0 picks a free port, so parallel or repeated runs do not clash.
        ApiServer server = ApiServer.start(0);
        // The app takes its API and upload addresses from these properties, so they must be set
        // before any screen is built.
        System.setProperty("jianhuanxi.api", server.getBaseUrl());
        System.setProperty("jianhuanxi.upload", server.getUploadHost());
        return server;
    }

    /** The device's clock in Beijing time while a test class runs, as the server counts the months the lists ask for. */
    public static TestRule beijingTime() {
        return new ExternalResource() {
            private TimeZone zone;

            @Override
            protected void before() {
                // The previous zone is kept so after() restores it. setDefault changes the whole
                // JVM, not just this class.
                zone = TimeZone.getDefault();
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            }

            @Override
            protected void after() {
                TimeZone.setDefault(zone);
            }
        };
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** No user: the token VolleyHelper keeps (a static shared by every test) is cleared. */
    public static void loggedOut() {
        // The factory is reset before clearing the token, so the next screen's view models get
        // this test's Application.
        freshViewModelFactory();
        // An empty token means no logged-in user.
        VolleyHelper.getVolleyHelper(context()).refreshToken(context(), "");
    }

    /**
     * The lifecycle library keeps its AndroidViewModelFactory (and so an Application) in a static, while each
     * test has its own Application: the view models must be made with this one.
     */
    private static void freshViewModelFactory() {
        try {
            // This reaches the library's private field by name. If the field is renamed,
            // getDeclaredField throws and the test fails with an AssertionError.
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            // Nulling the field makes the next factory request build a new factory with the
            // current Application.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers the phone on the server if needed, logs in over HTTP and keeps what the app keeps at login.
     * Returns the user id.
     */
    public static long login(ApiServer server, String phone, String password) throws Exception {
        freshViewModelFactory();
        // The check and the register run under the state's lock, so callers that lock the same
        // object cannot register one phone twice.
        synchronized (server.state()) {
            if (server.state().userByPhone(phone) == null) {
                server.state().register(phone, password);
            }
        }
        // The JSON is built by concatenation, so the phone and password must contain no quotes or
        // backslashes.
        JsonObject answer = post(server.getBaseUrl() + "/sys/appStartAd.shtml",
                "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        JsonObject result = answer.getAsJsonObject("result");
        Context context = context();
        // This stores the token the way the app's login does, so later app requests carry it.
        VolleyHelper.getVolleyHelper(context).refreshToken(context, result.get("token").getAsString());
        long id = result.get("id").getAsLong();
        // The user id goes to the default preferences as a long, while the phone goes through
        // SharePreferenceUtil as a string.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(KeyHelper.getKey(KeyHelper.KEY_USER_ID), id).apply();
        SharePreferenceUtil.setPrefString(context, KeyHelper.getKey(KeyHelper.KEY_USER_PHONE), phone);
        return id;
    }

    private static JsonObject post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        // Without setDoOutput the connection cannot send a request body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for a status of 400 or above, so a failed login surfaces as an
        // exception rather than a JSON error.
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter reads the whole stream as one token. An empty body makes next()
            // throw NoSuchElementException.
            return JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** Hosts the fragment in OtherActivity, as ModuleFragment.onSwitchActivityToOtherFragment does. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(Class<T> fragment, Bundle args) {
        // These extra names are the ones OtherActivity reads to pick and argue the fragment.
        Intent intent = new Intent(context(), OtherActivity.class)
                .putExtra("keyFragmentName", fragment.getName()).putExtra("keyBundle", args);
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        settle();
        // This returns null if nothing sits in fl_content. The cast is unchecked.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** Selects IndexActivity's "my" tab and returns it. */
    public static IndexMyFragment myTab(IndexActivity index) {
        ((TabLayout) index.findViewById(R.id.tab_layout)).getTabAt(3).select();
        settle();
        // The search is by type because the manager also holds the other tabs' fragments.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexMyFragment) return (IndexMyFragment) f;
        }
        throw new AssertionError("no my tab");
    }

    /** Runs the main looper for a while so that Volley's answers are delivered. */
    public static void settle() {
        // Each round runs the main looper, then sleeps 30 ms so Volley's thread can post answers,
        // about 450 ms in total.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(30);
        }
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        // The description is the failure message when the condition still does not hold after 10
        // s.
        assertTrue(what, condition.getAsBoolean());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers can still see it. The waiting loop itself
            // carries on.
            Thread.currentThread().interrupt();
        }
    }

    /** The visible texts under the view, each in brackets. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. A TextView showing "OK" contributes "[OK]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Types into the view with that id and returns it. */
    public static TextView type(View root, int id, String text) {
        TextView view = root.findViewById(id);
        // setText fires the view's text watchers but sends no key events.
        view.setText(text);
        return view;
    }

    /** Clicks the view with that id and lets the answers arrive. */
    public static void click(View root, int id) {
        // The click runs its listener at once. The settle then lets any requests it started
        // answer.
        root.findViewById(id).performClick();
        settle();
    }
}
