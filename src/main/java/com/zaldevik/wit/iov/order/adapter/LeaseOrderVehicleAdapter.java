/*
 * Shows lease-order vehicle items as list rows, each with plate number, VIN and a vehicle image,
 * and reports row taps to the item click listener inherited from WitIovAdapter. The base adapter
 * inflates the layout from getLayoutId, wraps it with getViewHolder, and then calls onBindView for
 * each item and position.
 */
package com.zaldevik.wit.iov.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderVehicleItemBean;
import com.zaldevik.wit.iov.order.R;

/**
 * 用车模块 -> 订单选择车适配器
 */
public class LeaseOrderVehicleAdapter extends WitIovAdapter<LeaseOrderVehicleItemBean, LeaseOrderVehicleAdapter.LeaseOrderVehicleViewHolder> {

    public LeaseOrderVehicleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_lease_order_vehicle;
    }

    @Override
    public LeaseOrderVehicleViewHolder getViewHolder(View view) {
        return new LeaseOrderVehicleViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull LeaseOrderVehicleViewHolder viewHolder, LeaseOrderVehicleItemBean leaseOrderVehicleItemBean, int position) {

        //车牌号
        viewHolder.tvVehicleNumber.setText(leaseOrderVehicleItemBean.getCarnumber());
        //车架号
        viewHolder.tvVehicleVin.setText(leaseOrderVehicleItemBean.getVin());

        // The image address is the WLP base URL followed by the item's main-image path. A null
        // path becomes the text "null" in this concatenation. The drawable argument is passed to
        // the image loader with it.
        IovImageUtils.bindImageView(getmContext(), viewHolder.ivVehicleIcon,
                ApiConst.getWlpBaseUrl() + leaseOrderVehicleItemBean.getVehiclemaindiagram(),
                R.drawable.car_img_k5000_780);

        // The position goes in the row's tag so the click handler reads it from the view when the
        // tap happens. It then looks up the item from that position instead of capturing the bound
        // bean.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(v -> {
            // The listener field is read at click time, so a listener set after binding still
            // receives taps. While it is null, taps are ignored.
            if (null != onItemClickListener) {
                int clickPosition = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(clickPosition), clickPosition);
            }
        });
    }

    /**
     * Holds the row's views, looked up once per inflated row so that rebinding does not search the
     * view tree again.
     */
    public static class LeaseOrderVehicleViewHolder extends BaseIovViewHolder {

        public ImageView ivVehicleIcon;
        public TextView tvVehicleNumber;
        public TextView tvVehicleVin;
        public TextView tvVehicleInfo;

        public LeaseOrderVehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            ivVehicleIcon = itemView.findViewById(R.id.iv_order_vehicle_icon);
            tvVehicleNumber = itemView.findViewById(R.id.tv_order_vehicle_number);
            tvVehicleVin = itemView.findViewById(R.id.tv_order_vehicle_vin);
            tvVehicleInfo = itemView.findViewById(R.id.tv_order_vehicle_info);
        }

    }

}
