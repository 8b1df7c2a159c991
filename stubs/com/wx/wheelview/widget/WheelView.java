/*
 * Stand-in for the unserved WheelView library's com.wx.wheelview.widget.WheelView, written from its callers in
 * src/ (the committed widget/IWheelView and the picker dialogs in com.wx.wheelview.weelview).
 *
 * A plain wheel list: wheelSize rows, the middle one selected; dragging moves the selection row by row and,
 * on release, a changed selection is reported to the OnWheelItemSelectedListener.
 * setWheelData starts the new list on its first item, or on the position given to setSelectionOnly before.
 * No caller joins wheels or makes rows clickable, so join, joinDatas and setWheelClickable do nothing.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends View implements IWheelView<T> {

    /** Colours in ARGB, text sizes in sp, the border height in dp. */
    public static class WheelViewStyle {
        public int holoBorderColor = 0xFFDCDCDC;
        public int textColor = 0xFF999999;
        public int selectedTextColor = 0xFF333333;
        public int textSize = 14;
        public int selectedTextSize = 16;
        public int holoBorderHeight = 1;
    }

    /** Holo draws a border line above and below the selected row. */
    public enum Skin {
        Holo
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private BaseWheelAdapter<T> adapter;
    private int wheelSize = WHEEL_SIZE;
    private boolean loop = LOOP;
    private WheelViewStyle style = new WheelViewStyle();
    private Skin skin;
    private OnWheelItemSelectedListener<T> listener;

    private int position;
    /** Set by setSelectionOnly, taken up by the next setWheelData; -1 if none. */
    private int pendingSelection = -1;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint();
    private final int touchSlop;
    /** How far the rows are dragged off their places, less than half a row. */
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragged;
    private int positionAtDown;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        this.adapter = adapter;
        position = 0;
        offset = 0;
        invalidate();
    }

    @Override
    public void setWheelData(List<T> list) {
        adapter.setData(list);
        position = pendingSelection >= 0 && pendingSelection < getCount() ? pendingSelection : 0;
        pendingSelection = -1;
        offset = 0;
        invalidate();
    }

    @Override
    public void setWheelSize(int size) {
        wheelSize = size;
        requestLayout();
        invalidate();
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
        invalidate();
    }

    @Override
    public void setWheelClickable(boolean clickable) {
    }

    @Override
    public void join(WheelView view) {
    }

    @Override
    public void joinDatas(List<List<T>> datas) {
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        requestLayout();
        invalidate();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    /** Selects the item and reports it like a drag would. */
    public void setSelection(int selection) {
        position = selection;
        offset = 0;
        invalidate();
        notifySelected();
    }

    /** Selects the item without reporting it; before setWheelData, the position is kept for the data. */
    public void setSelectionOnly(int selection) {
        pendingSelection = selection;
        if (selection >= 0 && selection < getCount()) {
            position = selection;
            offset = 0;
            invalidate();
        }
    }

    public int getCurrentPosition() {
        return position;
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onItemSelected(position, adapter.getItem(position));
        }
    }

    /** The item shown `rows` rows below the selected one (above if negative), or -1 for an empty row. */
    private int indexAt(int rows) {
        int count = getCount();
        if (count == 0) {
            return -1;
        }
        int index = position + rows;
        if (loop) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int getItemHeight() {
        return Math.round(sp(style.selectedTextSize) * 2.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getItemHeight() * wheelSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        int half = wheelSize / 2;
        for (int rows = -half - 1; rows <= half + 1; rows++) {
            int index = indexAt(rows);
            if (index < 0) {
                continue;
            }
            boolean selected = rows == 0;
            textPaint.setTextSize(sp(selected ? style.selectedTextSize : style.textSize));
            textPaint.setColor(selected ? style.selectedTextColor : style.textColor);
            float y = centerY + rows * itemHeight + offset;
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f,
                    y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        if (skin == Skin.Holo) {
            borderPaint.setColor(style.holoBorderColor);
            float border = dp(style.holoBorderHeight);
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawRect(0, top, getWidth(), top + border, borderPaint);
            canvas.drawRect(0, bottom - border, getWidth(), bottom, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        int itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                dragged = false;
                positionAtDown = position;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(y - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged && getCount() > 0) {
                    offset += y - lastY;
                    lastY = y;
                    // Dragging down brings the item above into the middle, dragging up the one below
                    while (offset > itemHeight / 2f && indexAt(-1) >= 0) {
                        position = indexAt(-1);
                        offset -= itemHeight;
                    }
                    while (offset < -itemHeight / 2f && indexAt(1) >= 0) {
                        position = indexAt(1);
                        offset += itemHeight;
                    }
                    offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (position != positionAtDown) {
                    notifySelected();
                }
                return true;
            default:
                return true;
        }
    }
}
