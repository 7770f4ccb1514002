/*
 * ConstraintLayout subclass whose three constructors only forward to the matching ConstraintLayout
 * constructors and add no behaviour. It can be used wherever a ConstraintLayout is expected.
 */
package com.dortatra.android.wui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class WUIConstraintLayout extends ConstraintLayout {


    public WUIConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public WUIConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WUIConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
