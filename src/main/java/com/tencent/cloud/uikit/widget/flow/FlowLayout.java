/*
 * Arranges child views in rows: each child follows the previous one until the next would pass the
 * inner width, and then a new row starts. onMeasure runs this wrapping to add up row heights and
 * vertical spacing into its own height. onLayout repeats the wrapping on the children's measured
 * sizes to place each row, shifted by half its free space when display mode is 1. addViews
 * replaces all children and routes their clicks to the tag listener together with each view's list
 * index.
 */
package com.tencent.cloud.uikit.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays its tag views out left to right, wrapping to a new row when one is full. Display mode 0
 * aligns each row to the left, 1 centres it. A click on a tag reports its position.
 */
public class FlowLayout extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(int position, TextView itemView);
    }

    private int horizontalSpacing;
    private int verticalSpacing;
    private int displayMode;
    /**
     * Read when a click happens, so a listener set after addViews still receives clicks.
     */
    private OnTagClickListener onTagClickListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
        requestLayout();
    }

    public void setVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
        requestLayout();
    }

    public void setDefaultDisplayMode(int mode) {
        displayMode = mode;
        requestLayout();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** Replaces the tags with the given views. */
    public void addViews(List<? extends TextView> views) {
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final TextView view = views.get(i);
            // Captures the index in the given list as the position reported on click.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(position, view);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available to children inside the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps a child wider than the row on a row of its own instead of
            // leaving an empty row before it.
            if (x > 0 && x + w > maxWidth) {
                // Closes the row: with row heights 40 then 30 and spacing 8, height reaches 40 + 8
                // + 30 once the last row is added.
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            // x includes spacing after every child, including the last in a row.
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row is added without trailing spacing; with no children the height is just the
        // vertical padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // Width always takes the spec's size; height is reconciled with the spec by resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int rowStart = 0;
        while (rowStart < getChildCount()) {
            int rowEnd = rowStart;
            int rowWidth = 0;
            int rowHeight = 0;
            while (rowEnd < getChildCount()) {
                View child = getChildAt(rowEnd);
                // Spacing is counted only before children after the first in a row.
                int w = child.getMeasuredWidth() + (rowEnd > rowStart ? horizontalSpacing : 0);
                // Each row takes at least one child, even if that child alone is wider than
                // maxWidth.
                if (rowEnd > rowStart && rowWidth + w > maxWidth) {
                    break;
                }
                rowWidth += w;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
                rowEnd++;
            }
            // Centring example: with maxWidth 300 and rowWidth 200, the row starts 50 px right of
            // the left padding.
            int x = getPaddingLeft() + (displayMode == 1 ? (maxWidth - rowWidth) / 2 : 0);
            for (int i = rowStart; i < rowEnd; i++) {
                View child = getChildAt(i);
                child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + horizontalSpacing;
            }
            // Moves down by the tallest child in the row plus the vertical spacing.
            top += rowHeight + verticalSpacing;
            rowStart = rowEnd;
        }
    }
}
