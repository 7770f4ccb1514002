/*
 * Lists the user's maintenance and repair appointments, each with dealer, plate, time, type, a
 * status icon and one action button. Status "1" or "2" turns the button into a grey cancel button,
 * which passes the appointment number to the listener set through setOnAppointmentCancel. Status
 * "3" turns it into a blue evaluate button that fires the item click listener, and other statuses
 * hide the icon. A tap on the row itself also goes to the item click listener, with the item found
 * from the position kept in the view tag.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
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
import com.zaldevik.wit.iov.bean.car.MaintenanceBean;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.R;

import listener.OnAppointmentCancelListener;

public class AppointmentAdapter extends WitIovAdapter<MaintenanceBean, AppointmentAdapter.Holder> {
    /**
     * Set through setOnAppointmentCancel and read only when a button is clicked, so it can be set
     * after rows are bound.
     */
    private OnAppointmentCancelListener onAppointmentCancel;

    @Override
    public int getLayoutId() {
        return R.layout.view_account_mine_appointment;
    }

    @Override
    public String getDefaultEmptyText() {
        return "暂无预约";
    }

    @Override
    public AppointmentAdapter.Holder getViewHolder(View view) {
        return new AppointmentAdapter.Holder(view);
    }

    @Override
    public void onBindView(@NonNull Holder holder, MaintenanceBean data, int position) {
        // getDealer() must return non-null, since its name and address are read without a check.
        OutletsBean dealerBean = data.getDealer();
        holder.mTvServiceName.setText(TextUtils.isEmpty(dealerBean.getDealerName()) ? "" : dealerBean.getDealerName());
        holder.mTvServiceAddress.setText(TextUtils.isEmpty(dealerBean.getAddress()) ? "" : dealerBean.getAddress());
        // An empty plate falls back to the VIN, and a present plate is shown through
        // WitComUtils.showPointPlate.
        holder.mTvPlateNo.setText(TextUtils.isEmpty(data.getPlate()) ? data.getVin() : WitComUtils.showPointPlate(data.getPlate()));
        holder.mTvAppointmentTime.setText(DateTimeUtils.getDateTime(data.getAppointmentDate(), "yyyy年MM月dd日 HH:mm"));
        // TextUtils.equals accepts null, so any type other than "1", null included, shows the
        // repair label.
        holder.mTvType.setText(TextUtils.equals("1", data.getMaintenanceType()) ? "保养" : "维修");
        // Without a status the icon and button are hidden.
        if (!TextUtils.isEmpty(data.getAppointmentStatus())) {
            holder.mIvStatus.setVisibility(View.VISIBLE);
            // The button is reset to INVISIBLE on each bind, which keeps its space in the layout,
            // so only the branches that set it VISIBLE show it.
            holder.mViewCancel.setVisibility(View.INVISIBLE);
            // Null never reaches this string switch, which would throw on it, because
            // TextUtils.isEmpty treats null as empty and sends it to the else branch.
            switch (data.getAppointmentStatus()) {
                case "1":   //未确定
                    holder.mIvStatus.setImageResource(R.mipmap.ic_icon_maintenance_state_unconfirmed);
                    setCancel(holder.mViewCancel, data.getAppointmentNum());
                    break;
                case "2":   //预约成功
                    holder.mIvStatus.setImageResource(R.mipmap.ic_icon_maintenance_state_appointment_successful);
                    setCancel(holder.mViewCancel, data.getAppointmentNum());
                    break;
                case "3":
                    holder.mIvStatus.setImageResource(R.mipmap.ic_icon_maintenance_state_not_evaluated);
                    holder.mViewCancel.setVisibility(View.VISIBLE);
                    holder.mViewCancel.setText("评价");
                    holder.mViewCancel.setStrokeColors(ColorStateList.valueOf(ResourcesUtils.getColor(R.color.app_com_blue)));
                    holder.mViewCancel.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));

                    //预约评价

                    holder.mViewCancel.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(data, position);
                        }
                    });
                    break;
                case "4":
                    holder.mIvStatus.setVisibility(View.GONE);
                    break;
                case "5":
                    holder.mIvStatus.setVisibility(View.GONE);
                    break;
                default:
                    holder.mIvStatus.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.mIvStatus.setVisibility(View.GONE);
            holder.mViewCancel.setVisibility(View.INVISIBLE);
            holder.mViewCancel.setOnClickListener(null);
        }
        // Row taps read the position from this tag, which every bind overwrites for recycled
        // views.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int position1 = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(position1), position1);
            }
        });
    }

    public AppointmentAdapter(Context context) {
        super(context);
    }

    /**
     * Styles the button as a grey cancel action. The appointment number is captured per row, so
     * each button cancels its own appointment.
     */
    private void setCancel(QMUIRoundButton tvCancel, String appointmentNum) {
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("取消");
        tvCancel.setStrokeColors(ColorStateList.valueOf(ResourcesUtils.getColor(R.color.app_text_hint_333)));
        tvCancel.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));

        if (tvCancel.getVisibility() == View.VISIBLE) {
            tvCancel.setOnClickListener(v -> {
                if (onAppointmentCancel != null) {
                    onAppointmentCancel.onCancelApply(appointmentNum);
                }
            });
        }
    }

    public static class Holder extends BaseIovViewHolder {

        TextView mTvServiceName;
        TextView mTvServiceAddress;
        TextView mTvPlateNo;
        TextView mTvAppointmentTime;
        ImageView mIvStatus;
        TextView mTvType;
        QMUIRoundButton mViewCancel;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvPlateNo = itemView.findViewById(R.id.tv_mine_car_plate_info);
            mTvServiceName = itemView.findViewById(R.id.tv_details_service_name);
            mTvServiceAddress = itemView.findViewById(R.id.tv_details_service_address);
            mTvAppointmentTime = itemView.findViewById(R.id.tv_mine_appointment_time_str);
            mIvStatus = itemView.findViewById(R.id.iv_service_state_icon);
            mViewCancel = itemView.findViewById(R.id.btn_appointment_cancel);
            mTvType = itemView.findViewById(R.id.tv_mine_appointment_type);
        }
    }

    public void setOnAppointmentCancel(OnAppointmentCancelListener onItemCancel) {
        this.onAppointmentCancel = onItemCancel;
    }
}
