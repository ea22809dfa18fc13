package com.baidu.mapapi.bikenavi.adapter;

/** Stand-in for the Baidu bike navigation engine's init listener. */
public interface IBEngineInitListener {

    void engineInitSuccess();

    void engineInitFail();
}
