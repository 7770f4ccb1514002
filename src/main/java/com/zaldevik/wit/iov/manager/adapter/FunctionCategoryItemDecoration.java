/*
 * Draws a white rounded card behind each category of a flat list in which header beans start each
 * category, and adds a gap above every header except the first. It works only when the
 * RecyclerView's adapter is a ManagerFunctionDeskAdapter, whose getData list is read by position;
 * with any other adapter it adds no offsets and draws nothing. getItemOffsets makes the gaps.
 * onDraw paints each card beneath the children, from the header's view or the first visible view
 * down to the group's last visible view.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.bean.base.PresetButtonBean;

import java.util.List;

/**
 * 为每个功能类别绘制圆角白色卡片背景
 */
public class FunctionCategoryItemDecoration extends RecyclerView.ItemDecoration {
    private final float cornerRadius;
    private final int horizontalMargin;
    private final Paint paint;
    private final int categorySpacing;

    public FunctionCategoryItemDecoration(float density) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Sizes are given in dp and scaled by density. With density 2, the corner radius is 12 px,
        // the gap is 20 px and the side margin is 24 px.
        this.cornerRadius = 6f * density;
        this.categorySpacing = (int) (10f * density);
        this.horizontalMargin = (int) (12f * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, gets no offset.
        if (position == RecyclerView.NO_POSITION) return;

        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!(adapter instanceof ManagerFunctionDeskAdapter)) return;
        
        List<PresetButtonBean> data = ((ManagerFunctionDeskAdapter) adapter).getData();
        if (position >= data.size()) return;

        PresetButtonBean item = data.get(position);
        // 只给类别标题添加上方间距，不给功能项任何间距
        if (item.isCategoryHeader() && position > 0) {
            outRect.top = categorySpacing;
        }
        // 功能项不设置任何offset，保持0间距紧凑排列
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!(adapter instanceof ManagerFunctionDeskAdapter)) return;
        
        List<PresetButtonBean> data = ((ManagerFunctionDeskAdapter) adapter).getData();
        if (data == null || data.isEmpty()) return;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;

            if (position >= data.size()) continue;
            PresetButtonBean item = data.get(position);
            
            // 从类别标题或首个可见子项开始绘制背景
            if (!item.isCategoryHeader() && i != 0) continue;

            // 找到该类别组的底部位置
            int groupLastPosition = position + 1;
            // Example: for data [H0, F1, F2, H3], starting from position 0 the loop scans 1 and 2
            // and stops at header 3, and the decrement leaves 2, the group's last item. A header
            // followed directly by another header yields its own position.
            while (groupLastPosition < data.size() && !data.get(groupLastPosition).isCategoryHeader()) {
                groupLastPosition++;
            }
            groupLastPosition -= 1;

            // 找到对应位置的bottom view
            View lastChild = null;
            // Searches the visible children from this one onward and stops once it meets a child
            // positioned past the group's end.
            for (int j = i; j < childCount; j++) {
                View candidate = parent.getChildAt(j);
                int candidatePos = parent.getChildAdapterPosition(candidate);
                if (candidatePos == groupLastPosition) {
                    lastChild = candidate;
                    break;
                }
                if (candidatePos > groupLastPosition) {
                    break;
                }
            }
            // If the group's last item is not among the visible children, the card runs to the
            // last visible child. The card is skipped when that child lies before the group's
            // start.
            if (lastChild == null) {
                lastChild = parent.getChildAt(childCount - 1);
                int lastPos = parent.getChildAdapterPosition(lastChild);
                if (lastPos < position) continue;
            }

            int left = horizontalMargin;
            int right = parent.getWidth() - horizontalMargin;
            int top = (int) (child.getTop() - child.getPaddingTop());
            // Because getItemOffsets puts the gap above the header, outside the child's bounds,
            // cards drawn from the child's top leave that gap unpainted.
            int bottom = lastChild.getBottom();

            RectF rect = new RectF(left, top, right, bottom);
            c.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }
}
