/*
 * Lists over-the-air upgrade records, showing the creation time, task name, target software
 * version and a status label with its own colour and indicator icon. onBindView passes the bean to
 * OtaHolder.setData and attaches the click handler to the cl_ota_info area only. That handler
 * forwards the bean and position to onItemClickListener.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.bean.car.OtaRecordBean;
import com.zaldevik.wit.iov.car.R;

public class OtaListAdapter extends BaseIovAdapter<OtaRecordBean, OtaListAdapter.OtaHolder> {

    public OtaListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_ota_task;
    }

    @Override
    public OtaHolder getViewHolder(View view) {
        return new OtaHolder(view);
    }

    @Override
    public void onBindView(@NonNull OtaHolder holder, OtaRecordBean bean, int position) {
        holder.setData(bean);
        // Only the info block is clickable, not the whole item view. The lambda captures this
        // bind's bean and position.
        holder.clOtaInfo.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, position);
            }
        });
    }

    public static class OtaHolder extends BaseIovViewHolder {
        private final TextView tvTime;
        private final TextView tvOtaName;
        private final TextView tvOtaStatus;
        private final TextView tvOtaVersion;
        private final ImageView ivOtaStatus;
        /**
         * This view is package-visible because the adapter attaches the click handler to it
         * directly.
         */
        View clOtaInfo;

        public OtaHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvOtaName = itemView.findViewById(R.id.tv_ota_name);
            tvOtaStatus = itemView.findViewById(R.id.tv_ota_status);
            tvOtaVersion = itemView.findViewById(R.id.tv_ota_version);
            clOtaInfo = itemView.findViewById(R.id.cl_ota_info);
            ivOtaStatus = itemView.findViewById(R.id.iv_ota_status);

        }

        public void setData(OtaRecordBean dataBean) {
            tvTime.setText(dataBean.getCreateTime());
            tvOtaName.setText(dataBean.getTaskName());
            tvOtaVersion.setText(dataBean.getTargetSoftVersion());
            // A null status is handled first and returns early. The comparisons below unbox the
            // status to int, and a null status would throw a NullPointerException there.
            if (null == dataBean.getStatus()) {
                tvOtaStatus.setText("未升级");
                tvOtaStatus.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
                ivOtaStatus.setVisibility(View.VISIBLE);
                return;
            }
            // Codes 3, 5 and 7 all mean upgrading: blue text with the icon visible. Every branch
            // sets both colour and visibility, so a recycled row never keeps the previous record's
            // look.
            if (dataBean.getStatus() == 3 || dataBean.getStatus() == 5 || dataBean.getStatus() == 7) {
                tvOtaStatus.setText("升级中");
                tvOtaStatus.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_8fd));
                ivOtaStatus.setVisibility(View.VISIBLE);
            } else if (dataBean.getStatus() == 4 || dataBean.getStatus() == 6) {
                tvOtaStatus.setText("升级取消");
                tvOtaStatus.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
                ivOtaStatus.setVisibility(View.GONE);
            } else if (dataBean.getStatus() == 9 || dataBean.getStatus() == 10 || dataBean.getStatus() == 12) {
                tvOtaStatus.setText("升级失败");
                tvOtaStatus.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_f3f));
                ivOtaStatus.setVisibility(View.GONE);
            } else if (dataBean.getStatus() == 8) {
                tvOtaStatus.setText("升级成功");
                tvOtaStatus.setTextColor(ResourcesUtils.getColor(R.color.app_com_green_59d));
                ivOtaStatus.setVisibility(View.GONE);
            } else {
                tvOtaStatus.setText("未升级");
                tvOtaStatus.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
                ivOtaStatus.setVisibility(View.VISIBLE);
            }

        }
    }
}
