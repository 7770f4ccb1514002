/*
 * Sets ForegroundColorSpans on every occurrence of one or more substrings in a TextView's current
 * text, then sets the spanned text back. The single-string and colour-resource variants all lead
 * to the list method; resource colours are resolved through ResourcesUtils.
 */
package com.tencent.cloud.iov.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import java.util.Collections;
import java.util.List;

/** Colours each occurrence of given parts of a TextView's current text. */
public class ColorTextUtil {

    public static void setColorText(TextView textView, String part, @ColorRes int colorRes) {
        setColorTextForInt(textView, part, ResourcesUtils.getColor(colorRes));
    }

    public static void setColorText(TextView textView, List<String> parts, @ColorInt int color) {
        CharSequence text = textView.getText();
        // Building the SpannableString from the existing CharSequence keeps any spans the text
        // already carries.
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        for (String part : parts) {
            // Empty or null parts are skipped, since indexOf("") would match at every position.
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            int start = plain.indexOf(part);
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Each search resumes after the end of the last match, so overlaps are not
                // coloured: in "aaa" the part "aa" colours only positions 0 to 2.
                start = plain.indexOf(part, start + part.length());
            }
        }
        textView.setText(spannable);
    }

    public static void setColorTextForInt(TextView textView, String part, @ColorInt int color) {
        setColorText(textView, Collections.singletonList(part), color);
    }
}
