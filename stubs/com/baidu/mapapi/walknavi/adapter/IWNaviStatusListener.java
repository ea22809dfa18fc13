package com.baidu.mapapi.walknavi.adapter;

/** Stand-in for the Baidu walk navigation status listener. */
public interface IWNaviStatusListener {

    void onNaviExit();
}
