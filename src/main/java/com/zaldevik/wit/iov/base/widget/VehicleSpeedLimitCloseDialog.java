/*
 * Builds a confirmation dialog for turning a speed limit off, with the account phone shown
 * read-only and a single verification-code field. The caller passes in the click listener for the
 * get-code button and the confirm-button listener. While the dialog is open, the caller updates
 * the get-code button through setVerCodeText. On confirm, the caller reads getCloseRequest, which
 * yields either a VehicleControlRequest carrying phone and code or null once the user has been
 * warned.
 */
package com.zaldevik.wit.iov.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.manager.VehicleControlRequest;

/**
 * 关闭限速：仅手机号 + 验证码。
 */
public class VehicleSpeedLimitCloseDialog {

    /**
     * Created once in the constructor and reused by every showDialog/dismissDialog call.
     */
    private final Dialog dialog;
    private final Activity activity;

    private final String phone;
    private final LinearLayout llVerCode;
    private final EditText etVerCode;
    private final TextView tvGetVerCode;

    public VehicleSpeedLimitCloseDialog(Activity context, ViewGroup rootView,
                                        View.OnClickListener getVerCodeListener,
                                        DialogInterface.OnClickListener okBtnClickListener) {
        activity = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_vehicle_speed_limit_close, rootView);
        // Read once at construction, so the shown phone and the phone sent in requests stay the
        // same for the dialog's lifetime.
        phone = AccountInfoUtils.getAccountPhone();
        TextView tvPhone = contentView.findViewById(R.id.tv_phone_value);
        tvPhone.setText(phone);
        llVerCode = contentView.findViewById(R.id.ll_ver_code);
        etVerCode = contentView.findViewById(R.id.et_ver_code);
        tvGetVerCode = contentView.findViewById(R.id.tv_get_ver_code);
        // The row's selected state tracks emptiness: it starts true for the empty field, and the
        // watcher below keeps it true only while the text is empty.
        llVerCode.setSelected(true);
        etVerCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                llVerCode.setSelected(TextUtils.isEmpty(s.toString()));
            }
        });
        tvGetVerCode.setOnClickListener(getVerCodeListener);
        // Built last so the content view is fully wired before being handed to the dialog.
        dialog = DialogUtils.showDialog(context, contentView, "取消", "确定", okBtnClickListener);
    }

    public void showDialog() {
        // Clearing the field before each show also drives the watcher, which re-marks the row as
        // empty.
        etVerCode.setText("");
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Lets the caller drive the get-code button's label and whether it reacts to taps.
     */
    public void setVerCodeText(String text, boolean enabled, boolean clickable) {
        tvGetVerCode.setText(text);
        tvGetVerCode.setEnabled(enabled);
        tvGetVerCode.setClickable(clickable);
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The code is trimmed, so input of only spaces counts as empty: the user sees a toast and null
     * comes back.
     */
    public VehicleControlRequest getCloseRequest() {
        String code = etVerCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            StateToast.show(activity, "请输入验证码");
            return null;
        }
        VehicleControlRequest request = new VehicleControlRequest();
        request.setPhone(phone);
        request.setCode(code);
        return request;
    }
}
