/*
 * Receives the outcomes of the payment and bank card operations: order status, card list, card
 * deletion and saving, bank info, order creation, B2B order and file upload. Most of these
 * operations have a success callback and a failure callback that carries a message. Bank info
 * loading and the B2B order declare only a success callback.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.BankInfoBean;
import com.zaldevik.wit.iov.bean.message.CreateOrderResponse;
import com.zaldevik.wit.iov.bean.message.PayBankInfoBean;

import java.util.List;

public interface PayBankView {
    /**
     * The meaning of type is not set by this interface; implementers read it together with status.
     */
    void onOrderStatusLoaded(String status, int type);

    void onOrderStatusFailed(String errorMsg);

    void onPayBankCardsLoaded(List<PayBankInfoBean> list);

    void onPayBankCardsFailed(String errorMsg);

    void onDeletePayBankCardSuccess(String message);

    void onDeletePayBankCardFailed(String errorMsg);

    void onBankInfoLoaded(BankInfoBean bankInfoBean);

    void onCreateOrderSuccess(CreateOrderResponse createOrderResponse);

    void onCreateOrderFailed(String errorMsg);

    void onB2bOrderSuccess(CreateOrderResponse createOrderResponse, int type);

    void onSavePayBankCardFailed(String errorMsg);

    void onSavePayBankCardSuccess();

    /**
     * The upload result arrives as a plain String, and its format is not fixed here.
     */
    void onFileUploaded(String result);

    void onFileUploadFailed(String errorMsg);
}
