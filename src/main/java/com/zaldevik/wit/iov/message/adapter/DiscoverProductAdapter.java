/*
 * Adapter for discover product rows, each showing an image loaded from the item URL and a one-line
 * vehicle title. Each row is inflated from view_item_discover_product and wrapped in a holder that
 * finds the image and title views once, so binding only sets content. This adapter adds no click
 * handling.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.DiscoverProductBean;
import com.zaldevik.wit.iov.message.R;

public class DiscoverProductAdapter extends BaseIovAdapter<DiscoverProductBean, DiscoverProductAdapter.DiscoverProductViewHolder> {

    public DiscoverProductAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_discover_product;
    }

    @Override
    public DiscoverProductViewHolder getViewHolder(View view) {
        return new DiscoverProductViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull DiscoverProductViewHolder holder, DiscoverProductBean data, int position) {
        IovImageUtils.bindImageView(getmContext(),holder.mIvPic, data.getUrl());
        // Brand and series are joined with no separator, then "-" and the model, so brand "A",
        // series "B" and model "C" give "AB-C"; a null part appears as "null".
        holder.mTvTitle.setText(data.getBrand() + data.getVehicleSeries() + "-" + data.getVehicleModel());
    }


    @Override
    public boolean isUseEmpty() {
        return false;
    }


    /**
     * Looks up the title and image views once per inflated row, so onBindView can reuse them on
     * recycled rows.
     */
    public static class DiscoverProductViewHolder extends BaseIovViewHolder {

        public ImageView mIvPic;
        public TextView mTvTitle;


        public DiscoverProductViewHolder(@NonNull View itemView) {
            super(itemView);

            mTvTitle = itemView.findViewById(R.id.tv_discover_product_item_name);
            mIvPic = itemView.findViewById(R.id.riv_discover_product_item_pic);
        }
    }
}
