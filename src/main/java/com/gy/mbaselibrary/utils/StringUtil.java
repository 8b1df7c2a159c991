/*
 * String helpers for empty checks, display text, resource lookup through App.getInstance,
 * character sorting, and time and decimal formatting.
 */
package com.gy.mbaselibrary.utils;

import com.gy.mbaselibrary.App;

import java.util.Arrays;
import java.util.Locale;

public class StringUtil {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 界面显示用：null 显示为 ""
     */
    public static String getUIStr(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    public static String getResourceString(int resId) {
        // Requires App.onCreate to have run, because it reads the static instance.
        return App.getInstance().getString(resId);
    }

    /**
     * 字符排序，如 "BA" -> "AB"（多选答案比较用）
     */
    public static String paixu(String str) {
        // Sorts by char code, so upper case letters come before lower case ones.
        char[] chars = str.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    /**
     * 毫秒转 "分:秒"，如 65000 -> "01:05"
     */
    public static String zhuanhuanFenmiao(long ms) {
        // Negative input is clamped to 0 and minutes are not wrapped into hours, so 3725000 ms
        // gives "62:05".
        long seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 保留两位小数
     */
    public static String getPointTwoDouble(double d) {
        // Uses the default locale, so some locales print a comma as the decimal separator.
        return String.format(Locale.getDefault(), "%.2f", d);
    }
}
