package com.jalravel.driver.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalravel.backend.BackendServer;
import com.jalravel.driver.R;
import com.jalravel.driver.StartApp;
import com.jalravel.driver.common.bean.OrderListBean;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shared setup of the ride-flow tests: the backend stand-in, the driver logged in through the
 * login screen, and the backend reached with a session of its own (as another device would) to
 * read and move orders.
 */
final class RideFlow {
    BackendServer backend;
    private final OkHttpClient http = new OkHttpClient();
    private String cookie;

    RideFlow() throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("driver.api.base", backend.baseUrl());
        MMKV.defaultMMKV().encode("isShowAgreement", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mobile_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        login.findViewById(R.id.login_login_btn).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();
        try (Response response = http.newCall(new Request.Builder().url(backend.baseUrl() + "v3/account/login")
                .post(new FormBody.Builder().add("mobile", "13800000001").add("password", "123456").build()).build()).execute()) {
            cookie = response.header("Set-Cookie").split(";")[0];
        }
    }

    /** The server restarted on its port: every session is gone. */
    void restart() throws IOException {
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port);
    }

    void stop() {
        backend.stop();
        System.clearProperty("driver.api.base");
    }

    /** Calls the backend; form holds name, value pairs (a GET's query when get is true). */
    JsonObject call(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(backend.baseUrl() + path).header("Cookie", cookie).post(body.build()).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The order as the server has it, in the bean the screens pass on under "OrderBean". */
    OrderListBean.ListBean order(String id) throws IOException {
        JsonObject info = call("v3/order-read/order-info?order_id=" + id).getAsJsonObject("data").getAsJsonObject("info");
        return new Gson().fromJson(info, OrderListBean.ListBean.class);
    }

    String status(String id) throws IOException {
        return order(id).getOrderStatus();
    }

    /** Order id taken by the driver (on duty, then accepted), as the home screen does. */
    OrderListBean.ListBean accepted(String id) throws IOException {
        call("v3/account-write/start-work");
        call("v3/order-write/receiving", "order_id", id);
        return order(id);
    }

    /** The order brought to the given status through the pickup reports (3 to 5). */
    OrderListBean.ListBean at(String id, int status) throws IOException {
        accepted(id);
        for (int s = 3; s <= status; s++) {
            call("v3/order-write/tracking", "order_id", id, "status", String.valueOf(s));
        }
        return order(id);
    }

    static <T extends Activity> T open(Class<T> type, OrderListBean.ListBean order) {
        Intent intent = new Intent().putExtra("OrderBean", order);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the place search, searches the keyword and confirms its first result. */
    static SelectLocationActivity pick(Intent intent, String keyword) {
        SelectLocationActivity select = (SelectLocationActivity) StartApp.open(intent);
        ((TextView) select.findViewById(R.id.select_location_search_et)).setText(keyword);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        RecyclerView results = select.findViewById(R.id.select_location_recycler_view);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        results.getChildAt(0).performClick();
        select.findViewById(R.id.title_bar_right_btn).performClick();
        return select;
    }

    /** Taps the button of the open dialog that reads label. */
    static void tapInDialog(String label) {
        assertTrue(label, tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
        idle();
    }

    private static boolean tap(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the Rx io threads answer meanwhile). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
