/*
 * Shows the detail of one rent repayment and lets the user save its remarks. The id comes from the
 * intent extra "rent_repayment_id"; the first load and every pull-to-refresh go through onRefresh
 * to the presenter's loadRepaymentDetail. setRentRepaymentDetail fills the fields and ends the
 * refresh animation. Confirm sends the shown actual date and the remarks text to saveRepayment,
 * and tapping the order number copies it to the clipboard.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.menu.RentOrderFormatUtils;
import app.presenter.RentRepaymentDetailPresenter;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentDetailBean;
import com.zaldevik.wit.iov.manager.R;

@SuppressLint("NonConstantResourceId")
public class RentRepaymentDetailView extends BaseIovView<RentRepaymentDetailPresenter> implements PullRefreshLayout.OnRefreshListener {
    /**
     * Read once in onComplete; if the extra is missing it stays null and is still passed to the
     * presenter.
     */
    private String repaymentId;

    @BindView(5603)
    PullRefreshLayout refreshLayout;
    @BindView(6359)
    TextView tvOrderNumber;
    @BindView(6053)
    TextView tvCustomerName;
    @BindView(6055)
    TextView tvCustomerPhone;
    @BindView(6408)
    TextView tvPlate;
    @BindView(6420)
    TextView tvProduct;
    @BindView(6448)
    TextView tvRentTime;
    @BindView(6395)
    TextView tvPeriod;
    @BindView(6456)
    TextView tvRentalMonth;
    @BindView(5920)
    TextView tvAgreeDate;
    @BindView(6443)
    TextView tvRemainingLabel;
    @BindView(6444)
    TextView tvRemainingValue;
    @BindView(5907)
    TextView tvActualDate;
    @BindView(6561)
    TextView tvStatus;
    @BindView(5091)
    EditText etRemarks;
    @BindView(4879)
    TextView btnBack;
    @BindView(4883)
    TextView btnConfirm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rent_repayment_detail;
    }

    @Override
    public void onComplete() {
        repaymentId = getmIntent().getStringExtra("rent_repayment_id");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        // Only pull-down refresh is used; loading more is switched off.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setTwinkEnable(true);
        tvOrderNumber.setOnClickListener(v -> copyOrderNumber());
        btnBack.setOnClickListener(v -> finish());
        btnConfirm.setOnClickListener(v -> {
            showLoadingView();
            // The actual date sent is whatever tvActualDate shows, which this class sets only from
            // the loaded detail.
            mPresenter.saveRepayment(repaymentId, tvActualDate.getText().toString(), etRemarks.getText().toString());
        });
        // The first load reuses the refresh path, so it shows the loading view too.
        onRefresh();
    }

    @Override
    public Class<RentRepaymentDetailPresenter> onCreatePresenter() {
        return RentRepaymentDetailPresenter.class;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onRefresh() {
        showLoadingView();
        mPresenter.loadRepaymentDetail(repaymentId);
    }

    public void setRentRepaymentDetail(RentRepaymentDetailBean detailBean) {
        // Both indicators are stopped before the null check, so a null result still ends the
        // refresh.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (null == detailBean) return;
        if (null != detailBean.getOrder()) {
            tvOrderNumber.setText(detailBean.getOrder().getOrderNo());
            tvCustomerName.setText(detailBean.getOrder().getCustomerName());
            tvCustomerPhone.setText(detailBean.getOrder().getContactPhone());
            // Plates are joined with commas and the trailing comma is removed, e.g. ["A1","B2"]
            // gives "A1,B2," then "A1,B2"; a null or empty list gives an empty string.
            StringBuilder plateStringBuilder = new StringBuilder();
            if (null != detailBean.getOrder().getPlateList() && !detailBean.getOrder().getPlateList().isEmpty()) {
                for (String plate : detailBean.getOrder().getPlateList()) {
                    plateStringBuilder.append(plate).append(",");
                }
                plateStringBuilder.deleteCharAt(plateStringBuilder.length() - 1);
            }
            tvPlate.setText(plateStringBuilder.toString());
            StringBuilder productStringBuilder = new StringBuilder();
            if (null != detailBean.getOrder().getProductNameList() && !detailBean.getOrder().getProductNameList().isEmpty()) {
                for (String product : detailBean.getOrder().getProductNameList()) {
                    productStringBuilder.append(product).append(",");
                }
                productStringBuilder.deleteCharAt(productStringBuilder.length() - 1);
            }
            tvProduct.setText(productStringBuilder.toString());
            // Java string concatenation writes a null date as the text "null".
            String rentTimeString = detailBean.getOrder().getRentalStartDate() + " - " + detailBean.getOrder().getRentalEndDate();
            tvRentTime.setText(rentTimeString);
        }
        tvPeriod.setText(detailBean.getRepaymentPeriod());
        tvRentalMonth.setText(detailBean.getMonthlyRent());
        tvAgreeDate.setText(detailBean.getAgreedRepaymentDate());
        if (null != detailBean.getOverdueStatus()) {
            // Overdue status 1 selects the overdue label and any other value the remaining label;
            // null keeps the label from the layout.
            tvRemainingLabel.setText(detailBean.getOverdueStatus() == 1 ? "逾期时长(日)" : "剩余时长(日)");
        }
        // Repayment status 1 shows "-" instead of a day count; otherwise the absolute day count is
        // shown, e.g. -3 shows 3, leaving the sign to the label chosen above, and null days show
        // "-".
        if (null != detailBean.getRepaymentStatus() && detailBean.getRepaymentStatus() == 1) {
            tvRemainingValue.setText("-");
        } else {
            tvRemainingValue.setText(null != detailBean.getRemainingDays() ? String.valueOf(Math.abs(detailBean.getRemainingDays())) : "-");
        }
        tvActualDate.setText(detailBean.getActualRepaymentDate());
        // The status text is derived from both the overdue and the repayment status.
        tvStatus.setText(RentOrderFormatUtils.formatStatus(detailBean.getOverdueStatus(), detailBean.getRepaymentStatus()));
        etRemarks.setText(detailBean.getRemark());
    }

    private void copyOrderNumber() {
        String content = tvOrderNumber.getText().toString();
        // An empty order number copies nothing and shows no toast.
        if (TextUtils.isEmpty(content)) return;
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", content));
        StateToast.show(getActivity(), "订单号已复制到剪切板");
    }
}
