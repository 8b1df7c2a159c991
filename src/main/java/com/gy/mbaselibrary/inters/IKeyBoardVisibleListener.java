/*
 * Callback reporting soft keyboard visibility along with a window bottom value.
 */
package com.gy.mbaselibrary.inters;

/**
 * 软键盘监听接口
 */
public interface IKeyBoardVisibleListener {
    void onSoftKeyBoardVisible(boolean visible, int windowBottom);
}
