package com.jalravel.common.event;

/**
 * The app's EventBus event: an int code that tells subscribers what happened, with an optional
 * payload ({@link #getData()}) and an optional second value ({@link #getExtra()}). Subscribers
 * switch on the code and ignore codes they don't handle.
 */
public class EventMessage {
    private final int code;
    private Object data;
    private Object extra;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The same code as {@link #getCode()}. */
    public int getType() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /** The errand order mode travels as the payload. */
    public void setErrandType(Object errandType) {
        this.data = errandType;
    }

    public Object getExtra() {
        return extra;
    }

    public void setMessage(String message) {
        this.extra = message;
    }

    /** The order count travels as the second value. */
    public void setCount(String count) {
        this.extra = count;
    }
}
