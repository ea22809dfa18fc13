package com.jalravel.driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.jalravel.backend.BackendServer;
import com.jalravel.driver.R;
import com.jalravel.driver.StartApp;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.UserBean;
import com.jalravel.driver.ui.activity.LoginActivity;
import com.jalravel.driver.ui.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Logging in against the backend stand-in, and losing the session on a later call. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("driver.api.base", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("driver.api.base");
    }

    /** Idles the main looper until the condition holds (Rx io threads answer meanwhile). */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    /** Agrees to the user agreement, types the credentials and taps login. */
    private static LoginActivity logIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ((EditText) login.findViewById(R.id.login_mobile_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.login_login_btn).performClick();
        return login;
    }

    @Test
    public void seededDriverLogsInAndReachesMain() {
        LoginActivity login = logIn("123456");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        MMKV kv = MMKV.defaultMMKV();
        assertTrue(kv.decodeBool("isLogin"));
        UserBean user = AppDatabase.getInstance(login).userDao().findById(kv.decodeInt("userId"));
        assertEquals("13800000001", user.getMobile());
        assertEquals("driver_" + kv.decodeInt("userId"), kv.decodeString("alias"));
    }

    @Test
    public void wrongPasswordStaysWithServerMessage() {
        LoginActivity login = logIn("654321");
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
    }

    @Test
    public void notLoginOnALaterCallReturnsToLogin() throws IOException {
        LoginActivity login = logIn("123456");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // the main screen's own calls pass with the session cookie that login left in the app
        Activity main = StartApp.open(shadowOf(login).getNextStartedActivity());
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        assertNull(shadowOf(main).peekNextStartedActivity());
        // the server forgets every session; the map's locate button asks for the nearby drivers
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port);
        main.findViewById(R.id.driver_location_location_image_view).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
    }
}
