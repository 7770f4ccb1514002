/*
 * Binds rent repayment rows: a comma-joined plate list, the period and monthly rent, customer
 * contact fields, and a due label whose text, colors and backgrounds follow the overdue and
 * repayment status values. Backgrounds and due-label colors come from RentOrderFormatUtils, while
 * the text colors for overdue rows and the due text are decided here in the holder. Every bind
 * rewrites each text, color and background the holder uses, so values from a recycled row do not
 * carry over.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentListBean;
import com.zaldevik.wit.iov.manager.R;

import app.menu.RentOrderFormatUtils;

/**
 * 租金还款适配器
 *
 */
public class RentRepaymentAdapter extends WitIovAdapter<RentRepaymentListBean, RentRepaymentAdapter.RentRepaymentHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_rent_repayment_item;
    }

    public RentRepaymentAdapter(Context context) {
        super(context);
    }

    @Override
    public RentRepaymentHolder getViewHolder(View item) {
        return new RentRepaymentHolder(item);
    }

    @Override
    public void onBindView(@NonNull RentRepaymentHolder holder, RentRepaymentListBean entity, int position) {
        // The click listener is attached only when an item-click listener exists at bind time; it
        // captures this row's entity and position.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(entity, position));
        }
        holder.setData(entity);
    }

    public static class RentRepaymentHolder extends BaseIovViewHolder {

        TextView tvRepaymentItemTitle;
        TextView tvRepaymentItemInfo;
        TextView tvCustomNameLabel;
        TextView tvCustomPhotoLabel;
        TextView tvLastRepaymentDateLabel;
        TextView tvCustomNameValue;
        TextView tvCustomPhotoValue;
        TextView tvLastRepaymentDateValue;
        TextView tvDueLabel;
        View vwStatusBg;
        View clRepaymentBg;

        public RentRepaymentHolder(@NonNull View itemView) {
            super(itemView);
            // 车牌号，期号 + 月供
            tvRepaymentItemTitle = itemView.findViewById(R.id.tv_repayment_item_title);
            tvRepaymentItemInfo = itemView.findViewById(R.id.tv_repayment_item_info);

            tvCustomNameLabel = itemView.findViewById(R.id.tv_custom_name_label);
            tvCustomPhotoLabel = itemView.findViewById(R.id.tv_custom_photo_label);
            tvLastRepaymentDateLabel = itemView.findViewById(R.id.tv_last_repayment_date_label);

            tvCustomNameValue = itemView.findViewById(R.id.tv_custom_name);
            tvCustomPhotoValue = itemView.findViewById(R.id.tv_custom_photo);
            tvLastRepaymentDateValue = itemView.findViewById(R.id.tv_last_repayment_date);

            tvDueLabel = itemView.findViewById(R.id.tv_due_label);
            vwStatusBg = itemView.findViewById(R.id.vw_status_bg);
            clRepaymentBg = itemView.findViewById(R.id.cl_rent_repayment_bg);
        }

        public void setData(RentRepaymentListBean entity) {

            // The overdue and repayment statuses must be non-null for this method, because the
            // due-label text color call below unboxes both.
            clRepaymentBg.setBackground(RentOrderFormatUtils.getStatusBackground(entity.getOverdueStatus(), entity.getRepaymentStatus()));
            vwStatusBg.setBackgroundColor(RentOrderFormatUtils.getStatusColor(entity.getOverdueStatus(), entity.getRepaymentStatus()));

            // 车牌号，期号 + 月供
            StringBuilder plateNum = new StringBuilder();
            // Joins the plates with commas and then drops the trailing one, e.g. ["A1", "B2"]
            // becomes "A1,B2"; a null or empty list skips the delete and leaves the title empty.
            if (entity.getPlateList() != null && !entity.getPlateList().isEmpty()) {
                for (String s : entity.getPlateList()) {
                    plateNum.append(s).append(",");
                }
                plateNum.deleteCharAt(plateNum.length() - 1);
            }
            tvRepaymentItemTitle.setText(plateNum.toString());
            // Period and rent are joined by plain string concatenation, so a null value prints as
            // "null".
            String rentItem = "第" + entity.getRepaymentPeriod() + "期 ￥" + entity.getMonthlyRent();
            tvRepaymentItemInfo.setText(rentItem);

            tvDueLabel.setBackground(RentOrderFormatUtils.getDueLabelBackground(entity.getOverdueStatus(), entity.getRepaymentStatus()));
            tvDueLabel.setTextColor(RentOrderFormatUtils.getDueLabelTextColor(entity.getOverdueStatus().intValue(), entity.getRepaymentStatus().intValue()));

            // 显示已逾期，设置label颜色
            if (entity.getOverdueStatus() == 1) {
                tvCustomNameLabel.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_c33));
                tvCustomPhotoLabel.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_c33));
                tvLastRepaymentDateLabel.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_c33));

                tvCustomNameValue.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_c33));
                tvCustomPhotoValue.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_c33));
                tvLastRepaymentDateValue.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_c33));
            } else {
                tvCustomNameLabel.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));
                tvCustomPhotoLabel.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));
                tvLastRepaymentDateLabel.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));

                tvCustomNameValue.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
                tvCustomPhotoValue.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
                tvLastRepaymentDateValue.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
            }

            tvCustomNameValue.setText(entity.getCustomerName());
            tvCustomPhotoValue.setText(entity.getContactPhone());
            tvLastRepaymentDateValue.setText(entity.getAgreedRepaymentDate());
            // 已还款
            if (entity.getRepaymentStatus() != null && entity.getRepaymentStatus() == 1) {
                tvDueLabel.setText("已还款");
            } else {
                if (entity.getRemainingDays() != null) {
                    String dueDate;
                    if (entity.getRemainingDays() < 0) {
                        dueDate = "已逾期" + Math.abs(entity.getRemainingDays()) + "日";
                    } else if (entity.getRemainingDays() == 0) {
                        dueDate = "今日到期";
                    } else {
                        dueDate = Math.abs(entity.getRemainingDays()) + "日后到期";
                    }
                    tvDueLabel.setText(dueDate);
                } else {
                    tvDueLabel.setText("");
                }
            }
        }

    }
}
