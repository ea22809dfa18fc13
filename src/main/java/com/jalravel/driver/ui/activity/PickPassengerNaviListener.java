/*
 * Acts on the navigation permission result on the pick-passenger screen. A full grant, with the
 * Baidu navigation manager initialised, starts NavigationActivity from the driver's current
 * position to the passenger. A denial builds a hint from the denied permissions and shows it in
 * the activity's dialog.
 */
package com.jalravel.driver.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.kulong.permission.PermissionCallback;
import com.jalravel.driver.R;

import com.orhanobut.logger.Logger;

import java.util.List;

class PickPassengerNaviListener implements PermissionCallback {
    final PickPassengerActivity activity;

    PickPassengerNaviListener(PickPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            // When the manager is not initialised nothing happens, not even a toast.
            if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
                // Without a current location there is no route start, so a dialog reports the
                // failed location instead.
                if (activity.currentLatLng == null) {
                    activity.showConfirmDialog(activity.getString(R.string.start_address_location_failed));
                    return;
                }

                Intent intent = new Intent(activity.context, NavigationActivity.class);

                intent.putExtra("startLatLng", activity.currentLatLng);
                intent.putExtra("startAddress", activity.currentAddress);
                intent.putExtra("endLatLng", activity.passengerLatLng);
                intent.putExtra("endAddress", activity.order.getStartAddr());
                activity.startActivity(intent);
            }
        } else {
            activity.showToast(R.string.some_permissions_hint);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A null or empty list shows nothing; an empty hint is passed on without the prefix.
        if (permissions != null && !permissions.isEmpty()) {
            String content = activity.buildPermissionsHint(permissions);
            if (!TextUtils.isEmpty(content)) {
                content = activity.getString(R.string.un_hae) + content;
            }
            Logger.e("----content-----=" + content);
            activity.showNavigationPermissionDialog(content, permissions);
        }
    }
}
