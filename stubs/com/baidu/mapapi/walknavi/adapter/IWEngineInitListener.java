package com.baidu.mapapi.walknavi.adapter;

/** Stand-in for the Baidu walk navigation engine's init listener. */
public interface IWEngineInitListener {

    void engineInitSuccess();

    void engineInitFail();
}
