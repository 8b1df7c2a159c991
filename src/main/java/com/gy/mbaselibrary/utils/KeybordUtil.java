/*
 * Helpers for the soft keyboard: showing and hiding it through the system InputMethodManager, a
 * rough check of whether it is up, saving a keyboard height in the private "usersp" preferences
 * with a screen-based default, and comparing real and usable display sizes to detect a navigation
 * bar. All methods are static and keep no state of their own beyond those preferences.
 */
package com.gy.mbaselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gy.mbaselibrary.App;

public class KeybordUtil {

    /**
     * Preference file name and key; setKeybordheight and getKeybordheight must use the same pair
     * or a stored height is never found.
     */
    public static final String USERSP = "usersp";
    public static final String KEYBORDHEIGHT = "keybordheight";

    /**
     * 打开输入法
     *
     * @param editText
     * @param context
     */
    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // The toggle flips the current input state, so its effect depends on whether the
        // showSoftInput call just before already displayed the keyboard.
        im.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭输入法
     *
     * @param editText
     * @param context
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown; the EditText only supplies the window
        // token.
        im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * @param context
     * @return 输入法是否打开
     */
    public static boolean isSoftInputShow(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 虚拟键盘隐藏 判断view是否为空
        if (context.getWindow().peekDecorView() != null && imm.isActive() && context.getWindow().getCurrentFocus() != null) {
            return true;
        }
        return false;
    }


    /**
     * 记录键盘高度
     *
     * @param context
     * @param keybordheight
     */
    public static void setKeybordheight(Context context, int keybordheight) {
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putInt(KEYBORDHEIGHT, keybordheight);
            // commit() writes synchronously on the calling thread and its success result is
            // ignored.
            editor.commit();
        }
    }

    /**
     * 获取记录的键盘高度默认是应该高度的0.47
     *
     * @param context
     * @return
     */
    public static int getKeybordheight(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USERSP, Context.MODE_PRIVATE);
        // With nothing stored, the default is getsHeight() times 607/1280 in integer arithmetic; a
        // height of 1920 gives 1165440/1280 = 910, truncated from 910.5.
        return sp.getInt(KEYBORDHEIGHT, App.getInstance().getsHeight()*607/1280);
    }

    /**
     * 用于判断是否有虚拟底部按钮
     *
     * @param activity
     * @return
     */
    public static boolean isDeviceHasNavigationBarShow(Activity activity) {
        ScreenUtil.getScreenHeight(activity);
        Display display =  activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics gives the full physical display, while getMetrics below gives only the
        // area available to the app.
        display.getRealMetrics(dm);
        int displayHight = dm.heightPixels;
        int displayWidth = dm.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int screenHight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        // Any positive gap counts as a bar, e.g. real height 1920 against usable 1794 leaves 126
        // and returns true; width is compared too because in landscape the bar can sit at the
        // side.
        if ((displayWidth - screenWidth) > 0 || (displayHight - screenHight) > 0){
            return true;
        }else {
            return false;
        }
    }
}
