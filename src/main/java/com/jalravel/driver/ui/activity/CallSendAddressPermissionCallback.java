package com.jalravel.driver.ui.activity;

import com.hjq.permissions.OnPermissionCallback;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.ErrandOrderInfoBean;

import java.util.List;

/**
 * Callback for the call permission on the errand order detail: on a full grant it dials the
 * contact of the order's delivery (send) address.
 */
class CallSendAddressPermissionCallback implements OnPermissionCallback {
    final ErrandOrderDetailActivity activity;

    CallSendAddressPermissionCallback(ErrandOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            ErrandOrderInfoBean.InfoBean order = activity.orderInfo;
            // Before the order has loaded there is no number; callPhone then says so.
            activity.callPhone(order != null && order.getEndAddress() != null ? order.getEndAddress().getContactPhone() : "");
        } else {
            activity.showToast(R.string.un_call_permissions_hint);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        activity.showNavigationDialog(activity.getString(R.string.call_permissions_hint), permissions);
    }
}
