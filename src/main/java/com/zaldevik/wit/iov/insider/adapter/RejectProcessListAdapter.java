/*
 * Binds rejected-order rows, showing VIN, delivery number and reject reason. Three different taps
 * on a row all go through the single inherited item-click listener, and the adapter tells them
 * apart by writing an operate code on the item just before the call. The parent adapter inflates
 * the layout from getLayoutId and creates holders through getViewHolder, then onBindView fills
 * each holder and wires its listeners.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.RejectProcessItemBean;
import com.zaldevik.wit.iov.insider.R;

/**
 * @description: 拒单处理适配器.
 */
public class RejectProcessListAdapter extends WitIovAdapter<RejectProcessItemBean, RejectProcessListAdapter.RejectProcessHolder> {


    /**
     * Looks up the five row views once per inflated view, so each bind only sets text and
     * listeners.
     */
    public static class RejectProcessHolder extends BaseIovViewHolder {
        TextView tvVin;
        TextView tvNumber;
        TextView tvReason;
        TextView tvBuyout;
        TextView tvNegotiate;

        public RejectProcessHolder(@NonNull View itemView) {
            super(itemView);
            tvVin = itemView.findViewById(R.id.tv_vin_value);
            tvNumber = itemView.findViewById(R.id.tv_number_value);
            tvReason = itemView.findViewById(R.id.tv_reason_value);
            tvBuyout = itemView.findViewById(R.id.tv_buyout);
            tvNegotiate = itemView.findViewById(R.id.tv_negotiation);

        }
    }

    @Override
    public void onBindView(@NonNull RejectProcessHolder holder, RejectProcessItemBean item, int position) {

        holder.tvVin.setText(item.getVin());

        holder.tvNumber.setText(item.getDeliveryNo());

        holder.tvReason.setText(item.getRejectReason());

        // The whole row, the buyout view and the negotiate view all report to the same listener.
        // The operate value set just before the call tells the receiver which was tapped: 1 for
        // the row, 2 for buyout, 3 for negotiate.
        holder.itemView.setOnClickListener(v -> {
            if (null == onItemClickListener) {
                return;
            }
            // The code is written onto the bean itself, so it stays there after the click until
            // another tap overwrites it.
            item.setOperate(1);
            onItemClickListener.onItemClick(item, position);
        });

        // This listener is read at click time, so one set after binding still gets taps; while it
        // is null, taps do nothing.
        holder.tvBuyout.setOnClickListener(v -> {
            if (null == onItemClickListener) {
                return;
            }
            item.setOperate(2);
            onItemClickListener.onItemClick(item, position);
        });

        holder.tvNegotiate.setOnClickListener(v -> {
            if (null == onItemClickListener) {
                return;
            }
            item.setOperate(3);
            onItemClickListener.onItemClick(item, position);
        });

    }

    public RejectProcessListAdapter(Context context) {
        super(context);
    }

    @Override
    public RejectProcessHolder getViewHolder(View view) {
        return new RejectProcessHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_reject_process_item;
    }
}
