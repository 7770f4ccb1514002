/*
 * Binds delivery confirmation rows, showing the VIN, delivery number and address, with receipt and
 * reject buttons. Both buttons report through the same item click listener. Before calling it,
 * they write 1 (receipt) or 2 (reject) into the record's operate field, so the listener tells the
 * two actions apart by reading that field.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.DeliveryConfirmationBean;
import com.zaldevik.wit.iov.manager.R;

/**
 * 签收确认列表项Adapter
 */
public class DeliveryConfirmationAdapter extends WitIovAdapter<DeliveryConfirmationBean, DeliveryConfirmationAdapter.DeliveryConfirmationHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_delivery_confirmation_item;
    }

    @Override
    public DeliveryConfirmationAdapter.DeliveryConfirmationHolder getViewHolder(View view) {
        return new DeliveryConfirmationHolder(view);
    }

    @Override
    public void onBindView(@NonNull DeliveryConfirmationAdapter.DeliveryConfirmationHolder holder, DeliveryConfirmationBean item, int position) {

        holder.tvVin.setText(item.getFullVin());
        holder.tvNumber.setText(item.getDeliveryNo());
        holder.tvAddress.setText(item.getDeliveryAddr());
        // An isReject value of 1 hides the reject button, and any other value shows it, so rows
        // can offer only receipt.
        holder.tvReject.setVisibility(item.getIsReject() == 1 ? View.GONE : View.VISIBLE);
        holder.tvReceipt.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The operate value is written on the list's own record and stays there after the
                // click. It is only written when a listener exists.
                item.setOperate(1);
                onItemClickListener.onItemClick(item, position);
            }
        });
        holder.tvReject.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // A later click on either button overwrites the value left by an earlier one.
                item.setOperate(2);
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    /**
     * Looks up the row's text fields and both action buttons once per inflated row.
     */
    public static class DeliveryConfirmationHolder extends BaseIovViewHolder {

        TextView tvVin;
        TextView tvNumber;
        TextView tvAddress;
        TextView tvReceipt;
        TextView tvReject;

        public DeliveryConfirmationHolder(@NonNull View itemView) {
            super(itemView);
            tvVin = itemView.findViewById(R.id.tv_vin_value);
            tvNumber = itemView.findViewById(R.id.tv_number_value);
            tvAddress = itemView.findViewById(R.id.tv_address_value);
            tvReceipt = itemView.findViewById(R.id.tv_receipt);
            tvReject = itemView.findViewById(R.id.tv_reject);
        }
    }

    /**
     * Passes the context to the base adapter.
     */
    public DeliveryConfirmationAdapter(Context context) {
        super(context);
    }
}
