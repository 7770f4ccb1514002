/*
 * Binds fault-push rows showing VIN, plate, fault time and a status label with a matching color,
 * with "--" in place of any empty value. The fault location comes from the stored address, or,
 * when start coordinates are present, from an asynchronous reverse-geocode through LocationHelper
 * whose result replaces a "--" placeholder. Because holders are recycled, the location view is
 * tagged with the item it was bound for. Each geocode callback checks that tag before writing, so
 * a late answer is dropped when the row now shows another item.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultPushBean;
import com.zaldevik.wit.iov.insider.R;

/**
 * @description: 车辆故障推送列表适配器.
 */
public class VehicleFaultPushAdapter extends WitIovAdapter<VehicleFaultPushBean, VehicleFaultPushAdapter.FaultPushHolder> {

    /**
     * Shown for empty strings, for a null or unknown status, and while a geocode lookup is
     * pending.
     */
    private static final String PLACEHOLDER = "--";

    public VehicleFaultPushAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vehicle_fault_push;
    }

    @Override
    public FaultPushHolder getViewHolder(View view) {
        return new FaultPushHolder(view);
    }

    @Override
    public void onBindView(@NonNull FaultPushHolder holder, VehicleFaultPushBean item, int position) {
        holder.tvVin.setText(getDisplayText(item.getVin()));
        holder.tvLicensePlate.setText(getDisplayText(item.getLicensePlate()));
        holder.tvStatus.setText(getStatusText(item.getStatus()));
        holder.tvStatus.setTextColor(getStatusColor(item.getStatus()));
        bindFaultLocation(holder, item);
        holder.tvFaultTime.setText(getDisplayText(item.getFaultTime()));

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    /**
     * The tag is set before either branch, so a callback from an earlier bind of this view sees a
     * different item and discards its result, even when this bind takes the no-coordinate path.
     */
    private void bindFaultLocation(@NonNull FaultPushHolder holder, VehicleFaultPushBean item) {
        holder.tvFaultLocation.setTag(item);
        // Without usable coordinates no lookup is made, and the stored address, or "--", is final.
        if (!hasStartCoordinate(item)) {
            holder.tvFaultLocation.setText(getDisplayText(item.getFaultAddress()));
            return;
        }

        // Replaces text left by a previous item while the lookup runs.
        holder.tvFaultLocation.setText(PLACEHOLDER);
        LocationHelper.getInstance().locationSearch(
                holder.itemView.getContext(),
                item.getFaultLatitudeStart(),
                item.getFaultLongitudeStart(),
                new LocationHelper.SimpleSearchListener() {
                    @Override
                    public void onSearchedFailure(String failedMsg) {
                        // This compares object identity with the tag. If the view was rebound to
                        // another item, the result is ignored; otherwise a failure falls back to
                        // the stored address.
                        if (holder.tvFaultLocation.getTag() != item) {
                            return;
                        }
                        holder.tvFaultLocation.setText(getDisplayText(item.getFaultAddress()));
                    }

                    @Override
                    public void onSearchedSuccess(RegeocodeResult src) {
                        if (holder.tvFaultLocation.getTag() != item) {
                            return;
                        }
                        // Prefers the geocoded formatted address, then the stored fault address,
                        // then "--". For example, an empty formatted address with stored address
                        // "X" shows X, and both empty shows --.
                        RegeocodeAddress regeocodeAddress = src.getRegeocodeAddress();
                        String formatAddress = regeocodeAddress != null ? regeocodeAddress.getFormatAddress() : null;
                        String realName = TextUtils.isEmpty(formatAddress) ? item.getFaultAddress() : formatAddress;
                        holder.tvFaultLocation.setText(getDisplayText(realName));
                    }
                }
        );
    }

    private boolean hasStartCoordinate(VehicleFaultPushBean item) {
        Double longitude = item.getFaultLongitudeStart();
        Double latitude = item.getFaultLatitudeStart();
        // A null or zero value in either coordinate counts as absent. For example, latitude 31.2
        // with longitude 0 skips the lookup.
        return longitude != null && latitude != null && longitude != 0 && latitude != 0;
    }

    private String getDisplayText(String text) {
        return TextUtils.isEmpty(text) ? PLACEHOLDER : text;
    }

    /**
     * Codes 1 to 6 map to their labels; null and any other value give "--".
     */
    private String getStatusText(Integer status) {
        if (status == null) {
            return PLACEHOLDER;
        }
        switch (status) {
            case 1:
                return "待确认";
            case 2:
                return "已确认";
            case 3:
                return "已推送";
            case 4:
                return "不推送";
            case 5:
                return "静默期跳过";
            case 6:
                return "规则不成立";
            default:
                return PLACEHOLDER;
        }
    }

    @ColorInt
    private int getStatusColor(Integer status) {
        if (status == null) {
            return ResourcesUtils.getColor(R.color.app_text_hint_666);
        }
        switch (status) {
            case 1:
                return ResourcesUtils.getColor(R.color.app_com_red_5257);
            case 2:
                return ResourcesUtils.getColor(R.color.driving_color);
            case 3:
                return ResourcesUtils.getColor(R.color.app_com_blue_8fd);
            case 4:
                return ResourcesUtils.getColor(R.color.order_operate_orange_color);
            default:
                return ResourcesUtils.getColor(R.color.app_text_hint_666);
        }
    }

    public static class FaultPushHolder extends BaseIovViewHolder {

        TextView tvVin;
        TextView tvLicensePlate;
        TextView tvStatus;
        TextView tvFaultLocation;
        TextView tvFaultTime;

        public FaultPushHolder(@NonNull View itemView) {
            super(itemView);
            tvVin = itemView.findViewById(R.id.tv_fault_push_vin);
            tvLicensePlate = itemView.findViewById(R.id.tv_fault_push_license_plate);
            // The status label is the view with id tv_fault_push_energy_type.
            tvStatus = itemView.findViewById(R.id.tv_fault_push_energy_type);
            tvFaultLocation = itemView.findViewById(R.id.tv_fault_push_fault_location);
            tvFaultTime = itemView.findViewById(R.id.tv_fault_push_fault_time);
        }
    }
}
