/*
 * Fills product cards with an image, a name, the power type as text and icon, the range text and
 * up to four selling-point tags built as views at bind time. onBindView delegates to the holder's
 * setProductData, which clears the tag row and then adds a tag for each non-empty selling point.
 * Taps report the bound product and position to the inherited item click listener.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.ProductItemBean;
import com.zaldevik.wit.iov.message.R;

import config.MsgTypeConfig;

/**
 * [产品列表数据适配器]
 */
public class ProductListAdapter extends WitIovAdapter<ProductItemBean, ProductListAdapter.ProductListViewHolder> {

    public ProductListAdapter(Context context) {

        super(context);
    }

    public static class ProductListViewHolder extends BaseIovViewHolder {
        ImageView ivProductIcon;
        TextView tvProductName;
        TextView tvProductPower;
        TextView tvProductMileage;
        LinearLayout llProductLabel;

        public ProductListViewHolder(@NonNull View itemView) {

            super(itemView);
            ivProductIcon = itemView.findViewById(R.id.iv_product_icon);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPower = itemView.findViewById(R.id.tv_product_power);
            tvProductMileage = itemView.findViewById(R.id.tv_product_mileage);
            llProductLabel = itemView.findViewById(R.id.ll_product_label);
        }

        /**
         * Builds one tag with 5 dp padding left and right, 1 dp padding top and bottom, 9 sp text,
         * blue text on a rounded background, and a 5 dp end margin that separates it from the next
         * tag.
         */
        private void addLabelView(String labelName) {
            TextView labelView = new TextView(llProductLabel.getContext());
            labelView.setText(labelName);
            labelView.setPadding(DensityUtils.dp2PxInt(llProductLabel.getContext(), 5f),
                    DensityUtils.dp2PxInt(llProductLabel.getContext(),1f),
                    DensityUtils.dp2PxInt(llProductLabel.getContext(),5f),
                    DensityUtils.dp2PxInt(llProductLabel.getContext(),1f));
            labelView.setTextSize(9f);
            labelView.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_8fd));
            labelView.setBackgroundResource(R.drawable.shape_com_blue_ffc_round_4_bg);
            llProductLabel.addView(labelView);
            // The layout params are read only after addView, because adding the view to the
            // LinearLayout is what gives it the LinearLayout.LayoutParams this cast expects.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labelView.getLayoutParams();
            params.setMarginEnd(DensityUtils.dp2PxInt(llProductLabel.getContext(), 5f));
            labelView.setLayoutParams(params);
        }

        public void setProductData(ProductItemBean productItemBean) {
            // 绑定车辆图片
            Context context = itemView.getContext();
            // Both resource arguments are the same default car drawable.
            IovImageUtils.bindImageView(context,
                    ivProductIcon,
                    productItemBean.getImage(),
                    R.drawable.car_img_lq_main,
                    R.drawable.car_img_lq_main);
            tvProductName.setText(productItemBean.getName());
            // The power type is used directly as an index into MsgTypeConfig.POWER_TYPE_NAMES, so
            // it must lie within that array's bounds.
            tvProductPower.setText(MsgTypeConfig.POWER_TYPE_NAMES[productItemBean.getPowertype()]);
            Drawable drawable;
            // Power type 3 selects the ic_icon_product_power_oil icon and any other value selects
            // the ic_icon_product_power_ev icon, drawn at its intrinsic size to the left of the
            // text.
            if (3 == productItemBean.getPowertype()){
                drawable = ResourcesUtils.getDrawable(R.mipmap.ic_icon_product_power_oil);
            } else {
                drawable = ResourcesUtils.getDrawable(R.mipmap.ic_icon_product_power_ev);
            }
            tvProductPower.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvProductMileage.setText(productItemBean.getEndurance());
            // Clearing first keeps tags from an earlier product from staying on a reused card.
            llProductLabel.removeAllViews();
            // Null or empty selling points are skipped, so tags appear in order without gaps. For
            // example, the values "A", empty, "B" and null give two tags, A then B.
            if (!TextUtils.isEmpty(productItemBean.getSellPointOne())) {
                addLabelView(productItemBean.getSellPointOne());
            }
            if (!TextUtils.isEmpty(productItemBean.getSellPointTwo())) {
                addLabelView(productItemBean.getSellPointTwo());
            }
            if (!TextUtils.isEmpty(productItemBean.getSellPointThree())) {
                addLabelView(productItemBean.getSellPointThree());
            }
            if (!TextUtils.isEmpty(productItemBean.getSellPointFour())) {
                addLabelView(productItemBean.getSellPointFour());
            }
        }
    }

    @Override
    public ProductListViewHolder getViewHolder(View itemView) {

        return new ProductListViewHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull ProductListViewHolder holder, ProductItemBean item, int position) {
        holder.setProductData(item);
        // The lambda captures the item and position from this bind.
        holder.itemView.setOnClickListener(v -> onItemViewClick(item, position, v));
    }

    @Override
    public int getLayoutId() {

        return R.layout.view_item_product;
    }

    private void onItemViewClick(ProductItemBean productItemBean, int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(productItemBean, position);
        }
    }
}
