/*
 * Stand-in for the unserved WheelView library's com.wx.wheelview.adapter.ArrayWheelAdapter, written from its
 * callers in src/ (the picker dialogs): each item shows its toString() (DataBean gives its name).
 */
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {

    public ArrayWheelAdapter(Context context) {
    }

    @Override
    public String getItemText(int position) {
        return String.valueOf(getItem(position));
    }
}
