/*
 * Clickable text span that paints its text in a fixed colour without underline and passes clicks
 * to an optional listener.
 */
package com.tencent.cloud.uikit.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable span drawn in the given colour, without underline, that calls the listener. */
public class ColorClickableSpan extends ClickableSpan {

    private final int color;
    private final View.OnClickListener listener;

    public ColorClickableSpan(int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener the span is still coloured but does nothing when clicked.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overriding without calling super drops ClickableSpan's default link colour and
        // underline, so only this colour applies.
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
