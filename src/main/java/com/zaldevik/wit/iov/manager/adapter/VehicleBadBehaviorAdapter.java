/*
 * Fills a list of driving-behavior tiles where each bean supplies everything: a background
 * drawable resource, an icon resource, a value text and a label text. The adapter adds no click
 * handling and does nothing beyond copying these four fields onto the views on each bind.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.VehicleBadBehaviorBean;
import com.zaldevik.wit.iov.manager.R;

public class VehicleBadBehaviorAdapter extends WitIovAdapter<VehicleBadBehaviorBean, VehicleBadBehaviorAdapter.VehicleBadBehaviorHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_item_vehicle_bad_behavior;
    }

    public VehicleBadBehaviorAdapter(Context context) {
        super(context);
    }

    @Override
    public VehicleBadBehaviorHolder getViewHolder(View item) {
        return new VehicleBadBehaviorHolder(item);
    }

    @Override
    public void onBindView(@NonNull VehicleBadBehaviorHolder holder,
                           VehicleBadBehaviorBean entity, int position) {
        holder.setData(entity);
    }


    /**
     * Looks up the four views once in the constructor, so binding only calls setters.
     */
    public static class VehicleBadBehaviorHolder extends BaseIovViewHolder {
        private final ConstraintLayout clBg;
        private final ImageView ivIcon;
        private final TextView tvValue;
        private final TextView tvLabel;

        public VehicleBadBehaviorHolder(@NonNull View itemView) {
            super(itemView);
            clBg = itemView.findViewById(R.id.cl_item_bg);
            ivIcon = itemView.findViewById(R.id.iv_item_bg);
            tvValue = itemView.findViewById(R.id.tv_value);
            tvLabel = itemView.findViewById(R.id.tv_label);
        }

        public void setData(VehicleBadBehaviorBean entity) {
            // The getters return resource ids that go straight to the setters, so a tile's look is
            // decided entirely by its bean.
            clBg.setBackgroundResource(entity.getDrawableBg());
            ivIcon.setImageResource(entity.getDrawableIcon());
            tvValue.setText(entity.getTvValue());
            tvLabel.setText(entity.getTvLabel());
        }

    }
}
