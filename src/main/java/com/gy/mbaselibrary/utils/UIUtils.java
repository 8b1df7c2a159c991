/*
 * Runs work on the main thread through App's main looper, or starts a plain background thread.
 */
package com.gy.mbaselibrary.utils;

import android.os.Handler;

import com.gy.mbaselibrary.App;

public class UIUtils {

    public static Handler getHandler() {
        // A new Handler is created on each call; posting returns Handler's result, false if the
        // looper is exiting.
        return new Handler(App.getInstance().getMainThreadLooper());
    }

    /**
     * 在主线程执行
     *
     * @param runnable
     * @param delayMillis ： 延时
     */
    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return getHandler().postDelayed(runnable, delayMillis);
    }

    public static boolean post(Runnable runnable) {
        return getHandler().post(runnable);
    }

    public static boolean post(Runnable runnable, long delayMillis) {
        return postDelayed(runnable, delayMillis);
    }

    public static void startThread(Runnable runnable) {
        // Each call starts a separate unnamed thread with no pooling.
        new Thread(runnable).start();
    }
}
