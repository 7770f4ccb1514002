/*
 * Home vehicle screen: it shows the current vehicle's figures, its service grid, its location and
 * a lease-binding prompt, or an index overlay when nobody is logged in. onComplete wires
 * pull-to-refresh and the tool grid, then initData asks the presenter for data, and the presenter
 * answers through the IVehicleMainView callbacks such as setVehicleInfo, setVehicleList and
 * setCarLocationInfo. Experience mode, read from the shared VehicleUtils instance, decides which
 * toolbar shows and whether the overlay appears. Location-based pages pass gates in order (system
 * location service, then runtime permissions, then navigation), and request codes route the
 * asynchronous results back through onActivityResult and onPermissionsGranted.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.StringUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.uikit.constant.PermissionConst;
import com.tencent.cloud.uikit.listener.UntouchableListener;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.listener.LoginStatusListener;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.base.widget.VehicleMainHeader;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.car.VehicleServiceBean;
import com.zaldevik.wit.iov.bean.event.MessageUnReadRefreshEvent;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderVehicleItemBean;
import com.zaldevik.wit.iov.bean.message.NoticeNotReadBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.VehicleToolsAdapter;
import com.zaldevik.wit.iov.car.constant.VehicleConstants;
import com.zaldevik.wit.iov.car.presenter.impl.VehicleMainPresenter;
import com.zaldevik.wit.iov.car.view.IVehicleMainView;
import com.zaldevik.wit.iov.car.widget.VehicleSelectPopup;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 首页的车辆信息界面
 */
@SuppressLint("NonConstantResourceId")
public class VehicleMainView extends BaseIovView<VehicleMainPresenter> implements IVehicleMainView,
    OnItemClickListener<VehicleServiceBean>, LoginStatusListener, EasyPermissions.PermissionCallbacks {

    /**
     * 开启紧急联系人请求CODE
     */
    public static final int EM_CONTACT_CODE = 99;
    /**
     * Kept so onActivityResult can close this tip once the emergency-contact page returns with
     * RESULT_OK under EM_CONTACT_CODE.
     */
    public Dialog mNoEmContactDialog;

    /**
     * 服务权限请求CODE
     */
    public static final int PERMISSION_SERVICE_REQUEST_CODE = 1;

    /**
     * 智能分析权限请求CODE
     */
    public static final int PERMISSION_ANALYSIS_REQUEST_CODE = 2;

    /**
     * 审核提示
     */
    @BindView(R.id.view_has_audit)
    public View mViewHasAudit;

    /**
     * 更新时间
     */
    @BindView(R.id.tv_car_update_time)
    public TextView mTvCarUpdateTime;

    /**
     * 车辆车牌或者vin码
     */
    @BindView(R.id.tv_vehicle_info)
    public TextView mTvVehicleInfo;

    /**
     * 车辆图片
     */
    @BindView(R.id.iv_vehicle_main_img)
    public ImageView mIvVehicleMainImg;

    /**
     * 车辆第一个数值类型
     */
    @BindView(R.id.tv_car_one_str)
    public TextView mTvCarOneStr;

    /**
     * 车辆第一个数值，没有为-
     */
    @BindView(R.id.tv_car_last_oil)
    public TextView mTvCarLastOil;

    /**
     * 车辆第二个数值类型
     */
    @BindView(R.id.tv_car_two_str)
    public TextView mTvCarTwoStr;

    /**
     * 车辆第二个数值，没有为-
     */
    @BindView(R.id.tv_car_two_data)
    public TextView mTvCarTwoData;

    /**
     * 车辆第三个数值类型
     */
    @BindView(R.id.tv_car_third_str)
    public TextView mTvCarThirdStr;

    /**
     * 车辆第三个数值
     */
    @BindView(R.id.tv_car_three)
    public TextView mTvCarThree;

    /**
     * The battery icon's image and visibility depend on the power type and charging state chosen
     * in setVehicleData.
     */
    @BindView(R.id.iv_battery_icon)
    public ImageView mIvBatteryIcon;

    @BindView(R.id.rv_vehicle_tools)
    public RecyclerView mRvVehicleTools;

    /**
     * The charging block; it toggles against mViewMileage, and setVehicleData shows only one of
     * the two for a given state.
     */
    @BindView(R.id.view_battery)
    public View mViewBattery;

    /**
     * The charge percentage beside the battery icon; it is shown only for hybrid vehicles while
     * charging (state 1 or 2).
     */
    @BindView(R.id.tv_car_battery_quantity)
    public TextView mTvCarBatteryQuantity;

    /**
     * The second-value block (number plus unit); it is set INVISIBLE at the start of every
     * setVehicleData call and made visible again by the branches that use it.
     */
    @BindView(R.id.view_mileage)
    public View mViewMileage;

    @BindView(R.id.tv_vehicle_location)
    public TextView mTvVehicleLocation;

    @BindView(R.id.tv_find_car)
    public TextView mTvFindCar;

    /**
     * Despite its id, this is the content container that receives the status-bar top padding and
     * hosts the inflated index overlay.
     */
    @BindView(R.id.include_not_bind_car)
    public ViewGroup mViewContent;

    @BindView(R.id.tv_two_unit)
    public TextView mTvTwoUnit;

    @BindView(R.id.tv_three_unit)
    public TextView mTvThreeUnit;

    /**
     * 下拉刷新控件
     */
    @BindView(R.id.refresh_view)
    public PullRefreshLayout mRefreshView;

    /**
     * 体验模式标题栏
     */
    @BindView(R.id.toolbar_experience)
    public View mToolbarExperience;

    /**
     * 实车模式标题栏
     */
    @BindView(R.id.toolbar_reality)
    public View mToolbarReality;

    /**
     * Built in initVehicleTools before the first data request, so setVehicleInfo can always call
     * setData on it.
     */
    public VehicleToolsAdapter mToolsAdapter;

    /**
     * 引导页面更新用view
     */
    public View mViewIndex;

    /**
     * 车辆列表，为null时点击车牌先加载
     */
    public List<VehicleBean> vehicleDatas;

    /**
     * The number last dialled from showPhoneDialog; onPermissionsGranted redials it for
     * PERMISSION_CALL_REQUEST_CODE.
     */
    public String mPhoneNum;

    /**
     * Stored only when an address is present (setCarLocationInfo); tryOpenNavFindCarPage requires
     * it to be non-null.
     */
    public CarLocationBean mDefaultVehicleLocationBean;
    /**
     * The masked plate or VIN shown on screen, set by setVehicleInfo and passed to the find-car
     * page; an empty value blocks that page from opening.
     */
    public String mDefaultVehiclePlateNo;

    /**
     * 获取到的车辆列表弹出框
     */
    public VehicleSelectPopup vehicleSelectPopup;

    /**
     * 默认救援电话
     */
    public String mRescueTelephone = "400-000-0000";

    /**
     * 租赁车辆容器
     */
    @BindView(R.id.cl_lease_vehicle_bg)
    public ConstraintLayout clLeaseVehicleBg;

    @BindView(R.id.ll_lease_vehicle_list)
    public LinearLayout llLeaseVehicleList;

    @BindView(R.id.tv_lease_title)
    public TextView tvLeaseTitle;

    /**
     * The last non-empty lease list the presenter delivered; an empty delivery hides the container
     * but leaves this and the two lists below as they were.
     */
    public List<LeaseOrderVehicleItemBean> leaseVehicleList;

    /**
     * Parallel to leaseVehicleCarNumberList: index i in each list comes from the same lease item,
     * so the ids bound on confirm match the plates shown in the dialog.
     */
    public final List<String> leaseVehicleIdList = new ArrayList<>();
    public final List<String> leaseVehicleCarNumberList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_vehicle_main_new;
    }

    @Override
    public Class<VehicleMainPresenter> onCreatePresenter() {
        return VehicleMainPresenter.class;
    }

    /**
     * Shows the logged-out index overlay. It also ends any loading or refresh state, because it is
     * reached from initData and onLogOut after a refresh or request may have started.
     */
    @Override
    public void initIndexView() {
        hideLoadingView();
        mRefreshView.refreshComplete();
        // Leaves the overlay off in experience mode; ExperienceModeClickListener removes it when
        // that mode starts.
        if (VehicleUtils.getInstance().isExperienceMode()) { //体验模式，此次不再显示
            return;
        }
        // The overlay is inflated and wired once, then reused; it is nulled only where it is also
        // removed from mViewContent, so a later call builds a fresh one.
        if (mViewIndex == null) {
            mViewIndex = LayoutInflater.from(getActivity()).inflate(R.layout.layout_vehicle_main_index,
                null);
            mViewContent.addView(mViewIndex, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
            TextView tvExperience =
                mViewIndex.findViewById(R.id.tv_vehicle_index_experience);//体验模式
            tvExperience.setOnClickListener(new ExperienceModeClickListener(this));
            TextView tvBind = mViewIndex.findViewById(R.id.tv_vehicle_index_bind);//绑定车辆
            tvBind.setOnClickListener(new BindCarClickListener(this));
            // Attaches an UntouchableListener to the overlay's root, so touches on the overlay go
            // to that listener.
            mViewIndex.setOnTouchListener(new UntouchableListener());
            ImageView ivBg = mViewIndex.findViewById(R.id.iv_vehicle_main_bg);
            // Loads the bundled background through Glide with a blur transformation of radius 25
            // applied.
            Glide.with(getActivity()).load(R.mipmap.vehicle_main_index_bg)
                .apply(new RequestOptions().optionalTransform(new BlurTransformation(25))).into(ivBg);
        }
        mViewIndex.setVisibility(View.VISIBLE);
    }

    /**
     * Setup entry after the layout is bound. The tool grid must exist before initData, because the
     * presenter's reply reaches setVehicleInfo, which writes into mToolsAdapter.
     */
    @Override
    public void onComplete() {
        // Pushes the content below the status bar by the bar's measured height.
        mViewContent.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        mRefreshView.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down reruns the same logged-in check and requests as the first load.
                initData();
            }

            @Override
            public void onLoading() {
            }
        });

        VehicleMainHeader mLoadingView = new VehicleMainHeader(getActivity(), mRefreshView);
        // Starts the custom header's loading view 88dp down, converted to pixels for the current
        // screen density.
        mLoadingView.setLoadingViewPaddingTop(SizeUtils.dp2px(88));
        mRefreshView.setHeaderView(mLoadingView); //头部刷新控件
        mRefreshView.setRefreshEnable(true);
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.setTwinkEnable(true);
        mRefreshView.setHeaderFront(true);
        mRefreshView.setHeaderShowGravity(Gravity.LEFT);
        mRefreshView.setMoveWithContent(true);

        initVehicleTools();

        initData(); //请求数据

        // Registers this view for login and logout callbacks; onDestroy removes it again.
        LoginManager.getInstance().addLoginStatusListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (LoginManager.getInstance().isLogin()) {
            showLoadingView();
            mPresenter.getVehicleInfo(); //获取当前车辆信息
            mPresenter.requestPageData();
        } else {
            initIndexView();
        }
    }

    /**
     * 初始化服务工具
     */
    private void initVehicleTools() {
        mToolsAdapter = new VehicleToolsAdapter(getActivity());
        mRvVehicleTools.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvVehicleTools.setAdapter(mToolsAdapter);
        mRvVehicleTools.setNestedScrollingEnabled(false);
        mToolsAdapter.setData(VehicleConstants.DEFAULT_SERVICE_LIST); //默认
        mToolsAdapter.setOnItemClickListener(VehicleMainView.this);
    }

    /**
     * Only ends the pull-refresh animation; the existing card contents stay on screen.
     */
    @Override
    public void onNetError(String msg) {
        mRefreshView.refreshComplete();
    }

    /**
     * Applies a fetched vehicle. The toolbar choice and the VehicleUtils update happen even for a
     * null vehicle; only the display steps after the null check are skipped.
     */
    @Override
    public void setVehicleInfo(VehicleBean vehicle) {
        mRefreshView.refreshComplete();

        if (VehicleUtils.getInstance().isExperienceMode()) {
            mToolbarExperience.setVisibility(View.VISIBLE);
            mToolbarReality.setVisibility(View.GONE);
            // In experience mode the vehicle is stored as the demo vehicle, not as the user's
            // vehicle.
            VehicleUtils.getInstance().setExperienceModeVehicleBean(vehicle);
        } else {
            mToolbarExperience.setVisibility(View.GONE);
            mToolbarReality.setVisibility(View.VISIBLE);
            // A real vehicle has arrived, so the logged-out overlay is removed for good rather
            // than just hidden.
            if (mViewIndex != null) {
                mViewIndex.setVisibility(View.GONE);
                mViewContent.removeView(mViewIndex);
                mViewIndex = null;
            }
            VehicleUtils.getInstance().setVehicle(vehicle);
        }

        if (vehicle == null) {
            return;
        }

        //车牌
        if (!TextUtils.isEmpty(vehicle.getPlateNo())) {
            String plateNo = WitComUtils.showPointPlate(vehicle.getPlateNo());
            mTvVehicleInfo.setText(plateNo);
            mDefaultVehiclePlateNo = plateNo;
        } else {
            final String vin = vehicle.getVin();
            // VIN masking: everything except the last six characters becomes "**". Example:
            // "ABCDEFGHIJ" (length 10) → substring(0, 4) = "ABCD" → "**EFGHIJ". A VIN of six
            // characters or fewer is shown as is.
            if (!TextUtils.isEmpty(vin) && vin.length() > 6) {
                String vinShow = vin.replace(vin.substring(0, vin.length() - 6), "**");
                mTvVehicleInfo.setText(vinShow);
                mDefaultVehiclePlateNo = vinShow;
            } else if (!TextUtils.isEmpty(vin) && vin.length() <= 6) {
                mTvVehicleInfo.setText(vin);
                mDefaultVehiclePlateNo = vin;
            } else {
                mTvVehicleInfo.setText("");
                mDefaultVehiclePlateNo = "";
            }
        }

        setVehicleData(vehicle);

        List<VehicleServiceBean> vehicleServiceVos = vehicle.getVehicleServiceVos(); //获取到的常用服务显示
        // Clears the grid first; when the vehicle has no services the adapter keeps this null
        // instead of the previous vehicle's or the default list.
        mToolsAdapter.setData(null);
        if (vehicleServiceVos != null && !vehicleServiceVos.isEmpty()) {
            List<VehicleServiceBean> removeList = new ArrayList<>();
            for (VehicleServiceBean vehicleServiceBean : vehicleServiceVos) {
                // Keeps only services whose code is one of these seven, all of which have a case
                // in onItemClick; every other entry is collected and removed from the returned
                // list before it goes to the adapter.
                if (!TextUtils.equals(vehicleServiceBean.getServiceCode(), "20001")
                    && !TextUtils.equals(vehicleServiceBean.getServiceCode(), "20002")
                    && !TextUtils.equals(vehicleServiceBean.getServiceCode(), "20007")
                    && !TextUtils.equals(vehicleServiceBean.getServiceCode(), "20008")
                    && !TextUtils.equals(vehicleServiceBean.getServiceCode(), "20003")
                    && !TextUtils.equals(vehicleServiceBean.getServiceCode(), "20014")
                    && !TextUtils.equals(vehicleServiceBean.getServiceCode(), "20013")

                ) {
                    removeList.add(vehicleServiceBean);
                }
            }
            vehicleServiceVos.removeAll(removeList); // 此用法为逆向删除removeList中的数据，即删除原数组中removeList的数据

            mToolsAdapter.setData(vehicleServiceVos);
        }
    }

    /**
     * Shows or hides the audit tip. While it shows, the update-time line turns red and holds a
     * fixed notice; setVehicleData checks the tip's visibility and writes the update time only
     * when it is GONE, so this call must come first to take effect.
     */
    @Override
    public void setVehicleAudit(boolean hasAudit) {
        mViewHasAudit.setVisibility(hasAudit ? View.VISIBLE : View.GONE);
        if (hasAudit) {
            mTvCarUpdateTime.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_5257));
            mTvCarUpdateTime.setText("数据为体验模拟数值");
        } else {
            // Restores the hint colour but not the text; the next setVehicleData call writes the
            // update time back.
            mTvCarUpdateTime.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_aaa));
        }
    }

    /**
     * 按车辆属性不同，展示车辆的数据信息
     */
    public void setVehicleData(VehicleBean mVehicle) {
        // 更新时间
        if (mViewHasAudit.getVisibility() == View.GONE) {
            mTvCarUpdateTime.setText("更新时间："
                + DateTimeUtils.getDateTime(mVehicle.getUpdateTime(), "yyyy/MM/dd HH:mm"));
        }

        //剩余油量
        mTvCarLastOil.setText(StringUtils.isEmpty(mVehicle.getLastOilMass()) ? "-" : mVehicle.getLastOilMass());
        // Resets the two visibilities that branches change; otherwise a view left over from a
        // previously shown vehicle of another type would stay visible.
        mViewMileage.setVisibility(View.INVISIBLE);
        mTvCarBatteryQuantity.setVisibility(View.GONE);
        // Hybrid: first value is oil, third is urea level, and the second slot shows the charging
        // state with a battery percentage.
        if (VehicleUtils.getInstance().isHybrid(mVehicle.getPowerTypeEnum())) { //混动车辆
            IovImageUtils.bindImageView(getActivity(), mIvVehicleMainImg,
                mVehicle.getModelImageUrl(), R.drawable.car_img_k5000_k75, R.drawable.car_img_k5000_k75);

            mTvCarOneStr.setText("剩余油量");
            mTvCarThirdStr.setText("尿素液位");
            mIvBatteryIcon.setVisibility(View.VISIBLE);
            mTvCarTwoStr.setVisibility(View.VISIBLE);
            mViewBattery.setVisibility(View.VISIBLE);
            mTvCarThree.setText(StringUtils.isEmpty(mVehicle.getUreaLevel()) ? "-" : mVehicle.getUreaLevel());
            mTvThreeUnit.setText("%");
            // A null charging state hides the icon and its label entirely rather than picking a
            // default.
            if (mVehicle.getChargingState() != null) {
                switch (mVehicle.getChargingState()) {
                    case 1: //停车充电
                        mTvCarBatteryQuantity.setVisibility(View.VISIBLE);
                        mIvBatteryIcon.setImageResource(R.drawable.ic_car_parking_charging);
                        mTvCarBatteryQuantity.setText(!TextUtils.isEmpty(mVehicle.getRemainingBattery())
                            ? mVehicle.getRemainingBattery() + "%" : "");
                        mTvCarTwoStr.setText("停车充电");
                        break;
                    case 2: //行驶充电
                        mTvCarBatteryQuantity.setVisibility(View.VISIBLE);
                        mTvCarBatteryQuantity.setText(!TextUtils.isEmpty(mVehicle.getRemainingBattery())
                            ? mVehicle.getRemainingBattery() + "%" : "");
                        mIvBatteryIcon.setImageResource(R.drawable.ic_car_driving_charging);
                        mTvCarTwoStr.setText("行驶充电");
                        break;
                    // Any state other than 1 or 2 swaps the charging block for the mileage block
                    // and shows the battery as a plain percentage there, or "-" when empty.
                    default: //只有电量, 1 2之外的状态，显示电量。
                        mViewBattery.setVisibility(View.INVISIBLE);
                        mViewMileage.setVisibility(View.VISIBLE);
                        mTvCarTwoData.setText(!TextUtils.isEmpty(mVehicle.getRemainingBattery())
                            ? mVehicle.getRemainingBattery() : "-");
                        mTvTwoUnit.setText("%");
                        mTvCarTwoStr.setText("剩余电量");
                        break;
                }
            } else {
                mIvBatteryIcon.setVisibility(View.INVISIBLE);
                mTvCarTwoStr.setVisibility(View.INVISIBLE);
            }
        } else if (VehicleUtils.getInstance().isOilCar(mVehicle.getPowerTypeEnum())) { //油车车辆
            IovImageUtils.bindImageView(getActivity(), mIvVehicleMainImg,
                mVehicle.getModelImageUrl(), R.drawable.car_img_k5000_780, R.drawable.car_img_k5000_780);
            mTvCarOneStr.setText("剩余油量");
            mTvCarTwoStr.setText("尿素液位");
            mTvCarThirdStr.setText("冷却液温度");
            mTvCarTwoData.setText(StringUtils.isEmpty(mVehicle.getUreaLevel()) ? "-" : mVehicle.getUreaLevel());
            mTvCarThree
                .setText(!StringUtils.isEmpty(mVehicle.getCoolantTemperature()) ? mVehicle.getCoolantTemperature() : "-");
            mTvThreeUnit.setText("°C");
            mTvTwoUnit.setText("%");
            mViewMileage.setVisibility(View.VISIBLE);
            mViewBattery.setVisibility(View.INVISIBLE);
            mIvBatteryIcon.setVisibility(View.GONE);
            mTvCarTwoStr.setVisibility(View.VISIBLE);
        } else { //电动车辆
            IovImageUtils.bindImageView(getActivity(), mIvVehicleMainImg,
                mVehicle.getModelImageUrl(), R.drawable.car_img_k5000_k75, R.drawable.car_img_k5000_k75);
            mViewBattery.setVisibility(View.VISIBLE);
            mIvBatteryIcon.setVisibility(View.VISIBLE);
            mViewMileage.setVisibility(View.INVISIBLE);
            mTvCarOneStr.setText("剩余电量");
            mTvCarThirdStr.setText("续航里程");
            // Concatenating with "" turns whatever getEnduranceMileage returns into text.
            mTvCarThree.setText(mVehicle.getEnduranceMileage() + "");
            mTvThreeUnit.setText("km");
            if (mVehicle.getChargingState() != null) {
                mIvBatteryIcon.setVisibility(View.VISIBLE);
                mTvCarTwoStr.setVisibility(View.VISIBLE);
                switch (mVehicle.getChargingState()) {
                    case 1: //停车充电
                        mIvBatteryIcon.setImageResource(R.drawable.ic_icon_car_battery_parking_charging);
                        mTvCarTwoStr.setText("停车充电");
                        break;
                    case 2: //行驶充电
                        mIvBatteryIcon.setImageResource(R.drawable.ic_icon_car_battery_driving_charging);
                        mTvCarTwoStr.setText("行驶充电");
                        break;
                    case -2: //充电异常
                        mIvBatteryIcon.setImageResource(R.drawable.ic_icon_car_battery_abnormal_charging);
                        mTvCarTwoStr.setText("充电异常");
                        break;
                    case -1: //充电无效
                        mIvBatteryIcon.setImageResource(R.drawable.ic_icon_car_battery_parking_invalid);
                        mTvCarTwoStr.setText("充电无效");
                        break;
                    case 4: //充电完成
                        mIvBatteryIcon.setImageResource(R.drawable.ic_icon_car_battery_parking_finish);
                        mTvCarTwoStr.setText("充电完成");
                        break;
                    // Any state not listed above, such as 0 or 3, is shown as not charging.
                    default: //未充电
                        mIvBatteryIcon.setImageResource(R.drawable.ic_icon_car_battery_not_charging);
                        mTvCarTwoStr.setText("未充电");
                        break;
                }
            } else {
                mIvBatteryIcon.setVisibility(View.INVISIBLE);
                mTvCarTwoStr.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * An empty or null number leaves the current value, so the built-in default stays until a real
     * number arrives.
     */
    @Override
    public void setRescueTelephone(String rescueTelephone) {
        if (!TextUtils.isEmpty(rescueTelephone)) {
            mRescueTelephone = rescueTelephone;
        }
    }

    /**
     * Shows the lease vehicles that can still be bound. The id and plate lists and the row views
     * are cleared before refilling, so repeated calls never duplicate entries.
     */
    @Override
    public void setLeaseUnbindVehicleList(List<LeaseOrderVehicleItemBean> vehicleItemBeans) {
        if (vehicleItemBeans == null || vehicleItemBeans.size() == 0) {
            clLeaseVehicleBg.setVisibility(View.GONE);
        } else {
            clLeaseVehicleBg.setVisibility(View.VISIBLE);
            leaseVehicleList = vehicleItemBeans;
            leaseVehicleIdList.clear();
            leaseVehicleCarNumberList.clear();
            llLeaseVehicleList.removeAllViews();
            for (LeaseOrderVehicleItemBean bean : vehicleItemBeans) {
                leaseVehicleIdList.add(bean.getId());
                leaseVehicleCarNumberList.add(bean.getCarnumber());

                // One plain red 14sp row per vehicle plate.
                TextView textView = new TextView(llLeaseVehicleList.getContext());
                textView.setText(bean.getCarnumber());
                textView.setTextColor(ResourcesUtils.getColor(R.color.order_operate_red_color));
                textView.setTextSize(14);

                llLeaseVehicleList.addView(textView);
            }
        }
    }

    /**
     * 点击bind car按钮
     */
    @OnClick(R.id.tv_bind_car)
    public void onClickBindCar() {
        // Only an experience-mode user who is logged out is sent to login; everyone else goes to
        // the vehicle list.
        if (VehicleUtils.getInstance().isExperienceMode() && !LoginManager.getInstance().isLogin()) { //未登录状态跳转登录
            RouterUtils.navigation("/account/account_login_activity");
            return;
        }
        // 跳到车辆列表
        RouterUtils.navigation("/car/car_path_list");
    }

    /**
     * 点击未绑定审核车辆
     */
    @OnClick({R.id.iv_car_list, R.id.view_has_audit})
    public void onClickCarList() {
        RouterUtils.navigation("/car/car_path_list"); //跳到车辆列表
    }

    /**
     * True when either the GPS or the network location provider is on; one is enough.
     */
    private boolean isSystemLocationServiceEnabled() {
        LocationManager locationManager = (LocationManager) getActivity()
            .getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return isGpsEnabled || isNetworkEnabled;
    }

    /**
     * Result code for the location-settings screen opened from the find-car path; onActivityResult
     * uses it to rerun tryOpenNavFindCarPage.
     */
    public static final int REQUEST_CODE_OPEN_GPS_FOR_NAV_FIND_CAR = 1000;

    /**
     * Opens the find-car map after three checks in order: system location on (else offers
     * settings), plate and location known (else does nothing), location permissions held (else
     * requests them with PERMISSION_NAV_FIND_CAR_REQUEST_CODE and continues in
     * onPermissionsGranted).
     */
    private void tryOpenNavFindCarPage() {
        if (!isSystemLocationServiceEnabled()) {
            DialogUtils.showDialog(getActivity(), "通知", "系统定位服务已关闭，请打开定位服务。",
                "取消", "设置",
                (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();

                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Started from the fragment so the result comes back through onActivityResult,
                    // which then repeats all of these checks.
                    getFragment().startActivityForResult(locationIntent, REQUEST_CODE_OPEN_GPS_FOR_NAV_FIND_CAR);
                });
            return;
        }

        if (TextUtils.isEmpty(mDefaultVehiclePlateNo) || mDefaultVehicleLocationBean == null) {
            return;
        }

        if (!EasyPermissions.hasPermissions(getActivity(), PermissionConst.PERMISSION_ALL)) {
            requestLocationPermissions(PERMISSION_NAV_FIND_CAR_REQUEST_CODE);
        } else {
            doOpenNavFindCarPage();
        }
    }

    /**
     * Permission request code for find-car; it differs from the service (1), analysis (2) and call
     * (3) codes so onPermissionsGranted can tell the flows apart.
     */
    public static final int PERMISSION_NAV_FIND_CAR_REQUEST_CODE = 4;

    /**
     * Hashtable rejects null keys and values; tryOpenNavFindCarPage has already checked that both
     * values are non-empty or non-null.
     */
    private void doOpenNavFindCarPage() {
        Hashtable<String, Object> args = new Hashtable<>();
        args.put("car_plate_no", mDefaultVehiclePlateNo);
        args.put("car_location_bean", mDefaultVehicleLocationBean);
        RouterUtils.navigation("/car/nav_find_car", args);
    }

    /**
     * Requests the full permission set from PermissionConst with a rationale built from the app
     * name; the request code decides which page onPermissionsGranted opens once they are granted.
     */
    private void requestLocationPermissions(int requestCode) {
        String rationale = ResourcesUtils.getString(R.string.permission_rationale,
            ResourcesUtils.getString(R.string.app_name));

        EasyPermissions.requestPermissions(new PermissionRequest.Builder(getFragment(), requestCode,
            PermissionConst.PERMISSION_ALL).setTheme(R.style.dialog_permission_style)
            .setRationale(rationale).setPositiveButtonText(R.string.setup).build());
    }

    /**
     * 点击附加服务列表
     */
    @SingleClick
    @Override
    public void onItemClick(VehicleServiceBean itemData, int position) {
        if (itemData == null || TextUtils.isEmpty(itemData.getServiceCode())) { //类型为null或者空的时候
            return;
        }

        switch (itemData.getServiceCode()) {
            case "20001": // 状态监控
                RouterUtils.navigation("/car/state_query");
                break;
            case "20002": // 车辆自检
                RouterUtils.navigation("/car/path_inspection");
                break;
            case "20003": // 车况分析
                // Without permissions the analysis page opens later from onPermissionsGranted
                // under PERMISSION_ANALYSIS_REQUEST_CODE.
                if (!EasyPermissions.hasPermissions(getActivity(), PermissionConst.PERMISSION_ALL)) {
                    requestLocationPermissions(PERMISSION_ANALYSIS_REQUEST_CODE);
                } else {
                    RouterUtils.navigation("/car/car_path_driving_data");
                }
                break;
            case "20008": // 服务网点
                tryOpenOutlets();
                break;
            case "99999": // ETC
                if (!LoginManager.getInstance().checkAndStartLogin()) {
                    return;
                }
                RouterUtils.navigation("/car/etc_entrance");
                break;
            case "20007": //自助养护预约
                // Maintenance is blocked in experience mode before the login check, so a demo user
                // gets the toast instead of a login screen.
                if (VehicleUtils.getInstance().isExperienceMode()) {
                    showToast("您还未绑定车辆，该功能不能体验");
                    return;
                }
                if (!LoginManager.getInstance().checkAndStartLogin()) {
                    return;
                }
                RouterUtils.navigation("/car/car_path_maintenance");
                break;
            case "20014": //仪表盘
                RouterUtils.navigation("/account/path_dashboard");
                break;
            case "20013": //救援电话
                // Dials mRescueTelephone, which is either the built-in default or the last
                // non-empty value from setRescueTelephone.
                showPhoneDialog("全国救援电话", mRescueTelephone);
                break;
            default:
                break;
        }
    }

    /**
     * Same gate sequence as tryOpenNavFindCarPage but without the plate and location check; it
     * uses REQUEST_CODE_OPEN_GPS_FOR_OUTLETS and PERMISSION_SERVICE_REQUEST_CODE for the
     * asynchronous returns.
     */
    private void tryOpenOutlets() {
        if (!isSystemLocationServiceEnabled()) {
            DialogUtils.showDialog(getActivity(), "通知", "系统定位服务已关闭，请打开定位服务。",
                "取消", "设置",
                (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();

                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    getFragment().startActivityForResult(locationIntent, REQUEST_CODE_OPEN_GPS_FOR_OUTLETS);
                });
            return;
        }

        if (!EasyPermissions.hasPermissions(getActivity(), PermissionConst.PERMISSION_ALL)) {
            requestLocationPermissions(PERMISSION_SERVICE_REQUEST_CODE);
        } else {
            doOpenOutlets();
        }
    }

    /**
     * Result code for the location-settings screen opened from the outlets path; kept apart from
     * the find-car value so onActivityResult retries the right flow.
     */
    public static final int REQUEST_CODE_OPEN_GPS_FOR_OUTLETS = 2000;

    private void doOpenOutlets() {
        RouterUtils.navigation("/car/service_outlets");
    }

    /**
     * 切换车辆的车牌
     */
    @OnClick(R.id.tv_vehicle_info)
    public void onClickPlantText(View v) {
        if (vehicleSelectPopup == null) { // 初始化
            vehicleSelectPopup = new VehicleSelectPopup(getActivity()); //车辆选择pop
            vehicleSelectPopup.setOnItemClickListener((OnItemClickListener<VehicleBean>) (itemData, position) -> { //选择了该车辆
                // Marks the chosen VIN in the popup before switching, so it shows as checked on
                // the next open; the presenter's switchVehicle then drives the refresh.
                vehicleSelectPopup.setCheckVin(itemData.getVin());
                vehicleSelectPopup.dismissPopup();
                showLoadingView();
                mPresenter.switchVehicle(itemData.getVin()); //切换车辆
            });
        }
        if (vehicleDatas == null) { //数据尚未加载的时候
            showLoadingView();
            mPresenter.getVehicleList(true);
        } else {
            if (vehicleSelectPopup.isPopupShowing()) {
                vehicleSelectPopup.dismissPopup();
            } else {
                // Opens the list with the current default VIN marked, anchored below the tapped
                // view.
                vehicleSelectPopup.setVehicles(vehicleDatas, VehicleUtils.getInstance().getDefaultVin()).showPopupAsDropDown(v);
            }
        }
    }

    /**
     * Stores the list and, when the fetch came from a plate tap, re-enters onClickPlantText with
     * the plate view so the picker opens immediately.
     */
    @Override
    public void setVehicleList(List<VehicleBean> datas, boolean isFromClickPlant) {
        hideLoadingView();
        vehicleDatas = datas;
        if (isFromClickPlant) {
            onClickPlantText(mTvVehicleInfo);
        }
    }

    /**
     * 是否有车辆未读消息
     */
    @Override
    public void updateNotReadNum(List<NoticeNotReadBean> data) {
        // Posts an unread event only when there are unread notices; an empty or null list posts
        // nothing.
        if (data != null && data.size() > 0) {
            RxBus.getInstance().post(new MessageUnReadRefreshEvent(true));
        }
    }

    /**
     * 登录成功之后的操作
     */
    @Override
    public void onLoginSuccess() {
        if (mViewIndex != null) {
            mViewIndex.setVisibility(View.GONE);
        }
        initData();
    }

    @Override
    public void onHasNoEmContact() {
        // Stores the dialog so a successful return from the emergency-contact page can close it.
        mNoEmContactDialog = WitDialogUtils
            .showTipDialog(getActivity(), R.drawable.ic_icon_com_dialog_right,
                "车辆绑定审核已通过，为保证您的行车安全，请设置紧急联系人",
                "", "前往设置", (dialog, which) ->
                    ARouter.getInstance().build("/account/path_em_contact")
                        .navigation(getActivity(), EM_CONTACT_CODE));
    }

    @Override
    public void onLogOut() {
        // The vehicle list and the popup are dropped, so both are loaded and built again on the
        // next plate tap.
        if (vehicleDatas != null) {
            vehicleDatas = null;
        }
        if (vehicleSelectPopup != null) {
            vehicleSelectPopup = null;
        }
        // Clears the audit tip and its colour before the overlay returns, so a later login does
        // not start with the previous account's audit state.
        setVehicleAudit(false);
        initIndexView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the vehicle on every return to the screen while logged in; the presenter check
        // covers the case where it has not been created yet.
        if (LoginManager.getInstance().isLogin() && mPresenter != null) {
            mPresenter.getVehicleInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addLoginStatusListener in onComplete so login events stop reaching a
        // destroyed view.
        LoginManager.getInstance().removeLoginStatusListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The emergency-contact tip closes only on RESULT_OK; the two location-settings codes
        // retry their flow whatever the result code, because the retry reads the providers' actual
        // state again.
        if (requestCode == EM_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
            if (mNoEmContactDialog != null) {
                mNoEmContactDialog.dismiss();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_GPS_FOR_NAV_FIND_CAR) {
            tryOpenNavFindCarPage();
        } else if (requestCode == REQUEST_CODE_OPEN_GPS_FOR_OUTLETS) {
            tryOpenOutlets();
        }
    }

    /**
     * Builds a call dialog from a custom layout. The number is saved to mPhoneNum before dialling
     * so a later call-permission grant can dial it again, and the presenter reports the call
     * afterwards.
     */
    private void showPhoneDialog(String phoneType, String phoneNum) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vehicle_phone_call, null);
        TextView tvPhoneCallType = view.findViewById(R.id.tv_phone_call_type);
        TextView tvPhoneCallNum = view.findViewById(R.id.tv_phone_call_num);
        tvPhoneCallType.setText(phoneType);
        tvPhoneCallNum.setText(phoneNum);
        DialogUtils.showDialog(getActivity(), view, "取消", "拨打电话",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mPhoneNum = phoneNum;
                    //呼叫
                    WitComUtils.callPhone(phoneNum);
                    mPresenter.reportPhoneCall();
                }
            });
    }

    @Override
    public void onBindSuccess() {
        WitDialogUtils.showTipDialog(getActivity(), R.drawable.ic_icon_com_dialog_right,
            "车辆绑定成功，您可享用相关服务",
            "", "确定", (dialog, which) -> dialog.dismiss());
    }

    /**
     * After a lease bind succeeds: shows the success tip, hides the lease prompt and reloads
     * everything through initData.
     */
    @Override
    public void onLeaseBindVehicleSuccess() {
        onBindSuccess();
        clLeaseVehicleBg.setVisibility(View.GONE);
        initData();
    }

    /**
     * Asks for confirmation before binding all listed lease vehicles at once. Each plate goes on
     * its own line in red; for example, plates A1 and B2 give "A1\nB2\n" after the fixed question
     * line.
     */
    @OnClick(R.id.tv_lease_bind_vehicle)
    public void onLeaseVehicleBind() {

        StringBuilder vehicleListStringBuilder = new StringBuilder();

        for (String carNumber : leaseVehicleCarNumberList) {
            vehicleListStringBuilder.append(carNumber)
                .append("\n");
        }

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        SpannableString spannableString1 = new SpannableString("是否直接绑定以下车辆\n");
        SpannableString spannableString2 = new SpannableString(vehicleListStringBuilder.toString());
        spannableString2.setSpan(
            new ForegroundColorSpan(ResourcesUtils.getColor(R.color.order_operate_red_color)), 0,
            spannableString2.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.append(spannableString1)
            .append(spannableString2);

        DialogUtils.showDialog(getActivity(), "绑定租赁车辆", spannableBuilder, "暂不绑定",
            "直接绑定", (dialog, which) -> {
                dialog.dismiss();
            }, (dialog, which) -> {
                showLoadingView();
                // Sends the whole id list, which lines up index for index with the plates shown in
                // the dialog.
                mPresenter.bindLeaseVehicles(leaseVehicleIdList);
            });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this view.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Routes a granted request to its page. The call code is handled first, with no count check;
     * the others continue only when at least five permissions are in the granted list, so a
     * partial grant opens nothing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.d("onPermissionsGranted: requestCode = [" + requestCode + "], perms = [" + perms + "]");
        if (requestCode == PERMISSION_CALL_REQUEST_CODE) { //去拨号
            WitComUtils.callPhone(mPhoneNum);
            return;
        }
        if (perms.size() < 5) {
            return;
        }

        if (requestCode == PERMISSION_SERVICE_REQUEST_CODE) { //服务权限
            doOpenOutlets();
        } else if (requestCode == PERMISSION_ANALYSIS_REQUEST_CODE) {
            RouterUtils.navigation("/car/car_path_driving_data"); //车况分析
        } else if (requestCode == PERMISSION_NAV_FIND_CAR_REQUEST_CODE) {
            doOpenNavFindCarPage();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    public static final int PERMISSION_CALL_REQUEST_CODE = 3;

    /**
     * Updates the location line. With an address, the text is aligned to the parent's left, the
     * find-car button is shown and wired, and the location is stored for navigation; without one,
     * the rule is removed, a fallback text shows and the button is hidden with its listener
     * cleared.
     */
    public void setCarLocationInfo(CarLocationBean locationBean) {
        if (locationBean != null && !TextUtils.isEmpty(locationBean.getAddress())) {
            mDefaultVehicleLocationBean = locationBean;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvVehicleLocation
                .getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mTvVehicleLocation.setLayoutParams(params);
            mTvVehicleLocation.setText(locationBean.getAddress());

            mTvFindCar.setVisibility(View.VISIBLE);
            // 查找我的车辆
            mTvFindCar.setOnClickListener(v -> {
                // In experience mode the find-car button leads to binding a real vehicle after
                // login instead of to navigation.
                if (VehicleUtils.getInstance().isExperienceMode()) {
                    if (LoginManager.getInstance().checkAndStartLogin()) {
                        RouterUtils.navigation("/car/car_bind_car"); //跳到创建车界面
                    }
                } else { //跳到导航寻车地图界面
                    tryOpenNavFindCarPage();
                }
            });
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvVehicleLocation
                .getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mTvVehicleLocation.setLayoutParams(params);
            mTvVehicleLocation.setText(ResourcesUtils.getString(R.string.car_location_unavailable));

            mTvFindCar.setVisibility(View.GONE);
            mTvFindCar.setOnClickListener(null);
        }
    }

}
