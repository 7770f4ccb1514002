/*
 * Shows a vehicle's health check. On start it plays a loading animation, sets up a ten-column
 * alarm-lamp grid and asks the presenter to load health data for the VIN in the launching intent.
 * The presenter answers through the ICarHealthView callbacks. setCarHealthMap fills six system
 * rows and the two counts, setCarHealthList ends the loading state, and setDashboardList replaces
 * the lamp data. The data area and lamp grid turn visible only when the loading view calls its
 * listener.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.account.DashboardBean;
import com.zaldevik.wit.iov.bean.car.CarHealthItem;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.AlarmLampAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.CarHealthPresenter;
import com.zaldevik.wit.iov.car.view.ICarHealthView;
import com.zaldevik.wit.iov.car.widget.CarHealthLoadingView;
import com.zaldevik.wit.iov.car.widget.CarHealthSystemItemView;

import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class CarHealthView extends BaseIovView<CarHealthPresenter> implements ICarHealthView {

    /**
     * These fields are not private so that CarHealthView_ViewBinding can assign and clear them.
     * They are null before binding and after unbind.
     */
    @BindView(R2.id.cl_data_bg)
    View clDataView;

    @BindView(R2.id.tv_abnormal_count)
    TextView tvAbnormalCount;
    @BindView(R2.id.tv_normal_count)
    TextView tvNormalCount;

    @BindView(R2.id.chl_loading)
    CarHealthLoadingView loadingView;

    @BindView(R2.id.ll_system_list)
    LinearLayout systemList;
    @BindView(R2.id.rv_alarm_lamp)
    RecyclerView rvAlarmLamp;

    @BindView(R2.id.cl_power_battery)
    CarHealthSystemItemView clPowerBattery;
    @BindView(R2.id.cl_motor_control)
    CarHealthSystemItemView clMotorControl;
    @BindView(R2.id.cl_vehicle_control)
    CarHealthSystemItemView clVehicleControl;
    @BindView(R2.id.cl_brake_system)
    CarHealthSystemItemView clBrakeSystem;
    @BindView(R2.id.cl_steering_system)
    CarHealthSystemItemView clSteeringSystem;
    @BindView(R2.id.cl_thermal_management)
    CarHealthSystemItemView clThermalManagement;

    /**
     * Created in onComplete, so setDashboardList relies on onComplete having run first.
     */
    private AlarmLampAdapter alarmLampAdapter;

    @Override
    public Class<CarHealthPresenter> onCreatePresenter() {
        return CarHealthPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_health;
    }

    @Override
    public void onComplete() {
        // Reads the car_vin extra. If there is no intent, an empty string is passed to the
        // presenter.
        String vin = getmIntent() == null ? "" : getmIntent().getStringExtra("car_vin");
        // The listener is registered before playAnimation, so the callback that reveals the data
        // area and lamp grid is in place whenever the loading view fires it.
        loadingView.setOnCarHealthLoadingListener(() -> {
            clDataView.setVisibility(View.VISIBLE);
            rvAlarmLamp.setVisibility(View.VISIBLE);
        });
        loadingView.playAnimation();

        // One manager instance goes to both the adapter and the RecyclerView, so the adapter works
        // with the same 10-span grid the list is laid out in.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 10);
        alarmLampAdapter = new AlarmLampAdapter(getActivity(), gridLayoutManager);
        rvAlarmLamp.setAdapter(alarmLampAdapter);
        rvAlarmLamp.setLayoutManager(gridLayoutManager);
        // The load is requested last, after alarmLampAdapter exists, because the dashboard
        // callback writes into it.
        mPresenter.loadCarHealth(vin);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Stops the loading view's timer before the base teardown runs.
        loadingView.stopTimer();
        super.onDestroy();
    }


    @Override
    public void setCarHealthMap(Map<String, Map<String, String>> healthMap) {
        // Each setChildItem call that returns true adds one, so with six rows the count runs from
        // 0 to 6. For example, true from the battery and brake rows gives 2: tvNormalCount then
        // shows 2 and tvAbnormalCount shows 6 - 2 = 4.
        int abnormalCount = 0;
        // Each row is read by a fixed system-name key. A key missing from healthMap yields null,
        // which is passed to setChildItem unchanged.
        if (clPowerBattery.setChildItem(healthMap.get("动力电池系统"))) {
            abnormalCount++;
        }
        if (clMotorControl.setChildItem(healthMap.get("多合一电机系统"))) {
            abnormalCount++;
        }
        if (clVehicleControl.setChildItem(healthMap.get("整车控制系统"))) {
            abnormalCount++;
        }
        if (clBrakeSystem.setChildItem(healthMap.get("制动系统"))) {
            abnormalCount++;
        }
        if (clSteeringSystem.setChildItem(healthMap.get("转向系统"))) {
            abnormalCount++;
        }
        if (clThermalManagement.setChildItem(healthMap.get("空调热管理系统"))) {
            abnormalCount++;
        }
        tvNormalCount.setText(String.valueOf(abnormalCount));
        tvAbnormalCount.setText(String.valueOf(6 - abnormalCount));
    }

    @Override
    public void setCarHealthList(List<CarHealthItem> healthItemList) {
        // The list itself is not read. This callback only hides the loading view.
        hideLoadingView();
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setDashboardList(List<DashboardBean> dashboardBeanList) {
        // The whole data set is replaced, so the full list is redrawn rather than updated item by
        // item.
        alarmLampAdapter.setData(dashboardBeanList);
        alarmLampAdapter.notifyDataSetChanged();
    }


}
