/*
 * Source-only int constants for how many levels the city picker shows; IntDef lets lint flag any
 * int other than these two.
 */
package com.dortatra.android.wui.widget.picker.city;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({CityMode.PROVINCE_CITY_COUNTY, CityMode.PROVINCE_CITY})
public @interface CityMode {
    /**
     * 省市区
     */
    int PROVINCE_CITY_COUNTY = 0;

    /**
     * 省市
     */
    int PROVINCE_CITY = 1;
}
