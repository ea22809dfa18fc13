package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for a group of clustered items in Baidu's map demo code (not part of the SDK). */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    int getSize();
}
