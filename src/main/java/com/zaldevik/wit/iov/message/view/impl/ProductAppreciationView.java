/*
 * Shows a product's picture and video galleries from a ProductInfoBean read out of the view's
 * bundle, building one rounded image per non-empty URL inside the photo and video containers.
 * onComplete wires the two "more" toggles first and then hands the bean to setProductInfoBean,
 * which fills pictures and then videos. Each container shows its first three images and creates
 * later ones hidden; the matching toggle flips a flag and shows or hides children from index 3 on.
 * Tapping a video image routes to the video player with its URL, and a shared placeholder appears
 * when both containers end up with no children.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.imageview.RadiusImageView;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.ProductFileBean;
import com.zaldevik.wit.iov.bean.message.ProductInfoBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.MessageSelectionView;

import app.message.presenter.ProductAppreciationPresenter;

import java.util.Hashtable;
import java.util.List;

/**
 * 产品精彩欣赏View.
 */
@SuppressLint("NonConstantResourceId")
public class ProductAppreciationView extends BaseIovView<ProductAppreciationPresenter> implements MessageSelectionView {

    /**
     * 产品图片标题布局.
     */
    @BindView(R.id.cl_photo_title)
    protected View clPhotoTitle;

    /**
     * 产品图片背景.
     */
    @BindView(R.id.ll_photo_bg)
    protected LinearLayout llPhotoBg;

    /**
     * 产品图片更多.
     */
    @BindView(R.id.tv_photo_more)
    protected TextView tvPhotoMore;

    /**
     * 产品视频标题布局.
     */
    @BindView(R.id.cl_video_title)
    protected View clVideoTitle;

    /**
     * 产品视频背景.
     */
    @BindView(R.id.ll_video_bg)
    protected LinearLayout llVideoBg;

    /**
     * 产品视频更多.
     */
    @BindView(R.id.tv_video_more)
    protected TextView tvVideoMore;

    /**
     * 没有数据.
     */
    @BindView(R.id.iv_no_data)
    protected ImageView ivNoData;

    /**
     * 产品图片更多.
     */
    private boolean isPhotoMore = false;

    /**
     * 产品视频更多.
     */
    private boolean isVideoMore = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product_exciting_appreciate;
    }

    @Override
    public void onComplete() {
        // The "more" label is selected while its list is collapsed, so its selected state is the
        // inverse of the expanded flag; both flags start false, so it starts selected.
        tvPhotoMore.setSelected(!isPhotoMore);
        tvPhotoMore.setOnClickListener(v -> {
            isPhotoMore = !isPhotoMore;

            /* 是否选中 */
            tvPhotoMore.setSelected(!isPhotoMore);

            // Index 3 is the fourth child, so the first three stay visible either way, matching
            // the hiding rule in setPictureList; with five pictures one click shows children 3 and
            // 4 and a second click hides them again.
            for (int i = 0; i < llPhotoBg.getChildCount(); i++) {
                if (i > 2) {
                    View view = llPhotoBg.getChildAt(i);
                    view.setVisibility(isPhotoMore ? View.VISIBLE : View.GONE);
                }
            }
        });

        tvVideoMore.setSelected(!isPhotoMore);
        tvVideoMore.setOnClickListener(v -> {
            isVideoMore = !isVideoMore;

            /* 是否选中 */
            tvVideoMore.setSelected(!isVideoMore);

            // Same rule for videos: only children at index 3 and above change visibility.
            for (int i = 0; i < llVideoBg.getChildCount(); i++) {
                if (i > 2) {
                    View view = llVideoBg.getChildAt(i);
                    view.setVisibility(isVideoMore ? View.VISIBLE : View.GONE);
                }
            }
        });

        // The toggles are already wired at this point, so without a bundle the view keeps its
        // layout defaults and no images are added.
        if (getmBundle() == null) {
            return;
        }

        /* 设置数据 */
        ProductInfoBean productInfoBean = (ProductInfoBean) getmBundle().getSerializable("product_info");
        // A null bean, as when the "product_info" key is absent, is ignored by setProductInfoBean.
        setProductInfoBean(productInfoBean);
    }

    @Override
    public Class<ProductAppreciationPresenter> onCreatePresenter() {
        return ProductAppreciationPresenter.class;
    }

    /**
     * Public so data can also be pushed in after onComplete; pictures are filled before videos,
     * and each setter may call changeNoData, so the placeholder reflects whichever setter ran
     * last.
     */
    public void setProductInfoBean(ProductInfoBean productInfoBean) {
        if (productInfoBean == null) {
            return;
        }

        /* 设置图片 */
        setPictureList(productInfoBean.getWonderfulpictures());

        /* 设置视频 */
        setVideoList(productInfoBean.getWonderfulvideos());
    }

    /**
     * 设置图片列表.
     *
     * @param productFileBeanList 产品文件列表.
     */
    private void setPictureList(List<ProductFileBean> productFileBeanList) {
        // A null or empty list hides the whole picture section including its "more" label, and
        // returns before changeNoData is reached.
        if (productFileBeanList == null || productFileBeanList.isEmpty()) {
            LogUtils.d("setPictureList" + productFileBeanList);
            clPhotoTitle.setVisibility(View.GONE);
            llPhotoBg.setVisibility(View.GONE);
            tvPhotoMore.setVisibility(View.GONE);
            return;
        }

        /* 显示图片布局 */
        clPhotoTitle.setVisibility(View.VISIBLE);
        llPhotoBg.setVisibility(View.VISIBLE);

        // Decided by the raw list size, which still counts entries that the loop below skips for
        // an empty URL.
        if (productFileBeanList.size() > 3) {
            tvPhotoMore.setVisibility(View.VISIBLE);
        } else {
            tvPhotoMore.setVisibility(View.GONE);
        }

        for (int i = 0; i < productFileBeanList.size(); i++) {
            /* 是否为空 */
            if (TextUtils.isEmpty(productFileBeanList.get(i).getUrl())) {
                continue;
            }

            RadiusImageView imageView = new RadiusImageView(getActivity());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The image is added before its layout params are read because the LinearLayout gives
            // the child LinearLayout.LayoutParams on addView, and the cast below relies on that.
            llPhotoBg.addView(imageView);

            /* 圆角半径 */
            int radius = DensityUtils.dip2px(getActivity(), 10.0F);
            imageView.setRadius(radius);

            /* 图片加载 */
            IovImageUtils.bindImageView(getActivity(), imageView, productFileBeanList.get(i).getUrl(),
                    R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);

            /* 设置间距 */
            int margin = DensityUtils.dip2px(getActivity(), 10.0F);
            // Each image gets a 10dp top margin and no side or bottom margin.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(0, margin, 0, 0);
            imageView.setLayoutParams(layoutParams);

            /* 是否为更多 */
            if (llPhotoBg.getChildCount() > 3) {
                imageView.setVisibility(View.GONE);
            }
        }

        /* 是否空布局 */
        changeNoData();
    }

    /**
     * 设置视频列表.
     *
     * @param productFileBeanList 产品文件列表.
     */
    private void setVideoList(List<ProductFileBean> productFileBeanList) {
        // Mirrors the picture rule: a null or empty list hides the video title, container and
        // "more" label and skips changeNoData.
        if (productFileBeanList == null || productFileBeanList.isEmpty()) {
            clVideoTitle.setVisibility(View.GONE);
            llVideoBg.setVisibility(View.GONE);
            tvVideoMore.setVisibility(View.GONE);
            return;
        }

        /* 显示视频布局 */
        clVideoTitle.setVisibility(View.VISIBLE);
        llVideoBg.setVisibility(View.VISIBLE);

        if (productFileBeanList.size() > 3) {
            tvVideoMore.setVisibility(View.VISIBLE);
        } else {
            tvVideoMore.setVisibility(View.GONE);
        }

        for (int i = 0; i < productFileBeanList.size(); i++) {
            /* 是否为空 */
            if (TextUtils.isEmpty(productFileBeanList.get(i).getUrl())) {
                continue;
            }

            // Added before its layout params are read, for the same cast reason as in
            // setPictureList.
            RadiusImageView imageView = new RadiusImageView(llVideoBg.getContext());
            llVideoBg.addView(imageView);

            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            /* 圆角半径 */
            int radius = DensityUtils.dip2px(getActivity(), 10.0F);
            imageView.setRadius(radius);

            /* 图片加载 */
            IovImageUtils.bindImageView(getActivity(), imageView, productFileBeanList.get(i).getUrl(),
                    R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);

            /* 设置间距 */
            int margin = DensityUtils.dip2px(getActivity(), 10.0F);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(0, margin, 0, 0);
            imageView.setLayoutParams(layoutParams);

            /* 是否为更多 */
            if (llVideoBg.getChildCount() > 3) {
                imageView.setVisibility(View.GONE);
            }

            /* 设置视频路径和点击视频 */
            imageView.setTag(productFileBeanList.get(i).getUrl());

            // The URL is kept in the view's tag, so the listener reads the URL of whichever image
            // was tapped instead of capturing the loop index.
            imageView.setOnClickListener((View view) -> {
                String videoUrl = (String) view.getTag();
                Hashtable<String, Object> hashtable = new Hashtable<>();
                hashtable.put("video_path", videoUrl);
                // Opens the player route with the URL under the "video_path" key.
                RouterUtils.navigation("/message/play_video", hashtable);
            });
        }

        /* 是否空布局 */
        changeNoData();
    }

    /**
     * 是否空布局
     */
    private void changeNoData() {
        // A container can have no children even when its list was non-empty, if every URL in it
        // was empty; the placeholder shows only when the other container has no children either.
        if (llPhotoBg.getChildCount() == 0 && llVideoBg.getChildCount() == 0) {
            ivNoData.setVisibility(View.VISIBLE);
        } else {
            ivNoData.setVisibility(View.GONE);
        }
    }
}
