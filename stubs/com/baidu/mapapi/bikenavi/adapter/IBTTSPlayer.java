package com.baidu.mapapi.bikenavi.adapter;

/** Stand-in for the speech player that the Baidu bike navigation hands its prompts to. */
public interface IBTTSPlayer {

    int playTTSText(String text, boolean preempt);
}
