/*
 * Starts WeChat and Alipay app payments and routes the user to a payment-processing or
 * payment-success page afterwards. WeChat and Alipay take different paths. payByWechat stores the
 * order number and amount in static fields and sends the request. The result then arrives later
 * through handleWechatPayResult, which falls back to those cached values and clears them.
 * payByAlipay runs the Alipay call on a worker thread and handles the result itself on the UI
 * thread. Both paths open the processing page through navigateToPaymentProcessing, with a pay
 * method of 1 for WeChat and 2 for Alipay.
 */
package com.zaldevik.wit.iov.base.pay;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

/**
 * 支付辅助类
 *
 * 职责：
 *   - 微信支付调起（IWXAPI）
 *   - 支付宝支付调起（PayTask）
 *   - 跳转继续支付处理中页
 *   - 继续支付成功页跳转
 */
public class PayHelper {

    private static final String TAG = "PayHelper";

    /** 继续支付成功页路由 */
    private static final String ROUTER_PAYMENT_SUCCESS_PAGE = "/message/payment_success_page";

    /** 继续支付处理中页路由 */
    private static final String ROUTER_PAYMENT_PROCESSING_PAGE = "/message/payment_processing_page";

    /**
     * 微信 AppId
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /** 缓存微信回调所需订单信息 */
    private static String pendingOrderNo = "";
    /**
     * Together with pendingOrderNo, this holds the order of the last payByWechat call until
     * handleWechatPayResult reads and resets it. Because the fields are static, only one
     * outstanding WeChat payment is tracked, and a second payByWechat call overwrites the first.
     */
    private static double pendingPayAmount = 0;

    // ================================================================
    // 跳转处理
    // ================================================================

    /**
     * 跳转到继续支付成功页（支付方式 0，无商品名称）
     *
     * @param orderNo   订单号
     * @param payAmount 支付金额
     */
    public static void navigateToPaymentSuccess(String orderNo,
                                                double payAmount) {
        // Passes pay method 0 and an empty goods name. The four-argument overload then fills the
        // three bank fields with empty strings.
        navigateToPaymentSuccess(orderNo, payAmount, 0, "");
    }

    public static void navigateToPaymentSuccess(String orderNo,
                                                double payAmount,
                                                int payMethod,
                                                String goodsName) {
        // Bank account name, number and bank name are sent as empty strings, so the success page
        // receives all eight keys.
        navigateToPaymentSuccess(orderNo, payAmount, payMethod, goodsName, "", "", "");
    }

    // ================================================================
    // 支付发起
    // ================================================================

    /**
     * 微信支付
     *
     * @param context 请求支付的 Context（Activity）
     */
    public static void payByWechat(Context context,
                                   String appId,
                                   String partnerId,
                                   String prepayId,
                                   String nonceStr,
                                   String timestamp,
                                   String packageValue,
                                   String sign) {
        // Caches an empty order number and an amount of 0. In that case handleWechatPayResult has
        // nothing to fall back on, and the callback must carry its own order number and a positive
        // amount.
        payByWechat(context,appId,partnerId,prepayId,nonceStr,timestamp,packageValue,sign,"",0);
    }
    /**
     * 微信支付
     *
     * @param context 请求支付的 Context（Activity）
     * @param orderNo    订单号（缓存供回调使用）
     * @param payAmount  支付金额（缓存供回调使用）
     */
    public static void payByWechat(Context context,
                                   String appId,
                                   String partnerId,
                                   String prepayId,
                                   String nonceStr,
                                   String timestamp,
                                   String packageValue,
                                   String sign,
                                   String orderNo,
                                   double payAmount) {
        // 缓存订单信息，供微信回调使用
        pendingOrderNo = orderNo;
        // The cache is written before the try block, so it stays set even if the request below
        // fails to send.
        pendingPayAmount = payAmount;

        try {
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = nonceStr;
            req.timeStamp = timestamp;
            req.packageValue = packageValue;
            req.sign = sign;

            // The API object is created and registered with the appId passed in, and registration
            // is done before sendReq. Any exception is only logged, so the caller gets no failure
            // signal and no toast.
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
            api.sendReq(req);

            LogUtils.d("PayHelper 微信支付请求已发送");
        } catch (Exception e) {
            LogUtils.e("PayHelper 微信支付调起失败: " + e.getMessage());
        }
    }

    /**
     * 跳转继续支付成功页
     *
     * @param orderNo      订单号
     * @param payAmount    支付金额
     * @param payMethod    支付方式
     * @param goodsName    商品名称
     * @param bankAcctName 银行账户名称
     * @param bankAcctNo   银行账号
     * @param bankName     所属银行名称
     */
    public static void navigateToPaymentSuccess(String orderNo,
                                                double payAmount,
                                                int payMethod,
                                                String goodsName,
                                                String bankAcctName,
                                                String bankAcctNo,
                                                String bankName) {
        // Hashtable rejects null values by throwing NullPointerException, which is why every
        // string below is replaced with "" when null.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("order_no",   orderNo  != null ? orderNo  : "");
        // pay_time is the device's local clock at the moment of navigation, formatted like
        // 2024-01-31 09:05:00, not a time reported by a payment service.
        params.put("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        // The double is autoboxed to a Double and the int below to an Integer before being stored.
        params.put("pay_amount",  payAmount);
        params.put("pay_method",  payMethod);
        params.put("product_name",goodsName !=null ? goodsName : "");
        params.put("bank_acct_name",bankAcctName !=null ? bankAcctName : "");
        params.put("bank_acct_no",bankAcctNo !=null ? bankAcctNo : "");
        params.put("bank_name",bankName !=null ? bankName : "");

        RouterUtils.navigation(ROUTER_PAYMENT_SUCCESS_PAGE, params);
    }

    /**
     * 跳转继续支付处理中页
     *
     * @param orderNo    订单号
     * @param payAmount  支付金额
     * @param payMethod  支付方式：2=支付宝 1=微信
     */
    public static void navigateToPaymentProcessing(String orderNo,
                                                   double payAmount ,
                                                   int payMethod) {
        // Unlike the success page, the processing page always receives an empty product_name and
        // no bank or time fields.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("order_no",  orderNo  != null ? orderNo  : "");
        params.put("pay_amount", payAmount);
        params.put("pay_method", payMethod);
        params.put("product_name", "");

        RouterUtils.navigation(ROUTER_PAYMENT_PROCESSING_PAGE, params);
    }

    // ================================================================
    // 支付宝支付
    // ================================================================

    /**
     * 支付宝支付（App 支付 SDK）
     *
     * @param activity   当前 Activity
     * @param orderInfo  支付宝订单信息字符串
     * @param orderNo    订单号
     * @param payAmount  支付金额（用于跳转支付处理中页）
     */
    public static void payByAlipay(Activity activity,
                                   String orderInfo,
                                   String orderNo,
                                   double payAmount) {
        // payV2 is a blocking call, so it runs on a new thread. Every result path then returns to
        // the UI thread with runOnUiThread before touching toasts, routing or finish().
        new Thread(() -> {
            try {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                activity.runOnUiThread(() -> {
                    // A null result map is treated the same way as a failure.
                    if (result == null) {
                        showPayFailed(activity, "支付失败");
                        return;
                    }
                    String resultStatus = result.get("resultStatus");
                    LogUtils.d("PayHelper 支付宝结果: resultStatus=" + resultStatus);

                    // Only resultStatus 9000 opens the processing page and finishes the activity.
                    // The cancel and failure branches show a toast and leave the activity open.
                    if ("9000".equals(resultStatus)) {
                        // 支付成功 / 处理中
                        navigateToPaymentProcessing(orderNo, payAmount, 2);
                        activity.finish();
                    } else if ("6001".equals(resultStatus)) {
                        // 用户取消
                        showPayFailed(activity, "支付已取消");
                    } else {
                        // 支付失败
                        String memo = result.get("memo");
                        // A failure shows the memo text from the result map when one is present,
                        // and falls back to the generic text otherwise.
                        showPayFailed(activity, memo != null ? memo : "支付失败");
                    }
                });
            } catch (Exception e) {
                // An exception from creating PayTask or from payV2 is shown as a toast with its
                // message. Nothing is navigated and the activity is not finished.
                activity.runOnUiThread(() ->
                        showPayFailed(activity, "支付异常: " + e.getMessage()));
            }
        }).start();
    }

    // ================================================================
    // 微信支付回调处理
    // ================================================================

    /**
     * 处理微信支付结果回调
     *
     * @param context    当前 Context，是 Activity 时处理后关闭
     * @param errCode   微信支付结果码（0=成功，-2=取消，其他=失败）
     * @param orderNo   回调携带的订单号（为空时用发起时缓存的值）
     * @param payAmount  回调携带的金额（不大于 0 时用发起时缓存的值）
     */
    public static void handleWechatPayResult(Context context,
                                              int errCode,
                                              String orderNo,
                                              double payAmount) {
        // 优先用回调传入的值，为空时用发起时缓存的值
        String cachedOrderNo = (orderNo != null && !orderNo.isEmpty()) ? orderNo : pendingOrderNo;
        // A callback value wins only when it is usable. For example, orderNo "" with payAmount 0
        // (or -5) uses the cached values, while orderNo "A1" with amount 12.5 ignores the cache.
        // Only an amount above 0 counts as usable.
        double cachedAmount = payAmount > 0 ? payAmount : pendingPayAmount;

        // Every branch finishes the context when it is an Activity, but only errCode 0 opens the
        // processing page, with pay method 1.
        switch (errCode) {
            case 0:
                // 支付成功（可能处理中）→ 跳转处理中页
                navigateToPaymentProcessing(cachedOrderNo, cachedAmount, 1);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;

            case -2:
                // 用户取消
                showPayFailed(context, "支付已取消");
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;

            default:
                // 支付失败 / 其他错误码
                showPayFailed(context, "支付失败");
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
        }

        // 清除缓存
        pendingOrderNo = "";
        // The cache is reset after every result code. A later callback for the same payment
        // therefore finds "" and 0 unless it carries its own values.
        pendingPayAmount = 0;
    }

    /**
     * 检查微信是否已安装
     */
    public static boolean isWechatInstalled(Context context) {
        try {
            // This check uses the WX_APP_ID constant, not the appId given to payByWechat. Any
            // exception is reported as "not installed".
            IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
            return api.isWXAppInstalled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 显示支付失败 Toast
     */
    private static void showPayFailed(Context activity, String msg) {
        // The message appears as a centered toast through the shared default ToastUtils maker.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(msg);
    }

}
