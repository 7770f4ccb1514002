/*
 * Wraps text in a spannable string and colours its whole length with one foreground colour span,
 * set once at construction.
 */
package com.tencent.cloud.uikit.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Text drawn wholly in one colour. */
public class ColorSpannableString extends SpannableString {

    public ColorSpannableString(CharSequence text, int color) {
        super(text);
        setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
