package com.kulong.permission;

import android.Manifest;

/** Stand-in for com.kulong.permission's Permission: the fork's permission groups. */
public final class Permission {

    private Permission() {
    }

    public static final class Group {

        /** What navigating needs besides audio and storage: the location. */
        public static final String[] NAVIGATION = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        private Group() {
        }
    }
}
