/*
 * Binds each product item to a list row: a model title, a minimum price with its currency symbol
 * and unit, and a picture loaded by URL. A zero price swaps the price group for a not-public
 * label.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.DiscoverProductBean;
import com.zaldevik.wit.iov.car.R;

import java.math.BigDecimal;

public class PurchaseMainItemAdapter extends WitIovAdapter<DiscoverProductBean, PurchaseMainItemAdapter.PurchaseMainItemViewHolder> {

    public PurchaseMainItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_purchase_main;
    }

    @Override
    public PurchaseMainItemViewHolder getViewHolder(View view) {
        return new PurchaseMainItemViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull PurchaseMainItemViewHolder holder, DiscoverProductBean itemData, int position) {
        // Brand and series are joined with no separator, then a dash and the model, so brand "A",
        // series "B" and model "C" give "AB-C".
        String fullModel = itemData.getBrand() + itemData.getVehicleSeries() + "-" + itemData.getVehicleModel();
        holder.mTvName.setText(fullModel);
        holder.mTvPrice.setText(itemData.getMinVehiclePrice());
        // The minimum price must be a numeric string, since the BigDecimal constructor throws on
        // anything else.
        BigDecimal price = new BigDecimal(itemData.getMinVehiclePrice());
        // compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero, which equals would
        // not do.
        if(price.compareTo(new BigDecimal("0")) ==0){
            holder.mTvPriceNotPublic.setVisibility(View.VISIBLE);
            holder.mTvRMBSymbol.setVisibility(View.GONE);
            holder.mTvPrice.setVisibility(View.GONE);
            holder.mTvPriceUnit.setVisibility(View.GONE);
        }else {
            // Both branches set all four views because rows are recycled, so a row that earlier
            // showed the not-public label must have it hidden again.
            holder.mTvPriceNotPublic.setVisibility(View.GONE);
            holder.mTvRMBSymbol.setVisibility(View.VISIBLE);
            holder.mTvPrice.setVisibility(View.VISIBLE);
            holder.mTvPriceUnit.setVisibility(View.VISIBLE);
        }
        IovImageUtils.bindImageView(getmContext(), holder.mIvPic, itemData.getUrl());
    }

    public static class PurchaseMainItemViewHolder extends BaseIovViewHolder {

        public TextView mTvName, mTvPrice, mTvRMBSymbol, mTvPriceUnit, mTvPriceNotPublic;
        public ImageView mIvPic;

        public PurchaseMainItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_item_name);
            mIvPic = itemView.findViewById(R.id.iv_item_pic);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvRMBSymbol = itemView.findViewById(R.id.tv_rmb_symbol);
            mTvPriceUnit = itemView.findViewById(R.id.tv_price_unit);
            mTvPriceNotPublic = itemView.findViewById(R.id.tv_price_not_public);
        }
    }
}
