/*
 * Callbacks a view helper receives when its enabled or pressed state changes.
 */
package com.dortatra.android.wui.common;

import android.view.View;

public interface IAlphaView {

    void onEnabledChanged(View view, boolean isEnabled);

    void onPressedChanged(View view, boolean isPressed);
}
