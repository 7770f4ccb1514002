/*
 * Shows the driving report for one trip: a score, trip items in a grid, harsh-driving counts,
 * speed, fuel and engine-speed analysis, and the route on a map. onComplete reads the trip id,
 * sets up the list, refresh layout and map, fills placeholder values, then calls onRefresh, which
 * asks the presenter to load the trip. refreshSingleTripDataContent stores the report and fills
 * the panels; refreshTripTrajDataContent thins the track and redraws the map from the stored
 * report, so markers and times appear only if the report arrived first. Both stored values are
 * passed on when the details link is clicked.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ImageUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.tencent.cloud.iov.base.weight.empty.EmptyViewLayout;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.SingleTripReport;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.VehicleDataAdapter;
import com.zaldevik.wit.iov.car.entity.VehicleDataBean;
import com.zaldevik.wit.iov.car.view.IDrivingDataView;

import app.vehicle.core.base.car.presenter.trip.DrivingDataLastPresenter;
import app.trip.TripReportFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class DrivingDataLastView extends IDrivingDataView<DrivingDataLastPresenter> implements PullRefreshLayout.OnRefreshListener{

    @BindView(R2.id.cl_root)
    public ConstraintLayout clRoot;
    @BindView(4483)
    public BarChart mChartRoundSpeed;
    @BindView(5240)
    public TextView mTvRapid;
    @BindView(5243)
    public TextView mTvScoreTime;
    @BindView(5244)
    public TextView mTvSharpTurn;
    @BindView(5245)
    public TextView mTvSlowDown;
    /**
     * Despite the id, this shows the start time as HH:mm; the three fields below likewise hold the
     * start address, end time and end address.
     */
    @BindView(R2.id.iv_driving_start_pic)
    public TextView vTvDrivingStartTime;
    @BindView(R2.id.iv_driving_start_address)
    public TextView vTvDrivingStartAddress;
    @BindView(R2.id.iv_driving_end_pic)
    public TextView vTvDrivingEndTime;
    @BindView(R2.id.iv_driving_end_address)
    public TextView vTvDrivingEndAddress;
    @BindView(R2.id.mRvDataContent)
    public RecyclerView mRvDataContent;
    @BindView(R2.id.mViewMap)
    public MapView mViewMap;
    @BindView(R2.id.mRefreshLayout)
    public PullRefreshLayout mRefreshLayout;
    @BindView(R2.id.mEmpty)
    public EmptyViewLayout mEmpty;

    public String mSingleTripId;
    /**
     * Last report given to refreshSingleTripDataContent; read again by refreshMapView and
     * onClickDetails.
     */
    public SingleTripReport mSingleTripReport;
    /**
     * Track after thinning and filtering, kept for the details screen.
     */
    public List<DriveTripTrajData> mSingleTripTraj;
    public VehicleDataAdapter mVehicleDataAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_driving_data_last;
    }

    @Override
    public Class<DrivingDataLastPresenter> onCreatePresenter() {
        return DrivingDataLastPresenter.class;
    }

    @Override
    public void onLoading() {

    }


    @Override
    public void onComplete() {
        super.onComplete();
        // With a bundle but no such key, getString returns null, so the id passed to the presenter
        // can be "" or null.
        mSingleTripId = getmBundle() == null ? "" : getmBundle().getString("drive_single_trip");
        // The grid's column count comes from TripReportFormatter; GridLayoutManager rejects a
        // count below 1.
        mRvDataContent.setLayoutManager(new GridLayoutManager(getActivity(), TripReportFormatter.getDecimalDigits()));
        // 初始化刷新布局
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(false);
        mRefreshLayout.setTwinkEnable(true);
        // 地图SDK初始化
        onMapCreate();
        // Placeholder values show zeros and "--" until the first report arrives; the list and
        // chart get their setup before any refresh writes to them.
        initDataContent();
        setSpeed("0","0");
        setSpeedData(0,0,0,0,0,0);
        initOilView("--","--",0,0);
        setDrivingScore("0");
        initRoundSpeedChart(mChartRoundSpeed);

        // The first load runs here, after every view is prepared, so the refresh methods find the
        // adapter and map ready.
        onRefresh();
    }

    /**
     * 地图SDK初始化
     */
    public void onMapCreate() {
        // Zoom 12 is only the starting view; refreshMapView refits the camera to the track.
        mViewMap.getMap().moveCamera(CameraUpdateFactory.zoomTo(12f));
        mViewMap.getMap().getUiSettings().setAllGesturesEnabled(true);
        mViewMap.getMap().getUiSettings().setCompassEnabled(false);
        mViewMap.getMap().getUiSettings().setScaleControlsEnabled(false);
        mViewMap.getMap().getUiSettings().setTiltGesturesEnabled(true);
        mViewMap.getMap().getUiSettings().setZoomControlsEnabled(false);
        mViewMap.getMap().getUiSettings().setZoomGesturesEnabled(true);
        // The saved-state bundle is passed as null, so map state is not restored; the lifecycle
        // calls in onResume, onPause and onDestroy pair with this one.
        mViewMap.onCreate(null);
    }

    /**
     * 初始化数据显示列表
     */
    private void initDataContent() {
        mVehicleDataAdapter = new VehicleDataAdapter(getActivity());
        mRvDataContent.setAdapter(mVehicleDataAdapter);
        // A null report yields the placeholder items, the same path refreshSingleTripDataContent
        // takes when no report is given.
        mVehicleDataAdapter.setData(TripReportFormatter.buildTripItems(null));
    }

    /**
     * 默认下拉刷新方法
     */
    @Override
    public void onRefresh() {
        mPresenter.loadSingleTripData(mSingleTripId);
        // The spinner is stopped right after the request is issued, without waiting for the data
        // to arrive.
        mRefreshLayout.refreshComplete();
    }

    /**
     * 刷新本次行程驾驶数据分析
     *
     * @param singleTripReport 本次行程驾驶数据分析
     */
    public void refreshSingleTripDataContent(SingleTripReport singleTripReport) {
        // A null report hides the content and shows the empty view, but each panel below is still
        // reset to zero values.
        clRoot.setVisibility(singleTripReport == null ? View.GONE : View.VISIBLE);
        mEmpty.setVisibility(singleTripReport == null ? View.VISIBLE : View.GONE);
        mSingleTripReport = singleTripReport;
        // 刷新概览相关
        setDrivingScore(singleTripReport == null ? "0" : TripReportFormatter.formatNumber(singleTripReport.getScore()));
        // The range is shown if either time is set; concatenation renders a missing side as
        // "null".
        mTvScoreTime.setText(singleTripReport != null && (singleTripReport.getTripStartTime() != null || singleTripReport.getTripEndTime() != null)
                    ? singleTripReport.getTripStartTime() + " ~ " + singleTripReport.getTripEndTime() : "");
        mVehicleDataAdapter.setData(TripReportFormatter.buildTripItems(singleTripReport));
        // 刷新驾驶行为相关
        mTvSlowDown.setText("急减速" + (singleTripReport == null ? 0 : singleTripReport.getSharpSlowdownCount()) + "次");
        mTvRapid.setText("急加速" + (singleTripReport == null ? 0 : singleTripReport.getRapidlyAccelerateCount()) + "次");
        mTvSharpTurn.setText("急转弯" + (singleTripReport == null ? 0 : singleTripReport.getSharpTurnCount()) + "次");
        // 刷新车速分布相关
        setSpeed(singleTripReport == null ? "0"
                : singleTripReport.getAverageSpeed() > 200
                ? "--" : TripReportFormatter.formatNumber(singleTripReport.getAverageSpeed()),
                singleTripReport == null ? "0"
                : singleTripReport.getMaxSpeed() > 200
                ? "--" : TripReportFormatter.formatNumber(singleTripReport.getMaxSpeed())
        );
        float valueSpeed[] = null;
        if (singleTripReport != null) {
            // A non-empty speed analysis shows the section and feeds five values after a leading
            // 0, so getSpeedAnalysisData must return at least five; an empty list hides the
            // section, and a null report zeros the data without changing visibility.
            if (singleTripReport.getSpeedAnalysis() != null && singleTripReport.getSpeedAnalysis().size() > 0) {
                setSpeedAnalysisVisibility(true);
                valueSpeed = TripReportFormatter.getSpeedAnalysisData(singleTripReport.getSpeedAnalysis());
                setSpeedData(0f,valueSpeed[0],valueSpeed[1],valueSpeed[2],valueSpeed[3],valueSpeed[4]);
            } else {
                setSpeedAnalysisVisibility(false);
            }
        } else {
            setSpeedData(0f,0f,0f,0f,0f,0f);
        }
        // 刷新平均油耗相关
        String mAverageFuel = singleTripReport == null || singleTripReport.getAverageFuel() <= 0 ? "--" : FORMAT_END.format(singleTripReport.getAverageFuel());
        String mHistoryFuel = singleTripReport == null || singleTripReport.getHistoryAverageFuel() <= 0 ? "--" : FORMAT_END.format(singleTripReport.getHistoryAverageFuel());
        double mBeforeValue = singleTripReport == null ? 0 : singleTripReport.getAverageFuel();
        double mAftervalue = singleTripReport == null ? 0 : singleTripReport.getHistoryAverageFuel();
        initOilView(mAverageFuel,mHistoryFuel,mBeforeValue,mAftervalue);

        // 刷新转速分布相关
        if (singleTripReport != null && singleTripReport.getMinEconomicsSpeedValue() > 0 && singleTripReport.getMaxEconomicsSpeedValue() > 0) {
            refreshRevsAnalysisView(singleTripReport.getRevsAnalysis(), singleTripReport.getMinEconomicsSpeedValue(), singleTripReport.getMaxEconomicsSpeedValue());
        } else {
            setRevsAnalysisVisibility(false);
        }
    }

    /**
     * 刷新本次行程原轨迹数据
     *
     * @param singleTripTraj 本次行程原轨迹数据
     */
    public void refreshTripTrajDataContent(List<DriveTripTrajData> singleTripTraj) {
        // The list must not be null, since thinning and the log call size() on it; the map is then
        // redrawn with the report stored earlier.
        mSingleTripTraj = vacuateTrajData(singleTripTraj);
        Log.d("jsfx", "原轨迹点个数：" + singleTripTraj.size() + " 抽稀后：" + mSingleTripTraj.size());
        refreshMapView(mSingleTripReport, mSingleTripTraj);
    }

    /**
     * 抽稀
     *
     * @param singleTripTraj 本次行程原轨迹数据
     */
    private List<DriveTripTrajData> vacuateTrajData(List<DriveTripTrajData> singleTripTraj) {
        List<DriveTripTrajData> data = new ArrayList<>();
        // Tracks over 500 points are thinned with a stride of round(size / 500): 1600 points give
        // 3, keeping every third valid point, about 534, while 700 give round(1.4) = 1 and are
        // only filtered.
        if (singleTripTraj.size() > 500) {
            int sub = Math.round((float) (singleTripTraj.size()) / (float) (500));
            if (sub > 1) {
                for (int i = 0; i < singleTripTraj.size(); ) {
                    // An invalid point moves on by one, so the next valid point is taken and the
                    // stride restarts from it.
                    if (isLatLngValid(singleTripTraj.get(i).getLatitude(), singleTripTraj.get(i).getLongitude())) {
                        data.add(singleTripTraj.get(i));
                        i = i + sub;
                    } else {
                        i = i + 1;
                    }
                }
                return data;
            } else {
                return filterInvalidData(singleTripTraj);
            }
        }
        return filterInvalidData(singleTripTraj);
    }

    /**
     * 过滤轨迹无效点
     */
    private List<DriveTripTrajData> filterInvalidData(List<DriveTripTrajData> singleTripTraj) {
        List<DriveTripTrajData> data = new ArrayList<>();
        for (DriveTripTrajData trajData : singleTripTraj) {
            if (isLatLngValid(trajData.getLatitude(), trajData.getLongitude())) {
                data.add(trajData);
            }
        }
        return data;
    }

    /**
     * 判断经纬度是否有效
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private boolean isLatLngValid(double latitude, double longitude) {
        // Points outside this fixed latitude and longitude box, including 0,0, are dropped from
        // the track.
        return (latitude >= 3.51 && latitude <= 53.33) && (longitude >= 73.33 && longitude <= 135.05);
    }

    /**
     * 刷新地图信息
     *
     * @param singleTripReport 本次行程数据
     * @param singleTripTraj   本次行程轨迹数据
     */
    private void refreshMapView(SingleTripReport singleTripReport, List<DriveTripTrajData> singleTripTraj) {
        // Clearing first removes the previous line and markers, so repeated refreshes do not stack
        // drawings.
        mViewMap.getMap().clear();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean hasPoints = false;
        // 绘轨迹线
        if (singleTripTraj != null) {
            List<LatLng> latLngList = new ArrayList<>();
            for (DriveTripTrajData driveTripTrajEntity : singleTripTraj) {
                LatLng latLng = new LatLng(driveTripTrajEntity.getLatitude(), driveTripTrajEntity.getLongitude());
                latLngList.add(latLng);
                builder.include(latLng);
                hasPoints = true;
            }
            // The line is added even when the list is empty; hasPoints stays false in that case.
            mViewMap.getMap().addPolyline(new PolylineOptions().addAll(latLngList).width(15).color(ResourcesUtils.getColor(R.color.app_line_green)));
        }
        // 绘制首尾markers
        if (singleTripReport != null) {
            vTvDrivingStartTime.setText(DateTimeUtils.getDateByMillis(singleTripReport.getBeginTime(),
                    "HH:mm"));
            vTvDrivingStartAddress.setText(singleTripReport.getTripStartAddress());
            vTvDrivingEndTime.setText(DateTimeUtils.getDateByMillis(singleTripReport.getEndTime(),
                    "HH:mm"));
            vTvDrivingEndAddress.setText(singleTripReport.getTriEndAddress());

            // Marker positions come straight from the report and are not checked by isLatLngValid,
            // yet they also widen the camera bounds.
            LatLng start = new LatLng(singleTripReport.getTripStartLatitude(), singleTripReport.getTripStartLongitude());
            LatLng end = new LatLng(singleTripReport.getTripEndLatitude(), singleTripReport.getTripEndLongitude());
            addMarker(start, R.mipmap.icon_line_start);
            addMarker(end, R.mipmap.icon_line_end);
            builder.include(start).include(end);
            hasPoints = true;
        } else {
            // Without a report the time and address labels fall back to "00:00" and empty text.
            vTvDrivingStartTime.setText("00:00");
            vTvDrivingStartAddress.setText(("" ));
            vTvDrivingEndTime.setText("00:00");
            vTvDrivingEndAddress.setText("" );
        }

        // 调整地图缩放等级和中心位置
        if (hasPoints) {
            // The camera moves only if a line point or marker was included; with nothing drawn it
            // stays where it was.
            mViewMap.getMap().moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 0, 0, 120, 360));
        }
    }

    private void addMarker(LatLng latLng, @DrawableRes int id) {
        MarkerOptions markerOption = new MarkerOptions();
        //设置不可拖动
        markerOption.draggable(false);
        //设置位置
        markerOption.position(latLng);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(id))));
        markerOption.setFlat(true);
        mViewMap.getMap().addMarker(markerOption);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (mViewMap != null) {
            // MapView needs the host's resume, pause and destroy forwarded, matching the onCreate
            // call in onMapCreate.
            mViewMap.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        if (mViewMap != null) {
            mViewMap.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mViewMap != null) {
            mViewMap.onDestroy();
        }
    }


    /**
     * 增加体验模式相关数据
     */
    public void experienceData(){
        // Fills every panel with fixed demo values; the map is not cleared first, and the camera
        // is centred on the first point without changing zoom.
        setDrivingScore("90");
        List<VehicleDataBean> vehicleDataItems = new ArrayList<VehicleDataBean>();
       // 里程
        vehicleDataItems.add(new VehicleDataBean("里程", "130", "km"));
        // 时长
        vehicleDataItems.add(new VehicleDataBean("时长", "104","min"));
        // 油耗
        vehicleDataItems.add(new VehicleDataBean( "油耗", "25", "L"));

        mVehicleDataAdapter.setData(vehicleDataItems);

        /**
         * 轨迹线
         */
        List<LatLng> latLngList = new ArrayList<>();
        // 起点
        latLngList.add(new LatLng(36.956494,120.691727));
        latLngList.add(new LatLng(36.951431,120.692017));
        latLngList.add(new LatLng(36.952692,120.701914));
        // 终点
        latLngList.add(new LatLng(36.952868,120.706131));

        mViewMap.getMap().addPolyline(new PolylineOptions().addAll(latLngList).width(15).color(ResourcesUtils.getColor(R.color.app_line_green)));
        mViewMap.getMap().moveCamera(CameraUpdateFactory.changeLatLng(latLngList.get(0)));
        addMarker(new LatLng(36.956494 , 120.691727), R.mipmap.icon_line_start);
        addMarker(new LatLng(36.952868,120.706131), R.mipmap.icon_line_end);

        setSpeed("19","76");
        setSpeedData(0f,65f,26f,15f,8f,6f);

        // setData and the oil views below come from the superclass chain, not from this class.
        setData(mChartRoundSpeed, 30);

        vTvDrivingStartTime.setText("14:30");
        vTvDrivingStartAddress.setText("山东省烟台市莱阳市白龙路108号");
        vTvDrivingEndTime.setText("15:12");
        vTvDrivingEndAddress.setText("山东省烟台市莱阳市富山路65号");

        mTvScoreTime.setText("2021-03-11 16:30  ~   2021-03-11 18:43");

        mViewOilContent.setVisibility(View.VISIBLE);
        mViewOilLine.setVisibility(View.VISIBLE);
        mTvStrokeOil.setText(8.7f+"");
        mTvPreOil.setText(6.6f+"");

        Drawable arrow1 = ResourcesUtils.getDrawable(R.drawable.ic_icon_oil_analyze_rise);
        arrow1.setBounds(0, 0, arrow1.getMinimumWidth(), arrow1.getMinimumHeight());
        mTvOilUpText.setCompoundDrawables(arrow1, null, null, null);
        mTvOilUpText.setCompoundDrawablePadding(5);

        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.0");
        // Rise of the first fuel figure over the second: (8.7 - 6.6) / 6.6 × 100 ≈ 31.82,
        // formatted to one decimal as "31.8" and shown as "31.8%".
        String up = decimalFormat.format((8.7f - 6.6f) / 6.6f * 100);

        String uu = up+"%";
        mTvOilUpText.setText(uu);

        // The bar height is this trip's share of a 100 dp column: 8.7 / 15.3 ≈ 0.569, so with 100
        // dp at 300 px it is 170 px, and adding 20 gives 190.
        int mm = (int) (DensityUtils.dip2px(getActivity(), 100) * 8.7f / (8.7f + 6.6f));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)mTvStrokeOilHight.getLayoutParams();

        layoutParams.height = mm+20;

        mTvStrokeOilHight.setLayoutParams(layoutParams);
    }

    @OnClick(R2.id.tv_details)
    public void onClickDetails(){
        Hashtable<String, Object> params = new Hashtable<>();
        // Hashtable rejects null values, so each entry is put only when it exists.
        if (mSingleTripReport != null) {
            params.put("drive_analysis_report", mSingleTripReport);
        }
        if (mSingleTripTraj != null) {
            params.put("drive_trip_traj", mSingleTripTraj);
        }

        // The details route receives the report and the thinned track under these two keys.
        RouterUtils.navigation("/car/driving_details", params);
    }

}
