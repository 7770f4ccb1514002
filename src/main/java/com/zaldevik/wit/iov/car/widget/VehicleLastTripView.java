/*
 * Shows the latest trip as a card: a map with the sampled route and start and end markers, plus
 * mileage, duration, average speed, energy figures and an economic score. The map isn't ready
 * after construction: the host must call onMapCreate and forward onResume, onPause and onDestroy.
 * Both refresh methods do nothing until onMapCreate has run. refreshSingleTripData fills the text
 * and keeps the report, and refreshTripTrajectoryData later reads that kept report for markers,
 * date and score, so it should be called second.
 */
package com.zaldevik.wit.iov.car.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.car.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.trip.TrajectoryFilter;
import app.trip.TripReportFormatter;

public class VehicleLastTripView extends ConstraintLayout {

  private String powerType;

  private String vehicleVin;

  /**
   * Null until onMapCreate; every method that touches the map checks it first.
   */
  private MapView mapView;

  private TextView tvTripDate;

  private TextView tvPowerConsumptionLabel;

  private TextView tvAvgEnergyConsumptionLabel;

  private TextView tvPowerConsumption;

  private TextView tvTripMileage;

  private TextView tvTripDuration;

  private TextView tvAvgSpeed;

  private TextView tvAvgEnergyConsumption;

  private TextView tvScore;

  private View llScore;


  /**
   * Last non-null report given to refreshSingleTripData; a later null report leaves it unchanged.
   */
  private TripReportItemBean mSingleTripReport;

  public VehicleLastTripView(@NonNull Context context) {
    super(context);
    initView();
  }

  public VehicleLastTripView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public VehicleLastTripView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    View.inflate(getContext(), R.layout.view_car_last_trip, this);
    tvTripDate = findViewById(R.id.tv_trip_time_label);
    // 点击事件经由单击切面防止重复点击
    findViewById(R.id.tv_view_more_label).setOnClickListener(view -> onViewMoreClick(view));
    tvPowerConsumptionLabel = findViewById(R.id.tv_power_consumption_label);
    tvAvgEnergyConsumptionLabel = findViewById(R.id.tv_avg_energy_consumption_label);
    tvPowerConsumption = findViewById(R.id.tv_power_consumption);
    tvTripMileage = findViewById(R.id.tv_trip_mileage);
    tvTripDuration = findViewById(R.id.tv_trip_duration);
    tvAvgSpeed = findViewById(R.id.tv_avg_speed);
    tvAvgEnergyConsumption = findViewById(R.id.tv_avg_energy_consumption);
    tvScore = findViewById(R.id.tv_score);
    llScore = findViewById(R.id.ll_score);
  }

  /**
   * Only non-null values are put, since Hashtable rejects null values; with neither set, the route
   * gets an empty table.
   */
  private void onViewMoreClick(View view) {
    Hashtable<String, Object> params = new Hashtable<>();
    if (powerType != null) {
      params.put("power_type", powerType);
    }
    if (vehicleVin != null) {
      params.put("car_vin", vehicleVin);
    }
    RouterUtils.navigation("/car/single_trip_list", params);
  }

  /**
   * The tapped position is ignored; the route gets no parameters.
   */
  private static void onMapClick(LatLng latLng) {
    RouterUtils.navigation("/car/single_trip_map");
  }

  /**
   * Configures the camera and gestures, then passes the saved state to the MapView. The starting
   * zoom of 12 is replaced once refreshMapView fits the camera to the trip.
   */
  public void onMapCreate(Bundle savedInstanceState) {
    mapView = findViewById(R.id.map_latest_trip);
    mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(12f));
    mapView.getMap().getUiSettings().setAllGesturesEnabled(true);
    mapView.getMap().getUiSettings().setCompassEnabled(false);
    mapView.getMap().getUiSettings().setScaleControlsEnabled(false);
    mapView.getMap().getUiSettings().setTiltGesturesEnabled(true);
    mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
    mapView.getMap().getUiSettings().setZoomGesturesEnabled(true);
    mapView.getMap().setOnMapClickListener(latLng -> onMapClick(latLng));
    mapView.onCreate(savedInstanceState);
  }

  /**
   * 刷新单个轨迹的数据
   */
  @SuppressLint("SetTextI18n")
  public void refreshSingleTripData(TripReportItemBean singleTripReport) {
    // Without onMapCreate even the text fields are left untouched.
    if (mapView == null) {
      return;
    }
    //如果空,隐藏控件
    if (singleTripReport == null) {
      // INVISIBLE keeps the card's space in the layout. The previous report stays in
      // mSingleTripReport, so a later trajectory refresh still draws its markers.
      setVisibility(INVISIBLE);
      return;
    }
    setVisibility(VISIBLE);
    // 记录数据
    this.mSingleTripReport = singleTripReport;
    // 行程里程
    tvTripMileage.setText(TripReportFormatter.formatNumber(singleTripReport.getMileage()));
    // 行程时长
    if (singleTripReport.getTravelTime() == null) {
      tvTripDuration.setText("-");
    } else {
      // The travel time is multiplied by 60 before formatting, e.g. 45 becomes 2700.0; a null time
      // shows a dash instead.
      tvTripDuration.setText(TripReportFormatter.formatDuration(singleTripReport.getTravelTime() * 60D));
    }
    // 平均车速
    tvAvgSpeed.setText(singleTripReport.getAvgSpeed());
    //总耗电量
    tvPowerConsumption
        .setText(TripReportFormatter.formatNumber(singleTripReport.getConsume()));
    //如果是油车或者混动车型,则显示百公里油耗/总油耗
    if ("fv".equals(singleTripReport.getVehicleType())
        || ("hy".equals(singleTripReport.getVehicleType()))) {
      //如果是天然气
      if ("天然气".equals(singleTripReport.getPowerType())) {
        // Gas labels apply only when the vehicle type is fv or hy and the power type is 天然气. Those
        // types with any other power type get fuel labels, and every other vehicle type, null
        // included, gets electric labels.
        tvPowerConsumptionLabel.setText("总耗气量(kg)");
        tvAvgEnergyConsumptionLabel.setText("百公里气耗 (kg)");
        tvAvgEnergyConsumption
            .setText(TripReportFormatter.formatNumberText(singleTripReport.getAvgGasGonConsumption()));
      } else {
        tvPowerConsumptionLabel.setText("总耗油量(L)");
        tvAvgEnergyConsumptionLabel.setText("百公里油耗 (L)");
        tvAvgEnergyConsumption
            .setText(TripReportFormatter.formatNumberText(singleTripReport.getAvgFuelConsumption()));
      }
    } else {
      tvPowerConsumptionLabel.setText("总耗电量(kWh)");
      tvAvgEnergyConsumptionLabel.setText("百公里能耗 (kWh)");
      tvAvgEnergyConsumption
          .setText(TripReportFormatter.formatNumberText(singleTripReport.getAvgElectricityConsumption()));
    }
    //仅fv车型显示总耗量, 其余隐藏
    if ("fv".equals(singleTripReport.getVehicleType())) {
      // Only fv shows the total; hy and all others use GONE, so the pair takes no layout space.
      tvPowerConsumptionLabel
          .setVisibility(View.VISIBLE);
      tvPowerConsumption
          .setVisibility(View.VISIBLE);
    } else {
      tvPowerConsumptionLabel
          .setVisibility(View.GONE);
      tvPowerConsumption
          .setVisibility(View.GONE);
    }
  }

  /**
   * 计算轨迹并绘制轨迹到地图
   */
  public void refreshTripTrajectoryData(List<DriveTripTrajData> driveTripTrajDataList) {
    if (mapView == null) {
      return;
    }
    // refreshMapView draws no route when the list it receives is null.
    List<DriveTripTrajData> filteredTripTrajDataList = TrajectoryFilter
        .sampleTrajectory(driveTripTrajDataList);
    // If refreshSingleTripData hasn't stored a report yet, only the route is drawn and the camera
    // fits the route alone.
    refreshMapView(mSingleTripReport, filteredTripTrajDataList);
  }

  /**
   * 刷新轨迹图数据
   */
  @SuppressLint("SetTextI18n")
  private void refreshMapView(TripReportItemBean singleTripReport,
      List<DriveTripTrajData> filteredTripTrajDataList) {
    // Clearing first keeps repeated refreshes from stacking old routes and markers.
    mapView.getMap().clear();
    // Collects every route point and, when there is a report, the start and end points, so the
    // final camera shows the whole trip.
    LatLngBounds.Builder builder = LatLngBounds.builder();
    if (filteredTripTrajDataList != null) {
      // 计算并绘制轨迹
      List<LatLng> latLngList = new ArrayList<>();
      for (DriveTripTrajData bean : filteredTripTrajDataList) {
        LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
        latLngList.add(latLng);
        builder.include(latLng);
      }
      mapView.getMap().addPolyline(new PolylineOptions()
          .addAll(latLngList).width(15f)
          .color(ResourcesUtils.getColor(R.color.app_line_green)));
    }

    if (singleTripReport != null) {
      // 解析日期
      tvTripDate.setText("(" + DateTimeUtils
          .getDateByMillis(singleTripReport.getTripBeginTime(), "yyyy/MM/dd")
          + ")");
      // 起点
      LatLng start = new LatLng(singleTripReport.getBeginLatitude(),
          singleTripReport.getBeginLongitude());
      LogUtils.d("refreshMapView start " + singleTripReport.getBeginLatitude() + " - "
          + singleTripReport.getBeginLongitude());
      // 终点
      LatLng end = new LatLng(singleTripReport.getEndLatitude(),
          singleTripReport.getEndLongitude());
      LogUtils.d("refreshMapView end " + singleTripReport.getEndLatitude() + " - "
          + singleTripReport.getEndLongitude());
      addMarker(start, R.mipmap.icon_line_start);
      addMarker(end, R.mipmap.icon_line_end);
      // Start and end come from the report's own coordinates rather than the route, so they are
      // shown even when the route list is null.
      builder.include(start).include(end);

      if (singleTripReport.getEconomicScore() == null) {
        tvScore.setText("-");
      } else {
        tvScore.setText(String.valueOf(singleTripReport.getEconomicScore()));
        // The score is kept as the tag of llScore, so code holding that view, such as a listener
        // from setOnScoreClickListener, can read it. A null score only sets the dash and leaves
        // the tag as it was.
        llScore.setTag(singleTripReport.getEconomicScore());
      }
    }

    LatLngBounds bounds = builder.build();
    // Fits the collected bounds with 100 px padding on each side.
    mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
  }


  private void addMarker(LatLng latLng, @DrawableRes int resourceId) {
    // The drawable is turned into a bitmap for the marker icon; the marker is flat and can't be
    // dragged.
    MarkerOptions markerOptions = new MarkerOptions()
        .draggable(false)
        .position(latLng)
        .icon(BitmapDescriptorFactory
            .fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(resourceId))))
        .setFlat(true);
    mapView.getMap().addMarker(markerOptions);
  }

  /**
   * Like onResume and onDestroy, a no-op before onMapCreate.
   */
  public void onPause() {
    if (mapView != null) {
      mapView.onPause();
    }
  }

  public void onResume() {
    if (mapView != null) {
      mapView.onResume();
    }
  }

  public void onDestroy() {
    if (mapView != null) {
      mapView.onDestroy();
    }
  }

  public void setOnScoreClickListener(OnClickListener onClickListener) {
    // llScore is bound in initView, so a listener can be set before onMapCreate.
    llScore.setOnClickListener(onClickListener);
  }

  @SuppressLint("SetTextI18n")
  public void setPowerType(String powerType) {
    // Read only by onViewMoreClick, like vehicleVin, so either can be set any time before the tap.
    this.powerType = powerType;
  }

  public void setVehicleVin(String vehicleVin) {
    this.vehicleVin = vehicleVin;
  }
}
