/*
 * Base class for the driver app's activities. It gives subclasses static builders for scale
 * animations and typed getters and setters for login and session values kept in the process-wide
 * default MMKV store, where each getter reads the same fixed key its save method writes. It also
 * sets up window behavior: onCreate keeps the screen on over the lock screen and closes a
 * duplicate launcher entry, and other methods hide the system bars or the soft keyboard. logout
 * clears the session through AppSessionManager and returns to LoginActivity, and getCurrentUser
 * pairs the stored userId with an AppDatabase lookup.
 */
package com.jalravel.driver.common.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;
import com.jalravel.common.app.AppSessionManager;
import com.jalravel.common.base.BaseActivity;
import com.jalravel.driver.app.DriverApp;
import com.jalravel.driver.app.DriverAppComponent;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.UserBean;
import com.jalravel.driver.ui.activity.LoginActivity;

/**
 * Activity的基类
 */

public abstract class CommonActivity extends BaseActivity {


    /**
     * With zoomIn true both axes scale from 0 to 1, and with false from 1 to 0. The pivot of 0.5
     * relative to self keeps the center of the view fixed, so the view grows from or shrinks into
     * its middle over the 200 ms set by createScaleAnimation.
     */
    public static Animation createZoomAnimation(boolean zoomIn) {
        /**
         * 第1,2个参数：第1个参数和第二个参数分别是x轴初始值和结束值
         *第1,2个参数：第3个参数和第四个参数则是y轴初始值和结束值。
         *第1,2个参数：第5个参数	pivotXType为动画在X轴相对于物件位置类型
         *第6个参数：pivotXValue为动画相对于物件的X坐标的开始位置（若上一个参数选的是ABSOLUTE，那么取值相当于此View左上角x坐标的绝对像素值，若是RELATIVE_TO_SELF那么就是优先使用百分比表示）
         *第78个参数：动画相对于物件的Y坐标的开始位置
         */
        return createScaleAnimation(zoomIn ? 0 : 1,
                zoomIn ? 1 : 0, zoomIn ? 0 : 1, zoomIn ? 1 : 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
    }

    public static Animation createScaleAnimation(float fromX, float toX,
                                                 float fromY, float toY, int pivotXType, float pivotXValue,
                                                 int pivotYType, float pivotYValue) {
        ScaleAnimation scaleAnim = new ScaleAnimation(fromX, toX, fromY, toY,
                pivotXType, pivotXValue, pivotYType, pivotYValue);
        // Every animation built here gets the same 200 ms duration; a caller can still change it
        // on the returned object before starting it.
        scaleAnim.setDuration(200);
        return scaleAnim;
    }

    /**
     * Returns false without calling the input method manager when the token is null; otherwise
     * returns the manager's result. HIDE_NOT_ALWAYS leaves a keyboard that was shown with a forced
     * request in place.
     */
    private boolean hideSoftInput(IBinder token) {
        if (token != null) {
            return inputMethodManager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

    /**
     * Yields true only when v is an EditText and the touch point falls outside its rectangle; a
     * null or non-EditText view always yields false. The bounds come from getLocationInWindow plus
     * the view size, and the comparisons are strict, so a touch exactly on an edge counts as
     * outside. Example: a 300x50 field at (100,200) covers x in (100,400) and y in (200,250), so a
     * touch at (400,220) is outside.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean isOutsideEditText = false;
        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // click on the EditText.
                isOutsideEditText = false;
            } else {
                // click EditText's outside part.
                isOutsideEditText = true;
            }
        }

        return isOutsideEditText;
    }

    /**
     * The session is cleared before this screen finishes and the login screen starts.
     */
    public void logout() {
        AppSessionManager.getInstance().clearSession();
        finish();
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    protected DriverAppComponent getAppComponent() {
        // The cast assumes the application object is a DriverApp; any other application class
        // throws ClassCastException here.
        return ((DriverApp) getApplication()).getAppComponent();
    }

    /**
     * Returns null without touching the database when no userId is stored, that is when the id
     * reads as -1; otherwise the result is whatever the user DAO finds for that id.
     */
    protected UserBean getCurrentUser() {
        long userId = getCurrentUserId();
        return getCurrentUserId() != -1 ? AppDatabase.getInstance(mContext).userDao().findById(userId) : null;
    }

    /**
     * The id is written as an int by saveUserId and widened to long here; -1 marks an absent key.
     */
    protected long getCurrentUserId() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.containsKey("userId")) {
            return kv.decodeInt("userId");
        }
        return -1;
    }

    /**
     * An absent key gives an empty string rather than null. getPassword, getAlias and getSessionId
     * follow the same rule for their own keys.
     */
    protected String getMobile() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.containsKey("mobile")) {
            return kv.decodeString("mobile");
        }
        return "";
    }

    protected String getPassword() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.containsKey("password")) {
            return kv.decodeString("password");
        }
        return "";
    }

    protected String getAlias() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.containsKey("alias")) {
            return kv.decodeString("alias");
        }
        return "";
    }

    protected String getSessionId() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.containsKey("sessionId")) {
            return kv.decodeString("sessionId");
        }
        return "";
    }

    /**
     * 0 is returned both when the key is absent and as the decode default, so a stored 0 cannot be
     * told apart from no value.
     */
    protected int getWorkStatus() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.containsKey("workStatus")) {
            return kv.decodeInt("workStatus", 0);
        }
        return 0;
    }

    @SuppressLint("BatteryLife")
    protected void requestIgnoreBatteryOptimization() {
        // The battery-optimization exemption exists only from API 23. The system request screen
        // opens only when the package is not already exempt. A failed launch is caught and its
        // stack trace printed, so the activity keeps running. The lint suppression silences the
        // warning raised for this intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An absent key counts as logged out.
     */
    public boolean isLogin() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.containsKey("isLogin")) {
            return kv.decodeBool("isLogin");
        }
        return false;
    }

    protected boolean isShowAgreement() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.containsKey("isShowAgreement")) {
            return kv.decodeBool("isShowAgreement");
        }
        return false;
    }

    /**
     * Each save method returns MMKV's encode result. The id is stored as an int, which
     * getCurrentUserId reads back.
     */
    protected boolean saveUserId(int userId) {
        return MMKV.defaultMMKV().encode("userId", userId);
    }

    protected boolean saveLogin(boolean isLogin) {
        return MMKV.defaultMMKV().encode("isLogin", isLogin);
    }

    protected boolean saveMobile(String mobile) {
        return MMKV.defaultMMKV().encode("mobile", mobile);
    }

    protected boolean savePassword(String password) {
        return MMKV.defaultMMKV().encode("password", password);
    }

    protected boolean saveAlias(String alias) {
        return MMKV.defaultMMKV().encode("alias", alias);
    }

    protected boolean saveSessionId(String sessionId) {
        return MMKV.defaultMMKV().encode("sessionId", sessionId);
    }

    protected boolean saveShowAgreement(boolean showAgreement) {
        return MMKV.defaultMMKV().encode("isShowAgreement", showAgreement);
    }

    protected boolean saveWorkStatus(int workStatus) {
        return MMKV.defaultMMKV().encode("workStatus", workStatus);
    }

    /***
     * 隐藏虚拟按键
     */
    @Override
    protected void hideBottomUIMenu() {
        final View decorView = getWindow().getDecorView();

        // On API 14 to 18 only the navigation bar is hidden, and it comes back on the next touch.
        // From API 19 fullscreen and immersive sticky are added, so a swipe shows the bars only
        // briefly before they hide again. Below API 14 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    /**
     * 隐藏软键盘
     */
    @Override
    protected void hideSoftKeyboard() {
        // Nothing happens when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN, or
        // when no view has focus. The focused view is needed because its window token is what the
        // input method manager hides the keyboard for.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (CommonActivity.this.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(CommonActivity.this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on while this window is visible, shows it over the lock screen,
        // dismisses a non-secure keyguard and turns the screen on when the window appears.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // When this activity is not the root of its task and was started as the launcher's MAIN
        // entry, it finishes at once. Tapping the app icon while the task already exists then
        // returns to that task instead of stacking a fresh entry screen on it.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null) {
                if (action.equals(Intent.ACTION_MAIN)) {
                    finish();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {
        // Errors sent to this overload are only printed as a stack trace.
        e.printStackTrace();
    }

    @Override
    public void onError(String tag, Throwable e) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 将信鸽推送错误码转换为提示信息
     */
    protected String getErrorMessage(int errorCode) {
        // Maps push-service error codes to Chinese messages. The 10000 range covers client and
        // connection errors, and the small positive and negative codes cover server replies. Any
        // code not listed returns an empty string, so callers should treat an empty result as no
        // message. Example: 10100 gives the network-unavailable text, while 999 gives an empty
        // string.
        String errorMsg = "";
        switch (errorCode) {
            case 10000:
                errorMsg = "起始错误!";
                break;

            case 10001:
                errorMsg = "操作类型错误码，例如参数错误时将会发生该错误!";
                break;

            case 10002:
                errorMsg = "正在执行注册操作时，又有一个注册操作到来，则回调此错误码!";
                break;

            case 10003:
                errorMsg = "权限出错,请检查AndroidMenifest.xml权限是否配置齐全，详见http://developer.xg.qq.com/index.php/Android_SDK%E5%BF%AB%E9%80%9F%E6%8C%87%E5%8D%97!";
                break;

            case 10004:
                errorMsg = "so出错,请检查工程是否导入libtpnsSecurity.so和libtpnsWatchdog.so,然后重新安装!";
                break;

            case 10100:
                errorMsg = "当前网络不可用,请检查wifi或移动网络是否打开!";
                break;

            case 10101:
                errorMsg = "创建链路失败,请重启应用!";
                break;

            case 10102:
                errorMsg = "请求处理过程中， 链路被主动关闭!";
                break;

            case 10103:
                errorMsg = "请求处理过程中，服务器关闭链接!";
                break;

            case 10104:
                errorMsg = "请求处理过程中，客户端产生异常!";
                break;

            case 10105:
                errorMsg = "请求处理过程中，发送或接收报文超时!";
                break;

            case 10106:
                errorMsg = "请求处理过程中， 等待发送请求超时!";
                break;

            case 10107:
                errorMsg = "请求处理过程中， 等待接收请求超时!";
                break;

            case 10108:
                errorMsg = "服务器返回异常报文!";
                break;

            case 10109:
                errorMsg = "未知异常，请在QQ群中直接联系管理员，或前往论坛发帖留言!";
                break;

            case 10110:
                errorMsg = "创建链路的handler为null!";
                break;

            case 20:
                errorMsg = "鉴权错误，可能是由于Access ID和Access Key不匹配,请检查1.AndroidMenifest.xml是否配置正确;2.云端环境是否是正式环境!";
                break;

            case 19:
                errorMsg = "操作时序错误\r\n"
                        + "例如:进行tag操作前未获取到deviceToken 没有获取到deviceToken的原因: 1.没有注册信鸽或者苹果推送。 2.provisioning profile制作不正确。!";
                break;

            case 100:
                errorMsg = "APNS证书错误。请重新提交正确的证书!";
                break;

            case 73:
                errorMsg = "消息字符数超限,通知不超过75个字符,消息不超过4096字节!";
                break;

            case 76:
                errorMsg = "请求过于频繁，请稍后再试!";
                break;

            case 14:
                errorMsg = "收到非法token，例如ios终端没能拿到正确的token!";
                break;

            case 15:
                errorMsg = "信鸽逻辑服务器繁忙!";
                break;

            case 71:
                errorMsg = "APNS服务器繁忙!";
                break;

            case 63:
                errorMsg = "标签系统忙,请重新执行设置标签流程,或增加设置标签失败重试逻辑!";
                break;

            case 48:
                errorMsg = "推送的账号没有在信鸽中注册,请重新执行注册流程,或增加注册失败重试逻辑!";
                break;

            case 40:
                errorMsg = "推送的token没有在信鸽中注册,请重新执行注册流程,或增加注册失败重试逻辑!并检查反注册逻辑是否使用不当?";
                break;
            case 7:
                errorMsg = "别名/账号绑定的终端数满了（10个）!";
                break;

            case 2:
                errorMsg = "参数错误，例如绑定了单字符的别名，或是ios的token长度不对，应为64个字符!";
                break;

            case -1:
                errorMsg = "参数错误,请检查各字段是否合法!";
                break;

            case -2:
                errorMsg = "请求时间戳不在有效期内!";
                break;

            case -3:
                errorMsg = "sign校验无效，检查access id和secret key（注意不是access key）!";
                break;

            default:
                errorMsg = "";
                break;
        }

        return errorMsg;
    }

}
