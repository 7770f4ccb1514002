/*
 * Bottom-sheet dialog that collects how a cold-chain vehicle is shared and hands the result to an
 * OnConfirmListener. Click handlers change the shared state fields: validityIndex, customHours,
 * shareRealtime, shareHistory, startTime and endTime. Each handler then calls a refresh method
 * that redraws selection, colors, visibility or time text. The custom-hours EditText and
 * customHours are kept in step in both directions, and the isUpdatingHoursFromCode flag stops the
 * text watcher from reacting to its own rewrites. onConfirm validates the state in a fixed order,
 * derives the hours through computeHours, calls the listener and dismisses.
 */
package com.zaldevik.wit.iov.base.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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

/**
 * 冷链车辆分享弹框
 * 布局：R.layout.layout_cold_chain_share_dialog
 */
public class ColdChainShareDialog extends AppCompatDialog {

    /** 有效期选项：6小时 */
    private static final int VALIDITY_6H = 0;
    /** 有效期选项：当天 */
    private static final int VALIDITY_TODAY = 1;
    /** 有效期选项：3天 */
    private static final int VALIDITY_3DAYS = 2;
    /** 有效期选项：自定义 */
    private static final int VALIDITY_CUSTOM = 3;

    /** 自定义时间最小小时数 */
    private static final int MIN_CUSTOM_HOURS = 1;

    // ====== 时间选择状态 ======
    private long startTime;
    /**
     * Together with startTime, this is the history range in epoch milliseconds. onConfirm treats a
     * value of 0 or less as unset, and openTimePicker then opens the picker at the current time
     * instead.
     */
    private long endTime;
    /**
     * Created on the first picker open and reused for later opens.
     */
    private DatePickerHelper datePickerHelper;
    /**
     * Activity the time picker is shown over. It stays null when the Context constructor gets a
     * non-Activity, and openTimePicker then looks for another Activity.
     */
    private Activity hostActivity;
    // ====== 回调 ======
    private OnConfirmListener listener;
    // ====== 标记位：防止 TextWatcher 与 setText 互相递归 ======
    private boolean isUpdatingHoursFromCode;
    // ====== 状态管理 ======
    private int validityIndex = VALIDITY_6H;
    /**
     * The defaults leave only history selected, so the dialog opens with the time rows visible and
     * realtime off.
     */
    private boolean shareRealtime;
    private boolean shareHistory = true;
    /**
     * Only read when validityIndex is VALIDITY_CUSTOM. The minus button, the text watcher and
     * syncCustomHoursFromEditText keep it at or above MIN_CUSTOM_HOURS.
     */
    private int customHours = MIN_CUSTOM_HOURS;
    // ====== View 引用 ======
    private TextView tvValidity6h;
    private TextView tvValidityToday;
    private TextView tvValidity3days;
    private TextView tvValidityCustom;
    private View llCustomHours;
    private TextView btnHourIncrease;
    private EditText etCustomHours;
    private TextView tvShareRealtime;
    private TextView tvShareHistory;
    private TextView tvShareVehiclePlate;
    private TextView tvHistoryTimeTitle;
    private TextView tvStartTimeLabel;
    private TextView tvStartTimeValue;
    private TextView tvEndTimeLabel;
    private TextView tvEndTimeValue;
    //Context 构造，若为 Activity 则作为宿主
    public ColdChainShareDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // A plain Context that happens to be an Activity is recorded as host too, so the time
        // picker can still be shown.
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
            setOwnerActivity(hostActivity);
        }
        init(context);
    }
    //传入宿主 Activity 构造
    public ColdChainShareDialog(@NonNull Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.hostActivity = activity;
        setOwnerActivity(activity);
        init(activity);
    }
    //选中态白色，非选中灰色
    private void applyValidityTextColor() {
        // Reads the selection state, so it only gives the right colors after switchValidity has
        // called setSelected on all four options.
        int row333 = ResourcesUtils.getColor(R.color.app_text_hint_333);
        int white  = ResourcesUtils.getColor(R.color.white);

        tvValidity6h.setTextColor(     tvValidity6h.isSelected()     ? white : row333);
        tvValidityToday.setTextColor(  tvValidityToday.isSelected()  ? white : row333);
        tvValidity3days.setTextColor(  tvValidity3days.isSelected()  ? white : row333);
        tvValidityCustom.setTextColor( tvValidityCustom.isSelected() ? white : row333);
    }

    /**
     * 根据当前状态计算分享有效小时数
     *
     * @return 分享链接有效小时数
     */
    private int computeHours() {
        // The custom value is clamped again here, so a customHours of 0 would still give 1. An
        // unknown index falls through to the 6-hour default.
        switch (validityIndex) {
            case VALIDITY_TODAY:
                return 24;
            case VALIDITY_3DAYS:
                return 72;
            case VALIDITY_CUSTOM:
                return Math.max(MIN_CUSTOM_HOURS, customHours);
            case VALIDITY_6H:
            default:
                return 6;
        }
    }

    // ====== 有效期逻辑 ======

    /** 自定义时长 -1 */
    private void decreaseCustomHours() {
        // Stops at the minimum: at 1 a press changes nothing and the field is not rewritten.
        if (customHours > MIN_CUSTOM_HOURS) {
            customHours--;
            setCustomHoursToEditText();
        }
    }

    /** 自定义时长 +1 */
    private void increaseCustomHours() {
        // The new value is written back through setCustomHoursToEditText, so the watcher does not
        // parse the text just set.
        customHours++;
        setCustomHoursToEditText();
    }
    // ====== 初始化 ======
    private void init(Context context) {
        // Inflated without a parent, so the root's layout params are dropped and the window width
        // set below decides the size.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cold_chain_share_dialog, null);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            // Pins the dialog to the bottom edge at full screen width, in action-sheet style.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        // 绑定View
        tvValidity6h = view.findViewById(R.id.tv_validity_6h);
        tvValidityToday = view.findViewById(R.id.tv_validity_today);
        tvValidity3days = view.findViewById(R.id.tv_validity_3days);
        tvValidityCustom = view.findViewById(R.id.tv_validity_custom);
        llCustomHours = view.findViewById(R.id.ll_custom_hours);
        TextView btnHourDecrease = view.findViewById(R.id.btn_hour_decrease);
        btnHourIncrease = view.findViewById(R.id.btn_hour_increase);
        etCustomHours = view.findViewById(R.id.et_custom_hours);

        tvShareRealtime = view.findViewById(R.id.tv_share_realtime);
        tvShareHistory = view.findViewById(R.id.tv_share_history);
        tvShareVehiclePlate = view.findViewById(R.id.tv_share_vehicle_plate);
        tvHistoryTimeTitle = view.findViewById(R.id.tv_history_time_title);
        tvStartTimeLabel = view.findViewById(R.id.tv_start_time_label);
        tvStartTimeValue = view.findViewById(R.id.tv_start_time_value);
        tvEndTimeLabel = view.findViewById(R.id.tv_end_time_label);
        tvEndTimeValue = view.findViewById(R.id.tv_end_time_value);

        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);

        // 有效期点击
        tvValidity6h.setOnClickListener(v -> switchValidity(VALIDITY_6H));
        tvValidityToday.setOnClickListener(v -> switchValidity(VALIDITY_TODAY));
        tvValidity3days.setOnClickListener(v -> switchValidity(VALIDITY_3DAYS));
        tvValidityCustom.setOnClickListener(v -> switchValidity(VALIDITY_CUSTOM));

        // 自定义小时 -/+
        btnHourDecrease.setOnClickListener(v -> decreaseCustomHours());
        btnHourIncrease.setOnClickListener(v -> increaseCustomHours());
        etCustomHours.addTextChangedListener(new CustomHoursTextWatcher());

        // 分享内容点击
        tvShareRealtime.setOnClickListener(v -> toggleShareRealtime());
        tvShareHistory.setOnClickListener(v -> toggleShareHistory());

        // 时间选择点击 — 滑动选时
        tvStartTimeValue.setOnClickListener(v -> openTimePicker(true));
        tvEndTimeValue.setOnClickListener(v -> openTimePicker(false));

        // 底部按钮
        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> onConfirm());

        // 默认状态
        initDefaultTimes();
        updateTimeDisplay();
        switchValidity(VALIDITY_6H);
        updateShareTypeUI();
    }

    private void initDefaultTimes() {
        long nowMillis = System.currentTimeMillis();
        // 默认开始时间：当天 00:00:00
        startTime = DateTimeUtils.getMillisOnZero(DateTimeUtils.getIntervalDayTime(0));
        // 默认结束时间：当天结束时刻
        endTime = DateTimeUtils.getMillisOnEndByDay(nowMillis);
    }

    private void onConfirm() {
        // Checks run in order, and the first failure shows a toast and keeps the dialog open. The
        // range checks apply only when history is shared, so a realtime-only share ignores the
        // times.
        if (!shareRealtime && !shareHistory) {
            StateToast.show(getContext(), "请选择实时监控或历史数据");
            return;
        }
        if (shareHistory && (startTime <= 0 || endTime <= 0)) {
            StateToast.show(getContext(), "请选择历史数据时间");
            return;
        }
        if (shareHistory && startTime > endTime) {
            StateToast.show(getContext(), "开始时间不能大于结束时间");
            return;
        }
        // Hours are derived at confirm time. For example, custom selected with 12 typed sends 12,
        // and Today sends 24. Without a listener the dialog still dismisses.
        if (listener != null) {
            int hours = computeHours();
            listener.onConfirm(hours, shareRealtime, shareHistory, startTime, endTime);
        }
        dismiss();
    }

    // ====== 时间选择 ======
    private void openTimePicker(boolean isStart) {
        // Tries the stored host first, then the owner activity, then the dialog context. If none
        // is an Activity, the tap does nothing.
        Activity targetActivity = hostActivity;
        if (targetActivity == null) {
            if (getOwnerActivity() != null) {
                targetActivity = getOwnerActivity();
            } else if (getContext() instanceof Activity) {
                targetActivity = (Activity) getContext();
            }
        }
        if (targetActivity == null) return;
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        final long currentTime = isStart ? startTime : endTime;
        long initTime = currentTime > 0 ? currentTime : System.currentTimeMillis();
        String title = isStart ? "开始时间" : "结束时间";
        // The selectable window runs from 365 days before now to one day after now, and is
        // recomputed on each open.
        Calendar startCal = Calendar.getInstance();
        startCal.add(Calendar.DAY_OF_YEAR, -365);
        Calendar endCal = Calendar.getInstance();
        endCal.add(Calendar.DAY_OF_YEAR, 1);
        datePickerHelper.showSecondDatePickerView(targetActivity, title, initTime, startCal, endCal,
                new DatePickerHelper.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(Date date) {
                        long picked = date.getTime();
                        // A pick that would put start after end is rejected with a toast and the
                        // old value is kept. Equal start and end are accepted.
                        if (isStart) {
                            if (picked > endTime) {
                                StateToast.show(getContext(), "开始时间不能大于结束时间");
                                return;
                            }
                            startTime = picked;
                        } else {
                            if (startTime > picked) {
                                StateToast.show(getContext(), "开始时间不能大于结束时间");
                                return;
                            }
                            endTime = picked;
                        }
                        updateTimeDisplay();
                    }
                });
    }

    private void setCustomHoursToEditText() {
        // The flag is set around setText so that afterTextChanged returns early instead of parsing
        // and possibly rewriting again. The cursor is then moved to the end of the text.
        isUpdatingHoursFromCode = true;
        etCustomHours.setText(String.valueOf(customHours));
        etCustomHours.setSelection(etCustomHours.getText().length());
        isUpdatingHoursFromCode = false;
    }

    private void switchValidity(int targetIndex) {
        // Each view compares against the same index, so only one option is selected at a time.
        validityIndex = targetIndex;
        tvValidity6h.setSelected(targetIndex == VALIDITY_6H);
        tvValidityToday.setSelected(targetIndex == VALIDITY_TODAY);
        tvValidity3days.setSelected(targetIndex == VALIDITY_3DAYS);
        tvValidityCustom.setSelected(targetIndex == VALIDITY_CUSTOM);

        applyValidityTextColor();

        llCustomHours.setVisibility(
                targetIndex == VALIDITY_CUSTOM ? View.VISIBLE : View.GONE);
        // Entering custom mode first re-reads the field and then rewrites it normalized. For
        // example, a typed "0" becomes customHours 1 and the field shows "1".
        if (targetIndex == VALIDITY_CUSTOM) {
            syncCustomHoursFromEditText();
            setCustomHoursToEditText();
        }
    }

    /**
     * Empty text leaves customHours unchanged. Values below the minimum are raised to it.
     * Non-numeric text, or numbers beyond the int range (parseInt throws for both), reset it to
     * the minimum.
     */
    private void syncCustomHoursFromEditText() {
        String hoursText = etCustomHours.getText().toString();
        if (!hoursText.isEmpty()) {
            try {
                customHours = Math.max(MIN_CUSTOM_HOURS, Integer.parseInt(hoursText));
            } catch (NumberFormatException e) {
                customHours = MIN_CUSTOM_HOURS;
            }
        }
    }

    // ====== 分享内容 ======
    private void toggleShareHistory() {
        // The two toggles are independent and both can end up off; onConfirm then rejects the
        // state with a toast.
        shareHistory = !shareHistory;
        updateShareTypeUI();
    }

    private void toggleShareRealtime() {
        shareRealtime = !shareRealtime;
        updateShareTypeUI();
    }

    private void updateShareTypeUI() {
        tvShareRealtime.setSelected(shareRealtime);
        tvShareHistory.setSelected(shareHistory);

        // 文字颜色：选中白色，未选中灰色
        int colorWhite = ResourcesUtils.getColor(R.color.white);
        int colorGray = ResourcesUtils.getColor(R.color.app_text_hint_333);
        tvShareRealtime.setTextColor(shareRealtime ? colorWhite : colorGray);
        tvShareHistory.setTextColor(shareHistory ? colorWhite : colorGray);

        // 历史数据时间选择：共用一块，通过显隐控制
        int vis = shareHistory ? View.VISIBLE : View.GONE;
        tvHistoryTimeTitle.setVisibility(vis);
        tvStartTimeLabel.setVisibility(vis);
        tvStartTimeValue.setVisibility(vis);
        tvEndTimeLabel.setVisibility(vis);
        tvEndTimeValue.setVisibility(vis);
    }

    /** 刷新时间显示 */
    private void updateTimeDisplay() {
        // Both epoch-millisecond values are formatted to the second for display.
        String startDate = DateTimeUtils.getDateTime(startTime, "yyyy-MM-dd HH:mm:ss");
        String endDate = DateTimeUtils.getDateTime(endTime, "yyyy-MM-dd HH:mm:ss");
        tvStartTimeValue.setText(startDate);
        tvEndTimeValue.setText(endDate);
    }

    // ====== 公开方法 ======

    public ColdChainShareDialog setPlate(String plate) {
        if (tvShareVehiclePlate != null) {
            // A null plate clears the text. The method returns this for chaining.
            tvShareVehiclePlate.setText(plate == null ? "" : plate);
        }
        return this;
    }

    /** 一次性设置历史数据时间范围，自动刷新显示文字 */
    public void setHistoryTimeRange(long startTime, long endTime) {
        // Both values must be positive or the whole call is ignored. Start-before-end is not
        // checked here, only later in onConfirm.
        if (startTime > 0 && endTime > 0) {
            this.startTime = startTime;
            this.endTime = endTime;
            updateTimeDisplay();
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    // ====== 回调接口 ======
    public interface OnConfirmListener {
        /**
         * validHours comes from computeHours. startTime and endTime are passed even when
         * shareHistory is false, so the receiver must check that flag.
         */
        void onConfirm(int validHours, boolean shareRealtime, boolean shareHistory, long startTime, long endTime);
    }

    public class CustomHoursTextWatcher implements TextWatcher {
        private CustomHoursTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips changes made by setCustomHoursToEditText, which would otherwise re-enter this
            // method.
            if (isUpdatingHoursFromCode) return;
            String input = s.toString();
            // An empty field sets the minimum without rewriting the text, so the user can clear it
            // and retype. computeHours then returns 1.
            if (input.isEmpty()) {
                customHours = MIN_CUSTOM_HOURS;
                return;
            }
            try {
                int hours = Integer.parseInt(input);
                // Values below the minimum, such as "0", set customHours to 1 and replace the
                // field text with "1".
                if (hours < MIN_CUSTOM_HOURS) {
                    customHours = MIN_CUSTOM_HOURS;
                    setCustomHoursToEditText();
                    return;
                }
                customHours = hours;
            } catch (NumberFormatException e) {
                customHours = MIN_CUSTOM_HOURS;
                setCustomHoursToEditText();
            }
        }
    }
}
