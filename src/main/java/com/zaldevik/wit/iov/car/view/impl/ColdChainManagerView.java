/*
 * Drives the cold-unit control screen. On completion it registers click handlers, applies the
 * starting button states, shows a loading view and starts presenter polling; the public
 * setColdChainInfo and setColdChainFaultList then receive readings. Taps either open other routes
 * or send commands through mPresenter.executeCommands, and executionSuccess handles the results by
 * updating controls and showing a toast. The target temperature travels between the clicks and
 * executionSuccess through the VehicleUtils singleton instead of as a command argument. Cached
 * states for defrost, maximum and minimum are reapplied by switchControlButton.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.bean.BottomWheelData;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.widget.ControlTextView;
import com.zaldevik.wit.iov.base.widget.WitBottomWheelDialog;
import com.zaldevik.wit.iov.bean.car.ColdChainFaultBean;
import com.zaldevik.wit.iov.bean.car.ColdChainInfoBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.ColdChainPresenter;

import app.trip.TripReportFormatter;

import tracker.PageTracker;

import java.util.Hashtable;
import java.util.List;

/**
 * 冷机控制页面
 */
@SuppressLint("NonConstantResourceId")
public class ColdChainManagerView extends BaseIovView<ColdChainPresenter> {
    @BindView(R2.id.tv_temp_title)
    TextView tvTempTitle;
    @BindView(R2.id.tv_temp_value)
    TextView tvTempValue;
    @BindView(R2.id.cl_cold_chain_fault)
    View clColdChainFault;
    @BindView(R2.id.tv_cold_chain_fault)
    TextView tvColdChainFault;
    @BindView(R2.id.tv_control_record)
    TextView tvControlRecord;
    @BindView(R2.id.tv_cold_chain_monitor)
    TextView tvColdChainMonitor;
    @BindView(R2.id.tv_over_temp_alarm)
    TextView tvOverTempAlarm;
    @BindView(R2.id.tv_temperature_one_value)
    TextView tvTempOneValue;
    @BindView(R2.id.tv_temperature_two_value)
    TextView tvTempTwoValue;
    @BindView(R2.id.tv_status_heating)
    TextView tvStatusHeating;
    @BindView(R2.id.tv_status_cooling)
    TextView tvStatusCooling;
    @BindView(R2.id.tv_status_defrost)
    TextView tvStatusDefrost;
    @BindView(R2.id.tv_status_external)
    TextView tvStatusExternal;
    @BindView(R2.id.tv_status_door)
    TextView tvStatusDoor;
    /**
     * Its control type comes from runStatus or from command results, and through isRunning it
     * decides whether the other three controls get their cached states or type 2.
     */
    @BindView(R2.id.tv_switch)
    ControlTextView tvSwitch;
    @BindView(R2.id.tv_defrost)
    ControlTextView tvDefrost;
    @BindView(R2.id.tv_temp_max)
    ControlTextView tvTempMax;
    @BindView(R2.id.tv_temp_min)
    ControlTextView tvTempMin;

    /**
     * Created on the first temperature-title tap and reused afterwards, so the wheel keeps its
     * last selection between openings.
     */
    private WitBottomWheelDialog<BottomWheelData> witBottomWheelDialog;

    /**
     * switchControlButton reapplies these control types while the switch is running;
     * setColdChainInfo seeds them on first load, and setColdChainTemp and executionSuccess update
     * them.
     */
    private int lastStatusDefrost = 1;//除霜最后一次操作成功的状态
    private int lastStatusTempMax = 1;//制热最后一次操作成功的状态
    private int lastStatusTempMin = 1;//制冷最后一次操作成功的状态

    private boolean isFirst = true;  //是否第一次加载

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cold_chain_manager;
    }

    @Override
    public Class<ColdChainPresenter> onCreatePresenter() {
        return ColdChainPresenter.class;
    }

    /**
     * Listeners and button states are set before polling starts, and the loading view stays up
     * until the first non-null info update.
     */
    @Override
    public void onComplete() {
        PageTracker.trackPage("冷机控制");
        initView();
        switchControlButton();
        showLoadingView();
        mPresenter.startPolling();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.cancelPolling();
            mPresenter.stopPolling();
        }
        super.onDestroy();
    }

    //设置点击监听，以 lambda 注册，由 SingleClickAspect 做防重复点击处理
    private void initView() {
        tvTempTitle.setOnClickListener(view -> onTempTitleClick(view));
        clColdChainFault.setOnClickListener(view -> onColdChainFaultClick(view));
        tvControlRecord.setOnClickListener(view -> onControlRecordClick(view));
        tvColdChainMonitor.setOnClickListener(view -> onColdChainMonitorClick(view));
        tvOverTempAlarm.setOnClickListener(view -> onOverTempAlarmClick(view));
        tvSwitch.setOnClickListener(view -> onSwitchClick(view));
        tvDefrost.setOnClickListener(view -> onDefrostClick(view));
        tvTempMax.setOnClickListener(view -> onTempMaxClick(view));
        tvTempMin.setOnClickListener(view -> onTempMinClick(view));
    }

    /**
     * A null bean returns before anything changes, so the loading view and isFirst stay as they
     * were.
     */
    public void setColdChainInfo(ColdChainInfoBean coldChainInfoBean) {
        if (null == coldChainInfoBean) {
            return;
        }

        // The font is looked up on every update and passed to formatValueWithUnit; each sensor
        // line joins temperature and humidity with " / ".
        Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.al_pht_2_75_semi_bold);
        SpannableStringBuilder oneTempAndHum = ValueProcessUtil.formatValueWithUnit(coldChainInfoBean.getOneTemperature(), " ℃", typeface)
                .append(" / ").append(ValueProcessUtil.formatValueWithUnit(coldChainInfoBean.getOneHumidity(), "  %", typeface));
        SpannableStringBuilder twoTempAndHum = ValueProcessUtil.formatValueWithUnit(coldChainInfoBean.getTwoTemperature(), " ℃", typeface)
                .append(" / ").append(ValueProcessUtil.formatValueWithUnit(coldChainInfoBean.getTwoHumidity(), "  %", typeface));
        tvTempOneValue.setText(oneTempAndHum);
        tvTempTwoValue.setText(twoTempAndHum);

        // The switch is set before the temperature and first-load steps because both read
        // tvSwitch.isRunning through switchControlButton; runStatus "ON" gives 3, any other value
        // or null gives 1.
        tvSwitch.setControlType("ON".equals(coldChainInfoBean.getRunStatus()) ? 3 : 1);

        tvStatusDoor.setVisibility("ON".equals(coldChainInfoBean.getOneDoorSwitch()) ? View.VISIBLE : View.GONE);
        tvStatusCooling.setVisibility("COOLING".equals(coldChainInfoBean.getOperationStatus()) ? View.VISIBLE : View.GONE);
        tvStatusHeating.setVisibility("HEATING".equals(coldChainInfoBean.getOperationStatus()) ? View.VISIBLE : View.GONE);

        tvStatusDefrost.setVisibility("ON".equals(coldChainInfoBean.getCleanStatus()) ? View.VISIBLE : View.GONE);
        tvStatusExternal.setVisibility("ON".equals(coldChainInfoBean.getBackupPowerStatus()) ? View.VISIBLE : View.GONE);


        // tempStatus stays 0 when the status is not numeric, and the displayed temperature and
        // VehicleUtils keep their previous value.
        int tempStatus = 0;
        if (TripReportFormatter.isNumeric(coldChainInfoBean.getTemperatureStatus())) {
            tempStatus = Integer.parseInt(coldChainInfoBean.getTemperatureStatus());
            setColdChainTemp(tempStatus);
        }

        // On first load the cached states are derived from this reading and applied only if the
        // switch is running; for example, tempStatus 35 gives max 3 and min 1.
        if (isFirst) {
            isFirst = false;
            hideLoadingView();

            if (tvSwitch.isRunning()) {
                lastStatusDefrost = "ON".equals(coldChainInfoBean.getCleanStatus()) ? 3 : 1;
                lastStatusTempMax = (tempStatus == 35) ? 3 : 1;
                lastStatusTempMin = (tempStatus == -30) ? 3 : 1;
                switchControlButton();
            }
        }
    }

    /**
     * The list only decides whether the fault entry is visible; a null or empty list hides it.
     */
    public void setColdChainFaultList(List<ColdChainFaultBean> coldChainFaultBeanList) {
        if (coldChainFaultBeanList==null || coldChainFaultBeanList.isEmpty()) {
            clColdChainFault.setVisibility(View.GONE);
        } else {
            clColdChainFault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The wheel dialog opens only while the switch is running; otherwise a toast asks the user to
     * turn the unit on.
     */
    private void onTempTitleClick(View view) {
        if (!tvSwitch.isRunning()) {
            showToast("请先开启冷机");
            return;
        }
        showBottomWheelDialog();
    }

    /**
     * These four handlers only navigate by route; the fault page gets the default VIN under
     * car_vin, and the record page gets remote_record_mode 1.
     */
    private static void onColdChainFaultClick(View view) {
        RouterUtils.navigation("/car/cold_chain_system_status", "car_vin", VehicleUtils.getInstance().getDefaultVin());
    }

    private static void onControlRecordClick(View view) {
        Hashtable<String, Object> param = new Hashtable<>();
        param.put("remote_record_mode", 1);
        RouterUtils.navigation("/car/cold_chain_remote_record", param);
    }

    private static void onColdChainMonitorClick(View view) {
        RouterUtils.navigation("/car/cold_chain_monitor");
    }

    private static void onOverTempAlarmClick(View view) {
        RouterUtils.navigation("/car/cold_chain_over_alarm_record");
    }


    /**
     * Toggles the unit: a running switch sends cold_chain_off, and anything else sends
     * cold_chain_on.
     */
    private void onSwitchClick(View view) {
        showLoadingView();
        mPresenter.executeCommands(true, tvSwitch.isRunning() ? "cold_chain_off" : "cold_chain_on");

    }

    /**
     * Unavailable buttons ignore the tap, with no toast and no loading view.
     */
    private void onDefrostClick(View view) {
        if (tvDefrost.isUnAvailable()) {
            return;
        }
        showLoadingView();
        mPresenter.executeCommands(true, "cold_chain_defrost");
    }

    /**
     * 35 is stored in VehicleUtils before the command because cold_chain_temp carries no value;
     * executionSuccess reads it back to refresh the screen.
     */
    private void onTempMaxClick(View view) {
        if (tvTempMax.isUnAvailable()) {
            return;
        }
        VehicleUtils.getInstance().setVehicleColdChainTemp(35);
        showLoadingView();
        mPresenter.executeCommands(false, "cold_chain_temp");
    }

    private void onTempMinClick(View view) {
        if (tvTempMin.isUnAvailable()) {
            return;
        }
        VehicleUtils.getInstance().setVehicleColdChainTemp(-30);
        showLoadingView();
        mPresenter.executeCommands(false, "cold_chain_temp");
    }


    /**
     * The list spans -30 to 35 and starts at index 35, which the confirm mapping turns into 35 -
     * 35 = 0 ℃.
     */
    private void showBottomWheelDialog() {
        if (witBottomWheelDialog == null) {
            witBottomWheelDialog = new WitBottomWheelDialog<>(getActivity());
            witBottomWheelDialog.setData(mPresenter.buildTemperatureList(-30, 35));
            witBottomWheelDialog.setTitle("温度设定");
            witBottomWheelDialog.setCurrentItem(35);
            witBottomWheelDialog.setOnConfirmListener(view -> onWheelConfirmClick(view));
        }
        witBottomWheelDialog.show();
    }

    /**
     * Index i maps to 35 - i, so index 0 gives 35 and index 65 gives -30; the value goes through
     * VehicleUtils the same way as with the fixed buttons.
     */
    private void onWheelConfirmClick(View view) {
        int selectTemp = 35 - witBottomWheelDialog.getSelectIndex();
        VehicleUtils.getInstance().setVehicleColdChainTemp(selectTemp);
        witBottomWheelDialog.dismiss();
        mPresenter.executeCommands(false, "cold_chain_temp");
    }


    /**
     * Stores the value, sets max to 3 only at exactly 35 and min to 3 only at -30, reapplies the
     * controls, then shows text such as "-30℃".
     */
    private void setColdChainTemp(int tempStatus) {
        VehicleUtils.getInstance().setVehicleColdChainTemp(tempStatus);
        lastStatusTempMax = (tempStatus == 35) ? 3 : 1;
        lastStatusTempMin = (tempStatus == -30) ? 3 : 1;
        switchControlButton();

        String temp = tempStatus + "℃";
        tvTempValue.setText(temp);
    }


    /**
     * When the switch is not running, all three controls get 2; the cached values are kept for the
     * next time it runs.
     */
    private void switchControlButton() {
        if (tvSwitch.isRunning()) {
            tvDefrost.setControlType(lastStatusDefrost);
            tvTempMax.setControlType(lastStatusTempMax);
            tvTempMin.setControlType(lastStatusTempMin);
        } else {
            tvDefrost.setControlType(2);
            tvTempMax.setControlType(2);
            tvTempMin.setControlType(2);
        }
    }


    /**
     * Each type string is checked on its own; toasts are posted with runOnUiThread, while control
     * types change on the calling thread.
     */
    public void executionSuccess(String type) {
        if ("cold_chain_on".equals(type)) {
            runOnUiThread(this::showColdOnToast);
            tvSwitch.setControlType(3);
            switchControlButton();
        }
        if ("cold_chain_off".equals(type)) {
            runOnUiThread(this::showColdOffToast);
            tvSwitch.setControlType(1);
            switchControlButton();
        }
        if ("cold_chain_defrost".equals(type)) {
            lastStatusDefrost = 3;
            tvDefrost.setControlType(3);
            runOnUiThread(this::showDefrostToast);
        }

        if ("cold_chain_temp".equals(type)) {
            // A successful temperature change resets defrost to 1, then redraws the temperature
            // from the value stored before the command was sent.
            lastStatusDefrost = 1;
            tvDefrost.setControlType(1);

            int celValue = VehicleUtils.getInstance().getVehicleColdChainTemp();
            setColdChainTemp(celValue);
            runOnUiThread(this::showTempSetToast);
        }
    }

    private void showColdOnToast() {
        showToast("冷机开启成功");
    }

    private void showColdOffToast() {
        showToast("冷机关闭成功");
    }

    private void showDefrostToast() {
        showToast("除霜开启成功");
    }

    private void showTempSetToast() {
        showToast("温度设置成功");
    }

}
