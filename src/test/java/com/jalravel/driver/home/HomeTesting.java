package com.jalravel.driver.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalravel.backend.BackendServer;
import com.jalravel.driver.R;
import com.jalravel.driver.StartApp;
import com.jalravel.driver.ui.activity.LoginActivity;
import com.jalravel.driver.ui.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * Shared setup of the home tests: the backend stand-in, a login through the login screen, a second
 * session of the same driver (another device) and waiting for the app's Rx results.
 */
final class HomeTesting {
    static BackendServer backend;

    private HomeTesting() {
    }

    static void startBackend() throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("driver.api.base", backend.baseUrl());
    }

    static void stop() {
        backend.stop();
    }

    /** Logs the seed driver in on the login screen and returns the main screen it opens. */
    static MainActivity login() {
        MMKV.defaultMMKV().encode("isShowAgreement", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mobile_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        login.findViewById(R.id.login_login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (MainActivity) StartApp.open(shadowOf(login).getNextStartedActivity());
    }

    /** Delivers a push to the app as the push service does. */
    static void push(String action, String type, String customContent) {
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("type", type).putExtra("title", "新订单").putExtra("content", "您有新的订单")
                .putExtra("custom_content", customContent);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /** Calls the backend as the seed driver from another session and returns the envelope. */
    static JsonObject call(String path, String form) throws IOException {
        OkHttpClient client = new OkHttpClient();
        String session;
        try (Response login = client.newCall(post("v3/account/login", "mobile=13800000001&password=123456", "")).execute()) {
            session = login.header("Set-Cookie");
        }
        try (Response reply = client.newCall(post(path, form, session)).execute()) {
            return JsonParser.parseString(reply.body().string()).getAsJsonObject();
        }
    }

    static JsonObject driver() throws IOException {
        return call("v3/account/info", "").getAsJsonObject("data").getAsJsonObject("info");
    }

    private static Request post(String path, String form, String cookie) {
        return new Request.Builder().url(backend.baseUrl() + path).header("Cookie", cookie)
                .post(RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"))).build();
    }

    interface Check {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds (Rx io threads post their results there). */
    static void waitFor(Check condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.holds()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
