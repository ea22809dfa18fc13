package com.baidu.tts.client;

/** Stand-in for the Baidu speech engine's modes (online, offline, mixed). */
public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
