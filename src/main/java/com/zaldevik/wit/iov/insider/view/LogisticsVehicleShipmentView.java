/*
 * Collects driver name, phone and, for one transport type only, a plate number, then submits them
 * with the shipment list from the intent. onComplete shows the plate row only when the first
 * item's transport type equals "托运". The visibility set there later decides whether an empty plate
 * is rejected. The confirm button validates the fields in order and stops at the first empty one
 * before calling submitShipment.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.insider.R;

import java.util.ArrayList;

import app.insider.presenter.LogisticsShipmentPresenter;

/**
 * <p>Title: LogisticsVehicleShipmentView<／p>
 * <p>Description: 物流车辆发运页面<／p>
 */
@SuppressLint("NonConstantResourceId")
public class LogisticsVehicleShipmentView extends BaseIovView<LogisticsShipmentPresenter> {
    @BindView(R.id.et_driver_name_value)
    EditText etDriverName;
    @BindView(R.id.et_driver_phone_value)
    EditText etDriverPhone;
    @BindView(R.id.tv_plate_label)
    TextView tvPlate;
    @BindView(R.id.et_plate_value)
    EditText etPlate;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    private ArrayList<LogisticsShipmentBean> sendPlanList;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_logistics_vehicle_shipment;
    }

    @Override
    public void onComplete() {
        sendPlanList = (ArrayList<LogisticsShipmentBean>) getmIntent().getSerializableExtra("logistics_list");
        if (sendPlanList == null || sendPlanList.isEmpty()) {
            showToast("物流列表获取失败，请退出重试");
        }

        // Only the first item's type is read. A null or empty list gives null, which hides the
        // plate row.
        String transType = sendPlanList == null || sendPlanList.isEmpty()
                ? null : sendPlanList.get(0).getTransType();
        if ("托运".equals(transType)) {
            tvPlate.setVisibility(View.VISIBLE);
            etPlate.setVisibility(View.VISIBLE);
        } else {
            tvPlate.setVisibility(View.GONE);
            etPlate.setVisibility(View.GONE);
        }
        btnBack.setOnClickListener(v -> finish());
        btnSure.setOnClickListener(v -> logisticsVehicleShipment());
    }

    private void logisticsVehicleShipment() {
        // Values are trimmed before the empty check, so input made only of spaces counts as empty.
        String driverName = etDriverName.getText().toString().trim();
        if (TextUtils.isEmpty(driverName)) {
            showToast("请输入司机姓名");
            return;
        }
        String phone = etDriverPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入司机电话");
            return;
        }
        String plate = etPlate.getText().toString().trim();
        // A plate is required only while its field is visible. When it is hidden, the plate is
        // still passed to the presenter, empty or not.
        if (etPlate.getVisibility() == View.VISIBLE && TextUtils.isEmpty(plate)) {
            showToast("请输入车牌号");
            return;
        }
        showLoadingView();
        mPresenter.submitShipment(sendPlanList, driverName, phone, plate);
    }

    @Override
    public Class<LogisticsShipmentPresenter> onCreatePresenter() {
        return LogisticsShipmentPresenter.class;
    }

}
