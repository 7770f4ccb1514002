/*
 * Shows one battery preheating plan and, in create mode, lets the user pick a frequency, date and
 * time and submit a new plan through PreheatingPlanPresenter. onComplete reads the mode from the
 * launching intent and, outside create mode, the plan bean too. It then builds the frequency
 * popup, sets control visibility in initView, fills labels from the bean in initData, and asks the
 * presenter for vehicle info. batteryPreheatingType gates the three title click handlers, so only
 * mode 1 shows the chevrons and the save button and can open the pickers. The pickers write into
 * curTime, the single timestamp that addBatteryPreheating sends along with the chosen frequency
 * index.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.bean.car.BatteryPreheatingBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.PreheatingPlanPresenter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class BatteryPreheatingDetailsView extends BaseIovView<PreheatingPlanPresenter> {

    @BindView(R2.id.tv_frequency_value)
    TextView tvFrequencyValue;
    @BindView(R2.id.iv_frequency_right)
    View ivFrequencyRight;

    @BindView(R2.id.tv_date_value)
    TextView tvDateValue;
    @BindView(R2.id.iv_date_right)
    View ivDateRight;

    @BindView(R2.id.tv_time_value)
    TextView tvTimeValue;
    @BindView(R2.id.iv_time_right)
    View ivTimeRight;

    @BindView(R2.id.tv_vehicle_status_value)
    TextView tvVehicleStatusValue;

    @BindView(R2.id.tv_according_start_value)
    TextView tvAccordingStartValue;

    @BindView(R2.id.tv_expect_finish_value)
    TextView tvExpectFinishValue;

    @BindView(R2.id.tv_mode_value)
    TextView tvModeValue;

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_save)
    TextView tvSave;

    /**
     * Defaults to 3 when the intent lacks the extra, and stays 0 when there is no intent at all.
     * Mode 0 shows the cancel button but hides save and the chevrons.
     */
    private int batteryPreheatingType;//1,新建预热 2,正在预热3,预热完成
    private BatteryPreheatingBean batteryPreheatingBean;
    /**
     * Set to the current time in onComplete. The date picker replaces its day part, the time
     * picker replaces the whole value, and addBatteryPreheating submits it.
     */
    private long curTime;
    /**
     * -1 means no frequency has been chosen yet. The popup sets it to the clicked position, 0 or 1
     * in frequencyStrArray.
     */
    private int frequencyIndex = -1;
    private final String[] frequencyStrArray = {"每天", "仅一次"};

    private SimpleListPopupWindow simpleListPopupWindow;
    private DatePickerHelper datePickerHelper;

    @Override
    public Class<PreheatingPlanPresenter> onCreatePresenter() {
        return PreheatingPlanPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_battery_preheating_details;
    }

    @Override
    public void onComplete() {
        if (getmIntent() != null) {
            // Without the extra the screen falls into mode 3, which hides both the save and the
            // cancel buttons.
            batteryPreheatingType = getmIntent().getIntExtra("battery_preheating_type", 3);
            if (batteryPreheatingType != 1) {//除了新建其他都是list页面传过来
                batteryPreheatingBean = (BatteryPreheatingBean) getmIntent().getSerializableExtra("battery_preheating_bean");
            }
        }

        curTime = DateTimeUtils.getCurDateTimeMillis();

        // Built before any title tap can occur, so onFrequencyClick always has a popup to show.
        // Clicking an item stores its index, shows its text and closes the popup.
        simpleListPopupWindow = new SimpleListPopupWindow(getActivity());
        simpleListPopupWindow.setData(Arrays.asList(frequencyStrArray));
        simpleListPopupWindow.setOnItemClickListener((text, index) -> {
            frequencyIndex = index;
            tvFrequencyValue.setText(text);
            simpleListPopupWindow.dismiss();
        });

        // initView must come after the intent read because every visibility depends on
        // batteryPreheatingType. initData fills labels only when a bean was passed in.
        initView();
        initData();

        // Nothing in this class hides this loading view again.
        showLoadingView();
        mPresenter.loadVehicleInfo();
    }

    /**
     * Each bean field is optional, and a null one leaves its label as it was. Frequency 0 shows
     * the every-day text and any other value the one-time text. Mode 2 shows the heating text and
     * mode 1 the cooling text; any other mode leaves the label unchanged.
     */
    private void initData() {
        if (batteryPreheatingBean == null) {
            return;
        }

        if (batteryPreheatingBean.getFrequency() != null) {
            tvFrequencyValue.setText(batteryPreheatingBean.getFrequency() == 0 ? "每天" : "一次");
        }
        if (batteryPreheatingBean.getStartTime() != null) {
            tvDateValue.setText(DateTimeUtils.getDateByMillis(batteryPreheatingBean.getStartTime(), "yyyy-MM-dd"));
            tvTimeValue.setText(DateTimeUtils.getDateByMillis(batteryPreheatingBean.getStartTime(), "HH时mm分"));
            // Distance from now to the planned start, computed with the same helper the time
            // picker uses.
            tvAccordingStartValue.setText(DateTimeUtils.getDistanceTimeStr(batteryPreheatingBean.getStartTime(), DateTimeUtils.getCurDateTimeMillis()));
        }
        if (batteryPreheatingBean.getEstimateFinishTime() != null) {
            tvExpectFinishValue.setText(DateTimeUtils.getDistanceTimeStr(batteryPreheatingBean.getEstimateFinishTime()));
        }
        if (batteryPreheatingBean.getMode() != null) {
            if (batteryPreheatingBean.getMode() == 2) {
                tvModeValue.setText("加热");
            }
            if (batteryPreheatingBean.getMode() == 1) {
                tvModeValue.setText("制冷");
            }
        }

    }

    /**
     * INVISIBLE keeps the chevrons' space in the layout, whereas GONE removes save entirely.
     * Cancel is hidden only in mode 3, so modes 0, 1 and 2 show it.
     */
    private void initView() {
        ivFrequencyRight.setVisibility(1 == batteryPreheatingType ? View.VISIBLE : View.INVISIBLE);
        ivDateRight.setVisibility(1 == batteryPreheatingType ? View.VISIBLE : View.INVISIBLE);
        ivTimeRight.setVisibility(1 == batteryPreheatingType ? View.VISIBLE : View.INVISIBLE);
        tvCancel.setVisibility(3 == batteryPreheatingType ? View.GONE : View.VISIBLE);
        tvSave.setVisibility(1 == batteryPreheatingType ? View.VISIBLE : View.GONE);

        // In create mode, cancel only closes the screen. In other modes it needs a bean to read
        // the task id from, and it asks for confirmation first.
        tvCancel.setOnClickListener(view -> {
            if (1 == batteryPreheatingType) {
                finish();
            } else {
                if(batteryPreheatingBean==null){
                    return;
                }
                DialogUtils.showDialog(getActivity(), "确定要取消当前任务吗？", "", "取消", "确定", (dialog, which) -> {
                    dialog.dismiss();
                }, (dialog, which) -> {
                    // Only the second (confirm) button cancels the plan; the first button just
                    // closes the dialog.
                    dialog.dismiss();
                    showLoadingView();
                    mPresenter.cancelPreheatingPlan(batteryPreheatingBean.getTaskId());
                });
            }
        });

        tvSave.setOnClickListener(view -> addBatteryPreheating());
    }

    @OnClick(R2.id.tv_frequency_title)
    public void onFrequencyClick() {
        // All three title handlers ignore taps outside create mode, which keeps existing plans
        // read-only.
        if (1 != batteryPreheatingType) {
            return;
        }
        simpleListPopupWindow.showAsDropDown(tvFrequencyValue, 0, 0, Gravity.END);
    }

    @OnClick(R2.id.tv_date_title)
    public void onDateClick() {
        if (1 != batteryPreheatingType) {
            return;
        }
        openDataPicker(true);
    }

    @OnClick(R2.id.tv_time_title)
    public void onTimeClick() {
        if (1 != batteryPreheatingType) {
            return;
        }
        openDataPicker(false);
    }

    /**
     * Public and not gated by mode. Both pickers open at curTime, and the date picker object is
     * created once and then reused.
     */
    public void openDataPicker(boolean isDateType) {
        if (datePickerHelper == null) {
            datePickerHelper = new DatePickerHelper();
        }
        if (isDateType) {
            long curDateMinMillis = DateTimeUtils.getCurDateTimeMillis();
            // The earliest selectable date is the current time passed through getMillisOnZero; the
            // latest is the fixed constant set on endDate below.
            curDateMinMillis = DateTimeUtils.getMillisOnZero(curDateMinMillis);
            Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(curDateMinMillis);
            Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(4118054400000L);
            datePickerHelper.showSpecificDatePickerView(getActivity(), "", curTime, startDate, endDate, new DatePickerHelper.OnDatePickedListener() {
                @Override
                public void onDatePicked(Date date) {
                    // Keeps curTime's offset from getMillisOnZero(curTime) and adds it to the
                    // picked date, so changing the date keeps the chosen time. For example, an
                    // offset of 52,200,000 ms is carried onto the new date.
                    long minTime = curTime - DateTimeUtils.getMillisOnZero(curTime);
                    curTime = date.getTime() + minTime;
                    tvDateValue.setText(DateTimeUtils.getDateByMillis(curTime, "yyyy年MM月dd日"));
                }
            });
        } else {
            datePickerHelper.showTimePickerView(getActivity(), "", curTime, new DatePickerHelper.OnDatePickedListener() {
                @Override
                public void onDatePicked(Date date) {
                    // A time that is not strictly after now is rejected with a toast, and curTime
                    // keeps its previous value.
                    if (DateTimeUtils.getCurDateTimeMillis() >= date.getTime()) {
                        showToast("选择时间不能早于等于当前时间");
                        return;
                    }
                    curTime = date.getTime();
                    tvTimeValue.setText(DateTimeUtils.getDateByMillis(curTime, "HH时mm分"));
                    // Only this callback updates the start distance; the date callback leaves it
                    // as it was.
                    tvAccordingStartValue.setText(DateTimeUtils.getDistanceTimeStr(curTime, DateTimeUtils.getCurDateTimeMillis()));
                }
            });
        }
    }

    /**
     * Checks frequency, then the date label, then the time label, and stops at the first gap with
     * a toast. The date and time checks read label text rather than curTime, because curTime is
     * always set from onComplete onward.
     */
    public void addBatteryPreheating() {
        if (frequencyIndex == -1) {
            showToast("请选择频次");
            return;
        }
        if (TextUtils.isEmpty(tvDateValue.getText().toString())) {
            showToast("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(tvTimeValue.getText().toString())) {
            showToast("请选择时间");
            return;
        }
        showLoadingView();
        // frequencyIndex is 0 or 1 here, matching the item's position in frequencyStrArray.
        mPresenter.addPreheatingPlan(frequencyIndex, curTime);
    }

    /**
     * A null bean leaves the status row as it was laid out. Otherwise the online state picks both
     * the text and the color.
     */
    public void setVehicleInfo(VehicleBean vehicleBean) {
        if (vehicleBean == null) {
            return;
        }
        tvVehicleStatusValue.setText(vehicleBean.isOnline() ? "在线" : "离线");
        tvVehicleStatusValue.setTextColor(vehicleBean.isOnline() ? ResourcesUtils.getColor(R.color.picture_color_ffe85d) : ResourcesUtils.getColor(R.color.app_text_hint_333));
    }
}
