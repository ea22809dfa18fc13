package com.jalravel.driver.ui.fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.ErrandOrderListBean;

import java.util.List;

/**
 * Callback for the call permission on an errand list row: on a full grant it offers the contacts
 * of the row's pick-up and delivery addresses.
 */
class CallPermissionCallback implements OnPermissionCallback {
    final ErrandSubFragment fragment;
    final int position;

    CallPermissionCallback(ErrandSubFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            ErrandOrderListBean.ListBean order = fragment.orderList.get(position);
            fragment.showContactPopup(false,
                    order.getStartAddress() != null ? order.getStartAddress().getContactPhone() : "",
                    order.getEndAddress() != null ? order.getEndAddress().getContactPhone() : "");
        } else {
            fragment.showToast(R.string.un_call_permissions_hint);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        fragment.showPermissionDialog(fragment.getString(R.string.call_permissions_hint), permissions);
    }
}
