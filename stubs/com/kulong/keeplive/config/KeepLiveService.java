package com.kulong.keeplive.config;

/** Plain stand-in for com.kulong.keeplive's KeepLiveService: work to keep running (the app passes none). */
public interface KeepLiveService {
}
