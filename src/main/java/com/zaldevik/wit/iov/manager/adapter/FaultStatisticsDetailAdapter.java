/*
 * Lists per-fault-code statistics for one vehicle, under an optional header row that shows the
 * vehicle's plate, VIN and total fault count. The adapter supplies the row layout and holder, and
 * each bind passes the FaultCountInfo to FaultDetailHolder.setData, which turns null fields into
 * blanks or zero. The header view is created on the first setHeaderData call and registered once
 * through setHeaderView. Later calls fill the same header again in place.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.FaultCountInfo;
import com.zaldevik.wit.iov.bean.manager.FaultStatisticsItem;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

/**
 * 故障统计详情列表适配器
 */
public class FaultStatisticsDetailAdapter extends WitIovAdapter<FaultCountInfo, FaultStatisticsDetailAdapter.FaultDetailHolder> {

    /**
     * Stays null until the first setHeaderData call. It is kept so that later calls reuse this
     * header instead of registering another one.
     */
    private View headerView;

    public FaultStatisticsDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_fault_statistics_detail;
    }

    @Override
    public FaultDetailHolder getViewHolder(View view) {
        return new FaultDetailHolder(view);
    }

    @Override
    public void onBindView(@NonNull FaultDetailHolder holder, FaultCountInfo data, int position) {
        holder.setData(data);
    }

    /**
     * 设置头部数据（车辆信息）
     */
    public void setHeaderData(FaultStatisticsItem headerData) {
        if (headerView == null) {
            // Inflated with no parent, using the context from ResourcesUtils, so its layout params
            // have to be set by hand below.
            headerView = View.inflate(ResourcesUtils.getContext(), R.layout.view_item_fault_statistics_header, null);
            // Full width with height wrapping its content, so the header spans the list like a
            // normal row.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(layoutParams);
            setHeaderView(headerView);
        }

        // These lookups are null-checked because the header layout is inflated here rather than
        // through a holder.
        VehicleSimpleInfoView vwVehicleSimpleInfo = headerView.findViewById(R.id.vw_vehicle_simple_info);
        TextView tvFaultCount = headerView.findViewById(R.id.tv_fault_count);

        if (vwVehicleSimpleInfo != null) {
            vwVehicleSimpleInfo.setVehicleInfo(headerData.getPlateNo(), headerData.getVin());
        }

        if (tvFaultCount != null) {
            Integer totalCount = headerData.getTotalFaultCount();
            // A null total shows 0, giving "上报故障数：0" rather than "null".
            tvFaultCount.setText("上报故障数：" + (totalCount != null ? totalCount : 0));
        }
    }

    public static class FaultDetailHolder extends BaseIovViewHolder {
        private final TextView tvFaultCode;
        private final TextView tvFaultLevel;
        private final TextView tvFaultCount;
        private final TextView tvReportTime;
        private final TextView tvFaultDesc;

        public FaultDetailHolder(@NonNull View itemView) {
            super(itemView);
            this.tvFaultCode = itemView.findViewById(R.id.tv_fault_code);
            this.tvFaultLevel = itemView.findViewById(R.id.tv_fault_level);
            this.tvFaultCount = itemView.findViewById(R.id.tv_fault_count);
            this.tvReportTime = itemView.findViewById(R.id.tv_report_time);
            this.tvFaultDesc = itemView.findViewById(R.id.tv_fault_desc);
        }

        public void setData(FaultCountInfo data) {
            // A null item returns early and leaves whatever texts the views already hold.
            if (data == null) {
                return;
            }

            tvFaultCode.setText("故障码：" + (data.getFaultCode() != null ? data.getFaultCode() : ""));

            // Maps the string codes "1", "2" and "3" to first-, second- and third-level wording.
            // Any other value, null included, leaves only the label "故障等级：".
            String faultLevel = data.getFaultLevel();
            String faultLevelText = "";
            if ("1".equals(faultLevel)) {
                faultLevelText = "一级";
            } else if ("2".equals(faultLevel)) {
                faultLevelText = "二级";
            } else if ("3".equals(faultLevel)) {
                faultLevelText = "三级";
            }
            tvFaultLevel.setText("故障等级：" + faultLevelText);

            // A null count shows 0. Null strings in the lines below show as empty text after their
            // label.
            tvFaultCount.setText("故障上报数：" + (data.getFaultCount() != null ? data.getFaultCount() : 0));

            // The report time shown is the createTimeEnd value as given, with no formatting.
            tvReportTime.setText("上报时间：" + (data.getCreateTimeEnd() != null ? data.getCreateTimeEnd() : ""));

            tvFaultDesc.setText("故障描述：" + (data.getFaultDesc() != null ? data.getFaultDesc() : ""));
        }
    }
}
