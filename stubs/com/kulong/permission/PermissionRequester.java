package com.kulong.permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Stand-in for com.kulong.permission's PermissionRequester, a fork of XXPermissions (not
 * published): hands each request on to the XXPermissions stand-in.
 */
public final class PermissionRequester {

    private static final int REQUEST_CODE = 1026;

    private final XXPermissions requester;

    private PermissionRequester(XXPermissions requester) {
        this.requester = requester;
    }

    public static PermissionRequester with(Context context) {
        return new PermissionRequester(XXPermissions.with(context));
    }

    public PermissionRequester permission(String... permissions) {
        requester.permission(permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        requester.request(new com.hjq.permissions.OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                callback.onGranted(permissions, all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                callback.onDenied(permissions, never);
            }
        });
    }

    /** Opens the settings page where the permissions can be granted by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        XXPermissions.startPermissionActivity(context, permissions);
    }

    /** Asks the system for the permissions again; the answer goes to the activity. */
    public static void requestPermissions(Activity activity, List<String> permissions) {
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), REQUEST_CODE);
    }
}
