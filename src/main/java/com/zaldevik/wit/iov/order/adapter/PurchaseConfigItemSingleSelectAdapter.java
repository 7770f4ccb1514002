/*
 * Shows purchase configuration items as single-select rows, each with its content text and a price
 * label, and publishes the selected item into a shared LiveData as a one-element list. Selection
 * is held in two position fields: a click records the old position, stores the clicked one,
 * redraws the old row so it loses its selected look, and publishes the clicked bean. Binding the
 * row at the current position also publishes it, so the first row is published as soon as it is
 * bound. setConfigItemListLiveData must be called before any row is bound or clicked, because
 * setItemSelected writes to that field with no null check.
 */
package com.zaldevik.wit.iov.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zaldevik.wit.iov.bean.order.purchase.PurchaseConfigItemBean;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.order.R;
import com.blankj.utilcode.util.NumberUtils;
import com.dortatra.android.wui.util.WUIViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PurchaseConfigItemSingleSelectAdapter extends WitIovAdapter<PurchaseConfigItemBean, PurchaseConfigItemSingleSelectAdapter.PurchaseConfigItemSingleSelectViewHolder> {

    /**
     * Starts at 0, so row 0 is drawn selected and published on its first bind without any click.
     */
    public int mCurrentSelectPosition = 0;

    /**
     * Stays -1 until the first click, then holds the position that was selected just before the
     * latest click.
     */
    public int mPreSelectPosition = -1;

    public MutableLiveData<List<PurchaseConfigItemBean>> mConfigItemListLiveData;

    public void setConfigItemListLiveData(MutableLiveData<List<PurchaseConfigItemBean>> configItemListLiveData) {
        mConfigItemListLiveData = configItemListLiveData;
    }

    public PurchaseConfigItemSingleSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_purchase_config_item_single_select;
    }

    @Override
    public PurchaseConfigItemSingleSelectViewHolder getViewHolder(View view) {
        return new PurchaseConfigItemSingleSelectViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull PurchaseConfigItemSingleSelectViewHolder holder, PurchaseConfigItemBean configItemBean, int position) {
        holder.tv_config_item_content.setText(configItemBean.getContent());
        // Zero-priced items show a fixed label instead of a number. Only a non-empty price string
        // is parsed.
        if (configItemBean.isPriceZero()) {
            holder.tv_config_item_price.setText("默认配置");
        } else if (!TextUtils.isEmpty(configItemBean.getPrice())) {
            // The price string goes through BigDecimal, so text that is not a number throws
            // NumberFormatException here. NumberUtils then formats the double with grouping and
            // two decimals, so "12345.5" shows as 12,345.50 in a locale that groups with commas.
            BigDecimal decimal = new BigDecimal(configItemBean.getPrice());
            double priceDouble = decimal.doubleValue();
            holder.tv_config_item_price.setText(NumberUtils.format(priceDouble, true, 2));
        } else {
            holder.tv_config_item_price.setText("");
        }
        //设置选中状态
        WUIViewUtils.setViewSelected(holder.itemView, mCurrentSelectPosition == position);
        // Runs on every bind of the selected row, including rebinds after scrolling, so observers
        // can receive the same bean more than once.
        if (mCurrentSelectPosition == position) {
            setItemSelected(configItemBean);
        }
        // The listener captures the position and bean from this bind, so it relies on the row
        // being rebound whenever its position changes.
        holder.itemView.setOnClickListener(view -> {
            WUIViewUtils.setViewSelected(holder.itemView, true);
            int lastPosition = mCurrentSelectPosition;
            mPreSelectPosition = lastPosition;
            mCurrentSelectPosition = position;
            // Only the old row is redrawn, and the clicked row was marked selected directly just
            // above. If the selected row is clicked again, lastPosition equals position, so that
            // row is redrawn and the bean is published again.
            notifyItemChanged(lastPosition);
            setItemSelected(configItemBean);
        });
    }

    /**
     * Each call replaces the LiveData value with a new single-element list. LiveData.setValue must
     * run on the main thread, which holds for both callers here.
     */
    private void setItemSelected(PurchaseConfigItemBean defaultConfigItemBean) {
        List<PurchaseConfigItemBean> currentFirstItem = new ArrayList<>();
        currentFirstItem.add(defaultConfigItemBean);
        mConfigItemListLiveData.setValue(currentFirstItem);
    }

    /**
     * Looks up the content and price text views once per holder, so onBindView only sets their
     * text.
     */
    public static class PurchaseConfigItemSingleSelectViewHolder extends BaseIovViewHolder {

        public TextView tv_config_item_content;

        public TextView tv_config_item_price;

        public PurchaseConfigItemSingleSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_config_item_content = itemView.findViewById(R.id.tv_config_item_content);
            tv_config_item_price = itemView.findViewById(R.id.tv_config_item_price);
        }
    }
}
