/*
 * Shows the details of one fault code passed in the fault_code intent extra. onComplete sets up
 * the phenomenon list, displays the code at once and asks the presenter for details.
 * setFaultDetails then fills in the reason, the handling method and the diagnosis list. A null
 * result leaves the screen showing only the code.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.insider.FaultCodeBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.FaultPhenomenonAdapter;

import app.insider.presenter.VehicleFaultDetailsPresenter;

@SuppressLint("NonConstantResourceId")
public class VehicleFaultDetailsView extends BaseIovView<VehicleFaultDetailsPresenter> {
    @BindView(R.id.tv_code_value)
    TextView tvCodeValue;
    @BindView(R.id.tv_reason_value)
    TextView tvReasonValue;
    @BindView(R.id.tv_process_value)
    TextView tvProcessValue;
    @BindView(R.id.rv_phenomenon)
    RecyclerView rvPhenomenon;

    private FaultPhenomenonAdapter phenomenonAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_fault_details;
    }

    @Override
    public void onComplete() {
        String code = getmIntent().getStringExtra("fault_code");
        phenomenonAdapter = new FaultPhenomenonAdapter(getActivity(), true);
        phenomenonAdapter.setUseEmpty(false);
        rvPhenomenon.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPhenomenon.setAdapter(phenomenonAdapter);
        // The code is shown before the request, so it stays visible even if no details ever
        // arrive.
        tvCodeValue.setText(code);
        showLoadingView();
        mPresenter.loadFaultDetails(code);
    }

    @Override
    public Class<VehicleFaultDetailsPresenter> onCreatePresenter() {
        return VehicleFaultDetailsPresenter.class;
    }

    public void setFaultDetails(FaultCodeBean data) {
        if (data == null) {
            return;
        }
        // TextUtils.isEmpty is true for null as well as "", so a missing reason or method shows as
        // blank text.
        tvReasonValue.setText(TextUtils.isEmpty(data.getFaultReason()) ? "" : data.getFaultReason());
        tvProcessValue.setText(TextUtils.isEmpty(data.getMethod()) ? "" : data.getMethod());
        phenomenonAdapter.setData(data.getFaultDiagnosisList());
    }
}
