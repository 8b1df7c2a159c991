/*
 * Shows toasts from any thread by posting the Toast to the main looper of the given context.
 * Overloads taking a string resource or no context funnel into the three-argument method, using
 * StringUtil for text and App's instance as context.
 */
package com.gy.mbaselibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.gy.mbaselibrary.App;

public class ToastUtil {
    /**
     * 弹出 Toast
     *
     * @param context : 上下文
     * @param text    : 要显示的字符串
     * @param length  ： 显示的时长：Toast.LENGTH_SHORT; Toast.LENGTH_LONG;
     */
    public static void showToast(final Context context, final String text, final int length) {
        // A null text or context drops the request silently instead of throwing.
        if (text == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Building the Toast on the main looper lets background threads call this safely.
        final Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, length).show();
            }
        });
    }

    /**
     * 默认时长：Toast.LENGTH_SHORT 时长
     *
     * @param context : 上下文
     * @param text    : 要显示的字符串
     */
    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, StringUtil.getResourceString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Uses the application instance, so callers need no Activity.
     */
    public static void showToast(int resId) {
        showToast(App.getInstance(), resId);
    }

    public static void showToast(String text) {
        showToast(App.getInstance(),text);
    }
}
