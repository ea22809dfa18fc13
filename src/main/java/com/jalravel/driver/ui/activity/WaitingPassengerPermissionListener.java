/*
 * Handles the call-permission result in WaitingPassengerActivity. A denial reopens the permission
 * dialog with the call hint, a full grant dials the user mobile of the activity's order field, and
 * a partial grant only shows a toast.
 */
package com.jalravel.driver.ui.activity;

import com.kulong.permission.OnPermissionCallback;
import com.jalravel.driver.R;

import java.util.List;

class WaitingPassengerPermissionListener implements OnPermissionCallback {

    final WaitingPassengerActivity activity;

    WaitingPassengerPermissionListener(WaitingPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // The never flag is ignored, so every denial produces the same dialog.
        activity.showPermissionDialog(activity.getString(R.string.call_permissions_hint), permissions);
    }

    // Calls the passenger once the call permission is granted.
    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            activity.callPhone(activity.order.getUserMobile());
        } else {
            activity.showToast(R.string.un_call_permissions_hint);
        }
    }
}
