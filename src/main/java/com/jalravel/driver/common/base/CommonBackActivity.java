/*
 * Base activity for the driver screens, combining session lookups, system-bar setup and shared
 * dialogs. Login data (user id, login flag, mobile, password, alias, session id) is kept as
 * key-value pairs in the default MMKV store, and the user id is used to load user and base-data
 * rows from the local database. onCreate sets the shared fields (context, resources, keyboard
 * manager, disposable container) and registers the activity with AppSessionManager; onDestroy
 * unregisters it, disposes pending subscriptions and closes the loading dialog. The loading and
 * toast methods of BaseView are implemented here so presenters can call them from any thread.
 */
package com.jalravel.driver.common.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.mmkv.MMKV;
import com.jalravel.common.app.AppSessionManager;
import com.jalravel.common.base.BaseView;
import com.jalravel.common.widget.loading.LoadingDialog;
import com.jalravel.common.widget.swipebacklayout.SwipeBackActivity;
import com.jalravel.common.widget.toast.ToastHelper;
import com.jalravel.driver.R;
import com.jalravel.driver.app.DriverApp;
import com.jalravel.driver.app.DriverAppComponent;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.BaseDataBean;
import com.jalravel.driver.common.db.bean.UserBean;
import com.jalravel.driver.ui.activity.LoginActivity;

import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class CommonBackActivity extends SwipeBackActivity implements BaseView {

    /**
     * Assigned in onCreate; every database lookup, dialog and toast here uses it, so none of them
     * work before onCreate has run.
     */
    public Context context;
    /**
     * Created in onCreate and disposed in onDestroy, so subscriptions added by subclasses end with
     * the activity.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Created lazily by the first showLoading call and then reused; stays null if loading was
     * never shown.
     */
    private LoadingDialog loadingDialog;
    // 设置状态栏文字深色，浅色
    private boolean statusBarDarkFont = true;
    // 软键盘
    protected InputMethodManager inputMethodManager;

    /**
     * Cached from getResources in onCreate.
     */
    public Resources resources;

    /**
     * 获取公共数据
     */
    public BaseDataBean getBaseData() {
        // The base-data row is only read while a user id is stored; it is always the row with id
        // 1.
        if (getCurrentUserId() != -1) {
            return AppDatabase.getInstance(context).baseDataDao().findById(1L);
        }
        return null;
    }

    protected UserBean getCurrentUser() {
        long userId = getCurrentUserId();
        if (getCurrentUserId() != -1) {
            return AppDatabase.getInstance(context).userDao().findById(userId);
        }
        return null;
    }

    /**
     * The id is written as an int by saveUserId and widened to long here. The -1 default when the
     * key is absent is the "no user" value that getBaseData and getCurrentUser test for, so the key must
     * keep the int type.
     */
    protected long getCurrentUserId() {
        long userId = -1;
        MMKV defaultMMKV = MMKV.defaultMMKV();
        if (defaultMMKV.containsKey("userId")) {
            userId = defaultMMKV.decodeInt("userId");
        }
        return userId;
    }

    protected String getMobile() {
        String mobile = "";
        MMKV defaultMMKV = MMKV.defaultMMKV();
        if (defaultMMKV.containsKey("mobile")) {
            mobile = defaultMMKV.decodeString("mobile");
        }
        return mobile;
    }

    protected String getPassword() {
        String password = "";
        MMKV defaultMMKV = MMKV.defaultMMKV();
        if (defaultMMKV.containsKey("password")) {
            password = defaultMMKV.decodeString("password");
        }
        return password;
    }

    /**
     * 构建权限提示
     */
    public String buildPermissionsHint(List<String> permissions) {
        StringBuilder stringBuilder = new StringBuilder();
        if (permissions != null && !permissions.isEmpty()) {
            for (String permission : permissions) {
                if (permission.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    stringBuilder.append(getString(R.string.storage_permissions_hint));
                    stringBuilder.append("、");
                } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    stringBuilder.append(getString(R.string.record_audio_permissions_hint));
                    stringBuilder.append("、");
                } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    stringBuilder.append(getString(R.string.location_permissions_hint));
                    stringBuilder.append("、");
                } else {
                    stringBuilder.append("");
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString()) && stringBuilder.toString().endsWith("、")) {
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    protected String getAlias() {
        String alias = "";
        MMKV defaultMMKV = MMKV.defaultMMKV();
        if (defaultMMKV.containsKey("alias")) {
            alias = defaultMMKV.decodeString("alias");
        }
        return alias;
    }

    /**
     * 请求忽略电池优化
     */
    @SuppressLint("BatteryLife")
    protected void requestIgnoreBatteryOptimization() {
        // The battery-optimization API exists from Android 6.0; on older versions nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // The settings prompt is only opened when the app is not already exempt.
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));

                // Some devices have no screen for this intent; the failure is printed and ignored.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected boolean isLogin() {
        boolean isLogin = false;
        MMKV defaultMMKV = MMKV.defaultMMKV();
        if (defaultMMKV.containsKey("isLogin")) {
            isLogin = defaultMMKV.decodeBool("isLogin");
        }
        return isLogin;
    }

    /**
     * Stored as an int because getCurrentUserId decodes the key with decodeInt.
     */
    protected boolean saveUserId(int userId) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        return defaultMMKV.encode("userId", userId);
    }

    protected boolean saveLoginState(boolean isLogin) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        return defaultMMKV.encode("isLogin", isLogin);
    }

    protected boolean saveMobile(String mobile) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        return defaultMMKV.encode("mobile", mobile);
    }

    protected boolean savePassword(String password) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        return defaultMMKV.encode("password", password);
    }

    protected boolean saveSessionId(String sessionId) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        return defaultMMKV.encode("sessionId", sessionId);
    }

    /**
     * Shows a single-action prompt whose confirm handler does nothing, so it only informs the
     * user; touching outside does not close it, while back does.
     */
    public void showConfirmDialog(String message) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .autoDismiss(Boolean.TRUE)
                .dismissOnBackPressed(Boolean.TRUE)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        ((ConfirmPopupView) popupView).getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
                    }
                })
                .asConfirm(getString(R.string.prompt_message),
                        message,
                        getString(R.string.navigation_cancel),
                        getString(R.string.confirm), () -> {
                        }, null, true).show();
    }

    public void showPermissionDialog(String message) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .autoDismiss(Boolean.TRUE)
                .dismissOnBackPressed(Boolean.TRUE)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        ((ConfirmPopupView) popupView).getConfirmTextView().setTextColor(Color.parseColor("#FF7D00"));
                    }
                })
                .asConfirm(getString(R.string.prompt_message),
                        message,
                        getString(R.string.navigation_cancel),
                        getString(R.string.confirm), () -> {
                            // Opens this app's detail page in system settings so the user can
                            // grant the permission.
                            try {
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
                            } catch (Exception e) {
                                // If the detail page cannot be opened, falls back to the general
                                // application list.
                                startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                                e.printStackTrace();
                            }
                        }, null, true).show();
    }

    /**
     * 直接拨打电话号码，号码为空时提示
     */
    public void callPhone(String dialNumber) {
        if (!TextUtils.isEmpty(dialNumber)) {
            Uri phoneUri = Uri.parse("tel:" + dialNumber);
            Intent intent = new Intent(Intent.ACTION_CALL, phoneUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            showConfirmDialog(getString(R.string.no_passenger_mobile));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * 隐藏虚拟按键，并且全屏
     */
    protected void hideBottomUIMenu() {
        View decorView = getWindow().getDecorView();
        // Android 4.0 to 4.3 can only hide the navigation bar, and it returns on the next touch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            //此属性只有在
            //SYSTEM_UI_FLAG_HIDE_NAVIGATION
            //SYSTEM_UI_FLAG_FULLSCREEN
            //这两个参数其中之一被设置才会生效
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            //隐藏 navigation bar
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            //隐藏 status bar
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;

            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void hideLoading() {
        try {
            runOnUiThread(() -> {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void initView();

    protected void hideSoftKeyboard() {
        // Skipped when the window is set to keep the keyboard hidden, or when no view has focus,
        // since there is then no window token to pass.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void initStatusBar() {
        // From Android 5.0 the layout extends under a transparent status bar, so content views
        // must handle the top inset themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0，图片延伸到状态栏
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    protected abstract void setListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark-font flag is read only here, so a subclass must call setStatusBarDarkFont
        // before calling super.onCreate for it to apply.
        ImmersionBar.with(this)
                .statusBarDarkFont(statusBarDarkFont)
                .init();
        context = this;
        resources = this.getResources();
        //软键盘
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //RxJava
        compositeDisposable = new CompositeDisposable();
        // Registration lets logout close this activity through finishAllActivity.
        AppSessionManager.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSessionManager.getInstance().removeActivity(this);
        try {
            // Disposal is skipped when nothing was ever added to the container.
            if (compositeDisposable != null && compositeDisposable.size() > 0) {
                compositeDisposable.dispose();
            }
            // The dialog is closed here so it does not stay attached to a window that no longer
            // exists.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Moves the cursor to the end of the field's current text, e.g. after filling it in code.
     */
    public void setEditTextCursorLocation(EditText mEditText) {
        Editable etext = mEditText.getText();
        if (etext != null) {
            Selection.setSelection(etext, etext.length());
        }
    }

    /**
     * 设置状态栏文字深色，浅色
     */
    protected void setStatusBarDarkFont(boolean statusBarDarkFont) {
        this.statusBarDarkFont = statusBarDarkFont;
    }

    /**
     * 设置状态栏透明
     */
    protected boolean setStatusBarTransparent(Activity activity, boolean darkColorMode) {
        View decorView = activity.getWindow().getDecorView();
        boolean hasInitated = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
            //多窗口模式时不设置状态栏颜色
            hasInitated = true;
        }
        if (!hasInitated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                //4.4版本下，先添加透明flag, 然后直接返回， 否则会报错
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                //android版本大于等于6.0才能支持更改状态栏字体颜色
                if (darkColorMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //设置状态栏字体深色模式
                    option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(option);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //很重要，设置状态栏部分透明，与下面对应
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //状态栏使用的颜色，我们这里使用透明
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            return true;
        }
        return false;
    }

    @Override
    public void showLoading(String message) {
        try {
            runOnUiThread(() -> {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.create(this).setStyle(LoadingDialog.Style.SPIN_INDETERMINATE);
                }
                loadingDialog.setLabel(TextUtils.isEmpty(message) ? "" : message);
                loadingDialog.setCancellable(false);
                loadingDialog.show();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String message) {
        // Empty or null messages are dropped; others are shown centered on screen.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.getInstance(context).setGravity(Gravity.CENTER, 0, 0).showMessage(message);
        }
    }

    /**
     * Closes every registered activity and this one, then opens the login screen; the finish calls
     * only schedule closing, so startActivity still runs from this activity.
     */
    protected void logout() {
        AppSessionManager.getInstance().finishAllActivity();
        finish();
        startActivity(new Intent(context, LoginActivity.class));
    }

    protected DriverAppComponent getAppComponent() {
        // The cast requires the application class to be DriverApp; any other application type
        // throws ClassCastException.
        return ((DriverApp) getApplication()).getAppComponent();
    }

    @Override
    public void showToast(int resId) {
        // getString throws Resources.NotFoundException for an id that is not a string resource.
        String message = getString(resId);
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.getInstance(context).setGravity(Gravity.CENTER, 0, 0).showMessage(message);
        }
    }
}
