/*
 * Declares the controls of a verification-code entry: the number and width of input cells, normal
 * and focused backgrounds and bottom-line colors, cursor look and text style, plus reading the
 * entered code and clearing it. The four constants select plain or masked number or text entry.
 */
package com.dortatra.android.wui.widget.input;

import android.graphics.drawable.Drawable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IVerifyCodeInputLayout {

    int NUMBER = 0;

    int NUMBER_PASSWORD = 1;

    int TEXT = 2;

    int TEXT_PASSWORD = 3;

    /**
     * Kept only in source; it marks the four input-type constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface InputType {}

    void setInputType(int inputType);

    void setInputCount(int inputCount);

    void setInputWidth(int inputWidth);

    void setInputBackground(Drawable background);

    void setInputFocusBackground(Drawable focusBackground);

    void setInputBottomLineColor(int bottomLineColor);

    void setInputFocusBottomLineColor(int focusBottomLineColor);

    void setInputCursorColor(int cursorColor);

    void setInputCursorWidth(int cursorWidth);

    void setInputCursorHeight(int cursorHeight);

    void setTextColor(int textColor);

    void setTextSize(int textSize);

    String getCode();

    void clearCode();

}
