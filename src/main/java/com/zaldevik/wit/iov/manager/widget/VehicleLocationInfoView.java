/*
 * Fills a vehicle location card: the organization path, the driver, a colored motion state, the
 * last data time, three readings that depend on energy type, and an address. setVehicleInfo fills
 * all of these from a VehicleDetailBean. When the bean has no address, it starts a reverse-geocode
 * lookup through LocationHelper with the bean's coordinates, and the callback writes the address
 * later. setLocationOnClickListener relies on initView having cached the address view, which every
 * constructor does first.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.manager.R;

/**
 * Des：车辆定位属性
 */
public class VehicleLocationInfoView extends ConstraintLayout {

    private TextView tvVehicleBelongingOrganizationValue;
    private TextView tvVehicleDriverValue;
    private TextView tvVehicleCurrentStateValue;
    private TextView tvVehicleLastTimeValue;
    private TextView tvVehicleLocateValue;
    private TextView tvInfoFirstValue;
    private TextView tvInfoSecondValue;
    private TextView tvInfoThirdValue;
    private TextView tvInfoFirstLabel;
    private TextView tvInfoSecondLabel;
    private TextView tvInfoThirdLabel;

    public VehicleLocationInfoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VehicleLocationInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VehicleLocationInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_vehicle_location_info, this);

        tvVehicleBelongingOrganizationValue = findViewById(R.id.tv_vehicle_belonging_organization_value);
        tvVehicleDriverValue = findViewById(R.id.tv_vehicle_driver_value);
        tvVehicleCurrentStateValue = findViewById(R.id.tv_vehicle_current_state_value);
        tvVehicleLastTimeValue = findViewById(R.id.tv_vehicle_last_time_value);
        tvVehicleLocateValue = findViewById(R.id.tv_vehicle_locate_value);

        tvInfoFirstValue = findViewById(R.id.tv_info_first_value);
        tvInfoSecondValue = findViewById(R.id.tv_info_second_value);
        tvInfoThirdValue = findViewById(R.id.tv_info_third_value);

        tvInfoFirstLabel = findViewById(R.id.tv_info_first_label);
        tvInfoSecondLabel = findViewById(R.id.tv_info_second_label);
        tvInfoThirdLabel = findViewById(R.id.tv_info_third_label);
    }

    /**
     * 设置定位地址点击事件
     * @param locationOnClickListener 点击事件监听
     */
    public void setLocationOnClickListener(OnClickListener locationOnClickListener) {
        // Only the address TextView gets this listener; passing null removes any earlier one.
        tvVehicleLocateValue.setOnClickListener(locationOnClickListener);
    }

    /**
     * 设置车辆信息
     * @param vehicleDetailBean 车辆详细信息
     */
    public void setVehicleInfo(VehicleDetailBean vehicleDetailBean) {
        // A null bean returns early and leaves every field showing its previous value.
        if (vehicleDetailBean == null) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Builds "fleet/group", using "--" for an empty or null part; for example, an empty fleet
        // and group "A" give "--/A".
        stringBuilder.append(TextUtils.isEmpty(vehicleDetailBean.getFleetName()) ? "--" : vehicleDetailBean.getFleetName()).append("/");
        stringBuilder.append(TextUtils.isEmpty(vehicleDetailBean.getGroupName()) ? "--" : vehicleDetailBean.getGroupName());
        tvVehicleBelongingOrganizationValue.setText(stringBuilder.toString());
        // The driver name is set as is, with no "--" placeholder.
        tvVehicleDriverValue.setText(vehicleDetailBean.getDriverName());
        // 车辆状态，0 行驶  1 静止
        if (vehicleDetailBean.getVehicleState() == null) {
            // The null check must come first because the later == comparisons unbox the state and
            // would throw on null. A null state and any value other than 0 or 1 both show the
            // offline label in the hint color.
            tvVehicleCurrentStateValue.setText("离线");
            tvVehicleCurrentStateValue.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        } else if (vehicleDetailBean.getVehicleState() == 0) {
            tvVehicleCurrentStateValue.setText("行驶中");
            tvVehicleCurrentStateValue.setTextColor(ResourcesUtils.getColor(R.color.driving_color));
        } else if (vehicleDetailBean.getVehicleState() == 1) {
            tvVehicleCurrentStateValue.setText("静止");
            tvVehicleCurrentStateValue.setTextColor(ResourcesUtils.getColor(R.color.stationary_color));
        } else {
            tvVehicleCurrentStateValue.setText("离线");
            tvVehicleCurrentStateValue.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        }
        // A null dataTime shows "--"; otherwise the value goes to DateTimeUtils.getDateByMillis
        // for display.
        tvVehicleLastTimeValue.setText(vehicleDetailBean.getDataTime() != null ? DateTimeUtils.getDateByMillis(vehicleDetailBean.getDataTime()) : "--");
        // Energy type 3 selects consumption, speed and remaining charge; any other value selects
        // engine speed, speed and coolant temperature. Each branch sets labels and values
        // together, so the three slots always match.
        if (vehicleDetailBean.getEnergyType() == 3) {
            tvInfoFirstLabel.setText("百公里能耗");
            tvInfoSecondLabel.setText("速度");
            tvInfoThirdLabel.setText("剩余电量");
            tvInfoFirstValue.setText(ValueProcessUtil.formatValueWithUnit(vehicleDetailBean.getAvgPowerConsumption(),
                    true, "kWh"));
            tvInfoSecondValue.setText(ValueProcessUtil.formatValueWithUnit(vehicleDetailBean.getSpeed(),
                    true, "km/h"));
            tvInfoThirdValue.setText(ValueProcessUtil.formatValueWithUnit(vehicleDetailBean.getSoc(),
                    true, "%"));
        } else {
            tvInfoFirstLabel.setText("发动机转速");
            tvInfoSecondLabel.setText("速度");
            tvInfoThirdLabel.setText("冷却液温度");
            tvInfoFirstValue.setText(ValueProcessUtil.formatValueWithUnit(vehicleDetailBean.getEngSpeed(),
                    true, "r/min"));
            tvInfoSecondValue.setText(ValueProcessUtil.formatValueWithUnit(vehicleDetailBean.getSpeed(),
                    true, "km/h"));
            tvInfoThirdValue.setText(ValueProcessUtil.formatValueWithUnit(vehicleDetailBean.getWaterTemp(),
                    true, "°C"));
        }
        // 获取定位地址
        if (!TextUtils.isEmpty(vehicleDetailBean.getAddress())) {
            // With an address already present, no geocode lookup is started.
            tvVehicleLocateValue.setText(ValueProcessUtil.formatString(vehicleDetailBean.getAddress()));
        } else {
            // Empty coordinate strings fall back to 0. Non-numeric text makes Double.parseDouble
            // throw NumberFormatException out of setVehicleInfo before any lookup.
            double latitude = TextUtils.isEmpty(vehicleDetailBean.getLatitude()) ? 0 : Double.parseDouble(vehicleDetailBean.getLatitude());
            double longitude = TextUtils.isEmpty(vehicleDetailBean.getLongitude()) ? 0 : Double.parseDouble(vehicleDetailBean.getLongitude());
            // The lookup finishes asynchronously, so the address text keeps its previous value
            // until the callback runs.
            LocationHelper.getInstance().locationSearch(getContext(), latitude, longitude, new LocationHelper.SimpleSearchListener() {
                @Override
                public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
                    // Only success is overridden, so a failed lookup leaves the address text
                    // unchanged.
                    super.onSearchedSuccess(regeocodeResult);

                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    tvVehicleLocateValue.setText(regeocodeAddress.getFormatAddress());
                }
            });
        }
    }
}
