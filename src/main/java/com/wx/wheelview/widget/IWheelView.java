/*
 * Declares what a wheel picker offers: setting an adapter and data, visible rows, looping,
 * clickability and linking wheels.
 */
package com.wx.wheelview.widget;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public interface IWheelView<T> {

    boolean CLICKABLE = false;
    boolean LOOP = false;
    /**
     * TwoPickerDialog passes this as both wheels' size.
     */
    int WHEEL_SIZE = 3;

    void setWheelAdapter(BaseWheelAdapter<T> adapter);

    void setWheelData(List<T> list);

    void setWheelSize(int size);

    void setLoop(boolean loop);

    void setWheelClickable(boolean clickable);

    void join(WheelView view);

    void joinDatas(List<List<T>> datas);
}
