/*
 * Lists one vehicle status group as key-value rows and shows a row's full value in a dialog when
 * the row is tapped. onComplete sets up the adapter, reads the group from the status_data bundle
 * entry, and passes it through setVehicleStatus to processVehicleStatus, which turns each item
 * into a name and value pair. Both of those methods are public, and each call replaces all rows.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.insider.VehicleStatusGroupBean;
import com.zaldevik.wit.iov.bean.insider.VehicleStatusItemBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.KeyValueAdapter;

import app.insider.presenter.VehicleStatusDataPresenter;
import app.vehicle.ui.ShowTextValueDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆状态数据
 */
@SuppressLint("NonConstantResourceId")
public class VehicleStatusDataView extends BaseIovView<VehicleStatusDataPresenter> {
    @BindView(R2.id.rv_data)
    RecyclerView rvData;

	private KeyValueAdapter keyValueAdapter;
    private ShowTextValueDialog showTextValueDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_vehicle_status_data;
    }

    @Override
    public void onComplete() {
        //初始化
        keyValueAdapter = new KeyValueAdapter(getActivity());
        keyValueAdapter.setEllipsize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvData.setLayoutManager(linearLayoutManager);
        rvData.setAdapter(keyValueAdapter);

        //设置初始数据
        VehicleStatusGroupBean vehicleStatus = null;
        // With no bundle, vehicleStatus stays null and setVehicleStatus returns without touching
        // the adapter.
        if (getmBundle() != null) {
            vehicleStatus = (VehicleStatusGroupBean) getmBundle().getSerializable("status_data");
        }
        setVehicleStatus(vehicleStatus);

        keyValueAdapter.setOnItemClickListener((item, position) -> {
            // item[1] is the value string built in processVehicleStatus; empty values and the
            // literal text null open nothing. The dialog is created on first use and then reused.
            if (!TextUtils.isEmpty(item[1]) && !"null".equals(item[1])) {
                if (showTextValueDialog == null)
                    showTextValueDialog = new ShowTextValueDialog(getActivity(), null);
                showTextValueDialog.showText(item[1]);
            }
        });
    }

    @Override
    public Class<VehicleStatusDataPresenter> onCreatePresenter() {
        return VehicleStatusDataPresenter.class;
    }

    public void processVehicleStatus(List<VehicleStatusItemBean> list) {
        if (list == null) return;
        List<String[]> data = new ArrayList<>();
        for (VehicleStatusItemBean item : list) {
            String key = item.getName();
            String value = item.getDisplayValue();
            // The unit is appended with no space when it is present and is not the text null; for
            // example, value 60 with unit km/h shows 60km/h, while unit null leaves 60.
            if (!TextUtils.isEmpty(item.getUnit()) && !"null".equals(item.getUnit())) {
                value += item.getUnit();
            }
            data.add(new String[]{key, value});
        }
        // setData replaces all rows with this list; a null list returns earlier and leaves the
        // rows as they are.
        keyValueAdapter.setData(data);
    }

    public void setVehicleStatus(VehicleStatusGroupBean vehicleStatus) {
        if (vehicleStatus == null) return;
        processVehicleStatus(vehicleStatus.getItems());
    }
}
