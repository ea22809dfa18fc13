/*
 * Drives the login screen under Robolectric against a local BackendServer and checks where each
 * outcome leads. Each test starts a new server in startBackend and publishes its base URL through
 * the driver.api.base system property, which stopBackend clears again. logIn builds LoginActivity,
 * confirms the agreement dialog, fills mobile and password and taps login. await and settle then
 * spin the main looper while other threads answer, and nextScreen reads the next component the
 * screen started. The tests cover the start after success, the MMKV and Room state it leaves, the
 * failure toasts, and the return to login once the server has lost its sessions.
 */
package com.jalravel.driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Logging in against the backend stand-in, and losing the session on a later call. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Replaced before each test, and replaced again partway through
     * notLoginOnALaterCallReturnsToLogin by a new server on the same port.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        // Port 0 is passed, so nothing here assumes a port: the address is always read back
        // through baseUrl() or port().
        backend = BackendServer.start(0);
        // Set before any activity is built, because every test creates its activities after this
        // point.
        System.setProperty("driver.api.base", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Cleared so the property does not carry into other test classes run in the same JVM.
        System.clearProperty("driver.api.base");
    }

    /** Idles the main looper until the condition holds (Rx io threads answer meanwhile). */
    private static void await(BooleanSupplier done) {
        // The deadline is ten seconds of wall-clock time. Each pass idles the main looper and then
        // sleeps 10 ms, so results posted from other threads can land before the condition is
        // checked again.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // Fails the test instead of looping forever when the condition never comes true.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    /** The next screen of the app that the activity started (the system's prompts skipped), or null. */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        // Intents with no component, such as implicit system prompts, are taken off the queue and
        // dropped. The loop stops at the first intent that names a component and only peeks at it,
        // so a caller can still take that intent with getNextStartedActivity.
        while ((next = shadowOf(activity).peekNextStartedActivity()) != null && next.getComponent() == null) {
            shadowOf(activity).getNextStartedActivity();
        }
        // Null when the queue runs out before any intent naming a component is found.
        return next;
    }

    /** Agrees to the user agreement, types the credentials and taps login. */
    private static LoginActivity logIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Confirms the dialog the new activity shows. RideFlow reaches the same point by
        // pre-setting isShowAgreement in MMKV instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ((EditText) login.findViewById(R.id.login_mobile_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        // A server reply arrives asynchronously, so callers await it. The offline refusal in
        // offlineLoginShowsTheNetworkMessage is checked with no wait at all.
        login.findViewById(R.id.login_login_btn).performClick();
        return login;
    }

    /**
     * Spins the looper 50 times with 10 ms sleeps, about half a second. It is used where success
     * means nothing happens, such as no redirect to login, so there is no condition to await.
     */
    private static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    @Test
    public void seededDriverLogsInAndALaterStartLandsOnMain() {
        // 123456 is the password the server accepts for 13800000001.
        // wrongPasswordStaysWithServerMessage uses 654321 to get a refusal.
        LoginActivity login = logIn("123456");
        await(() -> nextScreen(login) != null);

        // Takes the intent that nextScreen only peeked at, removing it from the queue.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // A successful login leaves isLogin, userId and alias in the default MMKV and a UserBean
        // row under that id in Room. The alias is driver_ followed by the id, so userId 1 gives
        // driver_1.
        MMKV kv = MMKV.defaultMMKV();
        assertTrue(kv.decodeBool("isLogin"));
        UserBean user = AppDatabase.getInstance(login).userDao().findById(kv.decodeInt("userId"));
        assertEquals("13800000001", user.getMobile());
        assertEquals("driver_" + kv.decodeInt("userId"), kv.decodeString("alias"));

        // started again from the launcher, the splash opens the main screen, whose account call
        // passes with the session cookie that login left in the app
        Activity splash = StartApp.launch();
        Intent start = shadowOf(splash).getNextStartedActivity();
        // The splash screen's start intent carries requestUserInfo set to true; getBooleanExtra
        // defaults to false when the extra is absent.
        assertTrue(start.getBooleanExtra("requestUserInfo", false));
        Activity main = StartApp.open(start);
        // settle is used rather than await because the check is that no redirect appears:
        // nextScreen must stay null and main must stay open.
        settle();
        assertTrue(main instanceof MainActivity);
        assertNull(nextScreen(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void wrongPasswordStaysWithServerMessage() {
        LoginActivity login = logIn("654321");
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast text is the message from the server's refusal.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(login));
        assertFalse(login.isFinishing());
        // decodeBool yields false for a missing key, so this holds whether login never wrote
        // isLogin or wrote it as false.
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
    }

    @Test
    public void offlineLoginShowsTheNetworkMessage() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app's connectivity check sees the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);

        LoginActivity login = logIn("123456");

        // Checked immediately after logIn with no await, because the network check refuses the
        // login without any request.
        assertEquals(login.getString(R.string.common_network_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(login));
    }

    @Test
    public void notLoginOnALaterCallReturnsToLogin() throws IOException {
        LoginActivity login = logIn("123456");
        await(() -> nextScreen(login) != null);
        // The started MainActivity is opened, and settle confirms it stays put before the sessions
        // are dropped.
        Activity main = StartApp.open(shadowOf(login).getNextStartedActivity());
        settle();
        assertNull(nextScreen(main));
        // the server forgets every session; the map's locate button asks for the nearby drivers
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port);
        main.findViewById(R.id.driver_location_location_image_view).performClick();
        await(() -> nextScreen(main) != null);

        // The not-logged-in answer sends the app back to LoginActivity, closes the main screen and
        // clears isLogin.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
    }
}
