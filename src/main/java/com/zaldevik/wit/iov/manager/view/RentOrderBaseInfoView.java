/*
 * Shows one rental order's details in text fields and opens its contract preview on request. When
 * the view completes, it first hides the contract, refund, gift-day and total-amount fields for
 * role code 1002. It then reads a RentOrderDetailBean from the bundle under rent_order_detail and
 * fills the fields through setOrderData, which also records the sign task id. Tapping the contract
 * file text passes that id to SignTaskPreviewPresenter, and setSignTaskPreviewUrl opens a given
 * url in a routed web page. Whether the contract file link is visible is decided while the
 * contract status text is built.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.manager.RentOrderDetailBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderProductBean;
import com.zaldevik.wit.iov.manager.R;

import app.presenter.SignTaskPreviewPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import app.menu.RentOrderFormatUtils;

/**
 * 租赁订单详情
 */
@SuppressLint("NonConstantResourceId")
public class RentOrderBaseInfoView extends BaseIovView<SignTaskPreviewPresenter> {

    /**
     * Set only by setOrderData and null until order data arrives, so a tap on the contract link
     * before that only shows a toast.
     */
    private String signTaskId;

    @BindView(R.id.tv_order_number_value)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_name_value)
    TextView tvOrderName;
    @BindView(R.id.tv_create_time_value)
    TextView tvCreateTime;
    @BindView(R.id.tv_order_status_value)
    TextView tvOrderStatus;
    @BindView(R.id.tv_product_name_value)
    TextView tvProductName;
    @BindView(R.id.tv_product_price_value)
    TextView tvProductPrice;
    @BindView(R.id.tv_rental_count_value)
    TextView tvRentalCount;
    @BindView(R.id.tv_rental_start_time_value)
    TextView tvRentalStartTime;
    @BindView(R.id.tv_rental_end_time_value)
    TextView tvRentalEndTime;
    @BindView(R.id.tv_rental_period_value)
    TextView tvRentalPeriod;
    @BindView(R.id.tv_gift_days_label)
    TextView tvGiftDaysLabel;
    @BindView(R.id.tv_gift_days_value)
    TextView tvGiftDays;
    @BindView(R.id.tv_deposit_amount_value)
    TextView tvDepositAmount;
    @BindView(R.id.tv_monthly_rent_value)
    TextView tvMonthlyRent;
    @BindView(R.id.tv_total_amount_label)
    TextView tvTotalAmountLabel;
    @BindView(R.id.tv_total_amount_value)
    TextView tvTotalAmount;
    @BindView(R.id.tv_lessor_name_value)
    TextView tvLessorName;
    @BindView(R.id.tv_fleet_name_value)
    TextView tvFleetName;
    @BindView(R.id.tv_internal_rental_value)
    TextView tvInternalRental;
    @BindView(R.id.tv_contract_status_value)
    TextView tvContractStatus;
    @BindView(R.id.tv_contract_file_value)
    TextView tvContractFile;
    @BindView(R.id.tv_refund_amount_value)
    TextView tvRefundAmount;
    @BindView(R.id.tv_refund_date_value)
    TextView tvRefundDate;
    @BindView(R.id.cl_contract)
    View clContract;  // 签署合同区域
    @BindView(R.id.cl_refund_deposit)
    View clRefundDeposit;  // 退押金面板信息

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_rent_order_base_info;
    }

    @Override
    public void onComplete() {
        // 司机：隐藏签署合同、退押金面板、礼品期天数、计费规则金额
        hideFieldsForDriverRole();
        // Without a bundle, or with a null bean under that key, the fields keep their layout text
        // and signTaskId stays null.
        if (getmBundle() != null) {
            RentOrderDetailBean data = (RentOrderDetailBean) getmBundle().getSerializable("rent_order_detail");
            setOrderData(data);
        }
        // The listener reads signTaskId at click time, not when attached, so an id set later
        // through setOrderData is still used.
        tvContractFile.setOnClickListener(v -> {
            // A null or empty id stops here, so the presenter is only asked with a non-empty id.
            if (TextUtils.isEmpty(signTaskId)) {
                showToast("未找到合同编号");
                return;
            }
            showLoadingView();
            mPresenter.loadSignTaskPreview(signTaskId);
        });

    }

    /**
     * 司机：隐藏签署合同、退押金面板、礼品期天数、计费规则金额
     */
    private void hideFieldsForDriverRole() {
        // Only role code 1002 from LoginManager triggers the hiding; any other role leaves the
        // layout's visibility as it is. Each label is hidden together with its value, so no
        // caption is left without text.
        if (!isDriverRole()) return;
        clContract.setVisibility(View.GONE);
        clRefundDeposit.setVisibility(View.GONE);
        tvGiftDaysLabel.setVisibility(View.GONE);
        tvGiftDays.setVisibility(View.GONE);
        tvTotalAmountLabel.setVisibility(View.GONE);
        tvTotalAmount.setVisibility(View.GONE);
    }

    private boolean isDriverRole() {
        return 1002 == LoginManager.getInstance().getCurrentRole();
    }

    @Override
    public Class<SignTaskPreviewPresenter> onCreatePresenter() {
        return SignTaskPreviewPresenter.class;
    }

    public void setOrderData(RentOrderDetailBean orderBean) {
        // A null bean leaves every field and signTaskId unchanged.
        if (orderBean == null) return;
        this.signTaskId = orderBean.getFadadaSignTaskId();
        tvOrderNumber.setText(orderBean.getOrderNo());
        tvOrderName.setText(orderBean.getOrderName());
        tvCreateTime.setText(orderBean.getCreateTime());
        tvOrderStatus.setText(RentOrderFormatUtils.formatOrderStatus(orderBean.getOrderStatus()));
        // 存在多个车辆
        StringBuilder builderName = new StringBuilder();
        StringBuilder builderPrice = new StringBuilder();
        // Names and prices are joined in list order with commas, and the trailing comma is then
        // removed. For products A priced 100 and B priced 200, the fields read A,B and 100,200.
        // The deletion stays inside this check because deleteCharAt on an empty builder would
        // throw. A null or empty list leaves both fields empty.
        if (orderBean.getOrderProductList() != null && !orderBean.getOrderProductList().isEmpty()) {
            for (RentOrderProductBean rentOrderProductBean : orderBean.getOrderProductList()) {
                builderName.append(rentOrderProductBean.getProductName()).append(",");
                builderPrice.append(rentOrderProductBean.getProductPrice()).append(",");
            }
            builderName.deleteCharAt(builderName.length() - 1);
            builderPrice.deleteCharAt(builderPrice.length() - 1);
        }
        tvProductName.setText(builderName);
        tvProductPrice.setText(builderPrice);
        tvRentalCount.setText(orderBean.getTotalRentalQuantity());
        tvRentalStartTime.setText(orderBean.getRentalStartDate());
        tvRentalEndTime.setText(orderBean.getRentalEndDate());
        tvRentalPeriod.setText(orderBean.getRentalPeriod());
        tvGiftDays.setText(orderBean.getGiftDays());
        tvDepositAmount.setText(orderBean.getDepositAmount());
        tvMonthlyRent.setText(orderBean.getMonthlyRent());
        tvTotalAmount.setText(orderBean.getTotalAmount());
        tvLessorName.setText(orderBean.getLessorName());
        tvFleetName.setText(orderBean.getFleetName());
        // Only a non-null value equal to 1 shows 是; null and any other number show 否. The null
        // check comes first, so unboxing never meets null.
        tvInternalRental.setText(orderBean.getInternalRental() != null && orderBean.getInternalRental() == 1 ? "是" : "否");
        // Building the status text also sets whether tvContractFile is visible, so this line
        // controls the contract link.
        tvContractStatus.setText(getContractStatusStr(orderBean.getFadadaSignTaskStatus()));
        tvRefundAmount.setText(orderBean.getRefundDepositAmount());
        tvRefundDate.setText(orderBean.getRefundDepositDate());
    }

    /**
     * Maps the sign task status to a label and, as a side effect, sets the contract file link's
     * visibility. Statuses 1, 2 and 3 make it visible. Null and any other value hide it and share
     * the same label.
     */
    private String getContractStatusStr(Integer status) {
        if (status == null) {
            tvContractFile.setVisibility(View.GONE);
            return "未发起签署";
        }
        switch (status) {
            case 1:
                tvContractFile.setVisibility(View.VISIBLE);
                return "正在签署中";
            case 2:
                tvContractFile.setVisibility(View.VISIBLE);
                return "签署完成";
            case 3:
                tvContractFile.setVisibility(View.VISIBLE);
                return "签署失败";
            default:
                tvContractFile.setVisibility(View.GONE);
                return "未发起签署";
        }
    }

    /**
     * 设置合同预览页面
     */
    public void setSignTaskPreviewUrl(String url) {
        // Routes to the common web view path with the given url and show_close_url set to false.
        // The url is passed on as given, with no check for null or empty.
        ARouter.getInstance().build("/common/com_path_web_view")
                .withString("url", url)
                .withBoolean("show_close_url", false).navigation();
    }
}
