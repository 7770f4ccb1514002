/*
 * Binds each HighSocChargingVehicleVO to a three-column ranking row: the plate, the total charging
 * count and the high-SoC charging count. The base adapter takes the layout from getLayoutId and
 * the holder from getViewHolder. onBindView fills the row and sets its background by position.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.bean.manager.HighSocChargingVehicleVO;
import com.zaldevik.wit.iov.manager.R;

/**
 * 高 SoC 充电排行 列表项
 */
public class HighSocChargingRankAdapter extends BaseIovAdapter<HighSocChargingVehicleVO, HighSocChargingRankAdapter.ViewHolder> {

    public HighSocChargingRankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_high_soc_charging_rank;
    }

    @Override
    public ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull ViewHolder holder, HighSocChargingVehicleVO bean, int position) {
        // Falls back to the VIN only when the plate is null; an empty plate is shown as it is.
        holder.tvPlate.setText(bean.getPlate() != null ? bean.getPlate() : bean.getVin());
        holder.tvTotalCount.setText(String.valueOf(bean.getTotalChargingCount()));
        holder.tvHighCount.setText(String.valueOf(bean.getHighSocChargingCount()));
        
        // One colour is looked up per bind and applied to all three cells.
        int textColor = ResourcesUtils.getColor(R.color.app_text_hint_333);
        holder.tvPlate.setTextColor(textColor);
        holder.tvTotalCount.setTextColor(textColor);
        // Rows then alternate backgrounds: even positions (0, 2, …) are grey and odd ones are
        // white.
        holder.tvHighCount.setTextColor(textColor);
        
        // 隔行变色
        holder.itemView.setBackgroundResource((position % 2 == 0) ? R.color.app_com_grey_FAFAFA : R.color.white);
    }

    public static class ViewHolder extends BaseIovViewHolder {
        TextView tvPlate;
        TextView tvTotalCount;
        TextView tvHighCount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPlate = itemView.findViewById(R.id.tv_plate);
            tvTotalCount = itemView.findViewById(R.id.tv_total_count);
            tvHighCount = itemView.findViewById(R.id.tv_high_count);
        }
    }
}
