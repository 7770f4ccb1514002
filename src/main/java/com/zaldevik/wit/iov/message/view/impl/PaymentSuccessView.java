/*
 * Shows the result screen after an order is paid or submitted, reading order details from the
 * launch extras and choosing one of three layouts by pay method. onComplete runs initData, which
 * fills the bound views synchronously. When a real order number is present, initData then starts
 * verifyOrderStatus, which asks the server for the order's status and rewrites the headline if the
 * order is unpaid or cancelled. The two button handlers route to the order detail or mall page and
 * then close this screen, and the detail route reuses the order number cached by initData.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.VehicleApi;
import app.message.presenter.PaymentSuccessPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.bean.message.OrderStatusResponse;
import com.zaldevik.wit.iov.message.R;

import java.util.Hashtable;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * Holds view references injected by the generated binding class, plus the order values copied out
 * of the extras by initData.
 */
@SuppressLint("NonConstantResourceId")
public class PaymentSuccessView extends BaseIovView<PaymentSuccessPresenter> {

    @BindView(R.id.iv_success_icon)
    ImageView ivSuccessIcon;
    @BindView(R.id.tv_success_title)
    TextView tvSuccessTitle;
    @BindView(R.id.tv_success_desc)
    TextView tvSuccessDesc;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.ll_product_name_row)
    LinearLayout llProductNameRow;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.ll_pay_method_row)
    LinearLayout llPayMethodRow;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_time_label)
    TextView tvTimeLabel;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_amount_row)
    LinearLayout llPayAmountRow;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.ll_bank_info_card)
    LinearLayout llBankInfoCard;
    @BindView(R.id.tv_bank_acct_name)
    TextView tvBankAcctName;
    @BindView(R.id.tv_bank_acct_no)
    TextView tvBankAcctNo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_transfer_amount)
    TextView tvBankTransferAmount;

    /**
     * Becomes "--" when no order number arrives; that value makes initData skip the server check.
     */
    private String orderNo;
    private double payAmount;
    private String payTime;
    /**
     * Codes 4 and 5 select the corporate layouts; any other value, including the default 0,
     * selects the plain paid layout.
     */
    private int payMethod;
    private String productName;
    private String bankAcctName;
    private String bankAcctNo;
    private String bankName;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_success;
    }

    @Override
    public Class<PaymentSuccessPresenter> onCreatePresenter() {
        return PaymentSuccessPresenter.class;
    }

    /**
     * The base view calls this hook, and all setup of this screen happens here; it reads the bound
     * view fields, so the binding must already be in place.
     */
    @Override
    public void onComplete() {
        initData();
    }

    private void initData() {
        // Intent extras come first; the base view's bundle is used only when the intent has no
        // extras, so either way of handing in data works.
        BaseBundle bundle = getmIntent() != null ? getmIntent().getExtras() : null;
        if (bundle == null && getmBundle() != null) {
            bundle = getmBundle();
        }
        if (bundle != null) {
            // getString with a default also returns the default when the key maps to null, so
            // absent values become "--" or an empty string, never null.
            orderNo = bundle.getString("order_no", "--");
            payTime = bundle.getString("pay_time", "--");
            payAmount = bundle.getDouble("pay_amount", 0.0);
            payMethod = bundle.getInt("pay_method", 0);
            productName = bundle.getString("product_name", "");
            bankAcctName = bundle.getString("bank_acct_name", "");
            bankAcctNo = bundle.getString("bank_acct_no", "");
            bankName = bundle.getString("bank_name", "");
        } else {
            orderNo = "--";
            payTime = "--";
            payAmount = 0.0;
            payMethod = 0;
            productName = "";
            bankAcctName = "";
            bankAcctNo = "";
            bankName = "";
        }

        tvOrderNo.setText(orderNo);
        tvPayTime.setText(payTime);

        // Corporate payment: 4 = online banking transfer, 5 = voucher upload
        if (payMethod == 4 || payMethod == 5) {
            // Clears any background behind the icon before the corporate status drawable is set.
            ivSuccessIcon.setBackgroundResource(android.R.color.transparent);
            if (payMethod == 4) {
                ivSuccessIcon.setImageResource(R.drawable.ic_icon_payment_order_created);
                tvSuccessTitle.setText("订单已创建");
                tvSuccessDesc.setText("已创建订单，请至对应银行进行支付后刷新订单状态");
                tvTimeLabel.setText("创建时间");
            } else {
                ivSuccessIcon.setImageResource(R.drawable.ic_icon_payment_pending);
                tvSuccessTitle.setText("提交成功");
                tvSuccessDesc.setText("提交成功，待财务确认收款后进行审批");
                tvTimeLabel.setText("提交时间");
            }
            
            llProductNameRow.setVisibility(View.VISIBLE);
            // A null or empty name shows "--"; the bank fields below follow the same rule.
            tvProductName.setText(productName != null && !productName.isEmpty() ? productName : "--");
            
            llPayMethodRow.setVisibility(View.VISIBLE);
            tvPayMethod.setText(payMethod == 5 ? "对公付款（凭证上传）" : "对公付款（网银转账）");
            
            // Corporate payments hide the amount row: for method 4 the amount appears inside the
            // bank card instead, and for method 5 it is not shown at all.
            llPayAmountRow.setVisibility(View.GONE);
            
            if (payMethod == 4) {
                llBankInfoCard.setVisibility(View.VISIBLE);
                tvBankAcctName.setText(bankAcctName != null && !bankAcctName.isEmpty() ? bankAcctName : "--");
                tvBankAcctNo.setText(bankAcctNo != null && !bankAcctNo.isEmpty() ? bankAcctNo : "--");
                tvBankName.setText(bankName != null && !bankName.isEmpty() ? bankName : "--");
                // Locale.CHINA keeps a dot as the decimal point and adds no grouping, so 1234.5 is
                // shown as "¥1234.50".
                tvBankTransferAmount.setText(String.format(Locale.CHINA, "¥%.2f", payAmount));
            } else {
                llBankInfoCard.setVisibility(View.GONE);
            }
        } else {
            // Any code other than 4 or 5, including 0 when no extras arrived, is shown as a
            // completed payment with only the amount row visible.
            tvSuccessTitle.setText("支付成功");
            tvSuccessDesc.setText("您的订单已支付完成");
            
            llProductNameRow.setVisibility(View.GONE);
            llPayMethodRow.setVisibility(View.GONE);

            tvTimeLabel.setText("支付时间");
            
            llPayAmountRow.setVisibility(View.VISIBLE);
            tvPayAmount.setText(String.format(Locale.CHINA, "¥%.2f", payAmount));
            llBankInfoCard.setVisibility(View.GONE);
        }

        // With no real order number the server check is skipped and the local layout stays as
        // built.
        if (orderNo != null && !orderNo.equals("--")) {
            verifyOrderStatus(orderNo);
        }
    }

    /**
     * The request runs on the IO scheduler and the reply is delivered on the main thread, so
     * onNext can write to views directly. Because the reply arrives after initData, it only
     * overrides the title and description, and only for status 0 or 4. Any other status, a non-200
     * code or missing data leaves the screen as initData built it; the icon image, time label and
     * rows never change here.
     */
    private void verifyOrderStatus(String orderNo) {
        VehicleApi.getInstance().getOrderStatus(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<OrderStatusResponse>>() {
                    @Override
                    public void onNext(BaseResponse<OrderStatusResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            int status = response.getData().getOrderStatus();
                            if (status == 0) {
                                tvSuccessTitle.setText("待支付");
                                tvSuccessDesc.setText("订单尚未支付，请返回重新支付");
                                ivSuccessIcon.setBackgroundResource(android.R.color.transparent);
                            } else if (status == 4) {
                                tvSuccessTitle.setText("订单已取消");
                                tvSuccessDesc.setText("该订单已被取消");
                                ivSuccessIcon.setBackgroundResource(android.R.color.transparent);
                            }
                        }
                    }

                    // Failures get only SimpleObserver's handling, and the screen keeps the state
                    // that initData built.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the cached order number, or an empty string if it is null, with an empty order id to
     * the detail route, then calls finish to close this screen.
     */
    @OnClick(R.id.btn_view_order_detail)
    public void onClickViewOrderDetail() {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("order_no", orderNo != null ? orderNo : "");
        params.put("order_id", "");
        RouterUtils.navigation("/message/order_detail_page", params);
        finish();
    }

    /**
     * Opens the mall route and then finishes this screen, the same way the detail button does.
     */
    @OnClick(R.id.btn_back_to_mall)
    public void onClickBackToMall() {
        RouterUtils.navigation("/message/online_mall_page");
        finish();
    }
}
