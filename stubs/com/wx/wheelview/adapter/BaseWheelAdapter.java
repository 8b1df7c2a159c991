/*
 * Stand-in for the unserved WheelView library's com.wx.wheelview.adapter.BaseWheelAdapter, written from its
 * callers in src/ (widget/IWheelView and the picker dialogs): holds the list a WheelView shows.
 */
package com.wx.wheelview.adapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelAdapter<T> {

    protected List<T> mList = new ArrayList<>();

    public void setData(List<T> list) {
        mList = list;
    }

    public int getCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /** The text the wheel shows for the item at position. */
    public abstract String getItemText(int position);
}
