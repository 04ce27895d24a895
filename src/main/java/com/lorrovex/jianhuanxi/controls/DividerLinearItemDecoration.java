/*
 * Item decoration for vertical lists. getItemOffsets reserves dividerHeight above each item that
 * hasDividerAbove accepts, and onDraw paints a strip across the list's inner width in that space.
 * Both use the same rule, so painted strips match the reserved ones.
 */
package com.lorrovex.jianhuanxi.controls;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description 纵向列表的分割线：相邻两项之间留出指定高度并以指定颜色填充，可选第一项上方也留分割线
 */
public class DividerLinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint paint;
    /**
     * 第一项上方是否也有分割线
     */
    private boolean dividerHead = false;

    /**
     * @param dividerHeight 分割线高度（px）
     * @param color         分割线颜色，透明（0）时只留间距
     */
    public DividerLinearItemDecoration(int dividerHeight, int color) {
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 第一项上方是否也画分割线
     */
    public void addDividerHead(boolean dividerHead) {
        this.dividerHead = dividerHead;
    }

    private boolean hasDividerAbove(int position) {
        // Position 0 gets a divider only when dividerHead is set. NO_POSITION (-1), as for a view
        // being removed, gets none.
        return position > 0 || (position == 0 && dividerHead);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, hasDividerAbove(position) ? dividerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With a transparent colour or zero height, space is reserved but nothing is painted.
        if (paint.getAlpha() == 0 || dividerHeight <= 0) {
            return;
        }
        // The strip spans the list width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDividerAbove(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip ends at the child's top minus its top margin, moved by translationY so it
            // follows the item while animating, and starts dividerHeight above that. Example: top
            // 100, margin 0, no translation and height 2 draw from 98 to 100.
            int bottom = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
            c.drawRect(left, bottom - dividerHeight, right, bottom, paint);
        }
    }
}
