/*
 * Runs a map location picker on the AMap SDK. onComplete sets up the map, the search box and the
 * POI list, then centres the camera on coordinates passed in the activity intent or, failing that,
 * on a one-shot device fix. When a camera move finishes, the map centre goes to the presenter for
 * reverse geocoding. onGeocodeResult stores the address parts, which the confirm button returns to
 * the caller as intent extras. Search results come in through onPoiSearchResult, and tapping a
 * result pans the map there.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;

import java.util.ArrayList;
import java.util.List;

import app.message.presenter.MapPickerPresenter;

/**
 * 描述：高德地图选点页面View，支持地图移动选点、POI搜索和定位。
 */
@SuppressLint("NonConstantResourceId")
public class MapPickerView extends BaseIovView<MapPickerPresenter> {

    @BindView(R2.id.map_view)
    MapView mapView;

    @BindView(R2.id.et_search)
    EditText etSearch;

    @BindView(R2.id.rv_poi_list)
    RecyclerView rvPoiList;

    @BindView(R2.id.tv_current_address)
    TextView tvCurrentAddress;

    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;

    @BindView(R2.id.iv_my_location)
    ImageView ivMyLocation;

    private AMap aMap;
    /**
     * Shares poiList by reference, so the list must be changed in place, not reassigned.
     */
    private PoiListAdapter poiAdapter;

    /** 当前选中的地址信息 */
    private String selectedProvince = "";
    /**
     * Stays empty until the first geocode result, so a search made before then passes an empty
     * city to searchPoi.
     */
    private String selectedCity = "";
    private String selectedDistrict = "";
    private String selectedLatitude = "";
    private String selectedLongitude = "";
    private String selectedAddress = "";
    private String selectedDetail = "";

    /**
     * Both the adapter and the POI click handler read from this single instance.
     */
    private List<PoiItemV2> poiList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_map_picker;
    }

    @Override
    public Class<MapPickerPresenter> onCreatePresenter() {
        return MapPickerPresenter.class;
    }

    @Override
    public void onComplete() {
        // The order matters: initMap sets aMap, which the POI click handler and
        // moveToInitialLocation use, and moveToInitialLocation runs last.
        initMap();
        initSearch();
        initPoiList();
        moveToInitialLocation();
    }

    private void initMap() {
        // The MapView must get onCreate before getMap is called, and the activity's intent extras
        // are passed as its bundle.
        mapView.onCreate(getActivity().getIntent().getExtras());
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        // 地图移动完成
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // nothing
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs when a camera move settles. The map centre, not a tapped point, is what
                // gets reverse-geocoded.
                if (cameraPosition != null && cameraPosition.target != null) {
                    LatLng target = cameraPosition.target;
                    double lat = target.latitude;
                    double lng = target.longitude;
                    mPresenter.reverseGeocode(getActivity(), lat, lng);
                }
            }
        });
    }

    private void initSearch() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Either the IME search action or an Enter key starts a search. The null check is
            // needed because event may be null for editor actions.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String keyword = etSearch.getText().toString().trim();
                // Blank input starts no search but still returns true, so the action is consumed
                // either way.
                if (!TextUtils.isEmpty(keyword)) {
                    mPresenter.searchPoi(getActivity(), keyword, selectedCity);
                }
                return true;
            }
            return false;
        });
    }

    private void initPoiList() {
        // The position indexes poiList directly, and it is the position captured when the row was
        // bound.
        poiAdapter = new PoiListAdapter(poiList, position -> {
            PoiItemV2 poi = poiList.get(position);
            // POIs without coordinates are ignored. Otherwise the camera animates to the POI, and
            // when it settles the camera listener reverse-geocodes the new centre, as for a manual
            // pan.
            if (poi.getLatLonPoint() != null) {
                LatLng latLng = new LatLng(poi.getLatLonPoint().getLatitude(),
                        poi.getLatLonPoint().getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }
        });
        rvPoiList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPoiList.setAdapter(poiAdapter);
    }

    private void moveToInitialLocation() {
        // 优先使用传入的初始位置
        double lat = getActivity().getIntent().getDoubleExtra("init_latitude", 0);
        double lng = getActivity().getIntent().getDoubleExtra("init_longitude", 0);
        // Both extras default to 0, and either one being 0 falls back to device location. For
        // example, a latitude of 31.2 with no longitude extra goes to locateMyPosition.
        if (lat != 0 && lng != 0) {
            LatLng latLng = new LatLng(lat, lng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        } else {
            // 定位到当前位置
            locateMyPosition();
        }
    }

    private void locateMyPosition() {
        LocationHelper.getInstance().startSingleLocation(getActivity(),
                new LocationHelper.DefaultLocationListener() {
                    @Override
                    public void onLocationSuccessful(AMapLocation location) {
                        // The fix can arrive after the view has left its activity, and a null
                        // activity skips the camera move.
                        if (location != null && getActivity() != null) {
                            LatLng latLng = new LatLng(location.getLatitude(),
                                    location.getLongitude());
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                        }
                    }

                    @Override
                    public void onLocationFailure(int errorCode, String errorInfo) {
                        // nothing
                    }
                });
    }

    @OnClick(R2.id.iv_my_location)
    public void onClickMyLocation() {
        locateMyPosition();
    }

    /**
     * 逆地理编码结果回调
     */
    public void onGeocodeResult(RegeocodeAddress address, double lat, double lng) {
        // A null result leaves the previous selection and the displayed address unchanged.
        if (address == null) return;

        // Each part falls back to an empty string, so the concatenations below never insert the
        // text "null".
        selectedProvince = address.getProvince() != null ? address.getProvince() : "";
        selectedCity = address.getCity() != null ? address.getCity() : "";
        selectedDistrict = address.getDistrict() != null ? address.getDistrict() : "";
        selectedLatitude = String.valueOf(lat);
        selectedLongitude = String.valueOf(lng);

        // 取街道 + 门牌号
        String street = "";
        String streetNo = "";
        if (address.getStreetNumber() != null) {
            street = address.getStreetNumber().getStreet() != null
                    ? address.getStreetNumber().getStreet() : "";
            streetNo = address.getStreetNumber().getNumber() != null
                    ? address.getStreetNumber().getNumber() : "";
        }
        // Street and number are joined with no separator. For example, street "Main St" and number
        // "5" give "Main St5".
        selectedDetail = street + streetNo;

        // 完整地址
        selectedAddress = address.getFormatAddress() != null ? address.getFormatAddress() : "";

        // 当前地址展示
        String displayAddress = selectedProvince + selectedCity + selectedDistrict + selectedDetail;
        tvCurrentAddress.setText(displayAddress);
    }

    /**
     * POI搜索结果回调
     */
    public void onPoiSearchResult(List<PoiItemV2> result) {
        // The list is cleared and refilled in place because the adapter holds this same list, and
        // a null result leaves it empty.
        poiList.clear();
        if (result != null) {
            poiList.addAll(result);
        }
        poiAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.btn_confirm)
    public void onClickConfirm() {
        // 通过 Activity intent 返回结果，委托 Activity 处理
        Intent resultIntent = new Intent();
        // The extras carry the last geocoded values as strings, coordinates included. If no
        // geocode has completed, every value is an empty string.
        resultIntent.putExtra("province", selectedProvince);
        resultIntent.putExtra("city", selectedCity);
        resultIntent.putExtra("district", selectedDistrict);
        resultIntent.putExtra("latitude", selectedLatitude);
        resultIntent.putExtra("longitude", selectedLongitude);
        resultIntent.putExtra("detail_address", selectedDetail);

        getActivity().setResult(getActivity().RESULT_OK, resultIntent);
        getActivity().finish();
    }

    @Override
    public void onResume() {
        // These forwards do nothing while mapView is unset, thanks to the null checks.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Forwards the bundle so the MapView can save its own state into it.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * POI列表适配器
     */
    public static class PoiListAdapter extends RecyclerView.Adapter<PoiListAdapter.ViewHolder> {

        /**
         * The same list instance the view mutates, and the adapter keeps it without copying.
         */
        private final List<PoiItemV2> items;
        private final OnItemClickListener2 listener;

        public interface OnItemClickListener2 {
            void onItemClick(int position);
        }

        public PoiListAdapter(List<PoiItemV2> items, OnItemClickListener2 listener) {
            this.items = items;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code, with 24 px top and bottom padding, 13 sp
            // text and opaque grey text colour.
            android.widget.TextView tv = new android.widget.TextView(parent.getContext());
            tv.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            tv.setPadding(0,24,0,24);
            tv.setTextSize(13);
            tv.setTextColor(0xFF666666);
            return new ViewHolder(tv);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PoiItemV2 item = items.get(position);
            String title = item.getTitle() != null ? item.getTitle() : "";
            String snippet = item.getSnippet() != null ? item.getSnippet() : "";
            // Title and snippet are joined by one space, so a POI with neither shows a single
            // space.
            String text = title + " " + snippet;
            ((android.widget.TextView) holder.itemView).setText(text);
            // The position is fixed at bind time, so rows must be rebound after the list changes,
            // which the notifyDataSetChanged call in onPoiSearchResult does.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list instead of throwing.
            return items != null ? items.size() : 0;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
