/*
 * Builds the vehicle health screen from two pieces of instance state: a fixed list of dashboard
 * warning lights and a two-level map of subsystem, then ECU name, then status label. loadCarHealth
 * shows both to the view first, then takes one of three paths: it returns in experience mode,
 * stops when no VIN is given, or fetches health items from VehicleRepository. Each fetched item
 * can switch on named warning lights and attach their icon URLs, and can change a matching ECU
 * entry from "正常" to "异常". The list and map are changed in place and then pushed to the view
 * again.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;
import android.view.Gravity;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.account.DashboardBean;
import com.zaldevik.wit.iov.bean.car.CarHealthItem;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.CarHealthView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.api2.VehicleRepository;
import contract.ICarHealthPresenter;

public class CarHealthPresenter extends WitIovPresenter<CarHealthView> implements ICarHealthPresenter {
    /**
     * Keyed by subsystem name; each inner map is keyed by ECU name and holds a status label. The
     * fetch matches ECU names against these inner keys by exact string equality.
     */
    public final Map<String, Map<String, String>> ecuStatusMap = new HashMap<>();
    // 警告灯名称
    public static final String[] DASHBOARD_LIGHT_NAMES = {
            "停车报警灯",
            "限制动力指示灯",
            "系统故障指示灯",
            "DCDC故障灯",
            "电机系统故障指示灯",
            "电机高温故障灯",
            "电机超速报警灯",
            "动力电池系统故障灯",
            "动力电池切断故障灯",
            "电池高温故障灯",
            "电池剩余容量低报警灯",
            "绝缘故障指示灯",
            "高压互锁故障指示灯",
            "ABS故障灯",
            "EPB故障灯",
            "真空泵报警灯",
            "转向系统故障灯"
    };
    // 仪表灯
    public final List<DashboardBean> dashboardList = new ArrayList<>();

    /**
     * Creates one DashboardBean per name in DASHBOARD_LIGHT_NAMES, in array order and with the
     * alarm off, so dashboardList starts with 17 entries. It then seeds the ECU map.
     */
    public CarHealthPresenter() {
        // 初始化警告灯列表
        for (String lightName : DASHBOARD_LIGHT_NAMES) {
            DashboardBean dashBean = new DashboardBean();
            dashBean.setDashboardName(lightName);
            dashBean.setAlarm(false);
            dashboardList.add(dashBean);
        }
        initEcuStatusMap();
    }

    /**
     * Seeds six subsystems, with every ECU set to "正常", using anonymous HashMap subclasses with
     * instance initialisers. Calling it again replaces each inner map through put, which resets
     * those statuses to "正常".
     */
    public final void initEcuStatusMap() {
        ecuStatusMap.put("动力电池系统", new HashMap<String, String>() {{
            put("电池管理系统", "正常");
        }});
        ecuStatusMap.put("多合一电机系统", new HashMap<String, String>() {{
            put("电机控制器", "正常");
            put("DC/DC模块", "正常");
            put("高压配电柜", "正常");
            put("气泵控制器", "正常");
        }});
        ecuStatusMap.put("整车控制系统", new HashMap<String, String>() {{
            put("整车控制器", "正常");
            put("变速箱控制器", "正常");
            put("换挡手柄", "正常");
            put("悬架系统", "正常");
        }});
        ecuStatusMap.put("制动系统", new HashMap<String, String>() {{
            put("电子液压助力系统", "正常");
            put("防抱死系统", "正常");
            put("电子手刹", "正常");
        }});
        ecuStatusMap.put("转向系统", new HashMap<String, String>() {{
            put("电子转向", "正常");
        }});
        ecuStatusMap.put("空调热管理系统", new HashMap<String, String>() {{
            put("热管理控制器", "正常");
            put("空调控制器", "正常");
            put("动力电池热管理系统", "正常");
            put("冷却风扇", "正常");
        }});
    }

    @Override
    public void loadCarHealth(String vin) {
        // The view gets the light list before any branch, so all lights appear even when the
        // method returns early.
        mBaselovView.setDashboardList(dashboardList);
        // In experience mode the view gets the seeded map, with every ECU at "正常", and no request
        // is made.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            mBaselovView.setCarHealthMap(ecuStatusMap);
            hideLoadingView();
            mBaselovView.showToast("当前为体验模式");
            return;
        }
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, Gravity.CENTER, 0);
            return;
        }
        VehicleRepository.getInstance()
                .getCarHealthItems(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<CarHealthItem>>() {
                    @Override
                    public void onNext(@NotNull BaseListResponse<CarHealthItem> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Only code 200 with non-null data marks lights and ECUs. Any other
                        // response goes to showErrorMsg and leaves the list and map as they were.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setCarHealthList(response.getData());
                            // 标记仪表灯状态
                            for (int i = 0; i < response.getData().size(); i++) {
                                CarHealthItem item = response.getData().get(i);
                                markDashboardLights(item);
                                if (!TextUtils.isEmpty(item.getEcuName())) {
                                    // An item's ECU name is checked against every subsystem, so a
                                    // name listed under two subsystems is marked in both. Items
                                    // with an empty ECU name only affect the lights.
                                    ecuStatusMap.forEach((key, value) -> markEcuAbnormal(item, key, value));
                                }
                            }
                            // Pushed again after the loop so the view receives the marked alarms,
                            // icons and statuses.
                            mBaselovView.setDashboardList(dashboardList);
                            mBaselovView.setCarHealthMap(ecuStatusMap);
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    // Overwrites a status only when that ECU name already exists in the
                    // subsystem's map. A name from the server that is not listed adds no new
                    // entry.
                    private void markEcuAbnormal(CarHealthItem item, String key, Map value) {
                        if (value != null) {
                            if (value.containsKey(item.getEcuName())) {
                                value.put(item.getEcuName(), "异常");
                            }
                        }
                    }

                    // On a network failure the lights keep their initial state and only a
                    // network-error toast is shown.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * 标记仪表灯状态
     *
     * @param item 车辆健康检测项
     */
    public final void markDashboardLights(CarHealthItem item) {
        if (TextUtils.isEmpty(item.getIsLightsUp())) {
            return;
        }
        // isLightsUp is a comma-separated list of light names, and lightAddress is a parallel list
        // of icon URLs matched by position. Example: "ABS故障灯,EPB故障灯" with address "u1" sets both
        // alarms, but only ABS故障灯 gets icon u1, because index 1 has no address. Names must match
        // exactly, so a space after a comma prevents a match.
        String[] lightstateArr = item.getIsLightsUp().split(",");
        String[] addressArr = TextUtils.isEmpty(item.getLightAddress()) ? new String[0] : item.getLightAddress().split(",");
        // A value made only of commas, such as ",", splits to an empty array because String.split
        // drops trailing empty strings. That case ends here.
        if (lightstateArr.length == 0) {
            return;
        }
        // Each name is compared with every list entry, which costs names × 17 comparisons. A name
        // not found in the list is ignored.
        for (int i = 0; i < lightstateArr.length; i++) {
            for (int j = 0; j < dashboardList.size(); j++) {
                if (dashboardList.get(j).getDashboardName().equals(lightstateArr[i])) {
                    dashboardList.get(j).setAlarm(true);
                    if (i < addressArr.length) {
                        dashboardList.get(j).setIcoUrl(addressArr[i]);
                    }
                }
            }
        }
    }
}
