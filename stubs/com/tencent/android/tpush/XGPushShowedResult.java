package com.tencent.android.tpush;

/** Plain stand-in for Tencent push's XGPushShowedResult: a notification that was shown. */
public class XGPushShowedResult {

    private final String title;
    private final String content;
    /**
     * Kept and printed, but it has no getter here, unlike Tencent's class, which offers
     * getCustomContent.
     */
    private final String customContent;
    private final int pushChannel;

    public XGPushShowedResult(String title, String content, String customContent, int pushChannel) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.pushChannel = pushChannel;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [title=" + title + ", content=" + content + ", customContent=" + customContent
                + ", pushChannel=" + pushChannel + "]";
    }
}
