/*
 * Stand-in for the unserved Sponge class com.github.xiaogegechen.library.expansion.DefaultDrawableGetter,
 * written from its caller in src/ (ZuotiFragment). Images are not downloaded: each <img> shows a plain
 * light grey placeholder block.
 */
package com.github.xiaogegechen.library.expansion;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class DefaultDrawableGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        Drawable placeholder = new ColorDrawable(Color.parseColor("#E0E0E0"));
        placeholder.setBounds(0, 0, 200, 120);
        return placeholder;
    }
}
