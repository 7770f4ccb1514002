/*
 * Builds the dialog for setting a vehicle speed limit. It holds the phone, a verification code, a
 * speed spinner, a reason capped at 30 characters, and an optional schedule with start and end
 * times, a frequency (once, daily, weekly) and one weekday. Widget listeners copy the user's
 * choices into selectedSpeed, scheduleEnabled and selectedWeekDay. setScheduleEnabled,
 * updateWeekVisibility and updateNextDayHint recompute which schedule widgets are visible.
 * showDialog resets the form, can prefill it from a ScheduledSpeedLimitBean, and then shows the
 * dialog. getSpeedLimitRequest validates the fields and builds a SpeedLimitRequest, or returns
 * null after a toast. Times appear as HH:mm and are sent with ":00" seconds appended.
 */
package com.zaldevik.wit.iov.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.manager.ScheduledSpeedLimitBean;
import com.zaldevik.wit.iov.bean.manager.SpeedLimitRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VehicleSpeedLimitDialog {

    /**
     * Index 0 is a prompt entry that maps to "no speed"; every other entry is parsed as an integer
     * speed.
     */
    private static final String[] SPEED_OPTIONS = {"请选择", "40", "45", "50", "55", "60", "65", "70", "75"};
    /**
     * Spinner position i maps to weekday i + 1, so the first entry is 1 and the last is 7.
     */
    private static final String[] WEEK_OPTIONS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final Dialog dialog;
    private final Activity activity;

    private final String phone;
    private final LinearLayout llVerCode;
    private final EditText etVerCode;
    private final TextView tvGetVerCode;
    private final Spinner spSpeedValue;
    private final EditText etReasonValue;
    private final TextView tvTextSize;

    private final ImageView ivScheduleSwitch;
    private final TextView tvScheduleStatus;
    private final Group groupSchedule;
    private final TextView tvStartTimeValue;
    private final TextView tvEndTimeValue;
    private final TextView tvNextDay;
    private final RadioGroup rgFrequency;
    private final RadioButton rbOnce;
    private final RadioButton rbDaily;
    private final RadioButton rbWeekly;
    private final TextView tvWeekLabel;
    private final Spinner spWeekValue;

    /**
     * -1 means nothing chosen; getSpeedLimitRequest rejects any value of 0 or below.
     */
    private int selectedSpeed = -1;
    /**
     * Mirrors the switch state and gates the weekday row, the next-day hint and the schedule part
     * of the request.
     */
    private boolean scheduleEnabled;
    /**
     * Stays in 1..7; the default of 1 matches the weekday spinner's initial position 0.
     */
    private int selectedWeekDay = 1;
    /**
     * Created lazily the first time a time picker is opened, then reused.
     */
    private DatePickerHelper datePickerHelper;

    public VehicleSpeedLimitDialog(Activity context, ViewGroup rootView,
                                   View.OnClickListener getVerCodeListener,
                                   DialogInterface.OnClickListener okBtnClickListener) {
        activity = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_vehicle_speed_limit, rootView);
        phone = AccountInfoUtils.getAccountPhone();

        TextView tvPhone = contentView.findViewById(R.id.tv_phone_value);
        tvPhone.setText(phone);

        llVerCode = contentView.findViewById(R.id.ll_ver_code);
        etVerCode = contentView.findViewById(R.id.et_ver_code);
        tvGetVerCode = contentView.findViewById(R.id.tv_get_ver_code);
        spSpeedValue = contentView.findViewById(R.id.sp_speed_value);
        etReasonValue = contentView.findViewById(R.id.et_reason_value);
        tvTextSize = contentView.findViewById(R.id.tv_text_size);

        ivScheduleSwitch = contentView.findViewById(R.id.iv_schedule_switch);
        tvScheduleStatus = contentView.findViewById(R.id.tv_schedule_status);
        groupSchedule = contentView.findViewById(R.id.group_schedule);
        tvStartTimeValue = contentView.findViewById(R.id.tv_start_time_value);
        tvEndTimeValue = contentView.findViewById(R.id.tv_end_time_value);
        tvNextDay = contentView.findViewById(R.id.tv_next_day);
        rgFrequency = contentView.findViewById(R.id.rg_frequency);
        rbOnce = contentView.findViewById(R.id.rb_once);
        rbDaily = contentView.findViewById(R.id.rb_daily);
        rbWeekly = contentView.findViewById(R.id.rb_weekly);
        tvWeekLabel = contentView.findViewById(R.id.tv_week_label);
        spWeekValue = contentView.findViewById(R.id.sp_week_value);

        initView();
        tvGetVerCode.setOnClickListener(getVerCodeListener);
        dialog = DialogUtils.showDialog(context, contentView, "取消", "确定", okBtnClickListener);
    }

    /**
     * Must run after every view field is assigned, because the listeners and
     * setScheduleEnabled(false) at the end touch the schedule widgets.
     */
    private void initView() {
        // As with the code row, selected marks an empty or unset input, and each watcher clears it
        // once a value exists.
        llVerCode.setSelected(true);
        etReasonValue.setSelected(true);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.view_spinner_simple_item,
                R.id.tv_spinner_item, SPEED_OPTIONS);
        spSpeedValue.setAdapter(adapter);
        spSpeedValue.setPopupBackgroundResource(R.drawable.shape_com_white_round_8_bg);
        spSpeedValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives -1; position 3 gives Integer.parseInt("50") = 50.
                selectedSpeed = position <= 0 ? -1 : Integer.parseInt(SPEED_OPTIONS[position]);
                spSpeedValue.setSelected(selectedSpeed < 0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Marks the speed as unset before any selection callback has run.
        spSpeedValue.setSelected(true);

        ArrayAdapter<String> weekAdapter = new ArrayAdapter<>(activity, R.layout.view_spinner_simple_item,
                R.id.tv_spinner_item, WEEK_OPTIONS);
        spWeekValue.setAdapter(weekAdapter);
        spWeekValue.setPopupBackgroundResource(R.drawable.shape_com_white_round_8_bg);
        spWeekValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts the 0-based position to 1..7, e.g. position 4 becomes 5.
                selectedWeekDay = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        etReasonValue.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Truncating calls setText, which re-enters this watcher with at most 30
                // characters; content is re-read so the counter shows the cut text. For example,
                // pasting 35 characters leaves 30 and shows "30/30".
                if (content.length() > 30) {
                    etReasonValue.setText(content.substring(0, 30));
                    etReasonValue.setSelection(30);
                    content = etReasonValue.getText().toString();
                }
                tvTextSize.setText(String.format(Locale.CHINA, "%d/30", content.length()));
                etReasonValue.setSelected(TextUtils.isEmpty(content));
            }
        });

        etVerCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                llVerCode.setSelected(TextUtils.isEmpty(s.toString()));
            }
        });

        // Each tap flips the schedule on or off and refreshes every dependent widget.
        ivScheduleSwitch.setOnClickListener(v -> setScheduleEnabled(!scheduleEnabled));
        tvStartTimeValue.setOnClickListener(v -> showTimePicker(true));
        tvEndTimeValue.setOnClickListener(v -> showTimePicker(false));
        // Any frequency change re-checks whether the weekday row should show; that row only
        // appears for weekly.
        rgFrequency.setOnCheckedChangeListener((group, checkedId) -> updateWeekVisibility());

        // The form starts with the schedule off and its group hidden.
        setScheduleEnabled(false);
    }

    private void showTimePicker(boolean isStart) {
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        // 解析已选的时间
        String currentText = isStart ? tvStartTimeValue.getText().toString() : tvEndTimeValue.getText().toString();
        long initialTime = System.currentTimeMillis();
        // Seeds the picker from the field when it holds "HH:mm". For example, "08:30" becomes
        // today at 08:30:00.000. Text that fails to parse, including a missing minute part, falls
        // back to the current time.
        if (!TextUtils.isEmpty(currentText) && currentText.contains(":")) {
            String[] parts = currentText.split(":");
            try {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                cal.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                initialTime = cal.getTimeInMillis();
            } catch (Exception e) {
                // 忽略解析错误，使用当前时间
            }
        }
        
        String title = isStart ? "选择开始时间" : "选择解除时间";
        datePickerHelper.showTimePickerView(activity, title, initialTime, new DatePickerHelper.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Zero-pads both parts, so 7:05 becomes "07:05", the form that compareHHmm and
                // toApiTime expect.
                String timeStr = String.format(Locale.CHINA, "%02d:%02d", 
                    cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
                if (isStart) {
                    tvStartTimeValue.setText(timeStr);
                } else {
                    tvEndTimeValue.setText(timeStr);
                }
                // Changing either end can move the range past midnight, so the hint is recomputed
                // after every pick.
                updateNextDayHint();
            }
        });
    }

    /**
     * Always starts from a blank form, so values from an earlier opening do not carry over.
     */
    public void showDialog() {
        resetForm();
        dialog.show();
    }

    /**
     * Resetting first means any field the config leaves out keeps its default value.
     */
    public void showDialog(ScheduledSpeedLimitBean bindConfig) {
        resetForm();
        bindScheduledConfig(bindConfig);
        dialog.show();
    }

    /**
     * A null config just resets. The speed search skips the prompt at index 0, and a speed not in
     * the list leaves the spinner where it was. selectedSpeed follows through the spinner's
     * selection listener rather than being set here.
     */
    public void bindScheduledConfig(ScheduledSpeedLimitBean config) {
        if (config == null) {
            resetForm();
            return;
        }
        if (config.getSpeed() != null) {
            for (int i = 1; i < SPEED_OPTIONS.length; i++) {
                if (SPEED_OPTIONS[i].equals(String.valueOf(config.getSpeed()))) {
                    spSpeedValue.setSelection(i);
                    break;
                }
            }
        }
        // A null flag counts as off. When the schedule is off, its times, frequency and weekday
        // are not bound.
        boolean enabled = Boolean.TRUE.equals(config.getScheduleEnabled());
        setScheduleEnabled(enabled);
        if (!enabled) {
            return;
        }
        tvStartTimeValue.setText(toDisplayTime(config.getStartTime()));
        tvEndTimeValue.setText(toDisplayTime(config.getEndTime()));
        Integer frequency = config.getFrequency();
        if (frequency != null) {
            // 2 selects daily, 3 selects weekly, and any other non-null code selects once. A null
            // frequency leaves the current radio choice unchanged.
            if (frequency == 2) {
                rbDaily.setChecked(true);
            } else if (frequency == 3) {
                rbWeekly.setChecked(true);
            } else {
                rbOnce.setChecked(true);
            }
        }
        Integer[] weekDays = config.getWeekDays();
        // Only the first weekday is used, and values outside 1..7 are ignored. selectedWeekDay is
        // set directly alongside the spinner position.
        if (weekDays != null && weekDays.length > 0 && weekDays[0] != null) {
            int day = weekDays[0];
            if (day >= 1 && day <= 7) {
                spWeekValue.setSelection(day - 1);
                selectedWeekDay = day;
            }
        }
        // Recomputed after the radio and time fields change, so visibility reflects the bound
        // values.
        updateWeekVisibility();
        updateNextDayHint();
    }

    /**
     * The schedule is switched off last, so the weekday row and next-day hint end up hidden
     * whatever the radio state.
     */
    private void resetForm() {
        etVerCode.setText("");
        etReasonValue.setText("");
        spSpeedValue.setSelection(0);
        tvStartTimeValue.setText("");
        tvEndTimeValue.setText("");
        rbOnce.setChecked(true);
        spWeekValue.setSelection(0);
        setScheduleEnabled(false);
    }

    /**
     * Turning the schedule off hides the weekday row and hint directly. Turning it on recomputes
     * both from the current radio button and time fields.
     */
    private void setScheduleEnabled(boolean enabled) {
        scheduleEnabled = enabled;
        ivScheduleSwitch.setSelected(enabled);
        tvScheduleStatus.setText(enabled ? "已开启" : "已关闭");
        groupSchedule.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (!enabled) {
            tvWeekLabel.setVisibility(View.GONE);
            spWeekValue.setVisibility(View.GONE);
            tvNextDay.setVisibility(View.GONE);
            return;
        }
        updateWeekVisibility();
        updateNextDayHint();
    }

    private void updateWeekVisibility() {
        // Weekly counts only while the schedule is on, so a checked weekly radio cannot reveal the
        // weekday row while the schedule is off.
        boolean weekly = scheduleEnabled && rbWeekly.isChecked();
        tvWeekLabel.setVisibility(weekly ? View.VISIBLE : View.GONE);
        spWeekValue.setVisibility(weekly ? View.VISIBLE : View.GONE);
    }

    private void updateNextDayHint() {
        String start = tvStartTimeValue.getText().toString();
        String end = tvEndTimeValue.getText().toString();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || !scheduleEnabled) {
            tvNextDay.setVisibility(View.GONE);
            return;
        }
        // The end is treated as the next day when it is not after the start. For example, start
        // 22:00 and end 06:00 give 21600 - 79200 < 0, so the hint shows. Equal times also show it.
        boolean nextDay = compareHHmm(end, start) <= 0;
        tvNextDay.setVisibility(nextDay ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the difference in seconds: negative when a is earlier than b, and zero when they are
     * equal.
     */
    private int compareHHmm(String a, String b) {
        return normalizeToSeconds(a) - normalizeToSeconds(b);
    }

    /**
     * Accepts "HH:mm" or "HH:mm:ss", and empty text counts as 0. For example, "08:30" gives 8*3600
     * + 30*60 = 30600.
     */
    private int normalizeToSeconds(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        int second = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
        return hour * 3600 + minute * 60 + second;
    }

    /**
     * Cuts server times down to HH:mm, e.g. "08:30:00" becomes "08:30"; text shorter than 5
     * characters passes through unchanged.
     */
    private String toDisplayTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return time.length() >= 5 ? time.substring(0, 5) : time;
    }

    /**
     * Adds seconds only to exactly 5-character times, e.g. "08:30" becomes "08:30:00"; other
     * lengths are returned as they are.
     */
    private String toApiTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return time;
        }
        return time.length() == 5 ? time + ":00" : time;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setVerCodeText(String text, boolean enabled, boolean clickable) {
        tvGetVerCode.setText(text);
        tvGetVerCode.setEnabled(enabled);
        tvGetVerCode.setClickable(clickable);
    }

    /**
     * Checks run in a fixed order: code, speed, reason, then start and end times when the schedule
     * is on. The first failure shows its toast and returns null, so at most one message appears
     * per call.
     */
    public SpeedLimitRequest getSpeedLimitRequest() {
        String code = etVerCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            StateToast.show(activity, "请输入验证码");
            return null;
        }
        if (selectedSpeed <= 0) {
            StateToast.show(activity, "请选择最高车速限定");
            return null;
        }
        String reason = etReasonValue.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            StateToast.show(activity, "请输入限速原因");
            return null;
        }

        SpeedLimitRequest request = new SpeedLimitRequest();
        request.setPhone(phone);
        request.setCode(code);
        request.setSpeed(selectedSpeed);
        request.setControlComment(reason);
        // The flag is always sent, but times, frequency and weekdays are added only when the
        // schedule is on.
        request.setScheduleEnabled(scheduleEnabled);
        if (scheduleEnabled) {
            String startTime = tvStartTimeValue.getText().toString().trim();
            String endTime = tvEndTimeValue.getText().toString().trim();
            if (TextUtils.isEmpty(startTime)) {
                StateToast.show(activity, "请选择开始时间");
                return null;
            }
            if (TextUtils.isEmpty(endTime)) {
                StateToast.show(activity, "请选择解除时间");
                return null;
            }
            request.setStartTime(toApiTime(startTime));
            request.setEndTime(toApiTime(endTime));

            // Uses the same codes that bindScheduledConfig reads back: 1 once (the default), 2
            // daily, 3 weekly.
            int frequency = 1;
            if (rbDaily.isChecked()) {
                frequency = 2;
            } else if (rbWeekly.isChecked()) {
                frequency = 3;
            }
            request.setFrequency(frequency);
            if (frequency == 3) {
                // Weekly requests carry exactly one weekday, taken from the spinner's 1..7 value.
                request.setWeekDays(new Integer[]{selectedWeekDay});
            }
        }
        return request;
    }
}
