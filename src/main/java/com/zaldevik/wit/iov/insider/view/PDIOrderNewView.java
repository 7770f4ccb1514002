/*
 * Form for creating a PDI check order. It shows the current account's name and phone, lets the
 * user pick a loading port from a popup filled by the presenter, and submits the planned vehicle
 * count and notes. onComplete fills the creator fields, builds the popup and starts loading ports.
 * setLoadingPort fills the popup. Picking an item shows its text and hands its index to the
 * presenter. applyPdiCheckOrder validates and submits, and applySuccess closes the screen.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;

import app.insider.presenter.PdiOrderPresenter;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class PDIOrderNewView extends BaseIovView<PdiOrderPresenter> {

    @BindView(R2.id.tv_creator_name_value)
    TextView tvCreatorName;
    @BindView(R2.id.tv_creator_phone_value)
    TextView tvCreatorPhone;
    @BindView(R2.id.et_plan_count_value)
    EditText etPlanCount;
    @BindView(R2.id.tv_check_location_value)
    TextView tvCheckLocation;
    @BindView(R2.id.et_notes_value)
    EditText etNotesValue;

    /**
     * Created in onComplete, so setLoadingPort must not run before onComplete has run.
     */
    private SimpleListPopupWindow slSelectSn;
    private String checkNode = "hw";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdi_order_new;
    }

    @Override
    public Class<PdiOrderPresenter> onCreatePresenter() {
        return PdiOrderPresenter.class;
    }

    @Override
    public void onComplete() {
        if (null != getmIntent()) {
            checkNode = getmIntent().getStringExtra("pdi_check_node");
        }
        slSelectSn = new SimpleListPopupWindow(getActivity());
        // The account info is used without a null check, so a null result here would throw.
        AccountInfo accountInfo = AccountInfoUtils.getAccountInfo();
        tvCreatorName.setText(accountInfo.getAccount());
        tvCreatorPhone.setText(accountInfo.getPhone());
        slSelectSn.setOnItemClickListener((item, position) -> {
            tvCheckLocation.setText(item);
            // The presenter receives only the position, and the text shown is the chosen item.
            // Both refer to the list last given to setLoadingPort.
            mPresenter.selectLoadingPort(position);
        });
        tvCheckLocation.setOnClickListener((View v) -> {
            // The popup opens below the location field, aligned to its end edge.
            slSelectSn.showAsDropDown(tvCheckLocation, 0, 0, Gravity.END);
        });
        showLoadingView();
        mPresenter.loadLoadingPorts();
    }

    public void setLoadingPort(ArrayList<String> ports) {
        slSelectSn.setData(ports);
    }

    @OnClick(R2.id.tv_create)
    public void applyPdiCheckOrder() {
        // Only the count is required. It is not checked to be a number, notes may be empty, and no
        // location check happens here.
        if (TextUtils.isEmpty(etPlanCount.getText())) {
            showToast("请输入检查车辆数");
            return;
        }
        showLoadingView();
        // The count goes to the presenter as raw text, together with notes and the node read from
        // the intent.
        mPresenter.submitCheckOrder(etPlanCount.getText().toString(), etNotesValue.getText().toString(), checkNode);
    }

    public void applySuccess() {
        finish();
    }
}
