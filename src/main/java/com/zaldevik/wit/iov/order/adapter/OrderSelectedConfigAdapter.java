/*
 * Lists the configurations chosen for a new order, each with a name and a price label. A price of
 * exactly "0" shows a fixed default-configuration label, a non-empty price is formatted with
 * grouping and two decimals, and an empty price clears the label. Row taps go to the inherited
 * item listener, using the position stored in the row tag.
 */
package com.zaldevik.wit.iov.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.iov.app.data.order.purchase.bean.SelectedConfigBean;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.order.R;
import com.blankj.utilcode.util.NumberUtils;

import java.math.BigDecimal;

/**
 * 用车模块 -> 生成订单时用户选择配置适配器
 */
public class OrderSelectedConfigAdapter extends WitIovAdapter<SelectedConfigBean, OrderSelectedConfigAdapter.OrderSelectedConfigViewHolder> {

    public OrderSelectedConfigAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_order_selected_config;
    }

    @Override
    public OrderSelectedConfigViewHolder getViewHolder(View view) {
        return new OrderSelectedConfigViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull OrderSelectedConfigViewHolder viewHolder, SelectedConfigBean config, int position) {
        viewHolder.tv_name.setText(config.getName());
        // Only the exact string "0" gets the label. "0.00" goes to the next branch and is shown as
        // a formatted zero.
        if ("0".equals(config.getPrice())) {
            viewHolder.tv_price.setText("默认配置");
        } else if (!TextUtils.isEmpty(config.getPrice())) {
            // Parsed through BigDecimal and then converted to double for formatting. Non-numeric
            // text throws NumberFormatException here.
            BigDecimal bigDecimal = new BigDecimal(config.getPrice());
            double price = bigDecimal.doubleValue();
            viewHolder.tv_price.setText(NumberUtils.format(price, true, 2));
        } else {
            // Covers null and empty prices and clears text left over from a recycled row.
            viewHolder.tv_price.setText("");
        }

        // The tag lets the click handler fetch the item by its current bound position when the tap
        // happens.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                int clickPosition = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(clickPosition), clickPosition);
            }
        });
    }

    public static class OrderSelectedConfigViewHolder extends BaseIovViewHolder {

        public TextView tv_name;
        public TextView tv_price;

        public OrderSelectedConfigViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
        }

    }

}
