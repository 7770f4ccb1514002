/*
 * A callback that receives a new width w and height h.
 */
package com.dortatra.android.wui.listener;

public interface WUIOnSizeChangeListener {
    void onSizeChanged(int w, int h);
}
