/*
 * Turns each over-temperature summary record into a list row. The record's plate and VIN go into
 * the vehicle info widget, its type picks a coloured status tag, and its start time and duration
 * become text. A tap on the row is passed on with the record and its position. The base adapter
 * uses getLayoutId and getViewHolder to inflate a row and look up its views once in
 * OverSummaryHolder, and onBindView then fills those views on every bind, with formatDuration
 * doing the duration text.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.ColdChainOverBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetCarItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

/**
 * 冷链管理-温度监控-超温汇总列表项目
 */
public class ColdChainOverSummaryAdapter extends
        WitIovAdapter<ColdChainOverBean, ColdChainOverSummaryAdapter.OverSummaryHolder> {

    /**
     * Labels are read directly by the record's type: 1 is over-low temperature and 2 is over-high.
     * Index 0 ("all") is never displayed, because a type of 0 hides the tag.
     */
    private final static String[] OVER_TYPE_TEXT = { "全部", "超低温", "超高温" };

    @Override
    public int getLayoutId() {
        return R.layout.view_item_cold_chain_over;
    }

    @Override
    public OverSummaryHolder getViewHolder(View view) {
        return new OverSummaryHolder(view);
    }

    @Override
    public void onBindView(@NonNull OverSummaryHolder holder, ColdChainOverBean item, int position) {
        // A new FleetCarItemBean is built on every bind, and a null or empty plate or VIN becomes
        // an empty string. The widget therefore never gets null for either field, and the vehicle
        // state is always passed as -1.
        FleetCarItemBean fleetCarInfo = new FleetCarItemBean();
        fleetCarInfo.setPlate(TextUtils.isEmpty(item.getPlate()) ? "" : item.getPlate());
        fleetCarInfo.setVin(TextUtils.isEmpty(item.getVin()) ? "" : item.getVin());
        fleetCarInfo.setVehicleState(-1);
        holder.vwVehicleSimpleInfo.setFleetCarInfo(fleetCarInfo);

        // A null or 0 type hides the tag. Each branch sets visibility explicitly, so a reused row
        // never keeps the tag from an earlier record.
        if (item.getType() != null && item.getType() != 0) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(OVER_TYPE_TEXT[item.getType()]);
            // Type 2 gets the red background and text colour, and any other non-zero type gets
            // blue; both colours are set each time, so a reused row can't mix them.
            if (item.getType() == 2) {
                holder.tvStatus.setBackground(
                        ResourcesUtils.getDrawable(R.drawable.selector_order_operate_red_button)
                );
                holder.tvStatus.setTextColor(
                        ResourcesUtils.getColor(R.color.order_operate_red_color)
                );
            } else {
                holder.tvStatus.setBackground(
                        ResourcesUtils.getDrawable(R.drawable.selector_order_operate_blue_button)
                );
                holder.tvStatus.setTextColor(
                        ResourcesUtils.getColor(R.color.order_operate_blue_color)
                );
            }
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }

        // A null start time clears the text instead of leaving the previous row's time in a reused
        // view.
        if (item.getStartTime() != null) {
            holder.tvOverStartTimeValue.setText(
                DateTimeUtils.getDateTime(
                        item.getStartTime(), "yyyy-MM-dd HH:mm:ss"
                )
            );
        } else {
            holder.tvOverStartTimeValue.setText("");
        }

        holder.tvOverDurationValue.setText(formatDuration(item.getTimeDifference()));
        // An empty or null probe value shows "-".
        holder.tvProbeNumberValue.setText(TextUtils.isEmpty(item.getProde()) ? "-" : item.getProde());
        // The listener is reset on every bind and captures this record and position. It checks for
        // a listener only at click time, so a listener set after binding still gets the click.
        holder.itemView.setOnClickListener(v -> {
            if (null == onItemClickListener) {
                return;
            }

            onItemClickListener.onItemClick(item, position);
        });
    }

    /**
     * 超温无数据为 “-”
     * 超温持续时长不足1小时为 xx分
     * 超温持续时长1小时及以上为 xx时xx分（整点时为 xx时）
     *
     * @param duration 时间 millis
     * @return 时间字符串
     */
    private String formatDuration(Long duration) {
        // A null, zero or negative duration shows "-".
        if (duration == null || duration <= 0) {
            return "-";
        }
        // The value is cut to whole seconds, then split into hours and leftover minutes. For
        // example, 5,400,000 ms gives 5400 s, which is 1 hour and 30 minutes, so "1时30分". A value
        // of 3,600,000 gives "1时", and 59,999 ms gives 59 s, so "0分".
        long seconds = duration / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;

        return hours > 0
                ? hours + "时" + (minutes > 0 ? minutes + "分" : "")
                : minutes + "分";
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets their contents.
     */
    public static class OverSummaryHolder extends BaseIovViewHolder {

        VehicleSimpleInfoView vwVehicleSimpleInfo;
        TextView tvStatus;
        TextView tvOverStartTimeValue;
        TextView tvOverDurationValue;
        TextView tvProbeNumberValue;

        public OverSummaryHolder(@NonNull View itemView) {
            super(itemView);
            vwVehicleSimpleInfo = itemView.findViewById(R.id.vw_vehicle_simple_info);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvOverStartTimeValue = itemView.findViewById(R.id.tv_over_start_time_value);
            tvOverDurationValue = itemView.findViewById(R.id.tv_vehicle_energy_type_value);
            tvProbeNumberValue = itemView.findViewById(R.id.tv_probe_number_value);
        }
    }

    /**
     * Passes the context to the base adapter.
     */
    public ColdChainOverSummaryAdapter(Context context) {
        super(context);
    }
}
