/*
 * A callback that receives a changed visibility as one int.
 */
package com.dortatra.android.wui.listener;

public interface WUIOnVisibilityChangeListener {
    void onVisibilityChanged(int visibility);
}
