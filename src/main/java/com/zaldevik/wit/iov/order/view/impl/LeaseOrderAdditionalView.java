/*
 * Fills the contract and settlement text views from the lease order query result stored in the
 * bundle under "order_info", which LeaseOrderAdditionalFragment puts there. The view fields are
 * assigned by LeaseOrderAdditionalView_ViewBinding and must be bound before onComplete sets their
 * text. Contract fields need a non-null contract. Settlement fields also need a non-null order, so
 * a missing contract leaves every field empty, even when an order is present.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import app.iov.order.module.lease.presenter.impl.LeaseOrderAdditionalPresenter;
import app.iov.order.module.lease.view.LeaseOrderAdditionalContractView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.util.LeaseUtil;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.R2;

import java.util.Locale;

/**
 * 订单附加信息
 */
@SuppressLint("NonConstantResourceId")
public class LeaseOrderAdditionalView extends BaseIovView<LeaseOrderAdditionalPresenter>
        implements LeaseOrderAdditionalContractView {

    @BindView(R2.id.tv_contract_number)
    public TextView tvContractNumber;
    @BindView(R2.id.tv_contract_status)
    public TextView tvContractStatus;
    @BindView(R2.id.tv_contract_file)
    public TextView tvContractFile;
    @BindView(R2.id.tv_settlement_time)
    public TextView tvSettlementTime;
    @BindView(R2.id.tv_depreciation_charge)
    public TextView tvDepreciationCharge;
    @BindView(R2.id.tv_refund)
    public TextView tvRefund;
    @BindView(R2.id.tv_refund_status)
    public TextView tvRefundStatus;

    @Override
    public Class<LeaseOrderAdditionalPresenter> onCreatePresenter() {
        return LeaseOrderAdditionalPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lease_order_additional_info;
    }

    @Override
    public void onComplete() {
        LeaseOrderQueryInfoDataResult data = (LeaseOrderQueryInfoDataResult) getmBundle().getSerializable("order_info");
        // Returning here also skips the order fields below, because they are filled only after the
        // contract check passes.
        if (data == null || data.getContract() == null) {
            return;
        }
        tvContractNumber.setText(data.getContract().getFlowId());
        tvContractStatus.setText(data.getContract().getContractstatus());
        tvContractFile.setText(data.getContract().getContractfiles());

        // When the order is missing, the contract fields already set stay visible and the
        // settlement fields keep their layout defaults.
        if (data.getOrder() == null) {
            return;
        }
        // Settlement time is taken as milliseconds and formatted with DateTimeUtils' default
        // pattern. The refund status code is turned into display text by LeaseUtil.
        tvSettlementTime.setText(DateTimeUtils.getDateByMillis(data.getOrder().getSettlementtime()));
        tvDepreciationCharge.setText(data.getOrder().getFeebreakdown());
        // The refund deposit is a float, so it goes through formatAmount rather than being set
        // directly as text.
        tvRefund.setText(formatAmount(data.getOrder().getRefunddeposit()));
        tvRefundStatus.setText(LeaseUtil.getOrderDepositReturnStatusText(data.getOrder().getRefunddepositstatus()));
    }

    /**
     * Uses two decimal places with the Chinese locale. For example, 1234.56f shows as "¥ 1234.56"
     * and 0f shows as "¥ 0.00".
     */
    private String formatAmount(float amount) {
        return String.format(Locale.CHINA, "¥ %.2f", amount);
    }
}
