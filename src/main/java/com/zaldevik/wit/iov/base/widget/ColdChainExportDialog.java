/*
 * Bottom-sheet dialog that collects export settings for four temperature and humidity channels:
 * which channels to include, a start and an end time, and a sampling interval in minutes. init
 * inflates the layout, wires each view to a handler and seeds the defaults. Each handler changes a
 * shared field and then calls the matching update method to redraw. Picked times go through a
 * DatePickerHelper callback that checks their order before storing them. onConfirm validates every
 * field, passes the values to the listener and dismisses the dialog.
 */
package com.zaldevik.wit.iov.base.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ColdChainExportDialog extends AppCompatDialog {

    /**
     * selectedChannels is passed as the dialog's own set, not a copy, so the listener receives the
     * same object that later toggles would change.
     */
    public interface OnConfirmListener {
        void onConfirm(Set<Integer> selectedChannels, long startTimeMs, long endTimeMs, int intervalMinutes);
    }

    /**
     * These ids are the values stored in selectedChannels; updateChannelUI maps each one to its
     * toggle view.
     */
    private static final int CHANNEL_TEMP1 = 0;
    private static final int CHANNEL_TEMP2 = 1;
    private static final int CHANNEL_HUM1  = 2;
    private static final int CHANNEL_HUM2  = 3;

    /**
     * Inclusive bounds, enforced by the stepper buttons and again by parseAndValidateInterval for
     * typed input.
     */
    private static final int MIN_INTERVAL_MINUTES = 2;
    private static final int MAX_INTERVAL_MINUTES = 60;
    private static final int DEFAULT_INTERVAL = 5;

    private final Set<Integer> selectedChannels = new HashSet<>();
    /**
     * Changes only through the stepper buttons; typed text is not copied back. If the field shows
     * a typed 30 while this holds 5, pressing + writes 6.
     */
    private int intervalMinutes = DEFAULT_INTERVAL;
    /**
     * Epoch milliseconds; 0 or less counts as unset and shows the placeholder text.
     */
    private long startTime;
    private long endTime;
    private OnConfirmListener listener;
    private DatePickerHelper datePickerHelper;
    /**
     * Used first when choosing the Activity for the time picker.
     */
    private Activity hostActivity;

    // Views
    private TextView tvTemp1, tvTemp2, tvHum1, tvHum2;
    private TextView tvStartTimeValue, tvEndTimeValue;
    private EditText etIntervalValue;

    /**
     * The owner activity is recorded only when the context is an Activity; otherwise
     * openTimePicker falls back to getOwnerActivity or getContext.
     */
    public ColdChainExportDialog(@NonNull Context context) {
        super(context, com.zaldevik.wit.iov.base.R.style.ActionSheetDialogStyle);
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
            setOwnerActivity((Activity) context);
        }
        init(context);
    }

    public ColdChainExportDialog(@NonNull Activity activity) {
        super(activity, com.zaldevik.wit.iov.base.R.style.ActionSheetDialogStyle);
        hostActivity = activity;
        setOwnerActivity(activity);
        init(activity);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root means the layout's root layout params are ignored; the window
        // width below sets the size instead.
        View view = inflater.inflate(R.layout.layout_cold_chain_export_dialog, null);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            // Bottom gravity with a full-width window makes the dialog sit as a sheet along the
            // screen's bottom edge.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }

        // 查找 View
        tvTemp1 = view.findViewById(R.id.tv_temp1);
        tvTemp2 = view.findViewById(R.id.tv_temp2);
        tvHum1 = view.findViewById(R.id.tv_hum1);
        tvHum2 = view.findViewById(R.id.tv_hum2);
        tvStartTimeValue = view.findViewById(R.id.tv_start_time_value);
        tvEndTimeValue = view.findViewById(R.id.tv_end_time_value);
        etIntervalValue = view.findViewById(R.id.et_interval_value);

        TextView cancelBtn = view.findViewById(R.id.btn_cancel);
        TextView confirmBtn = view.findViewById(R.id.btn_confirm);

        // 监听器
        tvTemp1.setOnClickListener(v -> toggleChannel(CHANNEL_TEMP1));
        tvTemp2.setOnClickListener(v -> toggleChannel(CHANNEL_TEMP2));
        tvHum1.setOnClickListener(v -> toggleChannel(CHANNEL_HUM1));
        tvHum2.setOnClickListener(v -> toggleChannel(CHANNEL_HUM2));
        tvStartTimeValue.setOnClickListener(v -> openTimePicker(true));
        tvEndTimeValue.setOnClickListener(v -> openTimePicker(false));
        view.findViewById(R.id.btn_interval_decrease).setOnClickListener(v -> decreaseInterval());
        view.findViewById(R.id.btn_interval_increase).setOnClickListener(v -> increaseInterval());
        cancelBtn.setOnClickListener(v -> dismiss());
        confirmBtn.setOnClickListener(v -> onConfirm());

        // 设置默认值
        initDefaultTimes();
        selectedChannels.add(CHANNEL_TEMP1);
        selectedChannels.add(CHANNEL_TEMP2);
        updateChannelUI();
        updateIntervalDisplay();
    }

    private void initDefaultTimes() {
        long now = System.currentTimeMillis();
        startTime = DateTimeUtils.getMillisOnZero(DateTimeUtils.getIntervalDayTime(0));
        endTime = DateTimeUtils.getMillisOnEndByDay(now);
        updateTimeDisplay();
    }

    private void updateTimeDisplay() {
        // Without a positive value the field shows the placeholder prompt instead of a formatted
        // date.
        if (startTime > 0) {
            tvStartTimeValue.setText(DateTimeUtils.getDateTime(startTime, "yyyy-MM-dd HH:mm:ss"));
        } else {
            tvStartTimeValue.setText("请选择");
        }
        if (endTime > 0) {
            tvEndTimeValue.setText(DateTimeUtils.getDateTime(endTime, "yyyy-MM-dd HH:mm:ss"));
        } else {
            tvEndTimeValue.setText("请选择");
        }
    }

    /**
     * Deselecting the last channel is allowed here; onConfirm rejects an empty set.
     */
    private void toggleChannel(int channel) {
        if (selectedChannels.contains(channel)) {
            selectedChannels.remove(channel);
        } else {
            selectedChannels.add(channel);
        }
        updateChannelUI();
    }

    private void updateChannelUI() {
        // 定义颜色值
        int selectedTextColor = ResourcesUtils.getColor(R.color.white);
        int unselectedTextColor = ResourcesUtils.getColor(R.color.app_text_hint_333);

        // Selected state and text colour are both recomputed from the set on every call, so the
        // views always match it.
        tvTemp1.setSelected(selectedChannels.contains(CHANNEL_TEMP1));
        tvTemp2.setSelected(selectedChannels.contains(CHANNEL_TEMP2));
        tvHum1.setSelected(selectedChannels.contains(CHANNEL_HUM1));
        tvHum2.setSelected(selectedChannels.contains(CHANNEL_HUM2));

        // 设置文本颜色
        tvTemp1.setTextColor(selectedChannels.contains(CHANNEL_TEMP1) ? selectedTextColor : unselectedTextColor);
        tvTemp2.setTextColor(selectedChannels.contains(CHANNEL_TEMP2) ? selectedTextColor : unselectedTextColor);
        tvHum1.setTextColor(selectedChannels.contains(CHANNEL_HUM1) ? selectedTextColor : unselectedTextColor);
        tvHum2.setTextColor(selectedChannels.contains(CHANNEL_HUM2) ? selectedTextColor : unselectedTextColor);
    }

    private void decreaseInterval() {
        // At 2 the press is ignored, so the value never goes below the minimum, and the field is
        // redrawn only when the value changes.
        if (intervalMinutes > MIN_INTERVAL_MINUTES) {
            intervalMinutes--;
            updateIntervalDisplay();
        }
    }

    private void increaseInterval() {
        if (intervalMinutes < MAX_INTERVAL_MINUTES) {
            intervalMinutes++;
            updateIntervalDisplay();
        }
    }

    private void updateIntervalDisplay() {
        etIntervalValue.setText(String.valueOf(intervalMinutes));
        // Moves the cursor to the end of the new text so further typing appends.
        etIntervalValue.setSelection(etIntervalValue.getText().length());
    }

    private void openTimePicker(boolean isStart) {
        // Tries the stored host, then the owner activity, then the context; with none of them an
        // Activity, the picker is not shown.
        Activity targetActivity = hostActivity != null ? hostActivity :
                (getOwnerActivity() != null ? getOwnerActivity() : 
                (getContext() instanceof Activity ? (Activity) getContext() : null));
        if (targetActivity == null) return;

        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }

        long currentTime = isStart ? startTime : endTime;
        // An unset time opens the picker at the current moment.
        if (currentTime <= 0) currentTime = System.currentTimeMillis();

        String title = isStart ? "开始时间" : "结束时间";
        
        // 设置可选时间范围（365 天前到明天）
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.DAY_OF_YEAR, -365);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.DAY_OF_YEAR, 1);

        datePickerHelper.showSecondDatePickerView(targetActivity, title, currentTime, minCalendar, maxCalendar, 
            new DatePickerHelper.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                long time = date.getTime();
                if (isStart) {
                    // A start later than a set end is rejected and the old start is kept; with end
                    // 10:00, picking 11:00 shows the toast. An unset end (0) never blocks.
                    if (time > endTime && endTime > 0) {
                        StateToast.show(getContext(), "开始时间不能大于结束时间");
                    } else {
                        startTime = time;
                        updateTimeDisplay();
                    }
                } else {
                    // Same ordering check from the end side; an unset start does not block.
                    if (startTime > time && startTime > 0) {
                        StateToast.show(getContext(), "开始时间不能大于结束时间");
                    } else {
                        endTime = time;
                        updateTimeDisplay();
                    }
                }
            }
        });
    }

    /**
     * Returns null for empty, non-numeric or out-of-range text: "1" and "61" give null, and " 30 "
     * gives 30 after trimming.
     */
    private Integer parseAndValidateInterval() {
        String value = etIntervalValue.getText().toString().trim();
        if (value.isEmpty()) return null;
        try {
            int intValue = Integer.parseInt(value);
            return (intValue >= MIN_INTERVAL_MINUTES && intValue <= MAX_INTERVAL_MINUTES) ? intValue : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns, leaving the dialog
     * open.
     */
    private void onConfirm() {
        if (selectedChannels.isEmpty()) {
            StateToast.show(getContext(), "请至少选择一路温度或湿度");
            return;
        }
        if (startTime <= 0) {
            StateToast.show(getContext(), "请选择开始时间");
            return;
        }
        if (endTime <= 0) {
            StateToast.show(getContext(), "请选择结束时间");
            return;
        }
        // Equal start and end times pass this check.
        if (startTime > endTime) {
            StateToast.show(getContext(), "开始时间不能大于结束时间");
            return;
        }
        Integer interval = parseAndValidateInterval();
        if (interval == null) {
            StateToast.show(getContext(), "采样间隔需为 2-60 的整数");
            return;
        }
        // Without a listener the settings are dropped, but the dialog still closes.
        if (listener != null) {
            listener.onConfirm(selectedChannels, startTime, endTime, interval);
        }
        dismiss();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The call is ignored unless both values are positive; their order is not checked here, and
     * onConfirm rejects a start later than the end.
     */
    public void setTimeRange(long startTime, long endTime) {
        if (startTime > 0 && endTime > 0) {
            this.startTime = startTime;
            this.endTime = endTime;
            updateTimeDisplay();
        }
    }
    
}
