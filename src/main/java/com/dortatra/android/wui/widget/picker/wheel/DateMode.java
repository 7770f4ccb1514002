/*
 * Source-only int constants for which date columns a picker shows. NONE (-1) marks an unset mode,
 * and IntDef lets lint reject other ints.
 */
package com.dortatra.android.wui.widget.picker.wheel;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({DateMode.NONE, DateMode.YEAR_MONTH_DAY, DateMode.YEAR_MONTH, DateMode.MONTH_DAY})
public @interface DateMode {

    int NONE = -1; //未知

    /**
     * 获取年、月、日
     */

    int YEAR_MONTH_DAY = 0;

    /**
     * 获取年、月
     */
    int YEAR_MONTH = 1;

    /**
     * 获取月、日
     */
    int MONTH_DAY = 2;
}
