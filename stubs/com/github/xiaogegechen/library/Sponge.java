/*
 * Stand-in for the unserved Sponge HTML renderer (com.github.xiaogegechen.library.Sponge), written from its
 * caller in src/ (ZuotiFragment): collects the HTML and its helpers and hands the work to android.text.Html.
 */
package com.github.xiaogegechen.library;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.github.xiaogegechen.library.expansion.DefaultImageClickHandler;

public class Sponge {

    private String content;
    private Html.ImageGetter drawableGetter;
    private Html.TagHandler specialTagHandler;

    /** The context is not needed by android.text.Html. */
    public static Sponge with(Context context) {
        return new Sponge();
    }

    public Sponge content(String html) {
        this.content = html;
        return this;
    }

    public Sponge drawableGetter(Html.ImageGetter getter) {
        this.drawableGetter = getter;
        return this;
    }

    public Sponge specialTagHandler(Html.TagHandler handler) {
        this.specialTagHandler = handler;
        return this;
    }

    /** Accepted and not used: this stand-in does not make images clickable. */
    public Sponge imageClickHandler(DefaultImageClickHandler handler) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, drawableGetter, specialTagHandler));
    }
}
