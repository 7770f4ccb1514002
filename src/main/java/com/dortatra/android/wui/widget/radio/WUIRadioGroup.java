/*
 * Subclasses the platform RadioGroup without adding behaviour; both constructors reach the
 * superclass constructor that takes attrs.
 */
package com.dortatra.android.wui.widget.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class WUIRadioGroup extends RadioGroup {
    public WUIRadioGroup(Context context) {
        this(context, null);
    }

    public WUIRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
