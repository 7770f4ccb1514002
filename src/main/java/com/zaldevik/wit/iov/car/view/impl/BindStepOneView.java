/*
 * Picking a photo stores its path, shows it and starts the OCR call for the current tab, and the
 * presenter then fills the VIN field, plate input and engine number through setVinInfo, setPlateNo
 * and setEngineNo. The check button is enabled by a non-empty VIN alone, while onClickBindCheck
 * adds the real checks (valid VIN, photo present) before calling checkVehicle. mImagePath and
 * mEngineNo are shared between the picker, the OCR callbacks and the check, and switching tabs
 * resets both.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.dortatec.keyboard.view.NewInputView;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.PatternMatchingUtils;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.tencent.cloud.uikit.widget.imageview.RadiusImageView;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.util.picselect.PicSelectorHelper;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.presenter.impl.BindStepOnePresenter;
import com.zaldevik.wit.iov.car.view.VehicleIdentityView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.keyboard.KeyboardHelper;

/**
 * First step of vehicle binding: the user uploads the driving licence (tab 0) or the purchase
 * invoice (tab 1), which OCR reads into the VIN, plate and engine number, checks or types the VIN
 * and asks the server to check the vehicle. A VIN that is not 17 valid characters is refused here.
 */
@SuppressLint("NonConstantResourceId")
public class BindStepOneView extends BaseIovView<BindStepOnePresenter> implements VehicleIdentityView {

    /**
     * The selected index is also the document type: it is passed as checkVehicle's last argument
     * and chooses which OCR call runs.
     */
    CommonTabLayout mTabType;
    /**
     * Plate number input, shown and read only on tab 0; plates from OCR are written into it by
     * setPlateNo.
     */
    NewInputView mInputView;
    NestedScrollView mContentView;
    TextView mTvInputTitle;
    TextView mTvBindCarForPhone2;
    TextView mTvImgTips;
    EditText mEtVin;
    RadiusImageView mTvImgInfo;
    IovButton mBtnCheck;
    View mViewBindPhone1;
    View mViewBindPhone2;
    View mViewSpace;

    /**
     * Custom keyboard attached to the plate input in onComplete; onClickEtVin closes it when it is
     * open.
     */
    private KeyboardHelper mPopupKeyboard;
    /**
     * Created on the first upload and reused afterwards.
     */
    private PicSelectorHelper mSelectorHelper;
    /** Local path of the uploaded licence or invoice photo; null until one is picked. */
    private String mImagePath;
    /**
     * Engine number from OCR, set through setEngineNo; it is sent as it is, possibly null, with
     * the check and cleared on a tab switch.
     */
    private String mEngineNo;

    @Override
    public Class<BindStepOnePresenter> onCreatePresenter() {
        return BindStepOnePresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bind_car_one;
    }

    @Override
    public void onComplete() {
        // Label order fixes the index rules used throughout: index 0 is the licence and index 1
        // the invoice.
        mTabType.setTabData(Arrays.asList("行驶证", "购车发票"));
        mTabType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Another document type starts over: its photo and OCR results are cleared.
                mImagePath = null;
                mEngineNo = null;
                mTvImgInfo.setImageDrawable(null);
                mTvImgTips.setText(position == 0 ? "请上传行驶证正本" : "请上传机动车销售统一发票");
                // Plate title and input appear only for the licence, matching onClickBindCheck,
                // which sends a plate only for tab 0.
                mTvInputTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mInputView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                // The VIN text is not cleared on a tab switch, so the button can stay enabled.
                checkStatus();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mTabType.setCurrentTab(0);
        mPopupKeyboard = new KeyboardHelper(getActivity());
        mPopupKeyboard.attachWithOptions(mInputView, getActivity(), false, false);
        checkStatus();
    }

    public void onClickBindCheck() {
        // Trimmed and upper-cased before validation, so a VIN typed in lower case with stray
        // spaces passes and is sent in its normalised form.
        String vin = mEtVin.getText().toString().trim().toUpperCase();
        if (!PatternMatchingUtils.isVin(vin)) {
            showToast("请输入正确的17位车架号");
            return;
        }
        // The button is enabled by VIN text alone, so a missing photo is caught only here, with a
        // message naming the current document.
        if (TextUtils.isEmpty(mImagePath)) {
            showToast(mTabType.getCurrentTab() == 0 ? "请上传行驶证照片" : "请上传购车发票照片");
            return;
        }
        showLoadingView();
        // Invoices carry no plate, so null is sent for tab 1; mEngineNo is whatever the last OCR
        // result left there.
        mPresenter.checkVehicle(vin, mTabType.getCurrentTab() == 0 ? mInputView.getNumber() : null, mEngineNo,
                mImagePath, false, mTabType.getCurrentTab());
    }

    public void onClickBindForPhone() {
        RouterUtils.navigation("/car/bind_car_for_phone");
    }

    public void onClickEtVin() {
        // Closes the plate keyboard when the VIN field is tapped while that keyboard is shown.
        if (mPopupKeyboard.isKeyboardShown()) {
            mPopupKeyboard.detach(getActivity());
        }
    }

    public void onUploadImg() {
        if (mSelectorHelper == null) {
            mSelectorHelper = new PicSelectorHelper(PicSelectorHelper.SelectorType.PICTURE);
        }
        mSelectorHelper.showPicSelectorDialog(getActivity(), 1, new PicSelectorHelper.OnPicSelectedListener() {
            @Override
            public void onSelected(List<String> paths) {
                // An empty or cancelled selection keeps the earlier photo and path; only the first
                // path is used.
                if (paths == null || paths.isEmpty()) {
                    return;
                }
                onImageSelected(paths.get(0));
            }

            @Override
            public void onError() {
                showToast("图片选择失败");
            }
        });
    }

    /**
     * Shows the picked photo and sends it to OCR for the selected document type.
     */
    public void onImageSelected(String path) {
        // The path is stored before OCR runs, so a failed OCR still leaves a photo that
        // onClickBindCheck accepts.
        mImagePath = path;
        Glide.with(getActivity()).load(new File(path)).into(mTvImgInfo);
        showLoadingView();
        // Tab 0 goes to licence OCR and any other tab to invoice OCR; results come back through
        // the setters below.
        if (mTabType.getCurrentTab() == 0) {
            mPresenter.ocrVehicleLicense(path);
        } else {
            mPresenter.ocrInvoice(path);
        }
        // The VIN may still be empty at this point, since the OCR result arrives later.
        checkStatus();
    }

    public void textChanged(Editable editable) {
        checkStatus();
    }

    private void checkStatus() {
        // Only non-empty text is required here; the 17-character VIN rule and the photo check wait
        // for the click.
        mBtnCheck.setEnabled(mEtVin.getText().length() > 0);
    }

    @Override
    public void setPlateNo(String plateNo) {
        if (!TextUtils.isEmpty(plateNo)) {
            // An empty plate leaves the input untouched; otherwise the middle-dot separator is
            // removed before the plate is shown.
            mInputView.updateNumber(plateNo.replace("·", ""));
        }
    }

    @Override
    public void setVinInfo(String vin) {
        // Overwrites anything the user has typed in the VIN field.
        mEtVin.setText(vin);
    }

    public void setEngineNo(String engineNo) {
        // Not part of VehicleIdentityView; the value is only stored until the next check.
        mEngineNo = engineNo;
    }
}
