/*
 * Shows one vehicle's detail screen: the vehicle comes from the launching intent, each refresh
 * starts a batch of presenter loads, and the presenter's callbacks fill the status, location,
 * lock-record, scheduled-speed-limit and last-trip sections. The lock and unlock buttons first ask
 * the presenter for lock info. Its callback sets button visibility and opens either a plain
 * confirm dialog or a verification-code dialog, whose confirm builds and sends a control request.
 * The speed-limit and close-speed-limit dialogs share the single onCountDown callback with the
 * lock dialog, so a field records which dialog last asked for a code. Grid buttons route to other
 * pages with a table of vehicle keys; find-car first checks location service and permission.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.SizeUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.adapter.PresetButtonAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.base.widget.VehicleControlLockDialog;
import com.zaldevik.wit.iov.base.widget.VehicleMainHeader;
import com.zaldevik.wit.iov.base.widget.VehicleSpeedLimitCloseDialog;
import com.zaldevik.wit.iov.base.widget.VehicleSpeedLimitDialog;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.LockRecordItemBean;
import com.zaldevik.wit.iov.bean.manager.ScheduledSpeedLimitBean;
import com.zaldevik.wit.iov.bean.manager.SpeedLimitRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleControlRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleLockInfoBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.presenter.impl.CarDetailsPresenter;
import com.zaldevik.wit.iov.car.view.VehicleDetailView;
import com.zaldevik.wit.iov.car.widget.CarBaseInfoView;
import com.zaldevik.wit.iov.car.widget.VehicleLastTripView;

import tracker.PageTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 车辆详情
 */
@SuppressLint("NonConstantResourceId")
public class CarDetailsView extends BaseIovView<CarDetailsPresenter>
        implements VehicleDetailView, PullRefreshLayout.OnRefreshListener {
    /**
     * These labels are what the more-actions popup displays, what its click listener compares
     * against, and the tracking event names in the execute methods, so changing one changes all
     * three uses.
     */
    private static final String ACTION_SPEED_LIMIT = "车辆限速";
    private static final String ACTION_SPEED_LIMIT_CLOSE = "取消限速";

    /**
     * Values for verCodeTarget, which picks the dialog that receives the shared countdown text;
     * each dialog's get-code click sets it just before requesting a code.
     */
    private static final int VER_CODE_TARGET_LOCK = 0;
    private static final int VER_CODE_TARGET_SPEED_LIMIT = 1;
    private static final int VER_CODE_TARGET_SPEED_LIMIT_CLOSE = 2;

    /**
     * 寻车页面跳转
     */
    private static final int OPEN_FIND_CAR_PAGE_INDEX = 100;
    /**
     * 实时监控界面跳转
     */
    private static final int OPEN_REAL_TIME_MONITOR_INDEX = 101;
    /**
     * 轨迹回放界面跳转
     */
    private static final int OPEN_TRACK_PLAYBACK_INDEX = 102;
    /**
     * 能耗界面跳转
     */
    private static final int OPEN_ENERGY_MONITOR_INDEX = 103;
    /**
     * 驾驶评分界面跳转
     */
    private static final int OPEN_DRIVING_RATING_DETAILS_INDEX = 104;
    /**
     * 行驶分析界面跳转
     */
    private static final int OPEN_CAR_DRIVING_ANALYSIS_INDEX = 105;
    /**
     * 车辆健康界面跳转
     */
    private static final int OPEN_CAR_PATH_HEALTH_INDEX = 106;
    /**
     * 充电记录界面跳转
     */
    private static final int OPEN_CAR_PATH_CHARGING_RECORD_INDEX = 107;
    /**
     * 运营报告界面跳转
     */
    private static final int OPEN_CAR_PATH_OPERATE_RECORD_INDEX = 108;
    /**
     * 锁车记录界面跳转
     */
    private static final int OPEN_CAR_PATH_LOCK_RECORDS = 109;
    /**
     * 视频实时播放界面跳转
     */
    private static final int OPEN_MTA_LIVE_VIDEO_INDEX = 110;
    /**
     * 温度报表 界面跳转
     */
    private static final int OPEN_COLD_CHAIN_TEMP_REPORT_INDEX = 111;
    /**
     * 视频回放界面跳转
     */
    private static final int OPEN_MTA_PLAYBACK_VIDEO_INDEX = 112;

    /**
     * The views below are bound by ButterKnife from the layout returned by getLayoutResId, so they
     * are usable only after binding and before the view is torn down.
     */
    @BindView(R.id.ivVehicleMainImg)
    ImageView ivVehicleMainImg;
    @BindView(R.id.car_details_car_base_info)
    CarBaseInfoView carBaseInfoView;
    @BindView(R.id.refreshView)
    PullRefreshLayout refreshView;
    @BindView(R.id.back_image_view)
    ImageView backImageView;
    @BindView(R.id.iv_car_light)
    ImageView ivCarLight;
    @BindView(R.id.tvRange)
    TextView tvRange;
    @BindView(R.id.tvEpbStatus)
    TextView tvEpbStatus;
    @BindView(R.id.tvCarLock)
    TextView tvCarLock;
    @BindView(R.id.tvCarUnLock)
    TextView tvCarUnLock;
    @BindView(R.id.tvCarMore)
    TextView tvCarMore;
    @BindView(R.id.rvCarManager)
    RecyclerView rvCarManager;
    @BindView(R.id.tvCarNumber)
    TextView tvCarNumber;
    @BindView(R.id.tvCarLocation)
    TextView tvCarLocation;
    @BindView(R.id.vwLastTrip)
    VehicleLastTripView vwLastTrip;
    @BindView(R.id.tvVehicleCurrentState)
    TextView tvVehicleCurrentState;
    @BindView(R.id.tvVehicleStateLabel)
    TextView tvVehicleStateLabel;
    @BindView(R.id.tvVehicleStateValue)
    TextView tvVehicleStateValue;
    @BindView(R.id.tvVehicleLastTime)
    TextView tvVehicleLastTime;
    @BindView(R.id.tvVehicleDriver)
    TextView tvVehicleDriver;
    @BindView(R.id.tvVehicleBelongingOrganization)
    TextView tvVehicleBelongingOrganization;
    @BindView(R.id.tvVehicleVin)
    TextView tvVehicleVin;
    @BindView(R.id.cl_lock_record)
    View clLockRecord;
    @BindView(R.id.tv_vehicle_lock_instruct)
    TextView tvVehicleLockInstruct;
    @BindView(R.id.tv_vehicle_lock_state)
    TextView tvVehicleLockState;
    @BindView(R.id.tv_vehicle_lock_time)
    TextView tvVehicleLockTime;
    @BindView(R.id.tv_vehicle_lock_tip)
    TextView tvVehicleLockTip;

    @BindView(R.id.cl_scheduled_speed_limit)
    View clScheduledSpeedLimit;

    @BindView(R.id.cl_range_bg)
    View clRangeBg;

    @BindView(R.id.tv_ssl_value)
    TextView tvSslValue;

    @BindView(R.id.tv_ssl_frequency_value)
    TextView tvSslFrequencyValue;

    /**
     * The vehicle on screen, built once in onComplete from the intent extra and later overwritten
     * field by field by setVehicleDetail; most actions return early while it is null.
     */
    private VehicleInfoItemBean vehicleInfo;
    /**
     * Created in initCarManager, which onComplete runs before setManagerVehicleInfo, because
     * updateVehicleInfo calls setData on it.
     */
    private PresetButtonAdapter managerAdapter;
    /**
     * The three dialogs and the popup below are created lazily on first use and then reused, so
     * per-call state must be pushed into them each time they are shown.
     */
    private VehicleControlLockDialog vehicleControlLockDialog;
    private VehicleSpeedLimitCloseDialog vehicleSpeedLimitCloseDialog;
    private VehicleSpeedLimitDialog vehicleSpeedLimitDialog;
    private SimpleListPopupWindow moreActionPopup;
    /**
     * Set only by setVehicleLockInfo; they decide whether tvCarMore is visible and which entries
     * the more-actions popup lists.
     */
    private boolean hasSpeedLimitPermission;
    private boolean hasSpeedLimitClosePermission;
    /**
     * Set by setVehicleDetail and passed to buildPresetButtons whenever the manager grid is
     * rebuilt; a null detail resets both to false.
     */
    private boolean hasActiveSafetyEquipment;
    private boolean hasColdChainEquipment;
    /**
     * Starts at the lock target, so a countdown that arrives before any other dialog has requested
     * a code goes to the lock dialog.
     */
    private int verCodeTarget = VER_CODE_TARGET_LOCK;
    /**
     * 锁车弹窗当前的操作类型：锁车或解锁
     */
    private boolean controlDialogIsLock;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_details;
    }

    @Override
    public Class<CarDetailsPresenter> onCreatePresenter() {
        return CarDetailsPresenter.class;
    }

    /**
     * Retries the find-car attempt after a grant; the request code is not checked, so any granted
     * request leads back here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        tryExecuteInstructions();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The explanation dialog shown by requestLocationPermissions is closed on both outcomes,
        // before the base class handles the denial.
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        super.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result stops here; an OK result from any request, including the
        // location-service check that uses code 100, resumes the find-car flow.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        tryExecuteInstructions();
    }

    @OnClick(R.id.tvCarLock)
    public void onClickCarLock() {
        if (vehicleInfo == null) {
            return;
        }
        // No dialog opens yet: the true last argument lets the later setVehicleLockInfo callback
        // open the lock dialog, and the second argument selects lock rather than unlock.
        showLoadingView();
        mPresenter.loadVehicleLockInfo(vehicleInfo.getVin(), true, true);
    }

    @OnClick({R.id.tvCarMore})
    public void onClickCarMore() {
        showMoreActionPopup();
    }

    @OnClick({R.id.tvCarUnLock})
    public void onClickCarUnLock() {
        if (vehicleInfo == null) {
            return;
        }
        showLoadingView();
        // Same flow as the lock button, with false as the second argument so the callback picks
        // the unlock result and unlock dialog.
        mPresenter.loadVehicleLockInfo(vehicleInfo.getVin(), false, true);
    }

    @OnClick(R.id.tv_close_scheduled_speed_limit)
    public void onClickCloseScheduledSpeedLimit() {
        if (vehicleInfo == null) {
            return;
        }
        // Asks for confirmation first; only the positive button tracks the event and calls
        // lockVehicle with the VIN, and the negative button just dismisses.
        DialogUtils.showDialog(getActivity(), "",
                "确定关闭当前限速任务？",
                "取消", "确定",
                (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();
                    showLoadingView();
                    PageTracker.trackEvent("关闭定时限速");
                    mPresenter.lockVehicle(vehicleInfo.getVin());
                });
    }

    @Override
    public void onComplete() {
        PageTracker.trackEvent("车辆信息");
        backImageView.setImageTintList(ColorStateList.valueOf(0xFF333333));
        backImageView.setOnClickListener(view -> finish());
        // The three action buttons stay hidden until setVehicleLockInfo reports what this account
        // may do.
        tvCarLock.setVisibility(View.GONE);
        tvCarUnLock.setVisibility(View.GONE);
        tvCarMore.setVisibility(View.GONE);
        // Must run before setManagerVehicleInfo, which reaches managerAdapter through
        // updateVehicleInfo.
        initCarManager();
        Intent data = getmIntent();
        Serializable serializable = data.getSerializableExtra("manage_car_info");
        // A VehicleInfoItemBean extra is used as is; a VehicleTreeInfoBean is copied into a new
        // item; any other or missing extra leaves vehicleInfo null, so the refresh below loads
        // nothing and clicks do nothing.
        if (serializable instanceof VehicleInfoItemBean) {
            vehicleInfo = (VehicleInfoItemBean) serializable;
        } else if (serializable instanceof VehicleTreeInfoBean) {
            VehicleTreeInfoBean item = (VehicleTreeInfoBean) serializable;
            vehicleInfo = new VehicleInfoItemBean();
            vehicleInfo.setId(item.getId());
            vehicleInfo.setVin(item.getVin());
            vehicleInfo.setPlate(item.getPlate());
            // The tree bean's Integer state is widened to the Long the item uses; a null state is
            // left unset, which updateVehicleInfo shows as offline.
            if (item.getVehicleState() != null) {
                vehicleInfo.setVehicleState((long) item.getVehicleState().intValue());
            }
            vehicleInfo.setEnergyType(item.getEnergyType());
            vehicleInfo.setModelImageUrl(item.getModelImageUrl());
        }
        setManagerVehicleInfo(vehicleInfo);
        refreshView.setOnRefreshListener(this);
        VehicleMainHeader header = new VehicleMainHeader(getActivity(), refreshView);
        header.setLoadingViewPaddingTop(SizeUtils.dp2px(88));
        refreshView.setHeaderView(header);
        refreshView.setRefreshEnable(true);
        refreshView.setLoadMoreEnable(false);
        refreshView.setTwinkEnable(true);
        refreshView.setHeaderFront(true);
        refreshView.setHeaderShowGravity(3);
        refreshView.setMoveWithContent(true);
        // The first load goes through the same onRefresh path as a pull-to-refresh, so both fire
        // the same set of requests.
        onRefresh();
        // Starts the last-trip map with no saved state; its later lifecycle is forwarded in
        // onResume, onPause and onDestroy.
        vwLastTrip.onMapCreate(null);
    }

    /**
     * The plate is normalized through getCarNumber with the VIN before the first draw, so every
     * later read of the plate sees the normalized value.
     */
    private void setManagerVehicleInfo(VehicleInfoItemBean bean) {
        if (bean == null) {
            return;
        }
        bean.setPlate(VehicleUtils.getCarNumber(bean.getPlate(), bean.getVin()));
        updateVehicleInfo();
    }

    @Override
    public void onLoading() {
    }

    /**
     * Starts seven independent loads whose results return through the view callbacks in any order;
     * each callback redraws only its own section.
     */
    @Override
    public void onRefresh() {
        if (vehicleInfo != null) {
            showLoadingView();
            mPresenter.loadVehicleInfo(vehicleInfo.getVin());
            mPresenter.loadCarLocation(vehicleInfo.getVin());
            mPresenter.loadVehicleDetail(vehicleInfo.getId());
            mPresenter.loadLastLockInfo(vehicleInfo.getVin());
            // The false last argument makes the callback update the buttons without opening a
            // dialog, unlike the button clicks.
            mPresenter.loadVehicleLockInfo(vehicleInfo.getVin(), true, false);
            mPresenter.loadTripTrajectory(vehicleInfo.getVin());
            mPresenter.loadScheduledSpeedLimitCard(vehicleInfo.getVin());
        }
    }

    @Override
    public void onCountDown(Integer remainingSecond) {
        // For example, 5 gives the "5秒后可重新发送" text with the button disabled; 0 or less gives
        // "获取验证码" and re-enables it.
        String verCodeText;
        if (remainingSecond > 0) {
            verCodeText = remainingSecond + "秒后可重新发送";
        } else {
            verCodeText = "获取验证码";
        }
        final boolean enable = remainingSecond <= 0;
        // Dispatch follows verCodeTarget; if the targeted speed-limit dialog does not exist yet,
        // control falls through to the lock-dialog branch, and it returns only when that dialog is
        // also null.
        if (verCodeTarget == VER_CODE_TARGET_SPEED_LIMIT && vehicleSpeedLimitDialog != null) {
            vehicleSpeedLimitDialog.setVerCodeText(verCodeText, enable, enable);
        } else if (verCodeTarget == VER_CODE_TARGET_SPEED_LIMIT_CLOSE && vehicleSpeedLimitCloseDialog != null) {
            vehicleSpeedLimitCloseDialog.setVerCodeText(verCodeText, enable, enable);
        } else if (vehicleControlLockDialog == null) {
            return;
        } else {
            vehicleControlLockDialog.setVerCodeText(verCodeText, enable, enable);
        }
    }

    @Override
    public void onNetError() {
        // Only ends the pull-to-refresh animation; the sections keep whatever they last showed.
        refreshView.refreshComplete();
    }

    @Override
    public void openMtaLiveVideo() {
        openTargetActivity(OPEN_MTA_LIVE_VIDEO_INDEX);
    }

    @Override
    public void setVehicleInfo(VehicleBean vehicleBean) {
        // The refresh header is stopped before the null check so the animation ends even when no
        // vehicle data arrives.
        refreshView.refreshComplete();
        if (vehicleBean == null) {
            return;
        }
        IovImageUtils.bindImageView(getActivity(), ivVehicleMainImg, vehicleBean.getProductMainImageUrl(),
                R.drawable.selector_car_img_lq_main, R.drawable.selector_car_img_lq_main);
        carBaseInfoView.setCarData(vehicleBean);
        // An empty mileage is shown as "-" rather than a blank field.
        tvRange.setText(TextUtils.isEmpty(vehicleBean.getMileage()) ? "-" : vehicleBean.getMileage());
        LogUtils.d("vehicleBean.isOnline():" + vehicleBean.isOnline());
        // Status 1 and 2 each get text ending in a separator for the text that follows; null or
        // any other value clears the field.
        if (vehicleBean.getEpbStatus() == null) {
            tvEpbStatus.setText("");
        } else {
            int epd = vehicleBean.getEpbStatus();
            switch (epd) {
                case 1:
                    tvEpbStatus.setText("已驻车 | ");
                    break;
                case 2:
                    tvEpbStatus.setText("未驻车 | ");
                    break;
                default:
                    tvEpbStatus.setText("");
                    break;
            }
        }
    }

    @Override
    public void setVehicleDetail(VehicleDetailBean detailBean) {
        // A null detail clears both equipment flags but leaves vehicleInfo and the screen as they
        // were.
        if (detailBean == null) {
            hasActiveSafetyEquipment = false;
            hasColdChainEquipment = false;
            return;
        }
        hasActiveSafetyEquipment = detailBean.hasActiveSafetyEquipment();
        hasColdChainEquipment = detailBean.hasColdChainEquipment();
        LogUtils.d("BaseIovKernel: getLockStatus:" + detailBean.getLockStatus());
        // vehicleInfo is dereferenced without a check because loadVehicleDetail is only started
        // from onRefresh when vehicleInfo is non-null.
        vehicleInfo.setPlate(VehicleUtils.getCarNumber(detailBean.getPlate(), detailBean.getVin()));
        vehicleInfo.setAddress(detailBean.getAddress());
        vehicleInfo.setFleetName(detailBean.getFleetName());
        vehicleInfo.setGroupName(detailBean.getGroupName());
        vehicleInfo.setVehicleState(detailBean.getVehicleState());
        vehicleInfo.setDriverName(detailBean.getDriverName());
        vehicleInfo.setLockStatus(detailBean.getLockStatus());
        vehicleInfo.setEnergyType(detailBean.getEnergyType());
        vehicleInfo.setLastDataTime(detailBean.getDateTimeFormatted());
        // Redraws the info section and rebuilds the grid, so the equipment flags set above reach
        // buildPresetButtons.
        updateVehicleInfo();
    }

    private void updateVehicleInfo() {
        if (vehicleInfo == null) {
            return;
        }
        // State 0 shows driving and 1 stationary, each with its own colour; null or any other
        // value shows offline in the hint grey.
        if (vehicleInfo.getVehicleState() == null) {
            tvVehicleCurrentState.setText("离线");
            tvVehicleCurrentState.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        } else if (vehicleInfo.getVehicleState() == 0L) {
            tvVehicleCurrentState.setText("行驶中");
            tvVehicleCurrentState.setTextColor(ResourcesUtils.getColor(R.color.driving_color));
        } else if (vehicleInfo.getVehicleState() == 1L) {
            tvVehicleCurrentState.setText("静止");
            tvVehicleCurrentState.setTextColor(ResourcesUtils.getColor(R.color.stationary_color));
        } else {
            tvVehicleCurrentState.setText("离线");
            tvVehicleCurrentState.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        }
        tvVehicleLastTime.setText(TextUtils.isEmpty(vehicleInfo.getLastDataTime()) ? "-" : vehicleInfo.getLastDataTime());
        tvVehicleDriver.setText(TextUtils.isEmpty(vehicleInfo.getDriverName()) ? "-" : vehicleInfo.getDriverName());
        tvCarNumber.setText(
                VehicleUtils.getCarNumber(vehicleInfo.getPlate(), vehicleInfo.getVin()));
        String fleetName = TextUtils.isEmpty(vehicleInfo.getFleetName()) ? "-" : vehicleInfo.getFleetName();
        String groupName = TextUtils.isEmpty(vehicleInfo.getGroupName()) ? "-" : vehicleInfo.getGroupName();
        tvVehicleBelongingOrganization.setText(fleetName + "/" + groupName);
        tvVehicleVin.setText(vehicleInfo.getVin());
        // Lock status 1 shows unlocked and unselected, 0 shows locked and selected; null or any
        // other value leaves the label and its visibility as they were, which is hidden until a 0
        // or 1 arrives.
        if (vehicleInfo.getLockStatus() != null) {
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

        // The grid comes from the account's menu tree: the first top-level entry labelled "车管"
        // supplies the buttons, and the grid is left unchanged if no such entry exists.
        List<AccountMenuBean> menus = AccountInfoUtils.getAccountInfo().getMenuBeansAll();
        if (menus != null) {
            for (int i = 0; i < menus.size(); i++) {
                if ("车管".equals(menus.get(i).getLabel())) {
                    List<AccountMenuBean> children;
                    if (menus.get(i).getChildren() == null) {
                        children = new ArrayList<>();
                    } else {
                        // The children are copied into a new list so inserting the find-car button
                        // does not change the account's own menu list.
                        children = new ArrayList<>(menus.get(i).getChildren());
                    }
                    AccountMenuBean button = new AccountMenuBean();
                    button.setLabel("一键寻车");
                    // With more than six children the button goes in at index 6: with 8 children
                    // it becomes the 7th and the old 7th and 8th shift to 8th and 9th; with 6 or
                    // fewer it is appended last.
                    if (children.size() > 6) {
                        children.add(6, button);
                    } else {
                        children.add(button);
                    }
                    // The presenter turns the menu list into the adapter's buttons using the
                    // energy type and equipment flags; the click handler in initCarManager
                    // switches on the resulting titles.
                    managerAdapter.setData(mPresenter.buildPresetButtons(vehicleInfo.getEnergyType(), children,
                            hasActiveSafetyEquipment, hasColdChainEquipment));
                    break;
                }
            }
        }
    }

    @Override
    public void setCarLocation(CarLocationBean carLocationBean) {
        // A zero latitude or longitude skips geocoding and leaves the previous address text on
        // screen.
        if (carLocationBean.getLatitude() == 0 || carLocationBean.getLongitude() == 0) {
            return;
        }
        // The address is resolved by reverse geocoding through LocationHelper, and the text is set
        // from the asynchronous success callback.
        LocationHelper.getInstance().locationSearch(getActivity(), carLocationBean.getLatitude(), carLocationBean.getLongitude(),
                new LocationHelper.SimpleSearchListener() {
                    @Override
                    public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
                        super.onSearchedSuccess(regeocodeResult);
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        // 只显示区县（没有区县时为城市）之后的地址部分
                        if (!TextUtils.isEmpty(regeocodeAddress.getDistrict())) {
                            // The shown text starts right after the first match of the district in
                            // the formatted address: a district of length 3 found at index 6 gives
                            // the text from index 9 onward.
                            int indexOf = regeocodeAddress.getFormatAddress().indexOf(regeocodeAddress.getDistrict());
                            String newAddress = regeocodeAddress.getFormatAddress().substring(indexOf + regeocodeAddress.getDistrict().length());
                            tvCarLocation.setText(newAddress);
                        } else if (!TextUtils.isEmpty(regeocodeAddress.getCity())) {
                            int indexOf = regeocodeAddress.getFormatAddress().indexOf(regeocodeAddress.getCity());
                            String newAddress = regeocodeAddress.getFormatAddress().substring(indexOf + regeocodeAddress.getCity().length());
                            tvCarLocation.setText(newAddress);
                        } else {
                            // With neither district nor city, the full formatted address is shown
                            // unchanged.
                            tvCarLocation.setText(regeocodeAddress.getFormatAddress());
                        }
                    }
                });
    }

    public void setLastLockInfo(LockRecordItemBean lockRecord) {
        if (lockRecord == null) {
            // A null record hides the whole lock-record card.
            clLockRecord.setVisibility(View.GONE);
            return;
        }
        clLockRecord.setVisibility(View.VISIBLE);
        // Category "0" is shown as remote lock on red, "1" as remote unlock on blue, any other
        // value clears the text; an empty category leaves the previous label.
        if (!TextUtils.isEmpty(lockRecord.getOperateCategory())) {
            if ("0".equals(lockRecord.getOperateCategory())) {
                tvVehicleLockInstruct.setText("远程锁车");
                tvVehicleLockInstruct.setBackgroundResource(R.drawable.shape_com_red_ff5257_round_8_bg);
            } else if ("1".equals(lockRecord.getOperateCategory())) {
                tvVehicleLockInstruct.setText("远程解锁");
                tvVehicleLockInstruct.setBackgroundResource(R.drawable.shape_com_blue_round_4_bg);
            } else {
                tvVehicleLockInstruct.setText("");
            }
        }
        if (!TextUtils.isEmpty(lockRecord.getResult())) {
            // Only SUCCESS counts as success and only TIMEOUT or FAILED as failure; any other
            // non-empty result is shown as still running.
            if ("SUCCESS".equals(lockRecord.getResult())) {
                tvVehicleLockState.setText("执行成功");
                tvVehicleLockState.setBackgroundResource(R.drawable.shape_vehicle_lock_state_blue);
                tvVehicleLockState.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_8fd));
            } else if (!"TIMEOUT".equals(lockRecord.getResult()) && !"FAILED".equals(lockRecord.getResult())) {
                tvVehicleLockState.setText("执行中");
                tvVehicleLockState.setBackgroundResource(R.drawable.shape_vehicle_lock_state_yellow);
                tvVehicleLockState.setTextColor(ResourcesUtils.getColor(R.color.app_com_yellow_23a));
            } else {
                tvVehicleLockState.setText("执行失败");
                tvVehicleLockState.setBackgroundResource(R.drawable.shape_vehicle_lock_state_red);
                tvVehicleLockState.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_c33));
            }
        }
        // Time and message are written only when non-empty, so an empty field keeps the text from
        // the previous record.
        if (!TextUtils.isEmpty(lockRecord.getOperatorTime())) {
            tvVehicleLockTime.setText(lockRecord.getOperatorTime());
        }
        if (!TextUtils.isEmpty(lockRecord.getMsg())) {
            tvVehicleLockTip.setText(lockRecord.getMsg());
        }
    }

    @Override
    public void setVehicleLockInfo(boolean isQuickLock, VehicleLockInfoBean lockInfoBean, int lockResult, int unlockResult, boolean canSetSpeedLimit, boolean canCancelSpeedLimit, boolean canShowDialog) {
        // Permissions, both lock buttons and the more button are updated on every call, from
        // refresh as well as click, before the dialog checks below.
        hasSpeedLimitPermission = canSetSpeedLimit;
        hasSpeedLimitClosePermission = canCancelSpeedLimit;
        updateLockButton(tvCarLock, lockResult, true);
        updateLockButton(tvCarUnLock, unlockResult, false);
        updateMoreButton();
        if (!canShowDialog) {
            return;
        }
        if (lockInfoBean == null) {
            return;
        }
        // The first argument selects which result applies and is passed on as the lock choice: a
        // result of 0 shows nothing, 2 opens the plain confirm dialog, and 1 opens the
        // verification-code dialog.
        int result = isQuickLock ? lockResult : unlockResult;
        if (result == 0) {
            return;
        }
        showControlLockDialog(isQuickLock, lockInfoBean.getTboxSn(), lockInfoBean.getPowerType(), result == 2);
    }

    /**
     * 打开寻车页面，需要定位服务和定位权限
     */
    private void tryExecuteInstructions() {
        LocationHelper locationHelper = LocationHelper.getInstance();
        // Returns while the location service is off, using request code 100; onActivityResult
        // resumes here on an OK result.
        if (!locationHelper.checkLocService(getActivity(), 100)) {
            return;
        }
        // Without a VIN nothing happens; with one, either the permission request starts and
        // onPermissionsGranted re-enters here, or the find-car page opens.
        if (vehicleInfo != null && !TextUtils.isEmpty(vehicleInfo.getVin())) {
            if (!PermissionUtils.getInstance()
                    .hasLocationPermissions(getActivity())) {
                requestLocationPermissions();
            } else {
                openTargetActivity(OPEN_FIND_CAR_PAGE_INDEX);
            }
        }
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermissions() {
        // The explanation dialog is shown before the system request and is closed in both
        // permission callbacks.
        PermissionUtils.getInstance()
                .showPermissionDeniedDialog(getActivity(), "为您提供一键寻车功能，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
        PermissionUtils.getInstance().requestLocationPermissions(getActivity(), 100);
    }

    public void showLockVehicleMsgDialog(String msg) {
        // An empty message shows nothing; otherwise a one-button tip dialog that only dismisses.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        WitDialogUtils.showTipDialog(getActivity(), msg, null, "确定",
                (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void setScheduledSpeedLimitCard(ScheduledSpeedLimitBean scheduledConfig) {
        // The card shows only when the config exists and scheduleEnabled is exactly TRUE; null
        // counts as disabled.
        if (scheduledConfig == null || !Boolean.TRUE.equals(scheduledConfig.getScheduleEnabled())) {
            clScheduledSpeedLimit.setVisibility(View.GONE);
            return;
        }
        clScheduledSpeedLimit.setVisibility(View.VISIBLE);
        String startTime = formatDisplayTime(scheduledConfig.getStartTime());
        String endTime = formatDisplayTime(scheduledConfig.getEndTime());
        // For example, start "22:00:00" and end "06:00:00" display as "22:00-06:00 次日", because
        // the end falls at or before the start.
        String period = startTime + "-" + endTime;
        if (isNextDay(scheduledConfig.getStartTime(), scheduledConfig.getEndTime())) {
            period += " 次日";
        }
        tvSslValue.setText(period);
        tvSslFrequencyValue.setText(formatFrequency(scheduledConfig.getFrequency(), scheduledConfig.getWeekDays()));
    }

    private String formatDisplayTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "--";
        }
        // Keeps the first five characters, so "08:30:00" becomes "08:30"; shorter text is shown as
        // is and empty text as "--".
        return time.length() >= 5 ? time.substring(0, 5) : time;
    }

    private String formatFrequency(Integer frequency, Integer[] weekDays) {
        if (frequency == null) {
            return "--";
        }
        // 2 means daily and 3 weekly with the chosen days; null gives "--", and every other value
        // falls through to the once-only text.
        if (frequency == 2) {
            return "每天";
        }
        if (frequency == 3) {
            String weekDaysText = formatWeekDays(weekDays);
            // For example, frequency 3 with days [1, 3] gives "每周(周一、周三)"; no valid days gives
            // plain "每周".
            return TextUtils.isEmpty(weekDaysText) ? "每周" : "每周(" + weekDaysText + ")";
        }
        return "仅一次";
    }

    private String formatWeekDays(Integer[] weekDays) {
        if (weekDays == null || weekDays.length == 0) {
            return "";
        }
        String[] text = new String[]{
                "周一", "周二", "周三", "周四", "周五", "周六", "周日"
        };
        StringBuilder days = new StringBuilder();
        // Days 1 to 7 map to Monday to Sunday through index weekDay - 1; null or out-of-range
        // entries are skipped, and order and duplicates are kept as given.
        for (Integer weekDay : weekDays) {
            if (weekDay == null || weekDay < 1 || weekDay > 7) {
                continue;
            }
            if (days.length() > 0) {
                days.append("、");
            }
            days.append(text[weekDay - 1]);
        }
        return days.toString();
    }

    private boolean isNextDay(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return false;
        }
        // Equal times also count as next day, so "08:00" to "08:00" is treated as a full 24-hour
        // span.
        return normalizeToSeconds(endTime) <= normalizeToSeconds(startTime);
    }

    private int normalizeToSeconds(String time) {
        // Accepts H, H:M or H:M:S, so "07:30" gives 7*3600 + 30*60 = 27000; any parse failure
        // returns 0, which compares as midnight.
        String[] split = time.split(":");
        try {
            int hour = Integer.parseInt(split[0]);
            int minute = split.length > 1 ? Integer.parseInt(split[1]) : 0;
            int second = split.length > 2 ? Integer.parseInt(split[2]) : 0;
            return hour * 3600 + minute * 60 + second;
        } catch (Exception ignored) {
            return 0;
        }
    }

    @Override
    public void showSpeedLimitDialog(ScheduledSpeedLimitBean scheduledConfig) {
        // The first call constructs the dialog, which shows itself, and binds the config. Later calls
        // pass the new config to showDialog.
        if (vehicleSpeedLimitDialog == null) {
            vehicleSpeedLimitDialog = new VehicleSpeedLimitDialog(getActivity(), null, view -> {
                // Setting the target before the request routes the following onCountDown ticks to
                // this dialog; this dialog uses requestWithCountDown, while the lock dialog uses
                // getVerCode.
                verCodeTarget = VER_CODE_TARGET_SPEED_LIMIT;
                showLoadingView();
                mPresenter.requestWithCountDown(vehicleSpeedLimitDialog.getPhone());
            }, (dialog, which) -> executeSpeedLimit());
            vehicleSpeedLimitDialog.bindScheduledConfig(scheduledConfig);
            return;
        }
        vehicleSpeedLimitDialog.showDialog(scheduledConfig);
    }

    private void executeSpeedLimit() {
        // A null request from the dialog aborts and leaves the dialog open for correction;
        // otherwise the VIN is added and the dialog closes before loading starts.
        if (vehicleSpeedLimitDialog == null || vehicleInfo == null) {
            return;
        }
        SpeedLimitRequest speedLimitRequest = vehicleSpeedLimitDialog.getSpeedLimitRequest();
        if (speedLimitRequest == null) {
            return;
        }
        speedLimitRequest.setVin(vehicleInfo.getVin());
        vehicleSpeedLimitDialog.dismissDialog();
        showLoadingView();
        PageTracker.trackEvent(ACTION_SPEED_LIMIT);
        mPresenter.setSpeedLimit(speedLimitRequest);
    }

    private void showControlLockDialog(boolean isLock, String tboxSn, String powerType, boolean canUseExtraAction) {
        if (vehicleInfo == null) {
            return;
        }
        // The confirm path builds a single sentence in which the plate is coloured blue and the
        // lock or unlock word red; confirming sends a quick control with no verification code.
        if (canUseExtraAction) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString title1 = new SpannableString("确定对");
            SpannableString title2 = new SpannableString(VehicleUtils.getCarNumber(vehicleInfo.getPlate(), vehicleInfo.getVin()));
            SpannableString title3 = new SpannableString("执行");
            SpannableString title4 = new SpannableString(isLock ? "锁车" : "解锁");
            SpannableString title5 = new SpannableString("吗？");
            title2.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.order_operate_blue_color)), 0,
                    title2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title4.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.order_operate_red_color)), 0,
                    title4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(title1).append(title2).append(title3).append(title4).append(title5);

            DialogUtils.showDialog(getActivity(), "", builder,
                    "取消", "确认",
                    (dialog, which) -> dialog.dismiss(),
                    (dialog, which) -> {
                        dialog.dismiss();
                        executeVehicleControl(isLock, true);
                    });
        } else {
            // The code dialog is created once, so its confirm lambda reads this field instead of
            // capturing isLock, which would freeze the first call's choice.
            controlDialogIsLock = isLock;
            if (vehicleControlLockDialog == null) {
                vehicleControlLockDialog = new VehicleControlLockDialog(getActivity(), null,
                        view -> {
                            verCodeTarget = VER_CODE_TARGET_LOCK;
                            showLoadingView();
                            mPresenter.getVerCode(
                                    vehicleControlLockDialog
                                            .getPhone());
                        }, (dialog, which) -> executeVehicleControl(controlDialogIsLock, false));
            }
            // Device and power type are set again before each show because the dialog instance is
            // reused across vehicles and actions.
            vehicleControlLockDialog.setVehicleInfo(tboxSn, powerType);
            vehicleControlLockDialog.setVehicleLockType(isLock);
            vehicleControlLockDialog.showDialog();
        }
    }

    /**
     * 操作车辆控制
     *
     * @param isLock      锁车或解锁
     * @param isQuickLock 是否快捷指令
     */
    private void executeVehicleControl(boolean isLock, boolean isQuickLock) {
        VehicleControlRequest request;
        // The quick path builds its own request from the account phone with fixed reason, speed
        // and level values; the code path takes the dialog's request and closes the dialog even if
        // that request is null.
        if (isQuickLock) {
            request = new VehicleControlRequest();
            request.setPhone(AccountInfoUtils.getAccountPhone());
            request.setReason("金融机构操作");
            request.setLimitSpeed("0");
            request.setLockLevel("1");
        } else {
            request = vehicleControlLockDialog
                    .getVehicleControlRequest();
            vehicleControlLockDialog.dismissDialog();
        }
        if (request == null) {
            return;
        }
        // vehicleInfo is not checked here; every caller goes through showControlLockDialog, which
        // returns early when it is null.
        request.setVin(vehicleInfo.getVin());
        showLoadingView();
        // Each of the four lock and quick combinations uses its own presenter method and tracking
        // event: quick lock goes to Extra, lock to Alt, quick unlock to More, and unlock to Other.
        if (isLock) {
            LogUtils.d("executeVehicleControl vehicleControlUnLock");
            if (isQuickLock) {
                PageTracker.trackEvent("快捷锁车");
                mPresenter.sendVehicleControlExtra(request);
            } else {
                PageTracker.trackEvent("锁车");
                mPresenter.sendVehicleControlAlt(request);
            }
        } else {
            LogUtils.d("executeVehicleControl vehicleControlLock");
            if (isQuickLock) {
                PageTracker.trackEvent("快捷解锁");
                mPresenter.sendVehicleControlMore(request);
            } else {
                PageTracker.trackEvent("解锁");
                mPresenter.sendVehicleControlOther(request);
            }
        }
    }

    private void initCarManager() {
        managerAdapter = new PresetButtonAdapter(getActivity());
        // Four-column grid; clicks are dispatched by button title, so the titles produced by
        // buildPresetButtons must match these cases exactly.
        rvCarManager.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvCarManager.setAdapter(managerAdapter);
        managerAdapter.setOnItemClickListener((bean, position) -> {
            String title = bean.getTitle();
            switch (title) {
                case "一键寻车":
                    tryExecuteInstructions();
                    break;
                case "锁车记录":
                    openTargetActivity(OPEN_CAR_PATH_LOCK_RECORDS);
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
                case "温度报表":
                    openTargetActivity(OPEN_COLD_CHAIN_TEMP_REPORT_INDEX);
                    break;
                case "实时视频":
                    // Live video does not open directly: the presenter first checks the device is
                    // online, and the page opens from the openMtaLiveVideo callback.
                    if ((vehicleInfo == null) || TextUtils.isEmpty(vehicleInfo.getVin())) {
                        // This return exits only the click listener; playback below makes the same
                        // VIN check and then opens its page at once.
                        return;
                    }
                    this.showLoadingView();
                    mPresenter.checkDeviceOnline(vehicleInfo.getVin());
                    break;
                case "视频回放": {
                    if ((vehicleInfo == null) || TextUtils.isEmpty(vehicleInfo.getVin())) {
                        return;
                    }
                    openTargetActivity(OPEN_MTA_PLAYBACK_VIDEO_INDEX);
                    break;
                }
                default:
                    break;
            }
        });
    }

    private void openTargetActivity(int targetActivityIndex) {
        if (vehicleInfo == null) {
            return;
        }
        Hashtable<String, Object> hashtable = new Hashtable<>();
        // Common extras are added only when present, so a target page may receive a table without
        // plate, VIN, id or power type.
        if (!TextUtils.isEmpty(vehicleInfo.getPlate())) {
            hashtable.put("car_plate_no", vehicleInfo.getPlate());
        }
        if (!TextUtils.isEmpty(vehicleInfo.getVin())) {
            hashtable.put("car_vin", vehicleInfo.getVin());
        }
        if (vehicleInfo.getId() != null) {
            hashtable.put("car_id", vehicleInfo.getId());
        }
        if (vehicleInfo.getEnergyType() != null) {
            hashtable.put("power_type", vehicleInfo.getEnergyType());
        }
        switch (targetActivityIndex) {
            case OPEN_FIND_CAR_PAGE_INDEX:
                hashtable.put("nav_find_car_mode",
                        0);
                RouterUtils.navigation("/car/nav_find_car", hashtable);
                break;
            case OPEN_REAL_TIME_MONITOR_INDEX:
                RouterUtils.navigation("/manager/real_time_monitor", hashtable);
                break;
            case OPEN_TRACK_PLAYBACK_INDEX:
                RouterUtils.navigation("/manager/track_playback", hashtable);
                break;
            case OPEN_ENERGY_MONITOR_INDEX:
                RouterUtils.navigation("/manager/energy_monitor", hashtable);
                break;
            case OPEN_DRIVING_RATING_DETAILS_INDEX:
                hashtable.put("periodType", 4);
                // Rating details open with periodType 4 and yesterday's date computed from the
                // current time.
                hashtable.put("currentData", DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis()));
                RouterUtils.navigation("/manager/driving_rating_details", hashtable);
                break;
            case OPEN_CAR_DRIVING_ANALYSIS_INDEX:
                RouterUtils.navigation("/car/driving_analysis", hashtable);
                break;
            case OPEN_CAR_PATH_HEALTH_INDEX:
                RouterUtils.navigation("/car/car_health", hashtable);
                break;
            case OPEN_CAR_PATH_CHARGING_RECORD_INDEX:
                RouterUtils.navigation("/manager/charging_record", hashtable);
                break;
            case OPEN_CAR_PATH_OPERATE_RECORD_INDEX:
                RouterUtils.navigation("/manager/vehicle_operate", hashtable);
                break;
            case OPEN_CAR_PATH_LOCK_RECORDS:
                RouterUtils.navigation("/manager/lock_records", hashtable);
                break;
            case OPEN_MTA_LIVE_VIDEO_INDEX:
                RouterUtils.navigation("/car/mta_live_video", hashtable);
                break;
            case OPEN_COLD_CHAIN_TEMP_REPORT_INDEX:
                // Cold-chain reports always receive VIN, plate, fleet and group, with an empty
                // string in place of null, and both time bounds set to 0L.
                hashtable.put("car_vin", vehicleInfo.getVin() != null ? vehicleInfo.getVin() : "");
                hashtable.put("car_plate_no", vehicleInfo.getPlate() != null ? vehicleInfo.getPlate() : "");
                hashtable.put("cold_chain_start_time", 0L);
                hashtable.put("cold_chain_end_time", 0L);
                hashtable.put("cold_chain_fleet_name", vehicleInfo.getFleetName() != null ? vehicleInfo.getFleetName() : "");
                hashtable.put("cold_chain_group_name", vehicleInfo.getGroupName() != null ? vehicleInfo.getGroupName() : "");
                RouterUtils.navigation("/manager/cold_chain_temp_report", hashtable);
                break;
            case OPEN_MTA_PLAYBACK_VIDEO_INDEX:
                RouterUtils.navigation("/car/mta_playback_video", hashtable);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The last-trip map follows the screen lifecycle; on destroy it is released before the
        // base class tears the view down.
        vwLastTrip.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        vwLastTrip.onPause();
    }

    @Override
    public void onDestroy() {
        vwLastTrip.onDestroy();
        super.onDestroy();
    }

    public void refreshTripTrajectoryData(List<DriveTripTrajData> data) {
        // Trajectory points are passed straight to the last-trip view with no filtering.
        vwLastTrip.refreshTripTrajectoryData(data);
    }

    public void refreshLastTripData(TripReportItemBean tripReportItemBean) {
        // A null trip is ignored; otherwise the power type, as text, and the VIN are set before
        // the refresh so the view has them when drawing.
        if (tripReportItemBean != null) {
            vwLastTrip.setPowerType(vehicleInfo != null && vehicleInfo.getEnergyType() != null ?
                    String.valueOf(vehicleInfo.getEnergyType()) : null);
            vwLastTrip.setVehicleVin(vehicleInfo != null ? vehicleInfo.getVin() : null);
            vwLastTrip.refreshSingleTripData(tripReportItemBean);
        }
    }

    private void updateLockButton(TextView button, int lockResult, boolean isLock) {
        // 2 shows the quick-action label, 1 the plain label, and any other value hides the button;
        // for example a lock result of 0 hides the lock button.
        if (lockResult == 2) {
            button.setVisibility(View.VISIBLE);
            button.setText(isLock ? "快捷锁车" : "快捷解锁");
        } else if (lockResult == 1) {
            button.setVisibility(View.VISIBLE);
            button.setText(isLock ? "锁车" : "解锁");
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private void updateMoreButton() {
        // Visible when either speed-limit permission is held, which matches the popup having at
        // least one entry.
        tvCarMore.setVisibility(hasSpeedLimitPermission || hasSpeedLimitClosePermission ? View.VISIBLE : View.GONE);
    }

    private void showMoreActionPopup() {
        // Entries are rebuilt on every open from the current permissions, and nothing opens when
        // the list is empty.
        List<String> actions = new ArrayList<>();
        if (hasSpeedLimitPermission) {
            actions.add(ACTION_SPEED_LIMIT);
        }
        if (hasSpeedLimitClosePermission) {
            actions.add(ACTION_SPEED_LIMIT_CLOSE);
        }
        if (actions.isEmpty()) {
            return;
        }
        if (moreActionPopup == null) {
            moreActionPopup = new SimpleListPopupWindow(getActivity());
            moreActionPopup.setFocusable(true);
            moreActionPopup.setOutsideTouchable(true);
            // The listener is attached once and dismisses the popup before acting, matching the
            // tapped title against the same labels used to build the list.
            moreActionPopup.setOnItemClickListener((title, position) -> {
                moreActionPopup.dismiss();
                if (ACTION_SPEED_LIMIT.equals(title)) {
                    openSpeedLimitDialog();
                } else if (ACTION_SPEED_LIMIT_CLOSE.equals(title)) {
                    showSpeedLimitCloseDialog();
                }
            });
        }
        moreActionPopup.setData(actions);
        moreActionPopup.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_com_white_round_8_popup_bg));
        moreActionPopup.setElevation(SizeUtils.dp2px(8));
        View contentView = moreActionPopup.getContentView();
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int contentHeight = contentView.getMeasuredHeight();
        // If measuring gives no height, 30dp per entry plus 30dp is used: two entries give 90dp,
        // and 2dp more is then added for the popup height.
        if (contentHeight <= 0) {
            contentHeight = SizeUtils.dp2px(30) * actions.size() + SizeUtils.dp2px(30);
        }
        int popupHeight = contentHeight + SizeUtils.dp2px(2);
        moreActionPopup.setHeight(popupHeight);
        // A negative y offset of button height, popup height and 4dp moves the drop-down from
        // below the button to just above it.
        moreActionPopup.showAsDropDown(tvCarMore, 0, -(tvCarMore.getHeight() + popupHeight + SizeUtils.dp2px(4)));
    }

    private void openSpeedLimitDialog() {
        if (vehicleInfo == null) {
            return;
        }
        // Only starts loading the scheduled config; the dialog is built or reshown in
        // showSpeedLimitDialog, which takes a ScheduledSpeedLimitBean.
        showLoadingView();
        mPresenter.loadScheduledSpeedLimit(vehicleInfo.getVin());
    }

    private void showSpeedLimitCloseDialog() {
        if (vehicleSpeedLimitCloseDialog == null) {
            vehicleSpeedLimitCloseDialog = new VehicleSpeedLimitCloseDialog(getActivity(), null, view -> {
                // Setting the target before requesting a code sends the countdown to the close
                // dialog rather than the lock or speed-limit dialog.
                verCodeTarget = VER_CODE_TARGET_SPEED_LIMIT_CLOSE;
                showLoadingView();
                mPresenter.requestWithCountDown(vehicleSpeedLimitCloseDialog.getPhone());
            }, (dialog, which) -> executeSpeedLimitClose());
        }
        vehicleSpeedLimitCloseDialog.showDialog();
    }

    private void executeSpeedLimitClose() {
        if (vehicleSpeedLimitCloseDialog == null || vehicleInfo == null) {
            return;
        }
        // As in executeSpeedLimit, a null request keeps the dialog open; otherwise the VIN is
        // added, the dialog closes and the request goes to sendVehicleControl.
        VehicleControlRequest request = vehicleSpeedLimitCloseDialog.getCloseRequest();
        if (request == null) {
            return;
        }
        request.setVin(vehicleInfo.getVin());
        vehicleSpeedLimitCloseDialog.dismissDialog();
        showLoadingView();
        PageTracker.trackEvent(ACTION_SPEED_LIMIT_CLOSE);
        mPresenter.sendVehicleControl(request);
    }
}
