/*
 * Invoice application screen for a single order, whose details arrive as intent extras. onComplete
 * fills the order summary and pre-fills the amount, or disables submitting when no order number
 * came in. The toggle handlers change buyerType and pushMode and restyle the views. onClickSubmit
 * validates the form, posts it through VehicleApi.createInvoice on the io scheduler, and handles
 * the reply on the main thread. On success it saves the email and routes to the result page with a
 * summary. submittedPushMode carries the mode that was sent across the async gap, so a toggle made
 * while the request is in flight does not change the outcome.
 */
package com.zaldevik.wit.iov.message.view.impl;

import app.api.VehicleApi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.message.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

import app.message.presenter.InvoiceApplyPresenter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 提交开票申请页面
 */
@SuppressLint("NonConstantResourceId")
public class InvoiceApplyView extends BaseIovView<InvoiceApplyPresenter> {

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;

    @BindView(R.id.tv_header_type_personal)
    TextView tvHeaderPersonal;

    @BindView(R.id.tv_header_type_company)
    TextView tvHeaderCompany;

    @BindView(R.id.et_invoice_title)
    EditText etInvoiceTitle;

    @BindView(R.id.ll_tax_number)
    LinearLayout llTaxNumber;

    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;

    @BindView(R.id.et_invoice_amount)
    EditText etInvoiceAmount;

    @BindView(R.id.tv_amount_hint)
    TextView tvAmountHint;

    @BindView(R.id.tv_delivery_electronic)
    TextView tvDeliveryElectronic;

    @BindView(R.id.tv_delivery_paper)
    TextView tvDeliveryPaper;

    @BindView(R.id.ll_email_section)
    LinearLayout llEmailSection;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.btn_submit_invoice)
    TextView btnSubmit;

    /**
     * When the value is 2, the tax number row is shown and required, and the request's platform
     * string changes. Any other value gets the personal styling and no tax number.
     */
    private int buyerType = 1;    // 1-个人 2-企业
    /**
     * Only 0 requires and sends an email. The UI methods treat every nonzero value as paper.
     */
    private int pushMode = 0;      // 0-电子发票 -1-纸质发票
    /**
     * The delivery mode that was sent with the pending request.
     */
    private int submittedPushMode = 0;
    /**
     * Stays empty unless the extras carry a non-empty "order_no". It is sent with the request and
     * forwarded to the result page.
     */
    private String orderNo = "";
    /**
     * Upper bound for the invoice amount. When no extra is given it stays 0, so every positive
     * amount is rejected.
     */
    private double orderAmount = 0;
    /**
     * True only when the extras supplied a non-empty order number. Set once in onComplete.
     */
    private boolean dataLoaded = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invoice_apply;
    }

    @OnClick(R.id.tv_header_type_personal)
    public void onClickPersonal() {
        buyerType = 1;
        updateBuyerTypeUI();
    }

    @OnClick(R.id.tv_header_type_company)
    public void onClickCompany() {
        buyerType = 2;
        updateBuyerTypeUI();
    }

    @OnClick(R.id.tv_delivery_electronic)
    public void onClickElectronic() {
        pushMode = 0;
        updateDeliveryMethodUI();
    }

    @OnClick(R.id.tv_delivery_paper)
    public void onClickPaper() {
        pushMode = -1;
        updateDeliveryMethodUI();
    }

    /**
     * Runs the checks in order: title, tax number (companies only), amount, then email (electronic
     * only). The first failure shows a centered toast and returns without sending anything.
     */
    @OnClick(R.id.btn_submit_invoice)
    public void onClickSubmit() {
        String invoiceTitle = etInvoiceTitle.getText().toString().trim();
        if (TextUtils.isEmpty(invoiceTitle)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入发票抬头");
            return;
        }

        String taxNumber = etTaxNumber.getText().toString().trim();
        if (buyerType == 2 && TextUtils.isEmpty(taxNumber)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入纳税人识别号");
            return;
        }

        String amountStr = etInvoiceAmount.getText().toString().trim();
        double amount;
        try {
            // Empty or non-numeric text throws here and becomes 0, so it falls into the same
            // "invalid amount" toast as "0" or "-5".
            amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入有效的开票金额");
            return;
        }
        // Compares against the raw double, not the two-decimal text shown. With orderAmount 99.00,
        // an entry of 99.01 is rejected and 99.00 passes.
        if (amount > orderAmount) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("开票金额不得超过订单金额");
            return;
        }

        String email = etEmail.getText().toString().trim();
        // For paper delivery the email field is neither checked nor sent, even if it holds text.
        if (pushMode == 0) {
            if (TextUtils.isEmpty(email)) {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入接收邮箱");
                return;
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入正确的邮箱地址");
                return;
            }
        }

        // 调用创建发票接口
        final double invoiceAmount = amount;
        // Snapshot taken before the async call, so onNext and navigateToResult see the mode
        // actually sent, not the toggle's current state.
        submittedPushMode = pushMode;
        // Blocks a second submission while the request is pending. Both onNext and onError turn it
        // back on.
        btnSubmit.setEnabled(false);
        // The platform value depends only on buyerType: 2 gives "bs", and anything else gives
        // "pc".
        String platform = buyerType == 2 ? "bs" : "pc";
        // Fields that don't apply are sent as empty strings: the tax number for personal buyers
        // and the email for paper delivery. The seventh argument is always empty.
        VehicleApi.getInstance().createInvoice(
                buyerType,
                invoiceTitle,
                buyerType == 2 ? taxNumber : "",
                orderNo,
                pushMode,
                pushMode == 0 ? email : "",
                "",
                platform
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        btnSubmit.setEnabled(true);
                        // Success needs code 200 and a data value equal to Integer 1; equals(1)
                        // autoboxes the literal. Any other combination shows the server's message,
                        // or "提交失败" when that message is empty.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().equals(1)) {
                            // 邮箱持久化
                            if (submittedPushMode == 0 && !TextUtils.isEmpty(email)) {
                                // Stored in private preferences under
                                // "invoice_prefs"/"invoice_email". apply() queues the write
                                // without blocking the main thread.
                                getActivity().getSharedPreferences("invoice_prefs",
                                        android.content.Context.MODE_PRIVATE)
                                        .edit()
                                        .putString("invoice_email", email)
                                        .apply();
                            }
                            // Passes the title and amount captured when the request was sent, so
                            // edits made after submitting do not change the summary.
                            navigateToResult(invoiceTitle, invoiceAmount);
                        } else {
                            String errorMsg = response.getMsg();
                            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                                    .show(TextUtils.isEmpty(errorMsg) ? "提交失败" : errorMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any stream error, such as a network failure, restores the button and
                        // shows a generic message. The form input is left as it was.
                        btnSubmit.setEnabled(true);
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("网络异常");
                    }
                });
    }

    /**
     * Builds the arguments read by the result page. Its keys must match the ones InvoiceResultView
     * looks up. The apply time is the device clock at success, not a value returned by the server.
     */
    private void navigateToResult(String invoiceTitle, double invoiceAmount) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String now = sdf.format(new Date());

        // This reads the mode recorded at submit, so it reflects what was sent to the server.
        String pushModeStr = submittedPushMode == 0 ? "电子发票" : "纸质发票";

        // Hashtable rejects null values. Every value here is non-null because orderNo defaults to
        // "" and the title was checked to be non-empty.
        Hashtable<String, Object> args = new Hashtable<>();
        // The invoice type is a fixed label here. It does not depend on buyerType or on the server
        // reply.
        args.put("invoice_type", "增值税专用发票");
        args.put("buyer_name", invoiceTitle);
        args.put("invoice_amount", invoiceAmount);
        args.put("order_no", orderNo);
        args.put("delivery_method", pushModeStr);
        args.put("apply_time", now);
        RouterUtils.navigation("/message/invoice_result_page", args);
    }

    @Override
    public void onComplete() {
        // 读取传入参数
        Bundle bundle = getActivity().getIntent().getExtras();
        // When there are no extras, orderNo and orderAmount keep their defaults ("" and 0) and
        // dataLoaded stays false.
        if (bundle != null) {
            orderNo = bundle.getString("order_no", "");
            String productName = bundle.getString("product_name", "");
            String createTime = bundle.getString("create_time", "");
            orderAmount = bundle.getDouble("order_amount", 0);

            // An empty order number skips all summary text, so the views keep whatever the layout
            // defines.
            if (!TextUtils.isEmpty(orderNo)) {
                dataLoaded = true;
                tvOrderNo.setText(orderNo);
                tvCreateTime.setText(TextUtils.isEmpty(createTime) ? "--" : createTime);
                tvProductName.setText(TextUtils.isEmpty(productName) ? "--" : productName);
                tvOrderAmount.setText(String.format(Locale.CHINA, "¥%.2f", orderAmount));
                // Pre-fills the full order amount, formatted to two decimals. For example, 128.5
                // shows as "128.50", which parses back to 128.5 and passes the upper-bound check.
                etInvoiceAmount.setText(String.format(Locale.CHINA, "%.2f", orderAmount));
                tvAmountHint.setText(String.format(Locale.CHINA, "开票金额不得超过订单金额¥%.2f", orderAmount));
            }
        }

        // Covers both missing extras and an empty order number. Submitting is disabled and dimmed
        // to half opacity.
        if (!dataLoaded) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("订单数据加载失败");
            btnSubmit.setEnabled(false);
            btnSubmit.setAlpha(0.5f);
        }

        // Applies the initial state (personal buyer, electronic delivery), since the toggle
        // handlers are the only other callers.
        updateBuyerTypeUI();
        updateDeliveryMethodUI();
    }

    /**
     * Exactly one of the two buyer buttons gets the selected background and white text. The tax
     * row and the title hint follow the same choice.
     */
    private void updateBuyerTypeUI() {
        if (buyerType == 1) {
            tvHeaderPersonal.setBackgroundResource(R.drawable.shape_spec_selected_bg);
            tvHeaderPersonal.setTextColor(0xFFFFFFFF);
            tvHeaderCompany.setBackgroundResource(R.drawable.shape_spec_unselected_bg);
            tvHeaderCompany.setTextColor(0xFF4988FD);
            llTaxNumber.setVisibility(View.GONE);
            etInvoiceTitle.setHint("请输入个人姓名");
        } else {
            tvHeaderCompany.setBackgroundResource(R.drawable.shape_spec_selected_bg);
            tvHeaderCompany.setTextColor(0xFFFFFFFF);
            tvHeaderPersonal.setBackgroundResource(R.drawable.shape_spec_unselected_bg);
            tvHeaderPersonal.setTextColor(0xFF4988FD);
            llTaxNumber.setVisibility(View.VISIBLE);
            etInvoiceTitle.setHint("请输入企业名称");
        }
    }

    /**
     * Mirrors updateBuyerTypeUI for delivery. The email section is visible only in electronic
     * mode.
     */
    private void updateDeliveryMethodUI() {
        if (pushMode == 0) {
            tvDeliveryElectronic.setBackgroundResource(R.drawable.shape_spec_selected_bg);
            tvDeliveryElectronic.setTextColor(0xFFFFFFFF);
            tvDeliveryPaper.setBackgroundResource(R.drawable.shape_spec_unselected_bg);
            tvDeliveryPaper.setTextColor(0xFF4988FD);
            llEmailSection.setVisibility(View.VISIBLE);
        } else {
            tvDeliveryPaper.setBackgroundResource(R.drawable.shape_spec_selected_bg);
            tvDeliveryPaper.setTextColor(0xFFFFFFFF);
            tvDeliveryElectronic.setBackgroundResource(R.drawable.shape_spec_unselected_bg);
            tvDeliveryElectronic.setTextColor(0xFF4988FD);
            llEmailSection.setVisibility(View.GONE);
        }
    }

    @Override
    public Class<InvoiceApplyPresenter> onCreatePresenter() {
        return InvoiceApplyPresenter.class;
    }
}
