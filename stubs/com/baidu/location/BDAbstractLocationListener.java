package com.baidu.location;

/** Stand-in for the Baidu location SDK's listener: the app's listeners extend it. */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
