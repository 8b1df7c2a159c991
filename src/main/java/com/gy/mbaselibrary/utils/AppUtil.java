/*
 * Turns the light-status-bar system UI flag on or off on an activity's decor view.
 */
package com.gy.mbaselibrary.utils;

import android.app.Activity;
import android.view.View;

public class AppUtil {

    /**
     * 状态栏文字图标颜色：dark 为 true 时深色（用于浅色背景），否则浅色
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags first, so only the light-status-bar bit changes and all other
        // system UI flags are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
