/*
 * Handles the window-permission result before a WeChat recharge payment. On a full grant it pays
 * with the driver recharge id from the kept response bean; otherwise it shows a toast, and on
 * denial it opens the activity's permission dialog.
 */
package com.jalravel.driver.ui.activity;

import com.kulong.permission.PermissionCallback;
import com.jalravel.common.base.BaseBean;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.RechargeIdBean;

import java.util.List;

class RechargeWindowPermissionListener implements PermissionCallback {
    final RechargeActivity activity;
    final BaseBean bean;

    RechargeWindowPermissionListener(RechargeActivity activity, BaseBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            // bean.getData() must be a RechargeIdBean; its id is turned into a string with
            // String.valueOf.
            activity.payWithWeChat(String.valueOf(((RechargeIdBean) bean.getData()).getDriverRechargeId()));
        } else {
            activity.showToast(R.string.window_permissions_hint);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        activity.showPermissionDialog(activity.getString(R.string.un_window_permissions_hint));
    }
}
