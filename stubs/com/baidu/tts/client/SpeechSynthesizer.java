package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Baidu speech engine (a device, not rebuilt): nothing is heard. Once initialised,
 * speaking a text reports synthesis and speech, started and finished, to the listener on the main
 * looper and answers 0; before init or after release it answers -1. Stopping drops what has not
 * been reported yet.
 */
public class SpeechSynthesizer {

    public static final String PARAM_SPEED = "spd";

    private static SpeechSynthesizer instance;

    private Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private boolean inited;
    private int utterances;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        handler = new Handler(Looper.getMainLooper());
        inited = true;
        return 0;
    }

    public int speak(String text) {
        if (!inited || text == null) {
            return -1;
        }
        String id = String.valueOf(utterances++);
        handler.post(() -> {
            if (listener != null) {
                listener.onSynthesizeStart(id);
                listener.onSynthesizeFinish(id);
                listener.onSpeechStart(id);
                listener.onSpeechFinish(id);
            }
        });
        return 0;
    }

    public int stop() {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public int release() {
        stop();
        inited = false;
        instance = null;
        return 0;
    }
}
