/*
 * Base fragment for the driver screens, adding keyboard handling, toast display, login-state
 * storage and access to the app's dependency component. The user id and login flag are read from
 * and written to the default MMKV store under the same keys the activity base uses, and the user
 * row is loaded from the local database. onCreate sets up the disposable container and keyboard
 * manager that later calls depend on. Toasts are posted to the host activity's UI thread and are
 * dropped while the fragment is detached.
 */
package com.jalravel.driver.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tencent.mmkv.MMKV;
import com.jalravel.common.app.AppSessionManager;
import com.jalravel.common.base.BaseFragment;
import com.jalravel.common.widget.toast.ToastHelper;
import com.jalravel.driver.app.DriverApp;
import com.jalravel.driver.app.DriverAppComponent;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.UserBean;
import com.jalravel.driver.ui.activity.LoginActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class CommonFragment extends BaseFragment {

    // 软键盘
    protected InputMethodManager inputMethodManager;

    /**
     * Opening scales from 0 to 1 on both axes and closing from 1 to 0, each pivoting on the view's
     * own center, over the 200 ms set in createScaleAnimation.
     */
    public static Animation getScaleAnimation(boolean isOpen) {
        return createScaleAnimation(isOpen ? 0.0f : 1.0f,
                isOpen ? 1.0f : 0.0f,
                isOpen ? 0.0f : 1.0f,
                isOpen ? 1.0f : 0.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
    }

    public static Animation createScaleAnimation(float fromX,
                                                 float toX,
                                                 float fromY,
                                                 float toY,
                                                 int pivotXType,
                                                 float pivotXValue,
                                                 int pivotYType,
                                                 float pivotYValue) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX,
                toX,
                fromY,
                toY,
                pivotXType,
                pivotXValue,
                pivotYType,
                pivotYValue);

        scaleAnimation.setDuration(200L);
        return scaleAnimation;
    }

    protected final DriverApp getDriverApp() {
        // getActivity is null while the fragment is detached, so this and getAppComponent may only
        // be called while it is attached.
        return (DriverApp) getActivity().getApplication();

    }

    protected void hideSoftKeyboard() {
        // As in the activity base: skipped when the window keeps the keyboard hidden or nothing
        // has focus, and it needs inputMethodManager from onCreate.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * The signed-in user from the local database, or null when no user id is stored.
     */
    protected UserBean getUserBean() {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        if (defaultMMKV.containsKey("userId")) {
            return AppDatabase.getInstance(mContext).userDao().findById(defaultMMKV.decodeInt("userId"));
        }
        return null;
    }

    protected boolean saveLoginState(boolean isLogin) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        return defaultMMKV.encode("isLogin", isLogin);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from fields of BaseFragment; mContext must already be set here, or the
        // system-service lookup fails.
        mCompositeDisposable = new CompositeDisposable();
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setEditTextCursorLocation(EditText mEditText) {
        Editable et = mEditText.getText();
        // Selection can only be moved on Spannable text; other Editable types are left unchanged.
        if (et != null && et instanceof Spannable) {
            Spannable spanText = (Spannable) et;
            Selection.setSelection(spanText, spanText.length());
        }
    }

    @Override
    public void showToast(String message) {
        // When the fragment is detached there is no activity to post to, so the message is
        // dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                        if (!TextUtils.isEmpty(message)) {
                            ToastHelper.getInstance(mContext).setGravity(Gravity.CENTER, 0, 0).showMessage(message);
                        }
                    }
            );
        }
    }

    protected void logout() {
        // Unlike the activity version this does not call finish itself; the host closes only if
        // AppSessionManager tracks it.
        AppSessionManager.getInstance().finishAllActivity();
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    protected final DriverAppComponent getAppComponent() {
        return getDriverApp().getAppComponent();
    }

    @Override
    public void showToast(int resId) {
        if (getActivity() != null) {
            // The string is resolved on the calling thread before posting, while the fragment is
            // known to be attached.
            final String message = getString(resId);
            getActivity().runOnUiThread(() -> {
                if (!TextUtils.isEmpty(message)) {
                    ToastHelper.getInstance(mContext).setGravity(Gravity.CENTER, 0, 0).showMessage(message);
                }
            });
        }
    }

    @Override
    public void onError(String tag, Throwable throwable) {
    }
}
