package com.baidu.tts.client;

/** Stand-in for the Baidu speech engine's listener; an implementation overrides what it needs. */
public interface SpeechSynthesizerListener {

    default void onSynthesizeStart(String utteranceId) {
    }

    default void onSynthesizeFinish(String utteranceId) {
    }

    default void onSpeechStart(String utteranceId) {
    }

    default void onSpeechFinish(String utteranceId) {
    }

    default void onError(String utteranceId, SpeechError error) {
    }
}
