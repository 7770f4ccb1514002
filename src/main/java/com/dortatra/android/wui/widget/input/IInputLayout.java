/*
 * Declares the text-field operations a wrapping input layout exposes: reading the current text and
 * setting hint, colors, input type, line limits, ellipsizing, allowed digits and typeface. The
 * four style constants hold the same values as Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC.
 */
package com.dortatra.android.wui.widget.input;

import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IInputLayout {

    int NORMAL = 0;

    int BOLD = 1;

    int ITALIC = 2;

    int BOLD_ITALIC = 3;

    /**
     * Kept only in source, so it has no runtime effect; it marks the four style values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Style {}

    CharSequence getText();

    void setDigits(CharSequence digits);

    void setDisabledTextColor(int disabledTextColor);

    void setEllipsize(TextUtils.TruncateAt ellipsize);

    void setHint(CharSequence hint);

    void setHintColor(int hintColor);

    void setInputType(int inputType);

    void setLines(int lines);

    void setMaxLines(int maxLines);

    void setMinLines(int minLines);

    void setSingleLine();

    void setSingleLine(boolean singleLine);

    void setTypeface(@Nullable Typeface typeface);

    void setTypeface(@Nullable Typeface typeface, int style);

    void setText(CharSequence text);

    void setTextColor(int color);

    /**
     * WUIInputLayout applies this value in pixels.
     */
    void setTextSize(int textSize);

}
