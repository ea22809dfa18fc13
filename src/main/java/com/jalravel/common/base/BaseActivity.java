/*
 * Full-screen activities extend this class and supply initView, setListener, hideBottomUIMenu and
 * hideSoftKeyboard. onCreate sets the context, the keyboard manager and a fresh
 * CompositeDisposable, then registers the screen with AppSessionManager. onDestroy undoes each of
 * those steps. The loading dialog is built on the first showLoading call and reused after that.
 * Both loading methods run their work through runOnUiThread, so a presenter may call them from a
 * background thread.
 */
package com.jalravel.common.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalravel.common.app.AppSessionManager;
import com.jalravel.common.widget.loading.LoadingDialog;
import com.jalravel.common.widget.toast.ToastHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the full-screen activities: context, keyboard, subscriptions, loading dialog and toasts;
 * each one joins the session's screens, so that a logout closes it too.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Always this activity once onCreate has run; showToast hands it to ToastHelper.
     */
    protected Context mContext;
    protected InputMethodManager inputMethodManager;
    /**
     * Null until onCreate runs, so a subscription added before super.onCreate would fail;
     * onDestroy disposes it, and RxJava disposes anything added after that at once.
     */
    protected CompositeDisposable mCompositeDisposable;
    /**
     * Null until the first showLoading; after that the same dialog is relabelled and shown again.
     */
    private LoadingDialog loadingDialog;

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void hideBottomUIMenu();

    protected abstract void hideSoftKeyboard();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mCompositeDisposable = new CompositeDisposable();
        // Registering lets AppSessionManager.clearSession finish this screen on logout; onDestroy
        // removes it again so the list does not keep dead screens.
        AppSessionManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppSessionManager.getInstance().removeActivity(this);
        mCompositeDisposable.dispose();
        // A dialog still showing when its activity goes away leaks its window, so a visible one is
        // dismissed here.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Puts the caret after the last character: for "abc" the selection becomes 3. A null text is
     * skipped.
     */
    public void setEditTextCursorLocation(EditText editText) {
        Editable text = editText.getText();
        if (text != null) {
            Selection.setSelection(text, text.length());
        }
    }

    @Override
    public void showLoading(String message) {
        runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(this).setStyle(LoadingDialog.Style.SPIN_INDETERMINATE);
            }
            // A null or empty message becomes "", and LoadingDialog.setLabel hides the label for
            // "", leaving only the spinner.
            loadingDialog.setLabel(TextUtils.isEmpty(message) ? "" : message);
            // The back key and outside taps cannot close it, so only hideLoading or onDestroy ends
            // it.
            loadingDialog.setCancellable(false);
            loadingDialog.show();
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void showToast(String message) {
        // A null or empty message shows no toast at all.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.getInstance(mContext).setGravity(Gravity.CENTER, 0, 0).showMessage(message);
        }
    }

    @Override
    public void showToast(int resId) {
        // The resource is resolved first, so an empty string resource is also dropped by the check
        // above.
        showToast(getString(resId));
    }
}
