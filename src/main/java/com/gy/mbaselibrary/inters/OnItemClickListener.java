/*
 * Callback for item clicks carrying view, class, tag and object.
 */
package com.gy.mbaselibrary.inters;

import android.view.View;

/**
 * 条目点击监听接口
 */
public interface OnItemClickListener {
    void itemClickListener(View view, Class clazz, int tag, Object object);
}
