/*
 * Debounces search input on a Handler bound to the given looper. Each optionSearch call cancels
 * whatever is pending and schedules the latest keyword to be delivered after DELAY milliseconds.
 */
package com.gy.mbaselibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 搜索防抖：输入停止一段时间后才回调关键字
 */
public class OptionSearch {

    private static final long DELAY = 500;

    public interface IFinishListener {
        void getKeyword(String keyword);
    }

    private final Handler handler;
    private IFinishListener listener;

    public OptionSearch(Looper looper) {
        handler = new Handler(looper);
    }

    public void setListener(IFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 输入关键字；DELAY 毫秒内没有新输入才回调
     */
    public void optionSearch(final String keyword) {
        // A null token clears every pending callback and message on this handler, so only the last
        // keyword in a burst of input arriving less than 500 ms apart is delivered.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the looper's thread; the listener must be set by then.
                listener.getKeyword(keyword);
            }
        }, DELAY);
    }
}
