/*
 * Handles the call-permission result on the settings screen. A full grant dials the service
 * telephone from the activity's base data, a partial grant shows a toast, and a denial shows the
 * permission rationale.
 */
package com.jalravel.driver.ui.activity;

import com.kulong.permission.PermissionCallback;
import com.jalravel.driver.R;
import com.jalravel.driver.common.db.bean.BaseDataBean;

import java.util.List;

class SettingsCallPermissionListener implements PermissionCallback {
    final SettingsActivity activity;

    SettingsCallPermissionListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            BaseDataBean bean = activity.getBaseData();
            if (bean != null) {
                activity.callPhone(bean.getServiceTel());
            } else {
                // With no base data yet there is no number to dial, so settings are reloaded
                // instead and no call is placed.
                activity.loadSettings();
            }
        } else {
            activity.showToast(R.string.un_call_permissions_hint);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        activity.showPermissionRationale(activity.getString(R.string.call_permissions_hint), permissions);
    }
}
