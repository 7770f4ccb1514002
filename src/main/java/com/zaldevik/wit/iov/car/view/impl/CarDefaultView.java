/*
 * Drives the management screen for one vehicle, which it reads from the launching intent's
 * "manage_car_info" extra. Pull-to-refresh, which also runs once at startup, sends four presenter
 * requests for live data, location, detail and lock info; the presenter's callbacks fill the
 * status views and redraw them through updateVehicleInfo. The lock and unlock buttons first fetch
 * lock info. The result then opens either a plain confirmation, which sends a fixed quick-control
 * request, or a shared verification-code dialog whose request is sent on confirm. A four-column
 * grid of feature tiles routes to other pages, passing plate, VIN and energy type; the find-car
 * tile first checks location services and location permission.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.constant.PermissionConst;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.widget.VehicleControlLockDialog;
import com.zaldevik.wit.iov.base.widget.VehicleMainHeader;
import com.zaldevik.wit.iov.bean.base.ControlTextBean;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleControlRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleLockInfoBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.CarDefaultManagerAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.CarDefaultPresenter;
import com.zaldevik.wit.iov.car.view.CarDefaultContractView;
import com.zaldevik.wit.iov.car.widget.CarBaseInfoView;

import java.util.Hashtable;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 管控车管理首页
 */
@SuppressLint("NonConstantResourceId")
public class CarDefaultView extends BaseIovView<CarDefaultPresenter> implements CarDefaultContractView,
        PullRefreshLayout.OnRefreshListener {

    /**
     * Page indexes used only by openTargetActivity to pick a router path; they are not request
     * codes.
     */
    public static final int OPEN_FIND_CAR_PAGE_INDEX = 100;  // 一键寻车
    public static final int OPEN_REAL_TIME_MONITOR_INDEX = 101;  // 实时监控
    public static final int OPEN_TRACK_PLAYBACK_INDEX = 102;  // 轨迹回放

    public static final int OPEN_ENERGY_MONITOR_INDEX = 103;  // 能耗监控
    public static final int OPEN_DRIVING_RATING_DETAILS_INDEX = 104;  // 驾驶评分
    /**
     * Routes to "/car/driving_analysis" in openTargetActivity.
     */
    public static final int OPEN_CAR_DRIVING_ANALYSIS_INDEX = 105;

    public static final int OPEN_CAR_PATH_HEALTH_INDEX = 106;   // 车辆健康

    public static final int OPEN_CAR_PATH_CHARGING_RECORD_INDEX = 107; //充电记录
    public static final int OPEN_CAR_PATH_OPERATE_RECORD_INDEX = 108;  // 运营报告

    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.refreshView)
    public PullRefreshLayout refreshView;
    @BindView(R2.id.car_base_info_view)
    public CarBaseInfoView carBaseInfoView;
    //车辆启停标识图案
    @BindView(R2.id.iv_car_light)
    public ImageView ivCarLight;
    @BindView(R2.id.tv_carNumber)
    public TextView tvCarNumber;
    //车辆剩余续航【里程】
    @BindView(R2.id.tv_range)
    public TextView tvRange;
    //车辆当前所在位置
    @BindView(R2.id.tv_carLocation)
    public TextView tvCarLocation;
    //车辆电驻车状态
    @BindView(R2.id.tv_epbStatus)
    public TextView tvEpbStatus;
    //车辆最新时间
    @BindView(R2.id.tv_vehicleLastTime)
    public TextView tvVehicleLastTime;
    //车辆司机
    @BindView(R2.id.tv_vehicleDriver)
    public TextView tvVehicleDriver;
    //车辆当前状态
    @BindView(R2.id.tv_vehicleCurrentState)
    public TextView tvVehicleCurrentState;
    //车辆归属组织
    @BindView(R2.id.tv_vehicleBelongingOrganization)
    public TextView tvVehicleBelongingOrganization;
    //车辆VIN
    @BindView(R2.id.tv_vehicleVin)
    public TextView tvVehicleVin;
    /**
     * Made visible by updateVehicleInfo once the lock status is 0 or 1; the value view also shows
     * the locked or unlocked text and its selected state.
     */
    @BindView(R2.id.tv_vehicleStateLabel)
    public TextView tvVehicleStateLabel;
    @BindView(R2.id.tv_vehicleStateValue)
    public TextView tvVehicleStateValue;
    //更多功能
    @BindView(R2.id.rv_carManager)
    public RecyclerView rvCarManager;

    /**
     * Button texts are replaced by setVehicleLockInfo depending on whether quick control applies.
     */
    @BindView(R2.id.tv_carLock)
    public TextView tvCarLock;
    @BindView(R2.id.tv_carUnLock)
    public TextView tvCarUnLock;

    /**
     * The vehicle this screen is about. It is read from the intent and later overwritten field by
     * field by setVehicleDetail. While null, refresh, lock buttons and navigation all do nothing.
     */
    public VehicleInfoItemBean vehicleInfo;

    /**
     * Created in initCarManager. It must exist before updateVehicleInfo runs, because that method
     * refills it.
     */
    public CarDefaultManagerAdapter managerAdapter;

    /**
     * Created lazily on the first non-quick lock or unlock and then reused. onCountDown ignores
     * ticks while it is null.
     */
    public VehicleControlLockDialog vehicleControlLockDialog;

    /**
     * Lock direction for the reused dialog. Its confirm listener is created once, so it reads this
     * field instead of the isLockStatus of the first call.
     */
    private boolean controlLockStatus;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_default;
    }

    @Override
    public Class<CarDefaultPresenter> onCreatePresenter() {
        return CarDefaultPresenter.class;
    }

    @Override
    public void onComplete() {
        // The back arrow is tinted and simply closes the screen.
        backImageView.setImageTintList(ColorStateList.valueOf(0xFF333333));
        backImageView.setOnClickListener(view -> finish());
        // Must run before setManagerVehicleInfo: updateVehicleInfo calls managerAdapter.setData,
        // and managerAdapter would still be null otherwise.
        initCarManager();
        // If the extra is missing, vehicleInfo stays null and every later request or click is
        // skipped.
        vehicleInfo = (VehicleInfoItemBean) getmIntent().getSerializableExtra("manage_car_info");
        setManagerVehicleInfo(vehicleInfo);
        refreshView.setOnRefreshListener(this);
        // 设置顶部的View
        VehicleMainHeader iovCustomHeaderView = new VehicleMainHeader(getActivity(), refreshView);
        // The loading view in the header is padded by 88dp, converted to pixels.
        iovCustomHeaderView.setLoadingViewPaddingTop(SizeUtils.dp2px(88.0F));
        refreshView.setHeaderView(iovCustomHeaderView);
        refreshView.setRefreshEnable(true);
        refreshView.setLoadMoreEnable(false);
        refreshView.setTwinkEnable(true);
        refreshView.setHeaderFront(true);
        refreshView.setHeaderShowGravity(Gravity.LEFT);
        refreshView.setMoveWithContent(true);
        // Triggers the first data load without a pull gesture.
        onRefresh();
    }

    @Override
    public void onNetError() {
        // Stops the pull-to-refresh animation so a failed request does not leave the header
        // spinning.
        refreshView.refreshComplete();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onRefresh() {
        if (null != vehicleInfo) {
            showLoadingView();
            mPresenter.requestVehicleInfo(vehicleInfo.getVin());
            mPresenter.requestVehicleLocation(vehicleInfo.getVin());
            mPresenter.requestVehicleDetail(vehicleInfo.getId());
            mPresenter.requestVehicleLockInfo(vehicleInfo.getVin(), true, false);
        }
    }

    @Override
    public void setVehicleInfo(VehicleBean vehicleBean) {
        // Done before the null check so the refresh animation stops even when no data comes back.
        refreshView.refreshComplete();
        if (vehicleBean == null) {
            return;
        }
        carBaseInfoView.setCarData(vehicleBean);
        // Mileage is shown with no decimals; for example 123.6 becomes "124".
        tvRange.setText(String.format(Locale.CHINA, "%.0f", vehicleBean.getEnduranceMileage()));
        LogUtils.d("vehicleBean.isOnline():" + vehicleBean.isOnline());
        ivCarLight.setVisibility(vehicleBean.isOnline() ? View.VISIBLE : View.INVISIBLE);
        // Parking-brake status: 1 shows "parked | ", 2 shows "not parked | ", and null or any
        // other value clears the text.
        if (vehicleBean.getEpbStatus() == null)
            tvEpbStatus.setText("");
        else {
            switch (vehicleBean.getEpbStatus()) {
                case 1:
                    tvEpbStatus.setText("已驻车 | ");
                    break;
                case 2:
                    tvEpbStatus.setText("未驻车 | ");
                    break;
                default:
                    tvEpbStatus.setText("");
            }
        }
    }

    @Override
    public void setVehicleLockInfo(boolean isLockStatus, VehicleLockInfoBean vehicleLockInfoBean,
                                   boolean isQuickControl, boolean isCallback) {
        // Labels switch to their quick-control variants on every call, even when no dialog
        // follows.
        tvCarLock.setText(isQuickControl ? "快捷锁车" : "锁车");
        tvCarUnLock.setText(isQuickControl ? "快捷解锁" : "解锁");
        // When isCallback is false, only the labels change. onRefresh passes false as the last
        // argument of its lock-info request, and the lock buttons pass true.
        if (!isCallback) {
            return;
        }
        if (vehicleLockInfoBean == null) {
            return;
        }
        // The dialog is set up from the T-Box serial and power type in the returned lock info.
        showControlLockDialog(isLockStatus, vehicleLockInfoBean.getTboxSn(),
                vehicleLockInfoBean.getPowerType(), isQuickControl);
    }

    @Override
    public void onCountDown(Integer seconds) {
        if (null == vehicleControlLockDialog) {
            return;
        }
        // A positive count shows "N seconds until resend", for example 45 gives "45秒后可重新发送"; zero
        // or less restores the "get code" text.
        if (seconds > 0) {
            vehicleControlLockDialog.setVerCodeText(seconds + "秒后可重新发送",
                    false, false);
        } else {
            vehicleControlLockDialog.setVerCodeText("获取验证码", true, true);
        }
    }

    @Override
    public void setVehicleDetail(VehicleDetailBean vehicleDetailBean) {
        if (vehicleDetailBean == null) {
            return;
        }
        LogUtils.d("BaseIovKernel: getLockStatus:" + vehicleDetailBean.getLockStatus());
        // The plate is normalised through getCarNumber with the VIN, as on the intent path.
        // lastDataTime is not copied, so the last-time view keeps the value from the intent.
        vehicleInfo.setPlate(VehicleUtils.getCarNumber(vehicleDetailBean.getPlate(), vehicleDetailBean.getVin()));
        vehicleInfo.setAddress(vehicleDetailBean.getAddress());
        vehicleInfo.setFleetName(vehicleDetailBean.getFleetName());
        vehicleInfo.setGroupName(vehicleDetailBean.getGroupName());
        vehicleInfo.setVehicleState(vehicleDetailBean.getVehicleState());
        vehicleInfo.setDriverName(vehicleDetailBean.getDriverName());
        vehicleInfo.setLockStatus(vehicleDetailBean.getLockStatus());
        vehicleInfo.setEnergyType(vehicleDetailBean.getEnergyType());
        updateVehicleInfo();
    }

    @Override
    public void setCarLocation(CarLocationBean locationBean) {
        // An empty address leaves the previous location text in place.
        if (TextUtils.isEmpty(locationBean.getAddress())) {
            return;
        }
        LogUtils.d("address " + locationBean.getAddress(), " locationBean.getTitle()" + locationBean.getTitle(),
                " locationBean.getCity()" + locationBean.getCity());
        // Strips everything up to and including the title from the address. For example, address
        // "ABC City X Road 5" with title "ABC City" gives index 0 and shows " X Road 5". If the
        // title is not found, the full address is shown.
        if (!TextUtils.isEmpty(locationBean.getTitle())) {
            int indexOfName = locationBean.getAddress().indexOf(locationBean.getTitle());
            String subString = indexOfName < 0 ? locationBean.getAddress()
                    : locationBean.getAddress().substring(indexOfName + locationBean.getTitle().length());
            LogUtils.d("address getTitle" + subString);
            tvCarLocation.setText(subString);

        } else if (!TextUtils.isEmpty(locationBean.getCity())) {
            // Same stripping, but using the city when there is no title.
            int indexOfName = locationBean.getAddress().indexOf(locationBean.getCity());
            String subString = indexOfName < 0 ? locationBean.getAddress()
                    : locationBean.getAddress().substring(indexOfName + locationBean.getCity().length());
            LogUtils.d("address getCity" + subString);
            tvCarLocation.setText(subString);
        } else {
            tvCarLocation.setText(locationBean.getAddress());
        }
    }

    @OnClick(R2.id.tv_carLock)
    public void onClickCarLock() {
        // Without a vehicle no lock info is requested and no loading view is shown.
        if (vehicleInfo == null) {
            return;
        }
        showLoadingView();
        mPresenter.requestVehicleLockInfo(vehicleInfo.getVin(), true, true);
    }

    @OnClick(R2.id.tv_carUnLock)
    public void onClickCarUnLock() {
        if (vehicleInfo == null) {
            return;
        }
        showLoadingView();
        mPresenter.requestVehicleLockInfo(vehicleInfo.getVin(), false, true);
    }


    private void initCarManager() {
        managerAdapter = new CarDefaultManagerAdapter(getActivity());
        // Tiles are laid out four per row.
        rvCarManager.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvCarManager.setAdapter(managerAdapter);
        managerAdapter.setOnItemClickListener((baseIovRecyclerAdapter, position) -> {
            // The listener's first argument is the clicked item, cast to ControlTextBean; tiles
            // are matched by their title text.
            ControlTextBean bean = (ControlTextBean) baseIovRecyclerAdapter;
            switch (bean.getTitle()) {
                case "一键寻车":
                    // Find-car goes through the location-service and permission checks instead of
                    // navigating directly.
                    tryExecuteInstructions();
                    break;
                case "实时监控":
                    openTargetActivity(OPEN_REAL_TIME_MONITOR_INDEX);
                    break;
                case "轨迹回放":
                    openTargetActivity(OPEN_TRACK_PLAYBACK_INDEX);
                    break;
                case "能耗监控":
                    openTargetActivity(OPEN_ENERGY_MONITOR_INDEX);
                    break;

                case "驾驶评分":
                    openTargetActivity(OPEN_DRIVING_RATING_DETAILS_INDEX);
                    break;
                case "车辆健康":
                    openTargetActivity(OPEN_CAR_PATH_HEALTH_INDEX);
                    break;

                case "充电记录":
                    openTargetActivity(OPEN_CAR_PATH_CHARGING_RECORD_INDEX);
                    break;
                case "运营报告":
                    openTargetActivity(OPEN_CAR_PATH_OPERATE_RECORD_INDEX);
                    break;
                // Titles not listed here are ignored.
                default:
                    break;
            }
        });
    }

    /**
     * Applies only the plate normalisation before redrawing. The vehicle passed in is the same
     * object as vehicleInfo, which is what updateVehicleInfo reads.
     */
    private void setManagerVehicleInfo(VehicleInfoItemBean curVehicleInfoBean) {
        if (curVehicleInfoBean == null) {
            return;
        }
        curVehicleInfoBean.setPlate(VehicleUtils.getCarNumber(curVehicleInfoBean.getPlate(), curVehicleInfoBean.getVin()));
        updateVehicleInfo();
    }

    private void updateVehicleInfo() {
        if (vehicleInfo == null) {
            return;
        }
        // Vehicle state 0 shows driving and 1 shows stationary. Null or any other value shows
        // offline in the hint grey.
        if (vehicleInfo.getVehicleState() == null) {
            tvVehicleCurrentState.setText("离线");
            tvVehicleCurrentState.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        } else if (vehicleInfo.getVehicleState() == 0) {
            tvVehicleCurrentState.setText("行驶中");
            tvVehicleCurrentState.setTextColor(ResourcesUtils.getColor(R.color.driving_color));
        } else if (vehicleInfo.getVehicleState() == 1) {
            tvVehicleCurrentState.setText("静止");
            tvVehicleCurrentState.setTextColor(ResourcesUtils.getColor(R.color.stationary_color));
        } else {
            tvVehicleCurrentState.setText("离线");
            tvVehicleCurrentState.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        }
        // Empty values are shown as "-".
        tvVehicleLastTime.setText(TextUtils.isEmpty(vehicleInfo.getLastDataTime()) ? "-" : vehicleInfo.getLastDataTime());
        tvVehicleDriver.setText(TextUtils.isEmpty(vehicleInfo.getDriverName()) ? "-" : vehicleInfo.getDriverName());
        tvCarNumber.setText(VehicleUtils.getCarNumber(vehicleInfo.getPlate(), vehicleInfo.getVin()));
        // Organisation is shown as "fleet/group"; for example fleet "A" with an empty group gives
        // "A/-".
        String vehicleBelongingOrganization = (TextUtils.isEmpty(vehicleInfo.getFleetName()) ? "-" : vehicleInfo.getFleetName()) +
                "/" + (TextUtils.isEmpty(vehicleInfo.getGroupName()) ? "-" : vehicleInfo.getGroupName());
        tvVehicleBelongingOrganization.setText(vehicleBelongingOrganization);
        tvVehicleVin.setText(vehicleInfo.getVin());
        // The tile list depends on the energy type, so it is rebuilt on every redraw.
        managerAdapter.setData(mPresenter.getManagerItems(vehicleInfo.getEnergyType()));
        // A null lock status leaves the lock views as they were. So does any value other than 0 or
        // 1.
        if (vehicleInfo.getLockStatus() == null) {
            return;
        }
        // 1 shows unlocked and 0 shows locked; the selected flag lets a selector style tell the
        // two apart.
        if (vehicleInfo.getLockStatus() == 1) {
            tvVehicleStateLabel.setVisibility(View.VISIBLE);
            tvVehicleStateValue.setVisibility(View.VISIBLE);
            tvVehicleStateValue.setText("未锁");
            tvVehicleStateValue.setSelected(false);
        } else if (vehicleInfo.getLockStatus() == 0) {
            tvVehicleStateLabel.setVisibility(View.VISIBLE);
            tvVehicleStateValue.setVisibility(View.VISIBLE);
            tvVehicleStateValue.setText("已锁");
            tvVehicleStateValue.setSelected(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result, whatever its request code, or a return from the location settings
        // screen with location now enabled, restarts the find-car checks from the
        // location-service step.
        if (resultCode != Activity.RESULT_OK
                && !(requestCode == 100 && !isSystemLocationServiceEnabled())) {
            return;
        }
        // Re-runs the whole find-car check chain, starting with the location-service test.
        tryExecuteInstructions();
    }

    private void tryExecuteInstructions() {
        //1. 判断系统定位服务是否打开
        if (isSystemLocationServiceEnabled()) {
            // Entered when neither GPS nor network location is enabled. The dialog offers to open
            // the system location settings.
            DialogUtils.showDialog(getActivity(), "通知", "系统定位服务已关闭"
                            + "，请打开定位服务。", "取消", "设置",
                    (dialog, which) -> dialog.dismiss(), (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Started from the activity with request code 100, which onActivityResult
                        // checks for.
                        getActivity().startActivityForResult(intent, 100);
                    });
            // Stops here; the flow resumes only through onActivityResult.
            return;
        }
        // A VIN is required, since navigation passes it as "car_vin".
        if (vehicleInfo == null || TextUtils.isEmpty(vehicleInfo.getVin())) {
            return;
        }
        //2. 判断app是否有权限
        if (!EasyPermissions.hasPermissions(getActivity(), PermissionConst.PERMISSION_LOCATION)) {
            // Permission is missing, so an explanation dialog is shown before the system prompt.
            requestLocationPermissions();
        } else {
            // Services are on, the VIN is known and permission is held, so the find-car page
            // opens.
            openTargetActivity(OPEN_FIND_CAR_PAGE_INDEX);
        }
    }

    /**
     * GPS 与 network 定位均未开启时返回 true
     */
    private boolean isSystemLocationServiceEnabled() {
        LocationManager locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // For example, GPS off and network on returns false.
        if (!gps && !network) {
            return true;
        }
        return false;
    }

    private void requestLocationPermissions() {
        // Explanation shown before the real permission request. Cancel does nothing, so find-car
        // simply does not open.
        new AlertDialog.Builder(getActivity(), R.style.dialog_permission_style)
                .setTitle("权限申请提示")
                .setMessage("为您提供一键寻车功能，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。")
                .setPositiveButton("确定", (dialog, which) -> doRequestLocationPermission())
                .setNegativeButton("取消", (dialog, which) -> {

                }).create().show();
    }

    private void doRequestLocationPermission() {
        // The rationale text is the permission_rationale string formatted with the app name.
        String rationale = ResourcesUtils.getString(R.string.permission_rationale,
                ResourcesUtils.getString(R.string.app_name));
        // Asks for the location permissions with request code 100, using the permission dialog
        // style and a setup button.
        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(getActivity(), 100,
                        PermissionConst.PERMISSION_LOCATION)
                        .setTheme(R.style.dialog_permission_style)
                        .setRationale(rationale)
                        .setPositiveButtonText(R.string.setup)
                        .build());
    }

    /**
     * Silently does nothing without a vehicle. Unknown indexes fall to the empty default.
     */
    private void openTargetActivity(int index) {
        if (vehicleInfo == null) {
            return;
        }
        // Hashtable rejects null values, so each field is added only when present.
        Hashtable<String, Object> parameterObj = new Hashtable<>();
        if (!TextUtils.isEmpty(vehicleInfo.getPlate())) {
            parameterObj.put("car_plate_no", vehicleInfo.getPlate());
        }
        if (!TextUtils.isEmpty(vehicleInfo.getVin())) {
            parameterObj.put("car_vin", vehicleInfo.getVin());
        }
        if (vehicleInfo.getEnergyType() != null) {
            parameterObj.put("power_type", vehicleInfo.getEnergyType());
        }
        switch (index) {
            case OPEN_FIND_CAR_PAGE_INDEX:
                RouterUtils.navigation("/car/nav_find_car", parameterObj);
                break;
            case OPEN_REAL_TIME_MONITOR_INDEX:
                RouterUtils.navigation("/manager/real_time_monitor", parameterObj);
                break;
            case OPEN_TRACK_PLAYBACK_INDEX:
                RouterUtils.navigation("/manager/track_playback", parameterObj);
                break;
            case OPEN_ENERGY_MONITOR_INDEX:
                RouterUtils.navigation("/manager/energy_monitor", parameterObj);
                break;

            case OPEN_DRIVING_RATING_DETAILS_INDEX:
                //跳转评分
                parameterObj.put("periodType", 4);
                // The rating page gets periodType 4 and yesterday's date, computed from the
                // current time.
                parameterObj.put("currentData", DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis()));
                RouterUtils.navigation("/manager/driving_rating_details", parameterObj);
                break;
            case OPEN_CAR_DRIVING_ANALYSIS_INDEX:
                RouterUtils.navigation("/car/driving_analysis", parameterObj);
                break;
            case OPEN_CAR_PATH_HEALTH_INDEX:
                RouterUtils.navigation("/car/car_health", parameterObj);
                break;
            case OPEN_CAR_PATH_CHARGING_RECORD_INDEX:

                RouterUtils.navigation("/car/car_charging_record", parameterObj);
                break;
            case OPEN_CAR_PATH_OPERATE_RECORD_INDEX:

                RouterUtils.navigation("/manager/vehicle_operate", parameterObj);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the control request and sends it through one of four presenter calls chosen by
     * direction and quick flag. It is reached only from showControlLockDialog, after that method's
     * vehicleInfo null check.
     */
    private void executeVehicleControl(boolean isLockStatus, boolean isQuickControl) {
        VehicleControlRequest request;
        if (isQuickControl) {
            // Quick control builds the request here from the account phone and fixed values, with
            // no user input.
            request = new VehicleControlRequest();
            //手机号码
            request.setPhone(AccountInfoUtils.getAccountPhone());
            //车辆操作原因
            request.setReason("金融机构操作");
            // Speed limit and lock level are sent as the strings "0" and "1".
            request.setLimitSpeed("0");
            request.setLockLevel("1");
        } else {
            // The non-quick request comes from the dialog's inputs. The dialog is dismissed before
            // the null check, so a null request closes it without sending anything.
            request = vehicleControlLockDialog.getVehicleControlRequest();
            vehicleControlLockDialog.dismissDialog();
        }
        if (request == null) {
            return;
        }
        // The VIN is set on both paths just before sending.
        request.setVin(vehicleInfo.getVin());
        showLoadingView();
        // isLockStatus chooses lock or unlock, and isQuickControl chooses the quick or the
        // verified presenter method.
        if (isLockStatus) {
            LogUtils.d("executeVehicleControl vehicleControlLock");
            if (isQuickControl) {
                mPresenter.vehicleQuickControlLock(request);
            } else {
                mPresenter.vehicleControlLock(request);
            }
        } else {
            LogUtils.d("executeVehicleControl vehicleControlUnLock");
            if (isQuickControl) {
                mPresenter.vehicleQuickControlUnLock(request);
            } else {
                mPresenter.vehicleControlUnLock(request);
            }
        }
    }

    private void showControlLockDialog(boolean isLockStatus, String tboxSn, String powerType,
                                       boolean isQuickControl) {
        if (vehicleInfo == null) {
            return;
        }
        if (isQuickControl) {
            // Builds "confirm performing <action> on <plate>?" with the plate in blue and the lock
            // or unlock word in red.
            SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
            SpannableString text0 = new SpannableString("确定对");
            SpannableString text1 = new SpannableString(VehicleUtils.getCarNumber(vehicleInfo.getPlate(),
                    vehicleInfo.getVin()));
            SpannableString text2 = new SpannableString("执行");
            SpannableString text3 = new SpannableString(isLockStatus ? "锁车" : "解锁");
            SpannableString text4 = new SpannableString("吗？");
            text1.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.order_operate_blue_color)), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text3.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.order_operate_red_color)), 0, text3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageBuilder.append(text0).append(text1).append(text2).append(text3).append(text4);
            // Confirmation has no title. Only the confirm button sends the quick request.
            DialogUtils.showDialog(getActivity(), "", messageBuilder, "取消", "确认",
                    (dialog, which) -> dialog.dismiss(), (dialog, which) -> {
                        dialog.dismiss();
                        executeVehicleControl(isLockStatus, true);
                    });
        } else {
            //1. 创建对象
            if (vehicleControlLockDialog == null) {
                //2. 添加监听
                vehicleControlLockDialog = new VehicleControlLockDialog(getActivity(), null,
                        view -> {
                            // Requests a verification code for the phone entered in the dialog;
                            // onCountDown then drives the resend text.
                            showLoadingView();
                            mPresenter.getVerCode(vehicleControlLockDialog.getPhone());
                        }, (dialog, which) -> {
                    // Uses the field rather than a captured argument, so the dialog, which is
                    // built once, acts on the latest lock direction.
                    executeVehicleControl(controlLockStatus, false);
                });
            }
            //3. 更新数据
            vehicleControlLockDialog.setVehicleInfo(tboxSn, powerType);
            // Must be set before the dialog is shown, so that confirm reads the current direction.
            controlLockStatus = isLockStatus;
            vehicleControlLockDialog.setVehicleLockType(isLockStatus);
            // The dialog is reused, so its previous inputs may still be present unless
            // setVehicleInfo or setVehicleLockType clear them.
            vehicleControlLockDialog.showDialog();
        }
    }
}
