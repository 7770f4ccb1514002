/*
 * Binds CarSpeedEntity items into rows inflated from view_item_car_speed. Each row shows the
 * percentage with a "%" suffix and the speed label with the entity's icon on its left. The row's
 * position is stored as the row view's tag during binding and read back in the click handler,
 * which passes the item and position to the inherited listener.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.CarSpeedEntity;
import com.zaldevik.wit.iov.car.R;

public class CarSpeedAdapter extends WitIovAdapter<CarSpeedEntity, CarSpeedAdapter.SpeedViewHolder> {

    public CarSpeedAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public SpeedViewHolder getViewHolder(View view) {
        return new SpeedViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_car_speed;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindView(@NonNull SpeedViewHolder holder, CarSpeedEntity item, int position) {
        // The field names cross over: tvProportion shows the percentage and tvPercent shows the
        // speed. A percent of 12.5f becomes "12.5%", and a null percent becomes "null%".
        holder.tvProportion.setText(item.getPercent() + "%");
        holder.tvPercent.setText(item.getSpeed());

        Drawable drawable = ResourcesUtils.getDrawable(item.getDrResourceId().intValue());
        // setCompoundDrawables draws only with bounds already set, so the drawable is sized to its
        // minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvPercent.setCompoundDrawables(drawable, null, null, null);

        // Because the index is kept in the tag, a recycled row's click reports the position from
        // its latest bind. If no listener is set, clicks do nothing.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int p = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(p), p);
            }
        });
    }

    public static class SpeedViewHolder extends BaseIovViewHolder {
        public final TextView tvPercent;
        public final TextView tvProportion;

        public SpeedViewHolder(@NonNull View itemView) {
            super(itemView);

            tvPercent = itemView.findViewById(R.id.tv_percent);
            tvProportion = itemView.findViewById(R.id.tv_proportion);
        }
    }
}
