/*
 * Order detail screen. onComplete reads the order number from the launching intent and asks the
 * presenter for the detail, and setOrderDetail fills the labels, the selected-config list and the
 * status-dependent buttons from the bean it receives. The cancel, delete and continue-pay buttons
 * each open a confirmation dialog, and the dialog button listeners, separate classes in this
 * package, reach back into the public mPresenter and mOrderNo fields. The loaded bean is kept in
 * mOrderDetailBean and is read later by the service-call, activity-details and purchase-policy
 * actions. After a cancel or delete succeeds, the screen closes its activity and posts an event.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.common.order.bean.OrderDetailBean;
import com.zaldevik.wit.iov.common.order.bean.OrderStatus;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.R2;
import com.zaldevik.wit.iov.order.adapter.OrderSelectedConfigAdapter;
import com.zaldevik.wit.iov.order.presenter.impl.OrderDetailPresenter;
import com.zaldevik.wit.iov.order.view.OrderDetailContract;
import com.dortatra.android.kernel.base.pojo.Event;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dortatra.android.lib.h5.webview.WebViewHelper;
import com.dortatra.android.wui.widget.button.WUIButton;
import com.dortatra.android.wui.widget.dialog.WUIDialog;
import com.dortatra.android.wui.widget.dialog.WUIDialogBuilder;

import org.simple.eventbus.EventBus;

public class OrderDetailView extends BaseIovView<OrderDetailPresenter> implements OrderDetailContract {

    @BindView(R2.id.tv_order_no)
    public TextView tvOrderNo;

    @BindView(R2.id.tv_order_status)
    public TextView tvOrderStatus;

    @BindView(R2.id.iv_car_image)
    public ImageView ivCarImage;

    @BindView(R2.id.tv_car_name)
    public TextView tvCarName;

    @BindView(R2.id.tv_config_text)
    public TextView tvConfigText;

    @BindView(R2.id.tv_car_deposit)
    public TextView tvCarDeposit;

    @BindView(R2.id.tv_car_total_price)
    public TextView tvCarTotalPrice;

    @BindView(R2.id.tv_order_no2)
    public TextView tvOrderNo2;

    @BindView(R2.id.tv_copy)
    public TextView tvCopy;

    @BindView(R2.id.tv_order_create_time)
    public TextView tvOrderCreateTime;

    @BindView(R2.id.tv_order_pay_time)
    public TextView tvOrderPayTime;

    @BindView(R2.id.tv_order_pay_no)
    public TextView tvOrderPayNo;

    @BindView(R2.id.rv_selected_config)
    public RecyclerView rvSelectedConfigs;

    @BindView(R2.id.tv_car_count)
    public TextView tvCarCount;

    @BindView(R2.id.tv_contact_person)
    public TextView tvContactPerson;

    @BindView(R2.id.tv_contact_phone)
    public TextView tvContactPhone;

    @BindView(R2.id.tv_id_card)
    public TextView tvIdCard;

    @BindView(R2.id.tv_remark)
    public TextView tvRemark;

    @BindView(R2.id.tv_activity_info)
    public TextView tvActivityInfo;

    @BindView(R2.id.tv_purchase_policy)
    public TextView tvPurchasePolicy;

    @BindView(R2.id.btn_cancel_order)
    public WUIButton btnCancelOrder;

    @BindView(R2.id.btn_delete_order)
    public WUIButton btnDeleteOrder;

    @BindView(R2.id.btn_continue_pay)
    public WUIButton btnContinuePay;

    @BindView(R2.id.btn_call_service)
    public WUIButton btnCallService;

    @BindView(R2.id.tv_car_config_price)
    public TextView tvCarConfigPrice;

    /**
     * Holds the order number from the intent extra "order_no". It is public so the dialog
     * listeners can pass it to the presenter, and copyOrderNo puts this value, not the bean's
     * number, on the clipboard.
     */
    public String mOrderNo;
    public OrderSelectedConfigAdapter mSelectedConfigAdapter;
    /**
     * Set by setOrderDetail; onClickCallService, openPurchaseActivityDetailsPage and
     * showPurchasePolicy all read it, so they expect the detail to have loaded first.
     */
    public OrderDetailBean mOrderDetailBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public Class<OrderDetailPresenter> onCreatePresenter() {
        return OrderDetailPresenter.class;
    }

    @Override
    public void onComplete() {
        // The list and adapter are wired before the detail request, so the adapter exists by the
        // time setOrderDetail hands it config data.
        rvSelectedConfigs.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSelectedConfigAdapter = new OrderSelectedConfigAdapter(getActivity());
        rvSelectedConfigs.setAdapter(mSelectedConfigAdapter);

        // The number is stored before the request because the dialog listeners and copyOrderNo
        // read this field later.
        mOrderNo = getmIntent().getStringExtra("order_no");
        mPresenter.getOrderDetail(mOrderNo);
    }

    @OnClick(R2.id.btn_continue_pay)
    @SingleClick
    public void onClickContinuePay() {
        int screenWidth = ScreenUtils.getScreenWidth();
        // Dialog width is the screen width minus the dp_72 dimension. For example, on a 1080 px
        // screen where that dimension resolves to 216 px, the dialog is 864 px wide, and its
        // height wraps its content.
        int diaWidth = screenWidth - getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);

        WUIDialog dialog = new WUIDialogBuilder(getActivity())
                .setDialogSize(diaWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTitle(getActivity().getString(R.string.continue_pay_order_tip))
                .setTopIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dialog_warning))
                .setNegativeAction("取消", new ContinuePayCancelListener(this))
                .setPositiveAction("确定", new ContinuePayConfirmListener(this))
                .create();

        dialog.show();
        // The title is restyled through getTitleView() after show(), with the default typeface and
        // the app_text_hint_666 colour; the cancel and delete dialogs repeat this.
        dialog.getTitleView().setTypeface(Typeface.DEFAULT);
        dialog.getTitleView().setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));
    }

    @OnClick(R2.id.btn_cancel_order)
    @SingleClick
    public void onClickCancelOrder() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int diaWidth = screenWidth - getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);

        // Built the same way as the continue-pay dialog. Only the positive listener acts, calling
        // the presenter's cancelOrder with mOrderNo.
        WUIDialog dialog = new WUIDialogBuilder(getActivity())
                .setDialogSize(diaWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTitle(getActivity().getString(R.string.cancel_order_tip))
                .setTopIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dialog_warning))

                .setNegativeAction("取消", new CancelOrderDismissListener(this))
                .setPositiveAction("确定", new CancelOrderConfirmListener(this))

                .create();

        dialog.show();
        dialog.getTitleView().setTypeface(Typeface.DEFAULT);
        dialog.getTitleView().setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));
    }

    @OnClick(R2.id.btn_delete_order)
    @SingleClick
    public void onClickDeleteOrder() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int diaWidth = screenWidth - getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);

        // Confirming goes through DeleteOrderConfirmListener, which calls the presenter's
        // deleteOrder with mOrderNo; the negative action only closes the dialog.
        WUIDialog dialog = new WUIDialogBuilder(getActivity())
                .setDialogSize(diaWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTitle(getActivity().getString(R.string.delete_order_tip))
                .setTopIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dialog_warning))

                .setNegativeAction("取消", new DeleteOrderDismissListener(this))
                .setPositiveAction("确定", new DeleteOrderConfirmListener(this))

                .create();

        dialog.show();
        dialog.getTitleView().setTypeface(Typeface.DEFAULT);
        dialog.getTitleView().setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));
    }

    @OnClick(R2.id.btn_call_service)
    @SingleClick
    public void onClickCallService() {
        // Reads the loaded bean, so this button expects setOrderDetail to have run first.
        String servicePhone = mOrderDetailBean.getServicePhone();

        // fall back to the default hotline when the order carries no service phone
        WitComUtils.callPhone(TextUtils.isEmpty(servicePhone) ? "400 0000 000" : servicePhone);
    }
    
    @SingleClick
    void openPurchaseActivityDetailsPage() {
        // Opens the activity details route and passes the bean's preferential URL and title as the
        // string extras "url" and "title".
        ARouter.getInstance().build("/order/purchase_activity_details")
                .withString("url", mOrderDetailBean.getPreferentialTitleUrl())
                .withString("title", mOrderDetailBean.getPreferentialTitle())
                .navigation();
    }
    
    final void showPurchasePolicy() {
        // Inflated with a null parent because the view is handed to the dialog as its custom
        // content rather than attached to a layout here.
        View policyView = getActivity().getLayoutInflater().inflate(R.layout.view_dialog_booking_policy_agree, null);
        FrameLayout webContainer = (FrameLayout) policyView.findViewById(R.id.web_container);

        TextView textView = (TextView) policyView.findViewById(R.id.tv_agree);
        textView.setText("确定");

        // The web view is built inside web_container and loads the H5 base URL followed by the
        // booking-policy hash route.
        WebViewHelper webViewHelper = new WebViewHelper.Builder(getActivity())
                .parentView(webContainer)
                .indicatorColor(ResourcesUtils.getColor(R.color.app_com_blue))
                .build();

        webViewHelper.loadUrl(ApiConst.getH5Url() + "#/agreement/policyBooking");

        int screenWidth = ScreenUtils.getScreenWidth();
        int diaWidth = screenWidth - getActivity().getResources().getDimensionPixelSize(R.dimen.dp_72);

        WUIDialog dialog = new WUIDialogBuilder(getActivity())
                .setTitle(mOrderDetailBean.getProtocolName().replace("《", "").replace("》", ""))
                .setDialogSize(diaWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCustomContentView(policyView)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .create();

        dialog.show();

        // The close listener is attached only after create(), because it needs the dialog instance
        // it dismisses.
        textView.setOnClickListener(new PolicyDialogCloseListener(this, dialog));
    }

    @Override
    public void setOrderDetail(OrderDetailBean orderDetailBean) {
        // The bean is stored first, so the click listeners set below and the later actions all
        // read this same object.
        mOrderDetailBean = orderDetailBean;
        tvOrderNo.setText(mOrderDetailBean.getOrderNo());
        // Both the header order number and the copy label copy mOrderNo, the intent value, not
        // getOrderNo() from the bean.
        tvOrderNo.setOnClickListener(new OrderNoClickListener(this));
        tvOrderStatus.setText(mOrderDetailBean.getOrderStatusText());

        IovImageUtils.bindImageView(getActivity(), ivCarImage, mOrderDetailBean.getVehicleImage());

        tvCarName.setText(mOrderDetailBean.getVehicleName());
        tvConfigText.setText(mOrderDetailBean.getConfig());

        if (!TextUtils.isEmpty(mOrderDetailBean.getDeposit())) {
            // Money strings are parsed as doubles and formatted with grouping and two decimals, so
            // "12345.6" shows as 12,345.60. An empty or null string shows blank, and a non-numeric
            // string makes parseDouble throw NumberFormatException.
            tvCarDeposit.setText(NumberUtils.format(Double.parseDouble(mOrderDetailBean.getDeposit()), true, 2));
        } else {
            tvCarDeposit.setText("");
        }

        if (!TextUtils.isEmpty(mOrderDetailBean.getPrice())) {
            tvCarTotalPrice.setText(NumberUtils.format(Double.parseDouble(mOrderDetailBean.getPrice()), true, 2));
        } else {
            tvCarTotalPrice.setText("");
        }

        //配置信息
        if (!TextUtils.isEmpty(mOrderDetailBean.getConfigPrice())) {
            tvCarConfigPrice.setText(NumberUtils.format(Double.parseDouble(mOrderDetailBean.getConfigPrice()), true, 2));
        } else {
            // An empty config price shows this fixed label instead of a blank, unlike the deposit
            // and the total price.
            tvCarConfigPrice.setText("默认配置");
        }

        tvOrderNo2.setText(mOrderDetailBean.getOrderNo());
        tvCopy.setOnClickListener(new CopyOrderNoClickListener(this));

        // Times are epoch milliseconds formatted with TimeUtils' default pattern.
        tvOrderCreateTime.setText(TimeUtils.millis2String(mOrderDetailBean.getOrderTime()));
        // A pay time of 0 shows blank instead of being formatted as the epoch instant.
        tvOrderPayTime.setText(mOrderDetailBean.getPayTime() != 0 ? TimeUtils.millis2String(mOrderDetailBean.getPayTime()) : "");
        tvOrderPayNo.setText(mOrderDetailBean.getPayNo());

        // A null config list leaves the adapter's existing data in place.
        if (null != mOrderDetailBean.getConfigList()) {
            mSelectedConfigAdapter.setData(mOrderDetailBean.getConfigList());
        }

        tvCarCount.setText(String.valueOf(mOrderDetailBean.getVehicleCount()));
        tvContactPerson.setText(mOrderDetailBean.getContactPerson());
        tvContactPhone.setText(mOrderDetailBean.getContactPhone());
        tvIdCard.setText(mOrderDetailBean.getIdCard());
        tvRemark.setText(mOrderDetailBean.getRemark());
        tvActivityInfo.setText(mOrderDetailBean.getPreferentialTitle());
        // The activity-info and policy listeners are attached even when their text is empty.
        tvActivityInfo.setOnClickListener(new PurchaseDetailsClickListener(this));
        tvPurchasePolicy.setText(mOrderDetailBean.getProtocolName());
        tvPurchasePolicy.setOnClickListener(new PurchasePolicyClickListener(this));

        // The status code decides which action buttons appear and the status colour. WAIT_PAY
        // shows cancel and continue-pay with app_com_red_5257, HAS_PAY shows call-service with
        // app_com_blue, and CANCELED shows delete with app_text_hint_999. Any other status changes
        // nothing, and buttons are only ever turned visible here, never hidden.
        OrderStatus orderStatus = OrderStatus.getEnumByCode(this.mOrderDetailBean.getOrderStatus());
        switch (orderStatus) {
            case WAIT_PAY:
                btnCancelOrder.setVisibility(View.VISIBLE);
                btnContinuePay.setVisibility(View.VISIBLE);
                tvOrderStatus.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_5257));
                break;

            case HAS_PAY:
                btnCallService.setVisibility(View.VISIBLE);
                tvOrderStatus.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
                break;

            case CANCELED:
                btnDeleteOrder.setVisibility(View.VISIBLE);
                tvOrderStatus.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
                break;

            default:

                break;
        }
    }

    @Override
    public void onDeleteOrderSuccess() {
        // Shows a toast, finishes the activity, then posts Event(1) on the default EventBus for
        // any subscriber; onCancelOrderSuccess follows the same order.
        showToast("订单已删除！");
        getActivity().finish();
        EventBus.getDefault().post(new Event(1));
    }

    @Override
    public void onCancelOrderSuccess() {
        showToast("订单已取消！");
        getActivity().finish();
        EventBus.getDefault().post(new Event(1));
    }
    
    /**
     * Called by both OrderNoClickListener and CopyOrderNoClickListener; it copies mOrderNo from
     * the intent and confirms with a toast.
     */
    final void copyOrderNo() {
        ClipboardUtils.copyText(mOrderNo);
        showToast("订单号已复制到剪贴板！");
    }

}
