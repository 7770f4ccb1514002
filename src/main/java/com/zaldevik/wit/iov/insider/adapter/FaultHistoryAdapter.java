/*
 * Binds fault history entries to list rows, each showing the entry's end time and its address. The
 * adapter supplies the layout and the holder and passes each bean to setData.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.FaultHistoryBean;
import com.zaldevik.wit.iov.insider.R;

public class FaultHistoryAdapter extends WitIovAdapter<FaultHistoryBean, FaultHistoryAdapter.FaultHistoryHolder> {
    public static class FaultHistoryHolder extends BaseIovViewHolder {
        private final TextView tvTime;
        private final TextView tvPlaceValue;

        public FaultHistoryHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPlaceValue = itemView.findViewById(R.id.tv_place_value);
        }

        public void setData(FaultHistoryBean bean) {
            // When the end time is null, the time view is cleared.
            if (bean.getCreateTimeEnd() != null){
                // The time is shown as a full date and time down to seconds, and the value is
                // truncated to a long first.
                tvTime.setText(DateTimeUtils.getDateByMillis(bean.getCreateTimeEnd().longValue(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                tvTime.setText("");
            }
            // A null address shows as empty. No geocoding is done here, so the address must
            // already be on the bean.
            tvPlaceValue.setText(bean.getAddress() == null ? "" : bean.getAddress());
        }
    }


    public FaultHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fault_history_item;
    }

    @Override
    public FaultHistoryAdapter.FaultHistoryHolder getViewHolder(View view) {
        return new FaultHistoryHolder(view);
    }

    @Override
    public void onBindView(@NonNull FaultHistoryAdapter.FaultHistoryHolder holder, FaultHistoryBean bean, int position) {
        // Every field is set again on each bind, so reused rows keep nothing from earlier entries.
        holder.setData(bean);
    }

}
