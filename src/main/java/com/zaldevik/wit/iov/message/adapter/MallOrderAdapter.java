/*
 * Renders shop orders as cards. For each bean it writes the order number, a status label with its
 * colour, the product image and text, the order time, a two-colour amount line, a logistics card
 * and the action buttons. The integer order status drives four separate decisions across
 * onBindView and bindLogisticsCard, so a new status value needs handling in each of them. A tap on
 * the whole card goes to the base adapter's onItemClickListener. Button taps go to the
 * OrderActionListener set through setOnOrderActionListener. Both receive the bean and its
 * bind-time position.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.MallOrderBean;
import com.zaldevik.wit.iov.message.R;

import java.util.Locale;

public class MallOrderAdapter extends WitIovAdapter<MallOrderBean, MallOrderAdapter.OrderViewHolder> {

    /**
     * 订单操作回调接口
     */
    public interface OrderActionListener {
        /** 去支付 */
        void onGoPayClick(MallOrderBean order, int position);

        /** 查看详情 */
        void onViewDetailClick(MallOrderBean order, int position);

        /** 申请开票 */
        void onApplyInvoiceClick(MallOrderBean order, int position);

        /** 申请售后 */
        void onApplyAfterSaleClick(MallOrderBean order, int position);

        /** 再次购买 */
        void onBuyAgainClick(MallOrderBean order, int position);

        /** 取消订单 */
        void onCancelOrderClick(MallOrderBean order, int position);

        /** 确认收货 */
        void onConfirmReceiptClick(MallOrderBean order, int position);
    }

    /**
     * Null until setOnOrderActionListener is called. Every button handler checks it, so taps do
     * nothing while no listener is set.
     */
    private OrderActionListener actionListener;

    public MallOrderAdapter(Context mCtx) {
        super(mCtx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mall_order;
    }

    @Override
    public OrderViewHolder getViewHolder(View itemView) {
        return new OrderViewHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull OrderViewHolder holder, MallOrderBean bean, int position) {
        // item 点击
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, position);
            }
        });

        // 订单编号
        holder.tvOrderNo.setText(String.format("订单号: %s", bean.getOrderNo()));

        // 订单状态：0待支付 1已支付 2已发货 3已完成 4已取消 5售后中 6已退款
        switch (bean.getOrderStatus()) {
            case 0:
                holder.tvOrderStatus.setText("待支付");
                holder.tvOrderStatus.setTextColor(0xFFFF6B35);
                break;
            case 1:
                holder.tvOrderStatus.setText("已支付");
                holder.tvOrderStatus.setTextColor(0xFF1890FF);
                break;
            case 2:
                holder.tvOrderStatus.setText("已发货");
                holder.tvOrderStatus.setTextColor(0xFF52C41A);
                break;
            case 3:
                holder.tvOrderStatus.setText("已完成");
                holder.tvOrderStatus.setTextColor(0xFF999999);
                break;
            case 4:
                holder.tvOrderStatus.setText("已取消");
                holder.tvOrderStatus.setTextColor(0xFF999999);
                break;
            case 5:
                holder.tvOrderStatus.setText("售后中");
                holder.tvOrderStatus.setTextColor(0xFFFF4D4F);
                break;
            case 6:
                holder.tvOrderStatus.setText("已退款");
                holder.tvOrderStatus.setTextColor(0xFF999999);
                break;
            default:
                holder.tvOrderStatus.setText("");
                break;
        }

        // 商品图片
        IovImageUtils.bindImageView(getmContext(), holder.ivProductImage, bean.getProductPicUrl());
        holder.tvProductName.setText(bean.getProductName());
        // A null spec name leaves the line empty rather than showing the prefix on its own.
        holder.tvProductSpec.setText(bean.getProductSpecName() != null ? "规格: " + bean.getProductSpecName() : "");

        // 下单时间
        holder.tvOrderTime.setText(String.format("下单时间: %s", bean.getCreateTime()));

        // 金额
        // 根据订单状态显示不同金额标签和金额值
        String label;
        String amountText;
        // Statuses 1, 2 and 3 show the paid amount; 0, 4, 5, 6 and any unknown value show the
        // order total. For example, status 1 with payAmount 99.5 gives "实付: ¥99.50".
        if (bean.getOrderStatus() == 1 || bean.getOrderStatus() == 2 || bean.getOrderStatus() == 3) {
            // 已支付/已发货/已完成 → 显示「实付」和 payAmount
            label = "实付: ";
            // Locale.CHINA fixes the decimal separator as a dot whatever the device locale, and
            // %.2f rounds to two places.
            amountText = String.format(Locale.CHINA, "¥%.2f", bean.getPayAmount());
        } else {
            // 其他任何状态 → 显示「订单金额」和 totalAmount
            label = "订单金额: ";
            amountText = String.format(Locale.CHINA, "¥%.2f", bean.getTotalAmount());
        }
        // Label and amount share one TextView, and two spans colour them differently. For "实付:
        // ¥99.50" the label covers indexes 0 to 3 (length 4) and the second span runs from 4 to
        // the end. With the total label the split falls at 6.
        SpannableString spannable = new SpannableString(label + amountText);
        // SPAN_EXCLUSIVE_EXCLUSIVE stops each colour spreading onto text inserted at its edges.
        // Both spans are built fresh on every bind.
        spannable.setSpan(new ForegroundColorSpan(0xFF999999), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(0xFFFF6B35), label.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvPayAmount.setText(spannable);
        // setTextSize(float) uses scaled pixels, so this sets 12sp, and it is reapplied on every
        // bind.
        holder.tvPayAmount.setTextSize(12);

        //物流卡片
        bindLogisticsCard(holder, bean);
        // 操作按钮全部隐藏，按订单状态逐一显示（0待支付仅显示「查看详情」）
        holder.btnGoPay.setVisibility(View.GONE);
        holder.btnViewDetail.setVisibility(View.GONE);
        holder.btnApplyInvoice.setVisibility(View.GONE);
        holder.btnApplyAfterSale.setVisibility(View.GONE);
        holder.btnBuyAgain.setVisibility(View.GONE);
        holder.btnCancelOrder.setVisibility(View.GONE);
        holder.btnConfirmReceipt.setVisibility(View.GONE);

        switch (bean.getOrderStatus()) {
            case 0: // 待支付：仅显示查看详情
            case 4: // 已取消：仅显示查看详情
            case 5: // 售后中：仅显示查看详情
            case 6: // 已退款：仅显示查看详情
                holder.btnViewDetail.setVisibility(View.VISIBLE);
                break;
            case 1: // 已支付：查看详情 | 申请开票
                holder.btnViewDetail.setVisibility(View.VISIBLE);
                holder.btnApplyInvoice.setVisibility(View.VISIBLE);
                break;
            case 2: // 已发货：查看详情 | 确认收货
                holder.btnViewDetail.setVisibility(View.VISIBLE);
                holder.btnConfirmReceipt.setVisibility(View.VISIBLE);
                break;
            case 3: // 已完成：再次购买 | 申请开票 | 申请售后
                holder.btnBuyAgain.setVisibility(View.VISIBLE);
                holder.btnApplyInvoice.setVisibility(View.VISIBLE);
                holder.btnApplyAfterSale.setVisibility(View.VISIBLE);
                break;
        }

        // 按钮点击事件
        holder.btnGoPay.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onGoPayClick(bean, position);
            }
        });
        holder.btnViewDetail.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onViewDetailClick(bean, position);
            }
        });
        holder.btnApplyInvoice.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onApplyInvoiceClick(bean, position);
            }
        });
        holder.btnApplyAfterSale.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onApplyAfterSaleClick(bean, position);
            }
        });
        holder.btnBuyAgain.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onBuyAgainClick(bean, position);
            }
        });
        holder.btnCancelOrder.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onCancelOrderClick(bean, position);
            }
        });
        holder.btnConfirmReceipt.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onConfirmReceiptClick(bean, position);
            }
        });
    }

    /**
     * 绑定物流卡片区域。仅「已发货」状态展示；其它状态隐藏。
     */
    private void bindLogisticsCard(OrderViewHolder holder, MallOrderBean bean) {
        // Only status 2 shows the card. Every other status, unknown ones included, hides it, which
        // also clears a card left visible on a recycled view.
        if (bean.getOrderStatus() != 2) {
            holder.llLogisticsCard.setVisibility(View.GONE);
            return;
        }
        holder.llLogisticsCard.setVisibility(View.VISIBLE);
        holder.tvLogisticsTitle.setText(buildLogisticsTitle(bean.getExpressCompany()));
        // Null logistics text or time is shown as empty text.
        holder.tvLogisticsInfo.setText(emptyIfNull(bean.getLatestLogisticsInfo()));
        holder.tvLogisticsTime.setText(emptyIfNull(bean.getLatestLogisticsTime()));
    }

    /** 拼接物流标题「运输中 · 顺丰速运」样式，缺失时仅显示「运输中」 */
    private String buildLogisticsTitle(String expressCompany) {
        // An empty or null code yields "" and so only the bare prefix. An unmapped code such as
        // "xyz" gives "运输中 · xyz".
        String name = getExpressCompanyName(expressCompany);
        if (TextUtils.isEmpty(name)) {
            return "运输中";
        }
        return "运输中 · " + name;
    }

    /** 将字符串空引用转为空串 */
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Translates a courier code to a display name, and two different codes map to the same name.
     * Any unlisted code is returned unchanged, so it still appears in the title.
     */
    private String getExpressCompanyName(String companyCode) {
        if (TextUtils.isEmpty(companyCode)) return "";
        
        switch (companyCode) {
            case "shunfeng": return "顺丰速运";
            case "yuantong": return "圆通";
            case "shentong": return "申通";
            case "yunda": return "韵达";
            case "zhongtong": return "中通";
            case "huitong": return "百世";
            case "ems": return "EMS";
            case "jd": return "京东";
            case "debang": return "德邦";
            case "baishi": return "百世";
            case "tiantian": return "天天";
            default: return companyCode;
        }
    }

    /**
     * Replaces any previous listener. Passing null turns off all button callbacks.
     */
    public void setOnOrderActionListener(OrderActionListener listener) {
        this.actionListener = listener;
    }

    // ==================== ViewHolder ====================

    public static class OrderViewHolder extends BaseIovViewHolder {
        // 订单状态栏
        TextView tvOrderNo;
        TextView tvOrderStatus;

        // 商品信息
        ImageView ivProductImage;
        TextView tvProductName;
        TextView tvProductSpec;
        LinearLayout llOrderTags;

        // 下单时间 & 金额
        TextView tvOrderTime;
        TextView tvPayAmount;

        // 物流卡片（仅已发货展示）
        LinearLayout llLogisticsCard;
        TextView tvLogisticsTitle;
        TextView tvLogisticsInfo;
        TextView tvLogisticsTime;

        // 操作按钮
        LinearLayout llOrderActions;
        TextView btnGoPay;
        TextView btnViewDetail;
        TextView btnApplyInvoice;
        TextView btnApplyAfterSale;
        TextView btnBuyAgain;
        TextView btnCancelOrder;
        TextView btnConfirmReceipt;

        /**
         * Resolves every child view once per inflated card, so onBindView only sets values and
         * visibility. The IDs must exist in item_mall_order for the fields to be non-null.
         */
        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            // 订单状态栏
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            // 商品信息
            ivProductImage = itemView.findViewById(R.id.iv_order_product_image);
            tvProductName = itemView.findViewById(R.id.tv_order_product_name);
            tvProductSpec = itemView.findViewById(R.id.tv_order_product_spec);
            llOrderTags = itemView.findViewById(R.id.ll_order_tags);
            // 下单时间 & 金额
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            tvPayAmount = itemView.findViewById(R.id.tv_order_pay_amount);
            // 物流卡片
            llLogisticsCard = itemView.findViewById(R.id.ll_logistics_card);
            tvLogisticsTitle = itemView.findViewById(R.id.tv_logistics_title);
            tvLogisticsInfo = itemView.findViewById(R.id.tv_logistics_info);
            tvLogisticsTime = itemView.findViewById(R.id.tv_logistics_time);
            // 操作按钮
            llOrderActions = itemView.findViewById(R.id.ll_order_actions);
            btnGoPay = itemView.findViewById(R.id.btn_go_pay);
            btnViewDetail = itemView.findViewById(R.id.btn_view_detail);
            btnApplyInvoice = itemView.findViewById(R.id.btn_apply_invoice);
            btnApplyAfterSale = itemView.findViewById(R.id.btn_apply_after_sale);
            btnBuyAgain = itemView.findViewById(R.id.btn_buy_again);
            btnCancelOrder = itemView.findViewById(R.id.btn_cancel_order);
            btnConfirmReceipt = itemView.findViewById(R.id.btn_confirm_receipt);
        }
    }
}
