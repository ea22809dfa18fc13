/*
 * Handles the runtime permission result for CarryPassengerActivity. On denial it builds a hint and
 * asks again, and on a full grant it opens NavigationActivity with the order's route. It reads the
 * activity's package-visible state directly: orderBean, startNode, endLatLng, selectedRouteIndex
 * and context. That state must be filled before the result arrives, because a null orderBean or
 * startNode throws NullPointerException here.
 */
package com.jalravel.driver.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.google.gson.Gson;
import com.kulong.permission.OnPermissionCallback;
import com.jalravel.driver.R;

import com.orhanobut.logger.Logger;

import java.util.List;

class CarryPassengerPermissionListener implements OnPermissionCallback {

    final CarryPassengerActivity activity;

    CarryPassengerPermissionListener(CarryPassengerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        Logger.e("---onDenied---never=" + never);
        // A null or empty list skips both the hint and the new request, so beyond the first log
        // the callback does nothing.
        if (permissions != null && !permissions.isEmpty()) {
            Logger.w("---onDenied---permissions=%s", new Gson().toJson(permissions));

            String permissionsHint = activity.buildPermissionsHint(permissions);
            // The un_hae prefix is added only when the hint has text; an empty hint goes to
            // requestPermissions unchanged.
            if (!TextUtils.isEmpty(permissionsHint)) {
                permissionsHint = activity.getString(R.string.un_hae) + permissionsHint;
            }

            Logger.e("----content-----=" + permissionsHint);

            activity.requestPermissions(permissionsHint, permissions);
        }
    }

    // Starts navigation only when every requested permission was granted.
    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            // An empty end address shows a dialog instead of navigating, and so does a Baidu
            // navigation manager that has not been initialised.
            if (!TextUtils.isEmpty(activity.orderBean.getEndAddr())) {
                if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
                    Intent intent = new Intent(activity.context, NavigationActivity.class);

                    // Uses the changed start address when it has text; otherwise, including when
                    // it is null, the original start address is used.
                    if (TextUtils.isEmpty(activity.orderBean.getChangeStartAddr())) {
                        intent.putExtra("startAddress", activity.orderBean.getStartAddr());
                    } else {
                        intent.putExtra("startAddress", activity.orderBean.getChangeStartAddr());
                    }

                    intent.putExtra("startLatLng", activity.startNode.getLocation());
                    intent.putExtra("endLatLng", activity.endLatLng);
                    intent.putExtra("endAddress", activity.orderBean.getEndAddr());
                    intent.putExtra("routePlan", activity.selectedRouteIndex);
                    activity.startActivity(intent);
                } else {
                    activity.showConfirmDialog(activity.getString(R.string.navigation_un_init));
                }
            } else {
                activity.showConfirmDialog(activity.getString(R.string.no_end_address_nu_navigation));
            }
        } else {
            activity.showToast(R.string.some_permissions_hint);
        }

        // These logs run after every branch, the partial-grant toast included.
        Logger.e("---onGranted---all=" + all);
        Logger.w("---onGranted---permissions=%s", new Gson().toJson(permissions));
    }
}
