/*
 * Shows cold chain over-limit alarm records: the warning type plus start and end times, each a
 * millisecond timestamp formatted to the second. A null time shows a dash, which also replaces
 * text left over from a recycled row. No click handling is attached.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.ColdChainWarnItemBean;
import com.zaldevik.wit.iov.car.R;

public class ColdChainOverAlarmAdapter extends WitIovAdapter<ColdChainWarnItemBean, ColdChainOverAlarmAdapter.OverAlarmHolder> {


    public ColdChainOverAlarmAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_cold_chain_over_alarm;
    }

    @Override
    public OverAlarmHolder getViewHolder(View v) {
        return new OverAlarmHolder(v);
    }

    @Override
    public void onBindView(@NonNull OverAlarmHolder holder, ColdChainWarnItemBean data, int position) {
        holder.tvAlarmType.setText(data.getWarnType());
        if (data.getStartTime()!=null){
            holder.tvStartTime.setText(DateTimeUtils.getDateTime(data.getStartTime().longValue(), "yyyy/MM/dd HH:mm:ss"));
        }else {
            holder.tvStartTime.setText("-");
        }
        // Start and end are checked separately. An alarm with a start but no end shows the start
        // time and a dash.
        if (data.getEndTime()!=null){
            holder.tvEndTime.setText(DateTimeUtils.getDateTime(data.getEndTime().longValue(), "yyyy/MM/dd HH:mm:ss"));
        }else {
            holder.tvEndTime.setText("-");
        }

    }

    public static class OverAlarmHolder extends BaseIovViewHolder {

        TextView tvAlarmType;
        TextView tvStartTime;
        TextView tvEndTime;

        public OverAlarmHolder(@NonNull View itemView) {
            super(itemView);
            tvAlarmType = itemView.findViewById(R.id.tv_alarm_type_value);
            tvStartTime = itemView.findViewById(R.id.tv_start_time_value);
            tvEndTime = itemView.findViewById(R.id.tv_end_time_value);
        }
    }
}
