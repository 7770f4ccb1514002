/*
 * A multi-select list of configuration options, each with a description and a formatted price. The
 * set of chosen items is kept in mSelectedItems. Every tap toggles membership, updates the row's
 * selected look, and publishes the whole list through a LiveData supplied by the caller. Each bind
 * derives the row's selected look from that list, so recycled rows show the right state.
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

/**
 * 用车模块 -> 车辆订购页面里多选类型的配置项的父Item里的小Item适配器
 */
public class PurchaseConfigItemMultiSelectAdapter extends WitIovAdapter<PurchaseConfigItemBean, PurchaseConfigItemMultiSelectAdapter.PurchaseConfigItemMultiSelectViewHolder> {

    /**
     * Must be set before the first tap. The click handler writes to it without a null check.
     */
    public MutableLiveData<List<PurchaseConfigItemBean>> mConfigItemListLiveData;

    /**
     * Membership relies on PurchaseConfigItemBean equality through contains and remove. An item is added
     * only when it is absent, so the list never holds duplicates.
     */
    public final List<PurchaseConfigItemBean> mSelectedItems = new ArrayList<>();

    public PurchaseConfigItemMultiSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_purchase_config_item_multi_select;
    }

    public void setConfigItemListLiveData(MutableLiveData<List<PurchaseConfigItemBean>> configItemListLiveData) {
        this.mConfigItemListLiveData = configItemListLiveData;
    }

    @Override
    public PurchaseConfigItemMultiSelectViewHolder getViewHolder(View view) {
        return new PurchaseConfigItemMultiSelectViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull PurchaseConfigItemMultiSelectViewHolder viewHolder, PurchaseConfigItemBean configItemBean, int position) {

        viewHolder.tv_config_item_content.setText(configItemBean.getContent());

        if (!TextUtils.isEmpty(configItemBean.getPrice())) {
            // Non-numeric price text throws NumberFormatException while binding.
            BigDecimal bigDecimal = new BigDecimal(configItemBean.getPrice());
            double price = bigDecimal.doubleValue();
            viewHolder.tv_config_item_price.setText(NumberUtils.format(price, true, 2));
        } else {
            // Clears the price left over from a recycled row when this item has none.
            viewHolder.tv_config_item_price.setText("");
        }

        // Recomputed on every bind from list membership, so the view never keeps a state from the
        // item it showed before.
        WUIViewUtils.setViewSelected(viewHolder.itemView, mSelectedItems.contains(configItemBean));

        viewHolder.itemView.setOnClickListener(view -> {
            if (mSelectedItems.contains(configItemBean)) {
                mSelectedItems.remove(configItemBean);
                WUIViewUtils.setViewSelected(viewHolder.itemView, false);
            } else {
                mSelectedItems.add(configItemBean);
                WUIViewUtils.setViewSelected(viewHolder.itemView, true);
            }

            // Publishes the same list object every time, so observers hold the live list, and
            // later taps change it in place after it has been delivered.
            mConfigItemListLiveData.setValue(mSelectedItems);
        });
    }

    public static class PurchaseConfigItemMultiSelectViewHolder extends BaseIovViewHolder {

        public TextView tv_config_item_content;
        public TextView tv_config_item_price;

        public PurchaseConfigItemMultiSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_config_item_content = itemView.findViewById(R.id.tv_config_item_content);
            tv_config_item_price = itemView.findViewById(R.id.tv_config_item_price);
        }

    }

}
