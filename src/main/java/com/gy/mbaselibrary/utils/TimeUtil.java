/*
 * Runs a repeating tick on the main thread, either counting down to a total or counting up without
 * end. Each instance uses one Handler, and each start method first clears every pending message on
 * it, so an instance drives at most one timer at a time until onDestory stops it. Ticks are period
 * milliseconds apart. The first tick comes one period after the start callback.
 */
package com.gy.mbaselibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程计时器：倒计时或无限循环
 */
public class TimeUtil {

    /**
     * Bound to the main looper, so every tick callback runs on the UI thread whatever thread
     * called excuse; timeStartListener runs on the calling thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface TimeMesListener {
        /**
         * 开始，参数为总时长（毫秒）
         */
        void timeStartListener(long totalTime);

        /**
         * 每个周期一次：总时长、剩余时长、已用时长（毫秒）
         */
        void timeMesListener(long totalTime, long leftTime, long passTime);

        /**
         * 倒计时结束
         */
        void timeFinishListener();
    }

    /**
     * 一天的毫秒数
     */
    public static long getDayLong() {
        return 24L * 60 * 60 * 1000;
    }

    /**
     * 倒计时：每 period 毫秒回调一次，共 total 毫秒
     */
    public void excuse(final long period, final long total, final TimeMesListener listener) {
        // Clears any timer already running on this instance so two Runnables never tick at once.
        onDestory();
        listener.timeStartListener(total);
        handler.postDelayed(new Runnable() {
            // Held in the anonymous Runnable, so it carries over from one repost of this same
            // object to the next.
            long passTime = 0;

            @Override
            public void run() {
                passTime += period;
                // Example: period 1000 and total 3500 give ticks with left 2500, 1500 and 500,
                // then finish on the fourth tick because 4000 >= 3500; the last partial period
                // still waits a full 1000 ms. With total 3000 the finish replaces the third tick,
                // so only two ticks arrive.
                if (passTime >= total) {
                    listener.timeFinishListener();
                } else {
                    listener.timeMesListener(total, total - passTime, passTime);
                    // Reposting this same Runnable, not a new one, keeps passTime counting.
                    handler.postDelayed(this, period);
                }
            }
        }, period);
    }

    /**
     * 不停止的计时：每 period 毫秒回调一次，直到 onDestory
     */
    public void excuse(final long period, final TimeMesListener listener) {
        onDestory();
        // A total of 0 marks the open-ended mode to the listener.
        listener.timeStartListener(0);
        handler.postDelayed(new Runnable() {
            long passTime = 0;

            @Override
            public void run() {
                passTime += period;
                // Total and left are always 0 in this mode; only passTime grows, by period on
                // every tick.
                listener.timeMesListener(0, 0, passTime);
                handler.postDelayed(this, period);
            }
        }, period);
    }

    /**
     * 停止
     */
    public void onDestory() {
        // A null token removes every pending Runnable and message of this handler, so the running
        // timer stops before its next tick and timeFinishListener is not called.
        handler.removeCallbacksAndMessages(null);
    }
}
