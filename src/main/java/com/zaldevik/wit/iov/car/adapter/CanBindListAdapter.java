/*
 * Lists vehicles that can be bound, optionally as a single-choice picker. In check mode, chosen by
 * the two-argument constructor, onBindView gives the row at checkPosition a checked background and
 * a blue tick, and every other row a plain background and a grey tick. setCheckPosition moves the
 * choice and redraws all rows, and getCheckData returns the chosen bean. Outside check mode, rows
 * get a tinted plain background and no tick, getCheckData returns null and setCheckPosition does
 * nothing. Each row also shows a model image with a fallback picked by power type, the plate, VIN
 * and power type, and forwards clicks to onItemClickListener.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBindBean;
import com.zaldevik.wit.iov.car.R;

/**
 * 可绑定列表适配器
 */
public class CanBindListAdapter extends WitIovAdapter<VehicleBindBean, CanBindListAdapter.Holder> {
    private boolean isCanCheck;
    /**
     * Starts at 0, so in check mode the first row shows as selected until setCheckPosition is
     * called.
     */
    private int checkPosition;

    public CanBindListAdapter(Context context) {
        super(context);
    }

    public CanBindListAdapter(Context context, boolean isCheck) {
        super(context);
        this.isCanCheck = isCheck;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_can_bind_car;
    }

    @Override
    public Holder getViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void onBindView(@NonNull Holder holder, VehicleBindBean item, int position) {
        if (isCanCheck) {
            holder.itemView.setBackgroundResource(position == checkPosition
                    ? R.drawable.shape_com_white_round_4_check_bg
                    : R.drawable.shape_com_white_round_4_bg);

            holder.mIvCheckImg.setVisibility(View.VISIBLE);
            holder.mIvCheckImg.setImageResource(position == checkPosition
                    ? R.drawable.ic_icon_car_selected_blue
                    : R.drawable.ic_icon_car_selected_gray);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_com_white_round_4_bg);
            holder.itemView.setBackgroundTintList(ColorStateList.valueOf(ResourcesUtils.getColor(R.color.app_com_blank_9ce_80)));
            holder.mIvCheckImg.setVisibility(View.GONE);
        }

        // The fallback drawable depends on the power type: oil cars get the 780 image, while
        // hybrids and every other type get the k75 image. The same drawable is passed for both
        // fallback arguments.
        if (VehicleUtils.getInstance().isHybrid(item.getPowerTypeEnum())) {
            IovImageUtils.bindImageView(getmContext(), holder.mIvCarImg, item.getModelImageUrl(), R.drawable.car_img_k5000_k75, R.drawable.car_img_k5000_k75);
        } else if (VehicleUtils.getInstance().isOilCar(item.getPowerTypeEnum())) {
            IovImageUtils.bindImageView(getmContext(), holder.mIvCarImg, item.getModelImageUrl(), R.drawable.car_img_k5000_780, R.drawable.car_img_k5000_780);
        } else {
            IovImageUtils.bindImageView(getmContext(), holder.mIvCarImg, item.getModelImageUrl(), R.drawable.car_img_k5000_k75, R.drawable.car_img_k5000_k75);
        }

        holder.mTvPlateStr.setText(WitComUtils.showPointPlate(item.getPlateNo()));
        // An empty VIN or power type is written as an empty string, so a recycled row does not
        // keep the previous vehicle's text.
        holder.mTvVinStr.setText(TextUtils.isEmpty(item.getVin()) ? "" : item.getVin());
        holder.mTvPowerStr.setText(!TextUtils.isEmpty(item.getPowerType()) ? item.getPowerType() : "");

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int pos = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(pos), pos);
            }
        });
    }

    private void isCanCheck(boolean check) {
        this.isCanCheck = check;
        notifyDataSetChanged();
    }

    /**
     * In check mode this returns the bean at checkPosition, for example the first item when no
     * choice has been made yet; otherwise it returns null.
     */
    public VehicleBindBean getCheckData() {
        if (isCanCheck) {
            return getItem(checkPosition);
        }

        return null;
    }

    public void setCheckPosition(int checkPosition) {
        if (isCanCheck) {
            this.checkPosition = checkPosition;
            notifyDataSetChanged();
        }
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    /**
     * Returns false to opt this list out of the base adapter's use-empty option, unlike
     * CarListAdapter, which supplies an empty-state text and icon.
     */
    @Override
    public boolean isUseEmpty() {
        return false;
    }

    public static class Holder extends BaseIovViewHolder {
        ImageView mIvCheckImg;
        ImageView mIvCarImg;
        TextView mTvPlateStr;
        TextView mTvVinStr;
        TextView mTvPowerStr;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.mIvCheckImg = itemView.findViewById(R.id.tv_item_check_icon);
            this.mIvCarImg = itemView.findViewById(R.id.iv_car_img_info);
            this.mTvPlateStr = itemView.findViewById(R.id.tv_item_number_plate);
            this.mTvVinStr = itemView.findViewById(R.id.tv_item_vin);
            this.mTvPowerStr = itemView.findViewById(R.id.tv_item_power);
        }
    }
}
