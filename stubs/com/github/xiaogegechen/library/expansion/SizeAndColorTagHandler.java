/*
 * Stand-in for the unserved Sponge class com.github.xiaogegechen.library.expansion.SizeAndColorTagHandler,
 * written from its caller in src/ (ZuotiFragment). Tags that android.text.Html does not know are passed here;
 * this stand-in leaves them out and keeps their text as it is.
 */
package com.github.xiaogegechen.library.expansion;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class SizeAndColorTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
