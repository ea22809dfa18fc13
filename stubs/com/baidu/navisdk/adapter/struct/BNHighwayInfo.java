package com.baidu.navisdk.adapter.struct;

/** Stand-in for a Baidu car navigation guidance struct that the app's listener receives (the stand-in sends none). */
public class BNHighwayInfo {
}
