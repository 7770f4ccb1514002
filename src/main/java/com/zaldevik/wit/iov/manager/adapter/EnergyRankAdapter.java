/*
 * Binds a ranked list of vehicle energy figures, one row per item, with the rank taken from the
 * list position. Each row picks an identifier to display, an energy type name, and the average
 * consumption field that matches that type. Arrows show the direction of the mileage and
 * consumption trends, and missing values show as "--".
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.MonitorEnergyRespBean;
import com.zaldevik.wit.iov.manager.R;

public class EnergyRankAdapter extends WitIovAdapter<MonitorEnergyRespBean, EnergyRankAdapter.EnergyRankViewHolder> {

    public static class EnergyRankViewHolder extends BaseIovViewHolder {

        TextView tvRank;
        TextView tvPlate;
        TextView tvEnergyType;
        TextView tvMileage;
        ImageView ivMileageTrend;
        TextView tvAvgEnergy;
        ImageView ivEnergyTrend;

        public EnergyRankViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            tvPlate = itemView.findViewById(R.id.tv_plate);
            tvEnergyType = itemView.findViewById(R.id.tv_energy_type);
            tvMileage = itemView.findViewById(R.id.tv_mileage);
            ivMileageTrend = itemView.findViewById(R.id.iv_mileage_trend);
            tvAvgEnergy = itemView.findViewById(R.id.tv_avg_energy);
            ivEnergyTrend = itemView.findViewById(R.id.iv_energy_trend);
        }
    }

    /**
     * 获取布局文件
     *
     * @return getLayoutId
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_energy_rank;
    }

    @Override
    public EnergyRankViewHolder getViewHolder(View itemView) {
        return new EnergyRankViewHolder(itemView);
    }

    /**
     * template method to bind view holder
     *
     * @param holder holder
     * @param data   data
     */
    @Override
    public void onBindView(@NonNull EnergyRankViewHolder holder, MonitorEnergyRespBean data, int position) {
        // Stripes are set before the null check, so a row with a null item still keeps the
        // alternating white and light grey background.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }
        if (data == null) {
            return;
        }
        // Rank is one-based, so position 0 shows "1"; the adapter does no sorting, so rows are
        // ranked in list order.
        holder.tvRank.setText(String.valueOf(position + 1));
        String plate = "--";
        // With no plate, the last eight characters of the VIN stand in; for example, a
        // 17-character VIN gives substring(9). A VIN shorter than eight characters leaves "--".
        if (!TextUtils.isEmpty(data.getPlate())) {
            plate = data.getPlate();
        } else if (!TextUtils.isEmpty(data.getVin()) && data.getVin().length() >= 8) {
            plate = data.getVin().substring(data.getVin().length() - 8);
        }
        holder.tvPlate.setText(plate);
        String typeStr = "--";
        if (data.getEnergyType() != null) {
            // Codes outside 1 to 3 match no case and keep "--".
            switch (data.getEnergyType()) {
                case 1:
                    typeStr = "燃油";
                    break;
                case 2:
                    typeStr = "燃气";
                    break;
                case 3:
                    typeStr = "新能源";
                    break;
            }
        }
        holder.tvEnergyType.setText(typeStr);
        String mileage = !TextUtils.isEmpty(data.getMileage()) ? data.getMileage() : "--";
        holder.tvMileage.setText(mileage);
        String avgOils = "--";
        // Only type 3 reads the electric average. A null type or any other code, not just 1 and 2,
        // falls through to the oil average.
        if (data.getEnergyType() != null && data.getEnergyType() == 3) {
            // 新能源取 avg_elect
            if (!TextUtils.isEmpty(data.getAvgElectric())) {
                avgOils = data.getAvgElectric();
            }
        } else {
            // 燃油、燃气取 avg_oil
            if (!TextUtils.isEmpty(data.getAvgOil())) {
                avgOils = data.getAvgOil();
            }
        }
        holder.tvAvgEnergy.setText(avgOils);
        bindTrendArrow(holder.ivMileageTrend, data.getMileageTrend());
        bindTrendArrow(holder.ivEnergyTrend, data.getOilTrend());
    }

    /**
     * Each arrow branch sets VISIBLE explicitly because a recycled row may have hidden the view. A
     * value of 1 shows the up arrow and -1 the down arrow; null, 0 or any other value hides the
     * view, so 2 is hidden.
     */
    private void bindTrendArrow(ImageView imageView, Integer trend) {
        if (trend == null || trend == 0) {
            imageView.setVisibility(View.GONE);
        } else if (trend == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_trend_up);
        } else if (trend == -1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_trend_down);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public EnergyRankAdapter(Context context) {
        super(context);
    }
}
