/*
 * Lists the user's vehicles, with an empty-state text and icon for when none are bound. For each
 * VehicleBean, onBindView fills in the plate, the VIN, a power-type tag coloured by fuel type, and
 * a model name built from brand, series and model. It also shows a bind-source label and a
 * certification status derived from the two audit states. That status decides whether the row is
 * clickable: enabled rows open the vehicle details route through ARouter, passing the bean, and
 * other rows have their click handling removed.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;

import app.constant2.CertificationStatus;

/**
 * 我的车辆列表适配器
 */
public class CarListAdapter extends WitIovAdapter<VehicleBean, CarListAdapter.Holder> {

    public CarListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_list_car;
    }

    @Override
    public String getDefaultEmptyText() {
        return "暂未绑定车辆";
    }

    @Override
    public int getDefaultEmptyIcon() {
        return R.mipmap.ic_default_empty_img_no_car;
    }

    @Override
    public Holder getViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void onBindView(@NonNull Holder holder, final VehicleBean item, int position) {
        holder.mTvPlateStr.setText(WitComUtils.showPointPlate(item.getPlateNo()));
        holder.mTvVinStr.setText(TextUtils.isEmpty(item.getVin()) ? "" : item.getVin());
        holder.mTvPowerStr.setText(!TextUtils.isEmpty(item.getPowerType()) ? item.getPowerType() : "");
        String powerStr = !TextUtils.isEmpty(item.getPowerType()) ? item.getPowerType() : "";
        // Only these three fuel strings get the blue tag background; any other value, including an
        // empty one, gets green.
        if ("燃油".equals(powerStr) || "柴油".equals(powerStr) || "汽油".equals(powerStr)) {
            holder.mTvPowerStr.setBackgroundResource(R.drawable.shape_com_blue_round_4_bg);
        } else {
            holder.mTvPowerStr.setBackgroundResource(R.drawable.shape_com_green_round_4_bg);
        }
        //设置车型名称
        String modelName = !TextUtils.isEmpty(item.getBrandName()) ? item.getBrandName() + item.getSeriesName() + "-" + item.getModelName()
                : item.getSeriesName() + "-" + item.getModelName();
        // The brand is prepended only when it is non-empty, e.g. brand "A", series "B" and model
        // "C" give "AB-C", and without a brand the result is "B-C".
        holder.mTvCarName.setText(modelName);
        //车辆绑定途径
        if (item.getBindSource() == 2) {
            holder.mTvAuthorized.setVisibility(View.VISIBLE);
            holder.mTvAuthorized.setBackgroundResource(R.drawable.shape_order_status_orange_bg);
            holder.mTvAuthorized.setText("车队");
        } else if (item.getBindSource() == 1) {
            holder.mTvAuthorized.setVisibility(View.VISIBLE);
            holder.mTvAuthorized.setBackgroundResource(R.drawable.shape_order_status_blue_bg);
            holder.mTvAuthorized.setText("私有");
        } else if (item.getBindSource() == 3) {
            holder.mTvAuthorized.setVisibility(View.VISIBLE);
            holder.mTvAuthorized.setBackgroundResource(R.drawable.shape_order_status_green_bg);
            holder.mTvAuthorized.setText("被授权");
        } else {
            // Bind sources 2, 1 and 3 each get a coloured label; any other value hides the label,
            // so a recycled row does not keep the previous one.
            holder.mTvAuthorized.setVisibility(View.GONE);
        }
        //车辆审核状态
        CertificationStatus certificationStatus = CertificationStatus.fromCombinedCodes(item.getFleetAuditState(), item.getAuditState());

        // The combined status supplies the label text, its colour resource, a start icon and the
        // enabled flag used below. The zeros passed for the other drawable sides mean no icon
        // there.
        holder.mTvCarCertification.setText(certificationStatus.text);
        holder.mTvCarCertification.setTextColor(ResourcesUtils.getColor(certificationStatus.textColor));
        holder.mTvCarCertification.setCompoundDrawablesRelativeWithIntrinsicBounds(certificationStatus.iconRes, 0, 0, 0);
        if (certificationStatus.enabled) {
            // Only enabled rows show the details navigation view and navigate with the bean
            // serialized under parameter_car_details.
            holder.mViewDetailsNav.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/car/vehicle_details").withSerializable("parameter_car_details", item).navigation();
            });
        } else {
            holder.mViewDetailsNav.setVisibility(View.GONE);
            // setOnClickListener marks a view clickable even when given null, so clickable is
            // reset afterwards. Both steps are needed because a recycled holder may still carry an
            // enabled row's listener.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    public static class Holder extends BaseIovViewHolder {

        ImageView mIvCarImg;
        TextView mTvPlateStr;
        TextView mTvVinStr;
        TextView mTvPowerStr;
        TextView mTvCarName;
        TextView mTvAuthorized;
        TextView mTvCarCertification;
        View mViewDetailsNav;


        public Holder(@NonNull View itemView) {
            super(itemView);
            this.mIvCarImg = itemView.findViewById(R.id.iv_car_img_info);
            this.mTvPlateStr = itemView.findViewById(R.id.tv_item_number_plate);
            this.mTvVinStr = itemView.findViewById(R.id.tv_item_vin);
            this.mTvPowerStr = itemView.findViewById(R.id.tv_item_power);
            this.mTvCarName = itemView.findViewById(R.id.tv_car_item_name);
            this.mTvAuthorized = itemView.findViewById(R.id.tv_car_authorization_type);
            this.mViewDetailsNav = itemView.findViewById(R.id.view_car_details_nav);
            this.mTvCarCertification = itemView.findViewById(R.id.tv_item_state);
        }
    }
}
