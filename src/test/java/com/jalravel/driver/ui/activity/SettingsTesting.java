package com.jalravel.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Shared setup of the settings, profile and password tests: the backend stand-in and a logged-in
 * driver; and the photos and crop screen that the profile and the manual order go through.
 */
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

    /** A JPEG photo; text, if any, rides in a JPEG comment, where the backend stand-in reads a plate. */
    static File photo(File file, int width, int height, String text) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] image = jpeg.toByteArray();
        byte[] comment = text.getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image, 0, 2);
            out.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((comment.length + 2) >> 8), (byte) (comment.length + 2)});
            out.write(comment);
            out.write(image, 2, image.length - 2);
        }
        return file;
    }

    /** uCrop's crop screen, started by the screen's intent: it loads the photo, the tick crops it, its answer goes back. */
    static void crop(Activity screen, Intent intent) {
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, intent).setup().get();
        GestureCropImageView image = crop.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        waitFor(() -> image.getViewBitmap() != null);
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        waitFor(crop::isFinishing);
        shadowOf(screen).receiveResult(intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
