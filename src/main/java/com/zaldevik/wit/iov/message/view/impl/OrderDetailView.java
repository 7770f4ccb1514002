/*
 * Shows one mall order's details and the actions the user can take on it. onComplete reads an
 * order id or number from the launch extras and asks the presenter for the detail. The presenter
 * answers through the public on… callbacks, and populateData then fills the status, product,
 * amount, payment, vehicle, remark, address, logistics and after-sale cards. populateData also
 * caches orderNo, currentOrder, the vehicle list and the return-info flags, which the click
 * handlers later read to call the presenter or route to other pages with Hashtable parameters.
 * Logistics traces load in a second request, and only for shipped orders. Actions that change an
 * order set the static sOrderChanged flag.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.MallOrderBean;
import com.zaldevik.wit.iov.bean.message.MallOrderDetailResponse;
import com.zaldevik.wit.iov.bean.message.MallOrderLogisticsBean;
import com.zaldevik.wit.iov.bean.message.MallOrderReturnInfo;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;

import app.message.presenter.OrderDetailPresenter;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;

/**
 * Views are bound through ButterKnife from R2 ids, and many writes below check for a null binding
 * before using one.
 */
@SuppressLint("NonConstantResourceId")
public class OrderDetailView extends BaseIovView<OrderDetailPresenter> {

    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.tv_status_desc)
    TextView tvStatusDesc;

    @BindView(R2.id.tv_product_name)
    TextView tvProductName;
    @BindView(R2.id.tv_product_spec)
    TextView tvProductSpec;
    @BindView(R2.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R2.id.tv_product_quantity)
    TextView tvProductQuantity;
    @BindView(R2.id.iv_product_image)
    ImageView ivProductImage;

    @BindView(R2.id.tv_goods_total)
    TextView tvGoodsTotal;
    @BindView(R2.id.tv_freight)
    TextView tvFreight;
    @BindView(R2.id.tv_actual_pay)
    TextView tvActualPay;

    @BindView(R2.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R2.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R2.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R2.id.tv_pay_time)
    TextView tvPayTime;

    @BindView(R2.id.ll_order_remark_card)
    LinearLayout llOrderRemarkCard;
    @BindView(R2.id.tv_order_remark_content)
    TextView tvOrderRemarkContent;

    @BindView(R2.id.ll_vehicle_card)
    LinearLayout llVehicleCard;
    @BindView(R2.id.ll_vehicle_list_container)
    LinearLayout llVehicleListContainer;

    @BindView(R2.id.ll_address_card)
    LinearLayout llAddressCard;
    @BindView(R2.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R2.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R2.id.tv_address_detail)
    TextView tvAddressDetail;

    @BindView(R2.id.ll_logistics_info_card)
    LinearLayout llLogisticsInfoCard;
    @BindView(R2.id.ll_logistics_trace_header)
    LinearLayout llLogisticsTraceHeader;
    @BindView(R2.id.iv_logistics_trace_arrow)
    ImageView ivLogisticsTraceArrow;
    @BindView(R2.id.ll_logistics_trace_list)
    LinearLayout llLogisticsTraceList;
    @BindView(R2.id.tv_logistics_latest_info)
    TextView tvLogisticsLatestInfo;
    @BindView(R2.id.tv_logistics_latest_time)
    TextView tvLogisticsLatestTime;
    @BindView(R2.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R2.id.tv_logistics_tracking_no)
    TextView tvLogisticsTrackingNo;
    @BindView(R2.id.iv_logistics_copy)
    ImageView ivLogisticsCopy;
    @BindView(R2.id.ll_logistics_address)
    LinearLayout llLogisticsAddress;
    @BindView(R2.id.tv_logistics_address_detail)
    TextView tvLogisticsAddressDetail;
    @BindView(R2.id.tv_logistics_address_contact)
    TextView tvLogisticsAddressContact;

    @BindView(R2.id.ll_after_sale_card)
    LinearLayout llAfterSaleCard;
    @BindView(R2.id.tv_after_sale_return_no)
    TextView tvAfterSaleReturnNo;
    @BindView(R2.id.tv_after_sale_status)
    TextView tvAfterSaleStatus;
    @BindView(R2.id.btn_view_after_sale_detail)
    TextView btnViewAfterSaleDetail;

    @BindView(R2.id.btn_view_voucher)
    TextView btnViewVoucher;
    @BindView(R2.id.btn_buy_again)
    TextView btnBuyAgain;
    @BindView(R2.id.btn_more)
    LinearLayout btnMore;
    @BindView(R2.id.btn_confirm_receipt)
    TextView btnConfirmReceipt;
    @BindView(R2.id.btn_cancel_order)
    TextView btnCancelOrder;
    @BindView(R2.id.btn_go_pay)
    TextView btnGoPay;

    /**
     * Read from the "order_id" extra; it is only used for a request while orderNo is empty.
     */
    private String orderId;
    /**
     * Starts as the "order_no" extra, then populateData overwrites it with the server's order
     * number, so every later request, copy and route uses the server value.
     */
    private String orderNo;
    /**
     * Taken from the order when it is shipped, or adopted from the latest trace if the order had
     * none; cleared to null when the logistics card is hidden, which makes the copy handler do
     * nothing.
     */
    private String expressTrackingNo;
    /**
     * Return number of the current after-sale record, or null when there is none; the after-sale
     * detail button does nothing while it is empty.
     */
    private String currentReturnNo;

    /**
     * Static join point descriptors for the two popup menu clicks: ajc$tjp_0 for the after-sale
     * item and ajc$tjp_1 for the invoice item. Both are filled once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private List<MallOrderDetailResponse.OrderVehicleBean> currentVehicleList;
    private MallOrderBean currentOrder;
    private List<MallOrderLogisticsBean> logisticsTraceList;
    /**
     * The popup from the latest "more" tap, kept so that a second tap can close it instead of
     * opening another one.
     */
    private PopupWindow morePopup;
    /**
     * False until the first detail response arrives; while false, onResume skips its refresh.
     */
    private boolean hasLoadedOnce;
    /**
     * True only when the response carried a return record with a non-empty return number; it hides
     * the after-sale menu item and blocks goApplyAfterSale.
     */
    private boolean hasReturnInfo;
    /**
     * Starts expanded and is reset to true each time new traces are bound; the trace header tap
     * flips it.
     */
    private boolean logisticsTraceExpanded = true;

    static {
        // Runs once when the class loads, so the descriptors exist before any popup click builds a
        // join point from them.
        initJoinPoints();
    }

    /**
     * Set to true after cancelling, confirming receipt or tapping go-pay, and never cleared in
     * this class.
     */
    public static boolean sOrderChanged = false;

    @Override
    public Class<OrderDetailPresenter> onCreatePresenter() {
        return OrderDetailPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mall_order_detail;
    }

    @Override
    public void onComplete() {
        // Intent extras take priority; the view's own bundle is only used when the intent has no
        // extras.
        BaseBundle bundle = null;
        if (getmIntent() != null) {
            bundle = getmIntent().getExtras();
        }
        if (bundle == null && getmBundle() != null) {
            bundle = getmBundle();
        }
        if (bundle != null) {
            // The empty-string defaults turn missing keys into "" rather than null.
            orderId = bundle.getString("order_id", "");
            orderNo = bundle.getString("order_no", "");
        }

        // With neither key present, no request is made and hasLoadedOnce stays false, so onResume
        // will not retry either.
        if ((orderId == null || orderId.isEmpty()) && (orderNo == null || orderNo.isEmpty())) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("订单数据加载失败");
            return;
        }
        loadOrderDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only after one successful load, so this does not duplicate the request
        // onComplete makes. It skips the loading view that loadOrderDetail shows.
        if (!hasLoadedOnce) {
            return;
        }
        if ((orderId == null || orderId.isEmpty()) && (orderNo == null || orderNo.isEmpty())) {
            return;
        }
        // Prefers the order number. For example, orderNo "" with orderId "42" sends "42", while
        // any non-empty orderNo wins over the id.
        String requestParam = (orderNo != null && !orderNo.isEmpty()) ? orderNo : orderId;
        mPresenter.loadOrderDetail(requestParam);
    }

    private void loadOrderDetail() {
        // Shows the loading state, then sends the same choice of order number over id as onResume.
        showLoadingView();
        String requestParam = (orderNo != null && !orderNo.isEmpty()) ? orderNo : orderId;
        mPresenter.loadOrderDetail(requestParam);
    }

    public void onOrderDetailLoaded(MallOrderDetailResponse response) {
        // Marks the first load so that later resumes refresh quietly; the response may still be
        // rejected by populateData.
        hasLoadedOnce = true;
        populateData(response);
    }

    public void onOrderDetailFailed(String errorMsg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(errorMsg);
    }

    public void onCancelOrderSuccess() {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("订单已取消");
        sOrderChanged = true;
        // Cancelling ends the screen rather than reloading it.
        getActivity().finish();
    }

    public void onCancelOrderFailed(String errorMsg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(errorMsg);
    }

    public void onConfirmReceiptSuccess() {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("确认收货成功");
        sOrderChanged = true;
        // Reloads so that the new status redraws the card. With status 3, for example, the
        // logistics card and the confirm button are hidden.
        loadOrderDetail();
    }

    public void onConfirmReceiptFailed(String errorMsg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(errorMsg);
    }

    public void onLogisticsLoaded(List<MallOrderLogisticsBean> traceList) {
        bindLogisticsTrace(traceList);
    }

    public void onLogisticsUnavailable() {
        // Called when no traces can be shown; it clears the trace list and hides its header.
        hideLogisticsTrace();
    }

    /**
     * A null response or a null order returns early and leaves whatever was drawn before.
     * Otherwise every card is redrawn from this order, and the cached fields are refreshed for the
     * click handlers.
     */
    private void populateData(MallOrderDetailResponse response) {
        if (response == null) return;

        MallOrderBean order = response.getOrderInfo();
        if (order == null) {
            LogUtils.d("order is null");
            return;
        }

        if (tvStatus != null) {
            // Status codes 0–6 map to fixed labels and descriptions, and any other code shows a
            // generic label with an empty description. The same codes decide the logistics card (2
            // only) and the action buttons.
            switch (order.getOrderStatus()) {
                case 0:
                    tvStatus.setText("待支付");
                    if (tvStatusDesc != null) tvStatusDesc.setText("请尽快完成支付");
                    break;
                case 1:
                    tvStatus.setText("已支付");
                    if (tvStatusDesc != null) tvStatusDesc.setText("订单已支付，等待发货");
                    break;
                case 2:
                    tvStatus.setText("已发货");
                    if (tvStatusDesc != null) tvStatusDesc.setText("商品已发出，请注意查收");
                    break;
                case 3:
                    tvStatus.setText("已完成");
                    if (tvStatusDesc != null) tvStatusDesc.setText("感谢您的支持，欢迎再次光临");
                    break;
                case 4:
                    tvStatus.setText("已取消");
                    if (tvStatusDesc != null) tvStatusDesc.setText("订单已取消");
                    break;
                case 5:
                    tvStatus.setText("售后中");
                    if (tvStatusDesc != null) tvStatusDesc.setText("售后处理中，请耐心等待");
                    break;
                case 6:
                    tvStatus.setText("已退款");
                    if (tvStatusDesc != null) tvStatusDesc.setText("退款已到账");
                    break;
                default:
                    tvStatus.setText("处理中");
                    if (tvStatusDesc != null) tvStatusDesc.setText("");
                    break;
            }
        }

        if (tvProductName != null) tvProductName.setText(order.getProductName());

        if (tvProductSpec != null) {
            // An empty or null spec name shows as "-".
            String spec = TextUtils.isEmpty(order.getProductSpecName()) ? "-" : order.getProductSpecName();
            tvProductSpec.setText("规格: " + spec);
        }

        // Amounts use two decimals with the China locale; for example 12.5 becomes "¥12.50".
        if (tvProductPrice != null)
            tvProductPrice.setText(String.format(Locale.CHINA, "¥%.2f", order.getPrice()));

        if (tvProductQuantity != null) tvProductQuantity.setText("x" + order.getQuantity());

        if (ivProductImage != null && order.getProductPicUrl() != null) {
            IovImageUtils.bindImageView(getActivity(), ivProductImage, order.getProductPicUrl());
        }

        if (tvGoodsTotal != null) {
            tvGoodsTotal.setText(String.format(Locale.CHINA, "¥%.2f", order.getTotalAmount()));
        }
        if (tvFreight != null) {
            tvFreight.setText(String.format(Locale.CHINA, "¥%.2f", order.getShippingFee()));
        }
        if (tvActualPay != null) {
            tvActualPay.setText(String.format(Locale.CHINA, "¥%.2f", order.getPayAmount()));
        }

        if (tvOrderNo != null) tvOrderNo.setText(order.getOrderNo());
        // Caches the server's order number for later actions, even when the screen was opened with
        // only an order id.
        orderNo = order.getOrderNo();
        if (tvOrderTime != null)
            tvOrderTime.setText(order.getCreateTime() != null ? order.getCreateTime() : "--");
        if (tvPayTime != null)
            tvPayTime.setText(order.getCreateTime() != null ? order.getCreateTime() : "--");

        if (tvPayMethod != null) {
            // Pay method codes 1–5 have labels and any other code shows "--". Codes 4 and 5 also
            // hide the go-pay button in updateActionButtons.
            switch (order.getPayMethod()) {
                case 1:
                    tvPayMethod.setText("微信支付");
                    break;
                case 2:
                    tvPayMethod.setText("支付宝支付");
                    break;
                case 3:
                    tvPayMethod.setText("银行卡支付");
                    break;
                case 4:
                    tvPayMethod.setText("对公付款（网银）");
                    break;
                case 5:
                    tvPayMethod.setText("对公付款（凭证）");
                    break;
                default:
                    tvPayMethod.setText("--");
                    break;
            }
        }

        // Kept so that onClickGoPay can rebuild the vehicle JSON later.
        currentVehicleList = response.getVehicleList();
        populateVehicleList(currentVehicleList);

        String remark = order.getRemark();
        // The remark card is shown only for a non-empty remark and is hidden otherwise.
        if (remark != null && !remark.isEmpty()) {
            llOrderRemarkCard.setVisibility(View.VISIBLE);
            tvOrderRemarkContent.setText(remark);
        } else {
            llOrderRemarkCard.setVisibility(View.GONE);
        }

        // Runs before the address and after-sale cards; for shipped orders it also starts the
        // trace request.
        bindLogisticsCard(order);

        // The address card appears only when isVirtual is 2. Structured address info is preferred,
        // joining sortAddress and address with nulls treated as empty: "A" plus null gives "A",
        // and two nulls give the placeholder. Without structured info, name and phone are blanked
        // and order.getAddress() is used instead.
        if (order.getIsVirtual() == 2) {
            llAddressCard.setVisibility(View.VISIBLE);
            MallOrderBean.AddressInfoBean addressInfo = order.getAddressInfo();
            if (addressInfo != null) {
                tvAddressName.setText(addressInfo.getUserName() != null ? addressInfo.getUserName() : "");
                tvAddressPhone.setText(addressInfo.getUserPhone() != null ? addressInfo.getUserPhone() : "");
                String fullAddress = (addressInfo.getSortAddress() != null ? addressInfo.getSortAddress() : "")
                        + (addressInfo.getAddress() != null ? addressInfo.getAddress() : "");
                tvAddressDetail.setText(fullAddress.isEmpty() ? "暂无地址信息" : fullAddress);
            } else {
                String fallbackAddress = order.getAddress();
                tvAddressName.setText("");
                tvAddressPhone.setText("");
                tvAddressDetail.setText(fallbackAddress != null && !fallbackAddress.isEmpty()
                        ? fallbackAddress : "暂无地址信息");
            }
        } else {
            llAddressCard.setVisibility(View.GONE);
        }

        // 售后卡、按钮设置
        currentOrder = order;
        // bindAfterSaleCard sets hasReturnInfo, which the popup reads. updateActionButtons reads
        // currentOrder, assigned just above, for its pay-method check.
        bindAfterSaleCard(response.getReturnInfo());
        updateActionButtons(order.getOrderStatus());
    }

    // ---- ③ 物流与售后 ----

    private static String emptyIfNull(String value) {
        // Turns null into "" so a text view never receives null.
        return value != null ? value : "";
    }

    private void bindAfterSaleCard(MallOrderReturnInfo info) {
        // The flags are computed before the null-view return, so the popup and goApplyAfterSale
        // see the correct state even when the card is not bound.
        hasReturnInfo = info != null && !TextUtils.isEmpty(info.getReturnNo());
        currentReturnNo = hasReturnInfo ? info.getReturnNo() : null;
        if (llAfterSaleCard == null) {
            return;
        }
        if (!hasReturnInfo) {
            llAfterSaleCard.setVisibility(View.GONE);
            return;
        }
        llAfterSaleCard.setVisibility(View.VISIBLE);
        if (tvAfterSaleReturnNo != null) {
            tvAfterSaleReturnNo.setText("售后单号：" + info.getReturnNo());
        }
        if (tvAfterSaleStatus != null) {
            tvAfterSaleStatus.setText(getAfterSaleStatusText(info.getAuditStatus()));
            // The label and the color both come from the same audit status code.
            tvAfterSaleStatus.setTextColor(getAfterSaleStatusColor(info.getAuditStatus()));
        }
    }

    private void bindLogisticsCard(MallOrderBean order) {
        if (llLogisticsInfoCard == null) {
            return;
        }
        // Only status 2 shows logistics. Any other status hides the card, drops the tracking
        // number and clears the trace list.
        if (order.getOrderStatus() != 2) {
            llLogisticsInfoCard.setVisibility(View.GONE);
            expressTrackingNo = null;
            hideLogisticsTrace();
            return;
        }
        llLogisticsInfoCard.setVisibility(View.VISIBLE);
        if (tvLogisticsLatestInfo != null) {
            // The order's latest info may be empty; bindLogisticsTrace fills only fields left
            // empty, so order-supplied values win over trace values.
            tvLogisticsLatestInfo.setText(emptyIfNull(order.getLatestLogisticsInfo()));
        }
        if (tvLogisticsLatestTime != null) {
            tvLogisticsLatestTime.setText(formatTraceTime(order.getLatestLogisticsTime()));
        }
        expressTrackingNo = order.getExpressTrackingNo();
        if (tvLogisticsTrackingNo != null) {
            tvLogisticsTrackingNo.setText(emptyIfNull(expressTrackingNo));
        }
        if (ivLogisticsCopy != null) {
            // The copy icon is shown only when a tracking number exists.
            ivLogisticsCopy.setVisibility(TextUtils.isEmpty(expressTrackingNo) ? View.GONE : View.VISIBLE);
        }
        if (llLogisticsAddress != null) {
            // The logistics address row is always hidden here.
            llLogisticsAddress.setVisibility(View.GONE);
        }
        // The request runs asynchronously; its result arrives through onLogisticsLoaded or
        // onLogisticsUnavailable.
        loadLogisticsTrace(order.getOrderNo());
    }

    private void loadLogisticsTrace(String orderNoParam) {
        // With no order number there is nothing to query, so the traces are hidden right away.
        if (TextUtils.isEmpty(orderNoParam)) {
            hideLogisticsTrace();
            return;
        }
        mPresenter.loadLogistics(orderNoParam);
    }

    private void hideLogisticsTrace() {
        // Nulling the list also turns the header tap into a no-op until new traces arrive.
        logisticsTraceList = null;
        if (llLogisticsTraceHeader != null) {
            llLogisticsTraceHeader.setVisibility(View.GONE);
        }
        if (llLogisticsTraceList != null) {
            llLogisticsTraceList.removeAllViews();
            llLogisticsTraceList.setVisibility(View.GONE);
        }
    }

    private void bindLogisticsTrace(List<MallOrderLogisticsBean> traceList) {
        // Expects a non-empty list, because index 0 is read directly as the newest trace after the
        // descending sort.
        logisticsTraceList = sortTracesDesc(traceList);
        MallOrderLogisticsBean latest = logisticsTraceList.get(0);
        // This and the next checks write only into fields the order left empty, so a redraw never
        // replaces order-supplied text.
        if (tvLogisticsLatestInfo != null && TextUtils.isEmpty(tvLogisticsLatestInfo.getText())) {
            tvLogisticsLatestInfo.setText(getTraceTitle(latest));
        }
        if (tvLogisticsLatestTime != null && TextUtils.isEmpty(tvLogisticsLatestTime.getText())) {
            tvLogisticsLatestTime.setText(formatTraceTime(latest.getTraceTime()));
        }
        // Company name comes only from traces, because bindLogisticsCard never sets it.
        if (tvLogisticsCompany != null && TextUtils.isEmpty(tvLogisticsCompany.getText())
                && !TextUtils.isEmpty(latest.getExpressCompanyName())) {
            tvLogisticsCompany.setText(latest.getExpressCompanyName());
        }
        // A tracking number is adopted from the trace only when the order lacked one, and the copy
        // icon is shown for it.
        if (TextUtils.isEmpty(expressTrackingNo) && !TextUtils.isEmpty(latest.getExpressTrackingNo())) {
            expressTrackingNo = latest.getExpressTrackingNo();
            if (tvLogisticsTrackingNo != null) {
                tvLogisticsTrackingNo.setText(expressTrackingNo);
            }
            if (ivLogisticsCopy != null) {
                ivLogisticsCopy.setVisibility(View.VISIBLE);
            }
        }
        if (llLogisticsTraceHeader != null) {
            llLogisticsTraceHeader.setVisibility(View.VISIBLE);
        }
        // Every fresh bind reopens the list, whatever state the user left it in.
        logisticsTraceExpanded = true;
        populateLogisticsTraceList();
        updateLogisticsTraceExpandState();
    }

    /**
     * Returns a sorted copy, newest first, by plain string comparison of trace times; the caller's
     * list is not modified. This matches chronological order only for fixed-width, year-first
     * timestamps. Null times count as "" and sort last.
     */
    private List<MallOrderLogisticsBean> sortTracesDesc(List<MallOrderLogisticsBean> traceList) {
        List<MallOrderLogisticsBean> sorted = new ArrayList<>(traceList);
        sorted.sort((first, second) -> {
            String timeOne = first.getTraceTime() != null ? first.getTraceTime() : "";
            String timeTwo = second.getTraceTime() != null ? second.getTraceTime() : "";
            return timeTwo.compareTo(timeOne);
        });
        return sorted;
    }

    private String getTraceTitle(MallOrderLogisticsBean trace) {
        if (trace == null) {
            return "";
        }
        // Prefers the trace context, then the status name, then "".
        if (!TextUtils.isEmpty(trace.getTraceContext())) {
            return trace.getTraceContext();
        }
        return emptyIfNull(trace.getStatusName());
    }

    private String formatTraceTime(String traceTime) {
        if (TextUtils.isEmpty(traceTime)) {
            return "";
        }
        // Keeps the first 16 characters; a "yyyy-MM-dd HH:mm:ss" value loses its seconds. Shorter
        // strings are returned unchanged.
        if (traceTime.length() >= 16) {
            return traceTime.substring(0, 16);
        }
        return traceTime;
    }

    private void populateLogisticsTraceList() {
        if (llLogisticsTraceList == null || getActivity() == null) {
            return;
        }
        // Clears the list first so that repeated binds do not stack duplicate rows.
        llLogisticsTraceList.removeAllViews();
        if (logisticsTraceList == null || logisticsTraceList.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int itemCount = logisticsTraceList.size();
        for (int index = 0; index < itemCount; index++) {
            MallOrderLogisticsBean trace = logisticsTraceList.get(index);
            View itemView = inflater.inflate(R.layout.item_order_logistics_trace, llLogisticsTraceList, false);
            View lineTop = itemView.findViewById(R.id.view_trace_line_top);
            View lineBottom = itemView.findViewById(R.id.view_trace_line_bottom);
            View dot = itemView.findViewById(R.id.view_trace_dot);
            TextView tvStatus = itemView.findViewById(R.id.tv_trace_status);
            TextView tvTime = itemView.findViewById(R.id.tv_trace_time);
            // Row 0 is the newest trace: its top line is hidden, it gets the current dot and
            // darker text. The last row hides its bottom line, so a single trace hides both lines.
            boolean current = index == 0;
            lineTop.setVisibility(current ? View.INVISIBLE : View.VISIBLE);
            lineBottom.setVisibility(index == itemCount - 1 ? View.INVISIBLE : View.VISIBLE);
            dot.setBackgroundResource(current ? R.drawable.shape_logistics_dot_current : R.drawable.shape_logistics_dot_normal);
            tvStatus.setText(getTraceTitle(trace));
            tvStatus.setTextColor(Color.parseColor(current ? "#333333" : "#999999"));
            tvTime.setText(emptyIfNull(trace.getTraceTime()));
            llLogisticsTraceList.addView(itemView);
        }
    }

    private void updateLogisticsTraceExpandState() {
        if (llLogisticsTraceList == null) {
            return;
        }
        boolean hasTrace = logisticsTraceList != null && !logisticsTraceList.isEmpty();
        // The list is visible only when traces exist and the section is expanded. The arrow turns
        // 180 degrees when expanded and sits at 0 when collapsed.
        llLogisticsTraceList.setVisibility(hasTrace && logisticsTraceExpanded ? View.VISIBLE : View.GONE);
        if (ivLogisticsTraceArrow != null) {
            ivLogisticsTraceArrow.setRotation(logisticsTraceExpanded ? 180F : 0F);
        }
    }

    /**
     * Audit codes 1–11 have labels; any other code reads as processing.
     */
    private static String getAfterSaleStatusText(int auditStatus) {
        switch (auditStatus) {
            case 1: return "申请中";
            case 2: return "待用户寄回";
            case 3: return "待商家收货";
            case 4: return "待换货发出";
            case 5: return "待换货签收";
            case 6: return "换货已签收";
            case 7: return "已驳回";
            case 8: return "退款处理中";
            case 9: return "退款完成";
            case 10: return "已关闭";
            case 11: return "售后已完成";
            default: return "处理中";
        }
    }

    /**
     * Codes are grouped into colors: 1–2 share one, 8 has its own, 9 and 11 share one, 3–5 share
     * one, and everything else gets the same grey used for older trace rows.
     */
    private static int getAfterSaleStatusColor(int auditStatus) {
        switch (auditStatus) {
            case 2:
            case 1:
                return Color.parseColor("#FA8C16");
            case 8:
                return Color.parseColor("#722ED1");
            case 9:
            case 11:
                return Color.parseColor("#52C41A");
            case 3:
            case 4:
            case 5:
                return Color.parseColor("#1890FF");
            default:
                return Color.parseColor("#999999");
        }
    }

    private void updateActionButtons(int orderStatus) {
        // "More" appears for statuses 1, 2, 3 and 5.
        boolean showMore = orderStatus == 1
                || orderStatus == 2
                || orderStatus == 3
                || orderStatus == 5;
        if (btnMore != null) {
            btnMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
        }
        if (btnConfirmReceipt != null) {
            // Confirm receipt appears only for shipped orders (status 2).
            btnConfirmReceipt.setVisibility(orderStatus == 2 ? View.VISIBLE : View.GONE);
        }
        // These four buttons are used without a null check, unlike the two above.
        switch (orderStatus) {
            case 0:
                btnViewVoucher.setVisibility(View.GONE);
                btnBuyAgain.setVisibility(View.GONE);
                btnCancelOrder.setVisibility(View.VISIBLE);
                // For a pending order, pay methods 4 and 5 hide go-pay while cancel stays visible.
                if (currentOrder != null && (currentOrder.getPayMethod() == 4 || currentOrder.getPayMethod() == 5)) {
                    btnGoPay.setVisibility(View.GONE);
                } else {
                    btnGoPay.setVisibility(View.VISIBLE);
                }
                break;
            // Cancelled (4) and refunded (6) orders offer only buy-again.
            case 4:
            case 6:
                btnViewVoucher.setVisibility(View.GONE);
                btnBuyAgain.setVisibility(View.VISIBLE);
                btnCancelOrder.setVisibility(View.GONE);
                btnGoPay.setVisibility(View.GONE);
                break;
            // All other statuses, including unknown codes, show the voucher and buy-again buttons.
            default:
                btnViewVoucher.setVisibility(View.VISIBLE);
                btnBuyAgain.setVisibility(View.VISIBLE);
                btnCancelOrder.setVisibility(View.GONE);
                btnGoPay.setVisibility(View.GONE);
                break;
        }
    }

    private void populateVehicleList(List<MallOrderDetailResponse.OrderVehicleBean> vehicleList) {
        if (llVehicleListContainer == null) {
            return;
        }
        // Clears old rows first, so an empty or null list leaves the container empty.
        llVehicleListContainer.removeAllViews();
        if (vehicleList == null || vehicleList.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int index = 0; index < vehicleList.size(); index++) {
            MallOrderDetailResponse.OrderVehicleBean vehicle = vehicleList.get(index);
            View itemView = inflater.inflate(R.layout.item_order_vehicle, llVehicleListContainer, false);
            TextView tvPlate = itemView.findViewById(R.id.tv_item_vehicle_plate);
            TextView tvVin = itemView.findViewById(R.id.tv_item_vehicle_vin);
            tvPlate.setText(vehicle.getPlate());
            tvVin.setText("VIN:" + vehicle.getVin());
            // Rows after the first get a top margin of 8; LayoutParams margins are in pixels. New
            // params are created if the inflated view has none.
            if (index > 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.topMargin = 8;
                itemView.setLayoutParams(layoutParams);
            }
            llVehicleListContainer.addView(itemView);
        }
    }

    // ---- ⑤ 点击事件 ----

    @OnClick(R2.id.tv_copy_order_no)
    public void onClickCopyOrderNo() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the cached orderNo, which populateData refreshed from the server.
        clipboard.setPrimaryClip(ClipData.newPlainText("order_no", orderNo));
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("订单编号已复制");
    }

    @OnClick(R2.id.iv_logistics_copy)
    public void onClickCopyTrackingNo() {
        // Without a tracking number nothing is copied and no toast is shown.
        if (TextUtils.isEmpty(expressTrackingNo)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("tracking_no", expressTrackingNo));
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("快递单号已复制");
    }

    @OnClick(R2.id.ll_logistics_trace_header)
    public void onClickLogisticsTraceHeader() {
        // Toggling does nothing when there are no traces, so the arrow cannot drift out of step
        // with an empty list.
        if (logisticsTraceList == null || logisticsTraceList.isEmpty()) {
            return;
        }
        logisticsTraceExpanded = !logisticsTraceExpanded;
        updateLogisticsTraceExpandState();
    }

    @OnClick(R2.id.btn_confirm_receipt)
    public void onClickConfirmReceipt() {
        // Needs an order number and a live activity before the dialog is shown.
        if (orderNo == null || orderNo.isEmpty() || getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage("确认已收到该商品？")
                .setPositiveButton("确定", (dialogInterface, dialogWhich) -> submitConfirmReceipt())
                .setNegativeButton("取消", null)
                .show();
    }

    private void submitConfirmReceipt() {
        // Success comes back as onConfirmReceiptSuccess, which reloads the order.
        mPresenter.confirmReceipt(orderNo);
    }

    @OnClick(R2.id.btn_more)
    public void onClickMore() {
        if (btnMore == null || getActivity() == null) {
            return;
        }
        // A tap while the popup is open closes it rather than stacking a second window.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
            return;
        }
        // A new popup view is inflated on each open, so item visibility always follows the latest
        // order state.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_order_more, null);
        // 点击经 SingleClickAspect 拦截，防止重复点击
        popupView.findViewById(R.id.tv_more_apply_invoice).setOnClickListener(clickView -> {
            try {
                // Builds a join point from ajc$tjp_1, with this view as target and the clicked
                // view as argument, and hands it to SingleClickAspect together with the invoker
                // closure.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, clickView);
                SingleClickAspect.aspectOf().aroundJoinPointSingle(new OrderDetailClickMore1Invoker(new Object[]{
                        this,
                        clickView,
                        joinPoint
                }).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // sneakyRethrow never returns normally; the throw keyword only lets the lambda
                // compile as always exiting by exception.
                throw sneakyRethrow(throwable);
            }
        });
        View tvAfterSale = popupView.findViewById(R.id.tv_more_apply_after_sale);
        // After-sale is offered only for completed orders (status 3) that have no return record;
        // otherwise the item is hidden and gets no listener.
        boolean showAfterSale = currentOrder != null
                && currentOrder.getOrderStatus() == 3
                && !hasReturnInfo;
        tvAfterSale.setVisibility(showAfterSale ? View.VISIBLE : View.GONE);
        if (showAfterSale) {
            tvAfterSale.setOnClickListener(clickView -> {
                try {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, clickView);
                    SingleClickAspect.aspectOf().aroundJoinPointSingle(new OrderDetailClickMore2Invoker(new Object[]{
                            this,
                            clickView,
                            joinPoint
                    }).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    throw sneakyRethrow(throwable);
                }
            });
        }
        // The final true makes the window focusable; together with outside-touchable and a
        // background drawable, outside taps and back dismiss it.
        morePopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        morePopup.setOutsideTouchable(true);
        morePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        morePopup.setElevation(8);
        // Measuring first provides the popup's height before it is shown.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOffset = 0;
        // Shifts the popup up by the button height plus its own height so it sits above the
        // button. For example, a 40 px button and a 120 px popup give -160, so the popup's bottom
        // lines up with the button's top.
        int yOffset = -(btnMore.getHeight() + popupView.getMeasuredHeight());
        morePopup.showAsDropDown(btnMore, xOffset, yOffset);
    }

    private void dismissMorePopup() {
        // Does nothing if no popup exists or it is already closed.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
    }

    private void goApplyInvoice() {
        if (currentOrder == null) {
            return;
        }
        Hashtable<String, Object> params = new Hashtable<>();
        // order_amount below carries the pay amount, not the goods total.
        params.put("order_no", orderNo != null ? orderNo : "");
        params.put("product_name",
                currentOrder.getProductName() != null ? currentOrder.getProductName() : "");
        params.put("create_time",
                currentOrder.getCreateTime() != null ? currentOrder.getCreateTime() : "");
        params.put("order_amount", currentOrder.getPayAmount());
        RouterUtils.navigation("/message/invoice_apply_page", params);
    }

    private void goApplyAfterSale() {
        // Checked again here because the return state may have changed since the menu was built.
        if (currentOrder == null || hasReturnInfo) {
            return;
        }
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("order_no", orderNo != null ? orderNo : "");
        params.put("product_name",
                currentOrder.getProductName() != null ? currentOrder.getProductName() : "");
        params.put("product_spec_name",
                currentOrder.getProductSpecName() != null ? currentOrder.getProductSpecName() : "");
        params.put("product_pic_url",
                currentOrder.getProductPicUrl() != null ? currentOrder.getProductPicUrl() : "");
        params.put("price", currentOrder.getPrice());
        params.put("pay_amount", currentOrder.getPayAmount());
        params.put("quantity", currentOrder.getQuantity());
        params.put("is_virtual", currentOrder.getIsVirtual());
        RouterUtils.navigation("/message/after_sale_apply_page", params);
    }

    /** 跳转售后详情页 */
    @OnClick(R2.id.btn_view_after_sale_detail)
    public void onClickViewAfterSaleDetail() {
        // Needs a return number, which exists only when bindAfterSaleCard found a record.
        if (TextUtils.isEmpty(currentReturnNo)) {
            return;
        }
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("return_no", currentReturnNo);
        params.put("order_no", orderNo != null ? orderNo : "");
        RouterUtils.navigation("/message/after_sale_progress_page", params);
    }

    @OnClick(R2.id.btn_go_pay)
    public void onClickGoPay() {
        sOrderChanged = true;
        if (currentOrder == null) return;

        // Defaults to "[]". Each vehicle becomes {"vin","plate"} with nulls turned into "", and a
        // vehicle whose put fails is skipped.
        String vehicleListJson = "[]";
        if (currentVehicleList != null && !currentVehicleList.isEmpty()) {
            org.json.JSONArray jsonArray = new org.json.JSONArray();
            for (MallOrderDetailResponse.OrderVehicleBean vehicle : currentVehicleList) {
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                try {
                    jsonObject.put("vin", vehicle.getVin() != null ? vehicle.getVin() : "");
                    jsonObject.put("plate", vehicle.getPlate() != null ? vehicle.getPlate() : "");
                    jsonArray.put(jsonObject);
                } catch (org.json.JSONException ignored) {
                }
            }
            vehicleListJson = jsonArray.toString();
        }

        Hashtable<String, Object> params = new Hashtable<>();
        params.put("product_name", currentOrder.getProductName() != null ? currentOrder.getProductName() : "");
        // product_price carries the pay amount, not the unit price shown on screen.
        params.put("product_price", currentOrder.getPayAmount());
        params.put("product_quantity", currentOrder.getQuantity());
        params.put("product_spec", currentOrder.getProductSpecName() != null ? currentOrder.getProductSpecName() : "");
        // A missing spec id is sent as "1".
        params.put("product_spec_id", currentOrder.getProductSpecId() != null ? currentOrder.getProductSpecId() : "1");
        params.put("product_image_url", currentOrder.getProductPicUrl() != null ? currentOrder.getProductPicUrl() : "");
        params.put("order_no", currentOrder.getOrderNo() != null ? currentOrder.getOrderNo() : "");
        params.put("vehicle_list_json", vehicleListJson);
        // Address parameters are added only for isVirtual 2, matching when the address card is
        // shown.
        if (currentOrder.getIsVirtual() == 2) {
            params.put("address_id", currentOrder.getAddressId() != null ? currentOrder.getAddressId() : "");
            params.put("address_name", currentOrder.getAddressName() != null ? currentOrder.getAddressName() : "");
            params.put("address_phone", currentOrder.getAddressPhone() != null ? currentOrder.getAddressPhone() : "");
            params.put("address_detail", currentOrder.getAddressDetail() != null ? currentOrder.getAddressDetail() : "");
        }
        RouterUtils.navigation("/message/order_confirm_page", params);
    }

    @OnClick(R2.id.btn_view_voucher)
    public void onClickViewVoucher() {
        // Without an order number there is nothing to route.
        if (orderNo == null || orderNo.isEmpty()) return;
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("order_no", orderNo);
        RouterUtils.navigation("/message/payment_voucher_page", params);
    }


    @OnClick(R2.id.btn_buy_again)
    public void onClickBuyAgain() {
        RouterUtils.navigation("/message/online_mall_page");
    }

    @OnClick(R2.id.btn_cancel_order)
    public void onClickCancelOrder() {
        if (orderNo == null || orderNo.isEmpty()) return;
        // On success the presenter calls onCancelOrderSuccess, which closes the screen.
        mPresenter.cancelOrder(orderNo);
    }

    // 由 AspectJ 闭包回调，执行“申请开票”
    public static final void _lambda$onClickMore$1_aroundBody2(OrderDetailView view, View target, JoinPoint joinPoint) {
        // Closes the popup before routing, so it is not left open behind the next page.
        view.dismissMorePopup();
        view.goApplyInvoice();
    }

    // 由 AspectJ 闭包回调，执行“申请售后”
    public static final void _lambda$onClickMore$2_aroundBody0(OrderDetailView view, View target, JoinPoint joinPoint) {
        // goApplyAfterSale runs its own currentOrder and hasReturnInfo guard after the popup
        // closes.
        view.dismissMorePopup();
        view.goApplyAfterSale();
    }

    private static void initJoinPoints() {
        // Fills both static descriptors; each signature names the popup lambda whose click it
        // wraps.
        Factory factory = new Factory("OrderDetailView.java", OrderDetailView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onClickMore$2", "com.zaldevik.wit.iov.message.view.impl.OrderDetailView", "android.view.View", "v", "", "void"), 732);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onClickMore$1", "com.zaldevik.wit.iov.message.view.impl.OrderDetailView", "android.view.View", "v", "", "void"), 724);
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable, checked or not,
        // leaves unchanged and the declared return value is never produced.
        throw (T) thrown;
    }

}
