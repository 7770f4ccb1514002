/*
 * Drives a return-shipping form. On completion it reads the order and return numbers from the
 * activity's intent extras or from a fallback bundle, then asks the presenter for the supplier's
 * return details and the express-company dictionary. The presenter answers through
 * onSupplierReturnInfoLoaded and onExpressDictLoaded, which fill the address block and the list
 * behind the company dropdown. The user picks a company from a popup and a ship time from chained
 * date and time dialogs, then types a tracking number and a remark. onClickSubmit checks these
 * inputs and passes them to the presenter, which reports back through onSubmitSuccess or
 * onSubmitFailed.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.message.MallSupplierReturnInfo;
import com.zaldevik.wit.iov.bean.message.SysDictDataBean;
import com.zaldevik.wit.iov.message.R;

import app.message.presenter.AfterSaleReturnShipPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class AfterSaleReturnShipView extends BaseIovView<AfterSaleReturnShipPresenter> {

    /**
     * The views are injected by id from the layout and nulled again on unbind, which is why the
     * callbacks check them for null before writing.
     */
    @BindView(R.id.tv_return_ship_return_no)
    TextView tvReturnNo;
    @BindView(R.id.tv_return_ship_unit)
    TextView tvUnit;
    @BindView(R.id.tv_return_ship_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_return_ship_phone)
    TextView tvPhone;
    @BindView(R.id.tv_return_ship_address)
    TextView tvAddress;
    @BindView(R.id.tv_return_ship_deadline)
    TextView tvDeadline;

    @BindView(R.id.ll_return_ship_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_return_ship_company)
    TextView tvCompany;

    @BindView(R.id.et_return_ship_tracking_no)
    EditText etTrackingNo;

    @BindView(R.id.ll_return_ship_time)
    LinearLayout llShipTime;
    @BindView(R.id.tv_return_ship_time)
    TextView tvShipTime;

    @BindView(R.id.et_return_ship_remark)
    EditText etRemark;

    private String returnNo;
    private String orderNo;
    /**
     * Never null: onExpressDictLoaded replaces a null list with an empty one, so the isEmpty check
     * in onClickCompany cannot fail.
     */
    private List<SysDictDataBean> expressDict = new ArrayList<>();
    /**
     * Holds the dictionary value, not the label, of the chosen company. It stays null until a
     * popup item is tapped, and submit requires it.
     */
    private String selectedCompanyCode;
    /**
     * One calendar is reused across every pick, so each dialog opens at the last chosen date and
     * time, or at the current moment before any pick.
     */
    private final Calendar shipCalendar = Calendar.getInstance();
    /**
     * Stays null until both dialogs finish, in which case submit falls back to the current time.
     */
    private String selectedShipTimeApi;

    private PopupWindow companyPopup;

    @Override
    public void onComplete() {
        // Intent extras take priority. The bundle from getmBundle is read only when the activity
        // is missing or has no extras.
        BaseBundle bundle = null;
        if (getActivity() != null) {
            bundle = getActivity().getIntent().getExtras();
        }
        if (bundle == null && getmBundle() != null) {
            bundle = getmBundle();
        }
        if (bundle != null) {
            // A missing key gives an empty string, which the isEmpty checks treat the same as no
            // value.
            orderNo = bundle.getString("order_no", "");
            returnNo = bundle.getString("return_no", "");
        }
        if (tvReturnNo != null) {
            tvReturnNo.setText(TextUtils.isEmpty(returnNo) ? "--" : returnNo);
        }
        // Without an order number neither request is sent and no loading view is shown. The user
        // only sees the toast.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("订单号缺失");
            return;
        }
        showLoadingView();
        mPresenter.loadSupplierReturnInfo(orderNo);
        mPresenter.loadExpressDicts();
    }

    @Override
    public Class<AfterSaleReturnShipPresenter> onCreatePresenter() {
        return AfterSaleReturnShipPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_after_sale_return_ship;
    }

    /**
     * Receives the supplier return info from the presenter. A null info fills every line with the
     * "--" placeholder, and each absent or empty field of a non-null info is shown the same way
     * through emptyDash.
     */
    public void onSupplierReturnInfoLoaded(MallSupplierReturnInfo info) {
        String unit = "--";
        String receiver = "--";
        if (info != null) {
            // 收件单位和收件人都展示为当前供应商的联系人
            String contact = emptyDash(info.getSupplierReceiverName());
            unit = contact;
            receiver = contact;
        }
        if (tvUnit != null) {
            tvUnit.setText("收件单位：" + unit);
        }
        if (tvReceiver != null) {
            tvReceiver.setText("收件人：" + receiver);
        }
        if (tvPhone != null) {
            tvPhone.setText("联系电话：" + (info != null ? emptyDash(info.getSupplierReceiverPhone()) : "--"));
        }
        if (tvAddress != null) {
            tvAddress.setText("详细地址：" + (info != null ? emptyDash(info.getSupplierReturnAddress()) : "--"));
        }
        if (tvDeadline != null) {
            String latestReturnTime = info != null ? info.getLatestReturnTime() : null;
            tvDeadline.setText("退货截止时间：" + emptyDash(latestReturnTime));
        }
        // 接口返回退货单号时覆盖页面带入的单号
        if (info != null && !TextUtils.isEmpty(info.getReturnNo()) && tvReturnNo != null) {
            returnNo = info.getReturnNo();
            tvReturnNo.setText(returnNo);
        }
    }

    public void onExpressDictLoaded(List<SysDictDataBean> list) {
        // Keeps the given list as is. A later empty result clears the dropdown again.
        expressDict = list == null ? new ArrayList<>() : list;
    }

    @OnClick(R.id.ll_return_ship_company)
    public void onClickCompany() {
        if (getActivity() == null || llCompany == null) {
            return;
        }
        // An empty dictionary triggers a reload and shows no popup. The user has to tap again once
        // the data arrives.
        if (expressDict.isEmpty()) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("快递公司列表为空");
            mPresenter.loadExpressDicts();
            return;
        }
        // 再次点击使面板收起
        if (companyPopup != null && companyPopup.isShowing()) {
            companyPopup.dismiss();
            return;
        }
        // 宽度与选项栏一致，选项为快递公司字典，选中后赋值给快递公司
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundResource(R.drawable.message_bg_white_round);
        content.setPadding(0, 4, 0, 4);
        // The width is read at click time, so the row must already be laid out. A value of zero
        // would give a zero-width popup.
        int popupW = llCompany.getWidth();
        for (SysDictDataBean item : expressDict) {
            // Items with no value are left out because the value is the code that submit sends. An
            // item with no label shows its value instead.
            if (item == null || TextUtils.isEmpty(item.getDictValue())) {
                continue;
            }
            TextView tv = new TextView(getActivity());
            tv.setText(TextUtils.isEmpty(item.getDictLabel()) ? item.getDictValue() : item.getDictLabel());
            tv.setTextSize(14);
            tv.setPadding(28, 24, 28, 24);
            // Comparing against the item's non-null value means a null selection simply highlights
            // no row.
            boolean isSelected = item.getDictValue().equals(selectedCompanyCode);
            tv.setBackgroundColor(isSelected ? 0xFF4A4A4A : 0xFFFFFFFF);
            tv.setTextColor(isSelected ? 0xFFFFFFFF : 0xFF333333);
            tv.setOnClickListener(v -> {
                selectedCompanyCode = item.getDictValue();
                tvCompany.setText(TextUtils.isEmpty(item.getDictLabel()) ? item.getDictValue() : item.getDictLabel());
                if (companyPopup != null) {
                    companyPopup.dismiss();
                }
            });
            content.addView(tv);
        }
        // The popup is focusable and has a transparent background drawable so a touch outside it
        // dismisses it. Each click builds a fresh window and content.
        companyPopup = new PopupWindow(content, popupW, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        companyPopup.setOutsideTouchable(true);
        companyPopup.setBackgroundDrawable(new ColorDrawable(0));
        companyPopup.showAsDropDown(llCompany, 0, 4);
    }

    @OnClick(R.id.ll_return_ship_time)
    public void onClickShipTime() {
        if (getActivity() == null) {
            return;
        }
        // The date dialog's month is zero-based, like Calendar.MONTH, so it is stored without
        // adjustment. Cancelling the time dialog keeps the new date in shipCalendar but leaves
        // selectedShipTimeApi and the label unchanged.
        new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            shipCalendar.set(Calendar.YEAR, year);
            shipCalendar.set(Calendar.MONTH, month);
            shipCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            new TimePickerDialog(getActivity(), (timeView, hour, minute) -> {
                shipCalendar.set(Calendar.HOUR_OF_DAY, hour);
                shipCalendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed because the dialog picks only hour and minute. For example,
                // 9:05 is sent as "09:05:00" after the date and displayed as "09:05".
                shipCalendar.set(Calendar.SECOND, 0);
                Date date = shipCalendar.getTime();
                selectedShipTimeApi = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
                tvShipTime.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(date));
            }, shipCalendar.get(Calendar.HOUR_OF_DAY), shipCalendar.get(Calendar.MINUTE), true).show();
        },
                shipCalendar.get(Calendar.YEAR),
                shipCalendar.get(Calendar.MONTH),
                shipCalendar.get(Calendar.DAY_OF_MONTH)
        ).show();
    }

    @OnClick(R.id.btn_submit_return_ship)
    public void onClickSubmit() {
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("订单号缺失");
            return;
        }
        if (TextUtils.isEmpty(selectedCompanyCode)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请选择快递公司");
            return;
        }
        String trackingNo = etTrackingNo != null ? etTrackingNo.getText().toString().trim() : "";
        if (TextUtils.isEmpty(trackingNo)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入退货快递单号");
            return;
        }
        // With no picked time, the current moment is sent in the same format the time dialog
        // produces.
        String shipTime = TextUtils.isEmpty(selectedShipTimeApi)
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())
                : selectedShipTimeApi;
        String remark = etRemark != null ? etRemark.getText().toString().trim() : "";
        showLoadingView();
        mPresenter.submitReturnShip(orderNo, selectedCompanyCode, trackingNo, shipTime, remark);
    }

    public void onSubmitSuccess() {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("提交成功");
        if (getActivity() != null) {
            // Closing the activity ends the flow. The caller gets control back without any result
            // being set here.
            getActivity().finish();
        }
    }

    public void onSubmitFailed(String msg) {
        // A null message from the presenter is replaced by a generic failure text.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(msg == null ? "提交失败" : msg);
    }

    private static String emptyDash(String s) {
        return TextUtils.isEmpty(s) ? "--" : s;
    }
}
