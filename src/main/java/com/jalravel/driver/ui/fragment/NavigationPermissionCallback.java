package com.jalravel.driver.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.hjq.permissions.OnPermissionCallback;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.ErrandOrderListBean;
import com.jalravel.driver.ui.activity.BikeNavigationActivity;

import java.util.List;

/**
 * Callback for the navigation permissions on an errand list row: on a full grant it starts bike
 * navigation from the rider's last location to the shop while the order waits to be picked up
 * (status below 5), and to the customer after that.
 */
class NavigationPermissionCallback implements OnPermissionCallback {
    final ErrandSubFragment fragment;
    final int position;

    NavigationPermissionCallback(ErrandSubFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (!all) {
            fragment.showToast(R.string.some_permissions_hint);
            return;
        }
        if (fragment.pendingData == null || fragment.pendingData.getLatLng() == null) {
            fragment.showToast(R.string.start_address_location_failed);
            return;
        }
        ErrandOrderListBean.ListBean order = fragment.orderList.get(position);
        ErrandOrderListBean.AddressBean end = Integer.parseInt(order.getOrderStatus()) < 5
                ? order.getStartAddress() : order.getEndAddress();
        // The order's coordinates are GCJ-02; the map works in BD-09.
        LatLng endLatLng = fragment.convertCoordinate(Double.parseDouble(end.getLatitude()),
                Double.parseDouble(end.getLongitude()));
        Intent intent = new Intent(fragment.requireContext(), BikeNavigationActivity.class);
        intent.putExtra("startLatLng", fragment.pendingData.getLatLng());
        intent.putExtra("startAddress", fragment.pendingData.getAddress());
        intent.putExtra("endLatLng", endLatLng);
        intent.putExtra("endAddress", end.getAddress());
        fragment.startActivity(intent);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        if (permissions != null && !permissions.isEmpty()) {
            String content = fragment.buildPermissionHint(permissions);
            if (!TextUtils.isEmpty(content)) {
                content = fragment.getString(R.string.un_hae) + content;
            }
            fragment.showPermissionDialog(content, permissions);
        }
    }
}
