/*
 * Shows the history of car authorizations: when each one was granted, the grantee's name and
 * phone, and how long it lasts. A validity range appears only when both the start and end times
 * exist, and otherwise the row reads as long-term valid. Row taps go to the inherited item click
 * listener, which gets the item looked up from the position in the view tag.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.CarAuthEntity;
import com.zaldevik.wit.iov.car.R;

public class AuthCarHistoryAdapter extends WitIovAdapter<CarAuthEntity, AuthCarHistoryAdapter.AuthCarHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_item_auth_car_info;
    }

    @Override
    public AuthCarHolder getViewHolder(View view) {
        return new AuthCarHolder(view);
    }

    @Override
    public void onBindView(@NonNull AuthCarHolder holder, CarAuthEntity data, int position) {
        holder.mTvAuthTime.setText(DateTimeUtils.formatDisplayTime(data.getAuthorizedTime()));
        // An empty or null name or phone is set as an empty string, which clears text left from an
        // earlier binding of a recycled view.
        holder.mTvAuthName.setText(TextUtils.isEmpty(data.getUserName()) ? "" : data.getUserName());
        holder.mTvAuthPhone.setText(TextUtils.isEmpty(data.getPhone()) ? "" : data.getPhone());

        // Both bounds are required, so a record with only one of them falls through to the
        // long-term text. Each bound is formatted as yyyy/MM/dd HH:mm and passed as one of the two
        // arguments of the auth_deadline_time string.
        if (data.getAuthorizedEndTime() != null && data.getAuthorizedStartTime() != null) {
            holder.mTvAuthDeadline.setText(
                    ResourcesUtils.getString(R.string.auth_deadline_time,
                            DateTimeUtils.getDateByMillis(data.getAuthorizedStartTime(),
                                    "yyyy/MM/dd HH:mm"),
                            DateTimeUtils.getDateByMillis(data.getAuthorizedEndTime(),
                                    "yyyy/MM/dd HH:mm"))
            );
        } else {
            holder.mTvAuthDeadline.setText("长期有效");
        }

        // Stored on every bind so the click listener reads the row's current position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int position1 = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(position1), position1);
            }
        });
    }

    public AuthCarHistoryAdapter(Context context) {
        super(context);
    }

    public static class AuthCarHolder extends BaseIovViewHolder {
        TextView mTvAuthTime;
        TextView mTvAuthName;
        TextView mTvAuthPhone;
        TextView mTvAuthDeadline;

        public AuthCarHolder(@NonNull View itemView) {
            super(itemView);
            mTvAuthTime = itemView.findViewById(R.id.tv_auth_item_time);
            mTvAuthName = itemView.findViewById(R.id.tv_auth_person_info);
            mTvAuthPhone = itemView.findViewById(R.id.tv_auth_phone);
            mTvAuthDeadline = itemView.findViewById(R.id.tv_auth_deadline_time);
        }
    }
}
