/*
 * Writes info-level log messages under one fixed tag.
 */
package com.gy.mbaselibrary.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "mbaselibrary";

    public static void i(String msg) {
        // valueOf turns a null message into "null" instead of passing null on.
        Log.i(TAG, String.valueOf(msg));
    }
}
