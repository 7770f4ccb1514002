/*
 * Drives a map screen that lists nearby petrol or charging stations and lets the user navigate to
 * one. A location fix or a picked search destination sets the centre point, and onRefresh and
 * onLoading page through presenter searches around it. The results come back through
 * setNearbyStationList, which fills the pull-up list and drops matching map markers. Typing in the
 * search box opens a popup: destination results arrive page by page, and the first page also
 * triggers a keyword station search. Tapping any station opens a navigation dialog, after the
 * package-list permission is granted.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.KeyboardUtils;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.widget.NavigationDialog;
import com.zaldevik.wit.iov.bean.car.StationItemBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.StationListAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.StationSearchPresenter;
import com.zaldevik.wit.iov.car.view.PoiListView;
import com.zaldevik.wit.iov.car.widget.StationSearchPopup;

import tracker.PageTracker;

import app.trip.TripReportFormatter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class StationMainView
        extends BaseIovView<StationSearchPresenter>
        implements PoiListView, PullRefreshLayout.OnRefreshListener {

    @BindView(5034)
    EditText etSearch;
    @BindView(6150)
    TextView tvSearch;
    @BindView(5320)
    View llSearch;
    @BindView(6456)
    MapView mapView;
    @BindView(5506)
    PullRefreshLayout refreshLayout;
    @BindView(5585)
    RecyclerView rvChargingStationList;
    @BindView(5267)
    ImageView ivStationPetrol;
    @BindView(5266)
    ImageView ivStationCharging;
    @BindView(5264)
    ImageView mIvState;
    @BindView(4836)
    View vwStationListLayout;
    @BindView(6417)
    View vwStationItem;
    @BindView(6463)
    View vwSearchBg;
    @BindView(5200)
    ImageView backImageView;

    /**
     * Created lazily on the first station-marker tap and reused afterwards, so later taps only
     * rebind the single card view.
     */
    private StationListAdapter.ChargingStationViewHolder stationViewHolder;
    private StationListAdapter nearbyChargingListAdapter;
    private StationSearchPopup searchPopupWindow;

    /**
     * Filled by a successful location fix; until then it is null, so distances for
     * current-location results are left empty.
     */
    private LatLonPoint currentLocationPoint;
    /**
     * Set only when a destination is picked in the popup; it is used as the search centre while
     * isDestinationNearState is true.
     */
    private LatLonPoint currentDestinationPoint;
    /**
     * Target for the navigation dialog, overwritten by every station click path before
     * tryExecuteInstructions reads it.
     */
    private LatLng latLng;
    /**
     * Pixel heights the list panel snaps between; both are set in onComplete before any touch or
     * tap can use them.
     */
    private int mStateCloseHeight;
    private int mStateOpenHeight;
    private boolean stateOpen = false;
    /**
     * Next page to request for each search; each is reset to 1 on a fresh query and incremented
     * only after a non-empty page arrives.
     */
    private int destinationPageNumber = 1;
    private int nearbyChargingPageNumber = 1;
    /**
     * When true, nearby searches and distance labels use the picked destination instead of the
     * user's position.
     */
    private boolean isDestinationNearState = false;
    /**
     * Holds only the markers added for nearby results, so clearMarker can remove them without
     * touching the location dot.
     */
    private final List<Marker> markers = new ArrayList<>();

    private int currentStationType = 0; // 0：加油 1：充电

    @Override
    public int getLayoutResId() {
        return R.layout.activity_station_main;
    }

    /**
     * A location refresh runs every 10 seconds. The dot rotates with heading but does not recentre
     * the camera, and both the accuracy fill and its border are transparent, so only the custom
     * icon shows.
     */
    public void initLocation(@NonNull AMap map) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(10000);
        //方向
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        // 不精准圈
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        //精准圈圈边框
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        //定位图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_user_location_marker));
        map.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        map.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点
    }

    @Override
    public void onComplete() {
        // The two privacy calls are made before any map object is touched in this method.
        PageTracker.trackPage("充能地图");
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);

        // Only the exact value "DIESEL_OIL" selects petrol (0); any other value, including a
        // missing extra, selects charging (1).
        String powerType = getmIntent().getStringExtra("power_type");
        if ("DIESEL_OIL".equals(powerType)) {
            currentStationType = 0;
        } else {
            currentStationType = 1;
        }

        backImageView.setImageTintList(ColorStateList.valueOf(0xFF333333));
        backImageView.setOnClickListener(view -> backAction());

        // The closed panel is 140dp. The open panel is 65% of the screen, for example 1300px on a
        // 2000px-high screen.
        mStateCloseHeight = DensityUtils.dip2px(getActivity(), 140);
        mStateOpenHeight = (int) (ScreenUtil.getScreenHeight(getActivity()) * 0.65);

        // Sets up the map and the location dot before the list. The first getNowLocation call
        // comes last, so its callback finds every view and the adapter ready.
        initMapView(getmBundle());
        initIvStateTouchListener();
        initLocation(mapView.getMap());
        initSearchPopupWindow();

        nearbyChargingListAdapter = new StationListAdapter(getActivity());
        nearbyChargingListAdapter.setStation(true);
        rvChargingStationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChargingStationList.setAdapter(nearbyChargingListAdapter);
        // A list tap stores the station position and then takes the same permission-gated
        // navigation path as the popup and the single card.
        nearbyChargingListAdapter.setOnItemClickListener((item, position) -> {
            latLng = new LatLng(item.getLatitude(), item.getLongitude());
            tryExecuteInstructions(102);
        });
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is off and only load-more is on, so onLoading is the one paging entry
        // from the list gesture.
        refreshLayout.setRefreshEnable(false);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        ivStationPetrol.setSelected(currentStationType == 0);
        ivStationCharging.setSelected(currentStationType == 1);
        initRefreshLayoutHeight();

        getNowLocation();
    }

    /**
     * Leaves destination mode first, so that if the popup is open, dismissSearchPopup refreshes
     * around the user's location. The screen closes only when no popup was showing.
     */
    public void backAction() {
        if (isDestinationNearState) {
            isDestinationNearState = false;
        }

        if (dismissSearchPopup()) {
            finish();
        }
    }

    /**
     * The icon is chosen from currentStationType at creation time, so markers already on the map
     * keep their icon until the next refresh clears them.
     */
    private MarkerOptions getMarkerOptions(LatLng point) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(point);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(
                currentStationType == 0 ?
                        R.drawable.ic_icon_petrol_station :
                        R.drawable.ic_icon_charging_station
        ))));
        markerOptions.draggable(false);
        markerOptions.setFlat(true);
        return markerOptions;
    }

    /**
     * Runs a page-1 keyword station search for the popup; an empty box sends no request.
     */
    private void getSearchChargingList() {
        String key = etSearch.getText().toString();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        mPresenter.searchStation(getActivity(), 1, key, currentStationType);
    }

    @OnClick(5267)
    public void onClickPetrol() {
        switchStationType(0); // Oil Type
    }

    @OnClick(5266)
    public void onClickCharging() {
        switchStationType(1); // Charging Type
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initIvStateTouchListener() {
        // Y values are relative to the handle view. A drag resizes the panel live, and a release
        // snaps it open or closed.
        mIvState.setOnTouchListener(new View.OnTouchListener() {
            public float touchMoveY;
            public float touchDownY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchMoveY = event.getY();
                        if (stateOpen) {
                            // While the panel is open, 70 is subtracted from each move offset
                            // before it is applied.
                            touchMoveY -= 70;
                        }
                        moveView(touchMoveY, false);
                        break;
                    case MotionEvent.ACTION_UP:
                        // A release within 12px of the press counts as a tap and toggles the
                        // panel. A longer drag snaps using the last move offset, not the release
                        // point.
                        if (Math.abs(event.getY() - touchDownY) < 12) {
                            onClickState();
                        } else {
                            moveView(touchMoveY, true);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    private void initMapView(Bundle savedInstanceState) {
        // Starts at zoom level 12, the same level used when a destination is picked later.
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(12));
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        uiSettings.setAllGesturesEnabled(true);
        uiSettings.setCompassEnabled(false);//罗盘
        uiSettings.setScaleControlsEnabled(false);//比例尺
        uiSettings.setTiltGesturesEnabled(true);//倾斜
        uiSettings.setZoomControlsEnabled(false);//缩放
        uiSettings.setZoomGesturesEnabled(true);//滑动缩放
        uiSettings.setRotateGesturesEnabled(false);//旋转

        // Only markers carrying a StationItemBean, which resultConvert attaches, swap the list for
        // the single card. Returning true consumes the tap, and any other marker falls back to the
        // map's default handling.
        mapView.getMap().setOnMarkerClickListener(marker -> {
            if (marker.getObject() instanceof StationItemBean) {
                vwStationListLayout.setVisibility(View.GONE);
                vwStationItem.setVisibility(View.VISIBLE);
                if (stationViewHolder == null) {
                    stationViewHolder = new StationListAdapter.ChargingStationViewHolder(vwStationItem);
                }
                showStationItemData((StationItemBean) marker.getObject());
                return true;
            }
            return false;
        });
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Starts the panel closed, which matches the initial stateOpen value of false.
     */
    private void initRefreshLayoutHeight() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();

        params.height = mStateCloseHeight;
        mIvState.setImageResource(R.drawable.ic_map_pull_up);
        refreshLayout.setLayoutParams(params);
    }

    private void initSearchPopupWindow() {
        searchPopupWindow = new StationSearchPopup(getActivity());
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                openSearchPopup();
            }
        });
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Each edit restarts destination paging from page 1, so the popup always shows
                // results for the current text.
                destinationPageNumber = 1;
                searchDestinationList();
            }
        });

        tvSearch.setOnClickListener(view -> {
            openSearchPopup();
            destinationPageNumber = 1;
            searchDestinationList();
        });
        // The "more" action does not reset the page, so it fetches the page after the last one
        // received.
        searchPopupWindow.setOnDestinationMoreClickListener(view -> searchDestinationList());
        searchPopupWindow.setOnDestinationItemClickListener((item, layoutPosition) -> {
            // Picking a destination switches to destination mode before dismissing the popup.
            // Dismissing therefore skips its own refresh, leaving the single onRefresh below to
            // search around the destination.
            isDestinationNearState = true;
            currentDestinationPoint = new LatLonPoint(item.getLatitude(), item.getLongitude());
            LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
            mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
            dismissSearchPopup();
            onRefresh();
        });
        searchPopupWindow.setOnStationItemClickListener((item, layoutPosition) -> {
            latLng = new LatLng(item.getLatitude(), item.getLongitude());
            tryExecuteInstructions(102);
        });

    }

    /**
     * The new height is the current height minus the finger offset. For example, a height of 420
     * and a moveY of -50 give 470. Any result outside the closed-open range leaves the height
     * unchanged and only updates the handle icon.
     */
    private void moveView(float moveY, boolean isRelease) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
        int moveHeight = (int) (params.height - moveY);
        if (moveHeight < mStateCloseHeight) {
            mIvState.setImageResource(R.drawable.ic_map_pull_up);
            return;
        } else if (moveHeight > mStateOpenHeight) {
            mIvState.setImageResource(R.drawable.ic_map_pull_line);
            return;
        }
        if (isRelease) {
            // On release the panel snaps at 60% of the open height. With an open height of 1300,
            // heights under 780 close and the rest open.
            if (moveHeight < mStateOpenHeight * 0.6) {
                moveHeight = mStateCloseHeight;
                stateOpen = false;
                mIvState.setImageResource(R.drawable.ic_map_pull_up);
            } else {
                moveHeight = mStateOpenHeight;
                stateOpen = true;
                mIvState.setImageResource(R.drawable.ic_map_pull_line);
            }
        }
        params.height = moveHeight;
        refreshLayout.setLayoutParams(params);
    }

    private void openSearchPopup() {
        // Guarding against a popup that is already showing stops focus and the search button from
        // stacking drop-downs.
        if (searchPopupWindow.isShowing()) {
            return;
        }

        vwSearchBg.setVisibility(View.VISIBLE);
        searchPopupWindow.showAsDropDown(llSearch);
        vwStationListLayout.setVisibility(View.GONE);
    }

    /**
     * 搜索结果转成充电站结果
     */
    private StationItemBean poiToStation(PoiItemV2 item) {
        StationItemBean stationBean = new StationItemBean();

        // The distance is the straight-line distance from whichever centre point is active, with a
        // matching prefix. It stays empty when that point is still null.
        if (isDestinationNearState) {
            if (currentDestinationPoint != null) {
                String distance = TripReportFormatter.formatDistance(AMapUtils.calculateLineDistance(
                        new LatLng(currentDestinationPoint.getLatitude(), currentDestinationPoint.getLongitude()),
                        new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude())
                ));
                stationBean.setDistance("距目的地" + distance);
            } else {
                stationBean.setDistance("");
            }
        } else {
            // 判断 currentLocationPoint 是否为null
            if (currentLocationPoint != null) {
                String distance = TripReportFormatter.formatDistance(AMapUtils.calculateLineDistance(
                        new LatLng(currentLocationPoint.getLatitude(), currentLocationPoint.getLongitude()),
                        new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude())
                ));
                stationBean.setDistance("距您" + distance);
            } else {
                stationBean.setDistance("");
            }
        }

        // Position, title and address are copied from the POI on every path; only the distance
        // text depends on the mode.
        stationBean.setLatitude(item.getLatLonPoint().getLatitude());
        stationBean.setLongitude(item.getLatLonPoint().getLongitude());
        stationBean.setName(item.getTitle());
        stationBean.setLocation(item.getSnippet());
        return stationBean;
    }

    private void requestPermissions(int requestCode) {
        // The explanation dialog is shown before the system request. Both callbacks hide it, and
        // the request code returns to onPermissionsGranted.
        PermissionUtils.getInstance().showPermissionDeniedDialog(
                getActivity(),
                "为您提供导航功能，APP需申请查询已安装应用列表权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。"
        );
        PermissionUtils.getInstance().requestAllPackagePermissions(getActivity(), requestCode);
    }

    /**
     * Returns null rather than an empty list for null or empty input. Callers pass the result
     * straight to the adapter or the popup.
     */
    private List<StationItemBean> resultConvert(List<PoiItemV2> pois, boolean addMaker) {
        if (pois == null || pois.isEmpty()) {
            return null;
        }

        List<StationItemBean> data = new ArrayList<>();
        for (PoiItemV2 item : pois) {
            StationItemBean stationItem = poiToStation(item);
            data.add(stationItem);

            // Markers are added only for nearby results; destination and keyword results stay in
            // the popup list.
            if (addMaker) {
                LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                Marker marker = mapView.getMap().addMarker(getMarkerOptions(latLng));
                marker.setObject(stationItem);
                markers.add(marker);
            }
        }
        return data;
    }

    private void searchDestinationList() {
        String key = etSearch.getText().toString();
        // The popup label is updated before the empty check, so clearing the box still refreshes
        // the label.
        searchPopupWindow.setLocationName(key, currentStationType);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        mPresenter.searchDestination(getActivity(), destinationPageNumber, key, currentStationType);
    }

    private void showStationItemData(StationItemBean item) {
        if (stationViewHolder == null) {
            return;
        }

        stationViewHolder.setData(item, true, currentStationType);
        // The click listener is replaced on each bind, so it always navigates to the station
        // currently shown.
        stationViewHolder.setOnClickListener(view -> {
            latLng = new LatLng(item.getLatitude(), item.getLongitude());
            tryExecuteInstructions(102);
        });
    }

    /**
     * Choosing the type already selected does nothing. Otherwise both the nearby list and the
     * popup's destination search restart from page 1 for the new type.
     */
    private void switchStationType(int type) {
        if (currentStationType == type) {
            return;
        }
        currentStationType = type;
        destinationPageNumber = 1;
        ivStationPetrol.setSelected(type == 0);
        ivStationCharging.setSelected(currentStationType == 1);
        showLoadingView();
        onRefresh();
        searchDestinationList();
    }

    /**
     * Opens navigation only once the package-list permission is held. Otherwise it requests it
     * with this type as the request code, and onPermissionsGranted repeats the call with that
     * code.
     */
    private void tryExecuteInstructions(int type) {
        if (latLng == null) {
            return;
        }
        if (PermissionUtils.getInstance().noHasAllPackagePermissions(getActivity())) {
            requestPermissions(type);
        } else {
            NavigationDialog dialog = new NavigationDialog(getActivity());
            dialog.show(latLng.latitude, latLng.longitude);
        }
    }

    public void clearMarker() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * 关闭搜索弹框
     *
     * @return true 返回上一页 false 关闭弹框
     */
    public boolean dismissSearchPopup() {
        if (searchPopupWindow.isShowing()) {
            searchPopupWindow.dismiss();
            vwSearchBg.setVisibility(View.INVISIBLE);
            etSearch.clearFocus();
            KeyboardUtils.hideSoftInput(getActivity());

            if (!isDestinationNearState) {
                onRefresh();
            }

            return false;
        }
        return true;
    }

    /**
     * 获取当前位置信息
     */
    @OnClick(5260)
    public void getNowLocation() {
        // A fresh fix always leaves destination mode, so the refresh it triggers searches around
        // the new position.
        showLoadingView();
        isDestinationNearState = false;

        LocationHelper.getInstance().startSingleLocation(getActivity(), new LocationHelper.DefaultLocationListener() {

            @Override
            public void onLocationFailure(int code, String msg) {
                // A failed fix only hides the loading view; the previous location and list stay as
                // they were.
                super.onLocationFailure(code, msg);
                hideLoadingView();
            }

            @Override
            public void onLocationSuccessful(AMapLocation amapLocation) {
                super.onLocationSuccessful(amapLocation);
                if (amapLocation != null) {
                    // The camera is recentred without changing zoom, and then the first nearby
                    // page is requested around the new point.
                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    currentLocationPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                    if (mapView != null) {
                        mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    }
                    onRefresh();
                } else {
                    showToast("定位失败，请检查系统定位设置");
                    hideLoadingView();
                }
            }
        });

    }

    @OnClick(5264)
    public void onClickState() {
        // The panel toggles straight between the two snap heights, and stateOpen stays in step
        // with the handle icon.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
        if (stateOpen) {
            params.height = mStateCloseHeight;
            stateOpen = false;
            mIvState.setImageResource(R.drawable.ic_map_pull_up);
        } else {
            params.height = mStateOpenHeight;
            stateOpen = true;
            mIvState.setImageResource(R.drawable.ic_map_pull_line);
        }
        refreshLayout.setLayoutParams(params);
    }

    @Override
    public Class<StationSearchPresenter> onCreatePresenter() {
        return StationSearchPresenter.class;
    }

    @Override
    public void onLoading() {
        // Load-more asks for the page held in nearbyChargingPageNumber, which setNearbyStationList
        // has already advanced past the last page received.
        if (isDestinationNearState) {
            mPresenter.searchNearby(getActivity(), nearbyChargingPageNumber, currentDestinationPoint, currentStationType);
        } else {
            mPresenter.searchNearby(getActivity(), nearbyChargingPageNumber, currentLocationPoint, currentStationType);
        }
    }

    @Override
    public void onRefresh() {
        // The null check skips the search when the list panel view is absent.
        if (refreshLayout != null) {
            nearbyChargingPageNumber = 1;
            refreshLayout.setLoadMoreEnable(true);
            if (isDestinationNearState) {
                mPresenter.searchNearby(getActivity(), nearbyChargingPageNumber, currentDestinationPoint, currentStationType);
            } else {
                mPresenter.searchNearby(getActivity(), nearbyChargingPageNumber, currentLocationPoint, currentStationType);
            }
        }
    }

    @Override
    public void setNearbyStationList(List<PoiItemV2> pois) {
        // Both spinners are stopped on every result, since this one callback serves refresh and
        // load-more alike.
        hideLoadingView();
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // An empty page turns off load-more. Only an empty first page hides the panel and clears
        // the old list and markers; a later empty page keeps what is shown.
        if (pois == null || pois.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (nearbyChargingPageNumber == 1) {
                vwStationListLayout.setVisibility(View.GONE);
                nearbyChargingListAdapter.clear();
                clearMarker();
            }
        } else {

            vwStationListLayout.setVisibility(View.VISIBLE);
            vwStationItem.setVisibility(View.GONE);
            // Page 1 replaces the list and markers, while later pages append to both. The counter
            // advances only when results arrived.
            if (nearbyChargingPageNumber == 1) {
                clearMarker();
                nearbyChargingListAdapter.setData(resultConvert(pois, true));
            } else {
                nearbyChargingListAdapter.appendList(resultConvert(pois, true));
            }
            nearbyChargingPageNumber++;
        }
    }

    @Override
    public void setSearchDestinationList(List<PoiItemV2> pois) {
        // Load-more on the list panel is turned off here even for destination results. Page 1
        // always triggers the keyword station search, whether or not destinations were found.
        if (pois == null || pois.isEmpty()) {
            refreshLayout.setLoadMoreEnable(false);
            if (destinationPageNumber == 1) {
                searchPopupWindow.setDestinationData(null);
                getSearchChargingList();
            } else {
                searchPopupWindow.appendDestinations(null);
            }
        } else {
            if (destinationPageNumber == 1) {
                searchPopupWindow.setDestinationData(resultConvert(pois, false));
                getSearchChargingList();
            } else {
                searchPopupWindow.appendDestinations(resultConvert(pois, false));
            }
            destinationPageNumber++;
        }
    }

    @Override
    public void setSearchStationList(List<PoiItemV2> pois) {
        // A null or empty result reaches the popup as null.
        searchPopupWindow.setStationData(resultConvert(pois, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view receives resume and pause along with the host, and it is paused before the
        // superclass pause.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before super.onDestroy unbinds mapView.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Retrying with the returned request code completes the navigation that was waiting for
        // this permission.
        LogUtils.d("second view onPermissionsGranted: " + requestCode);
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        tryExecuteInstructions(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // No retry follows a denial; only a hint toast is shown and the explanation dialog is
        // hidden.
        showToast("请到设置中心同意定位权限");
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
    }

}
