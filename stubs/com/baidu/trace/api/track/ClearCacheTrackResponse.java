package com.baidu.trace.api.track;

/** Stand-in for the answer to clearing a Baidu trace cache (the stand-in keeps no offline cache). */
public class ClearCacheTrackResponse {
}
