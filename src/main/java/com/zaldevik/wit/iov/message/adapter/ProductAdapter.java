/*
 * Adapter for the full product list, showing the same DiscoverProductBean data as the discover
 * adapter plus a vehicle type line. It is built on WitIovAdapter, inflates view_item_all_product,
 * and caches the three views in its holder. Each bound row sends clicks to onItemClickListener
 * with the item at that row's position.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.DiscoverProductBean;
import com.zaldevik.wit.iov.message.R;

public class ProductAdapter extends WitIovAdapter<DiscoverProductBean, ProductAdapter.DiscoverProductViewHolder> {

    public ProductAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_all_product;
    }

    @Override
    public DiscoverProductViewHolder getViewHolder(View view) {
        return new DiscoverProductViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull ProductAdapter.DiscoverProductViewHolder holder, DiscoverProductBean data, int position) {
        IovImageUtils.bindImageView(getmContext(),holder.mIvPic, data.getUrl());
        // The title uses the same joining rule: brand "A", series "B" and model "C" give "AB-C".
        holder.mTvTitle.setText(data.getBrand() + data.getVehicleSeries() + "-" + data.getVehicleModel());
        holder.mTvType.setText(data.getVehicleType());

        // The position is stored as the row tag on every bind. A recycled row therefore carries
        // its current position, and the click reads it back instead of capturing a value.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read when the click happens, so one set after binding is still
            // called; with none set, clicks do nothing.
            if (onItemClickListener != null) {
                int pos = (int) v.getTag();
                onItemClickListener.onItemClick((DiscoverProductBean) getItem(pos), pos);
            }
        });
    }


    public static class DiscoverProductViewHolder extends BaseIovViewHolder {

        public ImageView mIvPic;
        public TextView mTvTitle;
        public TextView mTvType;


        public DiscoverProductViewHolder(@NonNull View itemView) {
            super(itemView);

            mTvTitle = itemView.findViewById(R.id.tv_product_item_name);
            mIvPic = itemView.findViewById(R.id.riv_product_item_pic);
            mTvType = itemView.findViewById(R.id.tv_product_item_type);
        }
    }
}
