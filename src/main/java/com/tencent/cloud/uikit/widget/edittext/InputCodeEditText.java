/*
 * Turns an edit text into a six-cell numeric code entry. init limits input to six digits, hides
 * the cursor and the default background, and copies the text size and colour into the character
 * paints. onDraw never calls the superclass, so the normal text is not drawn. Instead it splits
 * the width into six equal cells, draws an underline in each, and draws each typed digit centred
 * in its cell.
 */
package com.tencent.cloud.uikit.widget.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Verification-code field: six digits, each drawn over its own underline. The last typed digit
 * is drawn with {@link #mLastCharPaint}, the others with {@link #mCharPaint}.
 */
public class InputCodeEditText extends AppCompatEditText {

    /**
     * Sets both the number of drawn cells and the maximum length accepted by the input filter.
     */
    private static final int CODE_LENGTH = 6;

    /**
     * Protected, so subclasses can restyle the digit paints after construction.
     */
    protected final Paint mCharPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLastCharPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InputCodeEditText(Context context) {
        this(context, null);
    }

    public InputCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public InputCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public InputCodeEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        float textSize = getTextSize();
        mCharPaint.setTextSize(textSize);
        mCharPaint.setTextAlign(Paint.Align.CENTER);
        mCharPaint.setColor(getCurrentTextColor());
        // Copies every setting of mCharPaint, so the last-digit paint looks the same until
        // something changes it.
        mLastCharPaint.set(mCharPaint);
        mLinePaint.setColor(Color.LTGRAY);
        // Converts two density-independent pixels to a stroke width in pixels.
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        // A view 300 px wide gives cells 50 px wide.
        float cell = getWidth() / (float) CODE_LENGTH;
        // Centres glyphs vertically: ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline below the middle by half the glyph height.
        float baseline = getHeight() / 2f - (mCharPaint.descent() + mCharPaint.ascent()) / 2;
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * cell;
            // Each underline runs from 15% to 85% of its cell, 2 px above the bottom; in a 50 px
            // cell that is 7.5 to 42.5 px from the cell's left edge.
            canvas.drawLine(left + cell * 0.15f, getHeight() - 2, left + cell * 0.85f, getHeight() - 2, mLinePaint);
            if (i < length) {
                // With three digits typed, index 2 is drawn with mLastCharPaint and indexes 0 and
                // 1 with mCharPaint.
                Paint paint = i == length - 1 ? mLastCharPaint : mCharPaint;
                canvas.drawText(String.valueOf(text.charAt(i)), left + cell / 2, baseline, paint);
            }
        }
    }
}
