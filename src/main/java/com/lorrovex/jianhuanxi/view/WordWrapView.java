/*
 * Places children in rows from left to right, starting a new row when the next child would pass
 * the right padding edge. onMeasure and onLayout run the same wrapping walk over the visible
 * children with the same spacing, so the laid-out rows fit the measured size. Selection is kept as
 * a child id: selectChild applies it to the current children, and onViewAdded applies it to
 * children added later.
 */
package com.lorrovex.jianhuanxi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * @Description 自动换行的标签布局（商品规格选择）：子 View 从左到右排列，一行放不下时换行；
 * 同一时间只有一个子 View 处于选中状态
 */
public class WordWrapView extends ViewGroup {

    /**
     * 子 View 之间的间距（dp）
     */
    private static final int SPACING_DP = 10;

    /**
     * Gap in pixels, used both between children in a row and between rows; at density 2.0 it is 20
     * px.
     */
    private final int spacing;
    /**
     * 选中的子 View 的 id，0 为未选中
     */
    private int selectChildId = 0;

    public WordWrapView(Context context) {
        this(context, null);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = Math.round(SPACING_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 选中指定 id 的子 View，其余取消选中
     */
    public void selectChild(int childId) {
        // The id is stored so that children added later can pick up the selection in onViewAdded.
        selectChildId = childId;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child whose id equals childId is selected, so duplicate ids select several
            // children at once.
            child.setSelected(child.getId() == childId);
        }
    }

    /**
     * 选中的子 View 的 id，未选中时为 0
     */
    public int getSelectChildId() {
        return selectChildId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps, so all children go on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widestLine = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space and do not count as the first child of a line.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + spacing + childWidth > maxLineWidth) {
                // 换行
                widestLine = Math.max(widestLine, lineWidth);
                // One spacing is added between rows, never after the last row.
                totalHeight += lineHeight + spacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Closes the last line. With no visible children, both the height and the wrap width come
        // out as padding only.
        widestLine = Math.max(widestLine, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY keeps the given width. Otherwise the view wraps to its widest line, and under
        // AT_MOST that width is capped at the limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : widestLine + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize takes the exact height under EXACTLY and caps it under AT_MOST.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same rule as in onMeasure: x past the left padding means the line already has a
            // child. Because x already includes the trailing spacing, the test matches lineWidth +
            // spacing + childWidth there.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            // Spacing is added after each child, so the next child's wrap test already counts it.
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // 0 means nothing is selected, so a child whose id happens to be 0 is not selected by
        // default.
        child.setSelected(selectChildId != 0 && child.getId() == selectChildId);
    }
}
