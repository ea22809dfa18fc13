/*
 * Acts on the call-permission result on the pick-passenger screen: a full grant dials the order's
 * user mobile, a partial grant shows a toast, and a denial opens the activity's permission dialog
 * with the call hint.
 */
package com.jalravel.driver.ui.activity;

import com.kulong.permission.PermissionCallback;
import com.jalravel.driver.R;

import java.util.List;

class PickPassengerCallListener implements PermissionCallback {
    final PickPassengerActivity activity;

    PickPassengerCallListener(PickPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            activity.callPhone(activity.order.getUserMobile());
        } else {
            activity.showToast(R.string.un_call_permissions_hint);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        activity.showNavigationPermissionDialog(activity.getString(R.string.call_permissions_hint), permissions);
    }
}
