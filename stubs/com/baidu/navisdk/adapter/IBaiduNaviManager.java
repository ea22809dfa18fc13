package com.baidu.navisdk.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Baidu's car navigation manager: init succeeds on the main looper, after which it
 * counts as initialised.
 */
public class IBaiduNaviManager {

    public interface INaviInitListener {
        default void initStart() {
        }

        default void initSuccess() {
        }

        default void initFailed(int errCode) {
        }
    }

    private boolean inited;

    public void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener) {
        if (listener != null) {
            listener.initStart();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            inited = true;
            if (listener != null) {
                listener.initSuccess();
            }
        });
    }

    public boolean isInited() {
        return inited;
    }
}
