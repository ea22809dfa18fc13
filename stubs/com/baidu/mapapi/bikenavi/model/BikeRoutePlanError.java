package com.baidu.mapapi.bikenavi.model;

/** Stand-in for the Baidu bike navigation route plan errors. */
public enum BikeRoutePlanError {
    PARSE_FAIL
}
