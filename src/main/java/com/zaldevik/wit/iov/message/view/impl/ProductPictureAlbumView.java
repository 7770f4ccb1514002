/*
 * Shows a product's picture-album image, or a no-data image when the album URL is empty. Unlike
 * the parameter screen, it reads the bean from the fragment's argument bundle rather than an
 * intent. onComplete passes that bean to setProductInfoBean, which can also be called later to
 * replace the picture.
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
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.view.IProductPictureAlbumView;

import app.message.presenter.ProductPictureAlbumPresenter;

@SuppressLint("NonConstantResourceId")
public class ProductPictureAlbumView extends BaseIovView<ProductPictureAlbumPresenter> implements IProductPictureAlbumView {

    @BindView(R2.id.iv_no_data)
    protected ImageView ivNoData;
    @BindView(R2.id.iv_picture_album)
    protected ImageView ivPictureAlbum;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product_picture_album;
    }

    @Override
    public void onComplete() {
        // With no argument bundle the view stays as laid out.
        if (getmBundle() == null) {
            return;
        }
        setProductInfoBean((ProductInfoBean) getmBundle().getSerializable("product_info"));
    }

    @Override
    public Class<ProductPictureAlbumPresenter> onCreatePresenter() {
        return ProductPictureAlbumPresenter.class;
    }

    private void setPictureAlbumUrl(String url) {
        // TextUtils.isEmpty is true for both null and "", so either shows the placeholder;
        // ivPictureAlbum is not cleared, so it keeps any image loaded by an earlier call.
        if (TextUtils.isEmpty(url)) {
            ivNoData.setVisibility(View.VISIBLE);
            return;
        }
        ivNoData.setVisibility(View.GONE);
        IovImageUtils.bindImageViewFullWidth(getActivity(), ivPictureAlbum, url);
    }

    public void setProductInfoBean(ProductInfoBean productInfoBean) {
        // A null bean, which is also what a missing product_info key yields, changes nothing.
        if (productInfoBean == null) {
            return;
        }
        setPictureAlbumUrl(productInfoBean.getEbookimage());
    }


}
