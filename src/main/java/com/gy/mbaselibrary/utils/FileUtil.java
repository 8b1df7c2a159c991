/*
 * Path helpers that extract the file name and extension from a path or URL, plus saving a bitmap
 * as a JPEG under BitmapUtil.IDEA_IMAGE_CACHE.
 */
package com.gy.mbaselibrary.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * 路径或网址中的文件名，如 "http://a/b/c.jpg" -> "c.jpg"
     */
    public static String getFileName(String path) {
        // With no '/', lastIndexOf returns -1, so the whole string is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 文件后缀（带点），如 "c.mp4" -> ".mp4"；没有后缀返回 ""
     */
    public static String getFileType(String path) {
        String name = getFileName(path);
        int index = name.lastIndexOf('.');
        // Only the last dot counts, so "a.tar.gz" gives ".gz".
        return index < 0 ? "" : name.substring(index);
    }

    /**
     * 把图片保存到 BitmapUtil.IDEA_IMAGE_CACHE，返回保存路径，失败返回 ""
     */
    public static String saveToImage(Bitmap bitmap) {
        File dir = new File(BitmapUtil.IDEA_IMAGE_CACHE);
        // Creates any missing directories and returns "" if they cannot be made.
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        // The file name is the current time in milliseconds with a .jpg suffix.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes at quality 100; try-with-resources closes the stream even when writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
