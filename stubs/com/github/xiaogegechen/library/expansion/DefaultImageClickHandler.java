/*
 * Stand-in for the unserved Sponge class com.github.xiaogegechen.library.expansion.DefaultImageClickHandler,
 * written from its caller in src/ (ZuotiFragment), which only constructs it and hands it to Sponge.
 */
package com.github.xiaogegechen.library.expansion;

import android.content.Context;

public class DefaultImageClickHandler {

    public DefaultImageClickHandler(Context context) {
    }
}
