/*
 * An abstract base for a map screen of service outlets. It keeps the current city code and the map
 * centre in shared fields and calls the subclass's onChangeCity whenever a city is chosen in the
 * region dialog or resolved from the device location. The hosting code must call onMapCreate once
 * the views are bound, and onComplete before the city label can open anything. initLocation
 * registers this class as the camera listener, which keeps mNowLatLng equal to the visible map
 * centre. addMarker swaps every existing outlet marker for a fresh set built from the given list.
 */
package com.zaldevik.wit.iov.car.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.presenter.IBaseIovPresenter;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.bean.common.CityBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.widget.RegionSelectorDialog;

import app.trip.MapStatusUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public abstract class IOutletsView<P extends IBaseIovPresenter> extends BaseIovView<P>
        implements AMap.OnCameraChangeListener {

    //region service vars
    protected List<Marker> markers;
    /**
     * Holds either the selected area's id turned into a string or an adCode from location data; it
     * is passed to onChangeCity each time it is set.
     */
    protected String mNowCityCode;  // 当前城市
    /**
     * Written by region picks, by location fixes and by every camera change, so after a move it
     * holds whatever centre the map reports.
     */
    protected LatLng mNowLatLng;    // 当前地图中心位置
    /**
     * Set only by a successful fix in onClickNowLocation and stays null until then. Later camera
     * moves don't change it, unlike mNowLatLng.
     */
    protected LatLng mMineLatLng;    // 车主当前位置
    /**
     * Created in onComplete, so it is null before that, and onClickCity does nothing while it is
     * null.
     */
    protected RegionSelectorDialog mRegionSelector;
    //endregion

    //region view bind
    @BindView(6410)
    public MapView mViewMap;
    /**
     * This label shows the chosen city or area name and also opens the region dialog when clicked.
     */
    @BindView(6095)
    public TextView mTvCityName;
    //endregion


    public void onMapCreate(Bundle savedInstanceState) {
        // The camera is zoomed to level 11 first. If no cached fix exists, only that zoom is
        // applied and the map centre is left as it is.
        mViewMap.getMap().getUiSettings().setZoomControlsEnabled(false);
        mViewMap.getMap().moveCamera(CameraUpdateFactory.zoomTo(11f));
        // Forwards the saved state to the map view's lifecycle, so the host should call this from
        // its own creation step.
        mViewMap.onCreate(savedInstanceState);
        // Uses the last fix cached by LocationHelper rather than requesting a new one, so no
        // waiting for location happens here.
        AMapLocation location = LocationHelper.getInstance().getLastPosition();
        if (location != null) {
            mViewMap.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    /**
     * Subclasses that override this must call super. Without it mRegionSelector stays null and
     * tapping the city label has no effect.
     */
    @Override
    @CallSuper
    public void onComplete() {
        // 城市选择弹窗
        mRegionSelector = new RegionSelectorDialog(getActivity());
    }

    @OnClick(6095)
    public void onClickCity() {
        // The try covers only registering the listener and showing the dialog. The lambda body
        // runs later, when a selection arrives, so it is outside this try.
        try {
            if (mRegionSelector != null) {
                // The listener is set again on every click, and each new one replaces the one
                // before it.
                mRegionSelector.setOnAreaSelectListener((cityBean, areaBean, ptStationNode) -> {
                    if (areaBean != null) {
                        mTvCityName.setText(TextUtils.isEmpty(areaBean.getAreaName()) ? "" : areaBean.getAreaName());
                        // The assignment inside the call stores the code before onChangeCity runs.
                        // An area id of 110101 becomes the string "110101".
                        onChangeCity(mNowCityCode = ("" + areaBean.getAreaId()), true);
                    }

                    // 地图中心设为目标站点，若不存在，则依次使用区域、城市
                    if (ptStationNode != null && !TextUtils.isEmpty(ptStationNode.getLat()) && !TextUtils.isEmpty(ptStationNode.getLng())) {
                        mNowLatLng = new LatLng(Double.parseDouble(ptStationNode.getLat()), Double.parseDouble(ptStationNode.getLng()));
                    } else if (areaBean != null && !TextUtils.isEmpty(areaBean.getLat()) && !TextUtils.isEmpty(areaBean.getLng())) {
                        mNowLatLng = new LatLng(Double.parseDouble(areaBean.getLat()), Double.parseDouble(areaBean.getLng()));
                    } else if (cityBean != null && !TextUtils.isEmpty(cityBean.getLat()) && !TextUtils.isEmpty(cityBean.getLng())) {
                        mNowLatLng = new LatLng(Double.parseDouble(cityBean.getLat()), Double.parseDouble(cityBean.getLng()));
                    }
                    if (mNowLatLng != null) {
                        // changeLatLng moves only the centre and keeps the current zoom.
                        mViewMap.getMap().moveCamera(CameraUpdateFactory.changeLatLng(mNowLatLng));
                    }
                });
                mRegionSelector.show();
            }
        } catch (Exception e) {
            LogUtils.e("onClickCity: region dialog could not be shown", e);
        }
    }

    /**
     * 点击定位
     */
    @OnClick(5260)
    public void onClickNowLocation() {
        LogUtils.d("onClickNowLocation: onClickNowLocation");
        // Asks for one fresh fix. Everything below runs in the callback, after this method has
        // returned.
        LocationHelper.getInstance().startSingleLocation(getActivity(), new LocationHelper.DefaultLocationListener() {
            @Override
            public void onLocationSuccessful(AMapLocation location) {
                super.onLocationSuccessful(location);
                // Any loading view is hidden first, whatever the fix turns out to be.
                hideLoadingView();
                LogUtils.d("onClickNowLocation onLocationSuccessful location=" + location);
                // A null fix leaves the city, the centre and the camera unchanged.
                if (location != null) {
                    // Both fields start from the same fix. Only mNowLatLng then changes with the
                    // camera.
                    mNowLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    mMineLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                    LogUtils.d("onClickNowLocation onLocationSuccessful mViewMap=" + mViewMap);

                    // The callback can arrive after unbind has set the bound views to null, hence
                    // these checks.
                    if (mViewMap != null) {
                        mViewMap.getMap().moveCamera(CameraUpdateFactory.changeLatLng(mNowLatLng));
                    }
                    if (mTvCityName != null) {
                        mTvCityName.setText(TextUtils.isEmpty(location.getCity()) ? "" : location.getCity());
                    }
                    // A fix without an adCode is reverse-geocoded from its coordinates. In that
                    // case onChangeCity runs later, in the search callback, and not straight away.
                    if (TextUtils.isEmpty(location.getAdCode())) {
                        LocationHelper.getInstance().locationSearch(getActivity(), location.getLatitude(), location.getLongitude(), new LocationHelper.SimpleSearchListener() {
                            @Override
                            public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
                                super.onSearchedSuccess(regeocodeResult);
                                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                                mNowCityCode = regeocodeAddress.getAdCode();
                                onChangeCity(mNowCityCode, true);
                            }
                        });
                    } else {
                        mNowCityCode = location.getAdCode();
                        onChangeCity(mNowCityCode, true);
                    }
                }
            }
        });
    }

    /**
     * Receives the outlet list to show; subclasses usually pass it on to addMarker.
     */
    public abstract void setDatas(List<OutletsBean> list);

    /**
     * Every caller in this class passes moveCenter as true.
     */
    public abstract void onChangeCity(String cityId, boolean moveCenter);

    /**
     * 根据网点类型生成marker（服务站或经销商图标）
     *
     * @param bean outlets
     * @param loc  loc
     * @return dot
     */
    private MarkerOptions getMarkerOptions(OutletsBean bean, LatLng loc) {
        // Any dealerType other than "2", null included, gets the dealer icon, because
        // TextUtils.equals handles null. The marker is flat and cannot be dragged.
        MarkerOptions options = new MarkerOptions();
        options.position(loc);
        int resource = R.drawable.ic_icon_map_dealer;
        boolean isService = TextUtils.equals(bean.getDealerType(), "2");
        if (isService)
            resource = R.drawable.ic_icon_map_service_station;
        options.icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(resource))));
        options.draggable(false);
        options.setFlat(true);
        return options;
    }

    /**
     * 添加marker
     */
    public void addMarker(@NonNull List<OutletsBean> list) {
        // Old markers are removed from the map before the list is cleared. An empty input list
        // therefore just clears the map, and the list itself is created on first use.
        if (markers != null) {
            for (Marker option : markers) {
                option.remove();
            }
            markers.clear();
        } else {
            markers = new ArrayList<>();
        }
        if (!list.isEmpty()) {
            for (OutletsBean bean : list) {
                // Entries that lack either coordinate, or for which MapStatusUtils.toLatLng
                // returns null, get no marker.
                if (TextUtils.isEmpty(bean.getLatitude())
                        || TextUtils.isEmpty(bean.getLongitude())) {
                    continue;
                }
                LatLng loc = MapStatusUtils.toLatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
                if (loc == null) {
                    continue;
                }
                Marker marker = mViewMap.getMap().addMarker(getMarkerOptions(bean, loc));
                // marker 绑定对应的网点数据
                marker.setObject(bean);
                // Each marker carries its OutletsBean, so click handlers can read the outlet back
                // through getObject.
                markers.add(marker);
            }
        }
    }

    /**
     * The location layer updates every 10 * 1000 = 10000 ms. Its rotate-no-center type turns the
     * icon with heading and does not recentre the camera.
     */
    public void initLocation(@NonNull AMap aMap) {
        MyLocationStyle locationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        locationStyle.interval(10 * 1000);
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // 隐藏精度圈
        locationStyle.radiusFillColor(Color.TRANSPARENT);
        locationStyle.strokeColor(Color.TRANSPARENT);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_user_location_marker));//设置小蓝点的图标
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Without this registration onCameraChange never fires, and mNowLatLng would stop
        // following the map as the user pans.
        aMap.setOnCameraChangeListener(this);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // This fires during every move, including the ones this class starts, so mNowLatLng ends
        // up at the camera's actual target.
        mNowLatLng = cameraPosition.target;
    }
}
