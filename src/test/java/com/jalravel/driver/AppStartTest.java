/*
 * Robolectric tests of the first screens. A cold start routes the splash to login, and denying
 * location leaves the splash open. The login's agreement popup links to the agreement screen and
 * closes login when refused. Login offers the location settings when location is off, and it
 * refuses an empty mobile number with its hint. Each test builds its activities directly and reads
 * what they start through their shadows.
 */
package com.jalravel.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalravel.driver.ui.activity.LoginActivity;
import com.jalravel.driver.ui.activity.SplashActivity;
import com.jalravel.driver.ui.activity.UserAgreementActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void coldStartWithNobodyLoggedInOpensLogin() {
        Activity splash = StartApp.launch();

        // The splash hands over by starting LoginActivity and finishing itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedLocationKeepsTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Built from the package's launch intent so the splash starts as it would from the
        // launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Running the main looper lets the splash issue its permission request, which the shadow
        // then records.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // One DENIED result is given per requested permission, so the answer has the same length
        // as the request, as the system's would.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);

        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next;
        // Drains every started intent; any intent with a component would mean the splash moved on
        // despite the denial.
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            assertNull(next.getComponent()); // only the system's permission prompt
        }
        assertFalse(splash.isFinishing());
    }

    @Test
    public void agreementPopupLinksTheAgreementAndRefusingClosesLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span must cover exactly the bracketed agreement title in the popup's
        // content.
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(content);
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Cancel on the popup is the refusal.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();

        assertTrue(login.isFinishing());
        // Refusing must not record the agreement, so isShowAgreement stays absent rather than
        // being stored as false.
        assertFalse(MMKV.defaultMMKV().containsKey("isShowAgreement"));
    }

    @Test
    public void loginWithLocationOffOffersItsSettings() {
        // Marking the agreement as shown keeps its popup away, so the latest dialog is the
        // location prompt.
        MMKV.defaultMMKV().encode("isShowAgreement", true);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // All location providers read as off, which is the case in which login shows its prompt.
        shadowOf(location).setLocationEnabled(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its string resource text anywhere in the dialog's view
        // tree, not by id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(confirm, login.getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT);

        confirm.get(0).performClick();

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void loginRefusesEmptyMobileWithItsHint() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mobile_et)).setText("");

        // Validation answers the click with the mobile hint as the latest toast.
        login.findViewById(R.id.login_login_btn).performClick();

        assertEquals(login.getString(R.string.login_mobile_hint), ShadowToast.getTextOfLatestToast());
    }
}
