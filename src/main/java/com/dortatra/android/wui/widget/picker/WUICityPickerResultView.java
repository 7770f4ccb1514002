/*
 * Result slot for the city picker, styled by default with the result text attribute, which shows a
 * bottom line only while it holds no text.
 */
package com.dortatra.android.wui.widget.picker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dortatra.android.wui.R;

public class WUICityPickerResultView extends WUISimplePickerItemView {

    public WUICityPickerResultView(Context context) {
        this(context, null);
    }

    public WUICityPickerResultView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.wui_city_picker_result_text_style);
    }


    public WUICityPickerResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // TextView's single-argument setText goes through this overload, so every text change
        // updates the line; for example, null or "" turns it on, and any name turns it off.
        setDrawBottomLine(TextUtils.isEmpty(text));
    }

}
