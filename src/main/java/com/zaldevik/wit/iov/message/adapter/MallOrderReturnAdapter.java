/*
 * Binds after-sale return/refund rows. Each MallOrderReturnListBean fills a ReturnViewHolder,
 * whose views are looked up once in its constructor. onBindView uses static helpers to turn the
 * numeric audit status and return type into label text and colour. Taps on the whole row go to the
 * base adapter's onItemClickListener, while the progress button goes to a separate
 * AfterSaleActionListener. That listener does nothing until setOnAfterSaleActionListener has been
 * called. String fields pass through emptyIfNull, so a missing value shows as blank text instead
 * of the word "null".
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.MallOrderReturnListBean;
import com.zaldevik.wit.iov.message.R;

import java.util.Locale;

/**
 * 退货退款列表适配器
 */
public class MallOrderReturnAdapter extends WitIovAdapter<MallOrderReturnListBean, MallOrderReturnAdapter.ReturnViewHolder> {

    /**
     * 操作回调接口：查看进度
     */
    public interface AfterSaleActionListener {
        /**
         * Receives the bean and the position captured when the row was bound, not a position
         * looked up at click time.
         */
        void onViewProgressClick(MallOrderReturnListBean bean, int position);
    }

    /**
     * Optional; while null, progress-button clicks are ignored. It is read inside the click
     * lambda, so a listener set after binding still takes effect for rows already on screen.
     */
    private AfterSaleActionListener actionListener;

    public MallOrderReturnAdapter(Context context) {
        super(context);
    }

    public void setOnAfterSaleActionListener(AfterSaleActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_after_sale_order;
    }

    @Override
    public ReturnViewHolder getViewHolder(View view) {
        return new ReturnViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull ReturnViewHolder holder, MallOrderReturnListBean bean, int position) {
        // Re-registered on every bind so a recycled view always reports its current bean and
        // position; the base listener is null-checked at click time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, position);
            }
        });

        // ========== 售后单号 / 原订单号 ==========
        holder.tvReturnNo.setText(String.format("售后单号: %s", emptyIfNull(bean.getReturnNo())));
        // String.format prints "null" for a null %s argument, which is why each string field goes
        // through emptyIfNull first.
        holder.tvOrderNo.setText(String.format("原订单号: %s", emptyIfNull(bean.getOrderNo())));

        // ========== 状态 ==========
        holder.tvStatus.setText(getAuditStatusText(bean.getAuditStatus()));
        // Text and colour come from the same auditStatus, so a new status needs a case in both
        // switches; unknown values fall to the generic label and the default colour.
        holder.tvStatus.setTextColor(getAuditStatusColor(bean.getAuditStatus()));

        // ========== 产品信息 ==========
        IovImageUtils.bindImageView(getmContext(), holder.ivProductImage, bean.getProductPicUrl());
        holder.tvProductName.setText(emptyIfNull(bean.getProductName()));
        holder.tvProductSpec.setText(String.format(Locale.CHINA,
                "规格: %s · 数量: %d",
                emptyIfNull(bean.getProductSpecName()),
                bean.getApplyQuantity()));

        // ========== 售后类型 ==========
        holder.tvReturnType.setText(getReturnTypeText(bean.getReturnType()));

        // ========== 金额信息 ==========
        // 退货退款/仅退款金额
        if (bean.getReturnType() == 1 || bean.getReturnType() == 2) {
            // Only types 1 and 2 (the two refund kinds in getReturnTypeText) show an amount, e.g.
            // 12.5 becomes "退款金额: ¥12.50". VISIBLE is set explicitly because a recycled row may
            // have been GONE.
            holder.tvExtra.setVisibility(View.VISIBLE);
            holder.tvExtra.setText(String.format(Locale.CHINA, "退款金额: ¥%.2f",
                    bean.getRefundAmount()));
        } else {
            holder.tvExtra.setVisibility(View.GONE);
        }

        // ========== 时间信息 ==========
        holder.tvApplyTime.setText(String.format("申请时间: %s", emptyIfNull(bean.getCreateTime())));
        // Falls back to the create time when the update time is null or empty, so an order that
        // was never updated shows its apply time on both lines.
        String updateTime = TextUtils.isEmpty(bean.getUpdateTime()) ? bean.getCreateTime() : bean.getUpdateTime();
        holder.tvUpdateTime.setText(String.format("最近更新: %s", emptyIfNull(updateTime)));

        // ========== 查看进度按钮 ==========
        holder.btnViewProgress.setOnClickListener(v -> {
            // Checked at click time, so the row responds once a listener is attached.
            if(actionListener != null){
                actionListener.onViewProgressClick(bean,position);
            }
        });
    }

    /**
     * 根据审核状态返回文本
     */
    private static String getAuditStatusText(int auditStatus) {
        // Codes 1 to 10 each have a label; any other value, including 0, shows the generic
        // in-progress label.
        switch (auditStatus) {
            case 1: return "申请中";
            case 2: return "待用户寄回";
            case 3: return "待商家收货";
            case 4: return "待换货发出";
            case 5: return "待换货签收";
            case 6: return "换货已签收";
            case 7: return "已关闭";
            case 8: return "退款处理中";
            case 9: return "退款完成";
            case 10: return "售后已完成";
            default: return "处理中";
        }
    }

    /**
     * 根据审核状态返回颜色
     */
    private static int getAuditStatusColor(int auditStatus) {
        // Statuses share colours in groups (1–2, 3, 4–5, 6/7/9, 8); the colour string is parsed on
        // every bind, and unknown statuses get the default colour.
        switch (auditStatus) {
            case 1:
            case 2:
                return Color.parseColor("#F87010");
            case 3:
                return Color.parseColor("#1890FF");
            case 4:
            case 5:
                return Color.parseColor("#7838E8");
            case 6:
            case 7:
            case 9:
                return Color.parseColor("#E84040");
            case 8:
                return Color.parseColor("#A850F0");
            default:
                return Color.parseColor("#999999");
        }
    }

    /**
     * 根据售后类型返回文本
     */
    private static String getReturnTypeText(int returnType) {
        // Unknown types return an empty string, so the type view shows blank rather than a raw
        // code.
        switch (returnType) {
            case 1: return "仅退款";
            case 2: return "退货退款";
            case 3: return "换货";
            default: return "";
        }
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * 售后订单 ViewHolder
     */
    public static class ReturnViewHolder extends BaseIovViewHolder {
        TextView tvReturnNo;
        TextView tvOrderNo;
        TextView tvStatus;
        ImageView ivProductImage;
        TextView tvProductName;
        TextView tvProductSpec;
        TextView tvReturnType;
        TextView tvExtra;
        TextView tvApplyTime;
        TextView tvUpdateTime;
        TextView btnViewProgress;

        public ReturnViewHolder(@NonNull View itemView) {
            super(itemView);
            // Lookups run once per holder; an id missing from item_after_sale_order would leave
            // that field null and make the first bind fail.
            tvReturnNo = itemView.findViewById(R.id.tv_after_sale_return_no);
            tvOrderNo = itemView.findViewById(R.id.tv_after_sale_order_no);
            tvStatus = itemView.findViewById(R.id.tv_after_sale_status);
            ivProductImage = itemView.findViewById(R.id.iv_after_sale_product_image);
            tvProductName = itemView.findViewById(R.id.tv_after_sale_product_name);
            tvProductSpec = itemView.findViewById(R.id.tv_after_sale_product_spec);
            tvReturnType = itemView.findViewById(R.id.tv_after_sale_return_type);
            tvExtra = itemView.findViewById(R.id.tv_after_sale_extra);
            tvApplyTime = itemView.findViewById(R.id.tv_after_sale_apply_time);
            tvUpdateTime = itemView.findViewById(R.id.tv_after_sale_update_time);
            btnViewProgress = itemView.findViewById(R.id.btn_view_after_sale_progress);
        }
    }
}
