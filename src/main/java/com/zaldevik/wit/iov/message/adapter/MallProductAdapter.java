/*
 * Binds mall product cards. onBindView loads the picture, name, summary, starting price, a sales
 * line and comma-separated tag chips into a MallProductViewHolder. Tapping the card opens the
 * product detail route with the product id. The sales line comes from formatSalesCount, which
 * abbreviates large counts, and gets a purchase-limit prefix when the limit switch is on. The tag
 * container is rebuilt on every bind because rows are recycled.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.weight.empty.EmptyType;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.MallProductBean;
import com.zaldevik.wit.iov.message.R;

import java.util.Hashtable;
import java.util.Locale;

/**
 * 商城商品适配器
 */
public class MallProductAdapter extends WitIovAdapter<MallProductBean, MallProductAdapter.MallProductViewHolder> {

    public MallProductAdapter(Context context) {
        super(context);
        // Selects the no-data empty state the base adapter shows when the list is empty.
        setEmptyType(EmptyType.NO_DATA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mall_product;
    }

    @Override
    public MallProductViewHolder getViewHolder(View view) {
        return new MallProductViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull MallProductViewHolder holder, MallProductBean bean, int position) {
        // 商品图片
        IovImageUtils.bindImageView(getmContext(), holder.ivImage, bean.getPicUrl());

        // 商品名称
        holder.tvName.setText(bean.getProductName());

        // 副标题
        holder.tvDesc.setText(bean.getSummary() != null ? bean.getSummary() : "");

        // 价格
        Double price = bean.getPriceMin();
        // A null minimum price prints as ¥0.00; 19.9 prints "¥19.90 起".
        holder.tvPrice.setText(String.format(Locale.CHINA, "¥%.2f 起", price != null ? price : 0.0));

        // 销量：有限购时追加文案，如「限购2件·已售 2.5k+」
        int salesCount = 0;
        // The real sold quantity wins over the virtual one even when it is 0. The virtual count is
        // used only when the real one is null, and with both null the count stays 0.
        if (bean.getSoldQuantity() != null) {
            salesCount = bean.getSoldQuantity();
        } else if (bean.getVirtualSoldQuantity() != null) {
            salesCount = bean.getVirtualSoldQuantity();
        }

        String salesText;
        // The switch is boxed, so null counts as off and only the value 1 adds the "限购N件·" prefix.
        if (bean.getSaleLimitSwitch() != null && bean.getSaleLimitSwitch() == 1) {
            salesText = "限购" + bean.getSaleLimitQuantity() + "件·"
                    + formatSalesCount(salesCount);
        } else {
            salesText = formatSalesCount(salesCount);
        }
        holder.tvSales.setText(salesText);

        // 标签
        holder.llTags.removeAllViews();
        String label = bean.getLabel();
        if (label != null && !label.isEmpty()) {
            // Entries are trimmed and blank ones skipped, so "A, ,B" yields two chips, A and B.
            String[] labels = label.split(",");
            for (String tag : labels) {
                if (!tag.trim().isEmpty()) {
                    // Inflated with attachToRoot false so it gets the container's layout params;
                    // it is added explicitly just below.
                    TextView tagView = (TextView) LayoutInflater.from(getmContext())
                            .inflate(R.layout.item_mall_product_tag, holder.llTags, false);
                    tagView.setText(tag.trim());
                    holder.llTags.addView(tagView);
                }
            }
        }

        // 点击跳转商品详情
        holder.itemView.setOnClickListener(v -> {
            // The id is read at click time; a null or empty id makes the tap do nothing.
            String productId = bean.getId();
            if (productId != null && !productId.isEmpty()) {
                Hashtable<String, Object> params = new Hashtable<>();
                params.put("product_id", productId);
                RouterUtils.navigation("/message/product_detail_mall", params);
            }
        });
    }

    /**
     * 格式化销量：≥10000 显示「已售 n.nw+」，≥1000 显示「已售 n.nk+」，其它显示「已售 n」
     */
    private String formatSalesCount(int count) {
        // The threshold is checked before rounding, so 9999 becomes 9.999 and %.1f prints "已售
        // 10.0k+"; 25000 prints "已售 2.5w+" and 999 prints "已售 999".
        if (count >= 10000) {
            return String.format(Locale.CHINA, "已售 %.1fw+", count / 10000.0);
        }
        if (count >= 1000) {
            return String.format(Locale.CHINA, "已售 %.1fk+", count / 1000.0);
        }
        return "已售 " + count;
    }

    /**
     * 商城商品 ViewHolder
     */
    public static class MallProductViewHolder extends BaseIovViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvDesc;
        LinearLayout llTags;
        TextView tvPrice;
        TextView tvSales;

        public MallProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_product_image);
            tvName = itemView.findViewById(R.id.tv_product_name);
            tvDesc = itemView.findViewById(R.id.tv_product_desc);
            llTags = itemView.findViewById(R.id.ll_product_tags);
            tvPrice = itemView.findViewById(R.id.tv_product_price);
            tvSales = itemView.findViewById(R.id.tv_product_sales);
        }
    }
}
