/*
 * Pixel and window helpers covering dp conversion, status and navigation bar heights, screen size
 * and status bar color.
 */
package com.gy.mbaselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtil {

    public static int dp2px(float dp, Context context) {
        // Adds 0.5 to round to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name and returns 0 if it is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 底部虚拟按键（导航栏）高度：屏幕真实高度减去可用高度
     */
    public static int getBottomStatusHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // Real metrics include the system decorations and getMetrics excludes them; for example,
        // 2340 real minus 2214 usable gives 126. The result is clamped so it is never negative.
        return Math.max(real.heightPixels - usable.heightPixels, 0);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 设置状态栏颜色
     */
    public static void setWindowStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar background drawing enabled for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
