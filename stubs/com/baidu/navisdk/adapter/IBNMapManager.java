package com.baidu.navisdk.adapter;

/** Stand-in for Baidu car navigation's map manager (nothing is drawn). */
public class IBNMapManager {

    public void onResume() {
    }

    public void onPause() {
    }
}
