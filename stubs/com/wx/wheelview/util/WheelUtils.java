/*
 * Stand-in for the unserved WheelView library's com.wx.wheelview.util.WheelUtils, written from its callers in
 * src/ (the picker dialogs in com.wx.wheelview.weelview).
 */
package com.wx.wheelview.util;

import android.content.Context;

public class WheelUtils {

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
