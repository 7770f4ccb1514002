/*
 * Payment screen for an order. The presenter delivers a PaymentImageBean through setPaymentImage,
 * which stores it, loads two QR images into the layout, and makes the voucher text open a
 * sample-voucher dialog. Tapping either QR image opens an enlarged preview with a save-to-album
 * action. Tapping the voucher text goes through PayVoucherClickListener to showSamplePayVoucher,
 * where a ViewPager, indicator dots, next and confirm buttons, NextPageClickListener and
 * DismissClickListener step through sample images. mPaymentImageBean is the state all of these
 * share. Finishing the page can route to another screen, depending on intent extras.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.iov.app.module.data.purchase.bean.PaymentImageBean;
import com.iov.app.module.data.purchase.bean.SampleImageBean;
import com.iov.app.module.order.presenter.impl.OrderPayPresenter;
import com.iov.app.module.order.view.PaymentView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.R2;
import com.zaldevik.wit.iov.order.widget.IndicatorImageView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dortatra.android.wui.widget.button.WUIButton;
import com.dortatra.android.wui.widget.dialog.WUIDialog;
import com.dortatra.android.wui.widget.dialog.WUIDialogAction;
import com.dortatra.android.wui.widget.dialog.WUIDialogBuilder;

import java.util.List;

/**
 * 订单支付界面。
 */
public class OrderPayView extends BaseIovView<OrderPayPresenter> implements PaymentView {

    /**
     * This field and the three after it are filled by ButterKnife when the view binds.
     */
    @BindView(R2.id.iv_receipt_code)
    public ImageView ivReceiptCode;
    @BindView(R2.id.iv_wechat_code)
    public ImageView ivWechatCode;
    @BindView(R2.id.tv_pay_voucher)
    public TextView tvPayVoucher;
    @BindView(R2.id.btn_complete_pay)
    public WUIButton btnCompletePay;

    /**
     * Stays null until setPaymentImage runs. Both QR click handlers check it, and
     * showSamplePayVoucher is reachable only through the listener that setPaymentImage attaches.
     */
    public PaymentImageBean mPaymentImageBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public Class<OrderPayPresenter> onCreatePresenter() {
        return OrderPayPresenter.class;
    }

    /**
     * Does nothing until setPaymentImage has run. mPaymentImageBean is then used both for the
     * download and for the preview.
     */
    @OnClick(R2.id.iv_receipt_code)
    public void onClickReceiptCode() {
        if (mPaymentImageBean == null) {
            return;
        }
        // Inflating with a null parent ignores the root's layout_ size attributes. The dialog's
        // size therefore comes from setDialogSize.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.view_dialog_pay_image, null);
        ImageView imageView = contentView.findViewById(R.id.iv_image);

        // The dialog is the screen width minus the dp_72 dimension. For example, a 1080 px screen
        // with dp_72 resolving to 216 px gives an 864 px wide dialog.
        int dialogWidth = ScreenUtils.getScreenWidth() - getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);
        WUIDialogBuilder builder = new WUIDialogBuilder(getActivity())
                .setDialogSize(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCustomContentView(contentView)
                .setCanceledOnTouchOutside(true)
                .setPositiveAction("下载图片", new WUIDialogAction.OnClickListener() {
                    @Override
                    public void onClick(WUIDialog dialog, int index) {
                        // ThreadUtils.executeBySingle runs doInBackground on a single background
                        // thread and delivers the result to onSuccess on the main thread.
                        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Bitmap>() {
                            @Override
                            public Bitmap doInBackground() throws java.io.IOException {
                                // Downloads the same receipt QR URL shown in the preview.
                                // Try-with-resources closes the stream, and an IOException ends
                                // the task without reaching onSuccess.
                                try (java.io.InputStream in = new java.net.URL(mPaymentImageBean.getPayQrCode()).openStream()) {
                                    return ImageUtils.getBitmap(in);
                                }
                            }

                            @Override
                            public void onSuccess(Bitmap result) {
                                // getBitmap yields null when the stream cannot be decoded, and
                                // then nothing is saved.
                                if (result == null) return;
                                // save2Album returns null on failure, so the toast appears only
                                // when the save succeeds.
                                if (ImageUtils.save2Album(result, Bitmap.CompressFormat.JPEG) != null) {
                                    ToastUtils.showShort("已保存到系统相册");
                                }
                            }
                        });
                    }
                });
        // The dialog is shown first, and the image is bound into its content view afterwards.
        builder.create().show();

        IovImageUtils.bindImageView(getActivity(), imageView, mPaymentImageBean.getPayQrCode());
    }

    /**
     * Same flow as onClickReceiptCode, using the customer-service QR URL for both the preview and
     * the download.
     */
    @OnClick(R2.id.iv_wechat_code)
    public void onClickWechatCode() {
        if (mPaymentImageBean == null) {
            return;
        }
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.view_dialog_pay_image, null);
        ImageView imageView = contentView.findViewById(R.id.iv_image);

        int dialogWidth = ScreenUtils.getScreenWidth() - getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);
        WUIDialogBuilder builder = new WUIDialogBuilder(getActivity())
                .setDialogSize(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCustomContentView(contentView)
                .setCanceledOnTouchOutside(true)
                .setPositiveAction("下载图片", new WUIDialogAction.OnClickListener() {
                    @Override
                    public void onClick(WUIDialog dialog, int index) {
                        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Bitmap>() {
                            @Override
                            public Bitmap doInBackground() throws java.io.IOException {
                                try (java.io.InputStream in = new java.net.URL(mPaymentImageBean.getCustomerServiceQrCode()).openStream()) {
                                    return ImageUtils.getBitmap(in);
                                }
                            }

                            @Override
                            public void onSuccess(Bitmap result) {
                                if (result == null) return;
                                if (ImageUtils.save2Album(result, Bitmap.CompressFormat.JPEG) != null) {
                                    ToastUtils.showShort("已保存到系统相册");
                                }
                            }
                        });
                    }
                });
        builder.create().show();

        IovImageUtils.bindImageView(getActivity(), imageView, mPaymentImageBean.getCustomerServiceQrCode());
    }

    @OnClick(R2.id.btn_complete_pay)
    public void onClickCompletePay() {
        // Only when the page was opened from "/order/purchase_car" does it route to
        // "/order/my_order". It finishes in every case, and a missing extra simply skips the
        // routing.
        String fromPage = getmIntent().getStringExtra("pay_page_from");
        if ("/order/purchase_car".equals(fromPage)) {
            RouterUtils.navigation("/order/my_order");
        }

        finish();
    }

    @Override
    public void onComplete() {
        // Passes completion straight to the presenter.
        mPresenter.handleComplete();
    }

    @Override
    public void setPaymentImage(PaymentImageBean bean) {
        mPaymentImageBean = bean;

        IovImageUtils.bindImageView(getActivity(), ivReceiptCode, mPaymentImageBean.getPayQrCode());
        IovImageUtils.bindImageView(getActivity(), ivWechatCode, mPaymentImageBean.getCustomerServiceQrCode());

        tvPayVoucher.setOnClickListener(new PayVoucherClickListener(this));
    }

    /**
     * Package-private so PayVoucherClickListener can call it. It relies on mPaymentImageBean being
     * set, and returns quietly when there are no sample images.
     */
    final void showSamplePayVoucher() {
        final List<SampleImageBean> sampleImages = mPaymentImageBean.getOrderSampleImages();
        if (sampleImages == null || sampleImages.isEmpty()) {
            return;
        }
        final int size = sampleImages.size();

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.view_dialog_sample_pay_voucher, null);
        final ViewPager pager = contentView.findViewById(R.id.view_pager);
        // The adapter is handed the same list this method reads titles from, so pages and titles
        // line up by index.
        pager.setAdapter(new MyViewPagerAdapter(getActivity(), sampleImages));
        final TextView nextView = contentView.findViewById(R.id.tv_next);
        final TextView confirmView = contentView.findViewById(R.id.tv_confirm);
        final LinearLayout layIndicators = contentView.findViewById(R.id.lay_indicators);

        int dialogWidth = ScreenUtils.getScreenWidth() - getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);
        // With setCanceledOnTouchOutside(false), an outside touch does not close the dialog. The
        // confirm button's DismissClickListener does.
        WUIDialog dialog = new WUIDialogBuilder(getActivity())
                .setDialogSize(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCustomContentView(contentView)
                .setCanceledOnTouchOutside(false)
                .create();
        dialog.show();

        // The title view is read after show, and the page-change listener and the initial title
        // both write to it.
        final TextView tvTitle = dialog.getTitleView();

        // New listeners are created for every dialog, and each one holds this dialog's pager and
        // buttons.
        nextView.setOnClickListener(new NextPageClickListener(this, pager, size, nextView, confirmView));
        confirmView.setOnClickListener(new DismissClickListener(this, dialog));

        // With one image, only confirm is shown. With more, next is shown first and
        // confirm appears only on the last page.
        if (size == 1) {
            nextView.setVisibility(View.GONE);
            confirmView.setVisibility(View.VISIBLE);
        } else {
            nextView.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.GONE);
        }

        // Clears any children the layout already declares, so the container ends up with exactly
        // size indicators.
        layIndicators.removeAllViews();
        // One indicator per sample image, with only index 0 selected at first, matching the
        // pager's starting page.
        for (int i = 0; i < size; i++) {
            IndicatorImageView iv = new IndicatorImageView(getActivity(),
                    ResourcesUtils.getDrawable(R.drawable.ic_indicator_voucher),
                    ResourcesUtils.getDrawable(R.drawable.ic_indicator_voucher_selected));
            iv.setSelected(false);
            if (i == 0) {
                iv.setSelected(true);
            }
            // The same margin goes on each side, so adjacent indicators are two margins apart.
            int margin = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_2_5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = margin;
            params.rightMargin = margin;
            layIndicators.addView(iv, params);
        }

        // Fires for swipes and for the next button alike. With size 3, selecting page 2 shows
        // confirm, and going back to 1 shows next again.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
                tvTitle.setText(sampleImages.get(position).getTitle());
                if (position == size - 1) {
                    nextView.setVisibility(View.GONE);
                    confirmView.setVisibility(View.VISIBLE);
                } else {
                    nextView.setVisibility(View.VISIBLE);
                    confirmView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            private void updateIndicators(int selectedPosition) {
                // Selects by child index, which depends on there being exactly one indicator per
                // page.
                int childCount = layIndicators.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = layIndicators.getChildAt(i);
                    view.setSelected(i == selectedPosition);
                }
            }
        });
        // The page 0 title is set directly on the next line, so the initial title does not depend
        // on whether this call fires onPageSelected.
        pager.setCurrentItem(0);
        tvTitle.setText(sampleImages.get(0).getTitle());
    }

    public void tryClosePage() {
        // Returns to the purchase screen only when it was the origin and both the vehicle id and
        // the preferential id are non-empty. Otherwise it just finishes.
        String fromPage = getmIntent().getStringExtra("pay_page_from");
        String vehicleId = getmIntent().getStringExtra("vehicle_id");
        String pId = getmIntent().getStringExtra("preferentialId");
        if ("/order/purchase_car".equals(fromPage)
                && !TextUtils.isEmpty(vehicleId)
                && !TextUtils.isEmpty(pId)) {
            // Passes the vehicle and preferential ids back to the purchase screen under the same
            // extra names they were read from.
            ARouter.getInstance().build("/order/purchase_car")
                    .withString("vehicle_id", vehicleId)
                    .withString("preferentialId", pId)
                    .navigation();
        }

        finish();
    }

    /**
     * Builds one ImageView per sample image when the pager asks for it, and removes it again in
     * destroyItem. instantiateItem returns the view itself, so isViewFromObject can compare
     * identity.
     */
    public static class MyViewPagerAdapter extends PagerAdapter {

        public Context mContext;
        public List<SampleImageBean> mData;

        public MyViewPagerAdapter(Context context, List<SampleImageBean> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            // The list is shared with the dialog, not copied, so the count reflects it directly.
            return mData.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView iv = new ImageView(mContext);
            // CENTER_INSIDE only scales an image down to fit, and never crops it.
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            SampleImageBean data = mData.get(position);
            IovImageUtils.bindImageView(mContext, iv, data.getUrl());
            container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return iv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

}
