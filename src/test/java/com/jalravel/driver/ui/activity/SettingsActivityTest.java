package com.jalravel.driver.ui.activity;

import static com.jalravel.driver.ui.activity.SettingsTesting.backend;
import static com.jalravel.driver.ui.activity.SettingsTesting.click;
import static com.jalravel.driver.ui.activity.SettingsTesting.logIn;
import static com.jalravel.driver.ui.activity.SettingsTesting.open;
import static com.jalravel.driver.ui.activity.SettingsTesting.type;
import static com.jalravel.driver.ui.activity.SettingsTesting.value;
import static com.jalravel.driver.ui.activity.SettingsTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.jalravel.driver.R;
import com.jalravel.driver.common.db.AppDatabase;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The settings screen and the pages it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Runs before each test, so every test gets its own backend address and no database or session
     * left over from the previous test.
     */
    @Before
    public void setUp() throws IOException {
        SettingsTesting.setUp();
    }

    /**
     * Stops the backend and clears the base-address property, so the next setUp can point the app
     * at a new port.
     */
    @After
    public void tearDown() {
        SettingsTesting.tearDown();
    }

    @Test
    public void aboutFetchesTheSettingsAndTheAgreementReadsThemStored() {
        logIn(SettingsTesting.PASSWORD);
        AboutActivity about = open(AboutActivity.class);
        WebView aboutPage = about.findViewById(R.id.about_web_view);
        waitFor(() -> aboutPage.getUrl() != null);
        assertEquals(backend.baseUrl() + "pages/about", aboutPage.getUrl());

        UserAgreementActivity agreement = open(UserAgreementActivity.class);
        WebView agreementPage = agreement.findViewById(R.id.agreement_web_view);
        assertEquals(backend.baseUrl() + "pages/agreement", agreementPage.getUrl());
    }

    @Test
    public void feedbackRefusesEmptyTextThenReachesTheServerAndCloses() {
        logIn(SettingsTesting.PASSWORD);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        click(feedback, R.id.feedback_confirm_btn);
        assertEquals(feedback.getString(R.string.feedback_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.feedback_input_et, "导航声音太小");
        click(feedback, R.id.feedback_confirm_btn);
        // The screen finishes only after the backend answers, and that answer is delivered on the
        // main looper that waitFor keeps idling. The thank-you toast comes from the same reply.
        waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_thank), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusInfoShowsNetworkNotificationAndLocation() {
        // The shadow's active network is set to a connected Wi-Fi network, so the network row is
        // expected to read WIFI.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        StatusInfoActivity status = open(StatusInfoActivity.class);
        // The location arrives asynchronously, so the test waits until its row has text before it
        // checks any of the rows.
        waitFor(() -> !value(status, R.id.status_info_cur_location_siv).isEmpty());

        assertEquals("WIFI", value(status, R.id.status_info_network_status_siv));
        assertEquals(status.getString(R.string.location_normal), value(status, R.id.status_info_location_service_siv));
        assertEquals(status.getString(R.string.notification_open), value(status, R.id.status_info_notification_service_siv));
    }

    @Test
    public void settingsShowTheCacheSizeAndClearIt() throws IOException {
        // Writing a 2048-byte file into the cache directory gives a size that the row shows in KB.
        // After clearing, the row must read 0B.
        Context app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "map.tmp"))) {
            out.write(new byte[2048]);
        }
        logIn(SettingsTesting.PASSWORD);
        SettingsActivity settings = open(SettingsActivity.class);
        assertTrue(value(settings, R.id.settings_clear_cache_siv).endsWith("KB"));

        // The row is read right after the click with no wait, so the cache must be cleared within
        // the click and the looper idle that follows it.
        click(settings, R.id.settings_clear_cache_siv);
        assertEquals("0B", value(settings, R.id.settings_clear_cache_siv));
    }

    @Test
    public void updateCheckFindsNoNewVersionAndStays() {
        logIn(SettingsTesting.PASSWORD);
        SettingsActivity settings = open(SettingsActivity.class);
        // With no newer version on the backend, no screen is started and the settings screen stays
        // open.
        click(settings, R.id.settings_check_update_siv);
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void serviceCallAsksForThePermissionThenDialsTheFetchedNumber() {
        logIn(SettingsTesting.PASSWORD);
        SettingsActivity settings = open(SettingsActivity.class);
        // The click only requests CALL_PHONE. Robolectric gives no answer of its own, so the test
        // grants the permission in the shadow and calls onRequestPermissionsResult itself. new
        // int[1] holds 0, which is PERMISSION_GRANTED.
        click(settings, R.id.settings_service_siv);
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        shadowOf(settings.getApplication()).grantPermissions(request.requestedPermissions);
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[1]);
        // The prompt intent is taken off the queue first, so the next started activity has to be
        // the call.
        shadowOf(settings).getNextStartedActivity(); // the system's permission prompt

        // The number is fetched from the backend before dialling, so the call intent appears only
        // after that request is answered.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
        // The fetched number must also be stored in the base-data row with id 1.
        assertEquals("4008001234", AppDatabase.getInstance(settings).baseDataDao().findById(1L).getServiceTel());
    }

    @Test
    public void aDeniedCallPermissionExplainsWhyInsteadOfDialling() {
        logIn(SettingsTesting.PASSWORD);
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, R.id.settings_service_siv);
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        shadowOf(settings).getNextStartedActivity(); // the system's permission prompt
        // PERMISSION_DENIED is -1. On this answer, the app must explain why it needs the
        // permission instead of dialling.
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Idling lets the explaining dialog show before ShadowDialog is asked for the latest one.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SettingsTesting.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                settings.getString(R.string.call_permissions_hint)));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void logoutEndsTheSessionClosesEveryScreenAndShowsLogin() {
        logIn(SettingsTesting.PASSWORD);
        // MainActivity is opened first so the test can check that logout finishes other screens as
        // well as settings.
        MainActivity main = SettingsTesting.openMain();
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, R.id.settings_exit_app_btn);

        waitFor(settings::isFinishing);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The stored keys are read back to show that the session itself was wiped, not only the
        // screens closed.
        MMKV store = MMKV.defaultMMKV();
        assertFalse(store.decodeBool("isLogin"));
        assertEquals(-1, store.decodeInt("userId"));
        assertEquals("", store.decodeString("sessionId"));
    }

    @Test
    public void aNotLoginReplyLogsOutTheSameWay() {
        // a login stored on the device whose session the server no longer holds
        MMKV.defaultMMKV().encode("isLogin", true);
        MMKV.defaultMMKV().encode("userId", 1);
        // There is no logIn here, so the app holds no session the server knows, and the feedback
        // request gets a not-login reply.
        FeedbackActivity feedback = open(FeedbackActivity.class);
        type(feedback, R.id.feedback_input_et, "你好");
        click(feedback, R.id.feedback_confirm_btn);

        // Here the screen finishes through the logout path, which must also clear isLogin and
        // start the login screen.
        waitFor(feedback::isFinishing);
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertEquals(LoginActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }
}
