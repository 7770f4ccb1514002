/*
 * Contract for objects that can supply their own display text.
 */
package com.dortatra.android.wui.widget.picker;

public interface ItemTextProvider {
    String provideText();
}
