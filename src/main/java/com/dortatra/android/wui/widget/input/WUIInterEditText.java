package com.dortatra.android.wui.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dortatra.android.wui.R;

@SuppressLint("AppCompatCustomView")
public class WUIInterEditText extends EditText {
    /**
     * Creates a new EditText and set style to R.style.InternalEditTextStyle.
     */
    public WUIInterEditText(Context context) {
        this(context, null);
    }

    /**
     * Creates a new EditText and set style to R.style.InternalEditTextStyle.
     */
    public WUIInterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates a new EditText and set style to R.style.InternalEditTextStyle.
     */
    public WUIInterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // InternalEditTextStyle is used only when defStyleAttr is 0 or unresolved in the theme,
        // which is always the case from the shorter constructors.
        super(context, attrs, defStyleAttr, R.style.InternalEditTextStyle);
    }
}
