/*
 * Shows the phone user's live position and a car position (or a destination taken from the
 * launching intent) on an AMap map, with the distance between them and a button that opens a
 * navigation dialog. The intent extra nav_find_car_mode picks the mode: 0 loads the car position
 * from the presenter by VIN, and 1 builds a CarLocationBean from the target_* extras. The map
 * calls activate once its location layer is enabled; activate checks the location service and
 * permission, then starts an AMapLocationClient whose fixes arrive in onLocationChanged. Each fix
 * moves the user marker and refreshes the distance. The first fix frames both markers, and each
 * later fix in vehicle mode asks the presenter for the car again. The toggle buttons and both
 * marker paths feed showWholeOverlay, which moves the camera, and the shared state is
 * mCarLocationBean, mUserLastLocation and the two markers.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.widget.NavigationDialog;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.CarLocationPresenter;
import com.zaldevik.wit.iov.car.view.CarLocationListener;

import tracker.PageTracker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 导航寻车 视图
 */
@SuppressLint("NonConstantResourceId")
public class NavFindCarView extends BaseIovView<CarLocationPresenter>
        implements CarLocationListener, LocationSource, AMapLocationListener,
        AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener,
        AMap.OnMapClickListener {

    /**
     * Root layout, used only as the parent when inflating the user info window so its layout
     * params resolve without attaching it.
     */
    @BindView(R2.id.vg_root)
    ConstraintLayout mViewGroup;

    /**
     * Request code for the map's location permission; it is also passed to checkLocService and
     * compared in onPermissionsGranted and onPermissionsDenied.
     */
    private static final int REQUEST_LOCATION_FOR_MAP = 103;

    // 地图视图
    public MapView mMapView;
    /**
     * Stays null until initMap runs in onActivityCreate; updateCarLocation and showWholeOverlay
     * return early while it is null.
     */
    private AMap mAMap;

    /**
     * Given by the map in activate and cleared in deactivate; startLocationClient creates no
     * client while it is null.
     */
    private LocationSource.OnLocationChangedListener mOnLocationChangedListener;
    /**
     * At most one client exists: startLocationClient creates it only when this is null, and
     * deactivate destroys it and resets it to null.
     */
    private AMapLocationClient mLocationClient;

    private Marker mUserLocationMarker; // 用户定位覆盖层
    private Marker mCarLocationMarker; // 车辆定位覆盖层

    private CarLocationBean mCarLocationBean; // 私家车定位
    private AMapLocation mUserLastLocation; // 用户定位

    /**
     * True when the intent extra nav_find_car_mode is 1; in that mode mCarLocationBean holds the
     * intent's target and the presenter is never asked for a car position.
     */
    private boolean mIsCoordinateMode; // 是否坐标模式，（非车辆位置）

    private String vin;

    /**
     * This flag and the next pick which markers showWholeOverlay brings into view.
     */
    private boolean isShowUserLocation = true;
    private boolean isShowCarLocation = true;
    /**
     * Only the first successful fix pushes the location into the map layer and frames the markers;
     * later fixes trigger car reloads instead.
     */
    private boolean isFirstUserLocation = true;
    /**
     * True only between onResume and onPause; car results that arrive outside that window are
     * stored but not drawn.
     */
    private boolean isResume = false;
    /**
     * Assigned each time the user info window is inflated, and null before that;
     * renderUserLocationInfoWindow writes the address into it.
     */
    private TextView mTvUserCurrentAddress;
    @BindView(R2.id.btn_user_location)
    public Button mBtnUserLocation;
    @BindView(R2.id.btn_car_location)
    public Button mBtnCarLocation;
    @BindView(R2.id.iv_car_nav_navigation)
    public View mIvNavToCar;
    @BindView(R2.id.tv_car_plate_no)
    public TextView mTvPlateNo;
    @BindView(R2.id.tv_car_current_address)
    public TextView mTvCarAddress;
    @BindView(R2.id.tv_address_distance)
    public TextView mTvAddressDistance;
    @BindView(R2.id.tvVehicleStatus)
    public TextView tvVehicleStatus;
    /**
     * Navigation target, set only in onNavToCarClick; tryExecuteInstructions does nothing while it
     * is null, including the retry after a permission grant.
     */
    private LatLng latLng;
    private static final int DISTANCE_KM = 1000;
    private static final DecimalFormat FORMAT_DISTANCE = new DecimalFormat("0.##");

    /**
     * Below 1000 m the value is truncated to whole meters (999.7 gives "999m"); otherwise it is
     * shown in km with at most two decimals and trailing zeros dropped (1234.5 gives "1.23km",
     * 2000 gives "2km").
     */
    private String formatDistance(float distanceM) {
        if (distanceM < DISTANCE_KM) {
            return ((int) distanceM) + "m";
        }
        float distanceKM = distanceM * 0.001f;
        return FORMAT_DISTANCE.format(distanceKM) + "km";
    }

    /**
     * 方法描述：初始化AMap对象
     */
    private void initMap() {
        // Guard so the listener registration and styling in setUpMap happen once per AMap
        // instance.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            setUpMap();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_nav_find_car;
    }

    public void onActivityCreate(@Nullable Bundle savedInstanceState) {
        // Both privacy calls run before the map view is created.
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(),true);

        mMapView = getActivity().findViewById(R.id.map_view);
        // Forwards the saved state into the map view's lifecycle; this must come before getMap in
        // initMap.
        mMapView.onCreate(savedInstanceState);
        initMap();
        initView();
        // In coordinate mode the target is drawn here at once, but only if mCarLocationBean was
        // already filled in from the intent; vehicle mode waits for onGetCarLocation.
        if (mIsCoordinateMode) {
            // 目的地模式下，无需请求车辆位置
            if (mCarLocationBean != null) {
                showCarLocationInfo();
                updateCarLocation();
                showWholeOverlay();
            }
        }
    }

    private void initView() {
        // A missing extra defaults to 0, which is vehicle mode.
        mIsCoordinateMode = getmIntent().getIntExtra("nav_find_car_mode", 0) == 1;
        vin = getmIntent().getStringExtra("car_vin");

        // Each button's selected state mirrors its visibility flag, and each click flips the flag
        // and reframes the camera.
        mBtnUserLocation.setSelected(isShowUserLocation);
        mBtnUserLocation.setOnClickListener(view -> onUserLocationClick(view));

        mBtnCarLocation.setSelected(isShowCarLocation);
        mBtnCarLocation.setOnClickListener(view -> onCarLocationClick(view));

        // Coordinate mode hides the plate and online status because a destination has neither.
        if (mIsCoordinateMode) {
            mTvPlateNo.setVisibility(View.GONE);
            tvVehicleStatus.setVisibility(View.GONE);
        }else {
            updatePlateNoDisplay();
            tvVehicleStatus.setVisibility(View.VISIBLE);
        }
        mIvNavToCar.setOnClickListener(view -> onNavToCarClick(view));
    }

    private void onUserLocationClick(View view) {
        this.isShowUserLocation = !this.isShowUserLocation;
        mBtnUserLocation.setSelected(this.isShowUserLocation);
        showWholeOverlay();
    }

    private void onCarLocationClick(View view) {
        this.isShowCarLocation = !this.isShowCarLocation;
        mBtnCarLocation.setSelected(this.isShowCarLocation);
        showWholeOverlay();
    }

    /**
     * Needs a known car or target; latLng is captured here so the retry after the 102 permission
     * grant navigates to the same point.
     */
    private void onNavToCarClick(View view) {
        if (mCarLocationBean == null) {
            return;
        }
        latLng = new LatLng(mCarLocationBean.getLatitude(), mCarLocationBean.getLongitude());

        // 102：导航所需的应用列表权限请求码
        tryExecuteInstructions(102);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Hides any permission explanation dialog left open while the system permission screen was
        // in front.
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
    }

    @Override
    public void onPause() {
        isResume = false;
        super.onPause();
    }

    /**
     * Destroys the map view and also stops and releases the location client through deactivate.
     */
    public void onActivityDestroy() {
        mMapView.onDestroy();
        deactivate();
    }

    public void onActivityResume() {
        mMapView.onResume();
        // Re-shows the user address bubble after the map view resumes.
        if (mUserLocationMarker != null) {
            mUserLocationMarker.showInfoWindow();
        }
    }

    public void onActivityPause() {
        mMapView.onPause();
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public Class<CarLocationPresenter> onCreatePresenter() {
        return CarLocationPresenter.class;
    }

    @Override
    public void onComplete() {
        PageTracker.track("一键寻车");
        // Reads the mode from the intent again, so it does not depend on initView having run
        // first.
        int mNavFindMode = getmIntent().getIntExtra("nav_find_car_mode", 0);
        mIsCoordinateMode = mNavFindMode == 1;

        if (mNavFindMode == 0) {
            // 车辆定位模式
            vin = getmIntent().getStringExtra("car_vin");
            if (vin != null && !vin.isEmpty()) {
                // The answer comes back through onGetCarLocation.
                mPresenter.loadCarLocation(vin);
            }
        } else if (mNavFindMode == 1) {
            // 坐标模式，目的地不为空，设置目的地位置信息，直接显示
            double latitude = getmIntent().getDoubleExtra("target_latitude", 0D);
            double longitude = getmIntent().getDoubleExtra("target_longitude", 0D);
            // A target of exactly (0, 0) counts as absent, so mCarLocationBean stays null and
            // nothing is drawn.
            if (latitude != 0 || longitude != 0) {
                CarLocationBean carLocationBean = new CarLocationBean();
                carLocationBean.setLatitude(latitude);
                carLocationBean.setLongitude(longitude);
                String address = getmIntent().getStringExtra("target_address");
                if (address != null) {
                    carLocationBean.setAddress(address);
                    mTvCarAddress.setText(address);
                }
                mCarLocationBean = carLocationBean;
            }
        }
    }

    /**
     * 初始化AMap对象
     */
    private void setUpMap() {
        // Makes the map call activate and deactivate on this view for its location layer.
        mAMap.setLocationSource(this); // 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        mAMap.getUiSettings().setZoomControlsEnabled(false); // 是否显示缩放按钮

        /* 隐藏logo  */
        try {
            // Hides the map logo through reflection; any failure is only logged and the map keeps
            // working with the logo.
            Method method = UiSettings.class.getDeclaredMethod("setLogoEnable", boolean.class);
            method.setAccessible(true);
            method.invoke(mAMap.getUiSettings(), false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.e(e.toString());
        }

        setUpMyLocationStyle();

        mAMap.setInfoWindowAdapter(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnMapClickListener(this);
        // Initial zoom level 16; showWholeOverlay later moves the camera to the markers.
        mAMap.animateCamera(CameraUpdateFactory.zoomTo(16f)); //缩放比例
    }

    /**
     * 自定义定位显示样式
     */
    private void setUpMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 2500 ms matches the interval given to the location client in startLocationClient.
        myLocationStyle.interval(2500); // 定位间隔
        // Rotates the location icon without recentring, so the camera stays where showWholeOverlay
        // puts it.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER); // 设置定位模式
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_user_location_marker)); // 设置定位点样式
        mAMap.setMyLocationStyle(myLocationStyle);
        // Enabling the layer is what makes the map call activate.
        mAMap.setMyLocationEnabled(true); // 启用定位层
    }

    /**
     * 定位
     *
     * @param onLocationChangedListener 定位信息监听
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        LogUtils.d("onLocationChanged activate");
        mOnLocationChangedListener = onLocationChangedListener;
        // When the location service check fails, the listener is kept but no client is started.
        if (!LocationHelper.getInstance().checkLocService(getFragment(), REQUEST_LOCATION_FOR_MAP)) {
            // 未打开定位开关
            return;
        }
        // Without permission the request is made first; onPermissionsGranted with
        // REQUEST_LOCATION_FOR_MAP then starts the client.
        if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
            requestLocationPermissionForMap();
        } else {
            startLocationClient();
        }
    }

    /**
     * 定位信息回调
     *
     * @param aMapLocation 定位
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtils.d("onLocationChanged ex:" + aMapLocation.getCity());
        // A non-zero error code drops this fix and keeps the previous mUserLastLocation.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        // Stored first so the marker and the distance below both use the new fix.
        mUserLastLocation = aMapLocation;
        updateMyLocationOverlay(); // 更新用户定位覆盖层
        updateDistance();

        if (isFirstUserLocation) {
            isFirstUserLocation = false;
            LogUtils.d("onLocationChanged a");
            // Pushes the first fix into the map's own location layer, then frames both markers.
            mOnLocationChangedListener.onLocationChanged(mUserLastLocation);
            showWholeOverlay();
        } else {
            // 非首次定位，判断是否为私家车模式，查询车辆定位
            if (!mIsCoordinateMode && vin != null && !vin.isEmpty()) {
                mPresenter.loadCarLocation(this.vin);
            }
        }
    }

    /**
     * 访问定位API
     */
    private void startLocationClient() {
        // Both checks are needed: one avoids a second client, and the other requires a location
        // layer that is still active.
        if (mLocationClient == null && mOnLocationChangedListener != null) {
            try {
                mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                //设置定位监听
                mLocationClient.setLocationListener(this);
                //设置为高精度定位模式
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位间隔
                option.setInterval(2500);
                // 设置是否返回地址信息
                option.setNeedAddress(true);
                // 设置是否回调一个缓存定位结果
                option.setCacheCallBack(true);
                // 设置是否使用缓存定位
                option.setLocationCacheEnable(true);
                mLocationClient.setLocationOption(option);
                // Stopping before starting makes the new option take effect even if the client was
                // already running.
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            } catch (Exception e) {
                // Any failure while building or starting the client is only logged, and no fixes
                // arrive.
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * 方法描述：删除定位信息监听，并将定位对象置为null
     */
    @Override
    public void deactivate() {
        mOnLocationChangedListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Reset so a later activate can build a fresh client.
        mLocationClient = null;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        // The two messages differ only by request code; neither request is retried here.
        if (requestCode == REQUEST_LOCATION_FOR_MAP) {
            showToast("请到设置中心同意位置权限");
        } else {
            showToast("请到设置中心同意定位权限");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.d("second view onPermissionsGranted: " + requestCode);
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        // A location grant starts the client, and a grant for 102 retries the navigation.
        if (requestCode == REQUEST_LOCATION_FOR_MAP) {
            startLocationClient();
        }
        if (requestCode == 102){
            tryExecuteInstructions(requestCode);
        }
    }

    /**
     * 申请权限弹窗
     */
    private void requestLocationPermissionForMap() {
        // Brand index 1 shows the PermissionUtils explanation while the system request runs; other
        // brands ask through an AlertDialog first and request only on confirm, and cancel does
        // nothing.
        boolean isBrandIndexOne = AppConfigUtils.getInstance().getDefaultBrandIndex() == 1;
        if (isBrandIndexOne) {
            PermissionUtils.getInstance()
                    .showPermissionDeniedDialog(getActivity(), "为您提供导航寻车功能，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
            PermissionUtils.getInstance().requestLocationPermissions(getActivity(), REQUEST_LOCATION_FOR_MAP);
        } else {
            new AlertDialog.Builder(getActivity())
                    .setMessage("为您提供导航寻车功能，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。")
                    .setPositiveButton("确定", (dialog, which) -> onLocationPermissionDialogConfirm(dialog, which))
                    .setNegativeButton("取消", null).show();
        }
    }

    private void onLocationPermissionDialogConfirm(DialogInterface dialog, int which) {
        PermissionUtils.getInstance().requestLocationPermissions(getActivity(), REQUEST_LOCATION_FOR_MAP);
    }

    /**
     * 更新用户定位覆盖层
     */
    private void updateMyLocationOverlay() {
        // After deactivate the listener is null, so later fixes no longer move the user marker.
        if (mUserLastLocation == null || mOnLocationChangedListener == null) {
            return;
        }
        updateUserLocationMarker();
        renderUserLocationInfoWindow();
    }

    /**
     * 更新用户定位覆盖层
     */
    public void updateUserLocationMarker() {
        if (mUserLastLocation == null) {
            return;
        }
        LatLng userLatLng = new LatLng(mUserLastLocation.getLatitude(), mUserLastLocation.getLongitude());
        if (mUserLocationMarker == null) {
            // The user marker is centred on the fix with its info window pushed 25 dp, and it is
            // created once and moved on later fixes.
            MarkerOptions markerUserOptions = new MarkerOptions()
                    .position(userLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_user_location_marker_fake))
                    .anchor(0.5f, 0.5f)
                    .setInfoWindowOffset(0, DensityUtils.dip2px(getActivity(), 25))
                    .draggable(false)
                    .setFlat(true);
            mUserLocationMarker = mAMap.addMarker(markerUserOptions);
            // Shows the address bubble as soon as the marker is created.
            mUserLocationMarker.showInfoWindow();
        } else {
            mUserLocationMarker.setPosition(userLatLng);
        }
    }

    /**
     * 渲染自定义的infoWindow
     */
    private void renderUserLocationInfoWindow() {
        // Before the info window has been inflated the TextView is null, so the address is set
        // when getInfoWindow runs.
        if (mTvUserCurrentAddress != null && mUserLastLocation != null) {
            mTvUserCurrentAddress.setText(mUserLastLocation.getAddress());
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Only the user marker gets this custom window; for the car marker both adapter methods
        // return null.
        if (marker == mUserLocationMarker) {
            View userWindow = LayoutInflater.from(getActivity())
                    .inflate(R.layout.layout_info_window_user_location, mViewGroup, false);
            userWindow.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            userWindow.setBackgroundColor(Color.TRANSPARENT);
            // The TextView is cached so later fixes can update the address without inflating the
            // window again.
            mTvUserCurrentAddress = userWindow.findViewById(R.id.tv_user_current_address);
            renderUserLocationInfoWindow();

            return userWindow;
        }
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onGetCarLocation(CarLocationBean carLocationBean) {
        LogUtils.d("onGetCarLocation");
        // Stored even when the view is not resumed, so distance and navigation use the latest
        // position.
        this.mCarLocationBean = carLocationBean;

        if (!isResume) {
            return;
        }
        // 更新视图
        showCarLocationInfo();
        updateCarLocation();
        showWholeOverlay();
    }

    /**
     * 显示车辆定位信息
     */
    private void showCarLocationInfo() {
        if (mCarLocationBean == null) {
            return;
        }
        updatePlateNoDisplay();
        // The distance appears only once a user fix exists as well.
        updateDistance();
        if (!mIsCoordinateMode) {
            // Online status is shown only in vehicle mode, with green for online and a hint grey
            // for offline.
            tvVehicleStatus.setText(mCarLocationBean.isOnline() ? "在线" : "离线");
            tvVehicleStatus.setTextColor(mCarLocationBean.isOnline() ?
                    ResourcesUtils.getColor(R.color.order_operate_green_color) : ResourcesUtils.getColor(R.color.app_text_hint_999));
        }
        // When both coordinates are 0 the car has not reported; the plate, distance and status
        // above are still updated, but the address is left as it was.
        if (mCarLocationBean.getLatitude() == 0 &&
                mCarLocationBean.getLongitude() == 0) {
            //信息未上报
            return;
        }
        if (mCarLocationBean.getAddress() != null && !mCarLocationBean.getAddress().isEmpty()) {
            mTvCarAddress.setText(mCarLocationBean.getAddress());
        } else {
            // Without a stored address the coordinates are reverse-geocoded, and the formatted
            // address is shown on success.
            LocationHelper.getInstance().locationSearch(getActivity(),
                    mCarLocationBean.getLatitude(),
                    mCarLocationBean.getLongitude(),
                    new LocationHelper.SimpleSearchListener() {
                        @Override
                        public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
                            super.onSearchedSuccess(regeocodeResult);
                            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                            mTvCarAddress.setText(regeocodeAddress.getFormatAddress());
                        }
                    });
        }
    }

    private void updatePlateNoDisplay() {
        if (mIsCoordinateMode) {
            // 目的地模式无车牌
            return;
        }
        // A plate number from the intent wins; the bean's plate is used only when the intent has
        // none, and the view is hidden when both are empty.
        String plateNo = getmIntent().getStringExtra("car_plate_no");

        if (TextUtils.isEmpty(plateNo) && mCarLocationBean != null) {
            plateNo = mCarLocationBean.getPlateNo();
        }
        if (!TextUtils.isEmpty(plateNo)) {
            mTvPlateNo.setVisibility(View.VISIBLE);
            mTvPlateNo.setText(plateNo);
        } else {
            mTvPlateNo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mUserLocationMarker != null) {
            // Tapping empty map closes the user address bubble; onMarkerClick reopens it.
            mUserLocationMarker.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Any marker other than the car marker reopens the user address bubble; returning true
        // consumes the click, so the map's default marker click handling does not run.
        if (marker != mCarLocationMarker) {
            if (mUserLocationMarker != null) {
                mUserLocationMarker.showInfoWindow();
            }
        }
        return true;
    }

    /**
     * 方法描述：新建或更新车辆覆盖层
     */
    private void updateCarLocation() {
        // The bean may still be null, or the map may not exist yet when the car result arrives
        // before onActivityCreate.
        if (mCarLocationBean == null || mAMap == null) {
            return;
        }
        LatLng carLatLng = new LatLng(mCarLocationBean.getLatitude(), mCarLocationBean.getLongitude());
        // One car marker is created and then only moved.
        if (mCarLocationMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(carLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_car_location_marker))
                    .draggable(false)
                    .setFlat(true);
            mCarLocationMarker = mAMap.addMarker(markerOptions);
        } else {
            mCarLocationMarker.setPosition(carLatLng);
        }
    }

    /**
     * With both toggles on, the camera fits both markers; with one on, it centres on that marker;
     * with both off, the camera does not move. Each branch returns early if the marker it needs
     * does not exist yet.
     */
    public void showWholeOverlay() {
        if (mAMap == null) {
            return;
        }
        if (isShowUserLocation && isShowCarLocation) {
            if (mCarLocationMarker == null || mUserLocationMarker == null) {
                return;
            }
            mUserLocationMarker.showInfoWindow();

            LatLngBounds.Builder markerBuilder = LatLngBounds.builder();
            markerBuilder.include(mCarLocationMarker.getPosition()).include(mUserLocationMarker.getPosition());
            LatLngBounds bounds = markerBuilder.build();
            // Padding of 150 px keeps both markers away from the edges of the map.
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        } else {
            if (isShowUserLocation) {
                if (mUserLocationMarker == null) {
                    return;
                }
                LogUtils.d("onLocationChanged c");
                // Pushes the last fix into the map's location layer again before centring on the
                // user.
                mOnLocationChangedListener.onLocationChanged(mUserLastLocation);
                mAMap.animateCamera(CameraUpdateFactory.newLatLng(mUserLocationMarker.getPosition()));
            }
            if (isShowCarLocation) {
                if (mCarLocationMarker == null) {
                    return;
                }
                // Refreshes the car marker from the bean, then centres on it.
                showCarLocationOverlay();
            }
        }

    }

    private void showCarLocationOverlay() {
        updateCarLocation();
        if (mCarLocationMarker != null) {
            mAMap.animateCamera(CameraUpdateFactory.newLatLng(mCarLocationMarker.getPosition()));
        }
    }


    private void updateDistance() {
        if (mUserLastLocation == null || mCarLocationBean == null) {
            return;
        }
        // Unlike showCarLocationInfo, this skips the distance when either coordinate is 0, leaving
        // the text and the navigation button unchanged.
        if (mCarLocationBean.getLatitude() == 0.0 || mCarLocationBean.getLongitude() == 0.0) {
            return;
        }
        LatLng carLatLng = new LatLng(
                mCarLocationBean.getLatitude(),
                mCarLocationBean.getLongitude());
        float distance = AMapUtils.calculateLineDistance(
                new LatLng(mUserLastLocation.getLatitude(),
                        mUserLastLocation.getLongitude()), carLatLng);
        mTvAddressDistance.setText(formatDistance(distance));
        // The navigation button is enabled once a distance has been computed.
        mIvNavToCar.setEnabled(true);
    }

    /**
     * The argument is the permission request code, so a grant for it can call this again through
     * onPermissionsGranted.
     */
    private void tryExecuteInstructions(int nav) {
        LogUtils.d("tryExecuteInstructions1: " + nav);
        if (latLng == null) {
            return;
        }
        // Without the installed-apps permission, it shows the explanation and asks with the same
        // code; a grant for 102 comes back through onPermissionsGranted, which calls this again.
        if (PermissionUtils.getInstance().noHasAllPackagePermissions(getActivity())) {
            LogUtils.d("tryExecuteInstructions3: ");
            requestPermissions(nav);
            return;
        }
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        LogUtils.d("tryExecuteInstructions2: ");

        // Opens the app-choice navigation dialog with the target coordinates saved in
        // onNavToCarClick.
        new NavigationDialog(getActivity()).show(latLng.latitude, latLng.longitude);

    }

    private void requestPermissions(int requestCode) {
        // The explanation dialog stays up while the system request runs; onPermissionsGranted,
        // onPermissionsDenied and onResume each hide it.
        PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(), "为您提供导航功能，APP需申请查询已安装应用列表权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
        PermissionUtils.getInstance().requestAllPackagePermissions(getActivity(), requestCode);
    }
}
