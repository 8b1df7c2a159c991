/*
 * Stand-in for the unserved SignatureView (com.f1reking.signatureview.SignatureView, in the fork with undo and
 * redo), written from its callers in src/ (SignDialog, ZuotiFragment): a View that draws the finger's strokes,
 * with clear(), getTouched(), chexiao() (undo the last stroke) and fanChexiao() (redo it).
 */
package com.f1reking.signatureview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Strokes on the pad, oldest first. */
    private final List<Path> strokes = new ArrayList<>();
    /** Strokes taken back by chexiao(), the last one taken back at the end. */
    private final List<Path> undone = new ArrayList<>();
    private Path current;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                // A dot for a tap without moving
                current.lineTo(x + 0.1f, y);
                strokes.add(current);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
    }

    /** Wipes the pad. */
    public void clear() {
        strokes.clear();
        undone.clear();
        current = null;
        invalidate();
    }

    /** Whether anything is drawn on the pad. */
    public boolean getTouched() {
        return !strokes.isEmpty();
    }

    /** 撤销: takes back the last stroke. */
    public void chexiao() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            current = null;
            invalidate();
        }
    }

    /** 反撤销: puts back the stroke last taken back. */
    public void fanChexiao() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }
}
