/*
 * Shows a rental order's repayment schedule with one RentRepaymentListBean per row and no click
 * handling. Each row shows the period label, the agreed date, a status chip, the rent, the paid
 * amount, the paid date and a remark. The chip's text, background and text colour all come from
 * RentOrderFormatUtils, using the same overdue status and repayment status.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentListBean;
import com.zaldevik.wit.iov.manager.R;

import java.util.Locale;

import app.menu.RentOrderFormatUtils;

/**
 * 出租订单还款计划的适配器
 */
public class RentOrderRepaymentAdapter extends WitIovAdapter<RentRepaymentListBean, RentOrderRepaymentAdapter.RentOrderRepaymentHolder> {

    public RentOrderRepaymentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rent_order_repayment_item;
    }

    @Override
    public RentOrderRepaymentHolder getViewHolder(final View itemView) {
        return new RentOrderRepaymentHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull RentOrderRepaymentHolder holder, RentRepaymentListBean item, final int position) {
        // Binding only delegates to the holder; no listener is attached, so rows do not respond to
        // taps.
        holder.setData(item);
    }

    public static class RentOrderRepaymentHolder extends BaseIovViewHolder {

        TextView tvRepaymentPhase;

        TextView tvRepaymentPhaseTime;

        TextView tvRepaymentPhaseStatus;

        TextView tvRepaymentPhasePrice;

        TextView tvActualPaidAmount;

        TextView tvActualPaidDate;

        TextView tvRepaymentRemarks;

        public RentOrderRepaymentHolder(@NonNull View itemView) {
            super(itemView);
            tvRepaymentPhase = itemView.findViewById(R.id.tv_repayment_phase);
            tvRepaymentPhaseTime = itemView.findViewById(R.id.tv_repayment_phase_time);
            tvRepaymentPhaseStatus = itemView.findViewById(R.id.tv_repayment_phase_status);
            tvRepaymentPhasePrice = itemView.findViewById(R.id.tv_repayment_phase_price);
            tvActualPaidAmount = itemView.findViewById(R.id.tv_actual_paid_amount);
            tvActualPaidDate = itemView.findViewById(R.id.tv_actual_paid_date);
            tvRepaymentRemarks = itemView.findViewById(R.id.tv_repayment_remarks);
        }

        public void setData(RentRepaymentListBean rentRepaymentListBean) {
            // The period is formatted with %s, so period 3 shows "3期" whatever numeric type the
            // bean returns.
            tvRepaymentPhase.setText(String.format(Locale.CHINA, "%s期", rentRepaymentListBean.getRepaymentPeriod()));
            // The agreed date is appended after a fixed label without any reformatting.
            String phaseTime = "约定还款时间:" + rentRepaymentListBean.getAgreedRepaymentDate();
            tvRepaymentPhaseTime.setText(phaseTime);
            // The same pair of statuses decides the text, the background and the colour, so the
            // chip's three looks stay consistent.
            tvRepaymentPhaseStatus.setText(RentOrderFormatUtils.formatRepaymentStatus(rentRepaymentListBean.getOverdueStatus(), rentRepaymentListBean.getRepaymentStatus()));
            tvRepaymentPhaseStatus.setBackground(RentOrderFormatUtils.repaymentStatusBackground(rentRepaymentListBean.getOverdueStatus(), rentRepaymentListBean.getRepaymentStatus()));
            // Here both statuses are unboxed with intValue, so this row needs them to be non-null
            // or binding throws.
            tvRepaymentPhaseStatus.setTextColor(RentOrderFormatUtils.repaymentStatusTextColor(rentRepaymentListBean.getOverdueStatus().intValue(), rentRepaymentListBean.getRepaymentStatus().intValue()));
            // Amounts and dates are shown as the bean's strings, without formatting.
            tvRepaymentPhasePrice.setText(rentRepaymentListBean.getMonthlyRent());
            tvActualPaidAmount.setText(rentRepaymentListBean.getRepaymentAmount());
            tvActualPaidDate.setText(rentRepaymentListBean.getActualRepaymentDate());
            tvRepaymentRemarks.setText(rentRepaymentListBean.getRemark());
        }
    }
}
