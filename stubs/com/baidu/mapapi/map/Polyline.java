package com.baidu.mapapi.map;

/** Stand-in for a polyline on the Baidu map (nothing is drawn). */
public final class Polyline extends Overlay {
}
