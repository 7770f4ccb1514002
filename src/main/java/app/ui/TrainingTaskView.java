/*
 * Callbacks for an order confirmation flow: progress and retry, a saved bank profile, a dialog,
 * hint or toast keyed by one string, and two order calls that each carry the whole order.
 */
package app.ui;

import java.util.HashMap;
import java.util.List;

/**
 * The calls that OrderConfirmPresenter's view makes on it.
 */
public interface TrainingTaskView {

    void showProgress();

    void onRetryClicked();

    void onProfileSaved(String bankAccount, String bankAccount2, String bankCode, String bankName, String bankNo);

    void showDialog(String cardId);

    void showHint(String filePath);

    void onTaskSubmitted(int orderType, int ownerId, int paymentMethod, List<HashMap<String, String>> items, String supplierCode, String orderNo, String settlementLink, String base64Image, String contactName, String contactPhone, String paymentQuantity, int quantity, String modelCode, int price, String couponId, Double amount);

    void showToast(String orderId);

    /**
     * Takes the same order fields as onTaskSubmitted without supplier code, order number,
     * settlement link, image and contact; amount is a boxed Double, so a caller can pass null.
     */
    void onTaskCompleted(int orderType, int ownerId, int paymentMethod, List<HashMap<String, String>> items, String paymentQuantity, int quantity, String modelCode, int price, String couponId, Double amount);
}
