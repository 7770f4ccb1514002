/*
 * Drives a vehicle track playback screen: the user picks a vehicle and a time range, the presenter
 * loads the vehicle detail and the track, and the results come back through setVehicleDetail and
 * setTrackPlaybackInfo. The track points become a list of coordinates with consecutive duplicates
 * removed. That list feeds the map polyline, the start, end and moving vehicle markers, and the
 * seek bar range, while the point speeds feed the speed chart and the max and average figures.
 * Playback runs through the seek bar: any progress change, from the user or from setTrackProgress,
 * moves the vehicle marker and reports the position to the presenter. The play button only starts
 * and stops the presenter's timer, and stopPlayBack resets the playback state when progress runs
 * out and on destroy.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ImageUtils;
import com.github.mikephil.charting.data.Entry;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.base.util.VehicleSelectHelper;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.bean.manager.TrackPlaybackPointBean;
import com.zaldevik.wit.iov.bean.manager.TrackPlaybackResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.widget.TrackTimePopupWindow;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;
import com.zaldevik.wit.iov.manager.widget.VehicleTrackInfoView;

import tracker.PageTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.presenter.TrackPlaybackPresenter;

@SuppressLint("NonConstantResourceId")
public class TrackPlaybackView extends BaseIovView<TrackPlaybackPresenter> {

    /**
     * Request code for the single-vehicle picker; onActivityResult only reads a result whose
     * request code matches it.
     */
    private static final int REQUEST_CODE_VEHICLE_SEARCH = 21010;

    @BindView(R2.id.vw_vehicle_track_info)
    VehicleTrackInfoView vwVehicleTrackInfo;
    @BindView(R2.id.simple_info_view)
    VehicleSimpleInfoView simpleInfoView;
    @BindView(R2.id.map_view)
    MapView mapView;
    @BindView(R2.id.ll_info_bg)
    View nsvVehicleInfoBg;
    @BindView(R2.id.tv_info_control)
    TextView tvInfoControl;

    @BindView(R2.id.iv_track_switch)
    ImageView ivTrackSwitch;
    @BindView(R2.id.cl_select)
    View clSelect;
    @BindView(R2.id.tv_select_vehicle)
    TextView tvSelectVehicle;
    @BindView(R2.id.tv_select_time)
    TextView tvSelectTime;
    /**
     * 倍率
     */
    @BindView(R2.id.sp_track_multiple)
    Spinner spTrackMultiple;
    /**
     * Labels for the rate spinner; the selected position p is sent as 2 to the power p, so
     * position 3 ("8x") gives a rate of 8, which keeps labels and rates aligned only while the
     * array stays in this doubling order.
     */
    private final String[] multipleArray = {"1x", "2x", "4x", "8x", "16x"};
    /**
     * 当前轨迹进度
     */
    @BindView(R2.id.seb_track_progress)
    SeekBar sebTrackProgress;
    @BindView(R2.id.tv_trip_start_time)
    TextView tvTripStartTime;
    @BindView(R2.id.tv_trip_start_place)
    TextView tvTripStartPlace;
    @BindView(R2.id.tv_trip_end_time)
    TextView tvTripEndTime;
    @BindView(R2.id.tv_trip_end_place)
    TextView tvTripEndPlace;

    /**
     * Dimming overlay shown while the time popup is open and hidden on confirm or dismiss.
     */
    @BindView(R2.id.vw_list_mask)
    View vwListMask;
    private TrackTimePopupWindow trackTimePopupWindow;

    @BindView(R2.id.tlcv_track_speed)
    TrendLineCardView tlTrackSpeed;
    @BindView(R2.id.tv_track_avg_speed)
    TextView tvTrackAvgSpeed;
    @BindView(R2.id.tv_track_max_speed)
    TextView tvTrackMaxSpeed;

    /**
     * Track coordinates with consecutive duplicates removed; its indexes are the seek bar
     * positions, so the polyline, the vehicle marker and the progress checks all read this one
     * list, and it is rebuilt on every track load.
     */
    private final List<LatLng> currentLatLnglist = new ArrayList<>();

    /**
     * Car id for the detail request; an empty value makes screenEnd load nothing.
     */
    private String intentCarId;
    /**
     * VIN for the track request, set from the intent or from the vehicle picker.
     */
    private String intentCarVin;
    /**
     * Play state, mirrored by the selected state of the play button.
     */
    private boolean isPlay = false;
    /**
     * Moving vehicle marker, created only once a track has at least two distinct points;
     * changeMapPoint relies on its size guard before touching it.
     */
    private Marker currentMarker;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_track_playback;
    }

    @Override
    public Class<TrackPlaybackPresenter> onCreatePresenter() {
        return TrackPlaybackPresenter.class;
    }

    private void initData() {
        // The adapter uses a custom item layout and the text view inside it for each rate label.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.view_spinner_simple_item, R.id.tv_spinner_item, multipleArray);
        spTrackMultiple.setAdapter(spinnerAdapter);
        spTrackMultiple.setSelection(0);
        spTrackMultiple.setPopupBackgroundResource(R.drawable.shape_com_white_round_8_bg);
        spTrackMultiple.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rate is 2 to the power of the position: position 0 gives 1, position 4 gives 16.
                mPresenter.setPlaybackRate((int) Math.pow(2, position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ivTrackSwitch.setOnClickListener(view -> {
            // The state is flipped first and reverted below if there is nothing to play, so the
            // button never stays selected without a timer having been started.
            isPlay = !isPlay;
            ivTrackSwitch.setSelected(isPlay);
            if (isPlay) {
                // At least two distinct points are needed, since the marker heading is taken from
                // a segment between two of them.
                if (currentLatLnglist.size() <= 1) {
                    isPlay = false;
                    ivTrackSwitch.setSelected(false);
                    showToast("当前无轨迹");
                    return;
                }
                mPresenter.startProgressTimer();
            } else {
                mPresenter.stopProgressTimer();
            }

        });
        sebTrackProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so progress set in code by setTrackProgress also moves
                // the marker and is echoed back to the presenter.
                changeMapPoint(progress);
                mPresenter.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("轨迹回放");
        // Listeners are wired before the intent is read, so the spinner, play button and seek bar
        // are ready before any load starts.
        initData();
        if (getmIntent() == null) {
            // With no intent the id stays empty, so screenEnd below only hides the mask and waits
            // for a vehicle to be picked.
            intentCarId = "";
        } else {
            intentCarId = getmIntent().getStringExtra("car_id");
            intentCarVin = getmIntent().getStringExtra("car_vin");
            String carPlateNo = getmIntent().getStringExtra("car_plate_no");
            // Falls back to the picker prompt when no plate was passed.
            tvSelectVehicle.setText(TextUtils.isEmpty(carPlateNo) ? "选择车辆" : carPlateNo);
        }

        // The popup must exist before screenEnd, which reads its start and end times for the track
        // request.
        trackTimePopupWindow = new TrackTimePopupWindow(getActivity());
        initPopupWindow();

        tvSelectVehicle.setOnClickListener(view -> openVehicleSearchSingleSelect());
        tvSelectTime.setOnClickListener(view -> {
            showTrackTimePopup();
        });

        // The map SDK privacy flags are set before onMapCreate initializes the map view.
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);
        simpleInfoView.setOperateButtonVisible(false);
        tlTrackSpeed.setUnitText("单位：km/h");
        // The map is set up before screenEnd starts loading, so the track results have a map to
        // draw on.
        onMapCreate();
        screenEnd();
    }

    private void initPopupWindow() {
        // Confirming a range closes the popup and reloads detail and track for the current vehicle
        // with the chosen times.
        trackTimePopupWindow.setConfirmClickListener(view -> {
            trackTimePopupWindow.dismiss();
            vwListMask.setVisibility(View.GONE);
            screenEnd();
        });
        // Any dismissal, not only a confirm, also hides the mask.
        trackTimePopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
    }

    private void openVehicleSearchSingleSelect() {
        AppCompatActivity activity = getActivity();
        // Without a host activity the picker cannot be opened, so the click does nothing.
        if (activity == null) {
            return;
        }
        VehicleSelectHelper.openSingle(activity, REQUEST_CODE_VEHICLE_SEARCH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_VEHICLE_SEARCH) {
            // Only a VehicleTreeInfoBean result is applied; an extra of any other type is dropped
            // silently.
            Serializable serializable = data.getSerializableExtra("vehicle_search_result");
            if (serializable instanceof VehicleTreeInfoBean) {
                applyVehicleTreeSingleSelection((VehicleTreeInfoBean) serializable);
            }
        }
    }

    /**
     * 单选车树回调后刷新页面与数据
     */
    private void applyVehicleTreeSingleSelection(@Nullable VehicleTreeInfoBean item) {
        // A vehicle without a VIN is rejected because the track request is keyed by VIN, and the
        // current selection stays as it was.
        if (item == null || TextUtils.isEmpty(item.getVin())) {
            showToast("所选车辆缺少VIN信息");
            return;
        }
        intentCarVin = item.getVin();
        intentCarId = item.getId();
        // The label is built from the plate and the VIN together by VehicleUtils.
        String plateLabel = VehicleUtils.getCarNumber(item.getPlate(), intentCarVin);
        tvSelectVehicle.setText(plateLabel);
        // Same loading sequence as screenEnd, run with the newly picked id and VIN.
        showLoadingView();
        mPresenter.loadVehicleDetail(intentCarId);
        applyTimeRangeLabel();
        mPresenter.loadTrackPlayback(intentCarVin,
                trackTimePopupWindow.getStartTime(),
                trackTimePopupWindow.getEndTime());
    }

    private void showTrackTimePopup() {
        // Guards against a click before onComplete has created the popup.
        if (trackTimePopupWindow == null) {
            return;
        }
        // The popup drops down under the selector row while the mask dims the rest of the page.
        trackTimePopupWindow.showAsDropDown(clSelect);
        vwListMask.setVisibility(View.VISIBLE);
    }

    private void screenEnd() {
        // Nothing is loaded until a car id is known; the mask is still hidden, so a confirm from
        // the popup never leaves it showing.
        if (TextUtils.isEmpty(intentCarId)) {
            vwListMask.setVisibility(View.GONE);
            return;
        }
        // In the code here only the track handlers hide the loading view; setVehicleDetail does
        // not.
        showLoadingView();
        mPresenter.loadVehicleDetail(intentCarId);
        applyTimeRangeLabel();
        mPresenter.loadTrackPlayback(intentCarVin,
                trackTimePopupWindow.getStartTime(),
                trackTimePopupWindow.getEndTime());
    }

    /**
     * 根据弹层时间刷新行程时间 Tab 文案
     */
    private void applyTimeRangeLabel() {
        // Both ends are formatted to the day only, so a range within one day shows a single date
        // and a range over several days shows "start - end".
        String startDate = DateTimeUtils.getDateTime(trackTimePopupWindow.getStartTime(), "yyyy-MM-dd");
        String endDate = DateTimeUtils.getDateTime(trackTimePopupWindow.getEndTime(), "yyyy-MM-dd");
        if (!startDate.equals(endDate)) {
            startDate = startDate + " - " + endDate;
        }
        tvSelectTime.setText(startDate);
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed first, then playback is stopped and the play button reset.
        if (mapView != null) {
            LogUtils.d("mapView destroy");
            mapView.onDestroy();
        }
        stopPlayBack();
        super.onDestroy();
    }

    @OnClick(R2.id.tv_info_control)
    public void onInfoControl() {
        // The selected state of the control is the only flag for whether the detail panel is
        // expanded; its text and the panel visibility both follow it.
        tvInfoControl.setSelected(!tvInfoControl.isSelected());
        tvInfoControl.setText(tvInfoControl.isSelected() ? "收起详情" : "展开详情");
        nsvVehicleInfoBg.setVisibility(tvInfoControl.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化地图
     */
    public void onMapCreate() {
        // 设置地图缩放级别
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(12));
        // 设置地图手势
        mapView.getMap().getUiSettings().setAllGesturesEnabled(true);
        // 设置指南针
        mapView.getMap().getUiSettings().setCompassEnabled(false);
        // 设置比例尺显隐
        mapView.getMap().getUiSettings().setScaleControlsEnabled(false);
        // 设置地图倾斜手势
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(true);
        // 设置缩放按钮显隐
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        // 设置缩放手势
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(true);
        // mapView.onCreate receives the saved bundle from the base view, after the camera and
        // gesture settings above are applied to the map.
        mapView.onCreate(getmBundle());
    }

    public void setVehicleDetail(VehicleDetailBean vehicleDetailBean) {
        // A null detail leaves the info view showing the previous vehicle.
        if (vehicleDetailBean == null) {
            return;
        }
        // Only plate, VIN, state, lock status and energy type are copied into the item the info
        // view takes.
        VehicleInfoItemBean itemBean = new VehicleInfoItemBean();
        itemBean.setPlate(vehicleDetailBean.getPlate());
        itemBean.setVin(vehicleDetailBean.getVin());
        itemBean.setVehicleState(vehicleDetailBean.getVehicleState());
        itemBean.setLockStatus(vehicleDetailBean.getLockStatus());
        itemBean.setEnergyType(vehicleDetailBean.getEnergyType());
        simpleInfoView.setVehicleInfo(itemBean);
        // The operate button stays hidden on this screen.
        simpleInfoView.setOperateButtonVisible(false);
    }

    public void setTrackPlaybackInfo(TrackPlaybackResponse trackPlaybackResponse) {
        // A null response leaves the map as it was and reports no trip for the range.
        if (trackPlaybackResponse == null) {
            hideLoadingView();
            showToast("该车在当前时间段内无行程");
            return;
        }
        // Points are drawn first; the track info view then gets the whole response.
        setTrackPlaybackPointList(trackPlaybackResponse.getList());
        vwVehicleTrackInfo.setTrackPlaybackInfo(trackPlaybackResponse);
    }

    public void setTrackPlaybackPointList(List<TrackPlaybackPointBean> trackPointList) {
        // The map and the coordinate list are cleared before the size check, so a reload that
        // returns no trip leaves an empty map instead of the previous track.
        mapView.getMap().clear();
        currentLatLnglist.clear();
        // A single point is treated as no trip, since a track needs at least two.
        if (trackPointList == null || trackPointList.size() <= 1) {
            hideLoadingView();
            showToast("该车在当前时间段内无行程");
            return;
        }
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        List<LineChartDataBean> speedLineList = new ArrayList<>();
        LineChartDataBean dataBean = new LineChartDataBean();
        dataBean.setLineExplain("车速");
        dataBean.setLineColor(0xFF88B944);
        List<Entry> pointList = new ArrayList<>(); //速度列表数据
        double maxSpeed = 0;
        double totalSpeed = 0;
        LatLng lastPoint = null;
        for (int i = 0; i < trackPointList.size(); i++) {
            TrackPlaybackPointBean trackPlaybackPointBean = trackPointList.get(i);
            // Speed and position are read independently: a point with a speed but no coordinates
            // still counts in the chart and the figures, and a point without speed still adds to
            // the track.
            if (!TextUtils.isEmpty(trackPlaybackPointBean.getSpeed())) {
                // Speed text that is not a number counts as 0 and still adds an entry.
                double speedNum = formatDouble(trackPlaybackPointBean.getSpeed());
                if (maxSpeed < speedNum) {
                    maxSpeed = speedNum;
                }
                totalSpeed += speedNum;
                // The chart x value is the index in the raw point list, so it no longer lines up
                // with seek bar positions once duplicates are skipped.
                pointList.add(new Entry(i, (float) speedNum, ""));
            }
            if (TextUtils.isEmpty(trackPlaybackPointBean.getLatitude()) || TextUtils.isEmpty(trackPlaybackPointBean.getLongitude())) {
                continue;
            }

            LatLng currentPoint = new LatLng(formatDouble(trackPlaybackPointBean.getLatitude()), formatDouble(trackPlaybackPointBean.getLongitude()));
            // 只有当当前点与上一个点不同时才添加到列表中
            if (lastPoint == null || lastPoint.longitude != currentPoint.longitude || lastPoint.latitude != currentPoint.latitude) {
                // Only consecutive repeats are dropped; a point revisited later in the trip is
                // kept, so A, A, B, A becomes A, B, A.
                currentLatLnglist.add(currentPoint);
                boundsBuilder.include(currentPoint);
                lastPoint = currentPoint;
            }
        }
        // The speed sum is divided by all raw points, including those with no speed, so 30 and 60
        // km/h over three points with one speed missing give 30.
        double avgSpeed = totalSpeed / trackPointList.size();
        // The polyline is added even when fewer than two distinct points remain; the markers,
        // camera and labels below are then skipped.
        mapView.getMap().addPolyline(new PolylineOptions().addAll(currentLatLnglist).width(15).color(ResourcesUtils.getColor(R.color.app_line_green)));
        if (currentLatLnglist.size() <= 1) {
            hideLoadingView();
            return;
        }
        // Start and end markers use the first and last distinct coordinates.
        addMarker(currentLatLnglist.get(0), R.mipmap.icon_line_start);
        addMarker(currentLatLnglist.get(currentLatLnglist.size() - 1), R.mipmap.icon_line_end);
        // The vehicle marker starts on the first point, heading toward the second.
        currentMarker = addMarker(currentLatLnglist.get(0), R.drawable.ic_icon_vehicle_state_offline);
        float angle = calculateLineAngle(currentLatLnglist.get(0), currentLatLnglist.get(1));
        // The marker rotation is 360 minus the bearing, so a due-east bearing of 90 degrees gives
        // 270.
        currentMarker.setRotateAngle(360 - angle);
        // The camera fits all distinct points with a padding of 100.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
        // The maximum is the list size, one past the last index; changeMapPoint ignores that value
        // and setTrackProgress resets before reaching it.
        sebTrackProgress.setMax(currentLatLnglist.size());
        // Times and places come from the first and last raw points, which can differ from the
        // first and last distinct coordinates when those points lack coordinates.
        setTripStartAndEndPlace(trackPointList.get(0), trackPointList.get(trackPointList.size() - 1));
        LogUtils.d("maxSpeed:" + maxSpeed,"avgSpeed:"+avgSpeed);
        tvTrackMaxSpeed.setText(ValueProcessUtil.formatDataValue(maxSpeed));
        tvTrackAvgSpeed.setText(ValueProcessUtil.formatDataValue(avgSpeed));
        dataBean.setEntryList(pointList); //速度折线图
        speedLineList.add(dataBean);
        // The chart receives a single line built from the speed entries gathered above.
        tlTrackSpeed.setLineData(speedLineList);
        hideLoadingView();
    }

    /**
     * 设置行程开始与结束的时间地址
     */
    private void setTripStartAndEndPlace(TrackPlaybackPointBean startBean, TrackPlaybackPointBean endBean) {
        // Each time is shown only when present; otherwise the label keeps its previous text.
        if (startBean.getDataTimeL() != null) {
            tvTripStartTime.setText(DateTimeUtils.getDateByMillis(startBean.getDataTimeL(), "yyyy/MM/dd HH:mm"));
        }
        if (endBean.getDataTimeL() != null) {
            tvTripEndTime.setText(DateTimeUtils.getDateByMillis(endBean.getDataTimeL(), "yyyy/MM/dd HH:mm"));
        }
        // Without a stored address the label is filled later by reverse geocoding; missing
        // coordinates fall back to 0.
        if (TextUtils.isEmpty(startBean.getAddress())) {
            double latitude = TextUtils.isEmpty(startBean.getLatitude()) ? 0 : formatDouble(startBean.getLatitude());
            double longitude = TextUtils.isEmpty(startBean.getLongitude()) ? 0 : formatDouble(startBean.getLongitude());
            LocationHelper.getInstance().locationSearch(getActivity(), latitude, longitude, new LocationHelper.SimpleSearchListener() {
                @Override
                public void onSearchedSuccess(RegeocodeResult result) {
                    super.onSearchedSuccess(result);
                    RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                    // Only a successful search updates the label; the other callbacks keep the
                    // behaviour of SimpleSearchListener.
                    tvTripStartPlace.setText(regeocodeAddress.getFormatAddress());
                }
            });
        } else {
            tvTripStartPlace.setText(startBean.getAddress());
        }
        if (TextUtils.isEmpty(endBean.getAddress())) {
            double latitude = TextUtils.isEmpty(endBean.getLatitude()) ? 0 : formatDouble(endBean.getLatitude());
            double longitude = TextUtils.isEmpty(endBean.getLongitude()) ? 0 : formatDouble(endBean.getLongitude());
            LocationHelper.getInstance().locationSearch(getActivity(), latitude, longitude, new LocationHelper.SimpleSearchListener() {
                @Override
                public void onSearchedSuccess(RegeocodeResult result) {
                    super.onSearchedSuccess(result);
                    RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                    tvTripEndPlace.setText(regeocodeAddress.getFormatAddress());
                }
            });
        } else {
            tvTripEndPlace.setText(endBean.getAddress());
        }
    }

    private double formatDouble(String text) {
        // Callers check for empty text first; any text that is not a number becomes 0 instead of
        // throwing.
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setTrackProgress(int progressPoint) {
        if (sebTrackProgress == null) {
            return;
        }
        // Progress stops one step before the last index: with 10 points, positions 0 to 8 are
        // shown, and a request for 9 or more resets the bar and the presenter to 0 and stops
        // playback.
        if (currentLatLnglist.size() - 1 < progressPoint + 1) {
            sebTrackProgress.setProgress(0);
            mPresenter.setProgress(0);
            stopPlayBack();
            return;
        }
        // Setting the progress goes through the seek bar listener, which moves the marker and
        // reports the position to the presenter.
        sebTrackProgress.setProgress(progressPoint);
    }

    private void stopPlayBack() {
        LogUtils.d("stopPlayBack");
        // Stops the timer and resets the play flag and the button together, so the three stay in
        // agreement.
        mPresenter.stopProgressTimer();
        isPlay = false;
        ivTrackSwitch.setSelected(false);
    }

    private Marker addMarker(LatLng latLng, @DrawableRes int icon) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);//设置Marker是否可拖动
        markerOption.position(latLng);//设置Marker位置
        //设置Marker图标
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(icon))));
        // The icon is centered on the coordinate and drawn flat against the map.
        markerOption.anchor(0.5f, 0.5f);
        markerOption.setFlat(true);
        // Returns the added marker so the caller can move and rotate it later.
        return mapView.getMap().addMarker(markerOption);
    }


    /**
     * 设置指定点的地图与角度方向
     */
    public void changeMapPoint(int point) {
        // Positions past the list, such as the seek bar maximum, and tracks with fewer than two
        // points are ignored; the second check also keeps the marker from being used before one
        // exists.
        if (point >= currentLatLnglist.size() || currentLatLnglist.size() <= 1) {
            return;
        }
        // The last point has no next point, so its heading comes from the previous segment: with 5
        // points, position 4 uses the segment from 3 to 4.
        if (point == currentLatLnglist.size() - 1) {
            currentMarker.setPosition(currentLatLnglist.get(point));
            float angle = calculateLineAngle(currentLatLnglist.get(point - 1), currentLatLnglist.get(point));
            currentMarker.setRotateAngle(360 - angle);
            return;
        }
        currentMarker.setPosition(currentLatLnglist.get(point));
        // Every other position faces toward the next point.
        float angle = calculateLineAngle(currentLatLnglist.get(point), currentLatLnglist.get(point + 1));
        currentMarker.setRotateAngle(360 - angle);
    }

    private float calculateLineAngle(LatLng fromLatLng, LatLng toLatLng) {
        // A missing end gives heading 0.
        if (fromLatLng == null || toLatLng == null) {
            return 0;
        }
        double fromLongitude = fromLatLng.longitude;
        double toLongitude = toLatLng.longitude;
        double fromLatitude = fromLatLng.latitude;
        double toLatitude = toLatLng.latitude;
        double fromRadLat = Math.toRadians(fromLatitude);
        double toRadLat = Math.toRadians(toLatitude);
        double longitude = Math.toRadians(toLongitude - fromLongitude);
        // The formula gives the initial great-circle bearing, measured clockwise from north: from
        // (0, 0) to (0, 1) the longitude delta is 1 degree, x is 0 and y is positive, so atan2
        // gives 90 degrees, due east.
        double y = Math.sin(longitude) * Math.cos(toRadLat);
        double x = Math.cos(fromRadLat) * Math.sin(toRadLat) - Math.sin(fromRadLat) * Math.cos(toRadLat) * Math.cos(longitude);
        // After conversion atan2 yields -180 to 180 degrees; the shift below maps that to 0 up to
        // 360, so -90 becomes 270.
        double angle = Math.atan2(y, x);
        //弧度转换为度
        double bearing = Math.toDegrees(angle);
        //加360是为了将负值换算为正值
        double rodation = (bearing + 360) % 360;
        // The value is converted to float through its decimal string.
        return Float.parseFloat(Double.toString(rodation));
    }

}
