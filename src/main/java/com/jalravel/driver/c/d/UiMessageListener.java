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

    public void onSynthesizeStart(String utteranceId) {
        send("onSynthesizeStart " + utteranceId);
    }

    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
    }

    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress, int engineType) {
    }

    public void onSynthesizeFinish(String utteranceId) {
        send("onSynthesizeFinish " + utteranceId);
    }

    public void onSpeechStart(String utteranceId) {
        send("onSpeechStart " + utteranceId);
    }

    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    public void onSpeechFinish(String utteranceId) {
        send("onSpeechFinish " + utteranceId);
    }

    public void onError(String utteranceId, SpeechError error) {
        send("onError " + utteranceId + " " + error);
    }
}
