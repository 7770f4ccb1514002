/*
 * Shows shipment records as rows with a VIN and an editable subsidy field that writes back into
 * the bean while the user types. Each holder keeps the bean it currently shows and one text
 * watcher that copies the field text into that bean. Rows whose transport type is not 驾运 stay in
 * the adapter but are hidden.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.insider.R;

/**
 * 车辆交付列表
 */
public class LogisticsVehicleDeliveryAdapter extends WitIovAdapter<LogisticsShipmentBean, LogisticsVehicleDeliveryAdapter.DeliveryHolder> {

    public static class DeliveryHolder extends BaseIovViewHolder {

        private final TextView tvVin;
        private final EditText etSubsidy;

        /**
         * The bean the field edits. It is null while setData writes the field, so the watcher
         * skips that programmatic change.
         */
        private LogisticsShipmentBean shipmentBean;

        public DeliveryHolder(@NonNull View itemView) {
            super(itemView);

            tvVin = itemView.findViewById(R.id.tv_vin_value);
            etSubsidy = itemView.findViewById(R.id.et_subsidy_value);

            // A single watcher per holder. Each text change stores the whole field text as
            // the subsidy string.
            etSubsidy.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);

                    // Every change stores the full field text, e.g. typing "12" stores "1" and
                    // then "12".
                    if (DeliveryHolder.this.shipmentBean != null) {
                        DeliveryHolder.this.shipmentBean.setTICKET_SUBSIDY(s.toString());
                    }
                }
            });
        }

        public void setData(LogisticsShipmentBean shipmentBean) {
            // Clearing the reference first matters: setText fires onTextChanged. With the old bean
            // still referenced, a recycled holder would overwrite the previous bean's subsidy with
            // the new bean's value.
            this.shipmentBean = null;
            etSubsidy.setText(shipmentBean.getTICKET_SUBSIDY());
            this.shipmentBean = shipmentBean;

            // Only 驾运 rows are visible, and hidden rows still count in adapter positions and item
            // count.
            if ("驾运".equals(shipmentBean.getTransType())) {
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }

            tvVin.setText(shipmentBean.getFULL_VIN());
        }
    }

    public LogisticsVehicleDeliveryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_logistics_vehicle_delivery_item;
    }

    @Override
    public DeliveryHolder getViewHolder(View view) {
        return new DeliveryHolder(view);
    }

    @Override
    public void onBindView(@NonNull DeliveryHolder holder, LogisticsShipmentBean bean, int position) {
        holder.setData(bean);
    }
}
