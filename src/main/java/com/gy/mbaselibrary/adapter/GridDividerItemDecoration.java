/*
 * Grid item decoration that reserves space pixels between cells and around the outer edge, then
 * paints those gaps in one solid color. getItemOffsets works out each cell's share of the
 * horizontal gaps from its column. onDraw recomputes the same offsets and fills the four strips
 * around each visible child.
 */
package com.gy.mbaselibrary.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：每列左右、每行上下（含四周外边）都留 space 像素，间隙画成 color 色
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int space, @ColorInt int color) {
        this.space = space;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Layout managers that are not grids count as a single column.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Cleared first so that a detached view (NO_POSITION) ends up with no offsets.
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // The column comes from position alone, which assumes every item spans one column. Example
        // with space 30 and spanCount 3: column 0 gets left 30 and right 10, column 1 gets 20 and
        // 20, column 2 gets 10 and 30. Each inner gap therefore sums to 30, and each cell gives up
        // 40 pixels of width.
        int column = position % spanCount;
        //每行 spanCount+1 个间隙平均分配
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top gap; every row gets a bottom gap, which also serves as the
        // gap to the next row.
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect outRect = new Rect();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Offsets are recomputed rather than stored, so drawing always matches the reserved
            // space.
            getItemOffsets(outRect, child, parent, state);
            int left = child.getLeft() - outRect.left;
            int top = child.getTop() - outRect.top;
            int right = child.getRight() + outRect.right;
            int bottom = child.getBottom() + outRect.bottom;
            // The top and bottom strips span the full width including the corners; the side strips
            // cover only the child's height, so no corner is painted twice.
            c.drawRect(left, top, right, child.getTop(), paint);
            c.drawRect(left, child.getBottom(), right, bottom, paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
