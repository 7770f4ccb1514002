/*
 * Shows a date/time picker dialog anchored to the bottom of the screen, built with
 * TimePickerBuilder and styled with colors read once in the constructor. Each public show method
 * chooses a six-flag field array plus an optional initial time and range, then calls showDate. By
 * the methods' own comments, the flags stand for year, month, day, hour, minute and second.
 * showDate builds the picker and applies the range only when both bounds are given. It presets the
 * selection from a millisecond value, restyles the dialog window and shows it. Results reach the
 * caller through OnDatePickedListener: onDatePicked on confirm and onCancel on the cancel button.
 */
package com.zaldevik.wit.iov.base.util.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pickerview.builder.TimePickerBuilder;
import com.tencent.cloud.uikit.widget.pickerview.view.BasePickerView;
import com.zaldevik.wit.iov.base.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper {

    /**
     * The colors are resolved once in the constructor and reused by every picker this instance
     * shows.
     */
    private final int bgColor;
    private final int textColor;
    private final int cancelTextColor;
    private final int submitTextColor;
    private final int outTextColor;

    /**
     * An abstract class rather than an interface, so callers must implement onDatePicked but may
     * leave onCancel as the empty default.
     */
    public abstract static class OnDatePickedListener {
        public abstract void onDatePicked(Date date);

        public void onCancel() {
        }
    }
    /**
     * textColor and submitTextColor read the same color resource, so the title, the selected item
     * and the confirm button share one color.
     */
    public DatePickerHelper() {
        cancelTextColor = ResourcesUtils.getColor(R.color.app_text_hint_896);
        submitTextColor = ResourcesUtils.getColor(R.color.app_com_blue);
        bgColor = ResourcesUtils.getColor(R.color.app_all_white);
        textColor = ResourcesUtils.getColor(R.color.app_com_blue);
        outTextColor = ResourcesUtils.getColor(R.color.app_content_bg_color);
    }

    /**
     * 年月日时分
     */
    public void showDatePickerView(Activity activity, String title,
                                   OnDatePickedListener listener) {
        // With a null date and no range, the picker's own defaults decide the initial selection
        // and the limits.
        showDate(activity, new boolean[]{true, true, true, true, true, false}, null,
                null, null, title, listener);
    }
    /**
     * 年月日时分
     */
    public void showDatePickerView(Activity activity, String title,
                                   long date, Calendar startDate, Calendar endDateF,
                                   OnDatePickedListener listener) {
        // The primitive date is boxed, so the selection is always preset; the range applies only
        // when both calendars are non-null.
        showDate(activity, new boolean[]{true, true, true, true, true, false}, date,
                startDate, endDateF, title, listener);
    }

    /**
     * 年月日
     */
    public void showSpecificDatePickerView(Activity activity, String title,
                                           OnDatePickedListener listener) {
        // Shows date fields only, with no preset and no range.
        showDate(activity, new boolean[]{true, true, true, false, false, false}, null,
                null, null, title, listener);
    }
    /**
     * 年月日
     */
    public void showSpecificDatePickerView(Activity activity, String title, long date,
                                           OnDatePickedListener listener) {
        // Delegates with no range.
        showSpecificDatePickerView(activity, title, date,null, null,  listener);
    }
    /**
     * 年月日
     */
    public void showSpecificDatePickerView(Activity activity, String title, long date,Calendar startDate, Calendar endDate,
                                           OnDatePickedListener listener) {
        showDate(activity, new boolean[]{true, true, true, false, false, false}, date,
                startDate, endDate, title, listener);
    }

    /**
     * listener must be non-null, because both callbacks call it directly. dateL is in epoch
     * milliseconds, and null means no preset.
     */
    public void showDate(Activity activity, boolean[] type, Long dateL,
                         Calendar startDate, Calendar endDate, String title, OnDatePickedListener listener) {

        TimePickerBuilder pvTime = new TimePickerBuilder(activity,
                (date, v) -> {
                    LogUtils.i("onTimeSelect -> " + date.toString());
                    // Called on confirm with the selected Date, after logging it.
                    listener.onDatePicked(date);
                })
                .setCancelColor(cancelTextColor)
                .setSubmitColor(submitTextColor)
                .setBgColor(bgColor)
                .setTitleColor(textColor)
                .setTitleText(title)
                .setTextColorCenter(textColor)//设置选中项文字颜色
                .setOutSideColor(outTextColor)
                .setTitleBgColor(bgColor)
                .setType(type)
                .isDialog(true)
                .addOnCancelClickListener(view -> {
                    LogUtils.i("onCancelClickListener");
                    // Forwards a tap on the cancel button to the listener, which does nothing
                    // unless the caller overrides onCancel.
                    listener.onCancel();
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)//设置两横线上下间隔
                .isAlphaGradient(true);

        // A range with only one bound is ignored entirely rather than applied on one side.
        if (startDate != null && endDate != null) {
            pvTime.setRangDate(startDate, endDate);
        }

        if (dateL != null) {
            // Converts the millisecond value to a Calendar in the device's default time zone
            // before presetting it.
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(new Date(dateL));
            pvTime.setDate(selectedDate);
        }

        // The picker must be built before its dialog and container can be styled.
        BasePickerView pickerView = pvTime.build();
        Dialog mDialog = pickerView.getDialog();
        // If there is no dialog, the window styling is skipped, but the picker is still shown.
        if (mDialog != null) {
            // Makes the picker container full width with no side margins, pinned to the bottom
            // edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Lightly dims the screen behind the bottom sheet.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pickerView.show();
    }



    /**
     * The range runs from the current moment to the same time six days later, so it covers seven
     * calendar days. Only year, month, day and hour are shown.
     */
    public void showDateHourView7D(Activity activity, String title, OnDatePickedListener listener) {
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.add(Calendar.DAY_OF_MONTH, 6);
        showDate(activity, new boolean[]{true, true, true, true, false, false}, null,
                calendarStart, calendarEnd, title, listener);
    }

    /**
     * 年月日时分秒 ：全部显示
     */
    public void showSecondDatePickerView(Activity activity, String title, long date,
                                         Calendar startDate, Calendar endDate, OnDatePickedListener listener) {
        // All six fields are shown, down to seconds.
        showDate(activity, new boolean[]{true, true, true, true, true, true}, date,
                startDate, endDate, title, listener);
    }

    /**
     * 时分
     */
    public void showTimePickerView(Activity activity, String title, long date, OnDatePickedListener listener) {
        // Shows hour and minute only, with no range.
        showDate(activity, new boolean[]{false, false, false, true, true, false}, date,
                null, null, title, listener);
    }


    /**
     * 年月
     */
    public void showyMDatePickerView(Activity activity, String title, long date,
                                     Calendar startDate, Calendar endDate, OnDatePickedListener listener) {
        // Shows year and month only.
        showDate(activity, new boolean[]{true, true, false, false, false, false}, date,
                startDate, endDate, title, listener);
    }

}
