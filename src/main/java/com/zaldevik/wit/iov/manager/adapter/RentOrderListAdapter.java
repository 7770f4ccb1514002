/*
 * Binds rental order summaries to one row layout. Each row shows the plates and the product names,
 * each joined by commas, the creation time, the first product's icon, the customer name and phone,
 * the monthly rent and a status text from RentOrderFormatUtils. Row taps pass the bean and the
 * bind-time position to the base adapter's item click listener.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.manager.RentOrderListBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderProductBean;
import com.zaldevik.wit.iov.manager.R;

import app.menu.RentOrderFormatUtils;

/**
 * 出租订单列表的适配器
 */
public class RentOrderListAdapter extends WitIovAdapter<RentOrderListBean, RentOrderListAdapter.RentOrderHolder> {

    public RentOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rent_order_item;
    }

    @Override
    public RentOrderHolder getViewHolder(final View itemView) {
        return new RentOrderHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull RentOrderHolder holder, RentOrderListBean item, final int position) {
        // The listener field is read at tap time; the item and position are the ones from this
        // bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
        holder.setData(item);
    }

    public static class RentOrderHolder extends BaseIovViewHolder {

        TextView tvOrderPlate;
        TextView tvOrderState;
        TextView tvOrderTime;
        ImageView ivOrderProductIcon;
        TextView tvOrderProductName;
        TextView tvOrderCustomer;
        TextView tvOrderPrice;

        public RentOrderHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderPlate = itemView.findViewById(R.id.tv_order_plate);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            tvOrderTime = itemView.findViewById(R.id.tv_order_time);
            ivOrderProductIcon = itemView.findViewById(R.id.iv_order_product_icon);
            tvOrderProductName = itemView.findViewById(R.id.tv_order_product_name);
            tvOrderCustomer = itemView.findViewById(R.id.tv_order_customer);
            tvOrderPrice = itemView.findViewById(R.id.tv_order_price);
        }

        public void setData(RentOrderListBean item) {
            // Each plate is followed by a comma and the last comma is then removed: ["A", "B"]
            // builds "A,B," and ends as "A,B". The non-empty check keeps deleteCharAt from running
            // on an empty builder.
            StringBuilder orderVehicles = new StringBuilder();
            if (item.getPlateList() != null && !item.getPlateList().isEmpty()) {
                for (String plate : item.getPlateList()) {
                    orderVehicles.append(plate).append(",");
                }
                orderVehicles.deleteCharAt(orderVehicles.length() - 1);
            }
            tvOrderPlate.setText(orderVehicles.toString());
            tvOrderTime.setText(item.getCreateTime());
            StringBuilder orderProductName = new StringBuilder();
            // Cleared first so a reused row does not keep the previous order's image when this
            // order has no products or no image url.
            ivOrderProductIcon.setImageDrawable(null);
            if (item.getOrderProductList() != null && !item.getOrderProductList().isEmpty()) {
                // Only the first product supplies the icon. When its image url is empty, the icon
                // view stays empty.
                RentOrderProductBean rentOrderProductBean = item.getOrderProductList().get(0);
                if (!TextUtils.isEmpty(rentOrderProductBean.getProductImageUrl())) {
                    IovImageUtils.bindImageView(itemView.getContext(), ivOrderProductIcon, rentOrderProductBean.getProductImageUrl(),
                            R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
                }
                // All product names are joined, while only the first product supplies the icon;
                // the trailing comma is removed as for the plates.
                for (RentOrderProductBean temp : item.getOrderProductList()) {
                    orderProductName.append(temp.getProductName()).append(",");
                }
                orderProductName.deleteCharAt(orderProductName.length() - 1);
            }
            tvOrderProductName.setText(orderProductName.toString());
            StringBuilder orderCustomer = new StringBuilder();
            // The name comes first and the phone after a space. With only a phone the text starts
            // with that space, and with neither it is empty.
            if (!TextUtils.isEmpty(item.getCustomerName())) {
                orderCustomer.append(item.getCustomerName());
            }
            if (!TextUtils.isEmpty(item.getContactPhone())) {
                orderCustomer.append(" ").append(item.getContactPhone());
            }
            tvOrderCustomer.setText(orderCustomer.toString());
            // Rent, creation time and status are set as the bean supplies them; the status text
            // mapping is in RentOrderFormatUtils.
            tvOrderPrice.setText(item.getMonthlyRent());
            tvOrderState.setText(RentOrderFormatUtils.formatOrderStatus(item.getOrderStatus()));
        }
    }
}
