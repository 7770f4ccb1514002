/*
 * Binds vehicle state check entries into list rows, each showing the entry's key as its name, a
 * pass or error icon and its display value. The entity's flag picks both the error icon and the
 * red value text, so one boolean drives the row's whole warning look. Row clicks go to the
 * adapter's item click listener, using the position stored on the row view to find the item.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.CarStateEntity;
import com.zaldevik.wit.iov.car.R;

public class CarStateAdapter extends WitIovAdapter<CarStateEntity, CarStateAdapter.StateViewHolder> {
    public CarStateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_state_car_info;
    }

    @Override
    public StateViewHolder getViewHolder(View view) {
        return new StateViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull StateViewHolder holder, CarStateEntity data, int position) {
        holder.mIvStateName.setText(data.getKey());
        // A true flag means an error: the error icon here and red text below. A false flag gives
        // the check icon and the hint colour.
        holder.mIvStateIcon.setImageResource(data.isFlag() ? R.drawable.ic_icon_com_check_error : R.drawable.ic_icon_com_check_right);
        // A null or empty display value is shown as blank text instead of being passed through as
        // it is.
        holder.mIvStateValue.setText(TextUtils.isEmpty(data.getDisplayValue()) ? "" : data.getDisplayValue());
        holder.mIvStateValue.setTextColor(ResourcesUtils.getColor(data.isFlag() ? R.color.app_com_red_5257 : R.color.app_text_hint_333));

        // The bound position is stored on the row so the shared click lambda can look up the item
        // at click time, not at bind time.
        holder.itemView.setTag(position);
        // Clicks on this lambda are throttled by SingleClickAspect at weave time
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, clicks do nothing.
            if (onItemClickListener != null) {
                int itemPosition = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(itemPosition), itemPosition);
            }
        });
    }


    public static class StateViewHolder extends BaseIovViewHolder {
        ImageView mIvStateIcon;
        TextView mIvStateName;
        TextView mIvStateValue;

        public StateViewHolder(View itemView) {
            super(itemView);
            mIvStateIcon = (ImageView) itemView.findViewById(R.id.iv_car_state_icon);
            mIvStateName = (TextView) itemView.findViewById(R.id.tv_car_state_item_name);
            mIvStateValue = (TextView) itemView.findViewById(R.id.tv_car_state_item_value);
        }
    }
}
