/*
 * Shows a bottom-sheet dialog with a title, a cancel button and a confirm button above a
 * WUIDateTimeWheelLayout. The wheel layout is set up from the Builder's modes, labels, formatters
 * and range. The wheels report each selection to onDateTimeSelected, which stores it in
 * mPickedDateTimeBean. If nothing was reported during setup, the starting value is read from the
 * wheels instead. Confirm passes the stored bean to OnDateTimePickListener and dismisses the
 * dialog; cancel closes it without reporting anything.
 */
package com.dortatra.android.wui.widget.picker;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIResHelper;
import com.dortatra.android.wui.widget.button.WUIButton;
import com.dortatra.android.wui.widget.dialog.WUIBottomSheetDialog;
import com.dortatra.android.wui.widget.layout.WUIRelativeLayout;
import com.dortatra.android.wui.widget.picker.wheel.DateItemFormatter;
import com.dortatra.android.wui.widget.picker.wheel.DateTimeBean;
import com.dortatra.android.wui.widget.picker.wheel.LabelDateItemFormatter;
import com.dortatra.android.wui.widget.picker.wheel.LabelTimeItemFormatter;
import com.dortatra.android.wui.widget.picker.wheel.TimeItemFormatter;
import com.dortatra.android.wui.widget.picker.wheel.WUIDateTimeWheelLayout;
import com.dortatra.android.wui.widget.textview.WUITextView;

public class WUIDateTimePicker extends WUIBottomSheetDialog implements WUIDateTimeWheelLayout.OnDateTimeSelectedListener {

    /**
     * Latest value reported by the wheels; this is what confirm hands to the listener.
     */
    public DateTimeBean mPickedDateTimeBean;
    public OnDateTimePickListener mOnDateTimePickListener;

    public WUIDateTimePicker(@NonNull Builder builder) {
        super(builder.mContext);
        initViews(builder);
    }

    private void initViews(Builder builder) {
        mOnDateTimePickListener = builder.mOnDateTimePickListener;
        int padding = builder.mContext.getResources().getDimensionPixelSize(R.dimen.dp_14);

        //add head view
        RelativeLayout headView = new WUIRelativeLayout(builder.mContext, null, R.attr.wui_wheel_picker_head_style);
        WUITextView titleView = new WUITextView(builder.mContext, null, R.attr.wui_wheel_picker_title_style);
        titleView.setText(builder.mTitle);
        RelativeLayout.LayoutParams titleViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        titleViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headView.addView(titleView, titleViewLayoutParams);

        Button cancelBtn = new WUIButton(builder.mContext, null,R.attr.wui_wheel_picker_cancel_action_style);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without calling the listener; only the confirm button reports
                // a value.
                cancel();
            }
        });
        RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headView.addView(cancelBtn, btnLayoutParams);

        Button confirmBtn = new WUIButton(builder.mContext, null,R.attr.wui_wheel_picker_confirm_action_style);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the dialog is dismissed and receives the bean as it
                // stands at that moment.
                confirm();
                dismiss();
            }
        });
        btnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headView.addView(confirmBtn, btnLayoutParams);

        addContentView(headView, WUIResHelper.getLinearLayoutParamsFromAttr(builder.mContext, R.attr.wui_wheel_picker_head_style));


        //add wheel view
        WUIDateTimeWheelLayout wheelLayout = new WUIDateTimeWheelLayout(builder.mContext);
        wheelLayout.setPadding(padding, 0, padding, 0);
        wheelLayout.setDateMode(builder.mDateMode);
        wheelLayout.setTimeMode(builder.mTimeMode);
        wheelLayout.setDateLabels(builder.mYearLabel, builder.mMonthLabel, builder.mDayLabel);
        wheelLayout.setTimeLabels(builder.mHourLabel, builder.mMinuteLabel, builder.mSecondLabel);
        wheelLayout.setDateFormatter(builder.mDateItemFormatter);
        wheelLayout.setTimeFormatter(builder.mTimeItemFormatter);
        // The listener is registered before setRange, so any selection the wheels report while
        // applying the range and default reaches onDateTimeSelected.
        wheelLayout.setOnDateTimeSelectedListener(this);
        wheelLayout.setRange(builder.mStartDateTime, builder.mEndDateTime, builder.mDefaultDateTime);

        addContentView(wheelLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // init data: what the wheels show, the default clamped into the range
        if (mPickedDateTimeBean == null) {
            mPickedDateTimeBean = wheelLayout.getSelectedDateTime();
        }
    }

    private void confirm() {
        // With no listener set, confirming just closes the dialog.
        if (mOnDateTimePickListener != null) {
            mOnDateTimePickListener.onDateTimePicked(this.mPickedDateTimeBean);
        }
    }

    @Override
    public void onDateTimeSelected(int year, int month, int day, int hour, int minute, int second) {
        // The first report creates the bean. Later reports overwrite its fields in place, so the
        // object a listener receives is the same one this dialog keeps updating.
        if (mPickedDateTimeBean == null) {
            mPickedDateTimeBean = new DateTimeBean(year, month, day, hour, minute, second);
        } else {
            mPickedDateTimeBean.setYear(year);
            mPickedDateTimeBean.setMonth(month);
            mPickedDateTimeBean.setDay(day);
            mPickedDateTimeBean.setHour(hour);
            mPickedDateTimeBean.setMinute(minute);
            mPickedDateTimeBean.setSecond(second);
        }
    }

    public interface OnDateTimePickListener {
        void onDateTimePicked(DateTimeBean dateTimeBean);
    }


    /**
     * Holds every wheel setting plus the listener; show() builds a new dialog from the current
     * values each time it is called.
     */
    public static class Builder {
        public Context mContext;

        public CharSequence mTitle;
        /**
         * Passed unchanged to the wheel layout's setDateMode and setTimeMode; 0 is the value used
         * when no mode is set.
         */
        public int mDateMode = 0;
        public int mTimeMode = 0;
        public CharSequence mYearLabel;
        public CharSequence mMonthLabel;
        public CharSequence mDayLabel;
        public CharSequence mHourLabel;
        public CharSequence mMinuteLabel;
        public CharSequence mSecondLabel;
        /**
         * Label-based formatters are the defaults for date and time items; a setter replaces
         * either one.
         */
        public DateItemFormatter mDateItemFormatter = new LabelDateItemFormatter();
        public TimeItemFormatter mTimeItemFormatter = new LabelTimeItemFormatter();

        /**
         * Start and end are computed when the Builder is constructed, not when show() runs, so a
         * Builder kept around measures the range from its own creation.
         */
        public DateTimeBean mStartDateTime = DateTimeBean.now();
        public DateTimeBean mEndDateTime = DateTimeBean.yearOnFuture(10);
        /**
         * Starts as the same instance as the initial start; setStartDateTime does not move it, so
         * set the default as well when the start changes.
         */
        public DateTimeBean mDefaultDateTime = mStartDateTime;
        public OnDateTimePickListener mOnDateTimePickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public Builder setDateMode(int dateMode) {
            this.mDateMode = dateMode;
            return this;
        }

        public Builder setTimeMode(int timeMode) {
            this.mTimeMode = timeMode;
            return this;
        }

        public Builder setDateLabels(CharSequence year, CharSequence month, CharSequence day) {
            this.mYearLabel = year;
            this.mMonthLabel = month;
            this.mDayLabel = day;
            return this;
        }

        public Builder setTimeLabels(CharSequence hour, CharSequence minute, CharSequence second) {
            this.mHourLabel = hour;
            this.mMinuteLabel = minute;
            this.mSecondLabel = second;
            return this;
        }

        public Builder setDateItemFormatter(DateItemFormatter formatter) {
            this.mDateItemFormatter = formatter;
            return this;
        }

        public Builder setTimeItemFormatter(TimeItemFormatter formatter) {
            this.mTimeItemFormatter = formatter;
            return this;
        }

        public Builder setStartDateTime(DateTimeBean startDateTime) {
            this.mStartDateTime = startDateTime;
            return this;
        }

        public Builder setEndDateTime(DateTimeBean endDateTime) {
            this.mEndDateTime = endDateTime;
            return this;
        }

        public Builder setDefaultDateTime(DateTimeBean defaultDateTime) {
            this.mDefaultDateTime = defaultDateTime;
            return this;
        }


        public Builder setOnDateTimePickListener(OnDateTimePickListener listener) {
            this.mOnDateTimePickListener = listener;
            return this;
        }

        public WUIDateTimePicker show() {
            WUIDateTimePicker dateTimePicker = new WUIDateTimePicker(this);
            dateTimePicker.show();
            return dateTimePicker;
        }
    }
}
