/*
 * Shows a fleet map with AMap: one marker per vehicle plate, plus province markers that show
 * vehicle counts. Vehicle markers are filtered by online, fault and offline toggles, and the zoom
 * level decides whether vehicle markers or province markers are visible. Tapping a vehicle marker
 * loads its details into a panel, which offers a lock-control dialog with verification-code
 * sending. Two plate-keyed maps hold the shared state: carNumberVehicleMap keeps the latest data
 * and carNumberMarkerMap the drawn marker, and refreshMapMarker combines both with the filter
 * flags. onComplete must run first, since it sets up the map and registers the login listener that
 * onDestroy later removes.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovFragment;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.listener.LoginStatusListener;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.widget.VehicleControlLockDialog;
import com.zaldevik.wit.iov.bean.manager.VehicleControlRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleCountProvinceItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.bean.manager.VehiclePositionItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.widget.VehicleLocationInfoView;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.presenter.FleetPresenter;

import org.aspectj.lang.JoinPoint;

@SuppressLint("NonConstantResourceId")
public class VehicleManageView extends BaseIovView<FleetPresenter> implements LoginStatusListener {
    /**
     * Static join point descriptors, built once by the static initializer. Each wrapped click
     * method pairs one with the current instance and view when it calls SingleClickAspect.
     */
    private static JoinPoint.StaticPart sendVerCodeClickJoinPoint;
    private static JoinPoint.StaticPart operateClickJoinPoint;
    /**
     * Last value passed to setVehicleDetail, possibly null; showControlLockDialog and
     * executeVehicleControl read it.
     */
    private VehicleDetailBean currentDetailBean;
    /**
     * Marker most recently tapped; the click listener centres the camera on it.
     */
    private Marker currentMarker;
    @BindView(5445)
    View llVehicleInfoBg;
    @BindView(5455)
    MapView mapView;
    @BindView(6247)
    TextView tvInfoControl;
    @BindView(6690)
    TextView tvVehicleFault;
    @BindView(6700)
    TextView tvVehicleOffline;
    @BindView(6702)
    TextView tvVehicleOnline;
    private VehicleControlLockDialog vehicleControlLockDialog;
    @BindView(6788)
    View vwVehicleFault;
    @BindView(6789)
    VehicleLocationInfoView vwVehicleLocationInfo;
    @BindView(6790)
    View vwVehicleOffline;
    @BindView(6791)
    View vwVehicleOnline;
    @BindView(6792)
    VehicleSimpleInfoView vwVehicleSimpleInfo;
    /**
     * Legend filters, all on at start; each click handler flips one and reapplies marker
     * visibility.
     */
    private boolean isOnlineVisible = true;
    private boolean isOfflineVisible = true;
    private boolean isFaultVisible = true;
    /**
     * Plate to drawn marker. setVehicleList adds or updates entries, and only onLogOut clears
     * them.
     */
    private final Map<String, Marker> carNumberMarkerMap = new HashMap<>();
    /**
     * Plate to latest position item. Items are stored even without coordinates, so
     * refreshMapMarker can meet plates that have no marker.
     */
    private final Map<String, VehiclePositionItemBean> carNumberVehicleMap = new HashMap<>();
    /**
     * Province count markers; the zoom switch shows or hides these together.
     */
    private final List<Marker> carProvinceCountMarkerList = new ArrayList<>();
    /**
     * Stays true until a vehicle list has been received; that first list fits the camera to all
     * vehicles. Login and logout set it back to true.
     */
    private boolean isFirstVehicleData = true;
    /**
     * True while zoom is above 5: vehicle markers may show and province markers are hidden. Zoom
     * 12 at start matches this default.
     */
    private boolean isShowMapVehicle = true;

    static {
        initJoinPoints();
    }

    // 供 SingleClickAspect 使用的连接点
    private static void initJoinPoints() {
        // Each static part describes a method-execution join point, with a signature the aspect
        // can read when it handles the click.
        Factory factory = new Factory("VehicleManageView.java", VehicleManageView.class);
        sendVerCodeClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$showControlLockDialog$3", "com.zaldevik.wit.iov.manager.view.VehicleManageView",
                "android.view.View", "view", "", "void"), 388);
        operateClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$setVehicleDetail$2", "com.zaldevik.wit.iov.manager.view.VehicleManageView",
                "android.view.View", "view", "", "void"), 369);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_manager_vehicle_manage;
    }

    @Override
    public Class<FleetPresenter> onCreatePresenter() {
        return FleetPresenter.class;
    }

    @OnClick(5398)
    public void onClickSearch() {
        RouterUtils.navigation("/manager/vehicle_search");
    }

    @OnClick(6702)
    public void onClickVehicleOnline() {
        // Flip first, then the legend indicator and every marker follow the new value. Example:
        // online on, one click hides the online indicator and all state-0 markers.
        isOnlineVisible = !isOnlineVisible;
        vwVehicleOnline.setVisibility(isOnlineVisible ? View.VISIBLE : View.GONE);
        refreshMapMarker();
    }

    @OnClick({R2.id.tv_vehicle_offline})
    public void onClickVehicleOffline() {
        isOfflineVisible = !isOfflineVisible;
        vwVehicleOffline.setVisibility(isOfflineVisible ? View.VISIBLE : View.GONE);
        refreshMapMarker();
    }

    @OnClick({R2.id.tv_vehicle_fault})
    public void onClickVehicleFault() {
        isFaultVisible = !isFaultVisible;
        vwVehicleFault.setVisibility(isFaultVisible ? View.VISIBLE : View.GONE);
        refreshMapMarker();
    }

    @OnClick({R2.id.tv_info_control})
    public void onInfoControl() {
        // The selected state is the single source of truth; the label text and the location panel
        // both follow it after the flip.
        tvInfoControl.setSelected(!tvInfoControl.isSelected());
        tvInfoControl.setText(tvInfoControl.isSelected() ? "收起详情" : "展开详情");
        vwVehicleLocationInfo.setVisibility(tvInfoControl.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoginSuccess() {
        // 获取车辆位置和数量
        isFirstVehicleData = true;
        mPresenter.loadVehicleMapCount();
    }

    @Override
    public void onLogOut() {
        // Reset so the first list after the next login refits the camera.
        isFirstVehicleData = true;
        // 移除地图车辆图标
        mapView.getMap().clear();
        carNumberMarkerMap.clear();
        carNumberVehicleMap.clear();
        carProvinceCountMarkerList.clear();
        // 隐藏车辆详情
        llVehicleInfoBg.setVisibility(View.GONE);
    }

    /**
     * State 0 uses the online flag and state 1 the fault flag; null and any other value use the
     * offline flag. Each is ANDed with isShowMapVehicle. Example: state 1 with fault off stays
     * hidden at any zoom.
     */
    private void refreshMapMarker() {
        carNumberVehicleMap.forEach((carNumber, item) -> {
            Long vehicleState = item.getVehicleState();
            if (vehicleState != null && vehicleState == 0) {
                Marker marker = carNumberMarkerMap.get(carNumber);
                if (marker != null) {
                    marker.setVisible(isOnlineVisible && isShowMapVehicle);
                }
            } else if (vehicleState != null && vehicleState == 1) {
                Marker marker = carNumberMarkerMap.get(carNumber);
                if (marker != null) {
                    marker.setVisible(isFaultVisible && isShowMapVehicle);
                }
            } else {
                Marker marker = carNumberMarkerMap.get(carNumber);
                if (marker != null) {
                    marker.setVisible(isOfflineVisible && isShowMapVehicle);
                }
            }
        });
    }

    /**
     * Runs from the dialog's confirm callback. A null request returns and leaves the dialog open.
     * Once the request is taken, the dialog closes and the VIN of the shown vehicle is attached.
     * Lock status 0 sends a normal control command, and 1 sends a third-party one.
     */
    private void executeVehicleControl() {
        VehicleControlRequest vehicleControlRequest = vehicleControlLockDialog.getVehicleControlRequest();
        if (vehicleControlRequest == null) {
            return;
        }
        vehicleControlLockDialog.dismissDialog();
        vehicleControlRequest.setVin(currentDetailBean.getVin());
        // With no lock status, nothing is sent and no loading view is shown.
        if(currentDetailBean.getLockStatus() == null) {
            return;
        }
        showLoadingView();
        if (currentDetailBean.getLockStatus() == 0) {
            mPresenter.sendControlCommand(vehicleControlRequest);
        }
        if (currentDetailBean.getLockStatus() == 1) {
            mPresenter.sendThirdControlCommand(vehicleControlRequest);
        }
    }

    /**
     * The plate goes into the marker title because the click listener looks vehicles up by title.
     * Province markers carry a province name, so that lookup finds nothing for them. Anchor
     * 0.5,0.5 centres the icon on the coordinate.
     */
    private Marker addMarker(String carNumber, LatLng latLng, BitmapDescriptor bitmapDescriptor) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.position(latLng);
        markerOptions.title(carNumber);
        markerOptions.icon(bitmapDescriptor);
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        Marker marker = mapView.getMap().addMarker(markerOptions);
        marker.setTitle(carNumber);
        return marker;
    }

    /**
     * Inflated against mapView for layout params but not attached; the view only serves to render
     * a bitmap. Counts of 10 and above set the selected state, so 9 is not selected and 10 is.
     */
    private View getProvinceMarkerView(int vehicleCount) {
        View markerView = LayoutInflater.from(getFragment().requireActivity())
                .inflate(R.layout.view_map_province_marker, mapView, false);
        TextView tvVehicleCount = markerView.findViewById(R.id.tv_vehicle_count);
        tvVehicleCount.setText(String.valueOf(vehicleCount));
        tvVehicleCount.setSelected(vehicleCount >= 10);
        return markerView;
    }

    /**
     * Icon choice: state 0 gives the driving icon, 1 the stationary icon, and null or any other
     * value the offline icon.
     */
    private View getVehicleMarkerView(VehiclePositionItemBean item) {
        View markerView = LayoutInflater.from(getFragment().requireActivity())
                .inflate(R.layout.view_map_vehicle_marker, mapView, false);
        TextView tvCarNumber = markerView.findViewById(R.id.tv_car_number);
        ImageView ivVehicleState = markerView.findViewById(R.id.iv_vehicle_state);
        tvCarNumber.setText(item.getPlate());
        if (item.getVehicleState() == null) {
            ivVehicleState.setImageResource(R.drawable.ic_icon_vehicle_state_offline);
        } else if (item.getVehicleState() == 0L) {
            ivVehicleState.setImageResource(R.drawable.ic_icon_vehicle_state_driving);
        } else if (item.getVehicleState() == 1L) {
            ivVehicleState.setImageResource(R.drawable.ic_icon_vehicle_state_stationary);
        } else {
            ivVehicleState.setImageResource(R.drawable.ic_icon_vehicle_state_offline);
        }
        return markerView;
    }

    @Override
    public void onComplete() {
        // The three panel views are looked up again from the fragment root when a fragment is
        // present.
        BaseIovFragment baseIovFragment = getFragment();
        if (baseIovFragment != null) {
            llVehicleInfoBg = baseIovFragment.getRootView().findViewById(R.id.ll_vehicle_info_bg); 
            vwVehicleSimpleInfo = baseIovFragment.getRootView().findViewById(R.id.vw_vehicle_simple_info);
            vwVehicleLocationInfo = baseIovFragment.getRootView().findViewById(R.id.vw_vehicle_location_info);
        }
        // The AMap privacy state is reported before onMapCreate first touches the map.
        MapsInitializer.updatePrivacyShow(getFragment().requireActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getFragment().requireActivity(), true);
        // 初始化地图
        onMapCreate();
        // 获取车辆位置和数量
        mPresenter.loadVehicleMapCount();
        // 注册登录回调
        LoginManager.getInstance().addLoginStatusListener(this);
    }

    public void onMapCreate() {
        // Zoom 12 is above the threshold of 5, so the map opens in vehicle mode, matching
        // isShowMapVehicle.
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(12));
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setCompassEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);

        // Only vehicle markers have an entry in carNumberVehicleMap, so a province tap just
        // recentres. Returning true marks the click as consumed by this listener.
        mapView.getMap().setOnMarkerClickListener(marker -> {
            currentMarker = marker;
            String carNumber = marker.getTitle();
            VehiclePositionItemBean item = carNumberVehicleMap.get(carNumber);
            if (item != null) {
                showLoadingView();
                mPresenter.loadVehicleDetail(String.valueOf(item.getId()));
            }
            mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(currentMarker.getPosition()));
            return true;
        });

        //实现AMap.OnCameraChangeListener接口
        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The threshold is strict: zoom 5.0 switches to province counts, 5.1 to vehicles.
                // switchShowMapVehicle ignores repeats, so frequent camera callbacks cost little.
                switchShowMapVehicle(cameraPosition.zoom > 5);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) { 
            }
        });

        // Forwards the fragment's saved bundle into the MapView lifecycle.
        mapView.onCreate(getmBundle());
    }

    public void switchShowMapVehicle(boolean showMapVehicle) {
        // Returns early when the mode is unchanged, so markers are only touched on a real switch.
        if(isShowMapVehicle == showMapVehicle) {
            return;
        }
        isShowMapVehicle = showMapVehicle;
        // 切换marker图标
        refreshMapMarker();
        // 切换
        for(Marker marker : carProvinceCountMarkerList) {
            // Province markers are visible exactly when vehicle mode is off.
            marker.setVisible(!isShowMapVehicle);
        }
    }

    @Override
    public void onResume() {
        LogUtils.d("onResume");
        super.onResume();
        if (mPresenter == null) {
            return;
        }
        // Stopping before starting means each resume begins auto refresh from a stopped state.
        mPresenter.stopAutoRefresh();
        mPresenter.startAutoRefresh();
    }

    @Override
    public void onPause() {
        LogUtils.d("onPause");
        if (mPresenter == null) {
            return;
        }
        mPresenter.stopAutoRefresh();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        LogUtils.d("mapView onDestroy");
        // Stops refresh, frees the map and drops the listener that onComplete added.
        mPresenter.stopAutoRefresh();
        if (mapView != null) {
            LogUtils.d("mapView destroy");
            mapView.onDestroy();
        }
        LoginManager.getInstance().removeLoginStatusListener(this);
        super.onDestroy();
    }

    //设置车辆位置
    public void setVehicleList(List<VehiclePositionItemBean> itemList) {
        // A null list changes nothing. Plates missing from a later list keep their old marker and
        // data.
        if (itemList == null) {
            return;
        }
        LatLngBounds.Builder viewAllBounds = LatLngBounds.builder();

        for (VehiclePositionItemBean item : itemList) {
            LogUtils.d("item.getPlate():" + item.getPlate());
            // An empty plate cannot be a map key or a marker title, so the item is skipped
            // entirely.
            if (TextUtils.isEmpty(item.getPlate())) {
                continue;
            }
            carNumberVehicleMap.put(item.getPlate(), item);
            if (TextUtils.isEmpty(item.getLatitude()) || TextUtils.isEmpty(item.getLongitude())) {
                continue;
            }
            // A non-numeric coordinate string makes parseDouble throw, which ends the whole
            // update.
            LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
            viewAllBounds.include(latLng);

            View ivVehicle = getVehicleMarkerView(item);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ImageUtils.view2Bitmap(ivVehicle));
            // A known plate gets a new icon and position on its existing marker, so a vehicle
            // never gets a second marker.
            if (carNumberMarkerMap.containsKey(item.getPlate())) {
                LogUtils.d("carNumberMarkerMap.containsKey", "getLatitude:" + item.getLatitude(), "getLongitude:" + item.getLongitude());
                Marker marker = carNumberMarkerMap.get(item.getPlate());
                if (marker == null) {
                    continue;
                }
                marker.setIcon(bitmapDescriptor);
                marker.setPosition(latLng);
            } else {
                carNumberMarkerMap.put(item.getPlate(), addMarker(item.getPlate(), latLng, bitmapDescriptor));
            }
        }

        // Newly added markers start visible, so the filters and zoom mode must be applied after
        // the loop.
        refreshMapMarker();
        if(isFirstVehicleData) {
            isFirstVehicleData = false;
            // The camera fits every included vehicle with 200 pixels of padding, only on the first
            // list.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(viewAllBounds.build(), 200));
        }
    }

    public void setVehicleMapCount(List<VehicleCountProvinceItemBean> provinceList) {
        if (provinceList == null) {
            return;
        }
        // Only the list is emptied here; markers added earlier are not removed from the map by
        // this call.
        carProvinceCountMarkerList.clear();
        for (VehicleCountProvinceItemBean item : provinceList) {
            // Entries without coordinates or a count cannot be placed or labelled, so they are
            // skipped.
            if(item.getLatitude() == null || item.getLongitude() == null) {
                continue;
            }
            if(item.getVehicleCount() == null) {
                continue;
            }
            LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromBitmap(ImageUtils.view2Bitmap(getProvinceMarkerView(item.getVehicleCount())));
            Marker marker = addMarker(item.getProvinceName(), latLng, bitmapDescriptor);
            // Province markers start visible only when zoom is already at 5 or below; afterwards
            // switchShowMapVehicle toggles them.
            marker.setVisible(!isShowMapVehicle);
            carProvinceCountMarkerList.add(marker);
        }
    }

    public void setVehicleDetail(VehicleDetailBean vehicleDetailBean) {
        // Ends the loading view that the marker click started.
        hideLoadingView();
        currentDetailBean = vehicleDetailBean;
        // A null detail also clears currentDetailBean, so showControlLockDialog returns without
        // opening.
        if(vehicleDetailBean == null) {
            llVehicleInfoBg.setVisibility(View.GONE);
            return;
        }
        // The simple info view gets only five fields copied into its own bean; the location view
        // takes the full detail.
        VehicleInfoItemBean vehicleInfoItemBean = new VehicleInfoItemBean();
        vehicleInfoItemBean.setPlate(vehicleDetailBean.getPlate());
        vehicleInfoItemBean.setVin(vehicleDetailBean.getVin());
        vehicleInfoItemBean.setVehicleState(vehicleDetailBean.getVehicleState());
        vehicleInfoItemBean.setLockStatus(vehicleDetailBean.getLockStatus());
        vehicleInfoItemBean.setEnergyType(vehicleDetailBean.getEnergyType());
        vwVehicleSimpleInfo.setVehicleInfo(vehicleInfoItemBean);
        vwVehicleLocationInfo.setVehicleInfo(vehicleDetailBean);
        llVehicleInfoBg.setVisibility(View.VISIBLE);

        // Set again on every detail; the click goes through the single-click wrapper below.
        vwVehicleSimpleInfo.setOnOperateClick(view -> onOperateClick(view));
    }

    // 经 SingleClickAspect 防止重复点击
    private void onOperateClick(View view) {
        try {
            // State holds the instance, the view and a join point made from the static descriptor.
            // SingleClickAspect's around advice receives it and decides whether the click goes
            // ahead.
            Object[] state = {this, view, Factory.makeJP(operateClickJoinPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new OperateClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow passes any Throwable on unchanged, checked ones included, without a
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Body for the operate click: opens the lock dialog.
     */
    public static final void onOperateClickBody(VehicleManageView manageView, View view, JoinPoint joinPoint) {
        manageView.showControlLockDialog();
    }

    // 经 SingleClickAspect 防止重复点击
    private void onSendVerCodeClick(View view) {
        try {
            // Same single-click wrapping as onOperateClick, here for the dialog's
            // verification-code button.
            Object[] state = {this, view, Factory.makeJP(sendVerCodeClickJoinPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new SendVerCodeClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Body for the verification-code click. This button lives inside the dialog, so
     * vehicleControlLockDialog is already set when it runs.
     */
    public static final void onSendVerCodeClickBody(VehicleManageView manageView, View view, JoinPoint joinPoint) {
        manageView.showLoadingView();
        manageView.mPresenter.getVerCode(manageView.vehicleControlLockDialog.getPhone());
    }

    private void showControlLockDialog() {
        // Guard for a tap that comes after the panel lost its detail.
        if (currentDetailBean == null) {
            return;
        }
        if (!currentDetailBean.hasLockPermission()) {
            // A vehicle granted view-only access gets a centred toast instead of the dialog.
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("当前车辆仅授权查看，无锁车操作权限");
            return;
        }
        // The dialog is created once and reused. Its callbacks send the verification code and
        // confirm through executeVehicleControl.
        if (vehicleControlLockDialog == null) {
            vehicleControlLockDialog = new VehicleControlLockDialog(getFragment().requireActivity(), null,
                    view -> onSendVerCodeClick(view),
                    (DialogInterface dialog, int which) -> executeVehicleControl());
        }
        // These are refreshed on each open, so a reused dialog shows the current vehicle. Lock
        // status 1 selects the third-party lock type.
        vehicleControlLockDialog.setVehicleInfo(currentDetailBean.getTbox(), currentDetailBean.getPowerType());
        vehicleControlLockDialog.setVehicleLockType(currentDetailBean.getLockStatus() == 1);
        vehicleControlLockDialog.showDialog();
    }

    @Override
    public void onCountDown(Integer seconds) {
        if (vehicleControlLockDialog == null) {
            return;
        }
        if (seconds > 0) {
            vehicleControlLockDialog.setVerCodeText(seconds + "秒后可重新发送", false, false);
        } else {
            vehicleControlLockDialog.setVerCodeText("获取验证码", true, true);
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable leaves unchecked. The RuntimeException
     * return type only lets callers write throw, and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
