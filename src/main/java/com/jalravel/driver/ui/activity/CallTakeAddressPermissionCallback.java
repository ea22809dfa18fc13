package com.jalravel.driver.ui.activity;

import com.hjq.permissions.OnPermissionCallback;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.ErrandOrderInfoBean;

import java.util.List;

/**
 * Callback for the call permission on the errand order detail: on a full grant it dials the
 * contact of the order's pick-up (take) address.
 */
class CallTakeAddressPermissionCallback implements OnPermissionCallback {
    final ErrandOrderDetailActivity activity;

    CallTakeAddressPermissionCallback(ErrandOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            ErrandOrderInfoBean.InfoBean order = activity.orderInfo;
            // Before the order has loaded there is no number; callPhone then says so.
            activity.callPhone(order != null && order.getStartAddress() != null ? order.getStartAddress().getContactPhone() : "");
        } else {
            activity.showToast(R.string.un_call_permissions_hint);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        activity.showNavigationDialog(activity.getString(R.string.call_permissions_hint), permissions);
    }
}
