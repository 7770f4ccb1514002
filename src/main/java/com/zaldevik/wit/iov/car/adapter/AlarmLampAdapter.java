/*
 * Shows dashboard warning lamps in a grid. A DashboardBean with an active alarm gets its icon
 * loaded from its URL, and any other bean shows the local unlit lamp. Each bind also sets the cell
 * height from the GridLayoutManager passed to the constructor. Taps go to the inherited item click
 * listener, which gets the item looked up by the position stored in the view tag.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.account.DashboardBean;
import com.zaldevik.wit.iov.car.R;

public class AlarmLampAdapter extends WitIovAdapter<DashboardBean, AlarmLampAdapter.AlarmLampHolder> {

    /**
     * Read on every bind, because its measured width and span count set each cell's height.
     */
    private final GridLayoutManager gridLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.view_item_alarm_lamp;
    }

    @Override
    public AlarmLampAdapter.AlarmLampHolder getViewHolder(View view) {
        return new AlarmLampAdapter.AlarmLampHolder(view);
    }

    @Override
    public void onBindView(@NonNull AlarmLampAdapter.AlarmLampHolder holder, DashboardBean data, int position) {

        if (data.isAlarm()) {
            IovImageUtils.bindImageView(getmContext(), holder.ivAlarmLamp, data.getIcoUrl());
        } else {
            // A reused cell drops the earlier entry's icon, a load still running included, and
            // shows the unlit lamp.
            IovImageUtils.clear(getmContext(), holder.ivAlarmLamp);
            holder.ivAlarmLamp.setImageResource(R.drawable.car_alarm_lamp_off);
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The height is the column width less twice the left padding and twice the left margin.
        // For example, a 1000 px grid with 4 spans, 10 px padding and 5 px margin gives 250 - 20 -
        // 10 = 220 px. The cast requires the item's layout params to be MarginLayoutParams.
        layoutParams.height =
                gridLayoutManager.getWidth() / gridLayoutManager.getSpanCount()
                        - holder.itemView.getPaddingLeft() * 2
                        - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin * 2;
        holder.itemView.requestLayout();

        // The tag is rewritten on every bind, so a recycled view's tap reports its current
        // position rather than the one it was first bound to.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int position1 = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(position1), position1);
            }
        });
    }

    public AlarmLampAdapter(Context context, GridLayoutManager gridLayoutManager) {
        super(context);
        this.gridLayoutManager = gridLayoutManager;
    }

    public static class AlarmLampHolder extends BaseIovViewHolder {
        final ImageView ivAlarmLamp;

        public AlarmLampHolder(@NonNull View itemView) {
            super(itemView);
            ivAlarmLamp = itemView.findViewById(R.id.iv_alarm_lamp);
        }

    }
}
