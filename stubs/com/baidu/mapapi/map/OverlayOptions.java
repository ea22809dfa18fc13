package com.baidu.mapapi.map;

/** Stand-in for the options of an overlay that the Baidu map adds. */
public abstract class OverlayOptions {

    abstract Overlay create(BaiduMap map);
}
