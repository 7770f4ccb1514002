/*
 * Fills a vehicle summary panel from a VehicleBean. The panel has a first value and two value/unit
 * pairs, each with a label. setCarData first resets visibility and the third slot's click
 * listener, so a reused view keeps nothing from an earlier call. It then picks a layout by power
 * type in this order: hybrid, oil, gas, and otherwise electric. Empty readings are shown as "-".
 * For hybrid and electric vehicles, a non-null charging state is passed to setChargingState, which
 * can swap the first value for a battery icon, a status label and a battery quantity.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.util.StringUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;

import java.util.Locale;

public class CarBaseInfoView extends ConstraintLayout {

    /**
     * Shows the first value. setChargingState hides it when a known charging state replaces it
     * with the icon and quantity.
     */
    private TextView mTvCarOneData;
    private TextView mTvCarTwoData;
    private TextView mTvCarThreeData;
    private TextView mTvCarTwoUnit;
    private TextView mTvCarThreeUnit;
    /**
     * Shows the battery quantity. It is visible only after setChargingState matches a known
     * charging code.
     */
    private TextView mTvCarBatteryQuantity;

    private TextView mTvCarOneStr;
    private TextView mTvCarTwoStr;
    private TextView mTvCarThreeStr;
    /**
     * Shown only in the electric layout; every other branch hides it.
     */
    private TextView mTvCarThreeTip;

    private ImageView mIvBatteryIcon;

    public CarBaseInfoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CarBaseInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarBaseInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.view_car_base_info, this);
        mTvCarOneData = findViewById(R.id.tv_car_first_value);
        mTvCarTwoData = findViewById(R.id.tv_car_second_value);
        mTvCarThreeData = findViewById(R.id.tv_car_third_value);
        mTvCarTwoUnit = findViewById(R.id.tv_car_second_unit);
        mTvCarThreeUnit = findViewById(R.id.tv_car_third_unit);

        mTvCarOneStr = findViewById(R.id.tv_car_first_str);
        mTvCarTwoStr = findViewById(R.id.tv_car_second_str);
        mTvCarThreeStr = findViewById(R.id.tv_car_third_str);
        mTvCarThreeTip = findViewById(R.id.tv_car_third_tip);

        mIvBatteryIcon = findViewById(R.id.iv_car_battery_img);
        mTvCarBatteryQuantity = findViewById(R.id.tv_car_battery_quantity);
    }

    /**
     * Handles codes 1, 2, -2, -1 and 4, each with its own icon and label. Any other code, for
     * example 0 or 3, shows the numeric first value again and hides the icon and quantity. In that
     * case the label keeps whatever text the calling branch set. The quantity text must already be
     * set by the caller, because this method only changes its visibility.
     */
    private void setChargingState(int chargingState) {

        // Uses INVISIBLE rather than GONE, so the first value keeps its space in the layout while
        // the icon and quantity are shown.
        mTvCarOneData.setVisibility(INVISIBLE);
        //充电状态显示
        mIvBatteryIcon.setVisibility(VISIBLE);
        mTvCarOneStr.setVisibility(VISIBLE);
        mTvCarBatteryQuantity.setVisibility(VISIBLE);

        switch (chargingState) {
            case 1:
                mIvBatteryIcon.setImageResource(R.drawable.ic_icon_car_battery_parking_charging);
                mTvCarOneStr.setText("停车充电");
                break;
            case 2:
                mIvBatteryIcon.setImageResource(R.drawable.ic_icon_car_battery_driving_charging);
                mTvCarOneStr.setText("行驶充电");
                break;
            case -2:
                mIvBatteryIcon.setImageResource(R.drawable.ic_icon_car_battery_abnormal_charging);
                mTvCarOneStr.setText("充电异常");
                break;
            case -1:
                mIvBatteryIcon.setImageResource(R.drawable.ic_icon_car_battery_parking_invalid);
                mTvCarOneStr.setText("充电无效");
                break;
            case 4:
                mIvBatteryIcon.setImageResource(R.drawable.ic_icon_car_battery_parking_finish);
                mTvCarOneStr.setText("充电完成");
                break;
            default:
                mTvCarBatteryQuantity.setVisibility(INVISIBLE);
                mIvBatteryIcon.setVisibility(INVISIBLE);
                mTvCarOneData.setVisibility(VISIBLE);
                break;
        }
    }


    /**
     * vehicleBean must be non-null, because it is dereferenced with no check.
     */
    public void setCarData(VehicleBean vehicleBean) {
        // 重置界面显示
        mTvCarOneData.setVisibility(VISIBLE);
        mTvCarBatteryQuantity.setVisibility(GONE);
        mIvBatteryIcon.setVisibility(INVISIBLE);
        // The parent of the third value acts as the container for the whole third slot. The gas
        // branch hides it and the electric branch gives it a click listener, so this reset undoes
        // both before a new layout is applied.
        View carThirdRootView = (View) mTvCarThreeData.getParent();
        if (carThirdRootView != null) {
            carThirdRootView.setVisibility(VISIBLE);
            carThirdRootView.setOnClickListener(null);
        }

        // This font is passed to each formatValueWithUnit call below.
        Typeface typefaceB = ResourcesCompat.getFont(getContext(), R.font.al_pht_2_75_semi_bold);

        //根据车辆动力能源类型
        boolean hybrid = VehicleUtils.getInstance().isHybrid(vehicleBean.getPowerTypeEnum());
        // 混动
        if (hybrid) {
            LogUtils.d("混动");
            mTvCarOneStr.setText("剩余电量/油量");
            mTvCarOneStr.setVisibility(VISIBLE);
            mTvCarTwoStr.setText("尿素液位");
            mTvCarThreeStr.setText("冷却液温度");
            mTvCarThreeTip.setVisibility(GONE);
            mIvBatteryIcon.setVisibility(GONE);

            SpannableStringBuilder spannableStringBuilder1 = ValueProcessUtil.formatValueWithUnit(
                    ValueProcessUtil.removeZeroOnEndString(vehicleBean.getRemainingBattery()), false, " %/",
                    0.5f, typefaceB, Color.WHITE);
            SpannableStringBuilder spannableStringBuilder2 = ValueProcessUtil.formatValueWithUnit(
                    ValueProcessUtil.removeZeroOnEndString(vehicleBean.getLastOilMass()), false, " %",
                    0.5f, typefaceB, Color.WHITE);
            // Appends the oil reading after the battery reading. The battery reading's unit " %/"
            // separates the two, so one text view shows both values.
            mTvCarOneData.setText(spannableStringBuilder1.append(spannableStringBuilder2));

            // An empty urea level shows "-".
            mTvCarTwoData.setText(StringUtils.isEmpty(vehicleBean.getUreaLevel()) ? "-" : vehicleBean.getUreaLevel());
            mTvCarThreeData.setText(!StringUtils.isEmpty(vehicleBean.getCoolantTemperature()) ? vehicleBean.getCoolantTemperature() : "-");

            mTvCarTwoUnit.setText("%");
            mTvCarThreeUnit.setText("°C");

            mTvCarTwoStr.setVisibility(VISIBLE);

            // 设置充电状态
            if (vehicleBean.getChargingState() != null) {
                // The hybrid quantity is the raw battery value without "%", unlike the electric
                // branch.
                mTvCarBatteryQuantity.setText(!TextUtils.isEmpty(vehicleBean.getRemainingBattery()) ? vehicleBean.getRemainingBattery() : "");
                setChargingState(vehicleBean.getChargingState());
            } else {
                // The quantity stays GONE, as set by the reset at the top.
                mIvBatteryIcon.setVisibility(INVISIBLE);
            }
        } else if (VehicleUtils.getInstance().isOilCar(vehicleBean.getPowerTypeEnum())) { // 油车

            LogUtils.d("油车");
            mTvCarOneStr.setText("剩余油量");
            mTvCarTwoStr.setText("尿素液位");
            mTvCarThreeStr.setText("冷却液温度");
            mTvCarThreeTip.setVisibility(GONE);

            SpannableStringBuilder spannableStringBuilder2 = ValueProcessUtil.formatValueWithUnit(
                    ValueProcessUtil.removeZeroOnEndString(vehicleBean.getLastOilMass()), false, " %",
                    0.5f, typefaceB, Color.WHITE);
            mTvCarOneData.setText(spannableStringBuilder2);

            mTvCarTwoData.setText(StringUtils.isEmpty(vehicleBean.getUreaLevel()) ? "-" : vehicleBean.getUreaLevel());
            mTvCarThreeData.setText(!StringUtils.isEmpty(vehicleBean.getCoolantTemperature()) ? vehicleBean.getCoolantTemperature() : "-");

            mTvCarTwoUnit.setText("%");
            mTvCarThreeUnit.setText("°C");

            mIvBatteryIcon.setVisibility(GONE);
            mTvCarTwoStr.setVisibility(VISIBLE);

        } else if(VehicleUtils.getInstance().isGasCar(vehicleBean.getPowerTypeEnum())){ //天然气 (LNG)

            LogUtils.d("LNG油车");
            mTvCarOneStr.setText("百公里气耗");
            mTvCarTwoStr.setText("冷却液温度");

            // Only two slots are used here. The third label, value and unit are blanked, and the
            // third container is hidden further down.
            mTvCarThreeStr.setText("");
            mTvCarThreeTip.setVisibility(GONE);
            // Per-hundred consumption is read from the same getter the electric branch uses, but
            // is shown with a " kg" unit here.
            SpannableStringBuilder rangingSpannable  = ValueProcessUtil.formatValueWithUnit(
                    ValueProcessUtil.removeZeroOnEndString(vehicleBean.getElectricityUsedPerHundredMiles()), false, " kg",
                    0.5f, typefaceB, Color.WHITE);
            mTvCarOneData.setText(rangingSpannable);

            mTvCarTwoData.setText(!StringUtils.isEmpty(vehicleBean.getCoolantTemperature()) ? vehicleBean.getCoolantTemperature() : "-");
            mTvCarThreeData.setText("");

            mTvCarTwoUnit.setText("°C");
            mTvCarThreeUnit.setText("");

            if (carThirdRootView != null) {
                carThirdRootView.setVisibility(GONE);
            }

            mIvBatteryIcon.setVisibility(GONE);
            mTvCarTwoStr.setVisibility(VISIBLE);

        }  else {

            LogUtils.d("电车");
            mIvBatteryIcon.setVisibility(VISIBLE);
            mTvCarOneData.setVisibility(VISIBLE);

            mTvCarOneStr.setText("剩余电量");
            mTvCarTwoStr.setText("续航");
            mTvCarThreeStr.setText("百公里电耗");
            mTvCarTwoUnit.setText("km");
            mTvCarThreeUnit.setText("kWh");
            mTvCarThreeTip.setVisibility(VISIBLE);

            SpannableStringBuilder rangingSpannable = ValueProcessUtil.formatValueWithUnit(
                    ValueProcessUtil.removeZeroOnEndString(vehicleBean.getRemainingBattery()),
                    false, " %",
                    0.5f, typefaceB, Color.WHITE);

            mTvCarOneData.setText(rangingSpannable);

            // A mileage of 0 shows "-". Any other value is rounded to a whole number by "%.0f", so
            // 312.6 shows "313".
            mTvCarTwoData.setText(vehicleBean.getEnduranceMileage() == 0 ?
                    "-" : String.format(Locale.getDefault(), "%.0f", vehicleBean.getEnduranceMileage()));

            String electricityUsedPerHundredMiles = vehicleBean.getElectricityUsedPerHundredMiles();

            // An empty string and the literal text "null" both count as missing.
            boolean b = TextUtils.isEmpty(electricityUsedPerHundredMiles) || "null".equals(electricityUsedPerHundredMiles);
            mTvCarThreeData.setText(b ? "-" : electricityUsedPerHundredMiles);
            View carThreeTvView = (View) mTvCarThreeData.getParent();
            if (carThreeTvView != null) {
                // Checks the text at click time, so the toast appears only while this slot shows
                // "-". The reset at the top of the next call removes this listener.
                carThreeTvView.setOnClickListener(v -> {
                    if ("-".equals(mTvCarThreeData.getText().toString())) {
                        ToastUtils.make().show("近30天未获取到能耗数据，请车辆运行后查看。" +
                                "若车辆运行请联系服务站排查T-box状态");
                    }
                });
            }

            // 设置充电状态
            if (vehicleBean.getChargingState() != null) {
                // Appends "%" here, so "80" is shown as "80%".
                mTvCarBatteryQuantity.setText(!TextUtils.isEmpty(vehicleBean.getRemainingBattery()) ? vehicleBean.getRemainingBattery() + "%" : "");
                setChargingState(vehicleBean.getChargingState());
            } else {
                // With no charging state, both the icon and the quantity stay hidden, and the
                // first value remains visible.
                mIvBatteryIcon.setVisibility(INVISIBLE);
                mTvCarBatteryQuantity.setVisibility(INVISIBLE);
            }
        }
    }
}
