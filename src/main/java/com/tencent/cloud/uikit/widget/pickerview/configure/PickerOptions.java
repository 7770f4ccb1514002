/*
 * Holds the mutable settings that both picker builders fill in and that BasePickerView,
 * OptionsPickerView and TimePickerView read, with defaults for texts, colours and wheel geometry.
 * Fields are public and shared by reference. The listeners are read at click time, so changes to
 * them after build still reach the view.
 */
package com.tencent.cloud.uikit.widget.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.tencent.cloud.uikit.widget.pickerview.listener.OnOptionsSelectListener;
import com.tencent.cloud.uikit.widget.pickerview.listener.OnTimeSelectListener;
import com.tencent.cloud.uikit.widget.wheelview.view.WheelView;

import java.util.Calendar;

/** The settings a picker builder collects and a picker view reads. */
public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener cancelListener;

    /** Which of year, month, day, hours, minutes, seconds the time picker shows. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * Null makes TimePickerView select the current time.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /**
     * TimePickerView applies these only when both are non-zero and startYear is no later than
     * endYear.
     */
    public int startYear;
    public int endYear;
    /**
     * The default hour range is 0 to 23.
     */
    public int startHour = 0;
    public int endHour = 23;
    public boolean startHourNow;
    public boolean cyclic = false;
    public boolean isLunarCalendar = false;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;

    /**
     * Start indexes that OptionsPickerView.setPicker selects once the lists are set.
     */
    public int option1, option2, option3;

    public String textContentTitle = "";
    /**
     * Default labels for the confirm and cancel texts in the title bar.
     */
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorConfirm = Color.parseColor("#057dff");
    public int textColorCancel = Color.parseColor("#057dff");
    public int textColorTitle = Color.BLACK;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = Color.parseColor("#f5f5f5");
    public int textSizeContent = 18;
    public int textGravity = Gravity.CENTER;
    public int textColorOut = Color.parseColor("#a8a8a8");
    public int textColorCenter = Color.parseColor("#2a2a2a");
    public int dividerColor = Color.parseColor("#d5d5d5");
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    /**
     * Number of items a wheel shows at once unless a builder changes it.
     */
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isAlphaGradient = false;
    public boolean isCenterLabel = true;
    public boolean isDialog;

    /**
     * The options type forces cyclic to false; other types keep the field's default.
     */
    public PickerOptions(int buildType) {
        if (buildType == TYPE_PICKER_OPTIONS) {
            cyclic = false;
        }
    }
}
