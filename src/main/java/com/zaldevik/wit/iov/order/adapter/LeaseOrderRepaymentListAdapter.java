/*
 * Binds a lease order's repayment schedule to rows from view_item_lease_order_repayment, one
 * instalment per row: its number, amount and planned date. Row clicks work as in the other lease
 * adapters, passing the bound phase and its position to the inherited onItemClickListener.
 */
package com.zaldevik.wit.iov.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderRepaymentPhaseBean;
import com.zaldevik.wit.iov.order.R;

import java.util.Locale;

public class LeaseOrderRepaymentListAdapter extends WitIovAdapter<LeaseOrderRepaymentPhaseBean, LeaseOrderRepaymentListAdapter.LeaseOrderRepaymentListViewHolder> {
        public LeaseOrderRepaymentListAdapter(Context mContext) {
                super(mContext);
        }

        @Override
        public int getLayoutId() {
                return R.layout.view_item_lease_order_repayment;
        }

        @Override
        public LeaseOrderRepaymentListViewHolder getViewHolder(View item) {
                return new LeaseOrderRepaymentListViewHolder(item);
        }

        @Override
        public void onBindView(@NonNull LeaseOrderRepaymentListViewHolder holder, LeaseOrderRepaymentPhaseBean bean, int position) {
                // %d needs an integer instalment number, so phase 3 shows as 3期; a non-integer
                // value makes format throw IllegalFormatConversionException. Locale.CHINA keeps
                // the output the same whatever the device locale is.
                holder.tvRepaymentPhase.setText(String.format(Locale.CHINA, "%d期", bean.getRepaymentnumber()));
                // The amount is shown with two decimal places, rounded half up, so 1234.56 shows as
                // ¥1234.56. %.2f needs a floating-point or BigDecimal amount, otherwise format
                // throws.
                holder.tvRepaymentPhasePrice.setText(String.format(Locale.CHINA, "¥%.2f", bean.getRepaymentamount()));
                // The yyyy-MM-dd pattern shows the planned date to the day only; any time of day
                // is dropped.
                holder.tvRepaymentPhaseTime.setText(DateTimeUtils.getDateByMillis(bean.getPlannedrepaymentdate(), "yyyy-MM-dd"));

                // Storing the position as the tag lets the click lambda read the index of the row
                // that was actually tapped.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                                int position1 = (int) v.getTag();
                                onItemClickListener.onItemClick(getItem(position1), position1);
                        }
                });
        }

        /**
         * Caches the three instalment text views, looked up by id when the holder is built.
         */
        public static class LeaseOrderRepaymentListViewHolder extends BaseIovViewHolder {
                public TextView tvRepaymentPhase;
                public TextView tvRepaymentPhaseTime;
                public TextView tvRepaymentPhasePrice;

                public LeaseOrderRepaymentListViewHolder(@NonNull View itemView) {
                        super(itemView);
                        tvRepaymentPhase = itemView.findViewById(R.id.tv_repayment_phase);
                        tvRepaymentPhaseTime = itemView.findViewById(R.id.tv_repayment_phase_time);
                        tvRepaymentPhasePrice = itemView.findViewById(R.id.tv_repayment_phase_price);
                }
        }
}
