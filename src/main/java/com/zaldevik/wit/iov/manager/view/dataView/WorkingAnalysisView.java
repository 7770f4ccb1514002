/*
 * Shows a work-location screen with a heat map and a ranked list, both loaded through a presenter
 * with the same filters. onComplete reads ids, period values and a date from the bundle, prepares
 * the map and the list, sets up fuel and brand pickers, then issues both requests. The results
 * return through setLocationHotMap and setLocationRank. A fuel or brand pick updates the shared
 * filter fields and reloads both. The lifecycle overrides forward resume, pause and destroy to the
 * MapView.
 */
package com.zaldevik.wit.iov.manager.view.dataView;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TileOverlayOptions;
import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.bean.manager.lzqBean.LocationHotMapBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.LocationRankItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.LocationRankAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.analysis.presenter.WorkingAnalysisPresenter;

/**
 * 作业分析
 */
@SuppressLint("NonConstantResourceId")
public class WorkingAnalysisView extends BaseIovView<WorkingAnalysisPresenter> {

    @BindView(R.id.mapView_)
    MapView mapView;
    @BindView(R.id.tv_select_fuelType)
    TextView tvSelectFuel;
    @BindView(R.id.tv_select_brand)
    TextView tvSelectBrand;
    @BindView(R.id.rv_vehicle_list)
    RecyclerView rvVehicleList;
    @BindView(R.id.unit)
    TextView unit;


    private SimpleListPopupWindow slSelectFuel;
    private SimpleListPopupWindow slSelectBrand;

    private String fleetId;
    private String groupId;
    private int periodType;
    private int offset;
    private String statDate;
    private LocationRankAdapter locationRankAdapter;

    /**
     * There is no all-fuels entry here; index 0 maps to 3, the fuelType default, which matches the
     * first label shown.
     */
    private final String[] fuelArray = new String[]{"新能源车", "燃油车"};
    private final int[] fuelTypeArray = new int[]{3, 1};

    private final String[] brandArray = new String[]{"全部品牌", "蓝擎"};
    private final int[] brandTypeArray = new int[]{999, 14};

    private int fuelType = 3;
    private int brand = 999;
    /**
     * Fixed values sent with both loads; nothing changes them.
     */
    private final int locationType = 2;
    private final int size = 5;


    @Override
    public Class<WorkingAnalysisPresenter> onCreatePresenter() {
        return WorkingAnalysisPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.data_analysis_two;
    }

    @Override
    public void onComplete() {

        fleetId = getmBundle().getString("fleetId");
        groupId = getmBundle().getString("groupId");
        periodType = Integer.parseInt(Objects.requireNonNull(getmBundle().getString("periodType")));
        offset = Integer.parseInt(Objects.requireNonNull(getmBundle().getString("offset")));
        // statDate is passed on as is and may be null if the key is absent; only periodType and
        // offset are checked for null.
        statDate = getmBundle().getString("statDate");

        // The map and the adapter must exist before the first load, since the results are drawn
        // into them.
        onMapCreate();
        locationRankAdapter = new LocationRankAdapter(getActivity());
        rvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVehicleList.setAdapter(locationRankAdapter);
        initSpinner();
        getLocationHotMap();
        getLocationRank();

    }

    private void initSpinner() {
        tvSelectFuel.setText(fuelArray[0]);
        tvSelectBrand.setText(brandArray[0]);
        slSelectFuel = new SimpleListPopupWindow(getActivity());
        slSelectBrand = new SimpleListPopupWindow(getActivity());
        slSelectFuel.setData(Arrays.asList(fuelArray));
        slSelectBrand.setData(Arrays.asList(brandArray));
        slSelectFuel.setOnItemClickListener((String item, int pos) -> {
            tvSelectFuel.setText(fuelArray[pos]);
            fuelType = fuelTypeArray[pos];
            // The unit label is chosen by position: 0 is the new-energy entry and 1 the fuel
            // entry. Any added entry leaves the label unchanged unless a branch is added.
            if (pos == 0) {
                unit.setText("充电量\n(kwh)");
            } else if (pos == 1) {
                unit.setText("加油量(L)");
            }
            getLocationHotMap();
            getLocationRank();
            slSelectFuel.dismiss();
        });
        slSelectBrand.setOnItemClickListener((String item, int pos) -> {
            tvSelectBrand.setText(brandArray[pos]);
            brand = brandTypeArray[pos];
            getLocationHotMap();
            getLocationRank();
            slSelectBrand.dismiss();
        });
        // These click lambdas are wrapped by SingleClickAspect to suppress repeated clicks
        tvSelectFuel.setOnClickListener(v -> slSelectFuel.showAsDropDown(tvSelectFuel));
        tvSelectBrand.setOnClickListener(v -> slSelectBrand.showAsDropDown(tvSelectBrand));
    }

    //热力图
    public void onMapCreate() {
        // Starts zoomed far out at level 3; tilt and the zoom buttons are turned off, while pan
        // and pinch-zoom gestures stay on.
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(3));
        mapView.getMap().getUiSettings().setAllGesturesEnabled(true);
        mapView.getMap().getUiSettings().setCompassEnabled(false);   //指南针
        mapView.getMap().getUiSettings().setScaleControlsEnabled(false);  //比例尺
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(false); //设置地图是否可以倾斜
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);  //设置地图默认的缩放按钮是否显示
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(true); //设置地图是否可以通过手势，来进行缩放的操作
        mapView.onCreate(getmBundle());
    }

    //获取数据
    public void getLocationHotMap() {
        mPresenter.loadLocationHotMap(fleetId, groupId, periodType, fuelType, brand, offset, statDate, locationType, size);
    }

    //获取数据
    public void getLocationRank() {
        mPresenter.loadLocationRank(fleetId, groupId, periodType, fuelType, brand, offset, statDate, locationType, size);
    }

    //设置数据
    public void setLocationHotMap(List<LocationHotMapBean> list) {
        // Clearing first removes the previous heat overlay, so each response replaces the map
        // instead of stacking layers.
        mapView.getMap().clear();
        List<LatLng> latLngList = new ArrayList<>();
        for (LocationHotMapBean item : list) {
            // Coordinates arrive as strings, and a non-numeric value throws NumberFormatException.
            // LatLng takes latitude first, so the pair is reordered from the read order.
            double longitude = Double.parseDouble(item.getLongitude());
            double latitude = Double.parseDouble(item.getLatitude());
            latLngList.add(new LatLng(latitude, longitude));
        }
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        builder.data(latLngList);
        HeatmapTileProvider mHeatmapTileProvider = builder.build();
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        tileOverlayOptions.tileProvider(mHeatmapTileProvider);
        mapView.getMap().addTileOverlay(tileOverlayOptions);
    }

    //设置数据
    public void setLocationRank(List<LocationRankItemBean> list) {
        // Null and empty are treated alike: the adapter is cleared, so a response with no rows
        // removes the old ones.
        if (list == null || list.isEmpty()) {
            locationRankAdapter.clear();
        } else {
            locationRankAdapter.setData(list);
        }
    }

    @Override
    public void onResume() {
        // The map resumes after the base view resumes and pauses before the base view pauses,
        // which keeps the two in mirrored order; the null check covers a view that is not bound.
        super.onResume();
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
}
