/*
 * Binds the rows of an energy trend table, one per entry, showing a date, mileage, energy cost and
 * cost per 100 km, with alternating row backgrounds. Numeric fields are passed through
 * ValueProcessUtil.formatDataValue, while the date falls back to a dash.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.bean.manager.EnergyTrendBean;
import com.zaldevik.wit.iov.manager.R;

public class EnergyTrendAdapter extends WitIovAdapter<EnergyTrendBean, EnergyTrendAdapter.EnergyTrendHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_item_energy_trend;
    }

    @Override
    public EnergyTrendHolder getViewHolder(View itemView) {
        return new EnergyTrendHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull EnergyTrendHolder holder, EnergyTrendBean data, int position) {
        // Even positions are transparent and odd ones tinted, so the first row is transparent and
        // the second is shaded.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.transparent : R.color.picture_color_fa);
        holder.setData(data);
    }

    public static class EnergyTrendHolder extends BaseIovViewHolder {

        private final TextView tvTableDate;
        private final TextView tvTableMileage;
        private final TextView tvTableConsume;
        private final TextView tvTableAvgConsume;

        public EnergyTrendHolder(@NonNull View itemView) {
            super(itemView);
            tvTableDate = itemView.findViewById(R.id.tv_table_date);
            tvTableMileage = itemView.findViewById(R.id.tv_table_mileage);
            tvTableConsume = itemView.findViewById(R.id.tv_table_consume);
            tvTableAvgConsume = itemView.findViewById(R.id.tv_table_avg_consume);
        }

        /**
         * All four cells are written on every bind, so a recycled holder shows nothing from its
         * last row. A null or empty date shows "-".
         */
        public void setData(EnergyTrendBean data) {
            tvTableDate.setText(TextUtils.isEmpty(data.getDate()) ? "-" : data.getDate());
            tvTableMileage.setText(ValueProcessUtil.formatDataValue(data.getMileage()));
            tvTableConsume.setText(ValueProcessUtil.formatDataValue(data.getCost()));
            tvTableAvgConsume.setText(ValueProcessUtil.formatDataValue(data.getCost100km()));
        }
    }

    public EnergyTrendAdapter(Context context) {
        super(context);
    }
}
