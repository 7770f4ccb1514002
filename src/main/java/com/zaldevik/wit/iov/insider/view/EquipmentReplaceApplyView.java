/*
 * Drives a T-BOX replacement application form. The user types a VIN, an old device number and a
 * new one, and gets suggestions in one shared drop-down popup; the new device's fields can also be
 * filled by scanning a QR code. Each search field writes its kind into the shared type field on
 * focus or edit. That type later decides which presenter call a popup pick makes and which fields
 * a returned TboxChangeBean fills. The presenter answers through setSnList and setTboxChangeInfo,
 * and submitting checks the fields in order before sending one TboxChangeApplyBean.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.base.scan.QrCodeScanLauncher;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.bean.insider.TboxChangeApplyBean;
import com.zaldevik.wit.iov.bean.insider.TboxChangeBean;
import com.zaldevik.wit.iov.bean.insider.TboxQRBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;

import app.insider.presenter.EquipmentReplaceApplyPresenter;

import java.util.List;

/**
 * @Describe 设备更换申请
 */
@SuppressLint("NonConstantResourceId")
public class EquipmentReplaceApplyView extends BaseIovView<EquipmentReplaceApplyPresenter> {

    @BindView(R2.id.tv_comm_anomalous)
    TextView tvCommAnomalous;
    @BindView(R2.id.tv_location_anomalous)
    TextView tvLocationAnomalous;
    @BindView(R2.id.tv_can_anomalous)
    TextView tvCanAnomalous;
    @BindView(R2.id.tv_storage_anomalous)
    TextView tvStorageAnomalous;
    @BindView(R2.id.tv_other_anomalous)
    TextView tvOtherAnomalous;
    @BindView(R2.id.tv_old_iccid)
    TextView tvOldIccId;
    @BindView(R2.id.tv_reason_count)
    TextView tvReasonCount;
    @BindView(R2.id.et_vin)
    EditText etVin;
    @BindView(R2.id.et_new_model)
    EditText etNewModel;
    @BindView(R2.id.et_new_iccid)
    EditText etNewIccId;
    @BindView(R2.id.et_new_msisdn)
    EditText etNewMsisdn;
    @BindView(R2.id.et_reason)
    EditText etReason;

    private static final int EDIT_TYPE_NEW = 0; //根据新老T-BOX SN 请求换件信息 0为新
    private static final int EDIT_TYPE_OLD = 1; //1为老
    private static final int EDIT_TYPE_VIN = 3; //根据VIN 请求T-BOX SN
    /**
     * Kind of the search field last focused or edited; it starts at 0, the same value as
     * EDIT_TYPE_NEW, until a field gets focus.
     */
    private int type;
    /**
     * One popup serves all three search fields; setSnList refills its list.
     */
    private SimpleListPopupWindow slSelectSn;
    private QrCodeScanLauncher qrCodeScanLauncher;
    /**
     * Set when a scan is launched. It is cleared when the scan is cancelled, fails to parse or
     * fills the form, or when getEquipmentSnList uses it up by skipping one lookup.
     */
    private boolean isNewTboxQr = false;

    @BindView(R2.id.et_old_tbox)
    EditText etOldTbox;
    @BindView(R2.id.et_new_tbox)
    EditText etNewTbox;
    @BindView(R2.id.iv_new_tbox_qr)
    ImageView ivNewTboxQr;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_equipment_replace_apply;
    }

    @Override
    public Class<EquipmentReplaceApplyPresenter> onCreatePresenter() {
        return EquipmentReplaceApplyPresenter.class;
    }

    @Override
    public void onComplete() {
        //T-BOX SN选择弹窗
        slSelectSn = new SimpleListPopupWindow(getActivity());
        slSelectSn.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_com_grey_round_8_bg));
        // Transparent window background; the rounded shape is passed through setBackground just
        // above.
        slSelectSn.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Not focusable, so the EditText under the popup keeps focus and the keyboard; outside
        // touches don't close it, but the field losing focus does.
        slSelectSn.setFocusable(false);
        slSelectSn.setOutsideTouchable(false);
        slSelectSn.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        slSelectSn.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // VIN searches start at 5 trimmed characters and device-number searches at 3, because
        // showSnPopupIfNeeded needs a length greater than minLength.
        setupEditTextListener(etVin, EDIT_TYPE_VIN, 4, this::getVinList);
        setupEditTextListener(etOldTbox, EDIT_TYPE_OLD, 2, this::getEquipmentSnList);
        setupEditTextListener(etNewTbox, EDIT_TYPE_NEW, 2, this::getEquipmentSnList);

        etReason.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                tvReasonCount.setText(ResourcesUtils.getString(R.string.com_text_num_size_256, s.length()));
            }
        });
        // The picked string goes as oldSn when type is EDIT_TYPE_VIN and as newSn otherwise.
        // Old-field and VIN picks call loadTboxChangeByVin, so an old-field pick sends (sn, null);
        // a new-field pick calls loadTboxChangeInfo.
        slSelectSn.setOnItemClickListener((sn, index) -> {
            showLoadingView();
            String newSn = null;
            String oldSn = null;
            if (EDIT_TYPE_VIN != type) {
                newSn = sn;
            }
            if (EDIT_TYPE_VIN == type) {
                oldSn = sn;
            }
            if (EDIT_TYPE_OLD == type || EDIT_TYPE_VIN == type) {
                mPresenter.loadTboxChangeByVin(newSn, oldSn);
            } else {
                mPresenter.loadTboxChangeInfo(newSn);
            }
        });

        qrCodeScanLauncher = new QrCodeScanLauncher(getActivity(),
                new QrCodeScanLauncher.Callback() {
                    @Override
                    public void onScanSuccess(@NonNull String content) {
                        handleTboxQrScanResult(content);
                    }

                    @Override
                    public void onScanCancelled() {
                        isNewTboxQr = false;
                        showToast("扫描已取消");
                    }
                });

        ivNewTboxQr.setOnClickListener(v -> {
            startScanActivity();
        });
    }

    /**
     * Accepts content only if it contains "ICCID" and parses as JSON into a TboxQRBean with a
     * non-empty ICCID; otherwise it toasts and relaunches the scanner, which keeps isNewTboxQr
     * set.
     */
    private void handleTboxQrScanResult(String qrValue) {
        LogUtils.d("EquipmentReplaceApplyView qrCodeContent:" + qrValue);

        if (TextUtils.isEmpty(qrValue) || !qrValue.contains("ICCID")) {
            showToast("未获取到相关信息，重新扫描");
            startScanActivity();
            return;
        }
        try {
            TboxQRBean tboxQRBeanBase64 = GsonHelper.jsonToBean(qrValue, TboxQRBean.class);
            if (tboxQRBeanBase64 == null || TextUtils.isEmpty(tboxQRBeanBase64.getICCID())) {
                showToast("未获取到相关信息，重新扫描");
                startScanActivity();
                return;
            }
            // These setText calls run while isNewTboxQr is still true. If the new-device field has
            // focus, its watcher reaches getEquipmentSnList, which clears the flag and skips the
            // lookup for the scanned number.
            etNewTbox.setText(tboxQRBeanBase64.getEN());
            etNewIccId.setText(tboxQRBeanBase64.getICCID());
            etNewModel.setText(tboxQRBeanBase64.getPM());
            etNewMsisdn.setText(tboxQRBeanBase64.getMSISDN());
            isNewTboxQr = false;
        } catch (Exception e) {
            LogUtils.e("EquipmentReplaceApplyView parse qr error: " + e);
            showToast("二维码格式错误，请重新扫描");
            isNewTboxQr = false;
        }
    }

    private void startScanActivity() {
        // Set before launching, so it is already in place when the result arrives.
        isNewTboxQr = true;
        qrCodeScanLauncher.launch("请对准二维码进行扫描");
    }

    /**
     * Focus records the field's type and may open the popup, and losing focus closes it. Text
     * changes repeat the focus path, but only while the field is focused, so a setText on an
     * unfocused field starts no search.
     */
    private void setupEditTextListener(EditText editText, int type, int minLength, Runnable onTextChanged) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                this.type = type;
                showSnPopupIfNeeded(editText, minLength, onTextChanged);
            } else {
                slSelectSn.dismiss();
            }
        });

        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!editText.hasFocus()) {
                    return;
                }
                EquipmentReplaceApplyView.this.type = type;
                showSnPopupIfNeeded(editText, minLength, onTextChanged);
            }
        });
    }

    private void showSnPopupIfNeeded(EditText editText, int minLength, Runnable onTextChanged) {
        // At or below minLength trimmed characters the popup closes and no search runs; with
        // minLength 2, "AB" closes it and "ABC" searches.
        if (editText.getText().toString().trim().length() <= minLength) {
            slSelectSn.dismiss();
            return;
        }
        // Opened before the search runs, because setSnList ignores results while the popup is
        // hidden.
        if (!slSelectSn.isShowing()) {
            slSelectSn.showAsDropDown(editText, 0, 0, Gravity.END);
        }
        onTextChanged.run();
    }

    /**
     * 查询设备列表
     */
    public void getEquipmentSnList() {
        String strTboxSn;
        // A scan in progress or just filled suppresses one lookup for a non-old field; the old
        // field is never suppressed.
        if (type != EDIT_TYPE_OLD && isNewTboxQr) {
            isNewTboxQr = false;
            return;
        }
        // Any type other than EDIT_TYPE_OLD, including EDIT_TYPE_VIN, reads the new-device field.
        if (type == EDIT_TYPE_OLD) {
            strTboxSn = etOldTbox.getText().toString().trim();
        } else {
            strTboxSn = etNewTbox.getText().toString().trim();
        }
        mPresenter.loadSnList(strTboxSn, type);
    }


    /**
     * 查询VIN列表
     */
    public void getVinList() {
        String strTboxSn = etVin.getText().toString().trim();
        mPresenter.searchVin(strTboxSn);
    }

    @OnClick(R2.id.tv_comm_anomalous)
    public void onClickCommAnomalous() {
        // Each fault tag toggles its selected state, which getFaultType reads at submit.
        tvCommAnomalous.setSelected(!tvCommAnomalous.isSelected());
    }

    @OnClick(R2.id.tv_location_anomalous)
    public void onClickLocationAnomalous() {
        tvLocationAnomalous.setSelected(!tvLocationAnomalous.isSelected());
    }

    @OnClick(R2.id.tv_can_anomalous)
    public void onClickCanAnomalous() {
        tvCanAnomalous.setSelected(!tvCanAnomalous.isSelected());
    }

    @OnClick(R2.id.tv_storage_anomalous)
    public void onClickStorageAnomalous() {
        tvStorageAnomalous.setSelected(!tvStorageAnomalous.isSelected());
    }

    @OnClick(R2.id.tv_other_anomalous)
    public void onClickOtherAnomalous() {
        tvOtherAnomalous.setSelected(!tvOtherAnomalous.isSelected());
    }

    @OnClick(R2.id.tv_apply)
    public void onClickApply() {
        applyTboxChange();
    }

    /**
     * Checks the fields in a fixed order and stops with a toast at the first failure: VIN (empty
     * or over 17 characters), old number, old ICCID, new number, new ICCID, fault type, reason.
     * New MSISDN and model are sent even when empty.
     */
    private void applyTboxChange() {
        TboxChangeApplyBean tboxChangeApplyBean = new TboxChangeApplyBean();
        if (etVin.getText() == null || TextUtils.isEmpty(etVin.getText().toString().trim())) {
            showToast("请输入VIN");
            return;
        } else {
            if (etVin.getText().toString().trim().length() > 17) {
                showToast("VIN不符合规则");
                return;
            }
            tboxChangeApplyBean.setVin(etVin.getText().toString().trim());
        }
        if (etOldTbox.getText() == null || TextUtils.isEmpty(etOldTbox.getText().toString().trim())) {
            showToast("请输入需要更换的T-BOX设备编号");
            return;
        } else {
            tboxChangeApplyBean.setOldSN(etOldTbox.getText().toString().trim());
        }
        // The old ICCID sits in a TextView; in this class only setTboxChangeInfo sets it, after an
        // old-field or VIN pick.
        if (tvOldIccId.getText() == null || TextUtils.isEmpty(tvOldIccId.getText().toString().trim())) {
            showToast("请输入ICC ID");
            return;
        } else {
            tboxChangeApplyBean.setOldIccid(tvOldIccId.getText().toString().trim());
        }
        if (etNewTbox.getText() == null || TextUtils.isEmpty(etNewTbox.getText().toString().trim())) {
            showToast("请输入新的T-BOX设备编号");
            return;
        } else {
            tboxChangeApplyBean.setNewSN(etNewTbox.getText().toString().trim());
        }
        if (etNewIccId.getText() == null || TextUtils.isEmpty(etNewIccId.getText().toString().trim())) {
            showToast("请输入新的ICC ID");
            return;
        } else {
            tboxChangeApplyBean.setNewIccid(etNewIccId.getText().toString().trim());
        }
        tboxChangeApplyBean.setNewMsisdn(etNewMsisdn.getText().toString().trim());
        tboxChangeApplyBean.setTboxModel(etNewModel.getText().toString().trim());
        String faultType = getFaultType();
        if (faultType.isEmpty()) {
            showToast("请选择故障类型");
            return;
        } else {
            tboxChangeApplyBean.setFaultType(faultType);
        }
        if (etReason.getText() == null || TextUtils.isEmpty(etReason.getText().toString().trim())) {
            showToast("请输入更换原因");
            return;
        } else {
            tboxChangeApplyBean.setReason(etReason.getText().toString().trim());
        }
        // The loading view appears only once every check has passed.
        showLoadingView();
        mPresenter.submitTboxChange(tboxChangeApplyBean);

    }

    /**
     * Joins the selected labels with commas in a fixed order and drops the trailing comma. With
     * comm and CAN selected it gives "通信异常,CAN通信异常"; with none selected it gives an empty string.
     */
    private String getFaultType() {
        StringBuilder sb = new StringBuilder();
        if (tvCommAnomalous.isSelected()) {
            sb.append("通信异常");
            sb.append(",");
        }
        if (tvLocationAnomalous.isSelected()) {
            sb.append("定位异常");
            sb.append(",");
        }
        if (tvCanAnomalous.isSelected()) {
            sb.append("CAN通信异常");
            sb.append(",");
        }
        if (tvStorageAnomalous.isSelected()) {
            sb.append("存储异常");
            sb.append(",");
        }
        if (tvOtherAnomalous.isSelected()) {
            sb.append("其他");
            sb.append(",");
        }
        if(sb.length()>0){
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Fills the new-device fields when the last active field was the new one, and otherwise the
     * VIN, old number and old ICCID; a null bean changes nothing.
     */
    public void setTboxChangeInfo(TboxChangeBean tboxChangeBean) {
        if (tboxChangeBean == null) {
            return;
        }
        if (type == EDIT_TYPE_NEW) {
            etNewTbox.setText(tboxChangeBean.getSn());
            etNewIccId.setText(tboxChangeBean.getIccid());
        } else {
            etVin.setText(tboxChangeBean.getVin());
            etOldTbox.setText(tboxChangeBean.getSn());
            tvOldIccId.setText(tboxChangeBean.getIccid());
        }
        // Closed after the setText calls, since a setText on a focused search field runs its
        // watcher, which can reopen the popup and start another search.
        if (slSelectSn.isShowing()) {
            slSelectSn.dismiss();
        }
    }

    /**
     * Drops results that are null or arrive while the popup is closed, for example after the field
     * lost focus or was cut back to minLength characters.
     */
    public void setSnList(List<String> snList) {
        if (snList == null) {
            return;
        }
        if (!slSelectSn.isShowing()) {
            return;
        }
        slSelectSn.setData(snList);
    }

    // #lizard forgives
}
