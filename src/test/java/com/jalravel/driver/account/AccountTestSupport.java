package com.jalravel.driver.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import android.os.Looper;
import android.widget.EditText;

import com.jalravel.backend.BackendServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.jalravel.driver.R;
import com.jalravel.driver.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared setup of the account tests: the backend stand-in, the seed driver logged in through the login screen. */
final class AccountTestSupport {
    private AccountTestSupport() {
    }

    /** Starts the backend, points the app at it and logs the seed driver in as a user does. */
    static BackendServer startLoggedIn() throws IOException {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("driver.api.base", backend.baseUrl());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ((EditText) login.findViewById(R.id.login_mobile_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        login.findViewById(R.id.login_login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return backend;
    }

    static void stop(BackendServer backend) {
        System.clearProperty("driver.api.base");
        backend.stop();
    }

    /** Runs the main looper, its clock going on too (the refresh layout animates), until the condition holds; requests run on Rx io threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs the seed driver in on a session of its own, for moving the backend's state as other screens would. */
    static String session(BackendServer backend) throws IOException {
        HttpURLConnection http = request(backend, null, "v3/account/login", "mobile=13800000001&password=123456");
        http.getResponseCode();
        return http.getHeaderField("Set-Cookie").replaceFirst(";.*", "");
    }

    /** A POST (or, with a null form, a GET) to the backend on the session; the reply's data. */
    static JsonElement call(BackendServer backend, String session, String path, String form) throws IOException {
        HttpURLConnection http = request(backend, session, path, form);
        try (InputStream in = http.getInputStream()) {
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(reply.toString(), BackendServer.SUCCESS, reply.get("code").getAsInt());
            return reply.get("data");
        }
    }

    private static HttpURLConnection request(BackendServer backend, String session, String path, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        if (session != null) {
            http.setRequestProperty("Cookie", session);
        }
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return http;
    }

    /** Waits until a list's footer says that nothing more is to load (a short page came) and the list is at rest. */
    static void awaitEnd(View refreshLayout) {
        SmartRefreshLayout layout = (SmartRefreshLayout) refreshLayout;
        String nothing = layout.getContext().getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing);
        waitFor(() -> layout.getState() == RefreshState.None
                && nothing.contentEquals(((TextView) layout.findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title)).getText()));
    }

    /** The rows a list adapter holds. */
    static List<?> rows(View root, int recyclerId) {
        RecyclerView list = root.findViewById(recyclerId);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The page at the position of a screen's ViewPager2 (FragmentStateAdapter tags them f + position). */
    static View page(FragmentActivity activity, int position) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }
}
