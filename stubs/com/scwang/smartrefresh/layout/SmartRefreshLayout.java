/*
 * Stand-in for the unserved SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), written
 * from its callers in src/. The served refresh-layout-kernel 2.0.5 AAR is built against the pre-AndroidX support
 * library (android.support.v4/v7/design), so it cannot stand behind these names in this AndroidX app.
 *
 * A FrameLayout around one content view (the list): pulling the content down from its top calls the
 * OnRefreshListener, pulling it up from its end calls the OnLoadMoreListener; the content stays moved aside
 * until finishRefresh() / finishLoadMore().
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int state = IDLE;

    private final int touchSlop;
    /** How far the content must be pulled before letting go starts a refresh or load. */
    private final float triggerDistance;
    /** How far the content stays moved aside while refreshing or loading. */
    private final float holdDistance;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pullDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        triggerDistance = 60 * density;
        holdDistance = 50 * density;
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            reset();
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            reset();
        }
    }

    private void reset() {
        state = IDLE;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0);
        }
        invalidate();
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Picks the pull direction once the finger has moved past the touch slop; 0 if no pull may start. */
    private int pullDirectionFor(float dy) {
        View content = getContent();
        if (state != IDLE || content == null) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && refreshListener != null && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pullDirection = pullDirectionFor(ev.getY() - downY);
                return pullDirection != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pullDirection == 0) {
                    pullDirection = pullDirectionFor(dy);
                }
                if (pullDirection != 0 && content != null) {
                    // Half the finger's travel, never past the start in the other direction
                    float offset = pullDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    content.setTranslationY(offset);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDirection != 0 && content != null) {
                    boolean start = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(content.getTranslationY()) >= triggerDistance;
                    if (start) {
                        content.setTranslationY(pullDirection * holdDistance);
                        invalidate();
                        if (pullDirection > 0) {
                            state = REFRESHING;
                            refreshListener.onRefresh(this);
                        } else {
                            state = LOADING;
                            loadMoreListener.onLoadMore(this);
                        }
                    } else {
                        reset();
                    }
                }
                pullDirection = 0;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = getContent();
        float ty = content == null ? 0 : content.getTranslationY();
        if (ty == 0) {
            return;
        }
        // One line of text in the gap the moved content leaves
        String text;
        float y;
        if (ty > 0) {
            text = state == REFRESHING ? "正在刷新..." : "下拉刷新";
            y = ty / 2;
        } else {
            text = state == LOADING ? "正在加载..." : "上拉加载更多";
            y = getHeight() + ty / 2;
        }
        canvas.drawText(text, getWidth() / 2f, y + textPaint.getTextSize() / 3, textPaint);
    }
}
