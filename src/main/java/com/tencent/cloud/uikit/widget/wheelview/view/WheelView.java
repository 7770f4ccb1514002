/*
 * Draws a vertical, optionally cyclic wheel of adapter items, with the selected item between two
 * divider lines. Touch moves accumulate in scrollOffset and shift every row while the finger is
 * down. Release rounds the offset to whole items, and moveBy updates currentItem and notifies the
 * OnItemSelectedListener. Integer items are drawn with two digits, and the label is added to the
 * centre row or to every row.
 */
package com.tencent.cloud.uikit.widget.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.cloud.uikit.widget.wheelview.adapter.WheelAdapter;
import com.tencent.cloud.uikit.widget.wheelview.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items with the selected one centred between two divider lines. Dragging
 * moves it; on release it settles on the nearest item and reports it. Numbers show as two digits.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Kept between 0 and count - 1 (0 when empty) by setAdapter, setCurrentItem and moveBy.
     */
    private int currentItem;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;
    /**
     * Always odd, so one row sits in the middle.
     */
    private int itemsVisible = 7;
    private boolean alphaGradient;
    private int gravity = Gravity.CENTER;
    private String label;
    private boolean centerLabel = true;
    private int textXOffset;
    /**
     * Pixels dragged since the last settle; positive means the rows moved up, toward later items.
     */
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        outPaint.setColor(Color.parseColor("#A8A8A8"));
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Keeps the old index when the new adapter still has it; an empty adapter clamps it to 0.
        currentItem = Math.max(0, Math.min(currentItem, getCount() - 1));
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        // Clamps the index and drops any drag offset, so the item shows centred at once.
        currentItem = Math.max(0, Math.min(item, getCount() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        // Converts sp to pixels, so row height and measured height follow the device text scale.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        // Even counts round up: 4 becomes 5.
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setDividerType(DividerType type) {
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        // Row height is the text size times the spacing: 32px text at 1.6 gives 51.2px rows.
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    /** The text of an item: numbers as two digits, other items by toString(). */
    private static String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof Integer) {
            // Pads to at least two digits: 5 becomes "05", and 2024 stays "2024".
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for all visible rows: 7 rows of 51.2px is 358px, adjusted to the parent's limits by
        // resolveSize.
        int h = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // The dividers sit half a row above and below the centre, framing the selected row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        // Draws one extra row on each side so rows entering during a drag are drawn: 7 visible
        // rows draw offsets -4 to 4.
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // Wraps negative indexes: -1 with 12 items becomes 11.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = getContentText(adapter.getItem(index));
            // With centerLabel set, only the centre row gets the label.
            if (label != null && (i == 0 || !centerLabel)) {
                text += label;
            }
            // Every row shifts by the drag: a 30px upward drag moves all rows up 30px.
            float y = centerY + i * itemHeight - scrollOffset;
            Paint paint = i == 0 ? centerPaint : outPaint;
            if (alphaGradient) {
                // Fades from 255 at the centre to 40 half the height away, and never below 40.
                paint.setAlpha(Math.max(40, 255 - (int) (Math.abs(y - centerY) / (getHeight() / 2f) * 215)));
            }
            float textWidth = paint.measureText(text);
            float x = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? 0
                    : (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? getWidth() - textWidth
                    : (getWidth() - textWidth) / 2;
            // Subtracting half of ascent plus descent centres the text vertically on y.
            canvas.drawText(text, x + textXOffset, y - (paint.descent() + paint.ascent()) / 2, paint);
            // The paints are shared by all rows, so alpha is restored for the next row.
            paint.setAlpha(255);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parent views from taking the drag, such as PullRefreshLayout or a
                // scrolling parent.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes the offset positive, which moves toward later items.
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to whole rows: an 80px drag with 51.2px rows moves 2 items. A tap gives 0
                // and still reports the current item.
                moveBy(Math.round(scrollOffset / itemHeight()));
                return true;
            default:
                return true;
        }
    }

    /** Moves the selection by the given number of items and reports the new one. */
    private void moveBy(int steps) {
        int count = getCount();
        // Clears the drag first so the new selection draws centred.
        scrollOffset = 0;
        if (count == 0) {
            return;
        }
        int next = currentItem + steps;
        // Cyclic wheels wrap around: 11 + 2 with 12 items gives 1. Others stop at the first or
        // last item.
        currentItem = cyclic ? ((next % count) + count) % count : Math.max(0, Math.min(next, count - 1));
        invalidate();
        if (onItemSelectedListener != null) {
            // Reports after every settle, even when the index did not change.
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
