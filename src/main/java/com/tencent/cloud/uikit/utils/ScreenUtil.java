/*
 * Reads width and height in pixels from the display metrics of the context's resources, on each
 * call without caching.
 */
package com.tencent.cloud.uikit.utils;

import android.content.Context;

/** Screen size in px. */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
