/*
 * Extends the text contract with text given in three parts, plus a normal and a spannable color.
 */
package com.dortatra.android.wui.common;

public interface ISpannableTextView extends ITextView {

    void setSpannableTexts(CharSequence leftText, CharSequence midText, CharSequence rightText);
    void setSpannableTextColors(int normalColor, int spannableColor);
}
