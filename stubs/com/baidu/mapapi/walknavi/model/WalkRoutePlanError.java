package com.baidu.mapapi.walknavi.model;

/** Stand-in for the Baidu walk navigation route plan errors. */
public enum WalkRoutePlanError {
    PARSE_FAIL
}
