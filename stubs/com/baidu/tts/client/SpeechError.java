package com.baidu.tts.client;

/** Stand-in for an error of the Baidu speech engine: code and description. */
public class SpeechError {

    public final int code;
    public final String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
