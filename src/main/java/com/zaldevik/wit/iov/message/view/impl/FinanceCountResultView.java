/*
 * Shows the result of a vehicle finance calculation passed in through the launching intent. Down
 * payment, financed amount, monthly payment, total interest and subsidy are worked out locally
 * with BigDecimal and two static annuity helpers. onComplete runs everything in order: it reads
 * the extras, sets row visibility, fills the figures and builds the clickable reminder. When a
 * finance item is present it also builds the consult dialog, shows the illustrate dialog and
 * starts a one-off location fix. The location step can pause for the GPS settings screen or a
 * permission prompt, and onActivityResult and onPermissionsGranted then re-enter
 * startFinanceLocation by request code. A successful fix goes to the presenter's saveProfile, and
 * contacts arriving through setContactList fill the consult dialog, whose entries open the dialer.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapsInitializer;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.ColorClickableSpan;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.bean.message.ContactItemBean;
import com.zaldevik.wit.iov.bean.message.FinanceCountResult;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.view.ContactListView;
import com.zaldevik.wit.iov.message.widget.FinanceCountConsultDialog;
import com.zaldevik.wit.iov.message.widget.FinanceCountIllustrateDialog;

import app.message.presenter.FinanceCountResultPresenter;

import org.aspectj.runtime.reflect.Factory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;

@SuppressLint("NonConstantResourceId")
public class FinanceCountResultView extends BaseIovView<FinanceCountResultPresenter>
        implements ContactListView {

    /**
     * Request code handed to checkLocService; onActivityResult restarts location whenever a result
     * comes back with 205, whatever the result code.
     */
    private static final int REQUEST_CODE_OPEN_GPS_FOR_FINANCE = 205;

    /**
     * Request code for the location permission request; onPermissionsGranted and
     * onPermissionsDenied act only on 105.
     */
    private static final int REQUEST_LOCATION_FOR_FINANCE = 105;
    /**
     * Static join-point part filled once in the static initializer, then combined with this
     * instance and the clicked view in onRemindLinkClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @BindView(R2.id.view_content)
    ViewGroup mViewContent;

    /**
     * Result read from the "finance_count_info" extra. It may be null, in which case loadData
     * fills nothing and no dialogs or location start.
     */
    private FinanceCountResult countResult;

    /**
     * 金融机构联系更多
     */
    private FinanceCountConsultDialog financeCountConsultDialog;

    /**
     * 金融机构条件说明弹框
     */
    private FinanceCountIllustrateDialog financeCountIllustrateDialog;


    @BindView(R2.id.tv_financial_institution)
    TextView tvFinancialInstitution;
    @BindView(R2.id.tv_vehicle_model_title)
    TextView tvVehicleModelTitle;
    @BindView(R2.id.tv_vehicle_total_price)
    TextView tvVehicleTotalPrice;
    @BindView(R2.id.tv_vehicle_model)
    TextView tvVehicleModel;
    @BindView(R2.id.tv_subsidy_interest_plan)
    TextView tvSubsidyInterestPlan;
    @BindView(R2.id.tv_annual_interest_rate)
    TextView tvAnnualInterestRate;
    @BindView(R2.id.tv_down_payment_ratio)
    TextView tvDownPaymentRatio;
    @BindView(R2.id.tv_down_payment_amount)
    TextView tvDownPaymentAmount;
    @BindView(R2.id.tv_financing_period)
    TextView tvFinancingPeriod;
    @BindView(R2.id.tv_financing_amount)
    TextView tvFinancingAmount;
    @BindView(R2.id.tv_monthly_payment_amount)
    TextView tvMonthlyPaymentAmount;
    @BindView(R2.id.tv_total_interest)
    TextView tvTotalInterest;
    @BindView(R2.id.tv_subsidy_amount_title)
    TextView tvSubsidyAmountTitle;
    @BindView(R2.id.tv_subsidy_interest_limit)
    TextView tvSubsidyInterestLimit;
    @BindView(R2.id.tv_after_rate_title)
    TextView tvAfterRateTitle;
    @BindView(R2.id.tv_after_rate)
    TextView tvAfterRate;
    @BindView(R2.id.tv_subsidy_amount)
    TextView tvSubsidyAmount;
    @BindView(R2.id.tv_remind_one)
    TextView tvRemindOne;
    /**
     * Value of the "finance_type" extra, passed only to the illustrate dialog when that dialog is
     * first built.
     */
    private String financeType;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_finance_count_result;
    }

    @Override
    public void onComplete() {
        // Mark the AMap privacy notice as shown and agreed
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);

        // Extras are read before initView and loadData because both depend on countResult; a
        // missing extra leaves it null.
        countResult = (FinanceCountResult) getmIntent().getSerializableExtra("finance_count_info");
        financeType = getmIntent().getStringExtra("finance_type");
        initView();
        loadData();


        // Reminder text is a plain prefix, a blue clickable "点击此处" span and a plain suffix; only
        // the middle part reacts to taps.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("1.如果您想再次了解金融机构条件说明，");
        SpannableString colorClickableSpan2 = new SpannableString("点击此处");
        // The span covers the whole middle string, and its click goes through onRemindLinkClick
        // rather than straight to showIllustrateDialog.
        colorClickableSpan2.setSpan(new ColorClickableSpan(ResourcesUtils.getColor(R.color.order_operate_blue_color), view2 -> onRemindLinkClick(view2)), 0, colorClickableSpan2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString colorClickableSpan3 = new SpannableString("阅读。");
        spannableStringBuilder.append(colorClickableSpan2).append(colorClickableSpan3);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan; the
        // transparent highlight hides the selection colour a tap would leave.
        tvRemindOne.setMovementMethod(LinkMovementMethod.getInstance());
        tvRemindOne.setHighlightColor(ResourcesUtils.getColor(R.color.transparent));
        tvRemindOne.setText(spannableStringBuilder);

        // The consult dialog is created only in this branch, so the consult button and
        // setContactList depend on a finance item having been present here.
        if (countResult != null && countResult.getFinanceItemBean() != null) {
            initFinanceCountConsultDialog();
            showIllustrateDialog();
            startFinanceLocation();
        }
    }

    /**
     * Runs the click on the reminder link through SingleClickAspect before showing the illustrate dialog.
     */
    private void onRemindLinkClick(View view) {
        try {
            // Arguments are this view, the clicked view and a join point made from ajc$tjp_0, in
            // that order, wrapped in the closure the aspect receives.
            Object[] args = {this, view, Factory.makeJP(ajc$tjp_0, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new FinanceCountResultCompleteClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void initFinanceCountConsultDialog() {
        financeCountConsultDialog = new FinanceCountConsultDialog(getActivity());
        // Each chosen contact opens the dialer with "tel:" plus its phone. ACTION_DIAL only fills
        // in the number and does not place the call, and the type argument is ignored.
        financeCountConsultDialog.setOnItemClickedListener((data, type) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + data.getPhone()));
            getActivity().startActivity(intent);
        });
    }

    private void initView() {
        // Type 1 hides the vehicle model, after-subsidy rate and subsidy amount rows, and any
        // other type or a null result shows them. Both branches set visibility explicitly, so the
        // layout defaults do not matter.
        if (countResult != null && countResult.getType() == 1) {
            tvVehicleModelTitle.setVisibility(View.GONE);
            tvVehicleModel.setVisibility(View.GONE);
            tvAfterRateTitle.setVisibility(View.GONE);
            tvAfterRate.setVisibility(View.GONE);
            tvSubsidyAmountTitle.setVisibility(View.GONE);
            tvSubsidyAmount.setVisibility(View.GONE);
        } else {
            tvVehicleModelTitle.setVisibility(View.VISIBLE);
            tvVehicleModel.setVisibility(View.VISIBLE);
            tvAfterRateTitle.setVisibility(View.VISIBLE);
            tvAfterRate.setVisibility(View.VISIBLE);
            tvSubsidyAmountTitle.setVisibility(View.VISIBLE);
            tvSubsidyAmount.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.tv_consult)
    public void onConsultClick() {
        showConsultDialog();
    }

    @OnClick(R2.id.iv_return)
    public void onReturnClick() {
        finish();
    }


    @Override
    public Class<FinanceCountResultPresenter> onCreatePresenter() {
        return FinanceCountResultPresenter.class;
    }


    /**
     * All figures come from countResult and are derived here; nothing is fetched.
     */
    private void loadData() {
        if (countResult == null) {
            return;
        }
        // When the finance item is absent the text is set to null, which clears the view.
        tvFinancialInstitution.setText(countResult.getFinanceItemBean() != null ? countResult.getFinanceItemBean().getInstitution() : null);
        tvVehicleModel.setText(countResult.getVehicleModel());

        // Plan codes: 0 is non-subsidized and 1 is low interest. Every other value is treated as
        // zero interest, here and in the calculation below.
        if (countResult.getSubsidyInterestPlan() == 0) {
            tvSubsidyInterestPlan.setText("非贴息");
        } else if (countResult.getSubsidyInterestPlan() == 1) {
            tvSubsidyInterestPlan.setText("低息");
        } else {
            tvSubsidyInterestPlan.setText("零息");
        }

        // "%s%%" appends a literal percent sign, so a rate of 4.5 shows as "4.5%".
        tvAnnualInterestRate.setText(String.format(Locale.CHINA, "%s%%", countResult.getAnnualInterestRate()));
        tvDownPaymentRatio.setText(String.format(Locale.CHINA, "%s%%", countResult.getDownPaymentRatio()));
        tvFinancingPeriod.setText(String.valueOf(countResult.getFinancingPeriod()));
        // Down payment is the vehicle amount × ratio/100, with ratio/100 divided to ten decimals.
        // A ratio of 12.5 becomes 0.125, so a vehicle amount of 100000 shows ¥12500.00. The
        // financed amount below divides to ten decimals as well.
        tvDownPaymentAmount.setText(String.format(Locale.CHINA, "¥%.2f", new BigDecimal(countResult.getVehicleAmount()).multiply(new BigDecimal(countResult.getDownPaymentRatio()).divide(BigDecimal.valueOf(100), 10, RoundingMode.HALF_UP))));
        tvVehicleTotalPrice.setText(String.format(Locale.CHINA, "¥%.2f", new BigDecimal(countResult.getVehicleTotalAmount())));

        BigDecimal insureFinancingAmount = new BigDecimal(countResult.getInsureFinancingAmount());
        BigDecimal purchaseTaxFinancingAmount = new BigDecimal(countResult.getPurchaseTaxFinancingAmount());

        // Financed amount is (100 − ratio)/100 of the vehicle amount plus insurance and
        // purchase-tax financing. Ratio 20, vehicle 100000, insurance 3000 and tax 8000 give 0.8 ×
        // 100000 + 11000 = ¥91000.00.
        BigDecimal totalFinancingAmount = BigDecimal.valueOf(100).subtract(new BigDecimal(countResult.getDownPaymentRatio())).divide(BigDecimal.valueOf(100), 10, RoundingMode.HALF_UP)
                .multiply(new BigDecimal(countResult.getVehicleAmount())).add(insureFinancingAmount).add(purchaseTaxFinancingAmount);
        tvFinancingAmount.setText(String.format(Locale.CHINA, "¥%.2f", totalFinancingAmount));
        // Annual rate as a fraction, so 4.5 becomes 0.045; calculatePMT divides it by 12 again.
        BigDecimal yearRate = new BigDecimal(countResult.getAnnualInterestRate()).divide(BigDecimal.valueOf(100), 10, RoundingMode.HALF_UP);
        BigDecimal subsidyInterestLimit = new BigDecimal(countResult.getSubsidyInterestLimit());
        tvSubsidyInterestLimit.setText(String.format(Locale.CHINA, "¥%.2f", subsidyInterestLimit));
        // Plan 0 is a plain annuity at the stated rate, and interest is payment × periods minus
        // the financed amount. 120000 at 12% over 12 periods pays 10661.85 a month and 7942.20 in
        // interest.
        if (countResult.getSubsidyInterestPlan() == 0) {
            BigDecimal monthlyPayment = calculatePMT(yearRate.doubleValue(), countResult.getFinancingPeriod(), totalFinancingAmount.doubleValue());
            BigDecimal totalInterest = monthlyPayment.multiply(BigDecimal.valueOf(countResult.getFinancingPeriod())).subtract(totalFinancingAmount);
            tvMonthlyPaymentAmount.setText(String.format(Locale.CHINA, "¥%.2f", monthlyPayment));
            tvTotalInterest.setText(String.format(Locale.CHINA, "¥%.2f", totalInterest));
            tvAfterRate.setText("-");
            tvSubsidyAmount.setText("-");
        } else if (countResult.getSubsidyInterestPlan() == 1) {
            // Plan 1 takes the subsidy limit off the principal. The payment on (financed − limit)
            // at the stated rate is computed on a negated amount, so it comes out negative.
            // calculateRate then finds the per-period rate at which that payment repays the full
            // financed amount, and ×12 makes it annual.
            double rate = simpleCalculateRate(countResult.getFinancingPeriod(),
                    calculatePMT(yearRate.doubleValue(), countResult.getFinancingPeriod(), totalFinancingAmount.subtract(subsidyInterestLimit).negate().doubleValue()).doubleValue(),
                    totalFinancingAmount.doubleValue()) * 12;

            // Once the secant search has converged, this payment on the full amount at the solved
            // rate equals the payment on the reduced amount at the stated rate.
            BigDecimal monthlyPayment = calculatePMT(rate, countResult.getFinancingPeriod(), totalFinancingAmount.doubleValue());

            BigDecimal totalInterest = monthlyPayment.multiply(BigDecimal.valueOf(countResult.getFinancingPeriod())).subtract(totalFinancingAmount);
            tvMonthlyPaymentAmount.setText(String.format(Locale.CHINA, "¥%.2f", monthlyPayment));
            tvTotalInterest.setText(String.format(Locale.CHINA, "¥%.2f", totalInterest));
            // rate is a fraction, so 0.0396 shows as "3.96%".
            tvAfterRate.setText(String.format(Locale.CHINA, "%.2f%%", rate * 100));
            tvSubsidyAmount.setText("-");
        } else {
            tvSubsidyInterestPlan.setText("零息");
            // Plan 2 pays the financed amount in equal parts rounded to cents. A period of 0 makes
            // this divide throw ArithmeticException.
            BigDecimal monthlyPayment = totalFinancingAmount.divide(BigDecimal.valueOf(countResult.getFinancingPeriod()), 2, RoundingMode.HALF_UP);
            // Interest is what the stated rate would have cost over the period, computed with the
            // same annuity as plan 0.
            BigDecimal totalInterest = calculatePMT(yearRate.doubleValue(), countResult.getFinancingPeriod(), totalFinancingAmount.doubleValue()).multiply(BigDecimal.valueOf(countResult.getFinancingPeriod()))
                    .subtract(totalFinancingAmount);
            BigDecimal subsidyAmount;
            // compareTo returns only −1, 0 or 1, so this is a strict greater-than. Interest of
            // 7942.20 against a limit of 5000 gives a subsidy of 2942.20, and interest at or below
            // the limit gives 0.
            if (totalInterest.compareTo(subsidyInterestLimit) >= 1) {
                subsidyAmount = totalInterest.subtract(subsidyInterestLimit);
            } else {
                subsidyAmount = BigDecimal.ZERO;
            }
            tvMonthlyPaymentAmount.setText(String.format(Locale.CHINA, "¥%.2f", monthlyPayment));
            tvTotalInterest.setText(String.format(Locale.CHINA, "¥%.2f", totalInterest));
            tvSubsidyAmount.setText(String.format(Locale.CHINA, "¥%.2f", subsidyAmount));
            tvAfterRate.setText("-");
        }
    }


    /**
     * Solves for the per-period rate with no future value, end-of-period payments and a starting
     * guess of 0.1.
     */
    private static double simpleCalculateRate(double nper, double pmt, double pv) {
        return calculateRate(nper, pmt, pv, 0, 0, 0.1);
    }

    /**
     * @param nper  总共期数
     * @param pmt   每期支付的本息
     * @param pv    贷款总额
     * @param fv    本息和
     * @param type  本息开头还是结尾支付
     * @param guess 预估值
     * @return 计算当期的利率
     */
    public static double calculateRate(double nper, double pmt, double pv, double fv, double type, double guess) {
        // Iteration stops when successive residuals differ by at most 1e-7 or after 20 steps. The
        // rate from the last step is returned either way.
        double FINANCIAL_PRECISION = 0.0000001D;
        double FINANCIAL_MAX_ITERATIONS = 20;

        double y, y0, y1, x0, x1 = 0.0D, f = 0.0D, i = 0;
        double rate = guess;
        // Residual y(r) = pv·(1+r)^n + pmt·(1/r + type)·((1+r)^n − 1) + fv is zero at the sought
        // rate. For |r| below the precision the linear form avoids dividing by a near-zero r.
        if (Math.abs(rate) < FINANCIAL_PRECISION) {
            y = pv * (1 + nper * rate) + pmt * (1 + rate * type) * nper + fv;
        } else {
            f = Math.exp(nper * Math.log(1 + rate));
            y = pv * f + pmt * (1 / rate + type) * (f - 1) + fv;
        }
        // y0 is the residual at rate 0 (pv + pmt·n + fv) and y1 the one at the guess; they are the
        // two starting points of the secant.
        y0 = pv + pmt * nper + fv;
        y1 = pv * f + pmt * (1 / rate + type) * (f - 1) + fv;

        // find root by secant method
        i = x0 = 0.0f;
        x1 = rate;
        while ((Math.abs(y0 - y1) > FINANCIAL_PRECISION) && (i < FINANCIAL_MAX_ITERATIONS)) {
            // Secant step: the line through (x0, y0) and (x1, y1) crosses zero at this rate, and
            // the older point is then dropped.
            rate = (y1 * x0 - y0 * x1) / (y1 - y0);
            x0 = x1;
            x1 = rate;

            if (Math.abs(rate) < FINANCIAL_PRECISION) {
                y = pv * (1 + nper * rate) + pmt * (1 + rate * type) * nper + fv;
            } else {
                f = Math.exp(nper * Math.log(1 + rate));
                y = pv * f + pmt * (1 / rate + type) * (f - 1) + fv;
            }

            // Residuals shift along with the rates, so the next step uses the two latest points.
            y0 = y1;
            y1 = y;
            ++i;
        }
        return rate;

    }


    /**
     * 计算等额本息还款本金和利息
     *
     * @param rate        年利率
     * @param months      期数
     * @param totalAmount 总金额（本金）
     * @return 每月支付的本金和利息
     */
    private static BigDecimal calculatePMT(double rate, double months, double totalAmount) {
        BigDecimal monthlyPayment;
        // Annual rate to monthly rate. The payment is P·r/(1−(1+r)^−n). For example, 120000 at
        // 0.12 over 12 months gives r = 0.01 and about 10661.85. A negative totalAmount gives a
        // negative payment. A rate of zero splits the amount evenly over the months.
        rate /= 12;
        if (rate == 0) {
            return BigDecimal.valueOf(totalAmount / months).setScale(10, RoundingMode.HALF_UP);
        }
        // 计算每月还款额
        double temp = Math.pow((1 + rate), -months);
        monthlyPayment = BigDecimal.valueOf((totalAmount * rate) / (1 - temp)).setScale(10, RoundingMode.HALF_UP);
        return monthlyPayment;
    }


    private void showConsultDialog() {
        // Uses the dialog built in onComplete, which exists only when a finance item was present.
        financeCountConsultDialog.show();
    }


    private void showIllustrateDialog() {
        // Built once and reused, so the finance item and type are bound at the first show; later
        // calls only show it again.
        if (financeCountIllustrateDialog == null) {
            financeCountIllustrateDialog = new FinanceCountIllustrateDialog(getActivity());
            financeCountIllustrateDialog.setData(countResult.getFinanceItemBean());
            financeCountIllustrateDialog.setFinanceType(financeType);
        }
        financeCountIllustrateDialog.show();
    }

    @Override
    public void setContactList(List<ContactItemBean> itemBeanList) {
        // Contacts for the consult dialog, which must already exist from onComplete.
        financeCountConsultDialog.setData(itemBeanList);
    }

    private void startFinanceLocation() {
        // Without an activity or finance item there is nothing to locate for, so the loading view
        // is hidden and nothing starts.
        if (getActivity() != null && countResult != null && countResult.getFinanceItemBean() != null) {

            // If location services are off, checkLocService gets request code 205, and
            // onActivityResult calls back here, repeating all checks.
            if (!LocationHelper.getInstance().checkLocService(getActivity(), REQUEST_CODE_OPEN_GPS_FOR_FINANCE)) {
                hideLoadingView();
                return;
            }
            // A missing permission is requested with code 105, and a grant re-enters this method.
            if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
                hideLoadingView();
                requestFinanceLocationPermission();
                return;
            }
            // Loading shows only after both checks pass. Failure paths hide it, but a success that
            // has a location does not hide it here.
            showLoadingView();

            LocationHelper.getInstance().startSingleLocation(getActivity(), new LocationHelper.DefaultLocationListener() {
                @Override
                public void onLocationFailure(int errorCode, String errorInfo) {
                    super.onLocationFailure(errorCode, errorInfo);
                    hideLoadingView();
                }

                @Override
                public void onLocationSuccessful(AMapLocation location) {
                    super.onLocationSuccessful(location);
                    if (location != null && countResult != null && countResult.getFinanceItemBean() != null) {
                        // Sends the finance item id with the city, district and province of the
                        // fix; the other three arguments are null.
                        mPresenter.saveProfile(
                                String.valueOf(countResult.getFinanceItemBean().getId()),
                                location.getCity(),
                                null,
                                location.getDistrict(),
                                null,
                                location.getProvince(),
                                null);
                    } else {
                        hideLoadingView();
                    }

                }
            });
        } else {
            hideLoadingView();
        }
    }

    private void requestFinanceLocationPermission() {
        // Brand index 1 shows the explanation dialog and requests at once. Other brands ask first
        // and request only on 确定, while 取消 just dismisses and requests nothing.
        if (AppConfigUtils.getInstance().getDefaultBrandIndex() == 1) {
            PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(), "为了匹配所在城市的金融机构联系人，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
            PermissionUtils.getInstance().requestLocationPermissions(getActivity(), REQUEST_LOCATION_FOR_FINANCE);
        } else {
            new AlertDialog.Builder(getActivity(), R.style.dialog_permission_style)
                    .setTitle("权限申请提示")
                    .setMessage("为了匹配所在城市的金融机构联系人，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。")
                    .setPositiveButton("确定", (dialog, which) -> {
                        PermissionUtils.getInstance().requestLocationPermissions(getActivity(), REQUEST_LOCATION_FOR_FINANCE);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Hides the explanation dialog for every request code, since the brand 1 path leaves it
        // open during the request.
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == REQUEST_LOCATION_FOR_FINANCE) {
            hideLoadingView();
            showToast("请到设置中心同意定位权限");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);

        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == REQUEST_LOCATION_FOR_FINANCE) {
            startFinanceLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fires on return from the GPS settings screen whatever resultCode is, and
        // startFinanceLocation rechecks the service itself.
        if (requestCode == REQUEST_CODE_OPEN_GPS_FOR_FINANCE) {
            startFinanceLocation();
        }
    }

    static {
        // ajc$tjp_0 must exist before any click builds a join point, so it is filled during class
        // initialization.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FinanceCountResultView.java",
                FinanceCountResultView.class);
        // Describes execution of the reminder-click lambda, with one View parameter and a void
        // return; this static part is reused for every click.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onComplete$0", "com.zaldevik.wit.iov.message.view.impl.FinanceCountResultView", "android.view.View", "view", "", "void"),
                116);
    }

    public static final /* synthetic */ void _lambda$onComplete$0_aroundBody0(FinanceCountResultView financeCountResultView, View view2, JoinPoint joinPoint) {
        // Static body of the reminder click, which takes the instance explicitly and shows the
        // illustrate dialog.
        financeCountResultView.showIllustrateDialog();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast does nothing at run
        // time and the original throwable is thrown. The RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
