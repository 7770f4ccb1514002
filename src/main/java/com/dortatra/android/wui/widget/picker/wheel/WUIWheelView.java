/*
 * Draws the entries of mData as centred text rows spaced mItemHeight apart, placing row i at (i -
 * mPosition) row heights from the vertical middle, so a fractional mPosition shows the wheel
 * part-way through a turn. Touch drags change mPosition directly and redraw. On release or cancel
 * the position is rounded and handed to setSelectedPosition, which is also the public way to jump
 * to an item. The listener hears, in order, drag start, each move's pixel delta, the return to
 * idle and then the chosen index.
 */
package com.dortatra.android.wui.widget.picker.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIResHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the middle row is the selected one. Dragging turns it; on
 * release it settles on the nearest item and reports it.
 */
public class WUIWheelView extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    /**
     * Filled by copying from the list given to setData, so later changes to the caller's list do
     * not show here.
     */
    public final List<String> mData = new ArrayList<>();
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mVisibleItemCount = 5;
    public int mItemHeight;
    public int mTextColor;
    public int mSelectedTextColor;
    /** the (fractional) index at the middle row */
    public float mPosition;
    /**
     * Y of the previous touch event, so each move adds only the distance travelled since the last
     * event.
     */
    public float mLastY;
    public OnWheelChangedListener mListener;

    public WUIWheelView(Context context) {
        super(context);
        int textSize = getResources().getDimensionPixelSize(R.dimen.sp_16);
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Rows are 2.5 times the text size. For example, 48 px text gives 120 px rows and, with
        // five visible rows, a 600 px preferred height.
        mItemHeight = textSize * 5 / 2;
        mTextColor = WUIResHelper.getAttrColor(context, R.attr.wui_config_color_hint);
        mSelectedTextColor = WUIResHelper.getAttrColor(context, R.attr.wui_config_color_text_primary);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    public void setData(List<String> data, int selectedPosition) {
        mData.clear();
        mData.addAll(data);
        // Clamped into [0, size - 1]. For an empty list min gives -1 and max lifts it to 0, so
        // mPosition is 0 and getCurrentItem returns null.
        mPosition = Math.max(0, Math.min(selectedPosition, mData.size() - 1));
        invalidate();
    }

    public int getCurrentPosition() {
        // Rounds the fractional position to an index, e.g. 2.4 gives 2 and 2.5 gives 3.
        return Math.round(mPosition);
    }

    public String getCurrentItem() {
        return mData.isEmpty() ? null : mData.get(getCurrentPosition());
    }

    /**
     * Turns to position and reports it as selected.
     */
    public void setSelectedPosition(int position) {
        // Uses the same clamp as setData. The listener is told only when there is an item to
        // report.
        mPosition = Math.max(0, Math.min(position, mData.size() - 1));
        invalidate();
        if (mListener != null && !mData.isEmpty()) {
            mListener.onWheelSelected(this, getCurrentPosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (String item : mData) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(item));
        }
        // The preferred width is the widest item's text plus the horizontal padding.
        int width = resolveSize((int) maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(mItemHeight * mVisibleItemCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // ascent is negative and descent positive, so this offset moves the baseline down by half
        // the glyph height and centres each text on its row's y.
        float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2;
        int selected = getCurrentPosition();
        for (int i = 0; i < mData.size(); i++) {
            float y = centerY + (i - mPosition) * mItemHeight;
            // Rows lying more than one row height outside the view are skipped. That extra row
            // keeps partly visible rows at the edges drawn.
            if (y < -mItemHeight || y > getHeight() + mItemHeight) {
                continue;
            }
            // Only the row nearest the middle (the rounded position) gets the selected colour, so
            // the highlight jumps once the wheel passes halfway between rows.
            mPaint.setColor(i == selected ? mSelectedTextColor : mTextColor);
            canvas.drawText(mData.get(i), getWidth() / 2f, y + textOffset, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps parent scroll containers from taking over the gesture once the wheel has
                // it.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy and raises mPosition. For example, 60
                // px up with 120 px rows turns half an item, and the result stays between the
                // first and last items.
                float dy = mLastY - event.getY();
                mLastY = event.getY();
                mPosition = Math.max(0, Math.min(mPosition + dy / mItemHeight, mData.size() - 1));
                invalidate();
                if (mListener != null) {
                    // The listener gets the raw pixel delta truncated to int, not the change in
                    // position.
                    mListener.onWheelScrolled(this, (int) dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                }
                // Snaps to the nearest item and reports it, even when the index did not change.
                setSelectedPosition(getCurrentPosition());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
