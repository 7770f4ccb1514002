/*
 * Shows the summary of a submitted invoice application from intent extras, under the keys written
 * by InvoiceApplyView.navigateToResult. onComplete copies each value into its text view, falling
 * back to placeholders when extras are missing. One button reopens the invoice by order number
 * through the router, and the other closes the screen.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.message.R;

import java.util.Hashtable;
import java.util.Locale;

import app.message.presenter.InvoiceResultPresenter;

/**
 * 开票结果页面
 */
@SuppressLint("NonConstantResourceId")
public class InvoiceResultView extends BaseIovView<InvoiceResultPresenter> {

    @BindView(6100)
    TextView tvInvoiceType;

    @BindView(6096)
    TextView tvBuyerName;

    @BindView(6099)
    TextView tvInvoiceAmount;

    @BindView(6101)
    TextView tvOrderNo;

    @BindView(6097)
    TextView tvDeliveryMethod;

    @BindView(6095)
    TextView tvApplyTime;

    @BindView(6102)
    TextView tvSubmitTime;

    @BindView(6098)
    TextView tvEstimatedTime;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invoice_result;
    }

    /**
     * Reads the order number again from the intent rather than from a field. When it is absent or
     * empty, the click does nothing.
     */
    @OnClick(4923)
    public void onClickViewInvoice() {
        Bundle bundle = getActivity().getIntent().getExtras();
        String orderNo = "";
        if (bundle != null) {
            orderNo = bundle.getString("order_no", "");
        }
        if (!orderNo.isEmpty()) {
            Hashtable<String, Object> args = new Hashtable<>();
            args.put("order_no", orderNo);
            RouterUtils.navigation("/message/view_invoice_page", args);
        }
    }

    @OnClick(4872)
    public void onClickBackHome() {
        // Only finishes this activity and does not navigate anywhere.
        getActivity().finish();
    }

    @Override
    public void onComplete() {
        // A missing extras bundle is replaced by an empty one, so every lookup below returns its
        // default ("--" for text, 0 for the amount).
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }

        String invoiceType = bundle.getString("invoice_type", "--");
        String buyerName = bundle.getString("buyer_name", "--");
        double invoiceAmount = bundle.getDouble("invoice_amount", 0);
        String orderNo = bundle.getString("order_no", "--");
        String deliveryMethod = bundle.getString("delivery_method", "--");
        String applyTime = bundle.getString("apply_time", "--");

        tvInvoiceType.setText(invoiceType);
        tvBuyerName.setText(buyerName);
        // Always shows two decimals with a yuan sign. A missing amount shows "¥0.00".
        tvInvoiceAmount.setText(String.format(Locale.CHINA, "¥%.2f", invoiceAmount));
        tvOrderNo.setText(orderNo);
        tvDeliveryMethod.setText(deliveryMethod);
        tvApplyTime.setText(applyTime);
        // The submit time shows the same value as the apply time, because no separate time is
        // passed in.
        tvSubmitTime.setText(applyTime);
        // Fixed text that is not read from the extras.
        tvEstimatedTime.setText("3个工作日内");
    }

    @Override
    public Class<InvoiceResultPresenter> onCreatePresenter() {
        return InvoiceResultPresenter.class;
    }
}
