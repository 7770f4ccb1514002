/*
 * Drives a real-time vehicle monitoring map screen. The presenter's polling feeds vehicle
 * positions into setVehicleList and province totals into setVehicleMapCount. Markers are kept per
 * VIN and shown or hidden by one rule, isMapMarkerVisible, which combines three status toggles,
 * the set of selected VINs and the zoom-driven isShowMapVehicle flag. A selection can come from a
 * marker tap, an activity result or the launch intent; it narrows the selection set, hides the
 * province markers and asks the presenter for details. setVehicleDetail then fills the info panel
 * and the equipment buttons, and lock or unlock requests go through confirmation dialogs back to
 * the presenter.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.base.adapter.PresetButtonAdapter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.VehicleSelectHelper;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.widget.NavigationDialog;
import com.zaldevik.wit.iov.base.widget.VehicleControlLockDialog;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.bean.manager.VehicleControlRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleCountProvinceItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.bean.manager.VehiclePositionItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.widget.VehicleInfoStateView;
import com.zaldevik.wit.iov.manager.widget.VehicleLocationInfoView;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

import tracker.PageTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.presenter.RealTimeMonitorPresenter;

/**
 * 实时监控
 */

@SuppressLint("NonConstantResourceId")
public class RealTimeMonitorView extends BaseIovView<RealTimeMonitorPresenter> {

    private static final int OPEN_MTA_LIVE_VIDEO_INDEX = 110;//进入实时视频页面

    private static final int OPEN_COLD_CHAIN_TEMP_REPORT_INDEX = 111;//进入温度报表页面

    private static final int OPEN_MTA_PLAYBACK_VIDEO_INDEX = 112;//进入视频回放页面

    /**
     * onActivityResult compares against this code to tell multi-select results, which carry a list
     * of beans, apart from other results, which carry a single "car_vin" extra.
     */
    private static final int REQUEST_CODE_VEHICLE_SEARCH = 21008; //多选车辆（车架树）打开时的请求ID

    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.tv_select_vehicle)
    TextView tvSelectVehicle;
    @BindView(R2.id.tv_vehicle_online)
    TextView tvVehicleOnline;
    @BindView(R2.id.tv_vehicle_fault)
    TextView tvVehicleFault;
    @BindView(R2.id.tv_vehicle_offline)
    TextView tvVehicleOffline;
    @BindView(R2.id.vw_vehicle_online)
    View vwVehicleOnline;
    @BindView(R2.id.vw_vehicle_fault)
    View vwVehicleFault;
    @BindView(R2.id.vw_vehicle_offline)
    View vwVehicleOffline;
    @BindView(R2.id.vw_vehicle_simple_info)
    VehicleSimpleInfoView vwVehicleSimpleInfo;
    @BindView(R2.id.vw_vehicle_location_info)
    VehicleLocationInfoView vwVehicleLocationInfo;
    @BindView(R2.id.vw_vehicle_detail_info)
    VehicleInfoStateView vwVehicleDetailInfo;
    @BindView(R2.id.rv_car_manager)
    RecyclerView rvCarManager;
    @BindView(R2.id.ll_car_manager_bg)
    View llCarManagerBg;
    @BindView(R2.id.ll_vehicle_info_bg)
    View llVehicleInfoBg;
    @BindView(R2.id.tv_info_control)
    TextView tvInfoControl;
    @BindView(R2.id.nsv_vehicle_info_bg)
    View nsvVehicleInfoBg;

    /**
     * VIN of the single focused vehicle. It starts from the launch intent (an empty string when
     * there is no intent) and is overwritten by every single-vehicle selection;
     * onVehicleListLoaded reads it after the first position batch.
     */
    private String intentCarVin;
    /**
     * Built lazily on the first non-quick lock request and then reused, so onCountDown and
     * onVerCodeClick must handle it still being null before then.
     */
    private VehicleControlLockDialog vehicleControlLockDialog;
    /**
     * Status filters flipped by the legend texts. isMapMarkerVisible maps state 0 to the online
     * flag, state 1 to the fault flag, and null or any other state to the offline flag.
     */
    private boolean isOnlineVisible = true;
    private boolean isOfflineVisible = true;
    private boolean isFaultVisible = true;

    /**
     * Target for the navigation dialog. It is only set once both parsed coordinates are non-zero,
     * so a retry after permissions are granted reuses the last valid point.
     */
    private LatLng latLng;

    /**
     * Detail of the focused vehicle from the presenter, or null when several vehicles are selected
     * or none has been loaded. Every action method returns early while it is null.
     */
    private VehicleDetailBean currentDetailBean;
    private PresetButtonAdapter managerAdapter;

    /**
     * Maps each VIN to its vehicle marker. An entry is added on the first position and then
     * updated in place on later polls; this class never removes an entry.
     */
    private final Map<String, Marker> markerMap = new HashMap<>();
    /**
     * Maps each VIN to its latest position bean for every vehicle with a non-empty plate,
     * including vehicles without coordinates. refreshMapMarker iterates this map, so vehicles that
     * have no marker are skipped there.
     */
    private final Map<String, VehiclePositionItemBean> vehicleMap = new HashMap<>();
    /**
     * Reset on every setVehicleMapCount call. switchShowMapVehicle and
     * hideProvinceMarkersIfFiltered toggle these markers opposite to the vehicle markers.
     */
    private final List<Marker> carProvinceCountMarkerList = new ArrayList<>();//省份车辆数统计标记的集合

    /** 多选模式下当前选中的 VIN 集合，空表示未进入多选（沿用省级汇总等行为） */
    private final Set<String> selectedVinSet = new HashSet<>();

    /**
     * True when the camera zoom is above 6, or when a selection forces vehicle mode. With no
     * selection it decides whether the map shows vehicle markers or province totals.
     */
    private boolean isShowMapVehicle = true;

    @Override
    public Class<RealTimeMonitorPresenter> onCreatePresenter() {
        return RealTimeMonitorPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_real_time_monitoring;
    }

    /**
     * Two result kinds arrive here: a bean list from the multi-select page, and any other OK
     * result that carries a single "car_vin" extra. Cancelled or empty results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_VEHICLE_SEARCH) {
            Serializable serializable = data.getSerializableExtra("vehicle_search_result_list");
            // Anything that is not an ArrayList is dropped silently.
            // applyVehicleTreeMultiSelection does its own per-item type filtering.
            if (serializable instanceof ArrayList<?>) {
                applyVehicleTreeMultiSelection((ArrayList<?>) serializable);
            }
            return;
        }
        String carVin = data.getStringExtra("car_vin");
        if (TextUtils.isEmpty(carVin)) {
            return;
        }
        // A single-VIN result replaces the whole selection. Province markers are hidden and the
        // visibility of every marker is recomputed before the camera and detail request are
        // handled.
        selectedVinSet.clear();
        selectedVinSet.add(carVin);
        intentCarVin = carVin;
        hideProvinceMarkersIfFiltered();
        refreshMapMarker();
        Marker marker = markerMap.get(carVin);
        // Returns immediately when the vehicle has no marker yet. Otherwise it clears and resets
        // the selection again, loads the detail and zooms to level 12.
        switchVehicleMapMarker(marker);
    }

    /** 从车架树多选返回的结果写入页面 */
    private void applyVehicleTreeMultiSelection(ArrayList<?> resultList) {
        ArrayList<String> vinList = new ArrayList<>();
        VehicleTreeInfoBean firstSelected = null;
        if (resultList != null) {
            Iterator<?> iterator = resultList.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof VehicleTreeInfoBean) {
                    VehicleTreeInfoBean bean = (VehicleTreeInfoBean) item;
                    if (!TextUtils.isEmpty(bean.getVin())) {
                        vinList.add(bean.getVin());
                        if (firstSelected == null) {
                            firstSelected = bean;
                        }
                    }
                }
            }
        }
        // Nothing usable was selected, so the existing selection, title and markers stay as they
        // were.
        if (vinList.isEmpty()) {
            showToast("请至少选择一辆车");
            return;
        }
        selectedVinSet.clear();
        selectedVinSet.addAll(vinList);
        // This runs after the set is replaced because the title depends on the set size: one VIN
        // shows a plate, more show a count.
        updateSelectVehicleTitle(firstSelected);
        hideProvinceMarkersIfFiltered();
        refreshMapMarker();
        // The size is checked on the set rather than the list, so duplicate VINs returned by the
        // picker collapse into one selection.
        if (selectedVinSet.size() == 1) {
            String vin = vinList.get(0);
            intentCarVin = vin;
            Marker marker = markerMap.get(vin);
            // When a marker exists, the full marker path handles the detail request, the title and
            // the zoom, and the method returns before the toast.
            if (marker != null) {
                switchVehicleMapMarker(marker);
                return;
            }
            VehiclePositionItemBean bean = vehicleMap.get(vin);
            if (bean != null) {
                mPresenter.loadVehicleDetail(String.valueOf(bean.getId()));
            } else {
                // 没有实时位置数据时清空详情，避免延续展示上一辆选中车辆的信息
                currentDetailBean = null;
                llVehicleInfoBg.setVisibility(View.GONE);
            }
            // The toast is reached whenever the single vehicle has no marker, whether or not a
            // position bean triggered a detail request above.
            showToast("该车辆暂无实时位置数据");
        } else {
            // With several vehicles there is no single detail to show, so the info panel is hidden
            // and the camera frames every selected marker instead.
            currentDetailBean = null;
            llVehicleInfoBg.setVisibility(View.GONE);
            moveCameraToSelectedVehicles();
        }
    }

    /**
     * isVehicleLoading drops polled batches while one is still being applied. isFirstVehicleData
     * limits the initial plate normalization and the one-time onVehicleListLoaded callback to the
     * first batch.
     */
    private boolean isVehicleLoading = false;
    private boolean isFirstVehicleData = true;

    @OnClick(5175)
    public void onClickInfoControl() {
        // The selected state of the text view is the only record of whether the details are
        // expanded, and both the label and the panel visibility are derived from it.
        tvInfoControl.setSelected(!tvInfoControl.isSelected());
        tvInfoControl.setText(tvInfoControl.isSelected() ? "收起详情" : "展开详情");
        nsvVehicleInfoBg.setVisibility(tvInfoControl.isSelected() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.tv_vehicle_online)
    public void onClickVehicleOnline() {
        // Each legend tap flips its status filter, shows or hides the matching indicator view and
        // recomputes every marker, so markers that are already on the map follow the filter at
        // once.
        isOnlineVisible = !isOnlineVisible;
        vwVehicleOnline.setVisibility(isOnlineVisible ? View.VISIBLE : View.GONE);
        refreshMapMarker();
    }

    @OnClick(R2.id.tv_vehicle_fault)
    public void onClickVehicleFault() {
        isFaultVisible = !isFaultVisible;
        vwVehicleFault.setVisibility(isFaultVisible ? View.VISIBLE : View.GONE);
        refreshMapMarker();
    }

    @OnClick(R2.id.tv_vehicle_offline)
    public void onClickVehicleOffline() {
        isOfflineVisible = !isOfflineVisible;
        vwVehicleOffline.setVisibility(isOfflineVisible ? View.VISIBLE : View.GONE);
        refreshMapMarker();
    }

    @Override
    public void onComplete() {
        // The map privacy flags are set before onMapCreate so the map view is created after them.
        // The intent VIN is then pre-selected, so the first marker batch is already filtered to
        // that vehicle.
        PageTracker.trackPage("实时监控");
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);
        intentCarVin = getmIntent() == null ? "" : getmIntent().getStringExtra("car_vin");
        if (!TextUtils.isEmpty(intentCarVin)) {
            selectedVinSet.add(intentCarVin);
        }
        onMapCreate();
        // 点击回调写成 lambda，由 SingleClickAspect 织入防重复点击
        vwVehicleLocationInfo.setLocationOnClickListener(view -> onLocationInfoClick(view));
        tvSelectVehicle.setOnClickListener(view -> onSelectVehicleClick(view));
        initCarManager();
        showLoadingView();

        // Polling starts before the province counts are requested. Either result may arrive first,
        // and both respect the selection set made above.
        mPresenter.startPolling();
        mPresenter.loadVehicleMapCount();
    }

    /**
     * Missing coordinates parse as 0.0, and any zero coordinate cancels the action. For example,
     * latitude "31.2" with an empty longitude gives 31.2 and 0.0, so no navigation is offered.
     */
    private void onLocationInfoClick(View view) {
        if (this.currentDetailBean == null) {
            return;
        }
        double latitude = TextUtils.isEmpty(this.currentDetailBean.getLatitude()) ?
                0.0 : Double.parseDouble(this.currentDetailBean.getLatitude());
        double longitude = TextUtils.isEmpty(this.currentDetailBean.getLongitude()) ?
                0.0 : Double.parseDouble(this.currentDetailBean.getLongitude());
        if (latitude == 0.0 || longitude == 0.0) {
            return;
        }
        this.latLng = new LatLng(latitude, longitude);
        // 102 is passed through requestPermissions as the request code and comes back in
        // onPermissionsGranted, which retries this same call.
        tryExecuteInstructions(102);
    }

    /** 点击“已选N辆”文本打开车架树多选 */
    private void onSelectVehicleClick(View view) {
        openVehicleSearchMultiSelect();
    }

    /** 打开车架树多选页 */
    private void openVehicleSearchMultiSelect() {
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        VehicleSelectHelper.openMulti(activity, REQUEST_CODE_VEHICLE_SEARCH);
    }

    /** 初始化车辆管理按钮列表 */
    private void initCarManager() {
        // The manager buttons are laid out four per row inside a scrolling parent, so nested
        // scrolling is turned off and the outer view scrolls instead.
        managerAdapter = new PresetButtonAdapter(getActivity());
        rvCarManager.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvCarManager.setNestedScrollingEnabled(false);
        rvCarManager.setAdapter(managerAdapter);
        managerAdapter.setOnItemClickListener(this::handleCarManagerItemClick);
    }

    private void handleCarManagerItemClick(PresetButtonBean bean, int pos) {
        // Dispatch is by button title, so these literals must match the titles that the
        // presenter's getEquipmentButtons produces. Unknown titles do nothing.
        switch (bean.getTitle()) {
            case "实时视频":
                if (this.currentDetailBean == null || TextUtils.isEmpty(this.currentDetailBean.getVin())) {
                    showToast("VIN不能为空");
                    return;
                }
                // Live video does not navigate directly. The presenter resolves it by VIN, and
                // openMtaLiveVideo is the public entry that routes to the live-video page.
                showLoadingView();
                mPresenter.openLiveVideoByVin(currentDetailBean.getVin());
                break;
            case "视频回放":
                if (this.currentDetailBean == null || TextUtils.isEmpty(this.currentDetailBean.getVin())) {
                    showToast("VIN不能为空");
                    return;
                }
                openTargetActivity(OPEN_MTA_PLAYBACK_VIDEO_INDEX);
                break;
            case "温度报表":
                openTargetActivity(OPEN_COLD_CHAIN_TEMP_REPORT_INDEX);
                break;
            default:
        }
    }

    private void updateCarManagerList(VehicleDetailBean detailBean) {
        if (managerAdapter == null) {
            return;
        }

        // A null bean, which covers both multi-selection and no selection, empties the adapter and
        // hides its container.
        if (detailBean == null) {
            managerAdapter.setData(new ArrayList<>());
            llCarManagerBg.setVisibility(View.GONE);
            return;
        }
        // The presenter builds the list from the two equipment flags. An empty list hides the
        // container as well.
        List<PresetButtonBean> titleList = mPresenter.getEquipmentButtons(
                detailBean.hasActiveSafetyEquipment(),
                detailBean.hasColdChainEquipment());
        managerAdapter.setData(titleList);
        llCarManagerBg.setVisibility(titleList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Every route receives VIN and plate, with null turned into an empty string, and car_id only
     * when it is present. The cold-chain route also gets zero start and end times plus fleet and
     * group names.
     */
    private void openTargetActivity(int openMtaLiveVideoIndex) {
        if (this.currentDetailBean == null) {
            return;
        }
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("car_vin",
                this.currentDetailBean.getVin() == null ? "" : this.currentDetailBean.getVin());
        params.put("car_plate_no", this.currentDetailBean.getPlate() == null ? "" : this.currentDetailBean.getPlate());
        if (this.currentDetailBean.getId() != null) {
            params.put("car_id", this.currentDetailBean.getId());
        }
        switch (openMtaLiveVideoIndex) {
            case OPEN_MTA_LIVE_VIDEO_INDEX:
                RouterUtils.navigation("/car/mta_live_video", params);
                break;
            case OPEN_COLD_CHAIN_TEMP_REPORT_INDEX:
                params.put("cold_chain_start_time", 0L);
                params.put("cold_chain_end_time", 0L);
                params.put("cold_chain_fleet_name", this.currentDetailBean.getFleetName() == null ? "" : this.currentDetailBean.getFleetName());
                params.put("cold_chain_group_name", this.currentDetailBean.getGroupName() == null ? "" : this.currentDetailBean.getGroupName());
                RouterUtils.navigation("/manager/cold_chain_temp_report", params);
                break;
            case OPEN_MTA_PLAYBACK_VIDEO_INDEX:
                RouterUtils.navigation("/car/mta_playback_video", params);
                break;
            default:
        }
    }

    /**
     * Returning true consumes the tap, so the map does not also run its own marker-click handling.
     */
    private boolean onMarkerClick(Marker marker) {
        switchVehicleMapMarker(marker);
        return true;
    }

    /**
     * Navigation needs the permission to list installed packages. Without it a request is made,
     * and the grant callback re-enters here with the same fromType.
     */
    private void tryExecuteInstructions(int fromType) {
        if (this.latLng == null) {
            return;
        }
        if (PermissionUtils.getInstance().noHasAllPackagePermissions(getActivity())) {
            requestPermissions(fromType);
            return;
        }
        NavigationDialog navigationDialog = new NavigationDialog(getActivity());
        navigationDialog.show(this.latLng.latitude, this.latLng.longitude);
    }

    public void onMapCreate() {
        // The start zoom of 6 is exactly the threshold in the camera listener, where only a zoom
        // above 6 shows vehicle markers, so the map starts in province mode.
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(6f));//设置地图缩放级别
        mapView.getMap().getUiSettings().setAllGesturesEnabled(true);//设置地图手势功能
        mapView.getMap().getUiSettings().setCompassEnabled(false);//启用或禁用地图指南针控件。
        mapView.getMap().getUiSettings().setScaleControlsEnabled(false);//启用或禁用地图局部比例尺（右下角比例尺）控件。
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(true);//启用或禁用地图倾斜手势。
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);//启用或禁用地图缩放按钮（右下角的+和-按钮）。
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(true);//启用或禁用地图缩放手势。
        mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);

        mapView.getMap().setOnMarkerClickListener(this::onMarkerClick);
        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // This fires during camera movement. For example, tapping a province zooms to 7,
                // which is above 6, so vehicle markers appear and province totals hide, while zoom
                // 4 switches back.
                boolean isShowVehicle = cameraPosition.zoom > 6;
                RealTimeMonitorView.this.switchShowMapVehicle(isShowVehicle);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
        // The map view must receive its lifecycle onCreate before it displays anything. The
        // configuration calls above only queue settings on its map.
        mapView.onCreate(getmBundle());//必须要写
    }

    /**
     * Public entry for quick lock: it goes straight to the confirmation dialog, which repeats the
     * detail and permission checks.
     */
    public void setQuickLock(boolean isLock) {
        showControlLockDialog(isLock);
    }


    /**
     * When any vehicle is selected, zoom changes are ignored apart from forcing vehicle mode on
     * and keeping province markers hidden, so zooming out does not lose the selected markers.
     */
    public void switchShowMapVehicle(boolean isShowMapVehicle) {
        if (!selectedVinSet.isEmpty()) {
            // 多选过程中保持后台刷新的车辆可见，省级聚合无意义，直接隐藏
            if (!this.isShowMapVehicle) {
                this.isShowMapVehicle = true;
                refreshMapMarker();
            }
            for (Marker marker : carProvinceCountMarkerList) {
                marker.setVisible(false);
            }
            return;
        }
        // This skips redundant full marker refreshes while the zoom keeps changing on the same
        // side of the threshold.
        if (this.isShowMapVehicle == isShowMapVehicle) {
            return;
        }
        this.isShowMapVehicle = isShowMapVehicle;
        refreshMapMarker();
        // Province markers are always the inverse of vehicle mode when nothing is selected.
        for (Marker marker : carProvinceCountMarkerList) {
            marker.setVisible(!this.isShowMapVehicle);
        }
    }

    public void setVehicleMapCount(List<VehicleCountProvinceItemBean> beanList) {
        if (beanList == null) {
            return;
        }
        // The list is reset so that later toggles only touch markers created by this call.
        carProvinceCountMarkerList.clear();
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();

        for (VehicleCountProvinceItemBean itemBean : beanList) {
            // Provinces missing a coordinate or a count are left out of both the markers and the
            // camera bounds.
            if (itemBean.getLatitude() == null || itemBean.getLongitude() == null || itemBean.getVehicleCount() == null) {
                continue;
            }
            LatLng latLng = new LatLng(itemBean.getLatitude(), itemBean.getLongitude());
            boundsBuilder.include(latLng);
            Bitmap bitmap = ImageUtils.view2Bitmap(getProvinceMarkerView(itemBean.getVehicleCount()));
            BitmapDescriptor descIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
            // 未选车且底图未显示车辆时才显示省级汇总
            boolean provinceMarkerVisible = !isShowMapVehicle && selectedVinSet.isEmpty();
            Marker marker = addMarker(itemBean.getProvinceName(), latLng, descIcon, provinceMarkerVisible);
            // The province name is overwritten with the shared constant, which is how
            // switchVehicleMapMarker tells province markers apart from vehicle markers titled by
            // VIN.
            marker.setTitle(MARKER_PROVINCE_TITLE);
            carProvinceCountMarkerList.add(marker);
        }

        // 多选 / 已选中车辆时跳过后续地图视野聚焦逻辑，避免完全重定位打断省级/选中视图
        if (selectedVinSet.isEmpty()) {
            // The bounds are applied first to center on all provinces, then the zoom is forced to
            // 4. Because 4 is at or below 6, the camera listener switches to province mode.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
            mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(4f));
        }
    }

    public void setVehicleList(List<VehiclePositionItemBean> vehicleList) {
        if (vehicleList == null) {
            return;
        }
        // A batch arriving while the previous one is still being applied is dropped, not queued.
        // The next poll supplies fresh data.
        if (isVehicleLoading) {
            return;
        }
        // Only the first batch has its plates normalized through getCarNumber, and it sets the
        // title for the intent vehicle.
        if (isFirstVehicleData) {
            for (VehiclePositionItemBean itemBean : vehicleList) {
                if (!TextUtils.isEmpty(intentCarVin)) {
                    if (intentCarVin.equals(itemBean.getVin())) {
                        tvSelectVehicle.setText(VehicleUtils.getCarNumber(itemBean.getPlate(), intentCarVin));
                    }
                }
                itemBean.setPlate(VehicleUtils.getCarNumber(itemBean.getPlate(), itemBean.getVin()));
            }
        }
        // Set before processing is posted to the UI thread and cleared at the end of
        // processVehicleList, so the busy window covers the whole loop.
        isVehicleLoading = true;
        runOnUiThread(() -> processVehicleList(vehicleList));
    }

    /**
     * Runs on the UI thread. It updates vehicleMap, creates or moves one marker per VIN, and
     * computes visibility for each vehicle individually.
     */
    private void processVehicleList(List vehicleList) {
        for (VehiclePositionItemBean itemBean : ((List<VehiclePositionItemBean>) vehicleList)) {
            // Vehicles without a plate are ignored completely, so they never enter vehicleMap or
            // get a marker.
            if (TextUtils.isEmpty(itemBean.getPlate())) {
                continue;
            }
            // The bean is stored before the coordinate check, so a vehicle without a position
            // still shows in titles and can still be found by the selection code.
            vehicleMap.put(itemBean.getVin(), itemBean);

            if (TextUtils.isEmpty(itemBean.getLatitude()) || TextUtils.isEmpty(itemBean.getLongitude())) {
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(itemBean.getLatitude()), Double.parseDouble(itemBean.getLongitude()));
            Bitmap bitmap = ImageUtils.view2Bitmap(getVehicleMarkerView(itemBean));
            BitmapDescriptor descIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
            // An existing marker is updated in place (icon, position and visibility). Otherwise a
            // new marker is created with its visibility computed once, at creation time.
            if (markerMap.containsKey(itemBean.getVin())) {
                Marker marker = markerMap.get(itemBean.getVin());
                if (marker == null) {
                    continue;
                }
                marker.setIcon(descIcon);
                // The stored options are kept in step with the live position so that both report
                // the same location.
                marker.getOptions().position(latLng);
                marker.setPosition(latLng);
                // 按"状态筛选 + 多选筛选"设置可见性
                marker.setVisible(isMapMarkerVisible(itemBean));
            } else {
                Marker marker = addMarker(itemBean.getVin(), latLng, descIcon, isMapMarkerVisible(itemBean));
                markerMap.put(itemBean.getVin(), marker);
            }
        }
        // Clearing the flag here reopens setVehicleList for the next polled batch.
        isVehicleLoading = false;
        if (isFirstVehicleData) {
            isFirstVehicleData = false;
            LogUtils.d("isFirstVehicleData end");
            // Posted once, after the first batch, so the initial selection and focus run only
            // after markers exist.
            runOnUiThread(this::onVehicleListLoaded);
        }
    }

    private View getVehicleMarkerView(VehiclePositionItemBean itemBean) {
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_map_vehicle_marker, mapView, false);
        TextView tvCarNum = markerView.findViewById(R.id.tv_car_number);
        ImageView imgState = markerView.findViewById(R.id.iv_vehicle_state);
        tvCarNum.setText(itemBean.getPlate());
        // Icon mapping: state 0 uses the driving icon, state 1 the stationary icon, and null or
        // any other value the offline icon.
        if (itemBean.getVehicleState() == null) {
            imgState.setImageResource(R.drawable.ic_icon_vehicle_state_offline);
        } else {
            if (itemBean.getVehicleState() == 0) {
                imgState.setImageResource(R.drawable.ic_icon_vehicle_state_driving);
            } else if (itemBean.getVehicleState() == 1) {
                imgState.setImageResource(R.drawable.ic_icon_vehicle_state_stationary);
            } else {
                imgState.setImageResource(R.drawable.ic_icon_vehicle_state_offline);
            }
        }
        return markerView;
    }

    private void onVehicleListLoaded() {
        // Re-applies the intent VIN as the only selection now that markers exist. When the lookup
        // yields no marker, only the loading view is hidden.
        if (!TextUtils.isEmpty(intentCarVin)) {
            // 初次进入默认勾选该车并进入多选模式（仅聚焦该车）
            selectedVinSet.clear();
            selectedVinSet.add(intentCarVin);
            hideProvinceMarkersIfFiltered();
            refreshMapMarker();
        }
        switchVehicleMapMarker(markerMap.get(intentCarVin));
        hideLoadingView();
    }

    public void setVehicleDetail(VehicleDetailBean detailBean) {
        // A detail counts as single-vehicle only when exactly one VIN is selected. For example, a
        // response arriving after a three-vehicle selection is stored but hides the info panel and
        // clears the buttons.
        hideLoadingView();
        currentDetailBean = detailBean;
        boolean isSingleCarSelected = detailBean != null && selectedVinSet.size() == 1;
        // 仅单车选中时展示车辆管理按钮，否则清空
        updateCarManagerList(isSingleCarSelected ? detailBean : null);
        if (!isSingleCarSelected) {
            // 多车模式：隐藏车辆信息区（信息区只针对单选车）
            llVehicleInfoBg.setVisibility(View.GONE);
            return;
        }
        // The detail is copied into a lighter bean for the simple info view, while the location
        // view takes the full detail.
        VehicleInfoItemBean itemBean = new VehicleInfoItemBean();
        itemBean.setPlate(detailBean.getPlate());
        itemBean.setVin(detailBean.getVin());
        itemBean.setVehicleState(detailBean.getVehicleState());
        itemBean.setLockStatus(detailBean.getLockStatus());
        itemBean.setEnergyType(detailBean.getEnergyType());
        vwVehicleSimpleInfo.setVehicleInfo(itemBean);
        vwVehicleSimpleInfo.setOperateButtonVisible(false); //地图页面不显示【锁车】按钮
        vwVehicleLocationInfo.setVehicleInfo(detailBean);

        llVehicleInfoBg.setVisibility(View.VISIBLE);
        // The operate listener is re-attached on every detail. It leads to the quick-lock
        // permission request through the presenter.
        vwVehicleSimpleInfo.setOnOperateClick(view -> onVehicleSimpleOperateClick(view));
    }

    /**
     * 判断某辆车的标记是否应处于可见状态。
     * <ul>
     *   <li>状态开关关闭 → 不可见</li>
     *   <li>多选非空 → 必须在选中集合中</li>
     *   <li>多选空 → 由 {@link #isShowMapVehicle} 的当前底图层级决定</li>
     * </ul>
     */
    private boolean isMapMarkerVisible(VehiclePositionItemBean itemBean) {
        if (itemBean == null) {
            return false;
        }
        if (!selectedVinSet.isEmpty() && !selectedVinSet.contains(itemBean.getVin())) {
            return false;
        }
        // Vehicles show only in vehicle mode or when a selection exists; a selection alone is
        // enough to override the zoom.
        boolean showOnUi = (selectedVinSet.isEmpty() && !isShowMapVehicle) ? false : true;
        if (itemBean.getVehicleState() != null && itemBean.getVehicleState() == 0) {
            return showOnUi && isOnlineVisible;
        }
        if (itemBean.getVehicleState() != null && itemBean.getVehicleState() == 1) {
            return showOnUi && isFaultVisible;
        }
        return showOnUi && isOfflineVisible;
    }

    private void refreshMapMarker() {
        // Only vehicles present in vehicleMap are recomputed, so markers are refreshed by position
        // data rather than by marker list.
        vehicleMap.forEach(this::refreshMarkerVisibility);
    }

    private void refreshMarkerVisibility(String vin, VehiclePositionItemBean itemBean) {
        Marker marker = markerMap.get(vin);
        if (marker != null) {
            marker.setVisible(isMapMarkerVisible(itemBean));
        }
    }

    /**
     * Markers with no title are ignored. Province markers only zoom to level 7, while vehicle
     * markers become the single selection, trigger a detail load and set the title.
     */
    private void switchVehicleMapMarker(Marker marker) {
        if (marker == null) {
            return;
        }
        if (TextUtils.isEmpty(marker.getTitle())) {
            return;
        }
        if (MARKER_PROVINCE_TITLE.equals(marker.getTitle())) {
            // Zooming to 7 crosses the level-6 threshold, so the camera listener swaps province
            // totals for vehicle markers.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 7f));
        } else {
            String carVin = marker.getTitle();

            // 单选：覆盖选中集合为当前车辆，加载详情并聚焦
            selectedVinSet.clear();
            selectedVinSet.add(carVin);
            intentCarVin = carVin;
            hideProvinceMarkersIfFiltered();
            refreshMapMarker();
            VehiclePositionItemBean vehiclePositionItemBean = vehicleMap.get(carVin);
            if (vehiclePositionItemBean != null) {
                mPresenter.loadVehicleDetail(String.valueOf(vehiclePositionItemBean.getId()));
                tvSelectVehicle.setText(VehicleUtils.getCarNumber(vehiclePositionItemBean.getPlate(), vehiclePositionItemBean.getVin()));
            }
            // The camera moves to zoom 12 even when no position bean exists, in which case no
            // detail or title update happens.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 12f));
        }
    }

    /** 发生过滤时（非全量地图视野）隐藏省级汇总标记，避免冲突 */
    private void hideProvinceMarkersIfFiltered() {
        if (selectedVinSet.isEmpty()) {
            return;
        }
        isShowMapVehicle = true;
        for (Marker marker : carProvinceCountMarkerList) {
            marker.setVisible(false);
        }
    }

    /**
     * 多选场景下，将地图视野聚焦到所有已选车辆的实时位置，并用 box 包围。
     */
    private void moveCameraToSelectedVehicles() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        int count = 0;
        Marker singleMarker = null;
        Iterator<String> iterator = selectedVinSet.iterator();
        while (iterator.hasNext()) {
            String vin = iterator.next();
            Marker marker = markerMap.get(vin);
            if (marker != null && marker.getPosition() != null) {
                builder.include(marker.getPosition());
                count++;
                singleMarker = marker;
            }
        }
        if (count == 0) {
            showToast("所选车辆暂无实时位置数据");
            return;
        }
        if (count == 1) {
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(singleMarker.getPosition(), 12f));
        } else {
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
        }
    }

    /**
     * The presenter checks quick-lock permission; setQuickLock is the public entry point that then
     * opens the dialog.
     */
    private void onVehicleSimpleOperateClick(View view) {
        showLoadingView();
        mPresenter.loadQuickLockPermission();
    }

    /**
     * Both paths need a loaded detail with lock permission. The quick path shows a colored yes/no
     * prompt, while the other path uses the verification-code dialog.
     */
    private void showControlLockDialog(boolean isQuickLock) {
        if (this.currentDetailBean == null) {
            return;
        }

        if(!this.currentDetailBean.hasLockPermission()) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("当前车辆仅授权查看，无锁车操作权限");
            return;
        }

        if (isQuickLock) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            SpannableString exeSpan = new SpannableString("确定对");
            SpannableString carNumberSpan = new SpannableString(VehicleUtils.getCarNumber(this.currentDetailBean.getPlate(), this.currentDetailBean.getVin()));
            SpannableString operateSpan = new SpannableString("执行");
            // A lock status of 1 offers "锁车"; any other value offers "解锁". executeVehicleControl
            // uses the same two values to pick the presenter call.
            SpannableString operateTypeSpan = new SpannableString(this.currentDetailBean.getLockStatus() == 1 ? "锁车" : "解锁");
            SpannableString lastSpan = new SpannableString("吗？");
            carNumberSpan.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.order_operate_blue_color)),
                    0, carNumberSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            operateTypeSpan.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.order_operate_red_color)),
                    0, operateTypeSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.append(exeSpan).append(carNumberSpan).append(operateSpan).append(operateTypeSpan).append(lastSpan);
            DialogUtils.showDialog(getActivity(), "", spannableString, "取消", "确认",
                    (dialog, which) -> dialog.dismiss(),
                    (dialog, which) -> {
                        dialog.dismiss();
                        executeVehicleControl(true);
                    });
            return;
        }
        // The dialog is created once and refreshed with the current vehicle on every show, so its
        // phone and code state persist between opens.
        if (vehicleControlLockDialog == null) {
            vehicleControlLockDialog = new VehicleControlLockDialog(getActivity(), null,
                    view -> onVerCodeClick(view), this::onControlLockConfirmed);
        }
        vehicleControlLockDialog.setVehicleInfo(currentDetailBean.getTbox(), currentDetailBean.getPowerType());
        vehicleControlLockDialog.setVehicleLockType(currentDetailBean.getLockStatus() == 1);
        vehicleControlLockDialog.showDialog();
    }

    private void onControlLockConfirmed(DialogInterface dialog, int which) {
        executeVehicleControl(false);
    }

    private void onVerCodeClick(View view) {
        showLoadingView();
        mPresenter.getVerCode(vehicleControlLockDialog.getPhone());
    }

    @Override
    public void onCountDown(Integer time) {
        // A countdown tick before the dialog exists is ignored. Positive seconds disable resend,
        // and zero re-enables the "获取验证码" button.
        if (vehicleControlLockDialog == null) {
            return;
        }
        if (time > 0) {
            vehicleControlLockDialog.setVerCodeText(time + "秒后可重新发送", false, false);
        } else {
            vehicleControlLockDialog.setVerCodeText("获取验证码", true, true);
        }
    }

    private void executeVehicleControl(boolean isQuickLock) {
        VehicleControlRequest request;
        // Quick control builds a fixed request from the account phone. The dialog path takes the
        // request from the dialog, and a null request there stops before any call.
        if (isQuickLock) {
            request = new VehicleControlRequest();
            request.setPhone(AccountInfoUtils.getAccountPhone());
            request.setReason("金融机构操作");
            request.setLimitSpeed("0");
            request.setLockLevel("1");
        } else {
            request = vehicleControlLockDialog.getVehicleControlRequest();
            vehicleControlLockDialog.dismissDialog();
        }
        if (request == null) {
            return;
        }
        request.setVin(currentDetailBean.getVin());
        // A null lock status returns before the loading view is shown. Status 0 goes to the unlock
        // calls and status 1 to the lock calls, each in a quick or normal variant.
        if (currentDetailBean.getLockStatus() == null) {
            return;
        }
        showLoadingView();
        if (currentDetailBean.getLockStatus() == 0) {
            LogUtils.d("executeVehicleControl vehicleControlUnLock");
            if (isQuickLock) {
                mPresenter.quickUnlockVehicle(request);
            } else {
                mPresenter.unlockVehicle(request);
            }
        }
        if (currentDetailBean.getLockStatus() == 1) {
            LogUtils.d("executeVehicleControl vehicleControlLock");
            if (isQuickLock) {
                mPresenter.quickLockVehicle(request);
            } else {
                mPresenter.lockVehicle(request);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Polling stops before the map is destroyed so that no batch is posted to a destroyed map
        // view.
        mPresenter.stopPolling();
        if (mapView != null) {
            LogUtils.d("mapView destroy");
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The title is set on both the options and the returned marker. The title is how taps are
     * routed: a VIN for vehicles, the province constant for totals.
     */
    private Marker addMarker(String title, LatLng latLng, BitmapDescriptor descIcon, boolean visible) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.position(latLng);
        markerOptions.title(title);
        markerOptions.icon(descIcon);
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.visible(visible);

        Marker makerIcon = mapView.getMap().addMarker(markerOptions);
        makerIcon.setTitle(title);
        return makerIcon;
    }

    private View getProvinceMarkerView(int num) {
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_map_province_marker, mapView, false);
        TextView tvCarNum = markerView.findViewById(R.id.tv_vehicle_count);
        tvCarNum.setText(String.valueOf(num));
        // The view's selected state is set for counts of 10 or more. For example, 9 leaves it
        // unselected and 12 selects it.
        tvCarNum.setSelected(num >= 10);
        return markerView;
    }

    /**
     * A fixed title shared by all province markers; switchVehicleMapMarker compares marker titles
     * against it.
     */
    private static final String MARKER_PROVINCE_TITLE = "Province";

    /**
     * The explanation dialog is shown together with the system request. Both callbacks below hide
     * it again.
     */
    private void requestPermissions(int requestCode) {
        PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(),
                "为您提供导航功能，APP需申请查询已安装应用列表权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
        PermissionUtils.getInstance().requestAllPackagePermissions(getActivity(), requestCode);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request code is passed back into tryExecuteInstructions, which reuses the
        // coordinates that are already stored.
        LogUtils.d("second view onPermissionsGranted: " + requestCode);
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        tryExecuteInstructions(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial only informs the user and closes the explanation dialog; latLng is kept for a
        // later attempt.
        showToast("请到设置中心同意定位权限");
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
    }

    /**
     * Public entry to the live-video route. It does nothing when no detail is loaded.
     */
    public void openMtaLiveVideo() {
        openTargetActivity(OPEN_MTA_LIVE_VIDEO_INDEX);
    }

    /**
     * 根据已选VIN更新地图顶部的车辆选择标题。
     * <p>单辆：显示车牌号（无车牌则显示VIN）；多辆：显示"已选N辆"。</p>
     */
    private void updateSelectVehicleTitle(VehicleTreeInfoBean firstSelected) {
        if (selectedVinSet.size() == 1 && firstSelected != null) {
            String vin = firstSelected.getVin();
            VehiclePositionItemBean positionBean = vehicleMap.get(vin);
            if (positionBean != null) {
                tvSelectVehicle.setText(VehicleUtils.getCarNumber(positionBean.getPlate(), vin));
            } else {
                String plate = firstSelected.getPlate() != null ? firstSelected.getPlate() : "";
                tvSelectVehicle.setText(TextUtils.isEmpty(plate) ? vin : plate);
            }
        } else {
            tvSelectVehicle.setText(String.format(Locale.getDefault(), "已选%d辆", selectedVinSet.size()));
        }
    }

}
