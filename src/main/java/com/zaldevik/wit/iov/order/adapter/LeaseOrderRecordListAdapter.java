/*
 * Binds a lease order's operation records to rows from view_item_lease_order_records: operator,
 * date, behaviour and content each go to their own text view. A row click passes the bound record
 * and its position, read back from the row's tag, to the inherited onItemClickListener when one is
 * set.
 */
package com.zaldevik.wit.iov.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderOperationRecordInfoBean;
import com.zaldevik.wit.iov.order.R;

public class LeaseOrderRecordListAdapter extends WitIovAdapter<LeaseOrderOperationRecordInfoBean, LeaseOrderRecordListAdapter.LeaseOrderViewHolder> {
        public LeaseOrderRecordListAdapter(Context mContext) {
                super(mContext);
        }

        @Override
        public int getLayoutId() {
                return R.layout.view_item_lease_order_records;
        }

        @Override
        public LeaseOrderViewHolder getViewHolder(View item) {
                return new LeaseOrderViewHolder(item);
        }

        @Override
        public void onBindView(@NonNull LeaseOrderViewHolder holder, LeaseOrderOperationRecordInfoBean bean, int position) {
                holder.tvRecordOperator.setText(bean.getOperationpeople());
                // The yyyy-MM-dd pattern shows only the date, so two records from the same day
                // show the same text.
                holder.tvRecordTime.setText(DateTimeUtils.getDateByMillis(bean.getOperationdate(), "yyyy-MM-dd"));
                holder.tvRecordAction.setText(bean.getOperationbehavior());
                holder.tvRecordContent.setText(bean.getOperationcontent());

                // Storing the position on the row lets the click handler find the record that row
                // was last bound to, even after the holder is reused and rebound.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                                int position1 = (int) v.getTag();
                                onItemClickListener.onItemClick(getItem(position1), position1);
                        }
                });
        }

        /**
         * Holds the four record text views, found once by id when the holder is created.
         */
        public static class LeaseOrderViewHolder extends BaseIovViewHolder {
                public TextView tvRecordOperator;
                public TextView tvRecordTime;
                public TextView tvRecordAction;
                public TextView tvRecordContent;

                public LeaseOrderViewHolder(@NonNull View itemView) {
                        super(itemView);
                        tvRecordOperator = itemView.findViewById(R.id.tv_record_operator);
                        tvRecordTime = itemView.findViewById(R.id.tv_record_time);
                        tvRecordAction = itemView.findViewById(R.id.tv_record_action);
                        tvRecordContent = itemView.findViewById(R.id.tv_record_content);
                }
        }
}
