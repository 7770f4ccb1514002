/*
 * Shows cold-chain vehicle rows. onBindView hands the record to the holder's setData and connects
 * only the trend button to the item click listener, so taps elsewhere on the row are not passed
 * on. setData puts plate and VIN into VehicleSimpleInfoView, joins fleet and group into an
 * organisation line, and maps the energy-type code to a label. It also turns the two probes'
 * readings and the two door states into styled "a unit / b unit" lines through formatData.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.base.CustomTypefaceSpan;
import com.zaldevik.wit.iov.bean.manager.ColdChainVehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

/**
 * 冷链管理-温度监控-点击车&点击门列表项
 */
public class ColdChainVehicleAdapter extends
        WitIovAdapter<ColdChainVehicleBean, ColdChainVehicleAdapter.ColdChainVehicleHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_item_cold_chain_vehicle;
    }

    @Override
    public ColdChainVehicleHolder getViewHolder(View view) {
        return new ColdChainVehicleHolder(view);
    }

    @Override
    public void onBindView(@NonNull ColdChainVehicleHolder holder, ColdChainVehicleBean item, int position) {
        holder.setData(item);

        // Only the trend view forwards clicks. The listener captures this record and position and
        // checks for a listener at click time.
        holder.tvTrend.setOnClickListener(v -> {
            if (null == onItemClickListener) {
                return;
            }

            onItemClickListener.onItemClick(item, position);
        });
    }

    public static class ColdChainVehicleHolder extends BaseIovViewHolder {

        VehicleSimpleInfoView simpleInfoView;
        TextView tvTrend;
        TextView tvBelongingOrganizationValue;
        TextView tvVehicleEnergyTypeValue;
        TextView tvTempValue;
        TextView tvDoorValue;
        TextView tvHumidityValue;

        public ColdChainVehicleHolder(@NonNull View itemView) {
            super(itemView);
            simpleInfoView = itemView.findViewById(R.id.vw_vehicle_simple_info);
            tvTrend = itemView.findViewById(R.id.tv_trend);
            tvBelongingOrganizationValue = itemView.findViewById(R.id.tv_vehicle_belonging_organization_value);
            tvVehicleEnergyTypeValue = itemView.findViewById(R.id.tv_vehicle_energy_type_value);
            tvTempValue = itemView.findViewById(R.id.tv_temp_value);
            tvDoorValue = itemView.findViewById(R.id.tv_door_value);
            tvHumidityValue = itemView.findViewById(R.id.tv_humidity_value);
        }

        /**
         * Both values are needed: if either is null or empty, the result is an empty builder, so
         * one probe's reading is never shown alone. Values get the semi-bold font, units are drawn
         * at 60% size, and the separator has no styling. For example, "4.5", "5.0" and " ℃" give
         * "4.5 ℃ / 5.0 ℃".
         */
        private SpannableStringBuilder formatData(String data1, String data2, String unit) {
            if (TextUtils.isEmpty(data1) || TextUtils.isEmpty(data2)) {
                return new SpannableStringBuilder();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The font is resolved from the row's context on every call; both values use the same
            // Typeface.
            Typeface al_pht = ResourcesCompat.getFont(itemView.getContext(), R.font.al_pht_2_75_semi_bold);
            SpannableString firstValue = new SpannableString(data1);
            firstValue.setSpan(new CustomTypefaceSpan(al_pht), 0, firstValue.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString firstUnit = new SpannableString(unit);
            firstUnit.setSpan(new RelativeSizeSpan(0.6f), 0, firstUnit.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString separator = new SpannableString(" / ");
            SpannableString secondValue = new SpannableString(data2);
            secondValue.setSpan(new CustomTypefaceSpan(al_pht), 0, secondValue.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString secondUnit = new SpannableString(unit);
            secondUnit.setSpan(new RelativeSizeSpan(0.6f), 0, secondUnit.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(firstValue);
            builder.append(firstUnit);
            builder.append(separator);
            builder.append(secondValue);
            builder.append(secondUnit);

            return builder;
        }

        /**
         * Rebuilds every text on each bind, so a reused holder shows nothing left over from a
         * previous vehicle.
         */
        public void setData(ColdChainVehicleBean item) {
            VehicleInfoItemBean vehicleInfoItemBean = new VehicleInfoItemBean();
            vehicleInfoItemBean.setPlate(item.getPlate());
            vehicleInfoItemBean.setVin(item.getVin());
            simpleInfoView.setVehicleInfo(vehicleInfoItemBean);

            // Each missing part is replaced with "--" on its own, so a row can read "--/GroupA" or
            // "--/--".
            String belongOrg = TextUtils.isEmpty(item.getFleetName()) ? "--" : item.getFleetName();
            String branch = TextUtils.isEmpty(item.getGroupName()) ? "--" : item.getGroupName();
            tvBelongingOrganizationValue.setText(belongOrg + "/" + branch);

            // Code 1 is fuel, 2 is gas and 3 is new energy; null or any other code stays unknown.
            String energyType = "未知";
            if (item.getEnergyType() != null) {
                energyType =
                        item.getEnergyType() == 1 ? "燃油" :
                                item.getEnergyType() == 2 ? "燃气" :
                                        item.getEnergyType() == 3 ? "新能源" : "未知";
            }
            tvVehicleEnergyTypeValue.setText(energyType);

            // A missing prode1 or prode2 is treated as an empty reading, which leaves the line empty.
            tvTempValue
                    .setText(formatData(item.getProde1() == null ? null : item.getProde1().getTemperature(),
                            item.getProde2() == null ? null : item.getProde2().getTemperature(),
                            " ℃")
                    );

            // Each door maps to unknown, open or closed, so both strings are never empty. The door
            // line is therefore always shown, for example "开  / 未知 ", with a space as the unit
            // after each state.
            String door1 = TextUtils.isEmpty(item.getMagnetic1()) ? "未知" : ("ON".equals(item.getMagnetic1()) ? "开" : "关");
            String door2 = TextUtils.isEmpty(item.getMagnetic2()) ? "未知" : ("ON".equals(item.getMagnetic2()) ? "开" : "关");
            tvDoorValue.setText(formatData(door1, door2, " "));

            // Humidity follows the same both-or-nothing rule as temperature, with " %" after each
            // value.
            tvHumidityValue
                    .setText(formatData(item.getProde1() == null ? null : item.getProde1().getHumidity(),
                            item.getProde2() == null ? null : item.getProde2().getHumidity(),
                            " %")
                    );
        }
    }

    /**
     * Passes the context to the base adapter.
     */
    public ColdChainVehicleAdapter(Context context) {
        super(context);
    }
}
