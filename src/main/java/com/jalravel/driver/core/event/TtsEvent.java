package com.jalravel.driver.core.event;

/** EventBus event carrying a prompt that the bike navigation wants spoken. */
public class TtsEvent {
    private final String content;

    public TtsEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
