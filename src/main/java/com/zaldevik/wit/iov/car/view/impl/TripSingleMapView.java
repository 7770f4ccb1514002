/*
 * Shows one trip on an AMap map. onComplete reads the trip id from the intent, prepares the map,
 * shows a loading view and asks the presenter for the trajectory. Results come back through two
 * methods: refreshSingleTripDataContent stores the trip report, and refreshTripTrajDataContent
 * thins the points with TrajectoryFilter and redraws. Drawing uses whatever report is stored at
 * that moment, so the start and end markers appear only if the report arrived before the
 * trajectory. The map's lifecycle calls are forwarded from this view's own resume, pause and
 * destroy.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.presenter.impl.TripSingleMapPresenter;
import com.zaldevik.wit.iov.car.view.TripDetailView;

import java.util.ArrayList;
import java.util.List;

import app.trip.TrajectoryFilter;

@SuppressLint("NonConstantResourceId")
public class TripSingleMapView extends BaseIovView<TripSingleMapPresenter> implements TripDetailView {
    @BindView(5357)
    MapView mapView;
    @BindView(5200)
    View ivBackView;

    private TripReportItemBean mSingleTripReport;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_trip_single_map;
    }

    @Override
    public Class<TripSingleMapPresenter> onCreatePresenter() {
        return TripSingleMapPresenter.class;
    }

    @Override
    public void onComplete() {
        // Privacy consent is set before onMapCreate touches the map or calls mapView.onCreate.
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);

        // A missing intent gives an empty id rather than null, and the request is still sent.
        String tripId = getmIntent() == null ? "" : getmIntent().getStringExtra("drive_single_trip");
        onMapCreate();
        showLoadingView();
        mPresenter.loadTripTrajectory(tripId);
    }

    @Override
    public void refreshTripTrajDataContent(List<DriveTripTrajData> pTripTrajList) {
        // Points are thinned before drawing, so the filtered list, not the raw one, decides both
        // the polyline and the camera bounds.
        List<DriveTripTrajData> filterList = TrajectoryFilter.sampleTrajectory(pTripTrajList);
        refreshMapView(mSingleTripReport, filterList);
    }

    public void onMapCreate() {
        // Zoom 12 is only the starting view. A non-empty trajectory later replaces it by fitting
        // the camera to the route's bounds.
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(12f));// 设置地图缩放级别
        /**
         * 设置地图属性和手势
         */
        mapView.getMap().getUiSettings().setAllGesturesEnabled(true);
        mapView.getMap().getUiSettings().setCompassEnabled(false);
        mapView.getMap().getUiSettings().setScaleControlsEnabled(false);
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(true);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(true);

        mapView.onCreate(getmBundle());
    }

    @Override
    public void refreshSingleTripDataContent(TripReportItemBean pTripReportBean) {
        // A null report is ignored, which keeps any report stored earlier.
        if (pTripReportBean == null) {
            return;
        }
        mSingleTripReport = pTripReportBean;
    }

    @OnClick(5200)
    public void onClickBack() {
        finish();
    }

    private void addMarker(LatLng latLng, @DrawableRes int resId) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(resId))));
        markerOptions.setFlat(true);
        mapView.getMap().addMarker(markerOptions);
    }

    private void refreshMapView(TripReportItemBean pTripReportBean, List<DriveTripTrajData> pTripTrajList) {
        // Clearing first removes the previous polyline and markers, so repeated refreshes do not
        // stack overlays.
        mapView.getMap().clear();
        LatLngBounds.Builder latLngBuilder = LatLngBounds.builder();
        if (pTripTrajList != null) {
            List<LatLng> latLngList = new ArrayList<>();
            for (DriveTripTrajData point : pTripTrajList) {
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                latLngList.add(latLng);
                // Each point also widens the bounds. For example, three points give a box that
                // encloses all three.
                latLngBuilder.include(latLng);
            }
            mapView.getMap().addPolyline(new PolylineOptions().addAll(latLngList)
                    .width(15).color(ResourcesUtils.getColor(R.color.app_line_green)));
        }
        if (pTripReportBean != null) {
            // The markers come from the report's begin and end coordinates, not from the
            // trajectory's first and last points, so the two can differ.
            LatLng start = new LatLng(pTripReportBean.getBeginLatitude(), pTripReportBean.getBeginLongitude());
            LatLng end = new LatLng(pTripReportBean.getEndLatitude(), pTripReportBean.getEndLongitude());
            addMarker(start, R.mipmap.icon_line_start);
            addMarker(end, R.mipmap.icon_line_end);
        }
        // 显示 Marker 位置
        if (pTripTrajList != null && !pTripTrajList.isEmpty()) {
            // Bounds are built only for a non-empty list, since a builder with no points has
            // nothing to fit. An empty list leaves the camera at its starting zoom. The value 100
            // is the padding kept around the route.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), 100));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a view whose binding never ran or was already unbound. The map is
        // torn down before the base class's destroy runs.
        if (mapView != null) {
            LogUtils.d("mapView destroy");
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
