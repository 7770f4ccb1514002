/*
 * Binds work-order beans into list cards whose layout depends on which list is showing. The
 * adapter keeps a list status, passes it with each bean to the holder's setData, and rebinds
 * everything when setStatus changes it. Status 11 shows dispatch details and an operate button;
 * any other value shows the application date instead. Tapping a card reports it to the base
 * adapter's item listener. The operate button routes to the work-order detail page with the bean's
 * id and the current status.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.WorkOrderItemBean;
import com.zaldevik.wit.iov.insider.R;

import java.util.Hashtable;

public class WorkOrderListAdapter extends WitIovAdapter<WorkOrderItemBean, WorkOrderListAdapter.WorkOrderHolder> {

    /**
     * Defaults to 0, so until setStatus is called every card takes the non-11 branch of setData.
     */
    private int status;

    /**
     * Holds one card's views and maps a bean onto them. setData must run on every bind because
     * both branches set visibilities explicitly for recycled views.
     */
    public static class WorkOrderHolder extends BaseIovViewHolder {
        TextView tvWordOrderNumber;
        TextView tvWordOrderStatus;
        TextView tvNameValue;
        TextView tvOutLabel;
        TextView tvOutValue;
        TextView tvPlateValue;
        TextView tvVinValue;
        TextView tvTimeLabel;
        TextView tvTimeValue;
        TextView btnOperate;
        ImageView ivSatisfaction;

        public WorkOrderHolder(@NonNull View itemView) {
            super(itemView);

            tvWordOrderNumber = itemView.findViewById(R.id.tv_word_order_number);
            tvWordOrderStatus = itemView.findViewById(R.id.tv_word_order_status);
            tvNameValue = itemView.findViewById(R.id.tv_name_value);
            tvOutLabel = itemView.findViewById(R.id.tv_out_label);
            tvOutValue = itemView.findViewById(R.id.tv_out_value);
            tvPlateValue = itemView.findViewById(R.id.tv_plate_value);
            tvVinValue = itemView.findViewById(R.id.tv_vin_value);
            tvTimeLabel = itemView.findViewById(R.id.tv_time_label);
            tvTimeValue = itemView.findViewById(R.id.tv_time_value);
            btnOperate = itemView.findViewById(R.id.btn_operate);
            ivSatisfaction = itemView.findViewById(R.id.iv_satisfaction);

        }

        /**
         * Maps a status text to a colour. Dispatched (已派工) is blue. Abandoned (放弃派工) or not
         * dispatched (未派工) is orange. Completed (工单完成) uses driving_color. Null, empty or any
         * other text falls back to the grey hint colour.
         */
        @ColorInt
        private int getStatusTextColor(String workStatus) {

            // This check comes first because a switch on a null String throws
            // NullPointerException.
            if (TextUtils.isEmpty(workStatus)) {
                return ResourcesUtils.getColor(R.color.app_text_hint_666);
            }

            switch (workStatus) {
                case "已派工":
                    return ResourcesUtils.getColor(R.color.app_com_blue_8fd);

                case "放弃派工":
                case "未派工":
                    return ResourcesUtils.getColor(R.color.order_operate_orange_color);

                case "工单完成":
                    return ResourcesUtils.getColor(R.color.driving_color);

                default:
                    return ResourcesUtils.getColor(R.color.app_text_hint_666);
            }
        }

        /**
         * 绑定数据
         *
         * @param bean 要绑定的数据
         * @param status 列表从【未派工】or【已派工】进入至详情界面
         */
        public void setData(WorkOrderItemBean bean, int status) {
            tvWordOrderNumber.setText(bean.getWorkNo());
            tvWordOrderStatus.setText(bean.getWorkStatus());

            // 11 selects the dispatched-list layout. The out-flag views and the operate button are
            // shown here and hidden in the else branch, so a recycled card that changes list shows
            // the right set.
            if (11 == status) { //已派工
                tvTimeLabel.setText("派工时间: ");
                tvTimeValue.setText(bean.getDispatchTime());
                tvOutLabel.setVisibility(View.VISIBLE);
                tvOutValue.setVisibility(View.VISIBLE);
                btnOperate.setVisibility(View.VISIBLE);
                tvOutValue.setText(bean.getIfOut());
                // "是" (yes) colours the out value with driving_color; any other value, including
                // null, turns it orange.
                if ("是".equals(bean.getIfOut())) {
                    tvOutValue.setTextColor(ResourcesUtils.getColor(R.color.driving_color));
                } else {
                    tvOutValue.setTextColor(ResourcesUtils.getColor(R.color.order_operate_orange_color));
                }
            } else {
                tvTimeLabel.setText("申请时间: ");
                tvTimeValue.setText(bean.getApplyDate());
                tvOutLabel.setVisibility(View.GONE);
                tvOutValue.setVisibility(View.GONE);
                btnOperate.setVisibility(View.GONE);
            }

            // The colour is set after the branch because it depends only on the bean's work
            // status, not on the list status.
            tvWordOrderStatus.setTextColor(getStatusTextColor(bean.getWorkStatus()));
            tvNameValue.setText(bean.getApplyUser());//姓名
            tvPlateValue.setText(bean.getLicensePlate());//车牌
            tvVinValue.setText(bean.getWorkVin());//vin

            // A null or empty satisfaction hides the icon. "1" to "5" each pick the matching icon,
            // and any other text, such as "0" or "6", hides it too.
            if (TextUtils.isEmpty(bean.getSatisfaction())) {
                ivSatisfaction.setVisibility(View.GONE);
            } else {
                ivSatisfaction.setVisibility(View.VISIBLE);

                switch(bean.getSatisfaction()) {
                    case "1":
                        ivSatisfaction.setImageResource(R.mipmap.ic_icon_order_satisfaction_1);
                        break;
                    case "2":
                        ivSatisfaction.setImageResource(R.mipmap.ic_icon_order_satisfaction_2);
                        break;
                    case "3":
                        ivSatisfaction.setImageResource(R.mipmap.ic_icon_order_satisfaction_3);
                        break;
                    case "4":
                        ivSatisfaction.setImageResource(R.mipmap.ic_icon_order_satisfaction_4);
                        break;
                    case "5":
                        ivSatisfaction.setImageResource(R.mipmap.ic_icon_order_satisfaction_5);
                        break;
                    default:
                        ivSatisfaction.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    public WorkOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_work_order_item;
    }

    @Override
    public WorkOrderHolder getViewHolder(View view) {
        return new WorkOrderHolder(view);
    }

    @Override
    public void onBindView(@NonNull WorkOrderHolder holder, WorkOrderItemBean item, int position) {

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });

        holder.setData(item, status);
        // The lambda reads the status field at click time, not at bind time; setStatus also
        // rebinds.
        holder.btnOperate.setOnClickListener(v -> {
            // Hashtable rejects null values, so a null work id throws NullPointerException here.
            // work_order_is_terminate is always sent as 1 from this button.
            Hashtable<String, Object> bundle = new Hashtable<>();
            bundle.put("work_order_id", item.getWorkId());
            bundle.put("work_order_is_terminate", 1);
            bundle.put("work_order_list_type", status);
            RouterUtils.navigation("/insider/insider_work_order_detail", bundle);
        });
    }

    public void setStatus(int status) {
        this.status = status;
        // The rebind is needed because setData picks labels and visibility from status; without
        // it, visible cards keep the old layout.
        notifyAllChanged();
    }
}
