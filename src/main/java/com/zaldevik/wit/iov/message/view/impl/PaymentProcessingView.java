/*
 * Shows a payment-processing screen that waits for an order's payment to be confirmed, then either
 * opens the payment-success page or switches to a failure layout. onComplete reads the order
 * details from the launch extras, fills the order summary, wires the buttons and makes one
 * immediate status query. A result other than success starts a timed poll that runs at most two
 * automatic queries. Request callbacks and delayed posts all run on the main thread and share the
 * order fields, queryCount and the isDestroyed flag, which stops late results from touching views
 * after onDestroy. onUserBack cancels pending polls and makes one last query.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.pay.PayHelper;
import com.zaldevik.wit.iov.bean.message.OrderStatusResponse;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;

import app.api.VehicleApi;
import app.message.presenter.PaymentProcessingPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * 支付结果处理中页面
 *
 * <p>轮询查询订单支付结果。
 * 支付成功跳转到支付成功页面，
 * 支付失败显示失败提示。</p>
 */
@SuppressLint("NonConstantResourceId")
public class PaymentProcessingView extends BaseIovView<PaymentProcessingPresenter> {

    private static final String TAG = "PaymentProcessingView";

    /** 首次查询延迟 2 秒 */
    private static final long FIRST_QUERY_DELAY = 2000L;
    /** 查询失败后再次查询延迟 3 秒 */
    private static final long SECOND_QUERY_DELAY = 3000L;

    // ── Views ──
    @BindView(R2.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R2.id.iv_result_icon)
    ImageView ivResultIcon;
    @BindView(R2.id.tv_processing_title)
    TextView tvTitle;
    @BindView(R2.id.tv_processing_desc)
    TextView tvDesc;
    @BindView(R2.id.tv_do_not_close)
    TextView tvDoNotClose;

    @BindView(R2.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R2.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R2.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R2.id.ll_order_info)
    LinearLayout llOrderInfo;

    /**
     * Clicking this hint runs a manual query, where any failure shows the failure layout at once.
     * Both showLoadingState and showFailState set it to GONE.
     */
    @BindView(R2.id.tv_refresh_hint)
    TextView tvRefreshHint;

    @BindView(R2.id.ll_fail_reason)
    LinearLayout llFailReason;
    @BindView(R2.id.ll_fail_buttons)
    LinearLayout llFailButtons;
    @BindView(R2.id.btn_retry_pay)
    TextView btnRetryPay;
    @BindView(R2.id.btn_back_mall)
    TextView btnBackMall;

    // ── Data ──
    private String orderNo;
    /**
     * The order fields are filled once by parseParams and passed unchanged to the success page. A
     * missing key leaves 0 or an empty string, while having no bundle at all leaves orderNo and
     * productName null.
     */
    private double payAmount;
    private int payMethod;
    private String productName;

    /**
     * The handler is bound to the main looper, so delayed queries run on the UI thread. onDestroy
     * and onUserBack clear every callback it has pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This flag is set only in onDestroy. Each request callback and delayed post checks it before
     * touching views or starting another query.
     */
    private boolean isDestroyed = false;
    /**
     * startPolling resets this count and each queryOrderStatus call increments it.
     * handleQueryFailed reads it to decide between a retry and the failure layout.
     */
    private int queryCount = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_processing;
    }

    @Override
    public Class<PaymentProcessingPresenter> onCreatePresenter() {
        return PaymentProcessingPresenter.class;
    }

    /**
     * parseParams must run first because the display, the listeners' queries and the status check
     * all read the fields it fills.
     */
    @Override
    public void onComplete() {
        parseParams();
        // Shows "--" for an empty order number and formats the amount to two decimals under a
        // fixed locale, so 12.5 reads ¥12.50.
        displayOrderInfo();
        setupClickListeners();
        checkImmediateStatus();
    }

    /**
     * 解析页面参数
     */
    private void parseParams() {
        // Intent extras take precedence, and getmBundle is used only when the intent or its extras
        // are null.
        BaseBundle bundle = null;
        if (getmIntent() != null) {
            bundle = getmIntent().getExtras();
        }
        if (bundle == null && getmBundle() != null) {
            bundle = getmBundle();
        }

        if (bundle != null) {
            orderNo = bundle.getString("order_no", "");
            payAmount = bundle.getDouble("pay_amount", 0);
            payMethod = bundle.getInt("pay_method", 0);
            productName = bundle.getString("product_name", "");
        }
    }

    /**
     * 展示订单信息
     */
    private void displayOrderInfo() {
        // 订单号
        tvOrderNo.setText(orderNo != null && !orderNo.isEmpty() ? orderNo : "--");

        // 支付金额
        tvPayAmount.setText(String.format(Locale.CHINA, "¥%.2f", payAmount));

        // 支付方式
        String payMethodText;
        // Codes 1 to 5 each get their own label. Any other value, including the default 0, shows
        // the generic online-payment label.
        switch (payMethod) {
            case 1:
                payMethodText = "微信支付";
                break;
            case 2:
                payMethodText = "支付宝支付";
                break;
            case 3:
                payMethodText = "银行卡支付";
                break;
            case 4:
                payMethodText = "对公付款（网银转账）";
                break;
            case 5:
                payMethodText = "对公付款（凭证上传）";
                break;
            default:
                payMethodText = "在线支付";
                break;
        }
        tvPayMethod.setText(payMethodText);
    }

    /**
     * 页面加载时立即查询订单状态
     */
    private void checkImmediateStatus() {
        // Even without an order number, the page shows the loading state first. The first delayed
        // query then finds the empty number and shows failure about two seconds later.
        if (orderNo == null || orderNo.isEmpty()) {
            startPolling();
            return;
        }

        VehicleApi.getInstance()
                .getOrderStatus(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<OrderStatusResponse>>() {
                    @Override
                    public void onNext(BaseResponse<OrderStatusResponse> response) {
                        super.onNext(response);
                        // The result may arrive after the page is destroyed, so it is dropped here
                        // to avoid updating released views.
                        if (isDestroyed) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            int orderStatus = response.getData().getOrderStatus();
                            // Statuses 1, 2 and 3 count as success here, in handleQueryResult and
                            // in onUserBack. Changing the set means changing all three places.
                            if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3) {
                                navigateToResult(true);
                                return;
                            }
                        }
                        // 非成功状态，正常轮询
                        startPolling();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A network error here does not fail the page; it falls back to normal
                        // polling.
                        if (!isDestroyed) {
                            startPolling();
                        }
                    }
                });
    }

    /**
     * 开始轮询查询
     */
    private void startPolling() {
        // The count restarts here so the two-query limit applies from this point.
        queryCount = 0;
        showLoadingState();
        handler.postDelayed(() -> {
            if (!isDestroyed) {
                queryOrderStatus(false);
            }
        }, FIRST_QUERY_DELAY);
    }

    /**
     * 查询订单支付状态
     *
     * @param isAfterRefresh true=手动刷新后查询（失败即显示失败状态），false=自动查询（失败后可再查一次）
     */
    private void queryOrderStatus(boolean isAfterRefresh) {
        if (orderNo == null || orderNo.isEmpty()) {
            showFailState();
            return;
        }

        // The count is raised before the request, so handleQueryFailed sees this query's own
        // number. Manual refreshes raise it too.
        queryCount++;
        LogUtils.d(TAG + " queryOrderStatus count=" + queryCount);

        VehicleApi.getInstance()
                .getOrderStatus(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<OrderStatusResponse>>() {
                    @Override
                    public void onNext(BaseResponse<OrderStatusResponse> response) {
                        super.onNext(response);
                        if (isDestroyed) return;

                        // A code other than 200, or missing data, goes through the same path as an
                        // unpaid status.
                        if (response.getCode() == 200 && response.getData() != null) {
                            int orderStatus = response.getData().getOrderStatus();
                            handleQueryResult(orderStatus, isAfterRefresh);
                        } else {
                            handleQueryFailed(isAfterRefresh);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (isDestroyed) return;
                        handleQueryFailed(isAfterRefresh);
                    }
                });
    }

    /**
     * 处理查询结果
     */
    private void handleQueryResult(int orderStatus, boolean isAfterRefresh) {
        // 订单状态 1、2、3 均视为支付成功
        if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3) {
            // 支付成功
            navigateToResult(true);
        } else {
            // 未支付成功，按查询失败处理
            handleQueryFailed(isAfterRefresh);
        }
    }

    /**
     * 处理查询失败（包括接口错误和支付未成功）
     */
    private void handleQueryFailed(boolean isAfterRefresh) {
        // Automatic trace: the first query sets the count to 1, so 1 < 2 schedules a retry 3 s
        // later. The retry sets it to 2, and a second failure shows the failure layout. That adds
        // up to about 5 s of delays plus request time.
        if (isAfterRefresh) {
            // 刷新查询后确认失败
            showFailState();
        } else if (queryCount < 2) {
            // 第一次延迟2秒后查询失败，延迟3秒再查一次
            handler.postDelayed(() -> {
                // The retry is posted on the handler, so onDestroy or onUserBack can still cancel
                // it before it runs.
                if (!isDestroyed) {
                    queryOrderStatus(false);
                }
            }, SECOND_QUERY_DELAY);
        } else {
            // 第二次也失败
            showFailState();
        }
    }

    /**
     * 显示等待状态
     */
    private void showLoadingState() {
        // Loading hides the refresh hint and both failure sections and shows the order summary
        // again.
        pbLoading.setVisibility(View.VISIBLE);
        ivResultIcon.setVisibility(View.VISIBLE);
        tvTitle.setText("等待银行支付结果");
        tvDesc.setText("正在请求银行确认您的支付状态...");
        tvDoNotClose.setVisibility(View.VISIBLE);
        llOrderInfo.setVisibility(View.VISIBLE);
        tvRefreshHint.setVisibility(View.GONE);
        llFailReason.setVisibility(View.GONE);
        llFailButtons.setVisibility(View.GONE);
    }

    /**
     * 显示失败状态
     */
    private void showFailState() {
        pbLoading.setVisibility(View.GONE);
        // The failure icon is set here. showLoadingState only changes the icon's visibility, not
        // its image.
        ivResultIcon.setImageResource(R.drawable.ic_icon_payment_fail);
        ivResultIcon.setVisibility(View.VISIBLE);
        tvTitle.setText("支付失败");
        tvDesc.setText("银行返回支付未成功，请核对信息后重试");
        tvDoNotClose.setVisibility(View.GONE);
        llOrderInfo.setVisibility(View.GONE);
        tvRefreshHint.setVisibility(View.GONE);
        llFailReason.setVisibility(View.VISIBLE);
        llFailButtons.setVisibility(View.VISIBLE);
    }

    /**
     * 支付成功时跳转到支付成功页面，并关闭本页面
     */
    private void navigateToResult(boolean success) {
        // Only the success branch opens the success page, but the page closes in either case.
        if (success) {
            PayHelper.navigateToPaymentSuccess(orderNo, payAmount,
                    payMethod, productName);
        }
        finish();
    }

    /**
     * Retry only closes this page, while back-to-mall routes to the mall page before closing.
     */
    private void setupClickListeners() {
        // 刷新支付状态
        tvRefreshHint.setOnClickListener(v -> queryOrderStatus(true));

        // 重新支付 → 关闭本页面
        btnRetryPay.setOnClickListener(v -> finish());

        // 返回商城
        btnBackMall.setOnClickListener(v -> {
            RouterUtils.navigation("/message/online_mall_page");
            finish();
        });
    }

    /**
     * 处理用户主动返回，先查询一次订单状态
     */
    public void onUserBack() {
        // Every pending delayed query is dropped, so no automatic poll fires after the user asks
        // to leave.
        handler.removeCallbacksAndMessages(null);
        // 再查询一次订单状态
        if (orderNo != null && !orderNo.isEmpty()) {
            VehicleApi.getInstance()
                    .getOrderStatus(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<BaseResponse<OrderStatusResponse>>() {
                        @Override
                        public void onNext(BaseResponse<OrderStatusResponse> response) {
                            super.onNext(response);
                            if (isDestroyed) return;
                            if (response.getCode() == 200 && response.getData() != null) {
                                int orderStatus = response.getData().getOrderStatus();
                                if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3) {
                                    navigateToResult(true);
                                    return;
                                }
                            }
                            // Any non-success result, including a non-200 response, shows the
                            // failure layout and keeps the page open instead of closing it.
                            showFailState();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (!isDestroyed) {
                                showFailState();
                            }
                        }
                    });
        } else {
            showFailState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set and pending posts are cleared, but requests already sent are not
        // disposed here, so their callbacks rely on the flag.
        isDestroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
