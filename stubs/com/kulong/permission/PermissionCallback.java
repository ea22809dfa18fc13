package com.kulong.permission;

/** Stand-in for com.kulong.permission's PermissionCallback: the same outcome under the fork's own name. */
public interface PermissionCallback extends OnPermissionCallback {
}
