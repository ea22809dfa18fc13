package com.kulong.permission;

import java.util.List;

/** Stand-in for the XXPermissions fork com.kulong.permission (not published): the outcome of a request. */
public interface OnPermissionCallback {

    /** all: every requested permission is granted; else permissions holds the granted part. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one of them was denied for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
