/*
 * Shows remote control records: the command detail, a success or failure result and the creation
 * time. The holder does all the binding in setData. Both the result text and its colour come from
 * whether the control status equals "SUCCEED": green for success and red for everything else.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.CarRemoteRecordBean;
import com.zaldevik.wit.iov.car.R;

public class ColdChainRemoteRecordAdapter extends WitIovAdapter<CarRemoteRecordBean, ColdChainRemoteRecordAdapter.RemoteRecordHolder> {

    public ColdChainRemoteRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_cold_chain_remote_record;
    }

    @Override
    public RemoteRecordHolder getViewHolder(View v) {
        return new RemoteRecordHolder(v);
    }

    @Override
    public void onBindView(@NonNull RemoteRecordHolder holder, CarRemoteRecordBean data, int position) {
        holder.setData(data);
    }

    public static class RemoteRecordHolder extends BaseIovViewHolder {

        TextView tvRemoteContent;
        TextView tvResultValue;
        TextView tvTimeValue;

        public RemoteRecordHolder(@NonNull View itemView) {
            super(itemView);
            tvRemoteContent = itemView.findViewById(R.id.tv_remote_content);
            tvResultValue = itemView.findViewById(R.id.tv_result_value);
            tvTimeValue = itemView.findViewById(R.id.tv_time_value);
        }

        public void setData(CarRemoteRecordBean data) {
            tvRemoteContent.setText(data.getSubtypeDetail());
            // The constant is compared against the value, so a null status or any other value
            // falls into the failure text without throwing.
            tvResultValue.setText("SUCCEED".equals(data.getControlStatus()) ? "成功" : "失败");
            tvResultValue.setTextColor(ResourcesUtils.getColor("SUCCEED".equals(data.getControlStatus()) ? R.color.track_compare_green_color : R.color.app_com_red_c33));
            // The creation time is read as milliseconds and formatted by
            // DateTimeUtils.getDateByMillis.
            tvTimeValue.setText(DateTimeUtils.getDateByMillis(data.getCreateTime().longValue()));
        }


    }
}
