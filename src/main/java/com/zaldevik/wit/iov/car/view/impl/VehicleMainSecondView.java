/*
 * Renders the vehicle home screen and routes its control actions. The presenter pushes vehicle
 * state into the setters and callbacks here: plate, signal, mileage, parking-brake status,
 * location, last trip and the control-button grid. Taps then flow out as confirm dialogs and
 * remote commands through the presenter, or as route navigations. Page openings first pass a gate
 * that checks location services, a known plate and location permission; the permission and
 * activity-result callbacks re-enter that gate with the same request code. Login listener
 * callbacks and resume re-trigger loading, and an experience-mode dialog is shown when there is no
 * bound vehicle to display.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.zaldevik.wit.iov.base.adapter.PresetButtonAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.listener.LoginStatusListener;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.base.widget.VehicleMainHeader;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.presenter.impl.VehicleMainSecondPresenter;
import com.zaldevik.wit.iov.car.view.VehicleHomeView;
import com.zaldevik.wit.iov.car.widget.CarBaseInfoView;
import com.zaldevik.wit.iov.car.widget.SignalStrengthView;
import com.zaldevik.wit.iov.car.widget.TirePressureDialog;
import com.zaldevik.wit.iov.car.widget.VehicleLastTripView;
import com.zaldevik.wit.iov.car.widget.VehicleSelectPopup;

import java.util.Hashtable;
import java.util.List;

import tracker.PageTracker;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressLint("NonConstantResourceId")
public class VehicleMainSecondView extends BaseIovView<VehicleMainSecondPresenter> implements
        VehicleHomeView, LoginStatusListener {
    @BindView(R.id.car_tv_main_car_number)
    TextView mTvMainCarNumber;
    @BindView(R.id.car_tv_vehicle_location_info)
    TextView mTvVehicleLocationInfo;
    @BindView(R.id.car_last_trip_view)
    VehicleLastTripView lastTripView;
    @BindView(R.id.car_tv_range)
    TextView mTvRange;
    @BindView(R.id.iv_vehicle_main_img)
    ImageView mIvVehicleMainImg;
    @BindView(R.id.base_view_content)
    ViewGroup mViewContent;
    @BindView(R.id.car_toolbar_reality)
    View mToolbarReality;
    @BindView(R.id.car_toolbar_exper)
    View mToolbarExperience;
    @BindView(R.id.car_recycler_view)
    RecyclerView rvCarControl;
    @BindView(R.id.car_view_has_audit)
    View mViewHasAudit;
    @BindView(R.id.car_pull_refresh)
    PullRefreshLayout mRefreshView;
    @BindView(R.id.car_csi_base_info)
    CarBaseInfoView carBaseInfoView;
    @BindView(R.id.car_signal_strength_view)
    SignalStrengthView signalStrengthView;
    @BindView(R.id.car_iv_no_signal)
    ImageView ivNoSignal;
    @BindView(R.id.car_tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.car_view_range_bg)
    View clRangeBg;
    @BindView(R.id.car_tv_car_epb_state)
    TextView tvCarEpbState;
    @BindView(R.id.car_tv_Epb_status)
    TextView tvEpbStatus;
    @BindView(R.id.car_tv_tire_pressure_state)
    TextView tvTirePressureState;
    //////////////文字提示
    @BindView(R.id.warningImageView_car_main)
    View warningImageView;
    @BindView(R.id.tv_warning_title_car_main)
    TextView warningTitleView;
    @BindView(R.id.tv_warning_car_main)
    TextView warningTextView;

    @BindView(R.id.iv_car_light_main)
    ImageView ivCarLight;
    @BindView(R.id.car_btn_engineering_testing)
    Button btnEngineeringTesting;

    /**
     * Created lazily on the first plate tap. It is nulled on logout, so the next tap builds a
     * fresh popup with a new item listener.
     */
    private VehicleSelectPopup vehicleSelectPopup;
    /**
     * Kept after the first creation in initIndexView, so later calls re-show the same dialog
     * instead of stacking new ones.
     */
    private Dialog experienceDialog;

    /**
     * Display plate, or the value VehicleUtils.getCarNumber derives from the plate and VIN. It is
     * set only in setVehicleInfo, and while it is empty tryExecuteInstructions silently does
     * nothing.
     */
    private String mDefaultVehiclePlateNo;
    /**
     * Null means the list has not been loaded yet, and a plate tap then asks the presenter for it.
     * On logout the list is cleared but not nulled.
     */
    private List<VehicleBean> vehicleDataList;

    private PresetButtonAdapter managerAdapter;

    /**
     * After setVehicleModelOperate and its trailing toggle, this equals vehicleBean.isOnline().
     * onCarStart refuses to send power-off while it is false.
     */
    private boolean isCarStart = false;
    /**
     * Lets the first onResume skip reloading, because onComplete has already called initData.
     */
    private boolean isFirstOnResume = true;
    /**
     * 已经预约的意向
     */
    private int willInstruct;
    private TirePressureDialog tirePressureStatusDialog;

    /**
     * Instruction codes. They are stored in willInstruct so executionSuccess can pick the matching
     * toast, and they also select the message in requestPermissions.
     */
    private static final int CONTROL_DOOR_LOCK = 200;
    private static final int CONTROL_DOOR_UNLOCK = 201;
    private static final int CONTROL_CAR_POWER_OFF = 202;
    private static final int CONTROL_PEPS_START = 0x000000cb;
    private static final int CONTROL_PEPS_STOP = 0x000000cc;

    /**
     * Page-opening indexes. Each one doubles as the permission request code and the activity
     * result code, so the callbacks can resume the same action.
     */
    private static final int OPEN_FIND_CAR_PAGE_INDEX = 0x00000064;

    private static final int OPEN_AIR_CONDITION_INDEX = 0x00000065;
    private static final int OPEN_STATION_MAP_INDEX = 0x00000066;
    /**
     * Result code for the emergency-contact screen. onActivityResult handles it separately from
     * the location request codes.
     */
    private static final int EM_CONTACT_CODE = 99;

    private Dialog mNoEmContactDialog;

    /**
     * Forwarded to the station map route. It starts as the pure-electric value until
     * setVehicleData overwrites it with the vehicle's own type.
     */
    private String currentVehiclePowerType = "PURE_ELECTRIC";

    /**
     * Stops onResume from starting a second vehicle load while one is pending. setVehicleInfo
     * clears it.
     */
    private boolean isGetDefaultVehicleIng = false;

    @Override
    public Class<VehicleMainSecondPresenter> onCreatePresenter() {
        return VehicleMainSecondPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_vehicle_main_second;
    }

    /**
     * Runs once the view is bound. It sets up the pull-to-refresh header, registers for login
     * events, loads data and builds the control grid.
     */
    @Override
    public void onComplete() {
        PageTracker.trackEvent("爱车");

        // The map SDK's privacy-consent flags are set here, before lastTripView creates its map a
        // few lines below.
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);

        // Top padding equal to the status bar height keeps the content clear of a translucent
        // status bar.
        mViewContent.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mRefreshView.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoading() {
            }

            @Override
            public void onRefresh() {
                // A pull-to-refresh repeats the whole bind check. Every path that ends the load,
                // including setVehicleInfo, onNetError and initIndexView, calls refreshComplete to
                // stop the header animation.
                initData();
            }
        });

        lastTripView.onMapCreate(getmBundle());

        VehicleMainHeader giraffeHeader = new VehicleMainHeader(getActivity(), mRefreshView);
        // Pushes the header's loading view 88dp down, converted to pixels for the current density.
        giraffeHeader.setLoadingViewPaddingTop(SizeUtils.dp2px(88));
        mRefreshView.setHeaderView(giraffeHeader);
        mRefreshView.setRefreshEnable(true);
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.setTwinkEnable(true);
        mRefreshView.setHeaderFront(true);
        mRefreshView.setHeaderShowGravity(3);
        mRefreshView.setMoveWithContent(true);
        // Paired with removeLoginStatusListener in onDestroy, so the singleton does not keep
        // calling a destroyed view.
        LoginManager.getInstance().addLoginStatusListener(this);
        initData();
        initManagerAdapter();
        // Tapping the address text goes through the same location gate as the find-car button.
        mTvVehicleLocationInfo.setOnClickListener(v -> tryExecuteInstructions(OPEN_FIND_CAR_PAGE_INDEX));
    }

    /**
     * 打开空调
     */
    private void doOpenAirConditionPage() {
        // Only the plate is sent. It may still be null, because this path can be reached only
        // after tryExecuteInstructions has already rejected an empty plate.
        Hashtable<String, Object> hashtable = new Hashtable<>();

        hashtable.put("car_plate_no", mDefaultVehiclePlateNo);

        RouterUtils.navigation("/car/air_conditioner", hashtable);
    }


    /**
     * 打开导航寻车页面
     */
    private void doOpenNavFindCarPage() {
        // Mode 0 is passed as the navigation find-car mode. The VIN is added only when the default
        // vehicle has a non-empty one, so the target page must cope with it missing.
        Hashtable<String, Object> hashtable = new Hashtable<>();
        // 导航寻车方式
        hashtable.put("nav_find_car_mode", 0);
        //车牌号
        hashtable.put("car_plate_no", mDefaultVehiclePlateNo);
        if (VehicleUtils.getInstance().getDefaultVehicle() != null && !TextUtils.isEmpty(VehicleUtils.getInstance().getDefaultVehicle().getVin())) {
            hashtable.put("car_vin", VehicleUtils.getInstance().getDefaultVehicle().getVin());
        }
        RouterUtils.navigation("/car/nav_find_car", hashtable);
    }


    /**
     * 打开充电站地图
     */
    private void doOpenStation() {
        // Sends the power type from the last setVehicleData, so the station map can filter by
        // charging or fuel stations.
        RouterUtils.navigation("/car/station_main", "power_type", currentVehiclePowerType);
    }

    /**
     * When logged in, the loading view is shown and the presenter checks binding; its callbacks
     * later fill the view. Logged-out users go straight to initIndexView, which may offer
     * experience mode.
     */
    private void initData() {
        if (LoginManager.getInstance().isLogin()) {
            showLoadingView();
            mPresenter.checkIsBind();
        } else {
            LogUtils.d("checkIsBind initData notLogin");
            initIndexView();
        }
    }

    /**
     * Builds a four-column grid of preset buttons. The adapter is recreated each time this runs,
     * and setVehicleModelOperate later fills it.
     */
    private void initManagerAdapter() {
        managerAdapter = new PresetButtonAdapter(getActivity());
        managerAdapter.setUseEmpty(false);
        rvCarControl.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvCarControl.setAdapter(managerAdapter);
        managerAdapter.setOnItemClickListener((bean, index) -> {
            // Items of type 2 are disabled. carStartStatusChange sets the item keyed 1 to type 2
            // when isCarStart is false, so such a tap is ignored here before reaching onCarStart's
            // own toast.
            if (2 == bean.getType()) {
                return;
            }
            // Dispatches on the button's control type. Types 1–3 and 14–15 open confirm dialogs
            // that lead to remote commands, 4 and 7 go through the location gate, and the others
            // navigate directly. Unknown types do nothing.
            switch (bean.getControlType()) {
                case 1:
                    onCarStart();
                    break;
                case 2:
                    onCarDoorUnLock();
                    break;
                case 3:
                    onCarDoorLock();
                    break;
                case 4:
                    onCarAirConditioner();
                    break;
                case 5:
                    onCarHealth();
                    break;
                case 6:
                    onCarDrivingAnalysis();
                    break;
                case 7:
                    tryExecuteInstructions(OPEN_FIND_CAR_PAGE_INDEX);
                    break;
                case 8:
                    onCarOTA();
                    break;
                case 9:
                    RouterUtils.navigation("/car/first_maintenance");
                    break;
                case 10:
                    RouterUtils.navigation("/car/battery_preheating_list");
                    break;
                case 11:
                    RouterUtils.navigation("/car/cold_chain_manager");
                    break;
                case 12:
                    RouterUtils.navigation("/car/cold_chain_monitor");
                    break;
                case 13:
                    // The cold-chain remote record page is opened with mode 0.
                    Hashtable<String, Object> hashtable = new Hashtable<>();
                    hashtable.put("remote_record_mode", 0);
                    RouterUtils.navigation("/car/cold_chain_remote_record", hashtable);
                    break;
                case 14:
                    onCarPepsStart();
                    break;
                case 15:
                    onCarPepsStop();
                    break;
                case 16:
                    onChargingManage();
                    break;
                case 17:
                    onRentOrder();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Records the pending instruction and sends the matching command string. Each code matches at
     * most one branch, and an unknown code sends nothing but still overwrites willInstruct. The
     * presenter is expected to call executionSuccess afterwards, and that method reads
     * willInstruct to choose its toast.
     */
    private void instructVehicleExecution(int instructType) {
        willInstruct = instructType;
        if (CONTROL_DOOR_LOCK == willInstruct) {
            showLoadingView(false, "上锁中");
            mPresenter.executeCommands(false, "door_lock");
        }
        if (CONTROL_DOOR_UNLOCK == willInstruct) {
            showLoadingView(false, "解锁中");
            mPresenter.executeCommands(false, "door_unlock");
        }

        if (CONTROL_CAR_POWER_OFF == willInstruct) {
            showLoadingView(false, "一键熄火中");
            mPresenter.executeCommands(false, "power_off");
        }

        if (CONTROL_PEPS_START == willInstruct) {
            showLoadingView(false, "远程上电中");
            mPresenter.executeCommands(false, "peps_start");
        }
        if (CONTROL_PEPS_STOP == willInstruct) {
            showLoadingView(false, "远程下电中");
            mPresenter.executeCommands(false, "peps_stop");
        }
    }

    /**
     * 充电管理
     */
    private void onChargingManage() {
        // The VIN is optional here too: the route opens with an empty map when the default vehicle
        // or its VIN is missing.
        Hashtable<String, Object> hashtable = new Hashtable<>();
        if (VehicleUtils.getInstance().getDefaultVehicle() != null && !TextUtils.isEmpty(VehicleUtils.getInstance().getDefaultVehicle().getVin())) {
            hashtable.put("car_vin", VehicleUtils.getInstance().getDefaultVehicle().getVin());
        }
        RouterUtils.navigation("/car/charging_manage", hashtable);
    }

    /**
     * 去查看订单
     */
    private void onRentOrder() {
        // Rental order detail needs an order id. A missing vehicle or an empty id stops with a
        // toast instead of navigating.
        VehicleBean vehicleBean = VehicleUtils.getInstance().getDefaultVehicle();
        if (vehicleBean == null || TextUtils.isEmpty(vehicleBean.getRentalOrderId())) {
            showToast("无有效订单号");
            return;
        }
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("rent_order_id", vehicleBean.getRentalOrderId());
        RouterUtils.navigation("/manager/rent_order_detail", hashtable);
    }

    /**
     * 申请权限
     *
     * @param requestCode 业务码
     */
    private void requestPermissions(int requestCode) {
        // Chooses the explanation shown before asking for location permission. Each page index has
        // its own text, the three vehicle-control codes share one, and any other code gets the
        // generic message.
        String message;

        switch (requestCode) {
            case OPEN_FIND_CAR_PAGE_INDEX:
                // 寻车
                message = "为您提供一键寻车功能，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。";
                break;
            case OPEN_AIR_CONDITION_INDEX:
                // 空调
                message = "为您提供空调控制功能，APP需申请位置权限，以获取人车位置，点击确定进行授权，如您拒绝授权，则相关功能无法使用。";
                break;
            case OPEN_STATION_MAP_INDEX:
                // 充电站
                message = "为您提供查找充电、加油网点功能，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。";
                break;

            default:
                // Here the door-lock, door-unlock and power-off cases fall through to one shared
                // assignment. The PEPS codes reach the inner default.
                switch (requestCode) {
                    case CONTROL_DOOR_LOCK:
                        // 车门上锁
                    case CONTROL_DOOR_UNLOCK:
                        // 车门解锁
                    case CONTROL_CAR_POWER_OFF:
                        // 一键熄火
                        message = "为您提供车辆控制功能，APP需申请位置权限，以获取人车位置，点击确定进行授权，如您拒绝授权，则相关功能无法使用。";
                        break;
                    default:
                        // 默认弹窗提示
                        message = "为您提供相关功能，APP需申请位置权限，以获取人车位置，点击确定进行授权，如您拒绝授权，则相关功能无法使用。";
                        break;
                }
                break;
        }

        // For brand index 1, the explanation dialog is shown and the system request is fired at
        // the same time. For every other brand, the request waits until the user presses confirm
        // in an alert dialog, and cancel just closes it.
        if (AppConfigUtils.getInstance().getDefaultBrandIndex() == 1) {
            PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(), message);
            // 请求权限
            PermissionUtils.getInstance().requestLocationPermissions(getFragment(), requestCode);
        } else {
            // 请求权限前统一弹窗提示
            new AlertDialog.Builder(getActivity(), R.style.dialog_permission_style).setTitle("权限申请提示").setMessage(message)
                    .setPositiveButton("确定", (dialog, which) -> PermissionUtils.getInstance().requestLocationPermissions(getFragment(), requestCode))
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    }).create().show();
        }
    }

    /**
     * 控制按钮的显示和状态
     */
    private void setVehicleModelOperate(VehicleBean vehicleBean) {
        // The grid is cleared first, so a null vehicle leaves no buttons.
        managerAdapter.clear();
        if (vehicleBean == null) {
            return;
        }

        // isCarStart is set to the inverse of online here because carStartStatusChange, called at
        // the end, flips it. Example: an online vehicle gives false, then true after the flip,
        // which enables the item keyed 1.
        isCarStart = !vehicleBean.isOnline();

        // 第三个参数是否为租车模式
        managerAdapter.setData(mPresenter.buildPresetButtons(vehicleBean.getVehicleServiceVos(), vehicleBean.isOnline(), vehicleBean.getRentalOrderId()));

        carStartStatusChange();
    }

    /**
     * 尝试执行指令
     */
    private void tryExecuteInstructions(int index) {
        // 判断定位服务是否可用
        if (!LocationHelper.getInstance().checkLocService(getFragment(), index)) {
            // Stops when location services are off. checkLocService receives the fragment and the
            // index, and a request code coming back through onActivityResult re-enters this
            // method.
            return;
        }

        // Nothing can be opened before setVehicleInfo has set a plate.
        if (TextUtils.isEmpty(mDefaultVehiclePlateNo)) {
            return;
        }

        // 判断权限
        if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
            // Asks for permission using the index as the request code. onPermissionsGranted then
            // calls this method again with that code, and this time the check passes.
            requestPermissions(index);
            return;
        }

        // Only the three page indexes open anything. Any other index that reaches this point falls
        // into the default and is ignored.
        switch (index) {
            case OPEN_FIND_CAR_PAGE_INDEX:
                doOpenNavFindCarPage();
                return;
            case OPEN_AIR_CONDITION_INDEX:
                doOpenAirConditionPage();
                break;
            case OPEN_STATION_MAP_INDEX:
                // 打开充电站地图页面
                doOpenStation();
                break;
            default:
                break;
        }
    }

    /**
     * Flips isCarStart and syncs the item keyed 1 to type 1 (active) or 2 (ignored by the click
     * listener). Every call toggles the state, so callers must not invoke it twice for one change.
     */
    @Override
    public void carStartStatusChange() {
        isCarStart = !isCarStart;
        managerAdapter.setItemType(1, isCarStart ? 1 : 2);
    }

    @Override
    public void setLocationText(CarLocationBean carLocationBean) {
        // A zero latitude or longitude is treated as no fix. The address text is then left
        // unchanged instead of reverse-geocoding a null position.
        if (carLocationBean.getLatitude() == 0.0 || carLocationBean.getLongitude() == 0.0) {
            return;
        }

        LocationHelper.getInstance().locationSearch(getActivity(), carLocationBean.getLatitude(),
                carLocationBean.getLongitude(), new LocationHelper.SimpleSearchListener() {
                    @Override
                    public void onSearchedSuccess(RegeocodeResult result) {
                        super.onSearchedSuccess(result);
                        final RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                        // Shows the formatted address after the district, dropping the
                        // province-to-district prefix. Example: formatted address "P City D
                        // District 5 Road" with district "D District" leaves " 5 Road". If there
                        // is no district, the text after the city is used, and if there is
                        // neither, the full address is shown.
                        if (!TextUtils.isEmpty(regeocodeAddress.getDistrict())) {
                            final int index = regeocodeAddress.getFormatAddress()
                                    .indexOf(regeocodeAddress.getDistrict());
                            String doorName = regeocodeAddress.getFormatAddress().substring(index + regeocodeAddress.getDistrict().length());
                            mTvVehicleLocationInfo.setText(doorName);

                        } else if (!TextUtils.isEmpty(regeocodeAddress.getCity())) {
                            final int index = regeocodeAddress.getFormatAddress()
                                    .indexOf(regeocodeAddress.getCity());
                            String doorName = regeocodeAddress.getFormatAddress().substring(index + regeocodeAddress.getCity().length());
                            mTvVehicleLocationInfo.setText(doorName);
                        } else {
                            mTvVehicleLocationInfo.setText(regeocodeAddress.getFormatAddress());
                        }
                    }
                });
    }

    @Override
    public void showWarningView(String warningText) {
        // Image, title and text are shown together; closeWarningView hides the same three views.
        warningImageView.setVisibility(View.VISIBLE);
        warningTextView.setText(warningText);
        warningTextView.setVisibility(View.VISIBLE);
        warningTitleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeWarningView() {
        warningImageView.setVisibility(View.GONE);
        warningTextView.setVisibility(View.GONE);
        warningTitleView.setVisibility(View.GONE);
    }

    @Override
    public void setVehicleAudit(boolean hasAudit) {
        mViewHasAudit.setVisibility(hasAudit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRescueTelephone(String telephone) {

    }

    @Override
    public void setVehicleInfo(VehicleBean vehicleBean) {
        // The pending-load flag and the refresh animation are reset before the null check, so a
        // null result still ends the loading state.
        isGetDefaultVehicleIng = false;
        mRefreshView.refreshComplete();
        if (vehicleBean == null) {
            return;
        }

        // An experience-mode vehicle is stored in a separate slot from a real one, and the toolbar
        // variant is switched to match.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            mToolbarExperience.setVisibility(View.VISIBLE);
            mToolbarReality.setVisibility(View.GONE);
            VehicleUtils.getInstance().setExperienceModeVehicleBean(vehicleBean);
        } else {
            mToolbarExperience.setVisibility(View.GONE);
            mToolbarReality.setVisibility(View.VISIBLE);
            VehicleUtils.getInstance().setVehicle(vehicleBean);
        }

        // Shows the update time from the millisecond timestamp, formatted as month/day
        // hour:minute.
        tvUpdateTime.setText("更新于:" + DateTimeUtils.getDateByMillis(vehicleBean.getUpdateTime(), "MM/dd HH:mm"));

        // 信号强度
        int signalLevel = mPresenter.calculateSignalLevel(vehicleBean.getSignalStrength());
        // The presenter maps raw signal strength to a level. Level 0 also shows the no-signal
        // icon.
        signalStrengthView.setSignalLevel(signalLevel);
        ivNoSignal.setVisibility(signalLevel == 0 ? View.VISIBLE : View.GONE);

        // Rebuilds the control grid before the plate is stored. Later taps in the grid depend on
        // the plate set just below.
        setVehicleModelOperate(vehicleBean);

        mDefaultVehiclePlateNo = VehicleUtils.getCarNumber(vehicleBean.getPlateNo(), vehicleBean.getVin());
        mTvMainCarNumber.setText(mDefaultVehiclePlateNo);

        setVehicleData(vehicleBean);

        // 首保提醒：在保修期内、首保卡状态为-1且里程不超过8000
        boolean inWarranty = vehicleBean.getWarrantyStart() != null && vehicleBean.getExpiryDate() != null
                && DateTimeUtils.getCurDateTimeMillis()
                <= vehicleBean.getWarrantyStart().longValue() + (vehicleBean.getExpiryDate().intValue() - 1) * 86400000L;
        // The first-maintenance reminder needs all of these: card status -1, the current time no
        // later than warrantyStart plus (expiryDate − 1) days, and mileage of at most 8000.
        // Example: an expiryDate of 365 allows up to 364 days after the start. An empty mileage
        // becomes −1 and passes the mileage test. A non-numeric mileage makes parseDouble throw.
        double mileage = !TextUtils.isEmpty(vehicleBean.getMileage()) ? Double.parseDouble(vehicleBean.getMileage()) : -1.0;
        // Feeds the remind badge on item 9, the same control type that opens the first-maintenance
        // page.
        hasTicket(vehicleBean.getFirstMaintenanceCardStatus() != null
                && vehicleBean.getFirstMaintenanceCardStatus().intValue() == -1
                && inWarranty && mileage <= 8000.0);
    }

    /**
     * Fills the image, range, base info and parking-brake text from one vehicle. It is public and
     * can be called apart from setVehicleInfo, but then the plate and the grid are not refreshed.
     */
    @SuppressLint("SetTextI18n")
    public void setVehicleData(VehicleBean carDataBean) {
        // 显示车辆信息
        // 展示车形图
        ImageView imageView = mIvVehicleMainImg;
        IovImageUtils.bindImageView(getActivity(), imageView,
                carDataBean.getProductMainImageUrl(),
                R.drawable.selector_car_img_lq_main, R.drawable.selector_car_img_lq_main);
        // 续航里程
        String mileage = carDataBean.getMileage();
        // An empty mileage is shown as "-".
        mTvRange.setText(TextUtils.isEmpty(mileage) ? "-" : mileage);
        carBaseInfoView.setCarData(carDataBean);

        // Also drives the station map filter used by doOpenStation.
        currentVehiclePowerType = carDataBean.getPowerTypeEnum();
        lastTripView.setPowerType(carDataBean.getPowerTypeEnum());
        // A null brake status clears only the short status text. tvCarEpbState keeps whatever the
        // previous vehicle set.
        if (carDataBean.getEpbStatus() == null) {
            tvEpbStatus.setText("");
        } else {
            // 1 means parked and 2 means not parked, and both fill the short status text. 0 means
            // not engaged, 3 is an error, and any other value is invalid; all three leave the
            // short text empty.
            switch (carDataBean.getEpbStatus()) {
                case 1://已驻车
                    tvCarEpbState.setText("EPB驻车已启用");
                    tvEpbStatus.setText("已驻车 | ");
                    break;
                case 2://未驻车
                    tvCarEpbState.setText("EPB驻车未启用");
                    tvEpbStatus.setText("未驻车 | ");
                    break;
                case 0:
                    tvCarEpbState.setText("EPB驻车未启用");
                    tvEpbStatus.setText("");
                    break;
                case 3://错误数据
                    tvCarEpbState.setText("EPB状态错误");
                    tvEpbStatus.setText("");
                    break;
                default:
                    tvCarEpbState.setText("EPB状态无效");
                    tvEpbStatus.setText("");
                    break;

            }
        }
    }

    /**
     * Runs only while the fragment is resumed, so callbacks that arrive in the background are
     * dropped. It stops the loading views, then offers experience mode or binding unless
     * experience mode is already on.
     */
    @Override
    public void initIndexView() {
        if (!getFragment().isResumed()) {
            return;
        }
        hideLoadingView();
        mRefreshView.refreshComplete();

        if (VehicleUtils.getInstance().isExperienceMode()) {
            return;
        }

        // A new view is inflated on every call, but it is used only when the dialog is first
        // created.
        View viewExperience =
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_vehicle_main_init, mViewContent, false);
        if (experienceDialog == null) {
            experienceDialog = DialogUtils.showDialog(getActivity(), viewExperience, "开始体验", "绑定车辆",
                    (dialog, which) -> {
                        // Choosing experience mode turns the flag on before the delayed load, so a
                        // later initIndexView call returns early instead of showing the dialog
                        // again.
                        dialog.dismiss();
                        VehicleUtils.getInstance().setExperienceMode(true);
                        showLoadingView(false, "加载中...");
                        mPresenter.loadExperienceDataDelayed();
                    }, (dialog, which) -> {
                        dialog.dismiss();
                        // Binding opens only if checkAndStartLogin reports a logged-in user.
                        // Otherwise that call handles the login step.
                        if (LoginManager.getInstance().checkAndStartLogin()) {
                            RouterUtils.navigation("/car/car_bind_car");
                        }
                    });
        } else {
            // If the dialog is already visible, it is not shown a second time.
            if (experienceDialog.isShowing()) {
                return;
            }
            experienceDialog.show();
        }
    }

    @Override
    public void setCarLocation(CarLocationBean carLocationBean) {
    }

    /**
     * On network failure only the pull animation is stopped. The loading view and the pending-load
     * flag stay as they are.
     */
    @Override
    public void onNetError(String message) {
        // 关闭刷新动画
        mRefreshView.refreshComplete();
    }

    /**
     * Badge index 9 matches the first-maintenance control type in the click switch.
     */
    @Override
    public void hasTicket(boolean has) {
        managerAdapter.setItemRemind(9, has);
    }

    /**
     * Badge index 8 matches the OTA control type.
     */
    @Override
    public void hasOta(boolean has) {
        managerAdapter.setItemRemind(8, has);
    }

    /**
     * Chooses the toast from the instruction recorded last by instructVehicleExecution. If a
     * second command was sent before this callback arrives, the toast reflects the newer one.
     */
    @Override
    public void executionSuccess() {
        if (CONTROL_DOOR_LOCK == willInstruct) {
            showToast("车门已上锁");
        }
        if (CONTROL_DOOR_UNLOCK == willInstruct) {
            showToast("车门已解锁");
        }
        if (CONTROL_CAR_POWER_OFF == willInstruct) {
            showToast("整车已熄火");
        }
        if (CONTROL_PEPS_START == willInstruct) {
            showToast("整车已上电");
        }
        if (CONTROL_PEPS_STOP == willInstruct) {
            showToast("整车已下电");
        }
    }

    /**
     * Stops presenter polling and tears down the trip map before unregistering from login events
     * and calling the superclass.
     */
    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.cancelPolling();
        }
        if (lastTripView != null) {
            lastTripView.onDestroy();
        }
        LoginManager.getInstance().removeLoginStatusListener(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lastTripView != null) {
            lastTripView.onPause();
        }
    }

    /**
     * The trip map follows the fragment lifecycle. After the first resume, each return reloads the
     * default vehicle when logged in and no load is pending, or shows the index dialog when logged
     * out and not in experience mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (lastTripView != null) {
            lastTripView.onResume();
        }
        if (isFirstOnResume) {
            isFirstOnResume = false;
            return;
        }

        if (LoginManager.getInstance().isLogin() && mPresenter != null && !isGetDefaultVehicleIng) {
            // 获取默认车辆
            isGetDefaultVehicleIng = true;
            mPresenter.loadVehicleInfo();
        }

        if (!LoginManager.getInstance().isLogin() && !VehicleUtils.getInstance().isExperienceMode()) {
            initIndexView();
        }
        // Also closes any permission explanation still shown after returning from system settings.
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
    }

    /**
     * Returning from the emergency-contact screen closes its prompt. Every other code is fed back
     * into tryExecuteInstructions as an index, so the full location gate runs again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EM_CONTACT_CODE) {
            if (mNoEmContactDialog != null) {
                mNoEmContactDialog.dismiss();
            }
        } else {
            tryExecuteInstructions(requestCode);
        }
    }

    /**
     * Denial only shows a toast and closes the explanation dialog; the pending action is dropped.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast("请到设置中心同意定位权限");
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
    }

    /**
     * The request code is the original page index, so granting permission continues straight into
     * the action that asked for it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.d("second view onPermissionsGranted: " + requestCode);
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        tryExecuteInstructions(requestCode);
    }

    /**
     * Door unlock asks for confirmation first. Only the confirm button records the instruction and
     * sends it.
     */
    public void onCarDoorUnLock() {
        PageTracker.trackEvent("车门解锁");
        DialogUtils.showDialog(getActivity(), "", "是否解锁车门", "取消", "确定",
                (dialog, which) -> {
                    dialog.dismiss();
                }, (dialog, which) -> {
                    dialog.dismiss();
                    instructVehicleExecution(CONTROL_DOOR_UNLOCK);
                });
    }

    /**
     * Power-off is refused while isCarStart is false, which is how the grid marks an offline
     * vehicle.
     */
    public void onCarStart() {
        if (!isCarStart) {
            showToast("车辆已熄火");
            return;
        }
        PageTracker.trackEvent("一键熄火");
        DialogUtils.showDialog(getActivity(), "", "是否熄火车辆", "取消", "确定",
                (dialog, which) -> {
                    dialog.dismiss();
                }, (dialog, which) -> {
                    dialog.dismiss();
                    instructVehicleExecution(CONTROL_CAR_POWER_OFF);
                });
    }

    public void onCarDoorLock() {
        PageTracker.trackEvent("车门上锁");
        DialogUtils.showDialog(getActivity(), "", "是否上锁车门", "取消", "确定",
                (dialog, which) -> {
                    dialog.dismiss();
                }, (dialog, which) -> {
                    dialog.dismiss();
                    instructVehicleExecution(CONTROL_DOOR_LOCK);
                });
    }

    public void onCarAirConditioner() {
        tryExecuteInstructions(OPEN_AIR_CONDITION_INDEX);
    }

    public void onCarHealth() {
        DialogUtils.showDialog(getActivity(), "", "功能升级中，敬请期待", "确定",
                (dialog, which) -> {
                    dialog.dismiss();
                });
    }

    /**
     * The driving-analysis page gets the plate, and the VIN only when the default vehicle has a
     * non-empty one.
     */
    public void onCarDrivingAnalysis() {
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("car_plate_no", mDefaultVehiclePlateNo);
        if (VehicleUtils.getInstance().getDefaultVehicle() != null && !TextUtils.isEmpty(VehicleUtils.getInstance().getDefaultVehicle().getVin())) {
            hashtable.put("car_vin", VehicleUtils.getInstance().getDefaultVehicle().getVin());
        }

        RouterUtils.navigation("/car/driving_analysis", hashtable);
    }

    public void onCarOTA() {
        RouterUtils.navigation("/car/car_ota_list");
    }

    /**
     * Remote power-on and power-off use the same confirm-then-instruct flow as the door commands.
     */
    public void onCarPepsStart() {
        DialogUtils.showDialog(getActivity(), "", "是否进行远程上电", "取消", "确定",
                (dialog, which) -> {
                    dialog.dismiss();
                }, (dialog, which) -> {
                    dialog.dismiss();
                    instructVehicleExecution(CONTROL_PEPS_START);
                });
    }

    public void onCarPepsStop() {
        DialogUtils.showDialog(getActivity(), "", "是否进行远程下电", "取消", "确定",
                (dialog, which) -> {
                    dialog.dismiss();
                }, (dialog, which) -> {
                    dialog.dismiss();
                    instructVehicleExecution(CONTROL_PEPS_STOP);
                });
    }

    /**
     * Only role 1002 reloads here. The reload starts before experience mode is turned off, so the
     * bind check runs while the flag is still on.
     */
    @Override
    public void onLoginSuccess() {
        if (1002 != LoginManager.getInstance().getCurrentRole()) {
            return;
        }

        initData();
        VehicleUtils.getInstance().setExperienceMode(false);
    }

    /**
     * Drops cached vehicles and the popup, hides the audit entry and falls back to the index
     * dialog.
     */
    @Override
    public void onLogOut() {
        if (vehicleDataList != null) {
            vehicleDataList.clear();
        }
        if (vehicleSelectPopup != null) {
            vehicleSelectPopup = null;
        }
        setVehicleAudit(false);
        initIndexView();
    }

    @OnClick(R.id.car_btn_engineering_testing)
    public void onEngineeringTesting() {
        RouterUtils.navigation("/car/engineering_testing");
    }

    /**
     * The dialog is kept so that onActivityResult can dismiss it when the emergency-contact screen
     * returns with EM_CONTACT_CODE.
     */
    @Override
    public void onHasNoEmContact() {
        mNoEmContactDialog = WitDialogUtils.showTipDialog(getActivity(), R.drawable.ic_icon_com_dialog_right,
                "车辆绑定审核已通过，为保证您的行车安全，请设置紧急联系人", "", "前往设置",
                (dialog, i) -> ARouter.getInstance()
                        .build("/account/path_em_contact")
                        .navigation(getActivity(), EM_CONTACT_CODE));
    }

    @Override
    public void onBindSuccess() {
        WitDialogUtils.showTipDialog(getActivity(), R.drawable.ic_icon_com_dialog_right,
                "车辆绑定成功，您可享用相关服务",
                "", "确定",
                (dialog, i) -> dialog.dismiss());
    }

    /**
     * 车辆列表
     *
     * @param vehicleDataList 车辆列表
     * @param start           是否启动弹窗
     */
    @Override
    public void setVehicleList(List<VehicleBean> vehicleDataList, boolean start) {
        // With start true, the popup opens immediately. This completes a plate tap that first had
        // to load the list.
        this.vehicleDataList = vehicleDataList;
        if (start) {
            onClickPlantText(mTvMainCarNumber);
        }
    }

    /**
     * Toggles the vehicle picker. Choosing a vehicle marks its VIN, closes the popup and asks the
     * presenter to switch, showing the loading view meanwhile.
     */
    @OnClick(R.id.car_tv_main_car_number)
    public void onClickPlantText(View view) {
        if (vehicleSelectPopup == null) {
            vehicleSelectPopup = new VehicleSelectPopup(getActivity());
            vehicleSelectPopup.setOnItemClickListener((bean, index) -> {
                vehicleSelectPopup.setCheckVin(bean.getVin());
                vehicleSelectPopup.dismissPopup();
                showLoadingView();
                mPresenter.switchVehicle(bean.getVin());
            });
        }

        // With no list yet, loading with true is expected to come back through
        // setVehicleList(list, true), which re-enters here and opens the popup.
        if (vehicleDataList == null) {
            showLoadingView();
            mPresenter.loadVehicleList(true);
        } else {
            if (vehicleSelectPopup.isPopupShowing()) {
                vehicleSelectPopup.dismissPopup();
            } else {
                // The current default VIN is passed so the popup can mark the selected vehicle.
                vehicleSelectPopup.setVehicles(vehicleDataList, VehicleUtils.getInstance().getDefaultVin()).showPopupAsDropDown(view);
            }
        }
    }

    @OnClick(R.id.car_view_has_audit)
    public void onClickCarList() {
        RouterUtils.navigation("/car/car_path_list");
    }

    @OnClick(R.id.car_tv_tire_pressure_state)
    public void onTirePressureState() {
        // The tire pressure dialog is created once and reused on later taps.
        if (tirePressureStatusDialog == null) {
            tirePressureStatusDialog = new TirePressureDialog(getActivity(), mViewContent);
        }
        tirePressureStatusDialog.showDialog();
    }

    /**
     * 打开充电站地图
     */
    @OnClick(R.id.car_csi_station_map)
    public void onCarStationMap() {
        tryExecuteInstructions(OPEN_STATION_MAP_INDEX);
    }

    /**
     * 数据更新提示弹窗
     */
    @OnClick(R.id.car_iv_update_prompt)
    public void onUpdatePromptClick() {
        // The inflated layout carries its own button, which closes the dialog; no title or buttons
        // are passed to the helper.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.car_dialog_data_update_prompt, mViewContent, false);
        Dialog promptDialog = DialogUtils.showDialog(getActivity(), contentView, null, null, null, null);
        contentView.findViewById(R.id.car_btn_i_know).setOnClickListener(v -> {
            promptDialog.dismiss();
        });
    }

    // 刷新上次行程和信息
    @Override
    public void refreshSingleTripData(TripReportItemBean singleTripData) {
        // Rebinds the score click listener on each refresh. The view's tag holds the score, and a
        // null tag means the trip was too short to score.
        lastTripView.refreshSingleTripData(singleTripData);
        // 点击评分时弹出说明，无评分时提示里程不足
        lastTripView.setOnScoreClickListener(v -> {
            Integer score = (Integer) v.getTag();
            if (score == null) {
                DialogUtils.showDialog(getActivity(), "说明", "行程里程未满5km，不计入能耗核算",
                        "确定", null, null, null);
                return;
            }
            // Above 90 is good, below 80 asks for better driving, and 80 to 90 inclusive is the
            // middle message. Example: 85 gets the middle text, and 91 gets the top one.
            String message = score > 90 ? "驾驶良好，请继续保持"
                    : score < 80 ? "请注意减少可能导致能耗增高的不良驾驶行为"
                    : "驾驶较好，请再接再厉";
            DialogUtils.showDialog(getActivity(), "说明", message, "确定", null, null, null);
        });
    }

    /**
     * 赋值行程轨迹
     */
    @Override
    public void refreshTripTrajectoryData(List<DriveTripTrajData> trajDataList) {
        // Trajectory points go straight to the last-trip view, which draws the route.
        lastTripView.refreshTripTrajectoryData(trajDataList);
    }
}
