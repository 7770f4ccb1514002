/*
 * Binds vehicle fault alarms to list rows, each showing code, latest time, report count,
 * description, level, latest place and a nested list of diagnosis entries. Each holder owns its
 * own FaultPhenomenonAdapter, built once in the constructor and given new data on each bind. When
 * a fault has no stored address, the holder reverse-geocodes its coordinates and caches the result
 * on the bean, with a view tag guarding against reused rows. Taps on the code or the place set an
 * operate value on the bean before reaching the shared item listener.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultBean;
import com.zaldevik.wit.iov.insider.R;

public class FaultAlarmAdapter extends WitIovAdapter<VehicleFaultBean, FaultAlarmAdapter.FaultAlarmHolder> {
    public static class FaultAlarmHolder extends BaseIovViewHolder {
        /**
         * Fields are package-private so the adapter's onBindView can attach click listeners to the
         * code and place views.
         */
        TextView tvFaultCodeValue;
        TextView tvLatestTime;
        TextView tvFaultCount;
        TextView tvFaultDescribe;
        TextView tvLatestPlace;
        TextView tvFaultLevel;
        RecyclerView rvPhenomenon;
        FaultPhenomenonAdapter phenomenonAdapter;

        public FaultAlarmHolder(@NonNull View itemView) {
            super(itemView);
            tvFaultCodeValue = itemView.findViewById(R.id.tv_fault_code_value);
            tvFaultCount = itemView.findViewById(R.id.tv_fault_count);
            tvLatestTime = itemView.findViewById(R.id.tv_latest_time_value);
            tvFaultDescribe = itemView.findViewById(R.id.tv_fault_describe_value);
            tvLatestPlace = itemView.findViewById(R.id.tv_latest_place_value);
            tvFaultLevel = itemView.findViewById(R.id.tv_fault_level);
            rvPhenomenon = itemView.findViewById(R.id.rv_phenomenon);
            // Created once per holder, so later binds only pass new data and the nested list and
            // its layout manager are not rebuilt.
            phenomenonAdapter = new FaultPhenomenonAdapter(itemView.getContext(), false);
            phenomenonAdapter.setUseEmpty(false);
            rvPhenomenon.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvPhenomenon.setAdapter(phenomenonAdapter);
        }

        // Reverse-geocodes the fault position and caches the address on the bean
        private void location(Double longitude, Double latitude, VehicleFaultBean bean) {
            // A null, zero or negative coordinate on either axis skips the lookup and leaves the
            // place blank.
            if (longitude == null || longitude <= 0 || latitude == null || latitude <= 0) {
                return;
            }
            // This method takes longitude first, but locationSearch receives latitude first.
            LocationHelper.getInstance().locationSearch(itemView.getContext(),
                    latitude, longitude, new LocationHelper.SimpleSearchListener() {
                        @Override
                        public void onSearchedSuccess(RegeocodeResult result) {
                            super.onSearchedSuccess(result);
                            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                            bean.setAddress(regeocodeAddress.getFormatAddress());
                            if (tvLatestPlace.getTag() == bean) {
                                tvLatestPlace.setText(regeocodeAddress.getFormatAddress());
                            }
                        }
                    });
        }

        public void setData(VehicleFaultBean bean) {
            tvFaultCodeValue.setText(bean.getFaultCode() == null ? "" : bean.getFaultCode());
            // createTime is converted to a long before formatting, so any fractional part is
            // dropped. A null time shows empty.
            tvLatestTime.setText(bean.getCreateTime() == null ? "" : DateTimeUtils.getDateByMillis(bean.getCreateTime().longValue()));
            tvFaultDescribe.setText(bean.getFaultDesc() == null ? "" : bean.getFaultDesc());
            // A null count still shows the label, only without a number. A count of 3 reads
            // "故障上报次数: 3次".
            String faultCountValue = bean.getFaultCount() == null ? "故障上报次数: " : "故障上报次数: " + bean.getFaultCount() + "次";
            tvFaultCount.setText(faultCountValue);

            // The tag marks the fault this row shows, so a lookup that answers after the row was
            // reused is not shown.
            tvLatestPlace.setTag(bean);
            if (TextUtils.isEmpty(bean.getAddress())) {
                tvLatestPlace.setText("");
                location(bean.getLongitude(), bean.getLatitude(), bean);
            } else {
                tvLatestPlace.setText(bean.getAddress());
            }

            // Levels 1 to 3 map to their matching labels, and null or any other value leaves the
            // level empty.
            String faultLevel = "";
            if (bean.getFaultLevel() != null) {
                if (bean.getFaultLevel() == 1) {
                    faultLevel = "一级";
                } else if (bean.getFaultLevel() == 2) {
                    faultLevel = "二级";
                } else if (bean.getFaultLevel() == 3) {
                    faultLevel = "三级";
                }
            }
            tvFaultLevel.setText(faultLevel);

            // Hands this fault's diagnosis entries to the nested adapter on every bind.
            phenomenonAdapter.setData(bean.getFaultDiagnosisList());
        }
    }


    public FaultAlarmAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fault_alarm_item;
    }

    @Override
    public FaultAlarmAdapter.FaultAlarmHolder getViewHolder(View view) {
        return new FaultAlarmHolder(view);
    }

    @Override
    public void onBindView(@NonNull FaultAlarmAdapter.FaultAlarmHolder holder, VehicleFaultBean bean, int position) {
        holder.setData(bean);
        holder.tvFaultCodeValue.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // Operate 1 marks a tap on the fault code and 2 a tap on the place, so one
                // listener can tell the two targets apart. The value stays on the bean after the
                // call.
                bean.setOperate(1);
                onItemClickListener.onItemClick(bean, position);
            }
        });
        holder.tvLatestPlace.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                bean.setOperate(2);
                onItemClickListener.onItemClick(bean, position);
            }
        });
    }
}
