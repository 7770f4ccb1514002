/*
 * Lists cold chain appointment tasks with a start time, status icon, set temperature, work mode
 * and operation result. The task status code picks the icon and decides whether a delete control
 * appears. Only status 0 shows it, and that status wires it to the item click listener with the
 * bound item and position. A missing time or temperature shows a dash. The result text depends on
 * whether the operation status equals "SUCCESS".
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.ColdChainAppInfoBean;
import com.zaldevik.wit.iov.car.R;

public class ColdChainAppointmentAdapter extends WitIovAdapter<ColdChainAppInfoBean, ColdChainAppointmentAdapter.AppointmentHolder> {

    public ColdChainAppointmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_cold_chain_appointment;
    }

    @Override
    public AppointmentHolder getViewHolder(View v) {
        return new AppointmentHolder(v);
    }

    @Override
    public void onBindView(@NonNull AppointmentHolder holder, ColdChainAppInfoBean data, int position) {
        if (data.getStartTime() != null) {
            // The start time is read as a millisecond timestamp and shown down to the minute.
            holder.tvTime.setText(DateTimeUtils.getDateTime(data.getStartTime().longValue(), "yyyy年MM月dd日 HH:mm"));
        } else {
            holder.tvTime.setText("-");
        }
        // Status 0 shows the start icon and is the only status with a delete control. A click
        // passes this row's data and bound position to the listener.
        if (data.getTaskStatus() == 0) {
            holder.ivStatus.setImageResource(R.mipmap.ic_icon_cold_chain_app_start);
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.tvDelete.setOnClickListener(v -> {
                // Reads the listener into a local so the null check and the call use the same
                // reference.
                OnItemClickListener<ColdChainAppInfoBean> listener = onItemClickListener;
                if (listener == null) {
                    return;
                }
                listener.onItemClick(data, position);
                holder.tvDelete.setVisibility(View.VISIBLE);
            });
        } else if (2 == data.getTaskStatus()) {
            holder.ivStatus.setImageResource(R.mipmap.ic_icon_cold_chain_app_cancel);
            holder.tvDelete.setVisibility(View.GONE);
        } else if (1 == data.getTaskStatus()) {
            holder.ivStatus.setImageResource(R.mipmap.ic_icon_cold_chain_app_finish);
            holder.tvDelete.setVisibility(View.GONE);
        }else {
            holder.ivStatus.setImageDrawable(null);
            holder.tvDelete.setVisibility(View.GONE);
        }
        holder.tvTempSet.setText(data.getTemperature() != null ? data.getTemperature() + "℃" : "-");
        holder.tvWorkModel.setText(data.getWorkMode());
        // A missing operation status leaves the result blank. Any non-empty value other than
        // "SUCCESS" shows the failure text.
        if (!TextUtils.isEmpty(data.getOperatStatus())) {
            holder.tvResult.setText("SUCCESS".equals(data.getOperatStatus()) ? "成功" : "失败");
        } else {
            holder.tvResult.setText("");
        }

    }

    public static class AppointmentHolder extends BaseIovViewHolder {

        TextView tvTime;
        TextView tvTempSet;
        TextView tvWorkModel;
        TextView tvResult;
        ImageView ivStatus;
        TextView tvDelete;

        public AppointmentHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvTempSet = itemView.findViewById(R.id.tv_temp_set_value);
            tvWorkModel = itemView.findViewById(R.id.tv_work_model_value);
            tvResult = itemView.findViewById(R.id.tv_result_value);
            ivStatus = itemView.findViewById(R.id.iv_status);
        }
    }
}
