/*
 * Each method passes its view unchanged to the KeyboardUtils method of the same name and adds no
 * behaviour.
 */
package com.dortatra.android.wui.util;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * The WUI name of utilcode's {@link KeyboardUtils}.
 */
public class WUIKeyboardUtils {

    public static void showSoftInput(View view) {
        KeyboardUtils.showSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        KeyboardUtils.hideSoftInput(view);
    }
}
