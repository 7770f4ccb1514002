/*
 * Shows the payment voucher for one order fetched from the server, and lets the user copy the
 * voucher number or save the voucher as an image. onComplete reads the order number from the
 * launch extras and starts loadVoucherData, which shows a loading state, calls the API off the
 * main thread and passes a successful reply to populateData. populateData fills the text views,
 * hands the pay-method and status rows to helpers, and caches paymentNo for the copy button. The
 * save button draws the scroll view's content into a bitmap and passes it to saveBitmapToGallery,
 * which takes it over and recycles it.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BaseBundle;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.api.VehicleApi;
import app.message.presenter.PaymentVoucherPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.FileUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.bean.message.PaymentVoucherBean;
import com.zaldevik.wit.iov.message.R;

import java.text.DecimalFormat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

@SuppressLint("NonConstantResourceId")
public class PaymentVoucherView extends BaseIovView<PaymentVoucherPresenter> {

    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_voucher_number)
    TextView tvVoucherNumber;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_merchant_no)
    TextView tvMerchantNo;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_payee)
    TextView tvPayee;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Set only by populateData; until data loads it stays null and the copy button does nothing.
     */
    private String paymentNo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_voucher;
    }

    @Override
    public Class<PaymentVoucherPresenter> onCreatePresenter() {
        return PaymentVoucherPresenter.class;
    }

    @Override
    public void onComplete() {
        // Intent extras come first; the base view's bundle is used only when the intent has no
        // extras.
        BaseBundle bundle = getmIntent() != null ? getmIntent().getExtras() : null;
        if (bundle == null && getmBundle() != null) {
            bundle = getmBundle();
        }
        String orderNo = bundle != null ? bundle.getString("order_no", "") : "";
        // A missing or empty order number shows a load-failure toast and stops, so nothing is
        // requested and the views keep their layout defaults.
        if (orderNo == null || orderNo.isEmpty()) {
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("订单数据加载失败");
            return;
        }
        loadVoucherData(orderNo);
    }

    private void loadVoucherData(String orderNo) {
        // Both onNext and onError hide this loading view again.
        showLoadingView();
        VehicleApi.getInstance().getPaymentVoucher(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<PaymentVoucherBean>>() {
                    @Override
                    public void onNext(BaseResponse<PaymentVoucherBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Only a 200 code with data fills the screen; otherwise the server
                        // message, or a fallback text when it is null, is shown as a toast and the
                        // views stay unfilled.
                        if (response.getCode() == 200 && response.getData() != null) {
                            populateData(response.getData());
                        } else {
                            ToastUtils.getDefaultMaker()
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .show(response.getMsg() != null ? response.getMsg() : "加载失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        ToastUtils.getDefaultMaker()
                                .setGravity(Gravity.CENTER, 0, 0)
                                .show("网络异常");
                    }
                });
    }

    private void populateData(PaymentVoucherBean data) {
        paymentNo = data.getPaymentNo();

        // This pattern forces two decimals and groups thousands; in a locale that uses comma
        // grouping, 1234.5 becomes "¥1,234.50" and 0.5 becomes "¥0.50".
        DecimalFormat df = new DecimalFormat("#,##0.00");
        tvAmount.setText("¥" + df.format(data.getPayAmount()));
        tvProductName.setText(data.getProductName() != null ? data.getProductName() : "--");
        // The payment number fills both the voucher-number row and the merchant-number row, with
        // "--" when it is null.
        tvVoucherNumber.setText(paymentNo == null ? "--" : paymentNo);
        tvOrderNo.setText(data.getOrderNo() != null ? data.getOrderNo() : "--");
        tvMerchantNo.setText(paymentNo == null ? "--" : paymentNo);

        setPayMethod(data.getPayMethod());

        tvPayTime.setText(data.getPayTime() != null ? data.getPayTime() : "--");
        tvPayee.setText("示例企业");
        tvDescription.setText(data.getDescription() != null ? data.getDescription() : "--");

        setTransactionStatus(data.getOrderStatus());
    }

    /**
     * Codes 1 to 3 each set a label and a matching icon and make the icon visible; any other code
     * shows "--" and sets the icon to GONE so it takes no space.
     */
    private void setPayMethod(int payMethod) {
        switch (payMethod) {
            case 1:
                tvPayMethod.setText("微信支付");
                ivPayIcon.setImageResource(R.drawable.message_ic_pay_wechat);
                ivPayIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvPayMethod.setText("支付宝支付");
                ivPayIcon.setImageResource(R.drawable.message_ic_pay_alipay);
                ivPayIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvPayMethod.setText("银行卡支付");
                ivPayIcon.setImageResource(R.drawable.message_ic_pay_bank);
                ivPayIcon.setVisibility(View.VISIBLE);
                break;
            default:
                tvPayMethod.setText("--");
                ivPayIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Positive statuses other than 4 show the success text, and 0, negatives and 4 show "--" in a
     * different colour; for example status 2 shows success and status 4 shows "--".
     */
    private void setTransactionStatus(int orderStatus) {
        if (orderStatus > 0 && orderStatus != 4) {
            tvStatus.setText("支付成功");
            tvStatus.setTextColor(0xFF2AC290);
        } else {
            tvStatus.setText("--");
            tvStatus.setTextColor(0xFF333333);
        }
    }

    @OnClick(R.id.btn_copy)
    public void onClickCopy() {
        // Does nothing until populateData has stored a non-empty payment number.
        if (paymentNo == null || paymentNo.isEmpty()) return;

        // The clip label passed below is only a description; the clip's text is the payment
        // number.
        ClipboardManager cm = (ClipboardManager) getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("voucher_no", paymentNo));

        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .show("凭证编号已复制");
    }

    @OnClick(R.id.btn_save_voucher)
    public void onClickSaveVoucher() {
        // Returns without feedback if the scroll view field is null.
        if (svContent == null) return;

        try {
            // A ScrollView has a single child that holds all the content, so drawing that child
            // captures the full voucher, including any part scrolled off screen. A zero width or
            // height makes createBitmap throw, and the catch turns that into the failure toast.
            View contentView = svContent.getChildAt(0);
            Bitmap bitmap = Bitmap.createBitmap(
                    contentView.getWidth(),
                    contentView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The fill goes first so that areas the content does not paint come out in this colour
            // instead of transparent.
            canvas.drawColor(0xFFF6F7F9);
            contentView.draw(canvas);

            // From here saveBitmapToGallery is responsible for the bitmap and recycles it.
            saveBitmapToGallery(bitmap);
        } catch (Exception e) {
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("保存失败，请重试");
        }
    }

    private void saveBitmapToGallery(Bitmap bitmap) {
        try {
            // The current time in milliseconds keeps file names distinct from one save to the
            // next.
            String displayName = "voucher_" + System.currentTimeMillis() + ".png";
            boolean saved = FileUtils.saveBitmapToGallery(
                    getActivity(),
                    bitmap,
                    displayName,
                    "image/png",
                    Bitmap.CompressFormat.PNG);

            if (saved) {
                // The success text depends on the API level: from Android 10 (Q) on it says the
                // image is in the album, and below that it says it was stored in the app
                // directory.
                String message = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? "凭证已保存到相册"
                        : "凭证已保存（Android 10 以下保存在应用目录）";
                ToastUtils.getDefaultMaker()
                        .setGravity(Gravity.CENTER, 0, 0)
                        .show(message);
            } else {
                ToastUtils.getDefaultMaker()
                        .setGravity(Gravity.CENTER, 0, 0)
                        .show("保存失败，请重试");
            }
        } catch (Exception e) {
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("保存失败，请重试");
        } finally {
            // Runs whether saving succeeded, returned false or threw, so the bitmap must not be
            // used after this method returns.
            bitmap.recycle();
        }
    }
}
