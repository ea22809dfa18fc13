package com.baidu.mapapi.walknavi.model;

/** Stand-in for the kinds of manoeuvre that Baidu walk and bike guidance announce (the stand-in announces none). */
public enum RouteGuideKind {
}
