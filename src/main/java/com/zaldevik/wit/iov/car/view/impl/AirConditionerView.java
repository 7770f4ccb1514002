/*
 * Air-conditioner control screen. It shows live outdoor weather for the car's city, the current AC
 * temperature and four control buttons (switch, rapid cooling, rapid heating, front windshield).
 * Each button click only records a pending instruction in willExecuteInstruct and asks the
 * presenter for the car location. setCarLocation then checks that instruction against battery
 * level and online state and chooses the presenter command to run. The first location result
 * instead triggers the AC info load and the weather query. Results return through setVehicleACInfo
 * and executionSuccess, which update isAirOn and the button states. Pull-to-refresh reloads the AC
 * info, and onDestroy cancels the presenter's polling.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.blankj.utilcode.util.SizeUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.widget.ControlTextView;
import com.zaldevik.wit.iov.base.widget.VehicleMainHeader;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.VehicleAcBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.NumberPickerAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.AirConditionerPresenter;
import com.zaldevik.wit.iov.car.view.CarControlView;

import app.trip.TripReportFormatter;

import tracker.PageTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆空调控制页面
 */
@SuppressLint({"NonConstantResourceId"})
public class AirConditionerView extends BaseIovView<AirConditionerPresenter> implements CarControlView, PullRefreshLayout.OnRefreshListener {

    // 18 to 32 inclusive. These are the bounds of the temperature picker, the thresholds in
    // acControlButtonUpdate, and the temperatures shown after a rapid mode succeeds.
    private static final int AC_TEMP_MAX = 32;
    private static final int AC_TEMP_MIN = 18;
    @BindView(5506)
    PullRefreshLayout mRefreshView;//下拉刷新，上啦加载的代理工具类
    @BindView(5599)
    RecyclerView rvNumberPicker;//空调调试的温度刻度
    @BindView(5778)
    TextView tvACTemp;//空调温度
    @BindView(6222)
    TextView tvTemperatureValue;//车外气温
    @BindView(5983)
    TextView tvHumidityValue;//湿度
    @BindView(6332)
    TextView tvWeatherValue;//天气
    @BindView(5777)
    ControlTextView tvAirSwitch;//空调开关
    @BindView(5775)
    ControlTextView tvAirRapidCooling;//速冷
    @BindView(5776)
    ControlTextView tvAirRapidHeating;//速暖
    @BindView(5774)
    ControlTextView tvAirFrontWindshield;//前清
    @BindView(5196)
    View vwAirOpen;
    // Set from AC info in setVehicleACInfo and from command results in executionSuccess. It
    // decides the switch label and whether the mode buttons are enabled.
    private boolean isAirOn = false;//空调默认状态是关闭的
    // Shared between the click handlers, setCarLocation and executionSuccess. The order is click,
    // then getCarLocation, then setCarLocation, then executeCommands, then executionSuccess, so a
    // second click before the result overwrites the pending value.
    private String willExecuteInstruct = "";//即将进行执行的命令
    // Null until the first AC info arrives, and null again whenever a load returns null.
    private VehicleAcBean currentAcInfo;//空调信息实体类，用来获取空调温度与风速
    // The first location result is used for the initial AC load and weather query, not for running
    // a command.
    private boolean isFirst = true;//进入页面后定位信息
    @Override
    public int getLayoutResId() {
        return R.layout.activity_air_conditioner;
    }
    // Kept as a field so the scroll listener can find the item snapped to the center.
    private SnapHelper snapHelper;
    private void queryWeather(@NonNull CarLocationBean locationBean) {
        try {
            // Uses the application context rather than the activity for the weather search.
            WeatherSearch mweathersearch = new WeatherSearch(getActivity().getApplicationContext());
            mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                @Override
                public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int resultCode) {
                    // The three weather texts change only on a success code with a non-null live
                    // result. Otherwise they keep their previous values.
                    if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                            LocalWeatherLive live = localWeatherLiveResult.getLiveResult();
                            String temperature = live.getTemperature();//当前温度
                            tvTemperatureValue.setText(temperature);
                            // The humidity value gets a percent sign appended, so "60" is shown as
                            // "60%".
                            String humidity = live.getHumidity() + "%";//湿度
                            tvHumidityValue.setText(humidity);
                            String weather = live.getWeather();//天气
                            tvWeatherValue.setText(weather);
                            LogUtils.d("weather:",
                                    "temperature:" + temperature,
                                    "getWeather:" + live.getWeather(),
                                    "getHumidity:" + live.getHumidity(),
                                    "getProvince:" + live.getProvince(),
                                    "getCity:" + live.getCity(),
                                    "getWindDirection:" + live.getWindDirection(),
                                    "getWindPower:" + live.getWindPower()
                            );
                        }
                    }
                }

                @Override
                public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

                }
            });
            // The query is by the car's city name from the location result. Only the live-weather
            // callback handles results.
            WeatherSearchQuery mquery = new WeatherSearchQuery(locationBean.getCity(), 1);
            mweathersearch.setQuery(mquery);
            //异步搜索
            mweathersearch.searchWeatherAsyn();
        } catch (AMapException e) {
        }

    }

    /**
     * 空调各按钮状态更新
     * controlType     1:可操作(控制可操作) 2:控制不可操作 3: 当前处于该状态
     */
    public void acControlButtonUpdate() {
        // With the AC off, all three mode buttons are set to type 2 (not operable).
        if (!isAirOn) {
            //空调没有打开速暖0x03，速冷0x01，前清0x05均置为不可用
            tvAirRapidHeating.setControlType(2);
            tvAirRapidCooling.setControlType(2);
            tvAirFrontWindshield.setControlType(2);
        } else {
            //空调已经打开
            if (currentAcInfo == null) {
                // AC on but no AC info yet: the mode buttons keep their current states.
                return;
            }
            //对速暖，速冷，前清按钮进行控制的限控处理
            int controlTypeQN = 1;
            int controlTypeSN = 1;
            int controlTypeQed = 1;
            // Rapid heating is shown as active (3) only with wind model 3, temperature at least 32
            // and wind volume at least 7. For example, model 3, 32 degrees, volume 7 gives 3, but
            // volume 6 gives 1.
            if (currentAcInfo.getWindModel() != 3
                    || currentAcInfo.getTemperature() < AC_TEMP_MAX
                    || currentAcInfo.getWindVolume() < 7) {
                controlTypeQN = 1;

            } else {
                controlTypeQN = 3;
            }
            tvAirRapidHeating.setControlType(controlTypeQN);

            // Rapid cooling is active only with wind model 1, temperature at most 18 and wind
            // volume at least 7.
            if (currentAcInfo.getWindModel() != 1
                    || currentAcInfo.getTemperature() > AC_TEMP_MIN
                    || currentAcInfo.getWindVolume() < 7) {
                controlTypeSN = 1;
            } else {
                controlTypeSN = 3;
            }
            tvAirRapidCooling.setControlType(controlTypeSN);

            // Windshield clearing is active only with wind model 5, temperature at least 32 and
            // wind volume at least 7.
            if (currentAcInfo.getWindModel() != 5
                    || currentAcInfo.getTemperature() < AC_TEMP_MAX
                    || currentAcInfo.getWindVolume() < 7) {
                controlTypeQed = 1;

            } else {
                controlTypeQed = 3;
            }
            tvAirFrontWindshield.setControlType(controlTypeQed);
        }
    }

    /**
     * 空调开关状态更新
     */
    public void acSwitchStateUpdate() {
        // The label names the action a tap will perform, so it shows "AC off" while the AC is on.
        tvAirSwitch.setText(isAirOn ? "空调关闭" : "空调开启");
        tvAirSwitch.setControlType(isAirOn ? 3 : 1);
        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        vwAirOpen.setVisibility(isAirOn ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 指令执行成功
     */
    @Override
    public void executionSuccess(String instruct) {

        // Power instructions only show a toast and leave the AC state and buttons untouched.
        if ("power_on".equals(instruct)) {
            showToast("车辆已上电");
            return;
        }
        if ("power_off".equals(instruct)) {
            showToast("车辆已下电");
            return;
        }
        // AC results are classified by the pending willExecuteInstruct, not by the instruct
        // argument.
        if ("ac_off".equals(willExecuteInstruct)) {
            showToast("空调已关闭");
            tvAirSwitch.setControlType(1);//空调开关设置为可用
            tvAirRapidHeating.setControlType(2);//关闭空调后，速暖置为不可操作
            tvAirRapidCooling.setControlType(2);//关闭空调后，速冷置为不可操作
            tvAirFrontWindshield.setControlType(2);//关闭空调后，前清置为不可操作
            isAirOn = false;//空调开关状态更新
            acSwitchStateUpdate();
        } else {
            // Any pending instruction other than ac_off counts as the AC now being on.
            showToast("操作成功，空调15min后自动关闭");
            isAirOn = true;//空调开关状态更新
            acSwitchStateUpdate();
            // A mode button becomes active when the instruction is either its switch-on variant or
            // its plain variant, and operable otherwise.
            tvAirRapidHeating.setControlType("ac_on_rapid_heating".equals(willExecuteInstruct) || "ac_rapid_heating".equals(willExecuteInstruct) ? 3 : 1);
            tvAirRapidCooling.setControlType("ac_on_rapid_cooling".equals(willExecuteInstruct) || "ac_rapid_cooling".equals(willExecuteInstruct) ? 3 : 1);
            tvAirFrontWindshield.setControlType("ac_on_wind_shield".equals(willExecuteInstruct) || "ac_wind_shield".equals(willExecuteInstruct) ? 3 : 1);
            // Heating or windshield shows 32 and cooling shows 18. A plain "ac_on" leaves the
            // temperature text as it was.
            if ("ac_on_rapid_heating".equals(willExecuteInstruct) || "ac_rapid_heating".equals(willExecuteInstruct)
                    || "ac_on_wind_shield".equals(willExecuteInstruct) || "ac_wind_shield".equals(willExecuteInstruct)) {
                tvACTemp.setText(String.valueOf(AC_TEMP_MAX));
            }
            if ("ac_on_rapid_cooling".equals(willExecuteInstruct) || "ac_rapid_cooling".equals(willExecuteInstruct)) {
                tvACTemp.setText(String.valueOf(AC_TEMP_MIN));
            }
        }
    }

    @OnClick({5194})
    public void onBackClick() {
        finish();
    }

    @OnClick({5777})
    public void onAirSwitchClick() {//空调开关按钮
        if (tvAirSwitch.isUnAvailable()) {
            return;
        }
        // The action is the opposite of the current isAirOn state.
        willExecuteInstruct = isAirOn ? "ac_off" : "ac_on";//根据界面空调的状态，判断要执行的动作
        if (willExecuteInstruct.equals("ac_on")) {
            // Switching on reuses the last cached mode. With no cache, the mode comes from the
            // outdoor temperature: above 26 gives cooling, below 23 gives heating, and 23 to 26 or
            // an empty text gives windshield. For example, "28" gives cooling, "20" heating and
            // "24" windshield. The chosen mode is then cached.
            String vehicleAc = VehicleUtils.getInstance().getVehicleControlAc();
            if (TextUtils.isEmpty(vehicleAc)) {
                LogUtils.d("没有缓存");
                String temperatureValue = tvTemperatureValue.getText().toString();
                willExecuteInstruct = "ac_on_wind_shield";//空调风模式处于前清
                if (!TextUtils.isEmpty(temperatureValue)) {
                    // parseInt accepts only an integer string. Other text, such as a decimal,
                    // throws NumberFormatException.
                    int temp = Integer.parseInt(temperatureValue);
                    if (temp > 26) {//制冷
                        willExecuteInstruct = "ac_on_rapid_cooling";// ac_on_rapid_cooling
                    } else if (temp < 23) {
                        willExecuteInstruct = "ac_on_rapid_heating";///速暖
                    } else {
                        willExecuteInstruct = "ac_on_wind_shield";///前清
                    }
                }
                VehicleUtils.getInstance().setVehicleControlAc(willExecuteInstruct);
            } else {
                LogUtils.d("有缓存");
                willExecuteInstruct = vehicleAc;
            }
        }
        // No command is sent here. The location result in setCarLocation decides what runs.
        mPresenter.getCarLocation();
    }

    @OnClick({5775})
    public void onAirRapidCoolingClick() {//速冷
        // Taps are ignored while the button is unavailable or its mode is already running.
        if (tvAirRapidCooling.isUnAvailable() || tvAirRapidCooling.isRunning()) {
            return;
        }
        // The pending instruction is the plain variant, which goes through setCarLocation's online
        // check only. The cache stores the switch-on variant for the next switch-on.
        willExecuteInstruct = "ac_rapid_cooling";
        VehicleUtils.getInstance().setVehicleControlAc("ac_on_rapid_cooling");
        mPresenter.getCarLocation();
    }

    @OnClick({5776})
    public void onAirRapidHeatingClick() {//速暖按钮
        if (tvAirRapidHeating.isUnAvailable() || tvAirRapidHeating.isRunning()) {
            return;
        }
        willExecuteInstruct = "ac_rapid_heating";
        VehicleUtils.getInstance().setVehicleControlAc("ac_on_rapid_heating");
        mPresenter.getCarLocation();
    }

    @OnClick({5774})
    public void onAirFrontWindshieldClick() {//前清
        if (tvAirFrontWindshield.isUnAvailable() || tvAirFrontWindshield.isRunning()) {
            return;
        }
        willExecuteInstruct = "ac_wind_shield";
        VehicleUtils.getInstance().setVehicleControlAc("ac_on_wind_shield");
        mPresenter.getCarLocation();
    }

    @Override
    public void onComplete() {
        // Records the page visit under the AC page name.
        PageTracker.trackPage("空调");
        List<String> numberList = new ArrayList<>();
        //加了一个空项，使左右都可居中
        numberList.add("");
        for (int i = AC_TEMP_MIN; i <= AC_TEMP_MAX; i++) {
            numberList.add(i + "");
        }
        numberList.add("");

        // The width is usually still 0 here, because layout has not run yet.
        LogUtils.d(" Width " + rvNumberPicker.getWidth());
        // Posting defers adapter creation until after layout, so the measured width is known.
        rvNumberPicker.post(() -> {
            int itemWidth = rvNumberPicker.getWidth();
            NumberPickerAdapter adapter = new NumberPickerAdapter(getActivity(), itemWidth);
            rvNumberPicker.setAdapter(adapter);
            adapter.setData(numberList);
        });
        mRefreshView.setOnRefreshListener(this);
        VehicleMainHeader header = new VehicleMainHeader(getActivity(), mRefreshView);
        header.setLoadingViewPaddingTop(SizeUtils.dp2px(88F));
        mRefreshView.setHeaderView(header);
        mRefreshView.setRefreshEnable(true);
        // Only pull-down refresh is enabled. Load-more stays off, so onLoading does nothing.
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.setTwinkEnable(true);
        mRefreshView.setHeaderFront(true);
        mRefreshView.setHeaderShowGravity(3);
        rvNumberPicker.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvNumberPicker);
        rvNumberPicker.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On idle, the snapped item's adapter position is only logged, or -1 if there is
                // no snap view. It is not applied to the AC temperature.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                    int pos = -1;
                    if (centerView != null) {
                        //拿到滑动后新中间item的pos
                        pos = recyclerView.getChildAdapterPosition(centerView);
                    }
                    LogUtils.d("rvNumberPicker position:" + pos);
                }
            }
        });
        //获取空调信息
        showLoadingView(false);
        // isFirst is still true, so this first location result triggers onRefresh and the weather
        // query.
        mPresenter.getCarLocation();

    }
    @Override
    public Class<AirConditionerPresenter> onCreatePresenter() {
        return AirConditionerPresenter.class;
    }
    @Override
    public void setCarLocation(CarLocationBean locationBean) {
        LogUtils.d("zhixing setCarLocation locationBean：" + locationBean);
        // The first result ignores willExecuteInstruct entirely.
        if (isFirst) {
            isFirst = false;
            onRefresh();
            queryWeather(locationBean);
            return;
        }
        // Switch-on instructions need a state of charge of at least 20. For example, 19 shows a
        // low-battery toast and stops. The first argument of executeCommands is true only for this
        // group.
        if ("ac_on".equals(willExecuteInstruct) ||//开空调
                "ac_on_rapid_cooling".equals(willExecuteInstruct) ||//速冷
                "ac_on_rapid_heating".equals(willExecuteInstruct) ||//速暖
                "ac_on_wind_shield".equals(willExecuteInstruct)) {//前清
            if (locationBean.getSoc() < 20) {//判断电池够不够
                showToast("车辆电量不足，请先充电");
                hideLoadingView();
                return;
            }
            mPresenter.executeCommands(true, willExecuteInstruct);
            return;
        }
        if ("ac_off".equals(willExecuteInstruct)) {//判断空调是否关闭
            // An offline car is treated as having its AC already off, and the AC info is reloaded
            // instead of sending a command.
            if (!locationBean.isOnline()) {//关闭后判断模块状态
                showToast("车辆已熄火，空调已关闭");
                showLoadingView(false);
                mPresenter.loadAirConditionerInfo();
                return;
            }
            // The first listener sends only the pending instruction. The second also sends
            // power_off.
            DialogUtils.showDialog(getActivity(), "", "是否同时下电", "否", "是",
                    (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.executeCommands(false, willExecuteInstruct);
                    },
                    (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.executeCommands(false, willExecuteInstruct, "power_off");
                    });
        } else {
            // The plain rapid-mode instructions run only while the car is online. An offline car
            // reloads the AC info instead.
            if (!locationBean.isOnline()) {
                showToast("车辆已熄火，空调已关闭");
                showLoadingView(false);
                mPresenter.loadAirConditionerInfo();
                return;
            }
            mPresenter.executeCommands(false, willExecuteInstruct);
        }
    }

    @Override
    public void setVehicleACInfo(VehicleAcBean info) {//空调信息是否更新
        // Ends the pull-to-refresh animation whether or not info arrived.
        this.mRefreshView.refreshComplete();
        currentAcInfo = info;
        if (info == null) {
            hideLoadingView();
            // With no info, all four buttons, including the switch, are made non-operable.
            tvAirSwitch.setControlType(2);
            tvAirRapidHeating.setControlType(2);
            tvAirRapidCooling.setControlType(2);
            tvAirFrontWindshield.setControlType(2);
            return;
        }
        //风速大于0且车辆状态有效时视为空调开启
        isAirOn = info.getWindVolume() > 0 && info.getVehicleState();
        // The raw temperature is formatted by TripReportFormatter.formatNumber before display.
        String temperature = TripReportFormatter.formatNumber(info.getTemperature());//设置空调温度
        tvACTemp.setText(temperature);
        acSwitchStateUpdate();//空调开关界面更新
        acControlButtonUpdate();//空调按钮状态界面更新
        hideLoadingView();
    }

    @Override
    public void onRefresh() {
        // Results arrive in setVehicleACInfo, which hides the loading view.
        showLoadingView(false);
        mPresenter.loadAirConditionerInfo();
    }

    @Override
    public void onLoading() {//下拉加载

    }

    @Override
    public void onDestroy() {
        // Polling is cancelled before super.onDestroy, so no more results reach this view.
        mPresenter.cancelPolling();
        super.onDestroy();
    }
}
