package com.baidu.mapapi.bikenavi.adapter;

/** Stand-in for the Baidu bike navigation status listener. */
public interface IBNaviStatusListener {

    void onNaviExit();
}
