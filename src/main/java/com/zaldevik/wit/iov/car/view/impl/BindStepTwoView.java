/*
 * Drives the second step of binding a vehicle: it shows the vehicle's VIN, model, dealer and
 * location, takes a plate number from a custom keyboard and a plate colour from a three-column
 * grid, and submits a bind request through the presenter. onComplete picks the data source from
 * the caller's route. Either the presenter loads the vehicle by VIN, or both the check response
 * and the request come from the bundle. checkStatus runs again after each plate or colour change
 * to enable or disable the confirm button. setResultSuccess closes the flow once the presenter
 * reports the bind worked.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatec.keyboard.view.NewInputView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.ThreadUtils;
import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBindRequest;
import com.zaldevik.wit.iov.bean.car.VehicleBindResponse;
import com.zaldevik.wit.iov.bean.event.OnBindSuccessRefresh;
import com.zaldevik.wit.iov.bean.event.OnVehicleRefresh;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.PlateTypeAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.VehicleBindPresenter;
import com.zaldevik.wit.iov.car.view.VehicleBindView;

import app.keyboard.KeyboardHelper;

import account.listener.KeyboardDialog;
import account.listener.PresenterCallback;

import app.calc.input.InputResult;

import app.trip.UiUtil;

@SuppressLint("NonConstantResourceId")
public class BindStepTwoView extends BaseIovView<VehicleBindPresenter> implements VehicleBindView {
    @BindView(R2.id.rv_number_plate_content)
    RecyclerView mRvPlateType;
    @BindView(R2.id.qmui_view_vin_content)
    QMUIRoundLinearLayout mVinContent;
    @BindView(R2.id.iv_car_img_info)
    ImageView mTvCarImg;
    @BindView(R2.id.iv_car_bind_name_info)
    TextView mTvCarName;
    @BindView(R2.id.tv_car_bind_dealer)
    TextView mTvCarDealer;
    @BindView(R2.id.tv_car_bind_address)
    TextView mTvCarAddress;
    @BindView(R2.id.input_view)
    NewInputView mInputView;
    @BindView(R2.id.btn_bind_car_confirm)
    IovButton btnConfirm;
    @BindView(R2.id.mLlDealer)
    LinearLayout mLlDealer;
    @BindView(R2.id.mTvDealerName)
    TextView mTvDealerName;
    @BindView(R2.id.view_content_key_space)
    View mViewSpace;
    @BindView(R2.id.root)
    NestedScrollView root;

    PlateTypeAdapter mPlateTypeAdapter;
    private KeyboardHelper mPopupKeyboard;
    /**
     * Request that is filled in and sent on confirm; its uploadType decides whether a plate is
     * required, and its isEdit flag picks the success path.
     */
    VehicleBindRequest mBindRequest;
    /**
     * Vehicle shown on screen; in the phone flow it stays null until the data arrives through
     * initData.
     */
    VehicleBindResponse mVehicleBind;
    /**
     * Caller's route, read from the bundle and passed to the presenter together with the bind
     * request.
     */
    private String mPageFrom;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bind_car_two;
    }

    @Override
    public void onComplete() {
        initPlateType();
        initKeyboard();
        mPageFrom = getmBundle().getString("from");
        // Phone flow: only a VIN arrives, so vehicle details are fetched and an empty request is
        // created; its VIN is copied from mVehicleBind on confirm.
        if (TextUtils.equals(mPageFrom, "/car/bind_car_for_phone")) {
            String vin = getmBundle().getString("car_vin");
            showLoadingView();
            mPresenter.loadVehicleBindInfo(vin);
            mBindRequest = new VehicleBindRequest();
        } else {
            mVehicleBind = (VehicleBindResponse) getmBundle().getSerializable("car_bind_check_response");
            mBindRequest = (VehicleBindRequest) getmBundle().getSerializable("car_bind_check_request");
            initData(mVehicleBind);
            // Without a request there is nothing to submit, so the user is told the data is
            // invalid and asked to bind again, and the page closes.
            if (mBindRequest == null) {
                showToast("数据异常，请重新绑定！");
                finish();
            }
        }
    }

    private void initKeyboard() {
        mPopupKeyboard = new KeyboardHelper(getActivity());
        mPopupKeyboard.attachWithOptions(mInputView, getActivity(), false, true);
        mInputView.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        // Keyboard callbacks: onStart and onFailure re-run checkStatus, and onFailure also copies
        // the current plate text into mVehicleBind.
        mPopupKeyboard.getKeyboardView().addKeyboardChangedListener(new PresenterCallback() {

            @Override
            public void onStart() {
                checkStatus();
            }

            @Override
            public void onFailure(String carNum) {
                LogUtils.i(carNum);
                if (mVehicleBind != null) {
                    mVehicleBind.setPlateNo(carNum);
                }
                checkStatus();
            }

            @Override
            public void onSuccess(InputResult data) {

            }


            @Override
            public void onFinish() {
                // Closing the keyboard removes the spacer and detaches the helper from the
                // activity.
                mViewSpace.setVisibility(View.GONE);
                mPopupKeyboard.detach(getActivity());
            }
        });
        // While the keyboard is up, the spacer view gives the page extra height, and the scroll is
        // posted to the UI thread so the input stays visible above the keyboard.
        mPopupKeyboard.setDialog(new KeyboardDialog() {
            @Override
            public void show() {
                ThreadUtils.executeOnUiThread(this::scrollToBottom);
                mViewSpace.setVisibility(View.VISIBLE);
            }

            @Override
            public void dismiss() {
                mViewSpace.setVisibility(View.GONE);
            }

            private void scrollToBottom() {
                root.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    private void initPlateType() {
        mRvPlateType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mPlateTypeAdapter = new PlateTypeAdapter(getActivity());
        mRvPlateType.setAdapter(mPlateTypeAdapter);
        mPlateTypeAdapter.setOnItemClickListener((data, position) -> {
            mPlateTypeAdapter.setCheckPoint(position);
            checkStatus();
        });
        // The first colour is preselected, so checkKey is normally non-empty unless the adapter
        // has no entries.
        mPlateTypeAdapter.setCheckPoint(0);
        // Re-checks after 500 ms, by which time onComplete has set mBindRequest, so the button
        // state reflects the request's uploadType.
        UiUtil.postDelayed(this::checkStatus, 500);
    }

    /**
     * Leaves the button enabled except when uploadType is 0 and either the plate is empty or
     * shorter than 7 characters, or a plate is present without a colour. For example, with
     * uploadType 0 the plate "AB123" (5 characters) disables it, while with uploadType 1 an empty
     * plate enables it. If any step throws, the button ends up enabled.
     */
    private void checkStatus() {
        try {
            // Disabled first, so every early return below leaves it off.
            btnConfirm.setEnabled(false);
            String checkKey = mPlateTypeAdapter.getCheckKey();
            String carNum = mInputView.getNumber();
            if (mBindRequest != null && mBindRequest.getUploadType() != null && mBindRequest.getUploadType() == 0
                    && (TextUtils.isEmpty(carNum) || carNum.length() < 7)) {
                return;
            }
            if (!TextUtils.isEmpty(carNum) && TextUtils.isEmpty(checkKey)
                    && mBindRequest != null && mBindRequest.getUploadType() == 0) {
                return;
            }
            btnConfirm.setEnabled(true);
        } catch (Exception e) {
            btnConfirm.setEnabled(true);
        }
    }

    @OnClick(R2.id.btn_bind_car_confirm)
    public void onClickConfirm() {
        String checkKey = mPlateTypeAdapter.getCheckKey();
        String carNum = mInputView.getNumber();
        if (mBindRequest != null && mBindRequest.getUploadType() != null && mBindRequest.getUploadType() == 0) {
            if (TextUtils.isEmpty(carNum)) {
                showToast("请填写车牌号");
                return;
            } else if (carNum.length() < 7) {
                showToast(ResourcesUtils.getString(R.string.license_plate_number_error));
                return;
            }
        }
        if (!TextUtils.isEmpty(carNum) && TextUtils.isEmpty(checkKey)) {
            showToast("请选择车牌颜色");
            return;
        }

        if (mVehicleBind != null) {
            mBindRequest.setVin(mVehicleBind.getVin());
        }

        // An empty plate is sent as null rather than as an empty string.
        mBindRequest.setPlateNo(TextUtils.isEmpty(carNum) ? null : carNum);
        mBindRequest.setPlateColour(checkKey);
        if (mBindRequest != null) {
            VehicleBindRequest ocrInfo = mBindRequest;
            mBindRequest.setOcrVin(ocrInfo.getOcrVin());
        }
        // The spacer is hidden and a loading view shown before the presenter's bind call; the
        // outcome comes back through setResultSuccess.
        mViewSpace.setVisibility(View.GONE);
        showLoadingView();
        mPresenter.bindVehicle(mBindRequest, mPageFrom);
    }

    @Override
    public void initData(VehicleBindResponse vehicleBind) {
        mVehicleBind = vehicleBind;

        if (mVehicleBind != null) {
            setVinInfo(mVehicleBind.getVin());
            IovImageUtils.bindImageView(getActivity(), mTvCarImg, mVehicleBind.getModelImageUrl(), R.drawable.car_img_lq_main_x7, R.drawable.car_img_lq_main_x7);
            if (!TextUtils.isEmpty(mVehicleBind.getBrandName())) {
                // The brand is prefixed only when present: brand "B", series "S", model "M" gives
                // "BS-M", and without a brand it gives "S-M".
                String vehicle = mVehicleBind.getBrandName() + mVehicleBind.getSeriesName() + "-" + mVehicleBind.getModelName();
                mTvCarName.setText(vehicle);
            } else {
                String vehicle = mVehicleBind.getSeriesName() + "-" + mVehicleBind.getModelName();
                mTvCarName.setText(vehicle);
            }
            mTvCarDealer.setText(TextUtils.isEmpty(mVehicleBind.getDealerName()) ? "" : mVehicleBind.getDealerName());
            // Hides both dealer views when there is no dealer name.
            if (TextUtils.isEmpty(mVehicleBind.getDealerName())) {
                mLlDealer.setVisibility(View.GONE);
                mTvDealerName.setVisibility(View.GONE);
            }
            // Address is province followed by city, and a missing part adds nothing.
            String provincee = TextUtils.isEmpty(mVehicleBind.getProvince()) ? "" : mVehicleBind.getProvince();
            provincee += TextUtils.isEmpty(mVehicleBind.getCity()) ? "" : mVehicleBind.getCity();
            mTvCarAddress.setText(provincee);

            if (!TextUtils.isEmpty(mVehicleBind.getPlateNo())) {
                // The eighth input cell is shown only when the stored plate is exactly 8
                // characters long, counted before "·" is removed.
                mInputView.set8thVisibility(mVehicleBind.getPlateNo().length() == 8);
                mInputView.updateNumber(mVehicleBind.getPlateNo().replace("·", ""));
            }
        }
    }

    /**
     * Adds one equal-width cell per VIN character to mVinContent, with a 1 dp divider before every
     * cell except the first. A 17-character VIN gives 17 cells and 16 dividers. Views are appended
     * without clearing the container first.
     */
    private void setVinInfo(String vin) {
        char[] chars = vin.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            if (i != 0) {
                View view = new View(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 1), ViewGroup.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.color.app_text_hint_ddd);
                mVinContent.addView(view);
            }
            TextView textView = new TextView(getActivity());
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            textView.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setText(String.valueOf(aChar));
            mVinContent.addView(textView);
        }
    }

    @Override
    public Class<VehicleBindPresenter> onCreatePresenter() {
        return VehicleBindPresenter.class;
    }

    @Override
    public void setResultSuccess() {

        if (mBindRequest != null) {
            if (mBindRequest.isEdit() != null && mBindRequest.isEdit()) {
                WitDialogUtils.showTipDialog(getActivity(), R.drawable.ic_icon_com_dialog_right, "车辆绑定信息提交成功，请耐心等候平台审",
                        "", "确定", (dialog, which) -> {
                            dialog.dismiss();
                            RxBus.getInstance().post(new OnVehicleRefresh());
                            finish();
                        });
            } else {
                ActivityStackManager.getInstance().finishActivity("CarListActivity");
                getActivity().setResult(Activity.RESULT_OK);
                RxBus.getInstance().post(new OnBindSuccessRefresh());
                finish();
            }
        }
    }
}
