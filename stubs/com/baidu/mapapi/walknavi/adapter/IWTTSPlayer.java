package com.baidu.mapapi.walknavi.adapter;

/** Stand-in for the speech player that the Baidu walk navigation hands its prompts to. */
public interface IWTTSPlayer {

    int playTTSText(String text, boolean preempt);
}
