package com.baidu.tts.client;

/** Stand-in for the Baidu speech engine's modes (the app uses mixed online and offline). */
public enum TtsMode {
    MIX
}
