package com.baidu.mapapi.map;

/** Stand-in for the Baidu map's icon factory; it needs no context, as the app calls it from field initialisers. */
public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
