/*
 * Shows a drop-down popup where the user picks a start date and an end date on one shared wheel
 * picker, then hands the pair to a TimeRangeCallback. Tapping the start or end label sets
 * startSelected, recolors the labels and rebuilds the wheel through setupWheel. setupWheel applies
 * the range limits in pickerOptions and positions the wheel on the time already chosen for that
 * field. Each wheel change is parsed back into startTime or endTime, according to startSelected,
 * and shown in the matching label. Confirm checks that both dates exist and are in order before it
 * dismisses the popup and calls back, while reset clears both dates without rebuilding the wheel.
 */
package com.zaldevik.wit.iov.car.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.widget.pickerview.configure.PickerOptions;
import com.tencent.cloud.uikit.widget.pickerview.view.WheelTime;
import com.zaldevik.wit.iov.car.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import sdk.TimeRangeCallback;

public class HistoryTimePopup {
    public TextView startTimeText, endTimeText, resetText, sureText;
    public LinearLayout timePickerLayout;
    public WheelTime wheelTime;
    /**
     * Chosen start and end instants. They stay null until picked on the wheel or set through
     * setSelectedTimes, and reset clears them again.
     */
    public Date startTime, endTime;
    /**
     * Which label the wheel is editing: true routes wheel changes to startTime and false to
     * endTime. It also decides which stored time updateWheelPicker opens the wheel on.
     */
    public boolean startSelected = true;
    public PopupWindow popupWindow;
    public TimeRangeCallback callback;
    /**
     * Settings that setupWheel reads on every rebuild. Its date field is rewritten by
     * normalizeSelectedDate and updateWheelPicker, so it carries the last positioned date from one
     * rebuild to the next.
     */
    public PickerOptions pickerOptions;

    public HistoryTimePopup(Context context) {
        this.pickerOptions = new PickerOptions(2);
        // The upper range bound is fixed to the moment of construction and is not refreshed when
        // the popup is shown later.
        pickerOptions.endDate = Calendar.getInstance();
        initView(context);
    }

    @SuppressLint("InflateParams")
    public final void initView(Context context) {
        // Inflated without a parent because the view becomes the PopupWindow's content rather than
        // part of an existing hierarchy.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_history_time_select, null);
        startTimeText = contentView.findViewById(R.id.tv_history_time_start_time);
        endTimeText = contentView.findViewById(R.id.tv_history_time_end_time);
        timePickerLayout = contentView.findViewById(R.id.timepicker);
        resetText = contentView.findViewById(R.id.tv_history_time_reset);
        sureText = contentView.findViewById(R.id.tv_history_time_sure);

        startTimeText.setOnClickListener(this::onStartTimeClick);
        endTimeText.setOnClickListener(this::onEndTimeClick);;
        resetText.setOnClickListener(this::onResetClick);;
        // Confirm needs the Context for its toasts, so it is wired through a lambda instead of a
        // method reference.
        sureText.setOnClickListener(v -> onSureClick(context, v));

        // The first wheel is built while startSelected is still true, so the popup starts out
        // editing the start time.
        setupWheel(timePickerLayout);

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ResourcesUtils.getColor(R.color.transparent)));
    }

    public final void setupWheel(LinearLayout wheelLayout) {
        // A new WheelTime is built on every call, including every label switch from
        // selectTimeField.
        wheelTime = new WheelTime(wheelLayout,
                pickerOptions.type, pickerOptions.textGravity, pickerOptions.textSizeContent);
        wheelTime.setSelectChangeCallback(this::onWheelTimeChanged);

        wheelTime.setLunarMode(pickerOptions.isLunarCalendar);

        // The year range is applied only when both years are non-zero and in order. For example,
        // 2000 to 1999 is skipped without an error.
        if (pickerOptions.startYear != 0 && pickerOptions.endYear != 0
                && pickerOptions.startYear <= pickerOptions.endYear) {
            applyYearRange();
        }

        setHourRange();

        // All four branches end in applyDateRange and differ only in validation: both bounds must
        // be in order, a lone start must be 1900 or later, and a lone end must be 2100 or earlier.
        if (pickerOptions.startDate != null && pickerOptions.endDate != null) {
            if (pickerOptions.startDate.getTimeInMillis() > pickerOptions.endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            }

            applyDateRange();
        } else if (pickerOptions.startDate != null) {
            if (pickerOptions.startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            }

            applyDateRange();
        } else if (pickerOptions.endDate != null) {
            if (pickerOptions.endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            }

            applyDateRange();
        } else {
            applyDateRange();
        }

        // Runs after applyDateRange, so a stored startTime or endTime overrides whatever date
        // normalizeSelectedDate picked.
        updateWheelPicker();

        wheelTime.setLabels(pickerOptions.label_year, pickerOptions.label_month, pickerOptions.label_day,
                pickerOptions.label_hours, pickerOptions.label_minutes, pickerOptions.label_seconds);
        wheelTime.setTextXOffset(pickerOptions.x_offset_year, pickerOptions.x_offset_month, pickerOptions.x_offset_day,
                pickerOptions.x_offset_hours, pickerOptions.x_offset_minutes, pickerOptions.x_offset_seconds);

        // Display styling: four visible rows, faded edges, doubled line spacing and the selected
        // row in the app's blue.
        wheelTime.setItemsVisible(4);
        wheelTime.setAlphaGradient(true);
        wheelTime.setCyclic(pickerOptions.cyclic);
        wheelTime.setDividerColor(pickerOptions.dividerColor);
        wheelTime.setDividerType(pickerOptions.dividerType);
        wheelTime.setLineSpacingMultiplier(2);
        wheelTime.setTextColorOut(ResourcesUtils.getColor(R.color.app_content_bg_color_ff));
        wheelTime.setTextColorCenter(ResourcesUtils.getColor(R.color.app_com_blue));
        wheelTime.isCenterLabel(pickerOptions.isCenterLabel);
    }

    public final void onStartTimeClick(View v) {
        selectTimeField(true);
    }

    public final void onEndTimeClick(View v) {
        selectTimeField(false);
    }

    public final void onResetClick(View v) {
        clearSelection();
    }

    public final void onSureClick(Context context, View v) {
        // Without a callback nothing happens at all, not even the validation toasts.
        if (callback != null) {
            if (startTime == null) {
                StateToast.show(context, "请选择开始时间");
                return;
            }

            if (endTime == null) {
                StateToast.show(context, "请选择结束时间");
                return;
            }

            // An equal start and end pass; only an end strictly earlier than the start is
            // rejected.
            if (endTime.getTime() < startTime.getTime()) {
                StateToast.show(context, "结束时间不得早于开始时间");
                return;
            }

            // Dismissed before the callback, so the callback runs with the popup already closed.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            callback.onTimeRangeSelected(startTime, endTime);
        }
    }

    //================================================= 滚轮转动监听 ==================================================
    public final void onWheelTimeChanged() {
        try {
            // Parses the wheel's text with WheelTime's own formatter. A parse failure is only
            // logged and leaves the stored times and labels unchanged.
            Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
            if (startSelected) {
                startTime = date;
                // The label shows only year, month and day, while the stored Date keeps every time
                // field the wheel produced.
                startTimeText.setText(date != null ? DateTimeUtils.getDateTime(date.getTime(), "yyyy年MM月dd日")
                        : "请选择开始时间");
            } else {
                endTime = date;
                endTimeText.setText(date != null ? DateTimeUtils.getDateTime(date.getTime(), "yyyy年MM月dd日")
                        : "请选择结束时间");
            }
        } catch (ParseException e) {
            LogUtils.d("initWheelTime", e);
        }
    }

    //------------------------------------------------------- 内部方法 -----------------------------------------------------------------

    /**
     * 设置默认时分秒
     */
    public final void setHourRange() {
        // The hour bounds are reapplied on every rebuild; applyYearRange sets the same two values
        // again when the year range applies.
        wheelTime.setStartHour(pickerOptions.startHour);
        wheelTime.setEndHour(pickerOptions.endHour);
        wheelTime.setStartHourNow(pickerOptions.startHourNow);
    }

    public void setCallback(TimeRangeCallback callback) {
        this.callback = callback;
    }

    public final void selectTimeField(boolean selectStartTime) {
        this.startSelected = selectStartTime;

        if (selectStartTime) {
            startTimeText.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
            endTimeText.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        } else {
            endTimeText.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
            startTimeText.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }

        // Rebuilding the wheel is what moves it onto the time already chosen for the newly
        // selected field.
        setupWheel(timePickerLayout);
    }

    /**
     * 设置可以选择的时间范围
     */
    public final void applyDateRange() {
        wheelTime.setRangDate(pickerOptions.startDate, pickerOptions.endDate);
        // Normalizes the initial date right after the range is set and before updateWheelPicker
        // reads it.
        normalizeSelectedDate();
    }

    /**
     * 设置起止年份和起止小时
     */
    public final void applyYearRange() {
        wheelTime.setStartYear(pickerOptions.startYear);
        wheelTime.setEndYear(pickerOptions.endYear);
        wheelTime.setStartHour(pickerOptions.startHour);
        wheelTime.setEndHour(pickerOptions.endHour);
    }

    public final void normalizeSelectedDate() {
        //如果初始时间不在时间选择的范围内，默认设置为起始时间
        if (pickerOptions.startDate != null && pickerOptions.endDate != null) {
            // Example: with both bounds set and a date later than endDate, the wheel opens on
            // startDate, not on the nearer endDate. When only one bound is set, the date is always
            // replaced by that bound.
            if (pickerOptions.date == null
                    || pickerOptions.date.getTimeInMillis() < pickerOptions.startDate.getTimeInMillis()
                    || pickerOptions.date.getTimeInMillis() > pickerOptions.endDate.getTimeInMillis())
                pickerOptions.date = pickerOptions.startDate;
        } else if (pickerOptions.startDate != null)
            pickerOptions.date = pickerOptions.startDate;
        else if (pickerOptions.endDate != null)
            pickerOptions.date = pickerOptions.endDate;
    }

    public final void clearSelection() {
        // Restores the prompts and the start-field highlight. The wheel is not rebuilt and
        // pickerOptions.date is kept, so the wheel shows its last position until a label is
        // tapped.
        startTimeText.setText("请选择开始时间");
        endTimeText.setText("请选择结束时间");
        startTimeText.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
        endTimeText.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        startTime = null;
        endTime = null;
        startSelected = true;
    }

    public final void updateWheelPicker() {
        // One Calendar serves both branches. Storing it into pickerOptions.date keeps the chosen
        // time available for later rebuilds.
        Calendar calToday = Calendar.getInstance();
        if (startSelected && startTime != null) {
            calToday.setTime(startTime);
            pickerOptions.date = calToday;
        }

        if (!startSelected && endTime != null) {
            calToday.setTime(endTime);
            pickerOptions.date = calToday;
        }

        int year;
        int month;
        int day;
        int hours;
        int minute;
        int second;

        // The current clock time is used only when no time has been chosen and normalization left
        // the date null.
        if (pickerOptions.date == null) {
            calToday.setTimeInMillis(System.currentTimeMillis());
            year = calToday.get(Calendar.YEAR);
            // MONTH is zero-based, as Calendar returns it, and is passed to setPicker unchanged.
            month = calToday.get(Calendar.MONTH);
            day = calToday.get(Calendar.DAY_OF_MONTH);
            hours = calToday.get(Calendar.HOUR_OF_DAY);
            minute = calToday.get(Calendar.MINUTE);
            second = calToday.get(Calendar.SECOND);
        } else {
            year = pickerOptions.date.get(Calendar.YEAR);
            month = pickerOptions.date.get(Calendar.MONTH);
            day = pickerOptions.date.get(Calendar.DAY_OF_MONTH);
            hours = pickerOptions.date.get(Calendar.HOUR_OF_DAY);
            minute = pickerOptions.date.get(Calendar.MINUTE);
            second = pickerOptions.date.get(Calendar.SECOND);
        }

        wheelTime.setPicker(year, month, day, hours, minute, second);
    }

    /**
     * Sets both times from epoch milliseconds. The wheel then moves to whichever field
     * startSelected names, and the label highlight is left as it was.
     */
    public void setSelectedTimes(long startMills, long endMills) {
        startTime = new Date(startMills);
        endTime = new Date(endMills);
        startTimeText.setText(DateTimeUtils
                .getDateTime(startTime.getTime(), "yyyy年MM月dd日"));
        endTimeText.setText(DateTimeUtils
                .getDateTime(endTime.getTime(), "yyyy年MM月dd日"));
        updateWheelPicker();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(View view) {
        // The isShowing check keeps repeated calls from showing the popup twice. The popup drops
        // down below the anchor view.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        }
    }
}
