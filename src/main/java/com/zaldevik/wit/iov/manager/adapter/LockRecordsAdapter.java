/*
 * Binds lock-operation records to rows: a vehicle summary view, the operation type, a coloured
 * result, the reason, the operator and the time. onBindView calls the holder's setData and sets a
 * row click that passes the bean and position to the inherited item listener. setData turns the
 * record's codes into display text. Operation category codes and result states are mapped through
 * fixed switch tables, and empty text fields show "--".
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.LockRecordItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

public class LockRecordsAdapter extends WitIovAdapter<LockRecordItemBean, LockRecordsAdapter.LockRecordHolder> {
    public LockRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_lock_records;
    }

    @Override
    public LockRecordHolder getViewHolder(View itemView) {
        return new LockRecordHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull LockRecordHolder holder, LockRecordItemBean bean, int position) {
        holder.setData(bean);
        holder.itemView.setOnClickListener(v -> {
            // The listener field is read when the row is clicked, not at bind time, so a listener
            // set after binding still receives clicks.
            OnItemClickListener<LockRecordItemBean> listener = onItemClickListener;
            if (listener != null) {
                listener.onItemClick(bean, position);
            }
        });
    }

    public static class LockRecordHolder extends BaseIovViewHolder {

        VehicleSimpleInfoView simpleInfoView;
        TextView tvResult;
        TextView tvOperateType;
        TextView tvReason;
        TextView tvOpearBy;
        TextView tvOpearTime;

        public LockRecordHolder(@NonNull View itemView) {
            super(itemView);
            simpleInfoView = itemView.findViewById(R.id.vw_vehicle_simple_info);
            tvResult = itemView.findViewById(R.id.tv_result);
            tvOperateType = itemView.findViewById(R.id.tv_operate_type);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvOpearBy = itemView.findViewById(R.id.tv_opear_by);
            tvOpearTime = itemView.findViewById(R.id.tv_opear_time);

        }

        /**
         * A fresh VehicleInfoItemBean carrying only the plate and VIN is handed to the summary
         * view on every bind.
         */
        public void setData(LockRecordItemBean bean) {
            // 处理简单信息数据
            VehicleInfoItemBean vehicleInfoItemBean = new VehicleInfoItemBean();
            vehicleInfoItemBean.setPlate(bean.getPlateNo());
            vehicleInfoItemBean.setVin(bean.getVin());
            simpleInfoView.setVehicleInfo(vehicleInfoItemBean);

            // 处理操作类型
            String operateType = bean.getOperateCategory();
            // An empty or null category shows "--". A non-empty code outside the listed cases, for
            // example "2", shows "未知".
            if (TextUtils.isEmpty(operateType)) {
                operateType = "--";
            } else {
                switch (operateType) {
                    case "0":
                        operateType = "远程锁车";
                        break;
                    case "1":
                        operateType = "远程解锁";
                        break;
                    case "3":
                        operateType = "锁车全激活";
                        break;
                    case "4":
                        operateType = "锁车权关闭";
                        break;
                    case "9":
                        operateType = "车辆限速";
                        break;
                    case "10":
                        operateType = "限速关闭";
                        break;
                    default:
                        operateType = "未知";
                        break;
                }
            }
            tvOperateType.setText(operateType);

            // 处理操作结果 SUCCESS, FAILED, ONGOING, TIMEOUT, CATCHING
            int resultColorId;
            // Each known state picks both a label and a colour resource. Any other string gets
            // "未知" in the hint text colour.
            String result = bean.getResult();
            switch (result) {
                case "SUCCESS":
                    result = "成功";
                    // getColor with a null theme returns the resolved colour int, which
                    // setTextColor then uses directly.
                    resultColorId = ResourcesUtils.getResources().getColor(R.color.result_success_color, null);
                    break;
                case "FAILED":
                    result = "失败";
                    resultColorId = ResourcesUtils.getResources().getColor(R.color.result_failed_color, null);
                    break;
                case "ONGOING":
                    result = "进行中";
                    resultColorId = ResourcesUtils.getResources().getColor(R.color.result_ongoing_color, null);
                    break;
                case "TIMEOUT":
                    result = "超时";
                    resultColorId = ResourcesUtils.getResources().getColor(R.color.result_timeout_color, null);
                    break;
                case "CATCHING":
                    result = "缓存待下发";
                    resultColorId = ResourcesUtils.getResources().getColor(R.color.result_catching_color, null);
                    break;
                default:
                    result = "未知";
                    resultColorId = ResourcesUtils.getResources().getColor(R.color.app_text_hint_333, null);
                    break;
            }
            tvResult.setText(result);
            tvResult.setTextColor(resultColorId);

            // 处理操作原因
            String reason = bean.getReason();
            // TextUtils.isEmpty treats both null and "" as empty, so either one shows "--"; the
            // operator and time fields below follow the same rule.
            if (TextUtils.isEmpty(reason)) {
                reason = "--";
            }
            tvReason.setText(reason);

            // 处理操作者
            String opearBy = bean.getOpearBy();
            if (TextUtils.isEmpty(opearBy)) {
                opearBy = "--";
            }
            tvOpearBy.setText(opearBy);

            // 处理操作时间
            String opearTime = bean.getOpearTime();
            if (TextUtils.isEmpty(opearTime)) {
                opearTime = "--";
            }
            tvOpearTime.setText(opearTime);

        }
    }

}
