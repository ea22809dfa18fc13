package com.jalravel.driver.c.d;

import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * Hands the speech synthesizer's progress to the main thread: each callback becomes a message on
 * the given handler, its obj the callback's name, utterance and, for errors, the error.
 */
public class UiMessageListener implements SpeechSynthesizerListener {
    private final Handler handler;

    public UiMessageListener(Handler handler) {
        this.handler = handler;
    }

    private void send(String text) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, 0, text));
        }
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        send("onSynthesizeStart " + utteranceId);
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        send("onSynthesizeFinish " + utteranceId);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        send("onSpeechStart " + utteranceId);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        send("onSpeechFinish " + utteranceId);
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        send("onError " + utteranceId + " " + error.code + " " + error.description);
    }
}
