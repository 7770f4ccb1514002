/*
 * Source-only int constants that choose the clock format and which time columns appear: 24-hour or
 * 12-hour, with or without seconds, or hours alone. NONE (-1) marks an unset mode, and IntDef lets
 * lint flag any int outside these six values.
 */
package com.dortatra.android.wui.widget.picker.wheel;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({TimeMode.NONE, TimeMode.HOUR_24_NO_SECOND, TimeMode.HOUR_24_HAS_SECOND, TimeMode.HOUR_12_NO_SECOND, TimeMode.HOUR_12_HAS_SECOND, TimeMode.HOUR_24_ONLY_HOUR})
public @interface TimeMode {
    int NONE = -1; //未知

    /**
     * 24小时制，不显示秒
     */
    int HOUR_24_NO_SECOND = 0;

    /**
     * 24小时制，显示秒
     */
    int HOUR_24_HAS_SECOND = 1;

    /**
     * 12小时制，不显示秒
     */
    int HOUR_12_NO_SECOND = 2;

    /**
     * 12小时制，显示秒
     */
    int HOUR_12_HAS_SECOND = 3;

    /**
     * 24小时制，只显示小时
     */
    int HOUR_24_ONLY_HOUR = 4;
}
