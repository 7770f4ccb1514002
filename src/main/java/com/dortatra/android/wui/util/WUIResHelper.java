package com.dortatra.android.wui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Reads the WUI theme attributes of a context's theme.
 */
public class WUIResHelper {

    private static TypedArray obtain(Context context, int attr) {
        return context.obtainStyledAttributes(new int[]{attr});
    }

    /**
     * The colour the theme sets for attr, or 0 when it sets none.
     */
    public static int getAttrColor(Context context, int attr) {
        TypedArray ta = obtain(context, attr);
        try {
            return ta.getColor(0, 0);
        } finally {
            ta.recycle();
        }
    }

    /**
     * The dimension (in pixels) the theme sets for attr, or 0.
     */
    public static int getAttrDimen(Context context, int attr) {
        TypedArray ta = obtain(context, attr);
        try {
            return ta.getDimensionPixelSize(0, 0);
        } finally {
            ta.recycle();
        }
    }

    public static float getAttrFloatValue(Context context, int attr) {
        TypedArray ta = obtain(context, attr);
        try {
            return ta.getFloat(0, 0f);
        } finally {
            ta.recycle();
        }
    }

    public static boolean getAttrBooleanValue(Context context, int attr) {
        TypedArray ta = obtain(context, attr);
        try {
            return ta.getBoolean(0, false);
        } finally {
            ta.recycle();
        }
    }

    public static Drawable getAttrDrawable(Context context, int attr) {
        TypedArray ta = obtain(context, attr);
        try {
            return ta.getDrawable(0);
        } finally {
            ta.recycle();
        }
    }

    /**
     * Layout params from the layout_width / layout_height of the style that styleAttr names in
     * the theme; match_parent x wrap_content where the style sets none.
     */
    public static LinearLayout.LayoutParams getLinearLayoutParamsFromAttr(Context context, int styleAttr) {
        // the attribute ids must stay in ascending order: layout_width < layout_height
        TypedArray ta = context.obtainStyledAttributes(null,
                new int[]{android.R.attr.layout_width, android.R.attr.layout_height}, styleAttr, 0);
        try {
            return new LinearLayout.LayoutParams(
                    ta.getLayoutDimension(0, ViewGroup.LayoutParams.MATCH_PARENT),
                    ta.getLayoutDimension(1, ViewGroup.LayoutParams.WRAP_CONTENT));
        } finally {
            ta.recycle();
        }
    }
}
