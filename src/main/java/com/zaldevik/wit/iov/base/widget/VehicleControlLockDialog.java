/*
 * Builds the content of a remote lock/unlock dialog and reads it back as a request. The
 * constructor inflates the layout, finds every field, wires the field listeners in initView and
 * then creates the dialog. The spinner listener keeps lockLevel current for later reads. Callers
 * then use setVehicleLockType and setVehicleInfo to pick the title, the reason label and which
 * rows show. When the caller's button listener fires, getVehicleControlRequest checks the fields
 * against that visibility and builds the request from the text and lockLevel.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.manager.VehicleControlRequest;

import java.util.Arrays;
import java.util.Locale;

/**
 * 远程锁车对话框
 */

public class VehicleControlLockDialog {
    
    /**
     * Entries of the lock-level spinner; a spinner position p becomes lock level p + 1.
     */
    private final String[] levelArray = {"一级","二级","三级"};

    /**
     * Power types for which setVehicleInfo hides the limiting-speed and lock-level rows.
     */
    private final String[] powerTypes = {"纯电动","燃料电池","油电混合动力","气电混合动力"};

    /**
     * Read once in the constructor from AccountInfoUtils, shown in the phone row and copied into
     * every request.
     */
    private final String phone;

    /**
     * Starts at 1 to match the spinner's initial selection of position 0, and is sent even when
     * the lock-level row is hidden.
     */
    private int lockLevel = 1;
    
    private final TextView tvTitle;

    private final LinearLayout llVerCode;

    private final EditText etVerCode;

    private final TextView tvGetVerCode;

    private final Spinner spLockLevelValue;

    private final TextView tvLockLevelLabel;

    private final TextView tvLimitingSpeedLabel;

    private final EditText etLimitingSpeedValue;

    private final TextView tvLimitingSpeedUnit;

    private final TextView tvReasonLabel;

    private final EditText etReasonValue;

    private final TextView tvTextSize;

    private final Dialog vehicleControlDialog;

    private final Activity activity;

    public VehicleControlLockDialog(Activity activity, ViewGroup rootView, View.OnClickListener onClickListener,
                                    DialogInterface.OnClickListener clickListener) {
        this.activity = activity;
        // Passing rootView as parent attaches the layout to it; with a non-null parent the
        // returned view is rootView itself, so the lookups below search that whole parent.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_vehicle_control_lock, rootView);

        TextView tvPhone = contentView.findViewById(R.id.tv_phone_value);
        phone = AccountInfoUtils.getAccountPhone();
        tvPhone.setText(phone);
        tvTitle = contentView.findViewById(R.id.tv_title);
        llVerCode = contentView.findViewById(R.id.ll_ver_code);
        etVerCode = contentView.findViewById(R.id.et_ver_code);
        tvGetVerCode = contentView.findViewById(R.id.tv_get_ver_code);
        spLockLevelValue = contentView.findViewById(R.id.sp_lock_level_value);
        tvLockLevelLabel = contentView.findViewById(R.id.tv_lock_level_label);
        tvLimitingSpeedLabel = contentView.findViewById(R.id.tv_limiting_speed_label);
        etLimitingSpeedValue = contentView.findViewById(R.id.et_limiting_speed_value);
        tvLimitingSpeedUnit = contentView.findViewById(R.id.tv_limiting_speed_unit);
        tvReasonLabel = contentView.findViewById(R.id.tv_reason_label);
        etReasonValue = contentView.findViewById(R.id.et_reason_value);
        tvTextSize = contentView.findViewById(R.id.tv_text_size);

        // initView runs after every field is assigned, because its listeners read those fields.
        initView();
        // Only the get-code view's click goes to the caller; the text and state of that view are
        // then set through setVerCodeText.
        tvGetVerCode.setOnClickListener(onClickListener);
        // The caller's DialogInterface listener is handed over with the two button labels. Reading
        // the form on a button press is left to that listener through getVehicleControlRequest.
        vehicleControlDialog = DialogUtils.showDialog(activity, contentView, "取消",
                "确定", clickListener);
    }

    private void initView() {

        // Selected state marks an empty field: the watchers below set it to true when the text is
        // empty. Here it is preset for the two rows that start empty.
        llVerCode.setSelected(true);
        etReasonValue.setSelected(true);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity,
                R.layout.view_spinner_simple_item, R.id.tv_spinner_item, levelArray);
        spLockLevelValue.setAdapter(arrayAdapter);
        // Position 0 matches the default lockLevel of 1, so the field and the spinner agree before
        // any user choice.
        spLockLevelValue.setSelection(0);
        spLockLevelValue.setPopupBackgroundResource(R.drawable.shape_com_white_round_8_bg);

        spLockLevelValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: choosing the third entry gives position 2, so lockLevel becomes 3.
                lockLevel = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        etReasonValue.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Truncating calls setText, which runs this watcher again. On that second pass the
                // length is 30, so it stops there. Example: pasting 35 characters leaves 30 and
                // the counter reads "30/30".
                if(s.toString().length()>30){
                    etReasonValue.setText(s.toString().substring(0, 30));
                }
                // The counter reads the field after any truncation, so it never shows more than
                // 30.
                tvTextSize.setText(String.format(Locale.CHINA,"%d/30",etReasonValue.getText().toString().length()));
            }
        });
        //验证码
        etVerCode.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                llVerCode.setSelected(TextUtils.isEmpty(s.toString()));
            }
        });
        //限定转速
        etLimitingSpeedValue.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Unlike the other two rows, the selected state here is put on the EditText itself
                // and is not preset in initView.
                etLimitingSpeedValue.setSelected(TextUtils.isEmpty(s.toString()));
            }
        });

        //车控原因
        etReasonValue.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                etReasonValue.setSelected(TextUtils.isEmpty(s.toString()));
            }
        });
    }

    public void dismissDialog() {
        if (null != vehicleControlDialog) {
            vehicleControlDialog.dismiss();
        }
    }

    public String getPhone() {
        return phone;
    }
    
    /**
     * Returns null after a toast when a field is empty. Fields are checked in this order:
     * verification code, limiting speed (only where it shows), reason. Only the first empty one is
     * reported.
     */
    public VehicleControlRequest getVehicleControlRequest(){
        String verCode = etVerCode.getText().toString();
        if(TextUtils.isEmpty(verCode)){
            StateToast.show(activity,"请输入验证码");
            return null;
        }
        String limitingSpeed = etLimitingSpeedValue.getText().toString();
        // The speed is required only while its field is visible. When setVehicleInfo has hidden
        // it, an empty value passes and goes into the request as an empty string.
        if(TextUtils.isEmpty(limitingSpeed) && etLimitingSpeedValue.getVisibility() == View.VISIBLE){
            StateToast.show(activity,"请输入限定转速");
            return null;
        }
        String reason = etReasonValue.getText().toString();
        if(TextUtils.isEmpty(reason)){
            StateToast.show(activity,"请输入原因");
            return null;
        }
        VehicleControlRequest request = new VehicleControlRequest();
        request.setCode(verCode);
        request.setPhone(getPhone());
        request.setLimitSpeed(limitingSpeed);
        // Sent as text, e.g. "1" when the spinner was never touched.
        request.setLockLevel(String.valueOf(lockLevel));
        request.setReason(reason);
        return request;
    }


    /**
     * Sets the visibility of the limiting-speed and lock-level rows from the vehicle identifier
     * and power type.
     */
    public void setVehicleInfo(String tobXSN, String powerType) {

        LogUtils.d("tobXSN: " + tobXSN + "  powerType: " + powerType);

        // If either value is empty, the method returns before any visibility change, so the rows
        // keep whatever state they already had.
        if (TextUtils.isEmpty(tobXSN)) {
            return;
        }

        if (TextUtils.isEmpty(powerType))
            return;

        // Example: a power type equal to the first entry of powerTypes hides both rows, whatever
        // tobXSN is. An identifier starting with "T6" hides them for any power type.
        if (tobXSN.startsWith("T6") || (Arrays.asList(powerTypes).contains(powerType))) {
            //隐藏限定转速、锁等级
            tvLimitingSpeedLabel.setVisibility(View.GONE);
            etLimitingSpeedValue.setVisibility(View.GONE);
            tvLimitingSpeedUnit.setVisibility(View.GONE);
            tvLockLevelLabel.setVisibility(View.GONE);
            spLockLevelValue.setVisibility(View.GONE);
        } else {
            //显示限定转速、锁等级
            tvLimitingSpeedLabel.setVisibility(View.VISIBLE);
            etLimitingSpeedValue.setVisibility(View.VISIBLE);
            tvLimitingSpeedUnit.setVisibility(View.VISIBLE);
            tvLockLevelLabel.setVisibility(View.VISIBLE);
            spLockLevelValue.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Switches only the title and the reason label between the lock and unlock texts; the fields
     * and validation stay the same.
     */
    public void setVehicleLockType(boolean lock){
        if(lock){
            tvTitle.setText("远程锁车");
            tvReasonLabel.setText("锁车原因");
        }else{
            tvTitle.setText("远程解锁");
            tvReasonLabel.setText("解锁原因");
        }
    }

    /**
     * Enabled and clickable are set separately, so a caller can show the button as enabled yet
     * ignore taps, or the reverse.
     */
    public void setVerCodeText(String text,boolean enable,boolean clickable){
        tvGetVerCode.setText(text);
        tvGetVerCode.setEnabled(enable);
        tvGetVerCode.setClickable(clickable);
    }

    public void showDialog() {
        vehicleControlDialog.show();
    }

}
