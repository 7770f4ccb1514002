/*
 * Binds the user's rescue requests: creation time, vehicle location, VIN, plate and a
 * status-dependent icon and action button. onBindView first makes the status icon, divider and
 * button visible, then switches on the status code. Codes 1 to 3 turn the button into a cancel
 * action through setCancel, which reports the request's uniqueId to onRescueCancel. Code 6 turns
 * it into an evaluate action that reports to onItemClickListener. Any other code hides all three
 * views. Clicks on the row itself also go to onItemClickListener, with the index taken from the
 * view tag.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.bean.car.RescueBean;
import com.zaldevik.wit.iov.car.R;

import listener.OnAppointmentCancelListener;

/**
 * 功  能：我的救援信息适配器
 */
public class RescueMineAdapter extends WitIovAdapter<RescueBean, RescueMineAdapter.RescueMineHolder> {

    /**
     * Receives cancel requests from rows with status 1, 2 or 3; it is null until setOnRescueCancel
     * is called.
     */
    public OnAppointmentCancelListener onRescueCancel;

    public RescueMineAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_rescue_info;
    }

    /**
     * Must be called before rows are bound, because setCancel attaches its click handler only when
     * this listener is already set.
     */
    public void setOnRescueCancel(OnAppointmentCancelListener onRescueCancel) {
        this.onRescueCancel = onRescueCancel;
    }

    @Override
    public RescueMineHolder getViewHolder(View view) {
        return new RescueMineHolder(view);
    }

    @Override
    public void onBindView(@NonNull RescueMineHolder holder, RescueBean data, int position) {
        // The creation time is formatted with the pattern "yyyy年MM月dd日 HH:mm"; how getCreateTime's
        // value is interpreted is left to DateTimeUtils.
        holder.mTvItemTime.setText(DateTimeUtils.getDateTime(data.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
        // A missing vehiclePosition shows an empty string instead of failing.
        holder.mTvItemAddress.setText(data.getVehiclePosition() != null ? data.getVehiclePosition().getVehicleLocation() : "");
        holder.mTvItemVin.setText(data.getVin());
        holder.mTvItemPlateNo.setText(WitComUtils.showPointPlate(data.getPlate()));
        // These three views are made visible before the switch because the default branch hides
        // them and holders are reused; without this reset, a row that once held an unknown status
        // would stay hidden.
        holder.mIvRescueStatus.setVisibility(View.VISIBLE);
        holder.mViewLine.setVisibility(View.VISIBLE);
        holder.mBtnCancel.setVisibility(View.VISIBLE);
        // Status 1, 2 and 3 differ only in their icon and all share the same cancel button. Status
        // 6 replaces the cancel action with evaluation.
        switch (data.getStatus()) {
            case 1:
                holder.mIvRescueStatus.setImageResource(R.mipmap.ic_icon_rescue_state_processing);
                setCancel(holder.mBtnCancel, data.getUniqueId());
                break;
            case 2:
                holder.mIvRescueStatus.setImageResource(R.mipmap.ic_icon_rescue_state_dispatch);
                setCancel(holder.mBtnCancel, data.getUniqueId());
                break;
            case 3:
                holder.mIvRescueStatus.setImageResource(R.mipmap.ic_icon_rescue_state_departure);
                setCancel(holder.mBtnCancel, data.getUniqueId());
                break;
            case 6:
                holder.mIvRescueStatus.setImageResource(R.mipmap.ic_icon_maintenance_state_not_evaluated);
                // The same button becomes an evaluate action with a blue stroke and text. It
                // reports to onItemClickListener, the same listener as a row click, with the
                // bind-time data and position.
                holder.mBtnCancel.setText("评价");
                holder.mBtnCancel.setStrokeColors(ColorStateList.valueOf(ResourcesUtils.getColor(R.color.app_com_blue)));
                holder.mBtnCancel.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
                holder.mBtnCancel.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(data, position);
                    }
                });
                break;
            // Any status other than 1, 2, 3 or 6 hides the icon, the divider and the button.
            default:
                holder.mIvRescueStatus.setVisibility(View.GONE);
                holder.mViewLine.setVisibility(View.GONE);
                holder.mBtnCancel.setVisibility(View.GONE);
                break;
        }

        // Row clicks read the index from the tag and look the item up again with getItem, rather
        // than using the bean captured at bind time.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int index = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(index), index);
            }
        });

    }

    /**
     * Applies the grey cancel style, then binds a click that passes uniqueId to onRescueCancel.
     * The visibility test passes whenever this is called from onBindView, because the button is
     * set VISIBLE just before the switch.
     */
    private void setCancel(QMUIRoundButton ivCancel, String uniqueId) {
        ivCancel.setText("取消");
        ivCancel.setStrokeColors(ColorStateList.valueOf(ResourcesUtils.getColor(R.color.app_text_hint_333)));
        ivCancel.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        if (ivCancel.getVisibility() == View.VISIBLE && onRescueCancel != null) {
            ivCancel.setOnClickListener(view -> onRescueCancel.onCancelApply(uniqueId));
        }
    }

    /**
     * Holds the row's views, looked up once in the constructor from view_item_rescue_info.
     */
    public static class RescueMineHolder extends BaseIovViewHolder {

        public ImageView mIvRescueStatus;

        public TextView mTvItemTime;

        public TextView mTvItemPlateNo;

        public TextView mTvItemVin;

        public TextView mTvItemAddress;

        /**
         * The divider whose visibility follows the status button: it is shown for statuses 1, 2, 3
         * and 6 and hidden otherwise.
         */
        public View mViewLine;

        public QMUIRoundButton mBtnCancel;

        public RescueMineHolder(@NonNull View itemView) {
            super(itemView);
            mIvRescueStatus = itemView.findViewById(R.id.iv_rescue_status_icon);
            mTvItemTime = itemView.findViewById(R.id.tv_rescue_item_time);
            mTvItemPlateNo = itemView.findViewById(R.id.tv_details_info_plate);
            mTvItemVin = itemView.findViewById(R.id.tv_details_info_vin);
            mTvItemAddress = itemView.findViewById(R.id.tv_rescue_item_address);
            mViewLine = itemView.findViewById(R.id.view_item_rescue_line);
            mBtnCancel = itemView.findViewById(R.id.btn_item_rescue_cancel);
        }
    }


}
