/*
 * Controls status bar appearance per ROM and API level. Dark icons go through reflected fields
 * when isFlyme is true, reflected extra flags when isMiui is true, or the API 23 light-status-bar
 * flag. A colour with an alpha factor goes through setStatusBarColor on API 21+, or through a
 * translucent flag plus a tint view of status-bar height on API 19–20. These paths let content
 * draw under the bar, so the apply* helpers push views down by getStatusBarHeight.
 * defaultStatusBarColor and defaultStatusBarAlpha are shared mutable statics; both are 0 until
 * set, which blends to a fully transparent bar.
 */
package com.jalravel.common.tool;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class StatusBarUtils {
    //可以修改的默认状态栏颜色
    public static int defaultStatusBarColor;

    //可以修改的默认状态栏透明度
    public static float defaultStatusBarAlpha;

    /**
     * 根据ROM设置状态栏字体及图标是否为深色
     */
    public static void setLightStatusBar(Activity ac, boolean darkMode) {
        // The isFlyme check runs before isMiui; on other ROMs below API 23 nothing changes.
        // darkMode true means dark icons.
        if (isFlyme()) {
            setFlymeDarkIcon(ac.getWindow(), darkMode);
        } else if (isMiui()) {
            setMiuiDarkIcon(ac.getWindow(), darkMode);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                setMarshmallowDarkIcon(ac.getWindow(), darkMode);
        }
    }

    /**
     * Reads the shared defaults, so set defaultStatusBarColor and defaultStatusBarAlpha first;
     * left at 0 they give a fully transparent bar.
     */
    public static void translucentStatusBarDefault(Activity ac) {
        translucentWindow(ac.getWindow(), defaultStatusBarColor, defaultStatusBarAlpha);
    }

    public static void translucentStatusBarWithColor(Activity ac, int color, @FloatRange(from = 0f, to = 1f) float alpha) {
        translucentWindow(ac.getWindow(), color, alpha);
    }

    /**
     * Always requests dark icons before colouring. On other ROMs, API 21 and 22 fall into the
     * KITKAT (19) branch and get the translucent flag and tint view rather than setStatusBarColor.
     * Below 19, applyStatusBarColor only adds layout flags on API 17–18.
     */
    public static void translucentWindow(Window window, int color, @FloatRange(from = 0f, to = 1f) float alpha) {

        if (isFlyme()) {
            setFlymeDarkIcon(window, true);
            applyStatusBarColor(window, color, alpha);
        } else if (isMiui()) {
            setMiuiDarkIcon(window, true);
            applyStatusBarColor(window, color, alpha);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setMarshmallowDarkIcon(window, true);
                applyStatusBarColor(window, color, alpha);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ViewGroup mContentView = (ViewGroup) window.getDecorView();
                addTranslucentView(mContentView, color, alpha);
            } else {
                applyStatusBarColor(window, color, alpha);
            }
        }
    }

    /**
     * 需要MIUI V6以上
     *
     * @param window    需要设置的窗口
     * @param darkmode 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMiuiDarkIcon(Window window, boolean darkmode) {
        // setExtraFlags(value, mask) with the dark-mode bit as mask touches only that bit: passing
        // the bit sets it, passing 0 clears it. Reflection failures are printed and ignored, then
        // the API 23 flag is applied too, and the result is true on every path.
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(window, darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowDarkIcon(window, darkmode);
        }
        return true;
    }

    /**
     * 设置Flyme状态栏字体及图标颜色
     *
     * @param window    需要设置的窗口
     * @param darkmode 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setFlymeDarkIcon(Window window, boolean darkmode) {
        // Reads the static bit constant and the per-window meizuFlags field, sets or clears the
        // bit, then writes the params back with setAttributes so the window applies them. Where
        // these fields don't exist, getDeclaredField throws and the method returns false.
        try {
            WindowManager.LayoutParams params = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(params);
            if (darkmode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(params, value);
            window.setAttributes(params);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * 需要6.0以上
     *
     * @param window    需要设置的窗口
     * @param darkmode 是否把状态栏字体及图标颜色设置为深色
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void setMarshmallowDarkIcon(Window window, boolean darkmode) {
        //获取当前的SystemUiVisibility属性值
        int oldSystemcolor = window.getDecorView().getSystemUiVisibility();
        int newSystemColor = 0;
        if (darkmode) {
            //将View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR添加到原SystemUiVisibility属性值中
            newSystemColor = oldSystemcolor | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            //从原SystemUiVisibility属性值中移除该值
            newSystemColor = oldSystemcolor & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Writing back the merged value keeps other bits, such as the layout flags set by
        // applyStatusBarColor.
        window.getDecorView().setSystemUiVisibility(newSystemColor);
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the framework dimen by name; if it is absent, falls back to 24dp at system
        // density, e.g. 72 px at density 3.0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    24, Resources.getSystem().getDisplayMetrics());
        }
        return statusBarHeight;
    }

    /**
     * Lowest API level at which the padding, margin and layout-flag helpers act.
     */
    public static final int MIN_PADDING_SDK = 17;

    /**
     * Unlike translucentStatusBarDefault, this skips the ROM-specific icon handling and only
     * colours the bar.
     */
    public static void translucentStatusBarWithDefaultColor(Activity activity) {
        setStatusBarColorWithAlpha(activity, defaultStatusBarColor, defaultStatusBarAlpha);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Alpha 1 keeps the colour's own alpha, or makes the colour opaque if its alpha byte is 0.
        applyStatusBarColor(activity.getWindow(), color, 1f);
    }

    public static void setStatusBarColorWithAlpha(Activity activity, int color, @FloatRange(from = 0f, to = 1f) float alpha) {
        applyStatusBarColor(activity.getWindow(), color, alpha);
    }

    public static void setWindowStatusBarDefault(Window window) {
        applyStatusBarColor(window, defaultStatusBarColor, defaultStatusBarAlpha);
    }

    public static void setWindowStatusBarColor(Window window, int color) {
        applyStatusBarColor(window, color, 1f);
    }


    public static void applyStatusBarColor(Window window, int color, @FloatRange(from = 0f, to = 1f) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_TRANSLUCENT_STATUS would override setStatusBarColor, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to be drawn at all.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(blendColorAlpha(color, alpha));

            //内容延伸到状态栏下方
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // The layout flags are ORed into the current visibility so the light-status-bar bit
            // from setMarshmallowDarkIcon survives.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | option);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4使用透明状态栏并添加着色View
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup mContentView = (ViewGroup) window.getDecorView();
            addTranslucentView(mContentView, color, alpha);
        } else if (Build.VERSION.SDK_INT >= MIN_PADDING_SDK) {
            // API 17 and 18 get no colour here, only the layout flags.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | option);
            }
        }
    }

    /**
     * Looks for the Flyme_OS_4 marker in the fingerprint or incremental version, or for Flyme OS 4
     * or 5 in the display string, ignoring case.
     */
    public static boolean isFlyme() {
        return Build.FINGERPRINT.contains("Flyme_OS_4")
                || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
                || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
    }

    public static boolean isMiui() {
        try {
            // SystemProperties is reached by reflection. The version name has v or V removed
            // before parsing, e.g. V12 gives 12 and so true; a non-numeric value or any reflection
            // failure returns false.
            String versionName = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class)
                    .invoke(null, "ro.miui.ui.version.name");
            int version = Integer.parseInt(versionName.replaceAll("[vV]", ""));
            return version >= 6;
        } catch (final Exception e) {
            return false;
        }
    }

    public static void addTranslucentView(ViewGroup container, int color, @FloatRange(from = 0f, to = 1f) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mergedColor = blendColorAlpha(color, alpha);
            // android.R.id.custom tags the tint view so repeated calls recolour it instead of
            // stacking new views. A view is created only for a non-zero blended colour, but an
            // existing one is always recoloured, so 0 makes it transparent.
            View statusBarTintView = container.findViewById(android.R.id.custom);
            if (statusBarTintView == null && mergedColor != 0) {
                statusBarTintView = new View(container.getContext());
                statusBarTintView.setId(android.R.id.custom);
                // Appended last to the container, at full width and status-bar height.
                container.addView(statusBarTintView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                StatusBarUtils.getStatusBarHeight(container.getContext())));
            }
            if (statusBarTintView != null) {
                statusBarTintView.setBackgroundColor(mergedColor);
            }
        }
    }

    /**
     * Not idempotent: each call adds the status bar height to a fixed height and to the top padding
     * again.
     */
    public static void applyStatusBarHeightToViewHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT >= MIN_PADDING_SDK) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT are negative, so only fixed heights grow, while
            // padding is added either way. Example: a 144 px height with a 72 px bar becomes 216
            // px and gains 72 px of top padding. The view must already have layout params.
            int height = layoutParams.height;
            if (height > 0) {
                layoutParams.height = height + getStatusBarHeight(context);
                view.setLayoutParams(layoutParams);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void applyStatusBarMargin(Context context, View view) {
        if (Build.VERSION.SDK_INT >= MIN_PADDING_SDK) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only margin-capable params move; others are set back unchanged. Each call adds the
            // height again.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams relativeLayout = (ViewGroup.MarginLayoutParams) layoutParams;
                relativeLayout.topMargin += getStatusBarHeight(context);
            }
            view.setLayoutParams(layoutParams);
        }
    }

    public static void applyStatusBarPadding(Context context, View view) {
        if (Build.VERSION.SDK_INT >= MIN_PADDING_SDK) {
            // Adds to the current top padding, so repeated calls accumulate.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
    }


    public static void applyStatusBarHeightAndPadding(Context context, View view) {
        if (Build.VERSION.SDK_INT >= MIN_PADDING_SDK) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Unlike applyStatusBarHeightToViewHeight, null params are skipped, and the height is
            // changed in place without calling setLayoutParams.
            if (layoutParams != null && layoutParams.height > 0) {
                layoutParams.height += getStatusBarHeight(context);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * 按比例缩放颜色的alpha，颜色本身没有alpha时按255计算
     */
    public static int blendColorAlpha(int colorValue, @FloatRange(from = 0f, to = 1f) float alpha) {
        // Keeps the RGB bits and scales the alpha byte, treating an alpha of 0 as 255. Example:
        // 0xFF3366 with 0.5 gives (int)(255*0.5) = 127, so 0x7FFF3366; 0x80FF0000 with 0.5 gives
        // 0x40FF0000. The cast truncates before the shift, so fractions always round down.
        return (colorValue & 0x00FFFFFF)
                | (int) (((colorValue & 0xFF000000) == 0 ? 255 : colorValue >>> 24) * alpha) << 24;
    }
}
