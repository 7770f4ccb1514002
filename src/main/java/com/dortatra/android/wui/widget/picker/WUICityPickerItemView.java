/*
 * List row for the city picker: a WUISimplePickerItemView whose shorter constructors default the
 * style attribute to the city picker item style.
 */
package com.dortatra.android.wui.widget.picker;

import android.content.Context;
import android.util.AttributeSet;

import com.dortatra.android.wui.R;

public class WUICityPickerItemView extends WUISimplePickerItemView {

    public WUICityPickerItemView(Context context) {
        this(context, null);
    }

    public WUICityPickerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.wui_city_picker_item_style);
    }


    public WUICityPickerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
