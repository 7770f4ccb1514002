/*
 * Binds vehicle statistic rows: an icon, a label, a value and an optional comparison text whose
 * color and leading arrow icon show whether the figure rose or fell. The beans carry all data,
 * including resource ids and the rise flag, and the holder only maps them onto views; no click
 * handling is attached.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.VehicleDataBean;
import com.zaldevik.wit.iov.manager.R;

public class VehicleDataAdapter extends WitIovAdapter<VehicleDataBean, VehicleDataAdapter.VehicleDataHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_item_vehicle_data;
    }

    public VehicleDataAdapter(Context context) {
        super(context);
    }

    @Override
    public VehicleDataHolder getViewHolder(View item) {
        return new VehicleDataHolder(item);
    }

    @Override
    public void onBindView(@NonNull VehicleDataHolder holder,
                           VehicleDataBean entity, int position) {
        holder.setData(entity);
    }


    public static class VehicleDataHolder extends BaseIovViewHolder {
        private final ImageView ivData;
        private final TextView tvDataLabel;
        private final TextView tvDataValue;
        private final TextView tvCompareValue;

        public VehicleDataHolder(@NonNull View itemView) {
            super(itemView);
            ivData = itemView.findViewById(R.id.iv_data);
            tvDataLabel = itemView.findViewById(R.id.tv_data_label);
            tvDataValue = itemView.findViewById(R.id.tv_data_value);
            tvCompareValue = itemView.findViewById(R.id.tv_score_compare_value);
        }

        public void setData(VehicleDataBean entity) {
            ivData.setImageResource(entity.getDrawableSrc());
            tvDataLabel.setText(entity.getDataLabel());
            tvDataValue.setText(entity.getDataValue());
            // Visibility is set on every bind so recycled rows do not keep the previous row's
            // state; the text, color and icon below are still set while hidden.
            tvCompareValue.setVisibility(entity.isCompareVisible() ? View.VISIBLE : View.GONE);
            tvCompareValue.setText(entity.getDataCompare());
            Drawable drawableIcon;
            // A rise uses the red color with the rise icon; anything else uses the green color
            // with the decline icon, since the flag allows only these two cases.
            if (entity.isRise()) {
                tvCompareValue.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_f3f));
                drawableIcon = ResourcesUtils.getDrawable(R.drawable.ic_icon_rise);
            } else {
                tvCompareValue.setTextColor(ResourcesUtils.getColor(R.color.app_com_green_59d));
                drawableIcon = ResourcesUtils.getDrawable(R.drawable.ic_icon_decline);

            }
            // Puts the icon on the left of the text at its intrinsic size, replacing any icon an
            // earlier bind set.
            tvCompareValue.setCompoundDrawablesWithIntrinsicBounds(drawableIcon, null, null, null);

        }

    }
}
