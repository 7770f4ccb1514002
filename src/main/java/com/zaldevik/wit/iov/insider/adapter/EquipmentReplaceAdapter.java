/*
 * Binds equipment replacement records to list rows, each showing the old and new serial numbers,
 * the change time, the operator and the fault type. The adapter provides the row layout, builds
 * the holder and hands each bean to the holder's setData. No click handling is attached.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.EquipmentRecordBean;
import com.zaldevik.wit.iov.insider.R;

public class EquipmentReplaceAdapter extends WitIovAdapter<EquipmentRecordBean, EquipmentReplaceAdapter.EquipmentReplaceHolder> {
    public static class EquipmentReplaceHolder extends BaseIovViewHolder {
        private final TextView tvOldEquipmentNumber;
        private final TextView tvNewEquipmentNumber;
        private final TextView tvChangeTimeValue;
        private final TextView tvOperatorValue;
        private final TextView tvFaultTypeValue;

        public EquipmentReplaceHolder(@NonNull View itemView) {
            super(itemView);
            tvOldEquipmentNumber = itemView.findViewById(R.id.tv_old_equipment_number_value);
            tvNewEquipmentNumber = itemView.findViewById(R.id.tv_new_equipment_number_value);
            tvChangeTimeValue = itemView.findViewById(R.id.tv_change_time_value);
            tvOperatorValue = itemView.findViewById(R.id.tv_operator_value);
            tvFaultTypeValue = itemView.findViewById(R.id.tv_fault_type_value);
        }

        public void setData(EquipmentRecordBean bean) {
            // Each value goes to its view as returned by the bean, with no null check or
            // formatting.
            tvOldEquipmentNumber.setText(bean.getOldSn());
            tvNewEquipmentNumber.setText(bean.getNewSn());
            tvChangeTimeValue.setText(bean.getUpdateTime());
            tvOperatorValue.setText(bean.getOperator());
            tvFaultTypeValue.setText(bean.getFaultType());
        }
    }


    public EquipmentReplaceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The holder constructor looks up its ids in this layout, so all five value views must
        // exist in it.
        return R.layout.view_replace_record_item;
    }

    @Override
    public EquipmentReplaceAdapter.EquipmentReplaceHolder getViewHolder(View view) {
        return new EquipmentReplaceHolder(view);
    }

    @Override
    public void onBindView(@NonNull EquipmentReplaceAdapter.EquipmentReplaceHolder holder, EquipmentRecordBean bean, int position) {
        // All binding lives in the holder, so the adapter keeps no per-position state.
        holder.setData(bean);
    }

}
