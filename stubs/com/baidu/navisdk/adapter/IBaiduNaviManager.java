package com.baidu.navisdk.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Baidu's car navigation manager: init succeeds on the main looper, after which it
 * counts as initialised.
 */
public class IBaiduNaviManager {

    /** The app passes none. */
    public interface INaviInitListener {
    }

    private boolean inited;

    public void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> inited = true);
    }

    public boolean isInited() {
        return inited;
    }
}
