/*
 * Stand-in for MPAndroidChart (not served by any registry here): the chart's size and the
 * rectangle inside it where the data is drawn.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();

    public void restrainViewPort(float left, float top, float width, float height,
                                 float offsetRight, float offsetBottom) {
        mContentRect.set(left, top, Math.max(left + 1, width - offsetRight),
                Math.max(top + 1, height - offsetBottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
