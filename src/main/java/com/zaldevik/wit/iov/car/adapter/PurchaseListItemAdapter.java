/*
 * Shows a vehicle-purchase list with a name, an image and a minimum price per DiscoverProductBean.
 * onBindView builds the name from brand, series and model, and sets the price text. It then
 * chooses between the price group and a "not public" label by testing the price numerically. It
 * loads the image through IovImageUtils and routes row clicks through the view tag to the
 * inherited onItemClickListener.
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

/**
 * 功  能：选车购车列表适配器
 */
public class PurchaseListItemAdapter extends WitIovAdapter<DiscoverProductBean, PurchaseListItemAdapter.PurchaseListItemViewHolder> {

    public PurchaseListItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_purchase_list;
    }

    @Override
    public PurchaseListItemViewHolder getViewHolder(View view) {
        return new PurchaseListItemViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull PurchaseListItemViewHolder holder, DiscoverProductBean discoverProductBean, int position) {
        // For example, brand "A", series "B" and model "C" give "AB-C"; brand and series are
        // joined with no separator.
        holder.mTvName.setText(String.format("%s%s-%s",
                discoverProductBean.getBrand(),
                discoverProductBean.getVehicleSeries(),
                discoverProductBean.getVehicleModel()));
        // The price text is set before the visibility check, so it is already in place whenever
        // the price group is shown.
        holder.mTvPrice.setText(discoverProductBean.getMinVehiclePrice());
        // BigDecimal.compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero here,
        // whereas equals would not match them. A null or non-numeric price makes the constructor
        // throw.
        if (new BigDecimal(discoverProductBean.getMinVehiclePrice()).compareTo(new BigDecimal("0")) == 0) {
            // A zero price hides the currency symbol, the amount and the unit, and shows only the
            // "not public" label.
            holder.mTvPriceNotPublic.setVisibility(View.VISIBLE);
            holder.mTvRMBSymbol.setVisibility(View.GONE);
            holder.mTvPrice.setVisibility(View.GONE);
            holder.mTvPriceUnit.setVisibility(View.GONE);
        } else {
            // This branch restores all four views, because a recycled holder may still carry the
            // hidden state from a zero-priced item.
            holder.mTvPriceNotPublic.setVisibility(View.GONE);
            holder.mTvRMBSymbol.setVisibility(View.VISIBLE);
            holder.mTvPrice.setVisibility(View.VISIBLE);
            holder.mTvPriceUnit.setVisibility(View.VISIBLE);
        }
        IovImageUtils.bindImageView(getmContext(), holder.mIvPic, discoverProductBean.getUrl());
        // The position is kept in the tag so the click handler reads the latest bound index, and
        // getItem supplies the current bean.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int index = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(index), index);
            }
        });
    }

    public static class PurchaseListItemViewHolder extends BaseIovViewHolder {
        public TextView mTvName;
        public ImageView mIvPic;
        public TextView mTvPrice;
        public TextView mTvRMBSymbol;
        public TextView mTvPriceUnit;
        public TextView mTvPriceNotPublic;

        public PurchaseListItemViewHolder(@NonNull View itemView) {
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
