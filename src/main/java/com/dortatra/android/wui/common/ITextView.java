/*
 * Contract for a text view with per-state colors (normal, disabled, pressed, checked), a text
 * size, an optional second text and a checked-state callback.
 */
package com.dortatra.android.wui.common;

import androidx.annotation.ColorInt;

public interface ITextView {

    void setText(CharSequence text);

    void setTexts(CharSequence text,CharSequence secondText);
    void setTextColor(@ColorInt int Normal);

    void setDisabledTextColor(@ColorInt int color);

    void setPressedTextColor(@ColorInt int color);

    void showHighlightTextWhenChecked(boolean highlightWhenChecked);

    void setCheckedTextColor(@ColorInt int color);

    void setTextSize(int size);

    void onCheckedChanged(boolean isChecked);

}
