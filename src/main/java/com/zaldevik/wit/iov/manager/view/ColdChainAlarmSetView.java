/*
 * Builds the cold-chain alarm settings screen: it binds the form widgets, lets the user choose
 * global or single-vehicle scope and time-of-day or date ranges, and turns the form into a
 * ColdChainAlarmSetRequest sent through the presenter. onComplete picks the starting scope from
 * the default vehicle, wires the UI and asks the presenter for the manager's vehicles.
 * setManagerVehicleList then fills the picker entries and, in vehicle scope, requests that
 * vehicle's saved record, which onColdChainRecordLoaded copies back into the form. The period
 * lists belong to the presenter and are edited in place by the adapter click handler, the date
 * picker and the record loader. isGlobal and isTime decide which scope and which list each of
 * these steps reads.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.ColdChainAlarmSetRequest;
import com.zaldevik.wit.iov.bean.manager.ColdChainVehicleOverRecordItemBean;
import com.zaldevik.wit.iov.bean.manager.ManagerVehicleSimpleBean;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.bean.manager.TimePeriodBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.ColdChainAlarmTimeAdapter;
import com.zaldevik.wit.iov.manager.widget.ScreenStatusPopupWindow;

import app.presenter.ColdChainAlarmSetPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 冷链告警设置页面 view
 */
@SuppressLint("NonConstantResourceId")
public class ColdChainAlarmSetView extends BaseIovView<ColdChainAlarmSetPresenter> {

    /** 温度合法范围，最小值（℃） */
    private static final float TEMP_MIN = -30f;

    /** 温度合法范围，最大值（℃） */
    private static final float TEMP_MAX = 35f;



    @BindView(R.id.tv_global_set)
    TextView tvGlobalSet;

    @BindView(R.id.tv_vehicle_set)
    TextView tvVehicleSet;

    @BindView(R.id.tv_time_set)
    TextView tvTimeSet;

    @BindView(R.id.tv_date_set)
    TextView tvDateSet;

    @BindView(R.id.tv_selected_vehicle)
    TextView tvSelectedVehicle;

    @BindView(R.id.cl_select_vehicle)
    View clSelectVehicle;

    @BindView(R.id.et_temp_one_max)
    EditText etTempOneMax;

    @BindView(R.id.et_temp_one_min)
    EditText etTempOneMin;

    @BindView(R.id.et_temp_two_max)
    EditText etTempTwoMax;

    @BindView(R.id.et_temp_two_min)
    EditText etTempTwoMin;

    @BindView(R.id.et_over_temp_alarm)
    EditText etOverTempAlarm;

    @BindView(R.id.et_over_temp_warn)
    EditText etOverTempWarn;

    @BindView(R.id.et_over_temp_value)
    EditText etOverTempValue;

    @BindView(R.id.et_temp_not_update)
    EditText etTempNotUpdate;

    @BindView(R.id.tv_door_alarm_label)
    TextView tvDoorAlarmLabel;

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    @BindView(R.id.rv_time_list)
    RecyclerView rvTimeList;

    @BindView(R.id.vw_line_top)
    View vwLineTop;

    @BindView(R.id.vw_list_mask)
    View vwListMask;

    /**
     * Created in initView, so switchTimeSet and every other user of the adapter must run after
     * initView.
     */
    private ColdChainAlarmTimeAdapter alarmTimeAdapter;

    /**
     * Created lazily on the first openDatePicker call and reused afterwards.
     */
    private DatePickerHelper datePickerHelper;

    /** 是否是全局设置 */
    private boolean isGlobal = true;

    /** 时间设置or日期设置，默认选中时间设置 */
    private boolean isTime = true;

    /**
     * Flattened picker entries built by loadSimpleVehicleList and cleared on each vehicle list
     * load; a selected entry's other field holds the plate that getSelectedVehiclePlate returns.
     */
    private final ArrayList<ScreenStatusBean> vehicleArrayList = new ArrayList<>();

    /** intent车架号，用来判断是否默认选中 */
    private String intentCarVin;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cold_chain_alarm_set;
    }

    /**
     * Scope defaults to global; a default vehicle switches to vehicle scope and stores its VIN
     * before initView runs, so switchGlobalSet shows the vehicle label and loadSimpleVehicleList
     * can preselect that entry once vehicles arrive.
     */
    @Override
    public void onComplete() {

        // 有默认车辆时按指定车辆设置处理
        VehicleBean vehicleBean = VehicleUtils.getInstance().getDefaultVehicle();
        if (vehicleBean != null) {
            isGlobal = false;
            intentCarVin = vehicleBean.getVin();
            tvSelectedVehicle.setText(vehicleBean.getPlateNo());
        }
        initView();

        // 获取管理员名下车辆
        showLoadingView();
        // The result arrives through setManagerVehicleList, which may start a second load for the
        // selected vehicle's record.
        mPresenter.loadManagerVehicles();
    }

    @Override
    public Class<ColdChainAlarmSetPresenter> onCreatePresenter() {
        return ColdChainAlarmSetPresenter.class;
    }

    /**
     * Wires the click handlers, builds the period list and the vehicle popup, then applies the
     * current scope and range mode; switchTimeSet runs after the adapter exists because it hands
     * the adapter a list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initView() {

        tvGlobalSet.setOnClickListener(view -> {
            isGlobal = true;
            switchGlobalSet();
        });

        tvVehicleSet.setOnClickListener(view -> {
            isGlobal = false;
            switchGlobalSet();
        });

        tvTimeSet.setOnClickListener(view -> {
            isTime = true;
            switchTimeSet();
        });

        tvDateSet.setOnClickListener(view -> {
            isTime = false;
            switchTimeSet();
        });

        // The door alarm flag lives only in the label's selected state; buildAlarmSetRequest reads
        // it back as "1" or "0".
        tvDoorAlarmLabel.setOnClickListener(view -> tvDoorAlarmLabel.setSelected(!tvDoorAlarmLabel.isSelected()));

        btnConfirm.setOnClickListener(view -> onSubmitClick());

        alarmTimeAdapter = new ColdChainAlarmTimeAdapter(getActivity());
        rvTimeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTimeList.setAdapter(alarmTimeAdapter);

        // Each click edits the presenter's list for the current mode in place and then redraws the
        // whole adapter.
        alarmTimeAdapter.setOnItemClickListener((timePeriodBean, position) -> {
            List<TimePeriodBean> data;
            if (isTime) {
                data = mPresenter.getEnabledPeriods();
            } else {
                data = mPresenter.getDisabledPeriods();
            }
            // 1 新增时间段，-1 删除时间段，其他为选择时间
            if (timePeriodBean.getOperate() == 1) {
                // An add action inserts a new period just after the clicked row; for example,
                // clicking add at position 0 of a two-item list puts the new period at index 1 and
                // shifts the old second item to index 2. Its times are filled in later through the
                // picker.
                TimePeriodBean bean = new TimePeriodBean();
                bean.setTime(isTime);
                data.add(position + 1, bean);
            } else if (timePeriodBean.getOperate() == -1) {
                // A remove action drops the row at the clicked position itself.
                data.remove(position);
            } else {
                // Any other operate value opens the picker for whichever end of the period the row
                // reports through isStart.
                openDatePicker(timePeriodBean.isStart(), timePeriodBean);
            }
            alarmTimeAdapter.notifyDataSetChanged();
        });

        tvSelectedVehicle.setOnClickListener(view -> showVehicleSelectPopup());

        switchGlobalSet();
        initScreenStatusPopupWindow();
        switchTimeSet();
    }

    private ScreenStatusPopupWindow screenStatusPopupWindow;

    /**
     * The confirm listener closes the popup and the mask. If an entry is selected, it shows that
     * entry's plate and loads the vehicle's saved record; with no selection, the label keeps its
     * old text and nothing is loaded.
     */
    private void initScreenStatusPopupWindow() {
        screenStatusPopupWindow = new ScreenStatusPopupWindow(getActivity(), 1);
        screenStatusPopupWindow.setListener(() -> {
            screenStatusPopupWindow.dismiss();
            vwListMask.setVisibility(View.GONE);
            String plate = getSelectedVehiclePlate();
            if (!TextUtils.isEmpty(plate)) {
                tvSelectedVehicle.setText(plate);
                showLoadingView();
                mPresenter.loadColdChainRecord(plate);
            }
        });

        // Dismissing the popup in any other way still hides the mask that showVehicleSelectPopup
        // made visible.
        screenStatusPopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
    }

    /**
     * Returns the first selected entry's stored plate. It returns an empty string when nothing is
     * selected or the selected entry carries no plate, and the confirm listener treats that as no
     * choice.
     */
    private String getSelectedVehiclePlate() {
        for (ScreenStatusBean bean : vehicleArrayList) {
            if (bean.isSelected() && bean.getOther() != null) {
                return bean.getOther().toString();
            }
        }
        return "";
    }

    /**
     * Only the label's visibility changes here; its plate text survives switching back and forth,
     * which is why buildAlarmSetRequest checks isGlobal before reading the label.
     */
    private void switchGlobalSet() {
        tvGlobalSet.setSelected(isGlobal);
        tvVehicleSet.setSelected(!isGlobal);
        tvSelectedVehicle.setVisibility(isGlobal ? View.GONE : View.VISIBLE);
    }

    /**
     * Hands the adapter the presenter's list for the chosen mode, so the time list and the date
     * list are edited independently and switching modes keeps both.
     */
    private void switchTimeSet() {
        tvTimeSet.setSelected(isTime);
        tvDateSet.setSelected(!isTime);
        List<TimePeriodBean> data;
        if (isTime) {
            data = mPresenter.getEnabledPeriods();
        } else {
            data = mPresenter.getDisabledPeriods();
        }
        alarmTimeAdapter.setData(data);
    }

    /**
     * Does nothing until the vehicle list has loaded with at least one entry, so earlier taps on
     * the label are ignored.
     */
    private void showVehicleSelectPopup() {
        if (screenStatusPopupWindow != null && !vehicleArrayList.isEmpty()) {
            screenStatusPopupWindow.setStatusData(vehicleArrayList, true, 1);
            screenStatusPopupWindow.setLeftButtonVisible(true);
            screenStatusPopupWindow.setSearchVisible(true);
            screenStatusPopupWindow.showAsDropDown(vwLineTop);
            vwListMask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交设置，先校验，再调用接口
     */
    private void onSubmitClick() {
        // A null request means a validation step has already shown its toast, so nothing is sent.
        ColdChainAlarmSetRequest request = buildAlarmSetRequest();
        if (request == null) {
            return;
        }
        showLoadingView();
        // Success comes back through onAlarmSetSuccess, which closes the screen.
        mPresenter.saveAlarmSet(request);
    }

    /**
     * 构建报警设置请求体，校验不通过时提示并返回 null。
     * <ul>
     *   <li>isAll：1 全局 / 0 指定车辆</li>
     *   <li>plates：指定车辆时传选中车牌，全局时传空列表</li>
     *   <li>rangeType：1 时间段 / 0 日期范围</li>
     *   <li>timeRange：rangeType=1 时 HH:mm:ss，rangeType=0 时 yyyy-MM-dd</li>
     *   <li>overMax/overWarningMax/noUpload：需大于等于 30</li>
     * </ul>
     */
    private ColdChainAlarmSetRequest buildAlarmSetRequest() {
        // Vehicle scope needs a real plate in the label; empty text or the placeholder 请选择车辆
        // counts as no vehicle chosen.
        if (!isGlobal) {
            String plate = tvSelectedVehicle.getText() == null ? "" : tvSelectedVehicle.getText().toString().trim();
            if (TextUtils.isEmpty(plate) || "请选择车辆".equals(plate)) {
                showToast("请选择车辆");
                return null;
            }
        }

        // Periods come from the list for the current mode, and each one needs both ends picked; a
        // zero start or end aborts the whole request. An empty list passes and sends an empty time
        // range.
        List<TimePeriodBean> periods = isTime ? mPresenter.getEnabledPeriods() : mPresenter.getDisabledPeriods();
        List<ColdChainAlarmSetRequest.TimeRangeItem> timeRange = new ArrayList<>();
        String pattern = isTime ? "HH:mm:ss" : "yyyy-MM-dd";
        for (TimePeriodBean period : periods) {
            if (period.getStartTime() == 0 || period.getEndTime() == 0) {
                showToast("请完善有效时间段");
                return null;
            }
            ColdChainAlarmSetRequest.TimeRangeItem item = new ColdChainAlarmSetRequest.TimeRangeItem();
            // The stored millisecond values are passed with the mode's pattern, so a time period
            // is sent as time only and a date period as date only.
            item.setStartTime(DateTimeUtils.getDateTime(period.getStartTime(), pattern));
            item.setEndTime(DateTimeUtils.getDateTime(period.getEndTime(), pattern));
            timeRange.add(item);
        }

        ColdChainAlarmSetRequest req = new ColdChainAlarmSetRequest();

        // 报警指定
        req.setIsAll(isGlobal ? 1 : 0);
        // The plate sent is the same trimmed label text that was checked at the top.
        req.setPlates(isGlobal ? Collections.emptyList() : Collections.singletonList(tvSelectedVehicle.getText().toString().trim()));

        // 时间段(支持多时间段)
        req.setRangeType(isTime ? 1 : 0);
        req.setTimeRange(timeRange);

        // 温度区间
        if( !validateTempInRange(getEditText(etTempOneMax), "温度一最高温度")
                || !validateTempInRange(getEditText(etTempOneMin), "温度一最低温度")
                || !validateTempInRange(getEditText(etTempTwoMax), "温度二最高温度")
                || !validateTempInRange(getEditText(etTempTwoMin), "温度二最低温度")
                || !validateTempInRange(getEditText(etOverTempValue), "提前温度值") ){
            // Each of the five temperature fields must be empty or a number from -30 to 35. The
            // checks run in order and stop at the first failure, so only that field's toast
            // appears.
            return null;
        }
        ColdChainAlarmSetRequest.ProbeRange probeRange1 = new ColdChainAlarmSetRequest.ProbeRange();
        // Probe values are sent as the raw trimmed text, so an empty field goes out as an empty
        // string.
        probeRange1.setMaxNum(getEditText(etTempOneMax));
        probeRange1.setMinNum(getEditText(etTempOneMin));
        req.setProde1(probeRange1);
        ColdChainAlarmSetRequest.ProbeRange probeRange2 = new ColdChainAlarmSetRequest.ProbeRange();
        probeRange2.setMaxNum(getEditText(etTempTwoMax));
        probeRange2.setMinNum(getEditText(etTempTwoMin));
        req.setProde2(probeRange2);
        ColdChainAlarmSetRequest.ProbeRange probeRange3 = new ColdChainAlarmSetRequest.ProbeRange();
        req.setProde3(probeRange3);
        ColdChainAlarmSetRequest.ProbeRange probeRange4 = new ColdChainAlarmSetRequest.ProbeRange();
        req.setProde4(probeRange4);
        // 湿度，传空
        ColdChainAlarmSetRequest.ProbeRange humidityRange = new ColdChainAlarmSetRequest.ProbeRange();
        req.setHumidity(humidityRange);

        // 温度报警(3个温度值)
        int overMax = parseInt(getEditText(etOverTempAlarm), 30);
        // Blank or non-numeric input takes a default before the checks below: an empty alarm field
        // becomes 30, the warning field 40 and the not-updated field 60, and text like "abc" also
        // takes the default instead of failing. Typing 25, however, fails the check for at least
        // 30.
        int overWarningMax = parseInt(getEditText(etOverTempWarn), 40);
        int noUpload = parseInt(getEditText(etTempNotUpdate), 60);
        // The advance temperature value is sent as text; it was range-checked above.
        req.setOverTemp(getEditText(etOverTempValue));
        // Each threshold is checked on its own, and the request is filled with the three values
        // only after all of them pass.
        if (overMax < 30 ) {
            showToast("超温报警需大于等于30");
            return null;
        }
        if (overWarningMax < 30) {
            showToast("超温预警需大于等于30");
            return null;
        }
        if (noUpload < 30) {
            showToast("温度不上传需大于等于30");
            return null;
        }
        req.setOverMax(overMax);
        req.setOverWarningMax(overWarningMax);
        req.setNoUpload(noUpload);

        // 其他告警
        req.setOpenDoorAlarm(tvDoorAlarmLabel.isSelected() ? "1" : "0");
        // The remaining alarm, trigger, notification and flash settings are fixed values that no
        // widget on this screen changes.
        req.setEarlyWarning("0");
        req.setTerminalAlarm("1");
        req.setNotifyContacts(0);

        // 触发设置
        req.setAlarmFrequency("1");
        req.setAlarmFrequencyValue(3);
        // 报警通知指定用户id
        req.setContactUserId(Collections.emptyList());
        req.setPlatformEnabled(true);
        req.setNotificationList(Collections.singletonList("1"));

        req.setIsOpenFlash("0");
        req.setFlashCount("3");
        req.setFlashInterval("1");
        req.setVideoTime(10);
        req.setIsPlatformAlert(0);

        return req;
    }

    /**
     * Returns the trimmed text, or an empty string for a missing widget or text, so callers never
     * get null.
     */
    private String getEditText(EditText editText) {
        return (editText != null && editText.getText() != null) ? editText.getText().toString().trim() : "";
    }

    /**
     * Parses a whole number and returns the default for empty or unparsable input. Decimals such
     * as "30.5" and values beyond the int range both count as unparsable.
     */
    private int parseInt(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Opens the picker at the stored value of the chosen end, or at the current time when that end
     * is still unset (zero or less).
     */
    private void openDatePicker(boolean isStart, TimePeriodBean bean) {
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }

        long time = new Date().getTime();
        if(isStart&& bean.getStartTime()>0){
            time = bean.getStartTime();
        }
        if(!isStart&&bean.getEndTime()>0){
            time = bean.getEndTime();
        }
        // In time mode the last three of the six column flags are on, and in date mode the first
        // three. The chosen value is written to the period only after the checks in onDatePicked
        // pass.
        datePickerHelper.showDate(getActivity(), isTime ? (new boolean[]{false, false, false, true, true, true}) : (new boolean[]{true, true, true, false, false, false}), time, null, null, "", new DatePickerHelper.OnDatePickedListener() {
            // Toasts are posted through runOnUiThread, so they appear on the UI thread whatever
            // thread delivers the pick.
            private void showError(String msg) {
                getActivity().runOnUiThread(() -> showToast(msg));
            }

            private void onStartAfterEndError() {
                showError("开始时间不能大于结束时间");
            }

            private void onEndBeforeStartError() {
                showError("开始时间不能大于结束时间");
            }

            private void onPeriodOverlapError() {
                showError("时间段不能重复");
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onDatePicked(Date date) {
                // A pick is rejected, leaving the period unchanged, when it would invert the
                // period or overlap another period in the same list.
                long pickedTime = date.getTime();

                // 验证: 开始时间是否大于结束时间
                if (isStart) {
                    // A start later than an end that is already set is refused; equal values pass.
                    if ((bean.getEndTime() != 0 && pickedTime > bean.getEndTime())) {
                        onStartAfterEndError();
                        return;
                    }
                } else {
                    // Likewise, an end earlier than a start that is already set is refused.
                    if ((bean.getStartTime() != 0 && bean.getStartTime() > pickedTime)) {
                        onEndBeforeStartError();
                        return;
                    }
                }

                // 验证: 时间段不能重复
                long start = isStart ? pickedTime : bean.getStartTime();
                // The candidate period pairs the picked value with the other stored end. For
                // example, picking a start while the end is still 0 gives an end of 0, so the
                // overlap check is skipped until both ends exist.
                long end = isStart ? bean.getEndTime() : pickedTime;

                if (start > 0 && end > 0) {
                    List<TimePeriodBean> data;
                    if (isTime) {
                        data = mPresenter.getEnabledPeriods();
                    } else {
                        data = mPresenter.getDisabledPeriods();
                    }
                    // The presenter compares the candidate with the list for the current mode and
                    // is given the bean being edited.
                    if (mPresenter.isPeriodOverlapping(start, end, bean, data)) {
                        onPeriodOverlapError();
                        return;
                    }
                }

                if (isStart) {
                    bean.setStartTime(pickedTime);
                } else {
                    bean.setEndTime(pickedTime);
                }
                // Only now is the picked value stored, and then the whole list is redrawn.
                alarmTimeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Skips null values, so record fields that are missing leave the current text in place.
     */
    private void setEditText(EditText editText, String value) {
        if (editText != null && value != null) {
            editText.setText(value);
        }
    }

    /**
     * 校验温度输入是否在 [-30, 35]℃ 范围内。
     *
     * @param temp      待校验的文本，可空
     * @param fieldName 用于 toast 提示的字段名
     * @return true 表示合法或为空，false 表示非法
     */
    private boolean validateTempInRange(String temp, String fieldName) {
        // Empty text is accepted, and the field is then sent as an empty string. The bounds are
        // inclusive: -30 and 35 pass, 35.5 fails with the range toast, and "1a" fails with the
        // format toast.
        if (TextUtils.isEmpty(temp)) {
            return true;
        }
        try {
            float value = Float.parseFloat(temp);
            if (value < TEMP_MIN || value > TEMP_MAX) {
                showToast(fieldName + "需在-30到35范围内");
                return false;
            }
        } catch (NumberFormatException e) {
            showToast(fieldName + "格式有误");
            return false;
        }
        return true;
    }

    // ----------------------------------- Presenter callbacks -----------------------------------

    /**
     * 设置成功回调
     */
    public void onAlarmSetSuccess() {
        // The activity finishes right after the toast, so the screen closes on success.
        showToast("设置成功");
        getActivity().finish();
    }

    /**
     * @param box 冷链报警记录（含探头最大/最小温、超温预设值等），可能为空
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onColdChainRecordLoaded(ColdChainVehicleOverRecordItemBean box) {
        // Fills the form from a saved record; each field is optional, and a null field leaves the
        // current input as it is.
        if (box == null) {
            return;
        }
        if (box.getProde1() != null) {
            setEditText(etTempOneMax, box.getProde1().getMaxNum());
            setEditText(etTempOneMin, box.getProde1().getMinNum());
        }
        if (box.getProde2() != null) {
            setEditText(etTempTwoMax, box.getProde2().getMaxNum());
            setEditText(etTempTwoMin, box.getProde2().getMinNum());
        }
        if (box.getOverMax() != null) {
            etOverTempAlarm.setText(String.valueOf(box.getOverMax()));
        }
        if (box.getOverWarningMax() != null) {
            etOverTempWarn.setText(String.valueOf(box.getOverWarningMax()));
        }
        if (box.getNoUpload() != null) {
            etTempNotUpdate.setText(String.valueOf(box.getNoUpload()));
        }
        if (box.getOverTemp() != null) {
            etOverTempValue.setText(box.getOverTemp());
        }
        // Unlike the other fields, the door alarm is always overwritten: it is selected only when
        // the record value is exactly 1, and null or any other value clears it.
        tvDoorAlarmLabel.setSelected(box.getOpenDoorAlarm() != null && box.getOpenDoorAlarm() == 1);

        List<ColdChainVehicleOverRecordItemBean.TimeRangeItem> timeRanges = box.getTimeRange();
        if (timeRanges != null && !timeRanges.isEmpty()) {
            // Time ranges rebuild the period list only when present. A null range type counts as
            // time mode, and the target list is cleared first so the record replaces the current
            // periods instead of adding to them.
            isTime = box.getRangeType() == null || box.getRangeType() == 1;
            switchTimeSet();
            List<TimePeriodBean> periods = isTime ? mPresenter.getEnabledPeriods() : mPresenter.getDisabledPeriods();
            periods.clear();
            // Time-of-day values carry no date, so they are pinned to today's date to form full
            // timestamps; for example, "08:00:00" becomes today at 08:00:00.
            String todayDate = DateTimeUtils.getDateTime(System.currentTimeMillis(), "yyyy-MM-dd");
            for (ColdChainVehicleOverRecordItemBean.TimeRangeItem item : timeRanges) {
                TimePeriodBean bean = new TimePeriodBean();
                bean.setTime(isTime);
                String startStr = item.getStartTime();
                String endStr = item.getEndTime();
                // Items missing either end are skipped instead of being added as blank periods.
                if (TextUtils.isEmpty(startStr) || TextUtils.isEmpty(endStr)) {
                    continue;
                }
                if (isTime) {
                    long start = DateTimeUtils.dateToStamp(todayDate + " " + startStr, "yyyy-MM-dd HH:mm:ss");
                    long end = DateTimeUtils.dateToStamp(todayDate + " " + endStr, "yyyy-MM-dd HH:mm:ss");
                    bean.setStartTime(start);
                    bean.setEndTime(end);
                } else {
                    // Date ranges are widened to whole days, starting at 00:00:00 of the first day
                    // and ending at 23:59:59 of the last.
                    long start = DateTimeUtils.dateToStamp(startStr + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
                    long end = DateTimeUtils.dateToStamp(endStr + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
                    bean.setStartTime(DateTimeUtils.getMillisOnZero(start));
                    bean.setEndTime(DateTimeUtils.getMillisOnEndByDay(end));
                }
                periods.add(bean);
            }
            // The rebuilt list is handed to the adapter explicitly after switchTimeSet and then
            // redrawn.
            alarmTimeAdapter.setData(periods);
            alarmTimeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignores a null list. Otherwise it rebuilds the picker entries from scratch and refreshes the
     * popup's data so that the next open shows them.
     */
    public void setManagerVehicleList(List<ManagerVehicleSimpleBean> managerVehicleList) {
        if (managerVehicleList == null) {
            return;
        }
        vehicleArrayList.clear();
        loadSimpleVehicleList(managerVehicleList);
        if (screenStatusPopupWindow != null && !vehicleArrayList.isEmpty()) {
            screenStatusPopupWindow.setStatusData(vehicleArrayList, true, 1);
            screenStatusPopupWindow.setLeftButtonVisible(true);
            screenStatusPopupWindow.setSearchVisible(true);
        }
        // 管理员车辆加载完成后，若当前不为全局设置且选中车辆非空，则加载该车辆冷链记录
        if (!isGlobal) {
            // Uses the same placeholder check as buildAlarmSetRequest before loading the record.
            String plate = tvSelectedVehicle.getText() == null ? "" : tvSelectedVehicle.getText().toString().trim();
            if (!TextUtils.isEmpty(plate) && !"请选择车辆".equals(plate)) {
                showLoadingView();
                mPresenter.loadColdChainRecord(plate);
            }
        }
    }

    /**
     * Walks the vehicle tree depth first. Entries without a VIN act as group nodes and contribute
     * only their children, while entries with a VIN are added with a "plate vin" label before
     * their children are walked. An entry starts selected when its VIN equals the default
     * vehicle's VIN.
     */
    private void loadSimpleVehicleList(List<ManagerVehicleSimpleBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (ManagerVehicleSimpleBean bean : list) {
            if (TextUtils.isEmpty(bean.getVin())) {
                loadSimpleVehicleList(bean.getChildren());
            } else {
                boolean isDefault = !TextUtils.isEmpty(intentCarVin) && intentCarVin.equals(bean.getVin());
                ScreenStatusBean statusBean = new ScreenStatusBean(bean.getPlate() + " " + bean.getVin(), isDefault);
                statusBean.setOther(bean.getPlate());
                vehicleArrayList.add(statusBean);
                loadSimpleVehicleList(bean.getChildren());
            }
        }
    }

}
