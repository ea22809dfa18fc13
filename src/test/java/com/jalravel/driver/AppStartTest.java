package com.jalravel.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalravel.driver.ui.activity.LoginActivity;
import com.jalravel.driver.ui.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void coldStartWithNobodyLoggedInOpensLogin() {
        Activity splash = StartApp.launch();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedLoginOpensMainAndRefreshesWorkStatus() {
        MMKV.defaultMMKV().encode("isLogin", true);

        Activity splash = StartApp.launch();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("requestUserInfo", false));
    }

    @Test
    public void loginRefusesEmptyMobileWithItsHint() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mobile_et)).setText("");

        login.findViewById(R.id.login_login_btn).performClick();

        assertEquals(login.getString(R.string.login_mobile_hint), ShadowToast.getTextOfLatestToast());
    }
}
