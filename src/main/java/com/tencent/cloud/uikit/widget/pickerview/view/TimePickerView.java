/*
 * Places a WheelTime inside the base panel's wheel container, configures it from the picker
 * options in the constructor, and then selects options.date or the current time. On confirm it
 * reads WheelTime's time string, parses it with WheelTime.dateFormat, and hands the resulting Date
 * to the listener.
 */
package com.tencent.cloud.uikit.widget.pickerview.view;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.tencent.cloud.uikit.widget.pickerview.configure.PickerOptions;

import java.text.ParseException;
import java.util.Calendar;

/** Date/time wheels ({@link WheelTime}); confirm hands the selected time to the listener. */
public class TimePickerView extends BasePickerView {

    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        LinearLayout timeLayout = new LinearLayout(context);
        wheelContainer.addView(timeLayout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // Centres the time layout inside the wheel container.
        wheelContainer.setGravity(Gravity.CENTER);
        wheelTime = new WheelTime(timeLayout, options.type, options.textGravity, options.textSizeContent);
        // The year range is set only when both years are non-zero and in order; otherwise these
        // setters are not called.
        if (options.startYear != 0 && options.endYear != 0 && options.startYear <= options.endYear) {
            wheelTime.setStartYear(options.startYear);
            wheelTime.setEndYear(options.endYear);
        }
        wheelTime.setStartHour(options.startHour);
        wheelTime.setEndHour(options.endHour);
        // The range dates are passed as given, even when null.
        wheelTime.setRangDate(options.startDate, options.endDate);
        wheelTime.setCyclic(options.cyclic);
        wheelTime.setItemsVisible(options.itemsVisibleCount);
        wheelTime.setAlphaGradient(options.isAlphaGradient);
        wheelTime.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheelTime.setTextColorCenter(options.textColorCenter);
        wheelTime.setTextColorOut(options.textColorOut);
        wheelTime.setDividerColor(options.dividerColor);
        wheelTime.isCenterLabel(options.isCenterLabel);
        wheelTime.setLabels(options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds);
        // Runs after the range, hours and labels are configured, so the initial selection sees
        // them.
        setDate(options.date);
        setSubmitListener(v -> {
            if (options.timeSelectListener != null) {
                try {
                    options.timeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(wheelTime.getTime()), v);
                } catch (ParseException e) {
                    // Wraps a ParseException as IllegalStateException, so the listener is not
                    // called and the panel is not dismissed.
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** Selects the given time, or now when null. */
    public void setDate(Calendar date) {
        // A null date falls back to the current time.
        Calendar cal = date != null ? date : Calendar.getInstance();
        // Passes Calendar's zero-based month, so March is passed as 2.
        wheelTime.setPicker(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
    }
}
