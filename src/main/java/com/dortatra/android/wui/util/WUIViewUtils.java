package com.dortatra.android.wui.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

public class WUIViewUtils {

    /**
     * Marks a view and all its descendants selected (checked, for checkable ones), so that the
     * WUI widgets inside show their checked background, text and icon.
     */
    public static void setViewSelected(View view, boolean selected) {
        view.setSelected(selected);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(selected);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewSelected(group.getChildAt(i), selected);
            }
        }
    }
}
