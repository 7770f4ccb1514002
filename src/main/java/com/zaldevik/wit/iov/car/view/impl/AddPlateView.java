/*
 * Lets the user type a vehicle plate number on a custom keyboard, pick a plate type from a
 * three-column grid, and submit both with the vehicle's VIN to the presenter. onComplete reads the
 * VIN from the launching intent, sizes the content layout to the screen, and then builds the type
 * grid and the keyboard. The submit handler reads the adapter's checked key and the input view's
 * number. It calls the presenter only when both are non-empty and the number has at least seven
 * characters. The keyboard appears when an input field is selected and hides when it reports
 * finish.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatec.keyboard.view.KeyboardView;
import com.dortatec.keyboard.view.NewInputView;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.PlateTypeAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.AddPlatePresenter;

import account.listener.PresenterCallback;

import app.calc.input.InputResult;

import app.keyboard.KeyboardBinder;
import app.keyboard.VehicleKeyboardUtils;

@SuppressLint({"NonConstantResourceId"})
public class AddPlateView extends BaseIovView<AddPlatePresenter> {

    @BindView(5177)
    NewInputView mInputView;
    @BindView(5600)
    RecyclerView mRvPlateType;
    PlateTypeAdapter mPlateTypeAdapter;
    @BindView(6381)
    LinearLayout mViewContent;
    @BindView(6401)
    KeyboardView mKeyboardView;
    // Created on the first initKeyboard call and kept, so a later call does not bind the keyboard
    // to the input view a second time.
    private KeyboardBinder mController;
    private String mVin;

    private void initKeyboard() {
        if (mController == null) {
            // Selecting any field of the input view makes the keyboard visible again after
            // onFinish has hidden it.
            mController = KeyboardBinder.with(mKeyboardView, mInputView);
            mInputView.addOnFieldViewSelectedListener(v -> mKeyboardView.setVisibility(View.VISIBLE));
        }
        mInputView.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        //添加键盘动态修改
        mKeyboardView.addKeyboardChangedListener(new PresenterCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(InputResult data) {

            }
            @Override
            public void onFailure(String error) {
                LogUtils.i(error);
            }

            @Override
            public void onFinish() {
                // The keyboard is hidden once input finishes and stays hidden until a field is
                // selected again.
                mKeyboardView.setVisibility(View.GONE);
            }
        });
        // k is the navigation bar height. When it is positive it becomes the keyboard's bottom
        // margin, so the bar does not cover the keys. The cast requires the keyboard's parent to
        // be a LinearLayout.
        int k = VehicleKeyboardUtils.getNavigationBarHeight(getActivity());
        if (k > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mKeyboardView.getLayoutParams();
            layoutParams.bottomMargin = k;
            mKeyboardView.setLayoutParams(layoutParams);
        }
    }

    private void initPlateType() {
        // Plate types are laid out three per row.
        mRvPlateType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mPlateTypeAdapter = new PlateTypeAdapter(getActivity());
        mRvPlateType.setAdapter(mPlateTypeAdapter);
        // A tap moves the check to the tapped item. Position 0 is checked up front, so getCheckKey
        // has a value before any tap.
        mPlateTypeAdapter.setOnItemClickListener((data, position) -> mPlateTypeAdapter.setCheckPoint(position));
        mPlateTypeAdapter.setCheckPoint(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_plate_view;
    }

    @OnClick({5770})
    public void onClickCancel() {
        finish();
    }

    @OnClick({5771})
    public void onClickSubmit() {
        String checkKey = mPlateTypeAdapter.getCheckKey();
        String plate = mInputView.getNumber();
        // Either value being null or empty stops the submit with a toast asking to complete the
        // plate info.
        if (TextUtils.isEmpty(checkKey) || TextUtils.isEmpty(plate)) {
            showToast("请完善车牌信息");
            return;
        }
        // A number like "A1234" (5 characters) is rejected, while a 7-character number passes to
        // the presenter.
        if (plate.length() < 7) {
            showToast("请输入完整车牌号");
            return;
        }
        // The loading view is shown before the presenter call. mVin is null if the intent had no
        // "car_vin" extra.
        showLoadingView();
        mPresenter.setVehiclePlate(mVin, plate, checkKey);
    }

    @Override
    public void onComplete() {
        // Sets the content layout to the full screen width and height measured from the activity.
        mViewContent.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(getActivity()), ScreenUtil.getScreenHeight(getActivity())));
        // The VIN must be read before submit can run, and submit is only reachable after
        // onComplete.
        mVin = getmIntent().getStringExtra("car_vin");
        initPlateType();
        initKeyboard();
    }

    @Override
    public Class<AddPlatePresenter> onCreatePresenter() {
        return AddPlatePresenter.class;
    }
}
