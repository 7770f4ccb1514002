/*
 * Serves an order-confirmation screen through the TrainingTaskView callbacks it implements: each
 * override, whatever its name, starts one VehicleApi request and hands the reply to
 * OrderConfirmView through mBaselovView. Together they cover loading bank details and the list of
 * payment cards, saving and removing a card, uploading a payment proof image, creating an order by
 * either of two routes, and polling an order's status. No state is held between calls except the
 * inherited view field, so any method may run at any time and replies may arrive in any order. A
 * reply counts as success only on code 200, usually with non-null data too.
 */
package app.message.presenter;

import app.api.VehicleApi;
import app.ui.TrainingTaskView;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.BankInfoBean;
import com.zaldevik.wit.iov.bean.message.CreateOrderResponse;
import com.zaldevik.wit.iov.bean.message.OrderStatusResponse;
import com.zaldevik.wit.iov.bean.message.PayBankInfoListResponse;
import com.zaldevik.wit.iov.bean.message.UploadFileResponse;
import com.zaldevik.wit.iov.message.view.impl.OrderConfirmView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderConfirmPresenter extends WitIovPresenter<OrderConfirmView> implements TrainingTaskView {

    /*加载银行信息*/
    @Override
    public void showProgress() {
        // Only a 200 reply with data reaches the view; other codes and errors produce no view
        // callback at all, and the loading view is not touched.
        VehicleApi.getInstance().getBankInfo()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BankInfoBean>>() {
                    @Override
                    public void onNext(BaseResponse<BankInfoBean> response) {
                        super.onNext(response);
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onBankInfoLoaded(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /*加载支付银行卡列表*/
    @Override
    public void onRetryClicked() {
        // The card list reply is a PayBankInfoListResponse whose rows are read directly rather
        // than through a BaseResponse wrapper, and this load never hides the loading view.
        VehicleApi.getInstance().getBankInfoList()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<PayBankInfoListResponse>() {
                    @Override
                    public void onNext(PayBankInfoListResponse response) {
                        super.onNext(response);
                        if (mBaselovView == null) return;
                        // A 200 reply with null rows becomes an empty list, so the view always
                        // gets a non-null list on success.
                        if (response.getCode() == 200) {
                            mBaselovView.onPayBankCardsLoaded(
                                    response.getRows() != null ? response.getRows() : new ArrayList<>());
                        } else {
                            mBaselovView.onPayBankCardsFailed("加载银行卡失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mBaselovView == null) return;
                        // The same fixed message signals a failed load here and for a non-200
                        // reply in onNext.
                        mBaselovView.onPayBankCardsFailed("加载银行卡失败");
                    }
                });
    }

    /*保存支付银行卡*/
    @Override
    public void onProfileSaved(String bankAccount, String bankAccount2, String bankCode, String bankName, String bankNo) {
        // The five card fields go to saveBankInfo unchecked and in the same order; the Integer
        // payload of the reply is not read.
        VehicleApi.getInstance().saveBankInfo(bankAccount, bankAccount2, bankCode, bankName, bankNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        // Hidden before the view check, so the loading view clears on every reply,
                        // even when no view is attached.
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200) {
                            mBaselovView.onSavePayBankCardSuccess();
                        } else {
                            // A non-200 reply with a null message reports "保存失败"; a transport
                            // error reports a fixed retry hint instead.
                            mBaselovView.onSavePayBankCardFailed(response.getMsg() != null ? response.getMsg() : "保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        mBaselovView.onSavePayBankCardFailed("网络异常，请稍后重试");
                    }
                });
    }

    /*删除指定银行卡*/
    @Override
    public void showDialog(String cardId) {
        // Removal goes through getVehicleAuthStatus with the card id; only the reply code is read.
        VehicleApi.getInstance().getVehicleAuthStatus(cardId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200) {
                            // The captured cardId is echoed back, tying this success to the card
                            // that was asked for.
                            mBaselovView.onDeletePayBankCardSuccess(cardId);
                        } else {
                            // A non-200 reply with a null message falls back to "删除失败".
                            mBaselovView.onDeletePayBankCardFailed(response.getMsg() != null ? response.getMsg() : "删除失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        mBaselovView.onDeletePayBankCardFailed("网络异常，请稍后重试");
                    }
                });
    }

    /*上传凭证*/
    @Override
    public void showHint(String filePath) {
        VehicleApi.getInstance().uploadImage(filePath)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<UploadFileResponse>() {
                    @Override
                    public void onNext(UploadFileResponse response) {
                        super.onNext(response);
                        // With no view attached the loading view is still hidden before the reply
                        // is dropped.
                        if (mBaselovView == null) {
                            hideLoadingView();
                            return;
                        }
                        // Success needs code 200 and a non-empty image URL; on success
                        // hideLoadingView is not called here, so the loading view stays up after
                        // onFileUploaded.
                        if (response.getCode() == 200 && response.getImgUrl() != null && !response.getImgUrl().isEmpty()) {
                            mBaselovView.onFileUploaded(response.getImgUrl());
                        } else {
                            hideLoadingView();
                            // A null server message leaves only the fixed prefix, for example
                            // "凭证上传失败：" followed by nothing.
                            mBaselovView.onFileUploadFailed("凭证上传失败：" + (response.getMsg() != null ? response.getMsg() : ""));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Errors always hide the loading view first, unlike the success path of
                        // this upload.
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        mBaselovView.onFileUploadFailed("凭证上传失败，请重试");
                    }
                });
    }

    /*创建B2B订单*/
    @Override
    public void onTaskSubmitted(int orderType, int ownerId, int paymentMethod, List<HashMap<String, String>> items,
                                String supplierCode, String orderNo, String settlementLink, String base64Image,
                                String contactName, String contactPhone, String paymentQuantity, int quantity,
                                String modelCode, int price, String couponId, Double amount) {
        // All sixteen arguments pass through unchanged to createOrderWithPayment; nothing is
        // checked here, including the base64 image and the boxed Double amount.
        VehicleApi.getInstance()
                .createOrderWithPayment(orderType, ownerId, paymentMethod, items, supplierCode,
                        orderNo, settlementLink, base64Image, contactName, contactPhone,
                        paymentQuantity, quantity, modelCode, price, couponId, amount)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CreateOrderResponse>>() {
                    @Override
                    public void onNext(BaseResponse<CreateOrderResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            // paymentMethod from the call is handed back with the created order,
                            // so the success callback receives the same value the order was
                            // created with.
                            mBaselovView.onB2bOrderSuccess(response.getData(), paymentMethod);
                        } else {
                            // Failure shares onCreateOrderFailed with the delivery route below, so
                            // the view cannot tell the two routes apart by callback.
                            mBaselovView.onCreateOrderFailed(response.getMsg() != null ? response.getMsg() : "创建订单失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        mBaselovView.onCreateOrderFailed("网络异常，请稍后重试");
                    }
                });
    }

    /*查询订单状态*/
    @Override
    public void showToast(String orderId) {
        // Status polling does not touch the loading view on any outcome.
        VehicleApi.getInstance().getOrderStatus(orderId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OrderStatusResponse>>() {
                    @Override
                    public void onNext(BaseResponse<OrderStatusResponse> response) {
                        super.onNext(response);
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            // The orderId is passed back with every result, success or failure, so
                            // replies to overlapping queries can be matched to their order.
                            mBaselovView.onOrderStatusLoaded(orderId, response.getData().getOrderStatus());
                        } else {
                            // A 200 reply with null data counts as a failure here, reported the
                            // same way as a transport error.
                            mBaselovView.onOrderStatusFailed(orderId);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mBaselovView == null) return;
                        mBaselovView.onOrderStatusFailed(orderId);
                    }
                });
    }

    /*创建订单*/
    @Override
    public void onTaskCompleted(int orderType, int ownerId, int paymentMethod, List<HashMap<String, String>> items,
                                String paymentQuantity, int quantity, String modelCode, int price,
                                String couponId, Double amount) {
        // The delivery route takes ten of the payment route's arguments, without supplier, order
        // number, settlement link, image or contact fields, and success calls onCreateOrderSuccess
        // without a payment method.
        VehicleApi.getInstance()
                .createOrderWithDelivery(orderType, ownerId, paymentMethod, items,
                        paymentQuantity, quantity, modelCode, price, couponId, amount)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CreateOrderResponse>>() {
                    @Override
                    public void onNext(BaseResponse<CreateOrderResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onCreateOrderSuccess(response.getData());
                        } else {
                            // A 200 reply with null data is reported as a failure, with the server
                            // message or "创建订单失败".
                            mBaselovView.onCreateOrderFailed(response.getMsg() != null ? response.getMsg() : "创建订单失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        mBaselovView.onCreateOrderFailed("网络异常，请稍后重试");
                    }
                });
    }
}
