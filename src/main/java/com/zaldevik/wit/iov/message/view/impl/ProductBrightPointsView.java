/*
 * Shows a product's single highlight image, taken from the ProductInfoBean stored under
 * "product_info" in the view's bundle. onComplete reads the bean and passes it to
 * setProductInfoBean, which forwards the highlight URL to setBrightPointUrl. An empty URL shows
 * the no-data image; otherwise the placeholder is hidden and the image is loaded at full width.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.ProductInfoBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.MessageExportView;

import app.message.presenter.ProductBrightPointsPresenter;

/**
 * 产品亮点.
 */
@SuppressLint("NonConstantResourceId")
public class ProductBrightPointsView extends BaseIovView<ProductBrightPointsPresenter> implements MessageExportView {

    /**
     * 产品亮点图片.
     */
    @BindView(R.id.iv_bright_point)
    protected ImageView ivBrightPoint;

    /**
     * 没有数据.
     */
    @BindView(R.id.iv_no_data)
    protected ImageView ivNoData;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product_bright_points;
    }

    @Override
    public void onComplete() {
        // Without a bundle nothing is loaded and both image views keep their layout defaults.
        if (getmBundle() == null) {
            return;
        }

        /* 设置数据 */
        ProductInfoBean productInfoBean = (ProductInfoBean) getmBundle().getSerializable("product_info");
        setProductInfoBean(productInfoBean);
    }

    @Override
    public Class<ProductBrightPointsPresenter> onCreatePresenter() {
        return ProductBrightPointsPresenter.class;
    }

    /**
     * A null bean leaves the view untouched, including the placeholder.
     */
    public void setProductInfoBean(ProductInfoBean productInfoBean) {
        if (productInfoBean == null) {
            return;
        }

        /* 设置产品亮点URL */
        setBrightPointUrl(productInfoBean.getHighlights());
    }

    /**
     * 设置产品亮点URL.
     *
     * @param url 图片URL.
     */
    private void setBrightPointUrl(String url) {
        // Null and "" both count as empty here, and ivBrightPoint is left unchanged in that case.
        if (TextUtils.isEmpty(url)) {
            ivNoData.setVisibility(View.VISIBLE);
            return;
        }

        ivNoData.setVisibility(View.GONE);

        /* 加载亮点图片 */
        IovImageUtils.bindImageViewFullWidth(getActivity(), ivBrightPoint, url);
    }
}
