/*
 * Lists shipment records with VIN, address, transport type, status and an optional shipping
 * number, colors a status badge and offers one action button for each pending status. The holder's
 * setData maps the status text to a button label, a badge color and an operate code written back
 * onto the bean. The item click listener receives that bean when the action button is tapped. Row
 * taps toggle the bean's selected flag only after setCanSelected(true), and the rebind that
 * follows copies the flag onto the row's selected state.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.insider.R;

/**
 * 物流发运列表
 */
public class LogisticsShipmentListAdapter extends WitIovAdapter<LogisticsShipmentBean, LogisticsShipmentListAdapter.LogisticsShipmentHolder> {

    public static class LogisticsShipmentHolder extends BaseIovViewHolder {

        TextView tvVin;
        CardView vwStatusBg;
        TextView tvStatus;
        TextView tvAddress;
        TextView tvType;
        TextView tvNumberLabel;
        TextView tvNumber;
        TextView tvOperation;
        View vwBg;

        public LogisticsShipmentHolder(@NonNull View itemView) {
            super(itemView);

            tvVin = itemView.findViewById(R.id.tv_vin);
            vwStatusBg = itemView.findViewById(R.id.vw_status_bg);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvAddress = itemView.findViewById(R.id.tv_address_value);
            tvType = itemView.findViewById(R.id.tv_type);
            tvNumberLabel = itemView.findViewById(R.id.tv_number_label);
            tvNumber = itemView.findViewById(R.id.tv_number_value);
            tvOperation = itemView.findViewById(R.id.tv_operation);
            vwBg = itemView.findViewById(R.id.vw_bg);
        }

        /**
         * Runs on every bind and writes the operate code into the bean as a side effect, so a bean
         * carries its code only after its row has been bound.
         */
        public void setData(LogisticsShipmentBean LogisticsShipmentBean) {
            itemView.setSelected(LogisticsShipmentBean.isSelected());

            tvVin.setText(LogisticsShipmentBean.getVin());
            tvAddress.setText(LogisticsShipmentBean.getAcceptAddr());
            tvType.setText(LogisticsShipmentBean.getTransType());

            tvStatus.setText(LogisticsShipmentBean.getWlStatus());
            tvNumber.setText(LogisticsShipmentBean.getShippingNumber());

            // 设置车辆物流类型
            this.tvType.setVisibility(View.VISIBLE);

            // 设置状态
            if ("待收车".equals(LogisticsShipmentBean.getWlStatus())) {
                tvOperation.setText("收车");
                tvOperation.setVisibility(View.VISIBLE);
                vwStatusBg.setCardBackgroundColor(ResourcesUtils.getColor(R.color.order_operate_green_color));

                // 收车
                LogisticsShipmentBean.setOperate(2);
            } else if ("待起运".equals(LogisticsShipmentBean.getWlStatus())) {
                tvOperation.setText("起运");
                tvOperation.setVisibility(View.VISIBLE);
                vwStatusBg.setCardBackgroundColor(ResourcesUtils.getColor(R.color.app_car_line_purple));

                // 起运
                LogisticsShipmentBean.setOperate(3);
            } else if ("待送达".equals(LogisticsShipmentBean.getWlStatus())) {
                tvOperation.setText("送达");
                tvOperation.setVisibility(View.VISIBLE);
                vwStatusBg.setCardBackgroundColor(ResourcesUtils.getColor(R.color.app_car_line_blue));

                // 送达
                LogisticsShipmentBean.setOperate(4);
            } else {
                tvOperation.setVisibility(View.GONE);
                vwStatusBg.setCardBackgroundColor(ResourcesUtils.getColor(R.color.app_text_hint_666));
            }

            // The shipping number and its label appear only for transport type 托运; every other
            // type, null included, hides both.
            if ("托运".equals(LogisticsShipmentBean.getTransType())) {
                tvNumberLabel.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.VISIBLE);
            } else {
                tvNumberLabel.setVisibility(View.GONE);
                tvNumber.setVisibility(View.GONE);
            }

            // getRemind is compared only after a null check, so a null value hides the background
            // instead of failing on unboxing. The background is visible only when the value equals
            // 1.
            vwBg.setVisibility((LogisticsShipmentBean.getRemind() != null) && (LogisticsShipmentBean.getRemind() == 1) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Defaults to false, so row taps do nothing until setCanSelected(true) is called.
     */
    private boolean isCanSelected;

    public LogisticsShipmentListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_logistics_shipment_item;
    }

    @Override
    public LogisticsShipmentHolder getViewHolder(View view) {
        return new LogisticsShipmentHolder(view);
    }

    @Override
    public void onBindView(@NonNull LogisticsShipmentHolder holder, LogisticsShipmentBean bean, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (!isCanSelected) {
                return;
            }

            // The flag is flipped and the row at the bind-time position is rebound, and setData
            // then pushes the new flag onto itemView.setSelected.
            bean.setSelected(!bean.isSelected());
            notifyItemChanged(position);
        });

        // The button can only be tapped when setData left it visible, and by then the bean holds
        // the operate code for the shown label.
        holder.tvOperation.setOnClickListener(v -> {
            if (onItemClickListener != null) {

                onItemClickListener.onItemClick(bean, position);
            }
        });

        holder.setData(bean);
    }

    /**
     * No row is refreshed and existing selections stay; the new value applies from the next row
     * tap.
     */
    public void setCanSelected(boolean canSelected) {
        isCanSelected = canSelected;
    }
}
