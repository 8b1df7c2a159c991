/*
 * Holds image directory paths built once when the class loads: one under external storage and one
 * under the app's cache directory. The second reads App.getInstance(), so this class must not load
 * before App.onCreate has run.
 */
package com.gy.mbaselibrary.utils;

import android.os.Environment;

import com.gy.mbaselibrary.App;

public class BitmapUtil {

    /**
     * 图片缓存目录（外部存储，保存的图片）
     */
    public static final String IDEA_IMAGE_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mbaselibrary/image/";

    /**
     * 图片缓存目录（应用内部缓存）
     */
    public static final String IDEA_IMAGE_CACHE_IN = App.getInstance().getCacheDir().getAbsolutePath() + "/image/";
}
