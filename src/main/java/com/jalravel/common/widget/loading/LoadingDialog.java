/*
 * A borderless dialog built in code: a spinner above a text label that starts out hidden. Callers
 * build it with create and then chain setStyle, setLabel and setCancellable, each of which returns
 * the same dialog. show and dismiss come from Dialog.
 */
package com.jalravel.common.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal progress dialog: a spinner with an optional label under it.
 */
public class LoadingDialog extends Dialog {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final TextView label;

    /**
     * Private, so every instance comes from create.
     */
    private LoadingDialog(Context context) {
        super(context);
        // Android only accepts window features before content is set, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24 dp on every side: at density 2.0 that is 48 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        label = new TextView(context);
        label.setVisibility(View.GONE);
        content.addView(label);
        setContentView(content);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    /**
     * The argument is ignored; the method exists so the call chain reads the same.
     */
    public LoadingDialog setStyle(Style style) {
        // The spinner is the only style.
        return this;
    }

    public LoadingDialog setLabel(String text) {
        label.setText(text);
        // Null or "" hides the label entirely, so an empty label takes no room under the spinner.
        label.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public LoadingDialog setCancellable(boolean cancellable) {
        setCancelable(cancellable);
        return this;
    }
}
