package com.jalravel.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalravel.backend.BackendServer;
import com.jalravel.common.app.AppSessionManager;
import com.jalravel.driver.R;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.ui.service.LocationService;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Shared setup of the settings, profile and password tests: the backend stand-in and a logged-in driver. */
final class SettingsTesting {
    static final String MOBILE = "13800000001";
    static final String PASSWORD = "123456";
    static BackendServer backend;
    private static long lastClick;

    private SettingsTesting() {
    }

    /**
     * A fresh backend stand-in for each test (the app reads its address on its first request), and
     * the previous test's database and screens forgotten (both outlive a test's application).
     */
    static void setUp() throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("driver.api.base", backend.baseUrl());
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).destroyInstance();
        AppSessionManager.getInstance().clearSession();
    }

    static void tearDown() {
        System.clearProperty("driver.api.base");
        backend.stop();
    }

    /** Logs the seeded driver in through the login screen, as a user does. */
    static void logIn(String password) {
        MMKV.defaultMMKV().encode("isShowAgreement", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_mobile_et, MOBILE);
        type(login, R.id.login_password_et, password);
        login.findViewById(R.id.login_login_btn).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the screen an intent names, as Android does when the app starts it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the main screen; Robolectric binds no service by itself, so its location service is given. */
    static MainActivity openMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                Robolectric.setupService(LocationService.class).onBind(null));
        return open(MainActivity.class);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The value a SettingItemView row shows. */
    static String value(Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /** Whether the view or one under it shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks a control; the screens drop a second tap within 500 ms, so clicks are spaced further apart. */
    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        long wait = lastClick + 800 - System.currentTimeMillis();
        if (wait > 0) {
            sleep(wait);
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the requests run on Rx's io threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
