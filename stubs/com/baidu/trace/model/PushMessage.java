package com.baidu.trace.model;

/** Stand-in for a message that the Baidu trace service pushes (the stand-in pushes none). */
public class PushMessage {
}
