/*
 * Filter form for rent orders, with five text inputs (plate, order number, product, customer,
 * phone) in a dialog built by DialogUtils with the caller's button listener. setFieldsVisible
 * hides or shows the order-number, customer and phone rows by order type. The getters read the
 * current text of each input, for example once the listener has been called.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.manager.R;

public class RentOrderScreenDialog {

    public final EditText plateEdit;
    public final EditText orderNoEdit;
    public final EditText productEdit;
    public final EditText customerEdit;
    public final EditText phoneEdit;
    public final TextView orderNoLabel;
    public final TextView customerLabel;
    public final TextView phoneLabel;
    public final Dialog dialog;

    public RentOrderScreenDialog(Activity activity, ViewGroup parent, DialogInterface.OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so the parent only supplies layout params; the view is then
        // handed to DialogUtils.
        View dialogView = inflater.inflate(R.layout.dialog_rent_order_screen, parent, false);
        plateEdit = dialogView.findViewById(R.id.et_plate_value);
        orderNoEdit = dialogView.findViewById(R.id.et_order_no_value);
        productEdit = dialogView.findViewById(R.id.et_product_value);
        customerEdit = dialogView.findViewById(R.id.et_customer_value);
        phoneEdit = dialogView.findViewById(R.id.et_phone_value);
        orderNoLabel = dialogView.findViewById(R.id.tv_order_no_label);
        customerLabel = dialogView.findViewById(R.id.tv_customer_label);
        phoneLabel = dialogView.findViewById(R.id.tv_phone_label);
        // The labels 取消 (cancel) and 确定 (confirm) are passed to DialogUtils together with the
        // caller's listener.
        dialog = DialogUtils.showDialog(activity, dialogView, "取消", "确定", listener);
    }

    public void setFieldsVisible(int orderType) {
        // Type 1 hides the order-number, customer and phone labels and inputs; any other value,
        // including 0 or a negative number, shows them. Plate and product are never hidden. Hidden
        // inputs keep their text, so the getters still return what was typed before.
        if (orderType == 1) {
            orderNoLabel.setVisibility(View.GONE);
            customerLabel.setVisibility(View.GONE);
            phoneLabel.setVisibility(View.GONE);
            orderNoEdit.setVisibility(View.GONE);
            customerEdit.setVisibility(View.GONE);
            phoneEdit.setVisibility(View.GONE);
        } else {
            orderNoLabel.setVisibility(View.VISIBLE);
            customerLabel.setVisibility(View.VISIBLE);
            phoneLabel.setVisibility(View.VISIBLE);
            orderNoEdit.setVisibility(View.VISIBLE);
            customerEdit.setVisibility(View.VISIBLE);
            phoneEdit.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Each getter returns the raw, untrimmed text, which is an empty string when nothing was
     * typed.
     */
    public String getPlate() {
        return plateEdit.getText().toString();
    }
    public String getOrderNo() {
        return orderNoEdit.getText().toString();
    }
    public String getProduct() {
        return productEdit.getText().toString();
    }
    public String getCustomer() {
        return customerEdit.getText().toString();
    }
    public String getPhone() {
        return phoneEdit.getText().toString();
    }
}
