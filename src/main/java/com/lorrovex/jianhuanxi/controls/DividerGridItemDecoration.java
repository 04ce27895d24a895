/*
 * Item decoration for RecyclerView grids. getItemOffsets gives each cell left, right and top
 * insets so that gaps between columns and rows are space wide and every column gives up the same
 * width. onDraw fills those insets with the paint colour. The add setters turn on outer gaps to
 * the left of the first column, to the right of the last column and above the first row. Without a
 * GridLayoutManager, each item is treated as one full row.
 */
package com.lorrovex.jianhuanxi.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description 网格列表（GridLayoutManager）的分割线：列与列、行与行之间留出相同间距并以指定颜色填充，
 * 各列宽度保持相等；可选第一列左侧、最后一列右侧、第一行上方也留间距
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels, also used for any outer edge that is turned on.
     */
    private final int space;
    private final Paint paint;
    private boolean drawFirstColumnLeft = false;
    private boolean drawLastColumnRight = false;
    /**
     * All three outer edges start off.
     */
    private boolean drawFirstRawTop = false;

    /**
     * @param context 上下文
     * @param space   间距（px）
     * @param color   间距颜色，透明（0）时只留间距
     */
    public DividerGridItemDecoration(Context context, int space, int color) {
        this.space = space;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 第一列左侧是否留间距
     */
    public void addDrawFirstColumnLeft(boolean drawFirstColumnLeft) {
        this.drawFirstColumnLeft = drawFirstColumnLeft;
    }

    /**
     * 最后一列右侧是否留间距
     */
    public void addDrawLastColumnRight(boolean drawLastColumnRight) {
        this.drawLastColumnRight = drawLastColumnRight;
    }

    /**
     * 第一行上方是否留间距
     */
    public void addDrawFirstRawTop(boolean drawFirstRawTop) {
        this.drawFirstRawTop = drawFirstRawTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no insets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        int rowIndex = position;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            spanCount = gridLayoutManager.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            // The span index is the cell's starting column, and the group index is its row.
            spanIndex = lookup.getSpanIndex(position, spanCount);
            rowIndex = lookup.getSpanGroupIndex(position, spanCount);
        }

        // 各列分得的间距相同：左右两侧的边距 + 列间距，平分到每一列
        int edgeLeft = drawFirstColumnLeft ? space : 0;
        int edgeRight = drawLastColumnRight ? space : 0;
        // Each cell gives up perItem pixels in total. Example: 3 columns, space 12, both edges on
        // gives perItem = 48 / 3 = 16, and left/right pairs of 12/4, 8/8 and 4/12, so the outer
        // edges are 12 and each inner gap is 4 + 8 = 12. With both edges off, perItem is 8 and the
        // pairs are 0/8, 4/4 and 8/0.
        float perItem = (edgeLeft + edgeRight + (spanCount - 1) * space) / (float) spanCount;
        // Left starts at edgeLeft and drops by space - perItem for each column; right takes the
        // rest of perItem.
        float left = edgeLeft + spanIndex * (space - perItem);
        float right = perItem - left;

        // No bottom inset is set, so the last row has no gap below it.
        int top = rowIndex > 0 ? space : (drawFirstRawTop ? space : 0);
        outRect.set(Math.round(left), top, Math.round(right), 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With a transparent colour or no gap there is nothing to paint; only the insets apply.
        if (paint.getAlpha() == 0 || space <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        Rect bounds = new Rect();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include the insets from getItemOffsets plus margins, so the strips
            // between these bounds and the child edges are the gaps.
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // 上方、左侧、右侧的间距区域
            c.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            c.drawRect(bounds.left, top, left, bottom, paint);
            c.drawRect(right, top, bounds.right, bottom, paint);
        }
    }
}
