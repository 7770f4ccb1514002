/*
 * Engineering test screen: each button shows the loading view and hands one remote command to the
 * presenter, covering fault-code read and clear, air conditioning, door lock, engine start and
 * stop, and a wake-up SMS. Air commands are filled into a fresh accessor object on each click,
 * while the other commands pass a single code or flag. Result text reaches the screen through
 * setContent, and onDestroy stops the presenter's polling.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.car.CarControlAirConditionAccessor;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.EngineeringTestingPresenter;
import com.zaldevik.wit.iov.car.view.BaseEnergyMarkerView;

@SuppressLint("NonConstantResourceId")
public class EngineeringTestingView extends BaseIovView<EngineeringTestingPresenter> implements BaseEnergyMarkerView {
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.btn_start_engine)
    Button btnPowerOn;
    @BindView(R2.id.btn_stop_engine)
    Button btnPowerOff;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_engineering_testing;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public Class<EngineeringTestingPresenter> onCreatePresenter() {
        return EngineeringTestingPresenter.class;
    }

    /**
     * Public so the text can be set from outside this class; it replaces the whole content rather
     * than adding to it.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    @OnClick(R2.id.btn_remote_diagnosis)
    public void onClickRemoteDiagnosis() {
        // Every button shows the loading view before it sends its command; hiding it is left to
        // code outside this class.
        showLoadingView();
        // false reads the fault codes and true clears them (the presenter's forClear).
        mPresenter.sendUdsDtcControl(false);
    }

    @OnClick(R2.id.btn_remote_clear)
    public void onClickRemoteClear() {
        showLoadingView();
        // The same call as the read button, with true selecting the clear action.
        mPresenter.sendUdsDtcControl(true);
    }


    @OnClick(R2.id.btn_air_power_on)
    public void onClickAirOn() {
        showLoadingView();
        // A new accessor is built per click, so no settings carry over from one command to the
        // next.
        CarControlAirConditionAccessor accessor = new CarControlAirConditionAccessor();
        accessor.setOnOff(1);
        accessor.setTemperature(1);
        accessor.setWindStrength(7);
        accessor.setBlowingMode(1);
        accessor.setCirculation(1);
        mPresenter.sendAirConditionControl(accessor);
    }

    @OnClick(R2.id.btn_air_power_off)
    public void onClickAirOff() {
        showLoadingView();
        CarControlAirConditionAccessor accessor = new CarControlAirConditionAccessor();
        // Switch-off uses a different onOff value and puts 0xff into each of the other four
        // settings.
        accessor.setOnOff(2);
        accessor.setCirculation(0xff);
        accessor.setTemperature(0xff);
        accessor.setWindStrength(0xff);
        accessor.setBlowingMode(0xff);
        mPresenter.sendAirConditionControl(accessor);
    }

    @OnClick(R2.id.btn_air_rapid_cooling)
    public void onClickAirRapidCooling() {
        showLoadingView();
        // Sends exactly the same five values as onClickAirOn.
        CarControlAirConditionAccessor accessor = new CarControlAirConditionAccessor();
        accessor.setOnOff(1);
        accessor.setTemperature(1);
        accessor.setWindStrength(7);
        accessor.setBlowingMode(1);
        accessor.setCirculation(1);
        mPresenter.sendAirConditionControl(accessor);
    }

    @OnClick(R2.id.btn_air_rapid_heating)
    public void onClickAirRapidHeating() {
        showLoadingView();
        // Differs from rapid cooling in temperature, blowing mode and circulation; the power value
        // and wind strength are the same.
        CarControlAirConditionAccessor accessor = new CarControlAirConditionAccessor();
        accessor.setOnOff(1);
        accessor.setTemperature(15);
        accessor.setWindStrength(7);
        accessor.setBlowingMode(3);
        accessor.setCirculation(2);
        mPresenter.sendAirConditionControl(accessor);
    }

    @OnClick(R2.id.btn_air_front_windshield)
    public void onClickAirFrontWindshield() {
        showLoadingView();
        // The same values as rapid heating except blowing mode, which is 5 here instead of 3.
        CarControlAirConditionAccessor accessor = new CarControlAirConditionAccessor();
        accessor.setOnOff(1);
        accessor.setWindStrength(7);
        accessor.setBlowingMode(5);
        accessor.setTemperature(15);
        accessor.setCirculation(2);
        mPresenter.sendAirConditionControl(accessor);
    }


    @OnClick(R2.id.btn_lock)
    public void onClickDoorLock() {
        showLoadingView();
        // Lock and unlock call the same presenter method and differ only in the code they pass.
        mPresenter.sendDoorControl(0x15);
    }

    @OnClick(R2.id.btn_unlock)
    public void onClickDoorUnLock() {
        showLoadingView();
        mPresenter.sendDoorControl(0x14);
    }


    @OnClick(R2.id.btn_start_engine)
    public void onClickPowerOn() {
        showLoadingView();
        // Start and stop likewise share sendEngineControl and differ only in the value passed.
        mPresenter.sendEngineControl(10);
    }

    @OnClick(R2.id.btn_stop_engine)
    public void onClickPowerOff() {
        showLoadingView();
        mPresenter.sendEngineControl(11);
    }


    @OnClick(R2.id.btn_sms)
    public void onClickSms() {
        showLoadingView();
        // Takes no arguments; what the SMS contains is left to the presenter.
        mPresenter.sendWakeUpSms();
    }


    @Override
    public void onDestroy() {
        // Polling is stopped first, before the base class's own teardown runs.
        mPresenter.stopPolling();
        super.onDestroy();
    }
}
