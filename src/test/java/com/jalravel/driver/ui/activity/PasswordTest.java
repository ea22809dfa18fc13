/*
 * Tests the change-password and forgot-password screens, using SettingsTesting for setup and
 * teardown and for its logIn, open, type, click and waitFor helpers. The change tests check two
 * things. One is the server's refusal of a wrong old password. The other is the local rules
 * applied before any request, in the order length, then letters and digits, then the repeat. The
 * reset test fetches the issued code from the server through backend.smsCode and proves the result
 * by logging in with the new password. The countdown test moves the main looper's clock to watch
 * the code button count from 60S back to its label.
 */
package com.jalravel.driver.ui.activity;

import static com.jalravel.driver.ui.activity.SettingsTesting.backend;
import static com.jalravel.driver.ui.activity.SettingsTesting.click;
import static com.jalravel.driver.ui.activity.SettingsTesting.logIn;
import static com.jalravel.driver.ui.activity.SettingsTesting.open;
import static com.jalravel.driver.ui.activity.SettingsTesting.type;
import static com.jalravel.driver.ui.activity.SettingsTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.jalravel.driver.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/** Changing the password, and resetting a forgotten one with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() throws IOException {
        SettingsTesting.setUp();
    }

    @After
    public void tearDown() {
        SettingsTesting.tearDown();
    }

    /**
     * Fills all three fields and taps confirm. The same activity is reused across calls, so each
     * call replaces the text the previous one typed.
     */
    private static void fillChange(ChangePasswordActivity change, String old, String password, String again) {
        type(change, R.id.change_input_old_password_et, old);
        type(change, R.id.change_input_new_password_et, password);
        type(change, R.id.change_input_again_password_et, again);
        click(change, R.id.change_confirm_change_btn);
    }

    @Test
    public void changeShowsTheServersRefusalThenStoresTheNewPassword() {
        logIn(SettingsTesting.PASSWORD);
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        // A wrong old password passes the local rules, so the server refuses it; the toast is
        // awaited and the screen stays open.
        fillChange(change, "654321", "abc123", "abc123");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        // With the correct old password the screen finishes, and the new password is stored under
        // password in the default MMKV.
        fillChange(change, SettingsTesting.PASSWORD, "abc123", "abc123");
        waitFor(change::isFinishing);
        assertEquals("abc123", MMKV.defaultMMKV().decodeString("password"));
    }

    @Test
    public void changeChecksLengthThenLettersAndDigitsThenTheRepeat() {
        logIn(SettingsTesting.PASSWORD);
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        // ab12 has four characters and fails the length rule. abcdefg passes on length but has no
        // digit. abc123 and abc124 pass both rules but differ. Each toast is asserted right after
        // the tap with no wait, because these checks are decided locally.
        fillChange(change, SettingsTesting.PASSWORD, "ab12", "ab12");
        assertEquals(change.getString(R.string.driver_password_min_number_rule), ShadowToast.getTextOfLatestToast());
        fillChange(change, SettingsTesting.PASSWORD, "abcdefg", "abcdefg");
        assertEquals(change.getString(R.string.driver_password_content_rule), ShadowToast.getTextOfLatestToast());
        fillChange(change, SettingsTesting.PASSWORD, "abc123", "abc124");
        assertEquals(change.getString(R.string.passwords_do_not_match), ShadowToast.getTextOfLatestToast());
        // None of the three local failures closes the screen.
        assertFalse(change.isFinishing());
    }

    @Test
    public void resetWithTheSmsCodeThenTheNewPasswordLogsIn() {
        // Opened without logging in first, unlike the change tests.
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.forget_password_mobile_et, SettingsTesting.MOBILE);
        click(forget, R.id.forget_get_verification_code_tv);
        // The code button turning disabled is taken as the sign that the send succeeded and the
        // countdown began.
        waitFor(() -> !forget.findViewById(R.id.forget_get_verification_code_tv).isEnabled());

        // Reads the code the server issued for this mobile, so the test never hard-codes it.
        type(forget, R.id.forget_input_verification_code_et, backend.smsCode(SettingsTesting.MOBILE));
        type(forget, R.id.forget_input_new_password_et, "abc123");
        type(forget, R.id.forget_input_again_password_et, "abc123");
        click(forget, R.id.forget_confirm_change_btn);
        waitFor(forget::isFinishing);

        // Logging in with abc123 is the final check that the reset reached the server.
        logIn("abc123");
    }

    @Test
    public void theCodeButtonCountsDownSixtySecondsAfterASendOnly() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        TextView button = forget.findViewById(R.id.forget_get_verification_code_tv);
        // 13900000000 is refused by the server with a toast, and the button stays enabled: a
        // failed send starts no countdown.
        type(forget, R.id.forget_password_mobile_et, "13900000000");
        click(forget, R.id.forget_get_verification_code_tv);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());

        type(forget, R.id.forget_password_mobile_et, SettingsTesting.MOBILE);
        click(forget, R.id.forget_get_verification_code_tv);
        waitFor(() -> !button.isEnabled());
        // idleFor moves the looper's fake clock. Thirty seconds takes the label from 60S to 30S.
        // Thirty-one more, 61 in all, pass the end of the countdown, so the button is enabled
        // again and shows its original text.
        assertEquals("60S", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30S", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(button.isEnabled());
        assertEquals(forget.getString(R.string.driver_get_verification_code), button.getText().toString());
    }
}
