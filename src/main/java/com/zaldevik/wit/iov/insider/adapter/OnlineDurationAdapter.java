/*
 * Lists online sessions with login time, logout time and duration, and shows "" for missing
 * values. The times are shown as the strings the bean holds. The duration is formatted by
 * DateTimeUtils.getDurationStr. The adapter passes each bean straight to the holder's setData.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.OnlineDurationBean;
import com.zaldevik.wit.iov.insider.R;

/**
 * 车辆时长列表
 */
public class OnlineDurationAdapter extends WitIovAdapter<OnlineDurationBean, OnlineDurationAdapter.OnlineDurationHolder> {

    public static class OnlineDurationHolder extends BaseIovViewHolder {

        private final TextView tvLoginTime;
        private final TextView tvLogoutTime;
        private final TextView tvOnlineDuration;

        public OnlineDurationHolder(@NonNull View itemView) {
            super(itemView);

            tvLoginTime = itemView.findViewById(R.id.tv_login_time_value);
            tvLogoutTime = itemView.findViewById(R.id.tv_logout_time_value);
            tvOnlineDuration = itemView.findViewById(R.id.tv_online_duration_value);
        }

        public void setData(OnlineDurationBean durationBean) {
            // Null or empty times become "", so a recycled row does not keep the previous
            // session's times.
            tvLoginTime.setText(TextUtils.isEmpty(durationBean.getStartTime()) ? "" : durationBean.getStartTime());
            tvLogoutTime.setText(TextUtils.isEmpty(durationBean.getEndTime()) ? "" : durationBean.getEndTime());

            // With a null duration the duration view is shown as "".
            if (durationBean.getDuration() == null) {
                tvOnlineDuration.setText("");
                return;
            }

            // Reached only with a non-null duration, so the formatter never receives a missing
            // value.
            tvOnlineDuration.setText(DateTimeUtils.getDurationStr(durationBean.getDuration()));
        }
    }

    public OnlineDurationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_online_duration_item;
    }

    @Override
    public OnlineDurationHolder getViewHolder(View view) {
        return new OnlineDurationHolder(view);
    }

    @Override
    public void onBindView(@NonNull OnlineDurationHolder holder, OnlineDurationBean bean, int position) {
        holder.setData(bean);
    }
}
