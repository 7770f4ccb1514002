/*
 * Binds order beans into "my orders" rows showing number, status, vehicle, configuration and
 * deposit, plus four action buttons. Which buttons are visible, and the status text colour, depend
 * on the code resolved through OrderStatus. Button taps and taps on the order number go to an
 * optional OrderItemClickListener. Taps anywhere else on the row go to the inherited item
 * listener. The listener has to be set before rows are bound, because handlers are attached only
 * during onBindView.
 */
package com.zaldevik.wit.iov.order.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaldevik.wit.iov.repo.order.entity.OrderBean;
import com.zaldevik.wit.iov.common.order.bean.OrderStatus;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.order.R;
import com.blankj.utilcode.util.NumberUtils;
import com.dortatra.android.wui.widget.button.WUIButton;

/**
 * 用车模块 -> 我的订单列表适配器
 */
public class MyOrderAdapter extends WitIovAdapter<OrderBean, MyOrderAdapter.MyOrderViewHolder> {

    /**
     * Read during binding, not at click time. Rows bound while it is null get no action handlers
     * from that bind.
     */
    public OrderItemClickListener mOrderItemClickListener;

    public MyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_my_order;
    }

    /**
     * Only rows bound or rebound after this call pick up the new listener.
     */
    public void setOrderItemActionClickListener(OrderItemClickListener orderItemActionClickListener) {
        this.mOrderItemClickListener = orderItemActionClickListener;
    }

    @Override
    public MyOrderViewHolder getViewHolder(View view) {
        return new MyOrderViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull MyOrderViewHolder viewHolder, OrderBean orderBean, int position) {
        viewHolder.tv_order_no.setText(orderBean.getOrderNo());
        viewHolder.tv_order_status.setText(orderBean.getOrderStatusText());
        IovImageUtils.bindImageView(getmContext(), viewHolder.iv_car_image, orderBean.getVehicleImage());

        viewHolder.tv_car_name.setText(orderBean.getVehicleName());
        viewHolder.tv_config_text.setText(orderBean.getConfig());
        // The deposit string is parsed as a double and formatted with grouping and two fractional
        // digits, so "12345.6" becomes a grouped value ending in ".60". Non-numeric text throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(orderBean.getDeposit())) {
            viewHolder.tv_car_price.setText(NumberUtils.format(Double.parseDouble(orderBean.getDeposit()), true, 2));
        } else {
            // An empty or null deposit clears the text, so a recycled row does not keep the
            // previous order's price.
            viewHolder.tv_car_price.setText("");
        }

        // All four buttons are hidden first because holders are reused. The switch below then
        // shows only the buttons for this row's status.
        viewHolder.btn_call_service.setVisibility(View.GONE);
        viewHolder.btn_delete_order.setVisibility(View.GONE);
        viewHolder.btn_cancel_order.setVisibility(View.GONE);
        viewHolder.btn_continue_pay.setVisibility(View.GONE);

        // Button sets per status: waiting for payment shows cancel and continue pay; cancelled
        // shows delete; paid shows call service. These three cases set their own status text
        // colour; any other status restores the layout's default colour.
        switch (OrderStatus.getEnumByCode(orderBean.getOrderStatus())) {
            //待支付
            case WAIT_PAY:
                viewHolder.btn_cancel_order.setVisibility(View.VISIBLE);
                viewHolder.btn_continue_pay.setVisibility(View.VISIBLE);
                viewHolder.tv_order_status.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_5257));
                break;
            //已取消
            case CANCELED:
                viewHolder.btn_delete_order.setVisibility(View.VISIBLE);
                viewHolder.tv_order_status.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
                break;
            //已支付
            case HAS_PAY:
                viewHolder.btn_call_service.setVisibility(View.VISIBLE);
                viewHolder.tv_order_status.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
                break;
            default:
                // Restores the colours captured when the holder was created, undoing a status
                // colour left over from an earlier bind.
                viewHolder.tv_order_status.setTextColor(viewHolder.defaultStatusColors);
                break;
        }

        // These lambdas capture the bean and position from this bind, unlike the row click below,
        // which reads the position from the tag at click time.
        if (mOrderItemClickListener != null) {
            viewHolder.btn_call_service.setOnClickListener(view ->
                    mOrderItemClickListener.onCallService(orderBean, position)
            );
            viewHolder.btn_cancel_order.setOnClickListener(view ->
                    mOrderItemClickListener.onCancelOrder(orderBean, position)
            );
            viewHolder.btn_delete_order.setOnClickListener(view ->
                    mOrderItemClickListener.onDeleteOrder(orderBean, position)
            );
            viewHolder.btn_continue_pay.setOnClickListener(view ->
                    mOrderItemClickListener.onContinuePay(orderBean, position)
            );
            viewHolder.tv_order_no.setOnClickListener(view ->
                    mOrderItemClickListener.onOrderNoClick(orderBean, position)
            );
        }

        // The position stored here is read back when the row is tapped, and the item is fetched
        // again through getItem.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                int clickPosition = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(clickPosition), clickPosition);
            }
        });
    }

    /**
     * One callback per action button plus one for the order-number text. Each receives the bean
     * and position captured when the row was bound.
     */
    public interface OrderItemClickListener {
        void onCallService(OrderBean orderBean, int position);

        void onCancelOrder(OrderBean orderBean, int position);

        void onDeleteOrder(OrderBean orderBean, int position);

        void onContinuePay(OrderBean orderBean, int position);

        void onOrderNoClick(OrderBean orderBean, int position);
    }

    public static class MyOrderViewHolder extends BaseIovViewHolder {

        public TextView tv_order_no;
        public TextView tv_order_status;
        public ImageView iv_car_image;
        public TextView tv_car_name;
        public TextView tv_config_text;
        public TextView tv_car_price;
        /**
         * Holds the status text's colours as inflated from the layout. The default branch of the
         * switch uses them to reset recycled rows.
         */
        private final ColorStateList defaultStatusColors;

        public WUIButton btn_call_service;
        public WUIButton btn_delete_order;
        public WUIButton btn_cancel_order;
        public WUIButton btn_continue_pay;

        public MyOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_order_no = itemView.findViewById(R.id.tv_order_no);
            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            // Must run right after the view lookup and before any bind calls setTextColor, or the
            // saved colours would not be the layout's own.
            defaultStatusColors = tv_order_status.getTextColors();
            tv_car_name = itemView.findViewById(R.id.tv_car_name);
            tv_config_text = itemView.findViewById(R.id.tv_config_text);
            tv_car_price = itemView.findViewById(R.id.tv_car_price);
            iv_car_image = itemView.findViewById(R.id.iv_car_image);
            btn_call_service = itemView.findViewById(R.id.btn_call_service);
            btn_delete_order = itemView.findViewById(R.id.btn_delete_order);
            btn_cancel_order = itemView.findViewById(R.id.btn_cancel_order);
            btn_continue_pay = itemView.findViewById(R.id.btn_continue_pay);
        }

    }
}
