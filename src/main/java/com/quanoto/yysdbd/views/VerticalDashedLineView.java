/*
 * Draws one vertical dashed line along the view's left edge from top to bottom. init converts the
 * sizes to pixels and builds the dashed Paint once, and onDraw rebuilds the reused Path from
 * getHeight on each pass.
 */
package com.quanoto.yysdbd.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.gy.mbaselibrary.utils.ScreenUtil;

public class VerticalDashedLineView extends View {

    private Paint paint;
    private Path path;
    private float lineWidth = 2;
    private float dashWidth = 2;
    private float gapWidth = 4;

    public VerticalDashedLineView(Context context) {
        super(context);
        init();
    }

    public VerticalDashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalDashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        lineWidth = ScreenUtil.dp2px(1, getContext());
        dashWidth = ScreenUtil.dp2px(1, getContext());
        gapWidth = ScreenUtil.dp2px(2, getContext());

        paint = new Paint();
        paint.setColor(Color.parseColor("#d0d9e0")); // 点线颜色
        paint.setStrokeWidth(lineWidth); // 线宽
        paint.setStyle(Paint.Style.STROKE); // 设置为线条样式
        // The pattern {dashWidth, gapWidth} repeats every 3dp, with 1dp drawn and 2dp skipped, and
        // it starts with a dash at the top because the phase is 0.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, gapWidth}, 0)); // 设置虚线间隔

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset is needed because the same Path object is reused; without it each draw would add
        // another segment to the old ones.
        path.reset(); // 清除之前的路径

        // 沿视图左边缘从顶部画到底部
        path.moveTo(0, 0); // 起点
        path.lineTo(0, getHeight()); // 终点

        canvas.drawPath(path, paint);  // 用 paint 画这条线
    }

}
