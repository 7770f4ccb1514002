/*
 * Binds lease orders to list rows, one per order, filled in onBindView from view_item_lease_order.
 * Each row shows status, an optional action button, name, creation time, price, deposit, pricing
 * method, model name and vehicle image. LeaseUtil derives the button's action code from the order
 * status. A button click hands the order and that code to the listener set with
 * setOnOrderOperateListener. A click on the row itself goes to the inherited onItemClickListener
 * with the bound position.
 */
package com.zaldevik.wit.iov.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.LeaseUtil;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderBean;
import com.zaldevik.wit.iov.order.R;

/**
 * The list data and onItemClickListener come from WitIovAdapter; this class adds the per-row
 * action button.
 */
public class LeaseOrderListAdapter extends WitIovAdapter<LeaseOrderBean, LeaseOrderListAdapter.LeaseOrderViewHolder> {
        /**
         * 操作监听事件
         */
        public OrderOperateListener<LeaseOrderBean> onOrderOperateListener;

        public LeaseOrderListAdapter(Context mContext) {
                super(mContext);
        }

        @Override
        public int getLayoutId() {
                return R.layout.view_item_lease_order;
        }

        /**
         * 设置在按钮中注册操作监听事件
         *
         * @param operateListener 操作事件监听器
         */
        public void setOnOrderOperateListener(OrderOperateListener<LeaseOrderBean> operateListener) {
                // Replaces any earlier listener; null makes button clicks do nothing. It can be
                // set after rows are bound, because each click reads the field at that moment.
                onOrderOperateListener = operateListener;
        }

        @Override
        public LeaseOrderViewHolder getViewHolder(View item) {
                return new LeaseOrderViewHolder(item);
        }

        @Override
        public void onBindView(@NonNull LeaseOrderViewHolder holder, LeaseOrderBean bean, int position) {
                // 订单状态
                holder.tvOrderStatus.setBackgroundResource(LeaseUtil.getOrderStatusBackground(bean.getOrderstatus()));
                // The status chooses both a background resource and a text through LeaseUtil.
                holder.tvOrderStatus.setText(LeaseUtil.getOrderStatusText(bean.getOrderstatus()));

                // 订单操作
                int operateAction;
                // An action code of -1 means the status has no action, so the button is hidden.
                // Any other code sets the button's background, text and text color from that same
                // code.
                if (-1 == (operateAction = LeaseUtil.getOrderOperateByStatus(bean.getOrderstatus()))) {
                        // A recycled row may keep an earlier order's click listener, but the
                        // button is GONE, so it cannot be tapped.
                        holder.btOrderOperate.setVisibility(View.GONE);
                } else {
                        holder.btOrderOperate.setVisibility(View.VISIBLE);
                        holder.btOrderOperate.setBackgroundResource(LeaseUtil.getOrderOperateBackground(operateAction));
                        holder.btOrderOperate.setText(LeaseUtil.getOrderOperateText(operateAction));
                        holder.btOrderOperate.setTextColor(LeaseUtil.getOrderOperateTextColor(operateAction));
                        // 按钮事件
                        holder.btOrderOperate.setOnClickListener(v -> {
                                if (null != onOrderOperateListener) {
                                        onOrderOperateListener.onOperate(bean, operateAction);
                                }
                        });
                }
                // 订单名称
                holder.tvOrderName.setText(bean.getOrdername());
                // 创建日期
                holder.tvOrderTime.setText(DateTimeUtils.getDateByMillis(bean.getOrdertime()));
                // 订单状态
                holder.tvOrderStatus.setText(LeaseUtil.getOrderStatusText(bean.getOrderstatus()));
                // 订单总价
                holder.tvOrderPrice.setText(bean.getPrice());
                // 押金价格
                String depositStr = "押金: " + bean.getDepositamount();
                // This is plain concatenation with no number formatting: a deposit amount of 5000
                // shows as 押金: 5000.
                holder.tvOrderDeposit.setText(depositStr);
                // 计价方式
                holder.tvOrderMethod.setText(LeaseUtil.getPriceMethodText(bean.getPricingmethod()));
                // 车型名称
                holder.tvProductName.setText(bean.getProductname());
                // The image path is appended to the base URL unchanged, with no separator added,
                // so any slash must already be in one of the two parts.
                String url = ApiConst.getWlpBaseUrl() + bean.getVehiclemaindiagram();
                // 车辆图片url
                IovImageUtils.bindImageView(holder.itemView.getContext(), holder.ivVehicleIcon, url,
                                        R.drawable.car_img_k5000_780);

                // The tag stores the bound position so the click handler below can read it back
                // from the tapped view.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                                // The position is read from the tag set at bind time and looked up
                                // again with getItem, so the callback gets the item at that index
                                // in the current list.
                                int position1 = (int) v.getTag();
                                onItemClickListener.onItemClick(getItem(position1), position1);
                        }
                });
        }

        /**
         * Caches the row's child views, each looked up once by resource id when the holder is
         * built.
         */
        public static class LeaseOrderViewHolder extends BaseIovViewHolder {
                public TextView tvOrderStatus;
                public Button btOrderOperate;
                public TextView tvOrderName;
                public TextView tvOrderTime;
                public TextView tvOrderPrice;
                public TextView tvOrderDeposit;
                public TextView tvOrderMethod;
                public TextView tvProductName;
                public ImageView ivVehicleIcon;

                public LeaseOrderViewHolder(@NonNull View itemView) {
                        super(itemView);
                        tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
                        btOrderOperate = itemView.findViewById(R.id.bt_order_operate);
                        tvOrderName = itemView.findViewById(R.id.tv_order_name);
                        tvOrderTime = itemView.findViewById(R.id.tv_order_time);
                        tvOrderPrice = itemView.findViewById(R.id.tv_order_price);
                        // tvOrderMethod is bound to the tv_order_price_unit view, which onBindView
                        // fills with the pricing-method text.
                        tvOrderMethod = itemView.findViewById(R.id.tv_order_price_unit);
                        tvProductName = itemView.findViewById(R.id.tv_product_name);
                        ivVehicleIcon = itemView.findViewById(R.id.iv_vehicle_info_icon);
                        tvOrderDeposit = itemView.findViewById(R.id.tv_order_deposit);
                }
        }

        /**
         * 操作事件监听器
         */
        public interface OrderOperateListener<Data> {

                /**
                 * 操作点击事件
                 *
                 * @param data          数据
                 * @param operateAction 操作Action
                 */
                void onOperate(Data data, int operateAction);
        }
}
