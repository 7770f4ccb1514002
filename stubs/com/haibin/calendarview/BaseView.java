/*
 * Stand-in for the haibin CalendarView library (com.haibin:calendarview, not served by any
 * registry): the paints and cell sizes that custom month and week views draw with.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View {

    protected final Paint mCurMonthTextPaint = textPaint(Color.parseColor("#333333"));
    protected final Paint mOtherMonthTextPaint = textPaint(Color.parseColor("#CCCCCC"));
    protected final Paint mSchemeTextPaint = textPaint(Color.parseColor("#333333"));
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mCurDayTextPaint = textPaint(Color.parseColor("#1E6FFF"));
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /** The selected day, or null. */
    protected Calendar mSelected;
    /** The days shown, row by row, 7 a row (one row in a week view); set by whoever hosts the view. */
    protected List<Calendar> mItems;

    public BaseView(Context context) {
        super(context);
        mSelectedPaint.setColor(Color.parseColor("#1E6FFF"));
        mSchemePaint.setColor(Color.parseColor("#4889EE"));
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(36);
        return paint;
    }

    public void setItems(List<Calendar> items) {
        mItems = items;
        invalidate();
    }

    protected boolean isSelected(Calendar calendar) {
        return calendar != null && calendar.equals(mSelected);
    }

    /** Called before drawing, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Sizes the cells for 7 columns and the given number of rows. */
    protected void measureCells(int rows) {
        mItemWidth = getWidth() / 7;
        mItemHeight = rows == 0 ? 0 : getHeight() / rows;
        mTextBaseLine = mItemHeight / 2f - (mCurMonthTextPaint.ascent() + mCurMonthTextPaint.descent()) / 2;
        onPreviewHook();
    }
}
