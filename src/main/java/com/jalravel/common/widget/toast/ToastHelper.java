/*
 * Shows short messages through one reused Toast, so each call changes the text of that toast
 * instead of creating a new one. getInstance keeps one shared helper built on the first caller's
 * application context. The fluent setters change position and message size before showing. The
 * context is held weakly and read again when a string resource is resolved.
 */
package com.jalravel.common.widget.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * 描述: 吐司辅助类
 */
public class ToastHelper {
    private WeakReference<Context> contextRef;
    private static ToastHelper instance;
    private Toast toast;

    @SuppressLint("ShowToast")
    public ToastHelper(Context context) {
        contextRef = new WeakReference<>(context);
        // The toast is made once with empty text; each show only replaces its text.
        toast = Toast.makeText(contextRef.get(), "", Toast.LENGTH_SHORT);
    }

    public static ToastHelper getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is used; later calls return this instance whatever
            // context they pass.
            instance = new ToastHelper(context.getApplicationContext());
        }
        return instance;
    }

    public ToastHelper setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public ToastHelper setMessageTextSize(int textSize) {
        // Looks up the platform message TextView inside the toast's default view and sets its size
        // in sp.
        TextView tvMessage = toast.getView().findViewById(android.R.id.message);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // 内容居中显示
        tvMessage.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * 显示消息
     *
     * @param id string resource id of the message
     */
    public void showMessageRes(int id) {
        if (toast != null) {
            toast.setText(contextRef.get().getString(id));
            toast.show();
        }
    }

    /**
     * 显示消息
     *
     * @param message text to show; empty text is ignored
     */
    public void showMessage(String message) {
        // An empty message shows nothing and leaves the previous text in place.
        if (!message.equals("")) {
            if (toast != null) {
                toast.setText(message);
                toast.show();
            }
        }
    }
}
