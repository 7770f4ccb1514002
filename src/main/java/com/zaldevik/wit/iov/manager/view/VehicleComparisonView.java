/*
 * Shows two vehicles side by side, with their operating statistics and their drive trajectories
 * drawn on a map. The user fills two vehicle slots through a search screen and picks a time range
 * in a popup. screenEnd then turns the slots and the popup's times into two presenter requests.
 * The presenter answers through setCompareOperationList and setCompareTrackList. The slot fields
 * and the popup's start and end times are the shared state that every request is built from, and
 * tapping the map toggles an enlarged map layout.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.base.util.VehicleSelectHelper;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.manager.CompareTrackResponseItem;
import com.zaldevik.wit.iov.bean.manager.VehicleCompareRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleCompareRequestItem;
import com.zaldevik.wit.iov.bean.manager.VehicleCompareResponseItem;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoSimpleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow;

import tracker.PageTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.presenter.VehicleComparisonPresenter;

@SuppressLint("NonConstantResourceId")
public class VehicleComparisonView extends BaseIovView<VehicleComparisonPresenter> {
    /**
     * Each slot opens the search screen with its own request code, and onActivityResult uses that
     * code to route the chosen vehicle back to slot one or slot two.
     */
    private static final int REQUEST_CODE_VEHICLE_SEARCH_ONE = 0x5221;
    private static final int REQUEST_CODE_VEHICLE_SEARCH_TWO = 0x5222;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tvVehicleOne)
    TextView tvVehicleOne;
    @BindView(R.id.tvVehicleTwo)
    TextView tvVehicleTwo;
    @BindView(R.id.vwListMask)
    View vwListMask;
    @BindView(R.id.clSelect)
    ConstraintLayout clSelect;
    @BindView(R.id.tvPlateOne)
    TextView tvPlateOne;
    @BindView(R.id.tvBrandOne)
    TextView tvBrandOne;
    @BindView(R.id.tvPowerTypeOne)
    TextView tvPowerTypeOne;
    @BindView(R.id.tvMileageOne)
    TextView tvMileageOne;
    @BindView(R.id.tvDurationOne)
    TextView tvDurationOne;
    @BindView(R.id.tvEnergyConsumptionOne)
    TextView tvEnergyConsumptionOne;
    @BindView(R.id.tvAvgConsumptionOne)
    TextView tvAvgConsumptionOne;
    @BindView(R.id.tvAvgSpeedOne)
    TextView tvAvgSpeedOne;

    @BindView(R.id.tvPlateTwo)
    TextView tvPlateTwo;
    @BindView(R.id.tvBrandTwo)
    TextView tvBrandTwo;
    @BindView(R.id.tvPowerTypeTwo)
    TextView tvPowerTypeTwo;
    @BindView(R.id.tvMileageTwo)
    TextView tvMileageTwo;
    @BindView(R.id.tvDurationTwo)
    TextView tvDurationTwo;
    @BindView(R.id.tvEnergyConsumptionTwo)
    TextView tvEnergyConsumptionTwo;
    @BindView(R.id.tvAvgConsumptionTwo)
    TextView tvAvgConsumptionTwo;
    @BindView(R.id.tvAvgSpeedTwo)
    TextView tvAvgSpeedTwo;

    @BindView(R.id.tvTrackOneLabel)
    TextView tvTrackOneLabel;
    @BindView(R.id.tvTrackTwoLabel)
    TextView tvTrackTwoLabel;

    @BindView(R.id.tvSelectTime)
    TextView tvSelectTime;
    @BindView(R.id.tvSelectVehicle)
    TextView tvSelectVehicle;

    @BindView(R.id.clOperations)
    ConstraintLayout clOperations;
    @BindView(R.id.clTrack)
    ConstraintLayout clTrack;
    @BindView(R.id.clfMapLayout)
    FrameLayout clfMapLayout;
    @BindView(R.id.nsvContent)
    NestedScrollView nsvContent;
    @BindView(R.id.tvDriveTrack)
    TextView tvDriveTrack;
    /**
     * Holds the selected start and end times that screenEnd and appendCompareRequestItems read. It
     * is created in onComplete, and screenEnd reads it without a null check, so onComplete must
     * run before any comparison is built.
     */
    private TrackTimePopupWindow trackTimePopupWindow;

    /**
     * True while the map is enlarged; setMapMaxVisible compares against it to skip repeated
     * requests for the same state.
     */
    private boolean isMapMaxVisible = false;
    /**
     * Both heights are captured by runnables posted in onComplete, so they stay 0 until the first
     * layout pass has run.
     */
    private int mapMaxHeight;
    private int mapNormalHeight;

    /**
     * Filled only by applyVehicleTreeSingleSelection, which rejects a vehicle whose VIN matches
     * the other slot, so the two slots never hold the same VIN.
     */
    private VehicleTreeInfoBean slotOneVehicle;
    private VehicleTreeInfoBean slotTwoVehicle;

    /**
     * Applies gesture and control settings and the starting zoom, registers the tap handler, and
     * then forwards onCreate with the saved bundle so the MapView can start its own lifecycle.
     */
    public void onMapCreate() {
        mapView.getMap().getUiSettings().setAllGesturesEnabled(true);
        mapView.getMap().getUiSettings().setCompassEnabled(false);
        mapView.getMap().getUiSettings().setScaleControlsEnabled(false);
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(true);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(true);
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(12));
        // A tap anywhere on the map toggles between the normal and the enlarged layout.
        mapView.getMap().setOnMapClickListener(this::onMapClicked);
        mapView.onCreate(getmBundle());
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("车辆对比");
        // The map SDK's privacy display and consent flags are set here, before onMapCreate touches
        // the MapView.
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);
        onMapCreate();


        trackTimePopupWindow = new TrackTimePopupWindow(getActivity());
        initPopupWindow();
        tvVehicleOne.setOnClickListener(view -> onVehicleOneClicked(view));
        tvVehicleTwo.setOnClickListener(view -> onVehicleTwoClicked(view));
        tvSelectTime.setOnClickListener(view -> onTrackTimeClicked(view));
        // The presenter's answer arrives in setVehicleSimpleList, which ends by calling screenEnd.
        showLoadingView();
        mPresenter.loadVehicleSimpleList();

        // post defers the reads until after layout, so getHeight returns measured sizes instead of
        // 0.
        nsvContent.post(this::recordMapMaxHeight);
        clfMapLayout.post(this::recordMapNormalHeight);
    }

    private void recordMapMaxHeight() {
        mapMaxHeight = nsvContent.getHeight();
    }

    private void recordMapNormalHeight() {
        mapNormalHeight = clfMapLayout.getHeight();
    }

    /**
     * Returns false and changes nothing when the map is already in the requested state. For
     * example, calling setMapMaxVisible(true) twice does the layout work only once and returns
     * false the second time.
     */
    public boolean setMapMaxVisible(boolean isMax) {
        if (isMapMaxVisible == isMax) return false;
        isMapMaxVisible = isMax;
        // In enlarged mode the selection bar, the operations panel and the drive-track title are
        // removed with GONE, so the map can take their space.
        clSelect.setVisibility(isMax ? View.GONE : View.VISIBLE);
        clOperations.setVisibility(isMax ? View.GONE : View.VISIBLE);
        tvDriveTrack.setVisibility(isMax ? View.GONE : View.VISIBLE);
        if (isMax) {
            clTrack.setPaddingRelative(0, 0, 0, 0);
        } else {
            // Restores the track container's padding in raw pixels when leaving enlarged mode.
            clTrack.setPaddingRelative(40, 10, 40, 20);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clfMapLayout.getLayoutParams();
        // Switches between the scroll view's full height and the map frame's original height, both
        // recorded after the first layout.
        layoutParams.height = isMax ? mapMaxHeight : mapNormalHeight;
        clfMapLayout.setLayoutParams(layoutParams);
        return true;
    }

    private void onMapClicked(LatLng latLng) {
        setMapMaxVisible(!isMapMaxVisible);
    }

    /**
     * Adds a non-draggable marker whose icon is centred on the point.
     */
    private void addMarker(LatLng latLng, @DrawableRes int res) {
        MarkerOptions options = new MarkerOptions();   //标记点
        options.draggable(false);
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(res))));
        options.anchor(0.5f, 0.5f);
        // Flat markers lie on the map plane, so they rotate and tilt with the map.
        options.setFlat(true);
        mapView.getMap().addMarker(options);
    }

    private void initPopupWindow() {
        trackTimePopupWindow.setConfirmClickListener(view -> onTrackTimeConfirmed(view));
        trackTimePopupWindow.setOnDismissListener(this::onPopupDismissed);
    }

    /**
     * Closes the popup, refreshes the time label, and reruns the comparison with the newly
     * confirmed range.
     */
    private void onTrackTimeConfirmed(View view) {
        trackTimePopupWindow.dismiss();
        vwListMask.setVisibility(View.GONE);
        String startDate = DateTimeUtils.getDateTime(trackTimePopupWindow.getStartTime(), "yyyy-MM-dd");
        String endDate = DateTimeUtils.getDateTime(trackTimePopupWindow.getEndTime(), "yyyy-MM-dd");
        String timeString;
        // When the start and end times fall on the same day the label shows one date; otherwise it
        // shows "start - end".
        if (!startDate.equals(endDate)) {
            timeString = startDate + " - " + endDate;
        } else {
            timeString = startDate;
        }
        tvSelectTime.setText(timeString);
        // screenEnd also writes the same label, but it returns early when fewer than two vehicles
        // are chosen, so the label is set here first.
        screenEnd();
    }

    /**
     * Runs on every way the popup closes, including outside taps, so the dimming mask never stays
     * visible.
     */
    private void onPopupDismissed() {
        vwListMask.setVisibility(View.GONE);
    }

    private void onVehicleOneClicked(View view) {
        openVehicleSearchForSlot(true);
    }

    private void onVehicleTwoClicked(View view) {
        openVehicleSearchForSlot(false);
    }

    private void onTrackTimeClicked(View view) {
        showTrackTimePopup();
    }

    /**
     * 打开车辆搜索并区分左右槽位
     *
     * @param leftSlot true 表示左侧车辆，false 表示右侧车辆
     */
    private void openVehicleSearchForSlot(boolean leftSlot) {
        // getActivity can be null when the view is not attached; in that case no search screen is
        // opened.
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        VehicleSelectHelper.openSingle(activity, leftSlot
                ? REQUEST_CODE_VEHICLE_SEARCH_ONE : REQUEST_CODE_VEHICLE_SEARCH_TWO);
    }

    /**
     * 接收车辆搜索返回值，并更新对应槽位车辆
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or an empty intent leaves both slots unchanged.
        if (resultCode != AppCompatActivity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode != REQUEST_CODE_VEHICLE_SEARCH_ONE && requestCode != REQUEST_CODE_VEHICLE_SEARCH_TWO) {
            return;
        }
        // Only a VehicleTreeInfoBean stored under this key is applied; any other payload is
        // ignored silently.
        Serializable serializable = data.getSerializableExtra("vehicle_search_result");
        if (serializable instanceof VehicleTreeInfoBean) {
            applyVehicleTreeSingleSelection(requestCode == REQUEST_CODE_VEHICLE_SEARCH_ONE, (VehicleTreeInfoBean) serializable);
        }
    }

    /**
     * 应用搜索选择的车辆，并保持左右槽位不重复
     */
    private void applyVehicleTreeSingleSelection(boolean leftSlot, VehicleTreeInfoBean selected) {
        // A vehicle without a VIN cannot be put into a request, so it is rejected with a toast and
        // the slot keeps its old vehicle.
        if (selected == null || TextUtils.isEmpty(selected.getVin())) {
            showToast("所选车辆缺少VIN信息");
            return;
        }
        // Only the other slot is checked, so picking the same vehicle again for the same slot is
        // accepted and simply re-runs the comparison.
        VehicleTreeInfoBean otherSlotVehicle = leftSlot ? slotTwoVehicle : slotOneVehicle;
        if (otherSlotVehicle != null && selected.getVin().equals(otherSlotVehicle.getVin())) {
            showToast("请选择两辆不同的车辆");
            return;
        }
        if (leftSlot) {
            slotOneVehicle = selected;
            applyVehicleSlotUi(tvVehicleOne, selected);
        } else {
            slotTwoVehicle = selected;
            applyVehicleSlotUi(tvVehicleTwo, selected);
        }
        // If the other slot is still empty, screenEnd only updates the selection label and sends
        // no request.
        screenEnd();
    }

    private void applyVehicleSlotUi(TextView slotView, VehicleTreeInfoBean vehicle) {
        // Turns the slot from a placeholder into a filled state: the car-number text, white text
        // and a blue rounded background.
        slotView.setText(VehicleUtils.getCarNumber(vehicle.getPlate(), vehicle.getVin()));
        slotView.setTextColor(ResourcesUtils.getColor(R.color.white));
        slotView.setBackgroundResource(R.drawable.shape_com_blue_round_4_bg);
    }


    private void showTrackTimePopup() {
        // Guards against taps arriving before onComplete has created the popup.
        if (trackTimePopupWindow == null) return;
        // The popup drops below the selection bar, and the mask is shown to cover the content
        // behind it.
        trackTimePopupWindow.showAsDropDown(clSelect);
        vwListMask.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_comparison;
    }

    /**
     * The single place that builds and sends both comparison requests. It is called after a time
     * change, after a slot change and after the vehicle list loads.
     */
    public void screenEnd() {
        List<VehicleCompareRequestItem> leftVehicleRequestList = new ArrayList<>();
        List<VehicleCompareRequestItem> rightVehicleRequestList = new ArrayList<>();

        // Each filled slot that has a VIN adds one item to each list, so both lists hold 0, 1 or 2
        // items, with slot one first when it is filled.
        if (slotOneVehicle != null && !TextUtils.isEmpty(slotOneVehicle.getVin())) {
            appendCompareRequestItems(leftVehicleRequestList, rightVehicleRequestList, slotOneVehicle);
        }

        if (slotTwoVehicle != null && !TextUtils.isEmpty(slotTwoVehicle.getVin())) {
            appendCompareRequestItems(leftVehicleRequestList, rightVehicleRequestList, slotTwoVehicle);
        }

        // With fewer than two vehicles nothing is requested, and the previous results stay on
        // screen.
        if (leftVehicleRequestList.size() < 2) {
            tvSelectVehicle.setText("请选择车辆");
            return;
        } else {
            tvSelectVehicle.setText("已选择车辆");
        }


        // Recomputes the time label the same way as onTrackTimeConfirmed: one date when both ends
        // fall on the same day, otherwise "start - end".
        String startDate = DateTimeUtils.getDateTime(trackTimePopupWindow.getStartTime(), "yyyy-MM-dd");
        String endDate = DateTimeUtils.getDateTime(trackTimePopupWindow.getEndTime(), "yyyy-MM-dd");
        String timeString;
        if (!startDate.equals(endDate)) {
            timeString = startDate + " - " + endDate;
        } else {
            timeString = startDate;
        }
        tvSelectTime.setText(timeString);
        showLoadingView();

        //操作对比
        VehicleCompareRequest compareRequest = new VehicleCompareRequest();
        // These two fields are set only on the operations request; the track request leaves them
        // unset.
        compareRequest.setDataType(1);
        compareRequest.setBadBehaviorType(1);
        compareRequest.setVehicleList(leftVehicleRequestList);

        //轨迹对比
        VehicleCompareRequest compareRequest2 = new VehicleCompareRequest();
        // The track request carries items holding only a VIN and second-precision start and end
        // times.
        compareRequest2.setVehicleList(rightVehicleRequestList);

        // The two calls are independent. Their responses arrive separately in
        // setCompareOperationList and setCompareTrackList, after the loading view shown above.
        mPresenter.loadCompareOperations(compareRequest);
        mPresenter.loadCompareTracks(compareRequest2);
    }

    /**
     * 依据车辆信息生成操作请求与轨迹请求数据
     */
    private void appendCompareRequestItems(List<VehicleCompareRequestItem> leftVehicleRequestList,
                                           List<VehicleCompareRequestItem> rightVehicleRequestList,
                                           VehicleTreeInfoBean vehicleInfo) {
        // Only the operations item carries the car-number text; the track item gets the VIN and
        // the time range alone.
        String carNumber = VehicleUtils.getCarNumber(vehicleInfo.getPlate(), vehicleInfo.getVin());
        VehicleCompareRequestItem compareRequestItem = new VehicleCompareRequestItem();
        VehicleCompareRequestItem compareRequestItem2 = new VehicleCompareRequestItem();
        compareRequestItem.setVin(vehicleInfo.getVin());
        compareRequestItem.setPlate(carNumber);
        compareRequestItem2.setVin(vehicleInfo.getVin());
        // Operations are asked for by whole days ("yyyy-MM-dd"), while tracks use full timestamps
        // ("yyyy-MM-dd HH:mm:ss") taken from the same two popup times.
        compareRequestItem.setStatDateStart(DateTimeUtils.getDateTime(trackTimePopupWindow.getStartTime(), "yyyy-MM-dd"));
        compareRequestItem.setStatDateEnd(DateTimeUtils.getDateTime(trackTimePopupWindow.getEndTime(), "yyyy-MM-dd"));
        compareRequestItem2.setStatDateStart(DateTimeUtils.getDateTime(trackTimePopupWindow.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
        compareRequestItem2.setStatDateEnd(DateTimeUtils.getDateTime(trackTimePopupWindow.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
        leftVehicleRequestList.add(compareRequestItem);
        rightVehicleRequestList.add(compareRequestItem2);
    }

    /**
     * A null or empty list is ignored. Otherwise each item's plate is rewritten in place to its
     * car-number text, the list itself is not stored, and screenEnd runs for whatever slots are
     * currently filled.
     */
    public void setVehicleSimpleList(List<VehicleInfoSimpleBean> vehicleSimpleList) {
        if (vehicleSimpleList == null || vehicleSimpleList.isEmpty()) {
            return;
        }
        for (VehicleInfoSimpleBean vehicle : vehicleSimpleList) {
            vehicle.setPlate(VehicleUtils.getCarNumber(vehicle.getPlate(), vehicle.getVin()));
        }
        screenEnd();
    }

    public void setCompareOperationList(List<VehicleCompareResponseItem> compareOperationList) {
        // Clears first, so an empty or null response leaves blank columns instead of figures from
        // an earlier comparison.
        clearCompareOperationData();
        if (compareOperationList == null || compareOperationList.isEmpty()) {
            return;
        }
        for (int i = 0; i < compareOperationList.size(); i++) {
            // Each figure is formatted once into a string; formatValueWithUnit then appends the
            // unit shown beside it: km, h, kWh or km/h.
            String mileage = ValueProcessUtil.formatDataValue(compareOperationList.get(i).getMileage()).toString();
            String duration = ValueProcessUtil.formatDataValue(compareOperationList.get(i).getDuration()).toString();
            String fuel = ValueProcessUtil.formatDataValue(compareOperationList.get(i).getFuel()).toString();
            String unitFuel = ValueProcessUtil.formatDataValue(compareOperationList.get(i).getAvgfuel()).toString();
            String speed = ValueProcessUtil.formatDataValue(compareOperationList.get(i).getSpeed()).toString();
            // Index 0 fills column one and every later index fills column two, so with more than
            // two items the last one is what column two shows.
            if (i == 0) {
                tvPlateOne.setText(VehicleUtils.getCarNumber(compareOperationList.get(i).getPlate(), compareOperationList.get(i).getVin()));
                tvBrandOne.setText(compareOperationList.get(i).getBrandName());
                tvPowerTypeOne.setText(VehicleUtils.formatEnergyType(compareOperationList.get(i).getFuelType()));
                tvMileageOne.setText(ValueProcessUtil.formatValueWithUnit(mileage, false, "km", 1));
                tvDurationOne.setText(ValueProcessUtil.formatValueWithUnit(duration, false, "h", 1));
                tvEnergyConsumptionOne.setText(ValueProcessUtil.formatValueWithUnit(fuel, false, "kWh", 1));
                tvAvgConsumptionOne.setText(ValueProcessUtil.formatValueWithUnit(unitFuel, false, "kWh", 1));
                tvAvgSpeedOne.setText(ValueProcessUtil.formatValueWithUnit(speed, false, "km/h", 1));
            } else {
                tvPlateTwo.setText(VehicleUtils.getCarNumber(compareOperationList.get(i).getPlate(), compareOperationList.get(i).getVin()));
                tvBrandTwo.setText(compareOperationList.get(i).getBrandName());
                tvPowerTypeTwo.setText(VehicleUtils.formatEnergyType(compareOperationList.get(i).getFuelType()));
                tvMileageTwo.setText(ValueProcessUtil.formatValueWithUnit(mileage, false, "km", 1));
                tvDurationTwo.setText(ValueProcessUtil.formatValueWithUnit(duration, false, "h", 1));
                tvEnergyConsumptionTwo.setText(ValueProcessUtil.formatValueWithUnit(fuel, false, "kWh", 1));
                tvAvgConsumptionTwo.setText(ValueProcessUtil.formatValueWithUnit(unitFuel, false, "kWh", 1));
                tvAvgSpeedTwo.setText(ValueProcessUtil.formatValueWithUnit(speed, false, "km/h", 1));
            }
        }
    }

    public void clearCompareOperationData() {
        tvPlateOne.setText("");
        tvBrandOne.setText("");
        tvPowerTypeOne.setText("");
        tvMileageOne.setText("");
        tvDurationOne.setText("");
        tvEnergyConsumptionOne.setText("");
        tvAvgConsumptionOne.setText("");
        tvAvgSpeedOne.setText("");
        tvPlateTwo.setText("");
        tvBrandTwo.setText("");
        tvPowerTypeTwo.setText("");
        tvMileageTwo.setText("");
        tvDurationTwo.setText("");
        tvEnergyConsumptionTwo.setText("");
        tvAvgConsumptionTwo.setText("");
        tvAvgSpeedTwo.setText("");
    }

    public void setCompareTrackList(List<CompareTrackResponseItem> compareTrackList) {
        // Clearing comes before the empty check, so an empty response leaves a map with no lines
        // or markers from the previous comparison.
        mapView.getMap().clear();
        if (compareTrackList == null || compareTrackList.isEmpty()) {
            return;
        }
        // One bounds builder is shared by all tracks, so the camera later frames every valid point
        // of both vehicles together.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean hasValidPoint = false;
        for (int i = 0; i < compareTrackList.size(); i++) {
            if (i == 0) {
                tvTrackOneLabel.setText(compareTrackList.get(i).getPlate());
            } else {
                tvTrackTwoLabel.setText(compareTrackList.get(i).getPlate());
            }
            List<LatLng> trackList = new ArrayList<>();
            if (compareTrackList.get(i).getDataList() != null) {
                List<DriveTripTrajData> tempList = compareTrackList.get(i).getDataList();
                for (DriveTripTrajData trackBean : tempList) {
                    // Points where the latitude or the longitude is exactly zero are skipped and
                    // do not widen the bounds.
                    if (trackBean.getLatitude() == 0 || trackBean.getLongitude() == 0) {
                        continue;
                    }
                    LatLng latLng = new LatLng(trackBean.getLatitude(), trackBean.getLongitude());
                    trackList.add(latLng);
                    builder.include(latLng);
                    hasValidPoint = true;
                }
                // Start and end markers are added only when the track has at least two valid
                // points.
                if (trackList.size() >= 2) {
                    addMarker(trackList.get(0), R.mipmap.icon_line_start);
                    addMarker(trackList.get(trackList.size() - 1), R.mipmap.icon_line_end);
                }
                // Lines are 15 pixels wide; the first track is green and every later one is blue,
                // matching the two track labels.
                PolylineOptions polylineOptions = new PolylineOptions().addAll(trackList)
                        .width(15)
                        .color(i == 0 ? ResourcesUtils.getColor(R.color.track_compare_green_color) : ResourcesUtils.getColor(R.color.track_compare_blue_color));
                mapView.getMap().addPolyline(polylineOptions);//添加构建好的polyline数据
            }
        }
        // The camera is moved only when at least one point went into the builder, and the bounds
        // are framed with 100 pixels of padding.
        if (hasValidPoint) {
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    @Override
    public Class<VehicleComparisonPresenter> onCreatePresenter() {
        return VehicleComparisonPresenter.class;
    }

    @Override
    public void onPause() {
        // The MapView must receive the host's lifecycle calls; the null check covers calls that
        // arrive before view binding.
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the map's resources before the base class tears down the view.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
