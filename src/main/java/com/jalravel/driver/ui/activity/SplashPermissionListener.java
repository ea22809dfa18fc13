/*
 * Moves the splash screen on after any permission grant, full or partial, choosing the logged-in
 * or not-logged-in path by the activity's login state; a denial triggers nothing here.
 */
package com.jalravel.driver.ui.activity;

import com.kulong.permission.PermissionCallback;

import java.util.List;

class SplashPermissionListener implements PermissionCallback {
    final SplashActivity activity;

    SplashPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (activity.isLogin()) {
            activity.handleLoggedIn();
        } else {
            activity.handleNotLoggedIn();
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {

    }
}
