/*
 * Button that passes its constructors through to the theme's buttonStyle, then turns off all-caps
 * text.
 */
package com.tencent.cloud.uikit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The kit's button: a plain button without the default all-caps text. */
public class IovButton extends AppCompatButton {

    public IovButton(Context context) {
        this(context, null);
    }

    public IovButton(Context context, AttributeSet attrs) {
        // Passing android.R.attr.buttonStyle keeps the theme's button look when inflated from XML.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public IovButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so it overrides a textAllCaps value set by the style or the XML
        // attributes.
        setAllCaps(false);
    }
}
