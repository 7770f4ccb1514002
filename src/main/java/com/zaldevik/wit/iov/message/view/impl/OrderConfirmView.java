/*
 * Runs an order confirmation screen. It reads product, price, quantity, delivery, purchase-limit,
 * address and vehicle data from the launching intent's extras, or from the fallback bundle, then
 * shows them. When allowed, it lets the user change the quantity, and it lets the user pick a
 * payment method. onComplete runs initOrderData before initPaymentSelection. The quantity, unit
 * price and pay amount are fields shared by the quantity handlers, the price labels and the submit
 * path. Confirming checks limits, address and remark, then calls the presenter's onTaskCompleted
 * for methods 1–3 or onTaskSubmitted for transfer methods 4 and 5. The presenter callbacks open a
 * payment SDK or web page, or hand the order number on so the status callbacks can navigate to a
 * result page and finish the screen.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.pay.PayHelper;
import com.zaldevik.wit.iov.bean.message.BankInfoBean;
import com.zaldevik.wit.iov.bean.message.CreateOrderResponse;
import com.zaldevik.wit.iov.bean.message.PayBankInfoBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.view.PayBankView;
import app.message.presenter.OrderConfirmPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下单确认页面
 * <p>
 * 功能：展示商品信息、关联车辆、支付方式选择
 * </p>
 */
@SuppressLint("NonConstantResourceId")
public class OrderConfirmView extends BaseIovView<OrderConfirmPresenter> implements PayBankView {

    // ====== 视图绑定 ======
    @BindView(4869)
    TextView btnAddBankCard;
    @BindView(4877)
    TextView btnCancelCard;
    @BindView(4907)
    TextView btnQuantityMinus;
    @BindView(4908)
    TextView btnQuantityPlus;
    @BindView(4912)
    TextView btnSaveCard;
    @BindView(5024)
    EditText etCardAccountNo;
    @BindView(5025)
    EditText etCardBankCode;
    @BindView(5026)
    EditText etCardBankName;
    @BindView(5027)
    EditText etCardHolder;
    @BindView(5036)
    EditText etOrderRemark;
    @BindView(6084)
    EditText etQuantityValue;
    @BindView(5202)
    ImageView ivB2bRadioBank;
    @BindView(5203)
    ImageView ivB2bRadioUpload;
    @BindView(5209)
    ImageView ivCheckAlipay;
    @BindView(5210)
    ImageView ivCheckB2b;
    @BindView(5211)
    ImageView ivCheckBankcard;
    @BindView(5212)
    ImageView ivCheckWechat;
    @BindView(5239)
    ImageView ivProductImage;
    @BindView(5260)
    ImageView ivUploadIcon;
    @BindView(5261)
    ImageView ivUploadPreview;
    @BindView(5307)
    LinearLayout llB2bBankPay;
    @BindView(5308)
    LinearLayout llB2bDetail;
    @BindView(5309)
    LinearLayout llB2bUpload;
    @BindView(5311)
    LinearLayout llBankCardForm;
    @BindView(5313)
    LinearLayout llBankCardList;
    @BindView(5347)
    LinearLayout llOrderHints;
    @BindView(5350)
    LinearLayout llOrderRemarkSection;
    @BindView(5355)
    LinearLayout llPaymentAlipay;
    @BindView(5356)
    LinearLayout llPaymentB2b;
    @BindView(5357)
    LinearLayout llPaymentBankcard;
    @BindView(5358)
    LinearLayout llPaymentWechat;
    @BindView(5368)
    LinearLayout llQuantityEditor;
    @BindView(5385)
    LinearLayout llUploadArea;
    @BindView(5388)
    LinearLayout llVehicleListContainer;
    @BindView(5389)
    LinearLayout llVehicleSection;
    @BindView(5812)
    TextView tvB2bAcctName;
    @BindView(5813)
    TextView tvB2bAcctNo;
    @BindView(5814)
    TextView tvB2bAmount;
    @BindView(5815)
    TextView tvB2bBankName;
    /**
     * Despite its prefix this is an editable field; its trimmed text becomes the transfer remark
     * sent with pay method 4 only.
     */
    @BindView(5816)
    EditText tvB2bRemark;
    @BindView(5832)
    TextView tvCardFormTitle;
    @BindView(5841)
    TextView tvConfirmPay;
    @BindView(6014)
    TextView tvOrderDelivery;
    @BindView(6029)
    TextView tvOrderMinPurchase;
    @BindView(6037)
    TextView tvOrderRemarkLabel;
    @BindView(6038)
    TextView tvOrderSaleLimit;
    @BindView(6032)
    TextView tvProductName;
    @BindView(6033)
    TextView tvProductPrice;
    @BindView(6034)
    TextView tvProductQuantity;
    @BindView(6035)
    TextView tvProductSpec;
    @BindView(6041)
    TextView tvTotalPrice;
    @BindView(6208)
    TextView tvUploadFormat;
    @BindView(6209)
    TextView tvUploadHint;

    // ====== 商品信息 ======
    private String productName;
    /**
     * When the quantity is not editable, this value is the total charged by getPayAmount, not a
     * per-item price.
     */
    private double productPrice;
    /**
     * Kept at or above getMinPurchaseFloor whenever quantityEditable is true; all quantity
     * handlers write here before refreshing the labels.
     */
    private int productQuantity;
    private String productSpec;
    private String productImageUrl;

    // ====== 商品限购 / 配送 / 备注改造=====
    private int minPurchaseSwitch;        // 最低购买开关
    private int minPurchaseQuantity;      // 最低购买数量
    private int saleLimitSwitch;          // 限购开关
    private int saleLimitQuantity;        // 每位用户限购数量
    private int purchasedQuantity;        // 已购买数量
    /**
     * Only values 1 to 3 produce a delivery hint; any other value hides it, and the value is still
     * forwarded unchanged on submit.
     */
    private int deliveryType;             // 配送类型：1包邮/2固定邮费/3到付
    private String expressCompany = "";   // 配送服务ID（到付）
    private String expressCompanyName = ""; // 配送服务名称（回显展示用）
    /**
     * Boxed, but initOrderData always assigns it from a primitive bundle getter, so it is non-null
     * once that has run; formatDeliveryText still guards null.
     */
    private Double postageAmount;         // 固定邮费金额
    /**
     * Stays 0 when the extra is absent or not numeric, which blocks confirmation for physical
     * goods.
     */
    private int addressId;                // 收货地址ID
    private boolean needRelateVehicle;    // 是否需要关联车辆（relate_vehicle: 1=需要，0=不需要）
    private boolean isPhysical = true;    // 是否实物商品（影响地址区域显示）
    private boolean quantityEditable;     // 数量是否允许编辑（车辆服务可编辑）
    /**
     * Either passed in directly or derived as productPrice / productQuantity; getPayAmount
     * multiplies it by the current quantity only when quantityEditable is true.
     */
    private double unitPrice;             // 车辆服务单价（用于动态计算总价）
    /**
     * Set only around programmatic setText calls so that afterTextChanged ignores the echo and
     * does not re-parse the value just written.
     */
    private boolean quantityTextUpdating; // 防止数量输入框程序更新时触发自动同步
    /**
     * true makes both status callbacks go to the success page regardless of the reported status;
     * false lets the status decide.
     */
    private boolean orderStatusDirectToResult; // 状态查询后是否直接跳成功页
    private int pendingStatusPayMethod;   // 支付回跳状态查询的支付方式
    private double pendingStatusPayAmount; // 支付回跳状态查询的金额

    // ====== 支付方式 ======
    // 0=微信, 1=支付宝, 2=银行卡, 3=对公转账
    private int selectedPaymentMethod = 2;

    // 对公转账子选项：0=付款凭证上传, 1=银行卡付款
    private int b2bSubOption = 0;
    // 已上传的转账凭证 URL
    private String uploadedPayPicUrl = "";
    // 关联的车辆列表 JSON
    private String vehicleListJson = "[]";

    /**
     * A non-empty value means an order already exists. It locks the quantity in initOrderData and
     * skips the sale-limit check on confirm. It is overwritten when a bank-card payment page is
     * opened.
     */
    private String orderNo = "";

    // 银行卡付款回跳后需查询支付状态的订单号
    private String pendingBankCardOrderNo = "";

    // 已选择待上传的凭证文件路径
    private String pendingUploadFilePath = "";
    // ====== 银行卡子相关 ======
    private final List<PayBankInfoBean> bankCardList = new ArrayList<>();
    // 当前选中的银行卡 ID
    private String selectedBankCardId = null;
    // 当前正在编辑的银行卡 ID（null 表示新增模式）
    private String editingBankCardId = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_confirm;
    }

    /**
     * The base view instantiates this presenter type and exposes it as mPresenter, which every
     * server call below goes through.
     */
    @Override
    public Class<OrderConfirmPresenter> onCreatePresenter() {
        return OrderConfirmPresenter.class;
    }

    /**
     * Order matters: initOrderData sets productName and the quantity/price fields that
     * updatePaymentUI reads when transfer is preselected.
     */
    @Override
    public void onComplete() {
        initOrderData();
        initPaymentSelection();
    }

    /**
     * Takes the intent extras first and falls back to getmBundle only when the intent has none.
     * Without either, product fields keep their defaults and only the views below are initialised.
     */
    private void initOrderData() {
        Bundle bundle = null;
        if (getmIntent() != null) {
            bundle = getmIntent().getExtras();
        }
        if (bundle == null && getmBundle() != null) {
            bundle = getmBundle();
        }
        if (bundle != null) {
            productName = bundle.getString("product_name", "");
            productPrice = bundle.getDouble("product_price", 0);
            productQuantity = bundle.getInt("product_quantity", 0);
            productSpec = bundle.getString("product_spec", "");
            productImageUrl = bundle.getString("product_image_url", "");
            vehicleListJson = bundle.getString("vehicle_list_json", "[]");
            orderNo = bundle.getString("order_no", "");

            // 备注：Bundle 带入则锁定显示
            String presetRemark = bundle.getString("order_remark", "");
            // A remark supplied by the caller is shown but disabled, so the user cannot change it;
            // it is still read from the field on submit.
            if (presetRemark != null && !presetRemark.isEmpty()) {
                etOrderRemark.setText(presetRemark);
                etOrderRemark.setEnabled(false);
                etOrderRemark.setTextColor(0xFF666666);
            }

            // 地址信息
            String addrIdStr = bundle.getString("address_id", "");
            // The address ID arrives as a string; a parse failure resets it to 0 rather than
            // throwing.
            if (addrIdStr != null && !addrIdStr.isEmpty()) {
                try {
                    addressId = Integer.parseInt(addrIdStr);
                } catch (NumberFormatException e) {
                    addressId = 0;
                }
            }

            // 接收配送与限购信息
            deliveryType = bundle.getInt("delivery_type", 0);
            expressCompany = bundle.getString("express_company", "");
            expressCompanyName = bundle.getString("express_company_name", "");
            postageAmount = bundle.getDouble("postage_amount", 0);
            // 是否需要关联车辆：1=需要(默认)，0=不需要
            needRelateVehicle = bundle.getInt("relate_vehicle", 1) == 1;
            isPhysical = bundle.getBoolean("is_physical", true);
            minPurchaseSwitch = bundle.getInt("min_purchase_switch", 0);
            minPurchaseQuantity = bundle.getInt("min_purchase_quantity", 0);
            saleLimitSwitch = bundle.getInt("sale_limit_switch", 0);
            saleLimitQuantity = bundle.getInt("sale_limit_quantity", 0);
            purchasedQuantity = bundle.getInt("purchased_quantity", 0);
            unitPrice = bundle.getDouble("product_unit_price", 0);
            quantityEditable = bundle.getBoolean("quantity_editable", false);
            // An existing order always locks quantity editing, even if the caller set
            // quantity_editable to true.
            if (!TextUtils.isEmpty(orderNo)) {
                quantityEditable = false;
            }
            // Derives a per-item price when none was supplied, e.g. productPrice 120.0 and
            // productQuantity 4 give unitPrice 30.0. With quantity 0 nothing is derived and
            // unitPrice stays 0, so getPayAmount falls back to productPrice.
            if (unitPrice <= 0 && productQuantity > 0) {
                unitPrice = productPrice / productQuantity;
            }

            // 处理下单信息提示
            bindOrderHints(bundle);
        }

        // Raises the starting quantity to the purchase floor, e.g. quantity 2 with a minimum of 5
        // becomes 5; a locked quantity is left as passed in.
        if (quantityEditable) {
            productQuantity = Math.max(productQuantity, getMinPurchaseFloor());
        }

        // 设置商品信息
        tvProductName.setText(productName);
        tvProductSpec.setText(TextUtils.isEmpty(productSpec) ? "" : productSpec);
        tvProductPrice.setText(String.format(Locale.CHINA, "¥%.2f", getDisplayUnitPrice()));
        tvProductQuantity.setText(String.format(Locale.CHINA, "X%d", productQuantity));
        tvTotalPrice.setText(String.format(Locale.CHINA, "¥%.2f", getPayAmount()));

        // 商品图片
        if (!TextUtils.isEmpty(productImageUrl)) {
            IovImageUtils.bindImageView(getActivity(), ivProductImage, productImageUrl);
        }

        // 车辆列表
        if (needRelateVehicle) {
            llVehicleSection.setVisibility(View.VISIBLE);
            // May raise productQuantity to the vehicle count when the quantity is editable, so it
            // must run before initQuantityEditor writes the final text.
            populateVehicleList();
        } else {
            llVehicleSection.setVisibility(View.GONE);
        }

        // 备注：仅关联车辆时显示
        if (needRelateVehicle) {
            llOrderRemarkSection.setVisibility(View.VISIBLE);
            // 保留之前的备注文字，不清空
        } else {
            llOrderRemarkSection.setVisibility(View.GONE);
            // Clearing matters because every submit path reads etOrderRemark regardless of its
            // visibility.
            etOrderRemark.setText(""); // 不显示备注区域时清空，避免隐藏数据仍被提交
        }

        // Runs last so the editor reflects any quantity changes made by the floor clamp and the
        // vehicle list.
        initQuantityEditor();

    }

    /**
     * Reads the limit values straight from the bundle rather than from fields, but the delivery
     * line uses the deliveryType field, so this must be called after that field is assigned.
     */
    private void bindOrderHints(Bundle bundle) {
        boolean minVisible = bundle.getInt("min_purchase_switch", 0) == 1;
        if (minVisible) {
            int minQty = bundle.getInt("min_purchase_quantity", 0);
            tvOrderMinPurchase.setText("最低购买量：" + minQty + "件");
            tvOrderMinPurchase.setVisibility(View.VISIBLE);
        } else {
            tvOrderMinPurchase.setVisibility(View.GONE);
        }

        boolean saleVisible = bundle.getInt("sale_limit_switch", 0) == 1;
        if (saleVisible) {
            int limitQty = bundle.getInt("sale_limit_quantity", 0);
            int purchasedQty = bundle.getInt("purchased_quantity", 0);
            String saleText;
            // Example: limit 5 and purchased 5 shows the limit-reached text; limit 5 and purchased
            // 3 shows 2 remaining. With limit 0 the else branch shows max(0, 0 − purchased) = 0.
            if (limitQty > 0 && purchasedQty >= limitQty) {
                saleText = "每位用户限购" + limitQty + "件，已购买" + purchasedQty + "件，已达到本商品购买上限，无法继续下单";
            } else {
                saleText = "每位用户限购" + limitQty + "件·已购" + purchasedQty + "件·还可以购买" + Math.max(0, limitQty - purchasedQty) + "件";
            }
            tvOrderSaleLimit.setText(saleText);
            tvOrderSaleLimit.setVisibility(View.VISIBLE);
        } else {
            tvOrderSaleLimit.setVisibility(View.GONE);
        }

        boolean isPhysicalInfo = bundle.getBoolean("is_physical", true);
        // Delivery is shown only for physical goods with a known delivery type, e.g. type 3 and
        // is_physical true gives the cash-on-delivery text.
        boolean deliveryVisible = isPhysicalInfo && deliveryType >= 1 && deliveryType <= 3;
        if (deliveryVisible) {
            tvOrderDelivery.setText(formatDeliveryText());
            tvOrderDelivery.setVisibility(View.VISIBLE);
        } else {
            tvOrderDelivery.setVisibility(View.GONE);
        }

        // The whole hint box hides when none of the three lines is visible.
        llOrderHints.setVisibility(minVisible || saleVisible || deliveryVisible ? View.VISIBLE : View.GONE);
        // A hint gets top spacing only when a visible line sits above it, so the first visible
        // line never has a leading gap.
        setHintTopMargin(tvOrderSaleLimit, minVisible);
        setHintTopMargin(tvOrderDelivery, minVisible || saleVisible);
    }

    /**
     * Drives the per-item price label; when no unit price exists, productPrice is shown even
     * though it may be a total.
     */
    private double getDisplayUnitPrice() {
        // 优先采用单价，若无则使用商品价格
        return unitPrice > 0 ? unitPrice : productPrice;
    }

    /**
     * Example: editable quantity 6 at unitPrice 25.0 gives 150.0. A locked quantity always charges
     * productPrice, whatever productQuantity says.
     */
    private double getPayAmount() {
        if (quantityEditable && unitPrice > 0) {
            return unitPrice * productQuantity;
        }
        return productPrice;
    }

    /**
     * Installs listeners, writes the text under the update guard, then sets button and field state
     * before refreshing the labels.
     */
    private void initQuantityEditor() {
        setupQuantityEditor();
        setQuantityText(String.valueOf(productQuantity));
        refreshQuantityButtons(quantityEditable);
        updateQuantityDisplay();
    }

    private void setupQuantityEditor() {
        // Capping input at six characters keeps any digits-only value within int range, so
        // parseInt cannot overflow.
        etQuantityValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etQuantityValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips programmatic writes and locked quantities, so only user typing updates the
                // model here.
                if (quantityTextUpdating || !quantityEditable) {
                    return;
                }
                String value = s.toString().trim();
                // An empty field is left alone; commitQuantityEditor later replaces it with the
                // floor when focus is lost or done is pressed.
                if (value.isEmpty()) {
                    // 删除过程中不立即吐司，等待失焦或完成
                    return;
                }
                try {
                    int parsed = Integer.parseInt(value);
                    // Values below the floor are not applied while typing, e.g. floor 5 and typed
                    // "3" leaves productQuantity unchanged until commit clamps it.
                    if (parsed >= getMinPurchaseFloor()) {
                        productQuantity = parsed;
                        refreshQuantityButtons(true);
                        updateQuantityDisplay();
                    }
                } catch (NumberFormatException ignored) {
                    // 非法输入时等待失焦校验
                }
            }
        });
        // Losing focus is one of the two points where a typed value is validated and clamped.
        etQuantityValue.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                commitQuantityEditor();
            }
        });
        // Returns true only for the done action so the keyboard event is consumed; other actions
        // fall through to default handling.
        etQuantityValue.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commitQuantityEditor();
                etQuantityValue.clearFocus();
                return true;
            }
            return false;
        });
    }

    /**
     * Example with floor 5: "" becomes 5 silently, "abc" becomes 5 silently, "3" shows the minimum
     * toast and becomes 5, and "8" stays 8. It always rewrites the text so the field matches the
     * model.
     */
    private void commitQuantityEditor() {
        if (!quantityEditable) {
            return;
        }
        int floor = getMinPurchaseFloor();
        String value = etQuantityValue.getText() != null ? etQuantityValue.getText().toString().trim() : "";
        int finalQuantity = floor;
        if (!value.isEmpty()) {
            try {
                finalQuantity = Integer.parseInt(value);
            } catch (NumberFormatException ignored) {
                finalQuantity = floor;
            }
        }
        if (finalQuantity < floor) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                    .show("当前商品最低需要购买" + floor + "件");
            finalQuantity = floor;
        }
        productQuantity = finalQuantity;
        setQuantityText(String.valueOf(productQuantity));
        refreshQuantityButtons(true);
        updateQuantityDisplay();
    }

    /**
     * The flag is set around setText so that the watcher returns early; the cursor is moved to the
     * end only when editing is allowed.
     */
    private void setQuantityText(String text) {
        quantityTextUpdating = true;
        etQuantityValue.setText(text);
        Editable editable = etQuantityValue.getText();
        if (editable != null && quantityEditable) {
            etQuantityValue.setSelection(editable.length());
        }
        quantityTextUpdating = false;
    }

    /**
     * A locked editor greys both buttons. Otherwise plus stays enabled and minus is enabled only
     * above the floor, e.g. quantity 5 at floor 5 disables minus.
     */
    private void refreshQuantityButtons(boolean canEdit) {
        etQuantityValue.setEnabled(canEdit);
        etQuantityValue.setFocusable(canEdit);
        etQuantityValue.setFocusableInTouchMode(canEdit);
        etQuantityValue.setCursorVisible(canEdit);
        if (!canEdit) {
            btnQuantityMinus.setEnabled(false);
            btnQuantityMinus.setTextColor(0xFFCCCCCC);
            btnQuantityPlus.setEnabled(false);
            btnQuantityPlus.setTextColor(0xFFCCCCCC);
            return;
        }
        boolean canDecrease = productQuantity > getMinPurchaseFloor();
        btnQuantityMinus.setEnabled(canDecrease);
        btnQuantityMinus.setTextColor(canDecrease ? 0xFF333333 : 0xFFCCCCCC);
        btnQuantityPlus.setEnabled(true);
        btnQuantityPlus.setTextColor(0xFF333333);
    }

    /**
     * Returns the minimum only when the switch is 1 and the minimum exceeds 1, e.g. switch 1 with
     * minimum 5 gives 5; switch 0 or minimum 0 or 1 gives 1.
     */
    private int getMinPurchaseFloor() {
        if (minPurchaseSwitch == 1 && minPurchaseQuantity > 1) {
            return minPurchaseQuantity;
        }
        return 1;
    }

    /**
     * A quantity below the floor jumps straight to the floor instead of adding one, e.g. 2 with
     * floor 5 becomes 5. There is no upper bound here.
     */
    @OnClick(R2.id.tv_order_quantity_plus)
    public void onClickQuantityPlus() {
        if (!quantityEditable) {
            return;
        }
        int floor = getMinPurchaseFloor();
        // Guards against a quantity left below the floor, which a locked state would otherwise
        // allow.
        if (productQuantity < floor) {
            productQuantity = floor;
        } else {
            productQuantity += 1;
        }
        setQuantityText(String.valueOf(productQuantity));
        refreshQuantityButtons(true);
        updateQuantityDisplay();
    }

    /**
     * Does nothing at or below the floor, so the quantity can never be stepped under the minimum.
     */
    @OnClick(R2.id.tv_order_quantity_minus)
    public void onClickQuantityMinus() {
        if (!quantityEditable) {
            return;
        }
        int floor = getMinPurchaseFloor();
        if (productQuantity > floor) {
            productQuantity -= 1;
            setQuantityText(String.valueOf(productQuantity));
            refreshQuantityButtons(true);
            updateQuantityDisplay();
        }
    }

    /**
     * The transfer amount label is refreshed only while the transfer detail is showing;
     * updatePaymentUI sets it when that panel is opened.
     */
    private void updateQuantityDisplay() {
        tvProductQuantity.setText(String.format(Locale.CHINA, "X%d", productQuantity));
        tvProductPrice.setText(String.format(Locale.CHINA, "¥%.2f", getDisplayUnitPrice()));
        tvTotalPrice.setText(String.format(Locale.CHINA, "¥%.2f", getPayAmount()));
        if (llB2bDetail.getVisibility() == View.VISIBLE) {
            tvB2bAmount.setText(String.format(Locale.CHINA, "¥%.2f", getPayAmount()));
        }
    }

    /**
     * Converts 6 dp to pixels with the display density, e.g. density 3.0 gives an 18 px margin;
     * views without LinearLayout params are left unchanged.
     */
    private void setHintTopMargin(TextView hintView, boolean needSpace) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hintView.getLayoutParams();
        if (params == null) {
            return;
        }
        float density = getActivity().getResources().getDisplayMetrics().density;
        params.topMargin = needSpace ? (int) (6 * density) : 0;
        hintView.setLayoutParams(params);
    }

    /**
     * Maps 1 to free shipping, 2 to a fixed fee formatted to two decimals, and 3 to cash on
     * delivery with the service name or "-". Any other value returns an empty string.
     */
    private String formatDeliveryText() {
        if (deliveryType == 1) {
            return "配送方式：包邮";
        }
        if (deliveryType == 2) {
            double fee = postageAmount != null ? postageAmount : 0.0;
            return String.format(Locale.CHINA, "配送方式：固定邮费 ¥%.2f", fee);
        }
        if (deliveryType == 3) {
            String companyName = !TextUtils.isEmpty(expressCompanyName) ? expressCompanyName : "-";
            if (TextUtils.isEmpty(companyName)) {
                return "配送方式：到付";
            }
            return "配送方式：到付 · " + companyName;
        }
        return "";
    }

    /**
     * 填充车辆列表
     */
    private void populateVehicleList() {
        // Cleared first so the list is rebuilt from vehicleListJson rather than appended to.
        llVehicleListContainer.removeAllViews();
        // A null, empty or "[]" string shows a single placeholder row; an array written with
        // spaces is parsed normally instead.
        if (TextUtils.isEmpty(vehicleListJson) || "[]".equals(vehicleListJson)) {
            TextView emptyTv = new TextView(getActivity());
            emptyTv.setText("暂无关联车辆");
            emptyTv.setTextColor(0xFF999999);
            emptyTv.setTextSize(14);
            emptyTv.setPadding(0, 8, 0, 8);
            llVehicleListContainer.addView(emptyTv);
            return;
        }

        try {
            JSONArray vehicleArray = new JSONArray(vehicleListJson);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (int i = 0; i < vehicleArray.length(); i++) {
                JSONObject vehicle = vehicleArray.getJSONObject(i);
                // Missing keys show "--" in the list, while the submit path sends empty strings
                // for the same missing keys.
                String plate = vehicle.optString("plate", "--");
                String vin = vehicle.optString("vin", "--");

                View vehicleItem = inflater.inflate(com.zaldevik.wit.iov.message.R.layout.item_order_vehicle, llVehicleListContainer, false);
                TextView tvPlate = vehicleItem.findViewById(com.zaldevik.wit.iov.message.R.id.tv_item_vehicle_plate);
                TextView tvVin = vehicleItem.findViewById(com.zaldevik.wit.iov.message.R.id.tv_item_vehicle_vin);
                tvPlate.setText(plate);
                tvVin.setText("VIN:" + vin);

                // 非首项添加顶部间距
                if (i > 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vehicleItem.getLayoutParams();
                    if (params == null) {
                        params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    params.topMargin = 8;
                    vehicleItem.setLayoutParams(params);
                }

                llVehicleListContainer.addView(vehicleItem);
            }
            // An editable quantity is raised to cover all vehicles, e.g. 3 vehicles with quantity
            // 1 becomes 3, or the floor if that is higher. A smaller vehicle count leaves the
            // quantity as is.
            if (quantityEditable && vehicleArray.length() > productQuantity) {
                productQuantity = Math.max(vehicleArray.length(), getMinPurchaseFloor());
                setQuantityText(String.valueOf(productQuantity));
                refreshQuantityButtons(true);
                updateQuantityDisplay();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // ====== 二、支付区域初始化 ======

    /**
     * 初始化支付方式选择
     */
    private void initPaymentSelection() {
        // 显示微信支付，隐藏支付宝
        llPaymentWechat.setVisibility(View.VISIBLE);
        llPaymentAlipay.setVisibility(View.GONE);

        updatePaymentUI();
    }

    /**
     * 更新支付方式 UI 状态
     */
    private void updatePaymentUI() {
        // 先清除所有选中状态
        llPaymentWechat.setBackgroundResource(R.drawable.shape_payment_unselected_bg);
        llPaymentAlipay.setBackgroundResource(R.drawable.shape_payment_unselected_bg);
        llPaymentBankcard.setBackgroundResource(R.drawable.shape_payment_unselected_bg);
        llPaymentB2b.setBackgroundResource(R.drawable.shape_payment_unselected_bg);

        ivCheckWechat.setVisibility(View.GONE);
        ivCheckAlipay.setVisibility(View.GONE);
        ivCheckBankcard.setVisibility(View.GONE);
        ivCheckB2b.setVisibility(View.GONE);
        llB2bDetail.setVisibility(View.GONE);

        // 设置选中方式
        switch (selectedPaymentMethod) {
            case 0: // 微信
                llPaymentWechat.setBackgroundResource(R.drawable.shape_payment_selected_bg);
                ivCheckWechat.setVisibility(View.VISIBLE);
                break;
            case 1: // 支付宝
                llPaymentAlipay.setBackgroundResource(R.drawable.shape_payment_selected_bg);
                ivCheckAlipay.setVisibility(View.VISIBLE);
                break;
            case 2: // 银行卡
                llPaymentBankcard.setBackgroundResource(R.drawable.shape_payment_selected_bg);
                ivCheckBankcard.setVisibility(View.VISIBLE);
                break;
            case 3: // 对公转账
                llPaymentB2b.setBackgroundResource(R.drawable.shape_payment_selected_bg);
                ivCheckB2b.setVisibility(View.VISIBLE);
                llB2bDetail.setVisibility(View.VISIBLE);
                // 显示支付金额
                tvB2bAmount.setText(String.format(Locale.CHINA, "¥%.2f", getPayAmount()));
                // 备注默认为"购买"+商品名
                String remarkText = "购买" + (productName != null && !productName.isEmpty() ? productName : "商品");
                tvB2bRemark.setText(remarkText);
                // 更新对公转账子选项显示
                updateB2bSubOptionUI();
                // 从后端拉取收款方信息
                loadBankInfo();
                break;
        }
    }

    /**
     * 加载对公转账收款方信息
     */
    private void loadBankInfo() {
        // Only calls the presenter's showProgress; the receiving-account labels are filled
        // separately by onBankInfoLoaded.
        mPresenter.showProgress();
    }

    // ====== 三、支付方式选择交互 ======

    /**
     * 微信支付选择
     */
    @OnClick(R2.id.ll_payment_wechat)
    public void onClickPaymentWechat() {
        selectedPaymentMethod = 0;
        updatePaymentUI();
    }

    /**
     * 支付宝支付选择
     */
    @OnClick(R2.id.ll_payment_alipay)
    public void onClickPaymentAlipay() {
        selectedPaymentMethod = 1;
        updatePaymentUI();
    }

    /**
     * 银行卡支付选择
     */
    @OnClick(R2.id.ll_payment_bankcard)
    public void onClickPaymentBankcard() {
        selectedPaymentMethod = 2;
        updatePaymentUI();
    }

    /**
     * 对公转账选择
     */
    @OnClick(R2.id.ll_payment_b2b)
    public void onClickPaymentB2b() {
        selectedPaymentMethod = 3;
        updatePaymentUI();
    }

    // ====== 四、对公转账子选项交互 ======

    /**
     * 付款凭证上传选项
     */
    @OnClick(R2.id.ll_b2b_upload)
    public void onClickB2bUpload() {
        // Value 0 selects voucher upload; confirm then needs an uploaded URL or a picked file.
        b2bSubOption = 0;
        updateB2bSubOptionUI();
    }

    /**
     * 银行卡付款选项
     */
    @OnClick(R2.id.ll_b2b_bank_pay)
    public void onClickB2bBankPay() {
        // Switches to the saved-card sub-option and asks the presenter for the card list, whose
        // result arrives in onPayBankCardsLoaded.
        b2bSubOption = 1;
        updateB2bSubOptionUI();
        // 从后端加载已保存的付款银行卡列表
        loadPayBankCards();
    }

    /**
     * 添加银行卡按钮
     */
    @OnClick(R2.id.btn_add_bank_card)
    public void onClickAddBankCard() {
        // A null editing ID marks add mode; onClickSaveCard forwards it, so the presenter can tell
        // a new card from an edit.
        editingBankCardId = null;
        tvCardFormTitle.setText("添加银行卡");
        etCardHolder.setText("");
        etCardBankName.setText("");
        etCardBankCode.setText("");
        etCardAccountNo.setText("");
        llBankCardForm.setVisibility(View.VISIBLE);
        btnAddBankCard.setVisibility(View.GONE);
    }

    /**
     * 保存银行卡按钮
     */
    @OnClick(R2.id.btn_save_card)
    public void onClickSaveCard() {
        // All four fields are trimmed and must be non-empty; validation stops at the first empty
        // one and names it in a toast.
        String holder = etCardHolder.getText().toString().trim();
        String bankName = etCardBankName.getText().toString().trim();
        String bankCode = etCardBankCode.getText().toString().trim();
        String accountNo = etCardAccountNo.getText().toString().trim();

        if (TextUtils.isEmpty(holder)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入开户名称");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入开户行");
            return;
        }
        if (TextUtils.isEmpty(bankCode)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入行号");
            return;
        }
        if (TextUtils.isEmpty(accountNo)) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入付款账号");
            return;
        }

        // Shows the loading view before the save request; the form is closed only by
        // onSavePayBankCardSuccess.
        showLoadingView();
        // 调用 Presenter 保存
        mPresenter.onProfileSaved(editingBankCardId, accountNo, holder, bankCode, bankName);
    }

    /**
     * 取消添加/编辑银行卡
     */
    @OnClick(R2.id.btn_cancel_card)
    public void onClickCancelCard() {
        // Cancelling also leaves edit mode, so the next save from this form counts as an add.
        llBankCardForm.setVisibility(View.GONE);
        btnAddBankCard.setVisibility(View.VISIBLE);
        editingBankCardId = null;
    }

    // ====== 五、其他交互 ======

    /**
     * 上传区域点击
     */
    @OnClick(R2.id.ll_upload_area)
    public void onClickUploadArea() {
        // 跳转系统相册选择图片
        launchImagePicker();
    }

    /**
     * 确认支付按钮
     */
    @OnClick(R2.id.tv_confirm_pay)
    public void onClickConfirmPay() {
        // Commits a typed but unconfirmed quantity first, so the checks below and the request use
        // the clamped value.
        commitQuantityEditor();
        // The sale limit blocks only new orders; an existing orderNo skips this check, e.g. limit
        // 5 and purchased 5 blocks a new order.
        if (TextUtils.isEmpty(orderNo) && saleLimitSwitch == 1 && saleLimitQuantity > 0 && purchasedQuantity >= saleLimitQuantity) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("已达到本商品购买上限，无法继续下单");
            return;
        }
        // Checks against the raw minimum, whereas the editor floor ignores a minimum of 1, so a
        // minimum of 1 simply requires at least one item.
        if (minPurchaseSwitch == 1 && minPurchaseQuantity > 0 && productQuantity < minPurchaseQuantity) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("当前商品最低需要购买" + minPurchaseQuantity + "件");
            return;
        }
        // 构建车辆列表
        List<HashMap<String, String>> vehicleList = new ArrayList<>();
        // Null or "[]" leaves the list empty; a parse error keeps any entries added before the bad
        // element.
        if (vehicleListJson != null && !vehicleListJson.equals("[]")) {
            try {
                JSONArray arr = new JSONArray(vehicleListJson);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject v = arr.getJSONObject(i);
                    HashMap<String, String> item = new HashMap<>();
                    item.put("vin", v.optString("vin", ""));
                    item.put("plate", v.optString("plate", ""));
                    vehicleList.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 从 Bundle 获取 productSpecId，默认兜底为 1
        Bundle bundle = null;
        // The bundle is read again with the same intent-then-bundle order as initOrderData, and
        // the spec ID defaults to 1 when the bundle or key is absent.
        if (getmIntent() != null) bundle = getmIntent().getExtras();
        if (bundle == null && getmBundle() != null) bundle = getmBundle();
        int productSpecId = bundle != null ? bundle.getInt("product_spec_id", 1) : 1;

        // 地址校验：实物商品必须有地址
        if (isPhysical && addressId <= 0) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请选择收货地址");
            return;
        }

        // 关联车辆校验：订单（购买）数量大于车辆数时必须填写备注
        String orderRemark = etOrderRemark.getText().toString().trim();
        // Example: 3 vehicles and quantity 5 with an empty remark highlights the remark and stops
        // the submit. Quantity 3 or a non-empty remark passes.
        if (needRelateVehicle && productQuantity > vehicleList.size() && TextUtils.isEmpty(orderRemark)) {
            tvOrderRemarkLabel.setTextColor(0xFFE53935);
            etOrderRemark.setBackgroundResource(R.drawable.shape_border_red_round_6);
            // 滚动到备注区域
            final View scrollTarget = llOrderRemarkSection;
            // Posted so the scroll runs after layout, when getTop is meaningful; it assumes the
            // section's grandparent is the ScrollView.
            scrollTarget.post(() -> {
                ScrollView scrollView = (ScrollView) scrollTarget.getParent().getParent();
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, scrollTarget.getTop());
                }
            });
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("订单数量多于车辆数，请备注车辆信息");
            return;
        }
        // 校验通过，恢复正常状态
        tvOrderRemarkLabel.setTextColor(0xFF333333);
        etOrderRemark.setBackgroundResource(R.drawable.shape_edit_remark_bg);

        // 对公转账分发到专属接口
        if (selectedPaymentMethod == 3) {
            // Any non-zero sub-option is treated as the saved-card flow, which sends pay method 4.
            if (b2bSubOption != 0) {
                // 银行卡付款：校验选中银行卡并提交完整银行信息
                String b2bRemark = tvB2bRemark.getText().toString().trim();
                if (selectedBankCardId == null) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请选择付款银行卡");
                    return;
                }
                PayBankInfoBean selectedCard = null;
                for (PayBankInfoBean c : bankCardList) {
                    // Looks the selected ID up in the current list; a card that was removed or no
                    // longer in the list triggers the reselect toast.
                    if (selectedBankCardId.equals(c.getId())) { selectedCard = c; break; }
                }
                if (selectedCard == null) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("所选银行卡信息异常，请重新选择");
                    return;
                }
                // The saved card's account number, holder name, bank code and bank name are passed
                // as the payer fields, with an empty voucher URL.
                submitB2bOrderFull(productSpecId, productQuantity, 4, vehicleList,
                        orderNo, "", selectedCard.getPayrAcctNo(), selectedCard.getPayrAcctNme(),
                        selectedCard.getPayrActopeBankNo(), selectedCard.getPayrActopeBankNme(),
                        b2bRemark);
            } else {
                // 凭证上传：payMethod=5，先上传文件再提交
                if (!TextUtils.isEmpty(uploadedPayPicUrl)) {
                    submitB2bOrder(productSpecId, productQuantity, 5, vehicleList,
                            orderNo, uploadedPayPicUrl, "", "", "");
                } else if (!TextUtils.isEmpty(pendingUploadFilePath)) {
                    uploadThenSubmitB2b(pendingUploadFilePath, productSpecId, productQuantity,
                            vehicleList, orderNo);
                } else {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请先上传转账凭证");
                }
            }
            return;
        }

        // 其余支付方式走统一下单接口
        showLoadingView();
        // 支付方式映射：1=微信 2=支付宝 3=银行卡
        mPresenter.onTaskCompleted(
                productSpecId, productQuantity, selectedPaymentMethod + 1, vehicleList, orderNo,
                addressId, orderRemark, deliveryType, expressCompany, postageAmount);
    }

    // ====== 六、Presenter 回调 ======

    /**
     * 统一下单成功
     */
    @Override
    public void onCreateOrderSuccess(CreateOrderResponse response) {
        // This local order number shadows the field; only the bank-card branch copies it into
        // this.orderNo.
        String orderNo = response.getOrderNo();
        String info = response.getInfo();
        int payMethod = response.getPayMethod();

        // An empty payment payload is normal only for pay methods 4 and 5, which go to status
        // handling with the success page forced; other methods show a retry toast.
        if (TextUtils.isEmpty(info)) {
            // 免费商品或其他特殊方式：直接查询状态后跳转
            if (payMethod == 4 || payMethod == 5) {
                checkPayStatusDirectly(orderNo, getPayAmount(), payMethod);
            } else {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("支付参数获取失败，请重试");
            }
            return;
        }

        // Method 1 parses the payload as a JSON object and hands its keys to PayHelper.payByWechat
        // together with the order number and amount; a parse error only shows a toast.
        if (payMethod == 1) {
            // 微信支付：调起微信 SDK
            try {
                JSONObject payParams = new JSONObject(info);
                PayHelper.payByWechat(getActivity(),
                        payParams.optString("appId"),
                        payParams.optString("partnerId"),
                        payParams.optString("prepayId"),
                        payParams.optString("nonceStr"),
                        payParams.optString("timeStamp"),
                        payParams.optString("package"),
                        payParams.optString("paySign"),
                        orderNo, getPayAmount());
            } catch (JSONException e) {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("微信支付参数解析失败");
            }
        } else if (payMethod == 3) {
            // 银行卡支付：打开网页加载支付链接，回来后查询状态
            pendingBankCardOrderNo = orderNo;
            // Setting pendingBankCardOrderNo makes onResume start status handling when the user
            // returns from the web page.
            this.orderNo = orderNo;
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("url", info);
            // The payload is opened as a URL in the routed web view screen.
            RouterUtils.navigation("/common/com_path_web_view", params);
        } else if (payMethod == 2) {
            // 支付宝暂未开放
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("支付宝支付暂未开放");
        }
    }

    /**
     * 统一下单失败
     */
    @Override
    public void onCreateOrderFailed(String msg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(msg);
    }

    /**
     * 对公转账下单成功
     * <pre>
     *   payMethod=4 → 银行卡付款，有支付链接则打开，否则直接查询状态
     *   payMethod=5 → 凭证上传，直接查询状态
     * </pre>
     */
    @Override
    public void onB2bOrderSuccess(CreateOrderResponse response, int payMethod) {
        // Pay method 5 skips any link and goes straight to status handling with the success page
        // forced.
        String orderNo = response.getOrderNo();
        if (payMethod == 5) {
            // 凭证上传：直接查询状态后跳转
            checkPayStatusDirectly(orderNo, getPayAmount(), 5);
            return;
        }
        // 银行卡付款：payMethod=4，打开 info 支付链接，订单号存起来待回来后查状态
        String redirectUrl = response.getInfo();
        // Only a payload starting with "http" is opened as a payment page; anything else goes to
        // status handling as method 4 with the success page forced.
        if (!TextUtils.isEmpty(redirectUrl) && redirectUrl.startsWith("http")) {
            pendingBankCardOrderNo = orderNo;
            this.orderNo = orderNo;
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("url", redirectUrl);
            RouterUtils.navigation("/common/com_path_web_view", params);
        } else {
            // info 为空或非链接，直接查状态
            checkPayStatusDirectly(orderNo, getPayAmount(), 4);
        }
    }

    /**
     * 对公转账信息加载完成
     */
    @Override
    public void onBankInfoLoaded(BankInfoBean info) {
        // Null account fields become empty strings so the labels are cleared rather than left with
        // old text.
        String acctNo = info.getRcvrAcctNo() != null ? info.getRcvrAcctNo() : "";
        String acctNme = info.getRcvrAcctNme() != null ? info.getRcvrAcctNme() : "";
        String bankNme = info.getRcvrActopeBankNme() != null ? info.getRcvrActopeBankNme() : "";
        tvB2bAcctName.setText(acctNme);
        tvB2bAcctNo.setText(acctNo);
        tvB2bBankName.setText(bankNme);
    }

    /**
     * 上传区域点击 → 打开系统图片选择器
     */
    private void launchImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 2001 is the value onActivityResult checks to recognise this picker's
        // result.
        getActivity().startActivityForResult(intent, 2001);
    }

    /**
     * 接收图片选择结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and null data are ignored, leaving any earlier
        // selection in place.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                // 显示预览图
                ivUploadPreview.setVisibility(View.VISIBLE);
                ivUploadPreview.setImageURI(imageUri);
                ivUploadIcon.setVisibility(View.GONE);
                tvUploadHint.setVisibility(View.GONE);
                tvUploadFormat.setVisibility(View.GONE);
                // 将 Uri 复制到应用缓存目录，获取 File 对象备用
                File file = copyUriToCache(imageUri);
                if (file != null && file.exists()) {
                    pendingUploadFilePath = file.getAbsolutePath();
                    // 清空上次上传的 URL，强制重新上传
                    uploadedPayPicUrl = "";
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("凭证已选择");
                } else {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("图片文件无法读取");
                }
            }
        }
    }

    /**
     * 将 Uri 复制到应用缓存目录
     */
    private File copyUriToCache(Uri uri) {
        // Try-with-resources closes the input stream on every path; any exception, including a
        // null stream, yields null instead of a file.
        try (InputStream is = getActivity().getContentResolver().openInputStream(uri)) {
            if (is == null) return null;
            File cacheDir = new File(getActivity().getCacheDir(), "upload");
            if (!cacheDir.exists()) cacheDir.mkdirs();
            // Named by the current millisecond time, so each pick creates a new file in the upload
            // cache folder.
            File cacheFile = new File(cacheDir, "voucher_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
            }
            return cacheFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 文件上传成功回调 → 自动提交 B2B 订单（payMethod=5）
     */
    @Override
    public void onFileUploaded(String payPicUrl) {
        // Stores the URL so a later confirm can resubmit with it directly, then submits using the
        // parameters saved by uploadThenSubmitB2b.
        uploadedPayPicUrl = payPicUrl;
        // 上传完成后直接走提交流程
        submitB2bOrder(pendingB2bProductSpecId, pendingB2bQuantity, 5,
                pendingB2bVehicleList, pendingB2bOrderNo, payPicUrl, "", "", "");
    }

    @Override
    public void onFileUploadFailed(String msg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(msg);
    }

    // 上传暂存参数（凭证未上传时暂存，收到上传 URL 后自动提交）
    private int pendingB2bProductSpecId;
    private int pendingB2bQuantity;
    private List<HashMap<String, String>> pendingB2bVehicleList;
    private String pendingB2bOrderNo;

    /**
     * 凭证模式：提交（上传文件后再提交，此处仅存参并触发文件上传）
     */
    private void uploadThenSubmitB2b(String filePath, int productSpecId, int quantity,
                                     List<HashMap<String, String>> vehicleList, String orderNo) {
        this.pendingB2bProductSpecId = productSpecId;
        this.pendingB2bQuantity = quantity;
        this.pendingB2bVehicleList = vehicleList;
        this.pendingB2bOrderNo = orderNo;
        showLoadingView();
        // 上传凭证文件
        mPresenter.showHint(filePath);
    }

    /**
     * 提交对公转账订单（凭证模式，payMethod=5，无银行信息）
     */
    private void submitB2bOrder(int productSpecId, int quantity, int payMethod,
                                List<HashMap<String, String>> vehicleList, String orderNo,
                                String payPicUrl, String accountNo, String accountName, String b2bRemark) {
        // The order remark is read from the field at send time, not captured at confirm, and both
        // bank code and bank name are sent empty.
        String remark = etOrderRemark.getText().toString().trim();
        showLoadingView();
        mPresenter.onTaskSubmitted(
                productSpecId, quantity, payMethod, vehicleList,
                orderNo, payPicUrl, accountNo, accountName, "", "", b2bRemark, addressId, remark,
                deliveryType, expressCompany, postageAmount);
    }

    /**
     * 提交对公转账订单（银行卡模式，payMethod=4，携带完整付款银行信息）
     */
    private void submitB2bOrderFull(int productSpecId, int quantity, int payMethod,
                                    List<HashMap<String, String>> vehicleList, String orderNo,
                                    String payPicUrl, String toeAcctNo, String toeAcctNme,
                                    String toeBankCode, String toeBankNme, String b2bRemark) {
        // Identical to submitB2bOrder except that the payer bank code and bank name are forwarded
        // instead of empty strings.
        String remark = etOrderRemark.getText().toString().trim();
        showLoadingView();
        mPresenter.onTaskSubmitted(
                productSpecId, quantity, payMethod, vehicleList,
                orderNo, payPicUrl, toeAcctNo, toeAcctNme, toeBankCode, toeBankNme, b2bRemark, addressId, remark,
                deliveryType, expressCompany, postageAmount);
    }

    // ====== 七、银行卡业务方法 ======

    /**
     * 从后端加载已保存的付款银行卡列表
     */
    private void loadPayBankCards() {
        // Calls the presenter's onRetryClicked; the card list comes back through
        // onPayBankCardsLoaded or onPayBankCardsFailed.
        mPresenter.onRetryClicked();
    }

    /**
     * 渲染银行卡列表
     */
    private void renderBankCardList() {
        // Rebuilds every row from bankCardList on each call; an empty list also clears the
        // selection so confirm will ask for a card.
        llBankCardList.removeAllViews();
        if (bankCardList.isEmpty()) {
            TextView emptyTv = new TextView(getActivity());
            emptyTv.setText("暂无已保存的银行卡");
            emptyTv.setTextColor(0xFF999999);
            emptyTv.setTextSize(12);
            emptyTv.setPadding(0, 8, 0, 8);
            llBankCardList.addView(emptyTv);
            selectedBankCardId = null;
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < bankCardList.size(); i++) {
            final PayBankInfoBean card = bankCardList.get(i);
            View item = inflater.inflate(R.layout.item_pay_bank_card, llBankCardList, false);
            LinearLayout llRoot = item.findViewById(R.id.ll_bank_card_item_root);
            ImageView ivRadio = item.findViewById(R.id.iv_card_radio);
            TextView tvName = item.findViewById(R.id.tv_card_holder_name);
            TextView tvBankName = item.findViewById(R.id.tv_card_bank_name);
            TextView tvBankCode = item.findViewById(R.id.tv_card_bank_code);
            TextView tvAccountNo = item.findViewById(R.id.tv_card_account_no);
            TextView btnEdit = item.findViewById(R.id.btn_card_edit);
            TextView btnDelete = item.findViewById(R.id.btn_card_delete);

            // 填充数据
            tvName.setText(card.getPayrAcctNme() != null ? card.getPayrAcctNme() : "");
            tvBankName.setText(card.getPayrActopeBankNme() != null ? card.getPayrActopeBankNme() : "");
            tvBankCode.setText(card.getPayrActopeBankNo() != null ? card.getPayrActopeBankNo() : "");
            String acctNo = card.getPayrAcctNo() != null ? card.getPayrAcctNo() : "";
            // 卡号脱敏显示：只显示末4位
            if (acctNo.length() > 4) {
                tvAccountNo.setText("**** **** **** " + acctNo.substring(acctNo.length() - 4));
            } else {
                tvAccountNo.setText(acctNo);
            }

            // 选中状态
            if (card.getId() != null && card.getId().equals(selectedBankCardId)) {
                llRoot.setBackgroundResource(R.drawable.shape_bank_card_selected_bg);
                ivRadio.setImageResource(R.drawable.ic_icon_btn_single_choice_blue);
            } else {
                llRoot.setBackgroundResource(R.drawable.shape_bank_card_unselected_bg);
                ivRadio.setImageResource(R.drawable.ic_icon_btn_single_choice_empty);
            }

            // 点击选中
            llRoot.setOnClickListener(v -> {
                selectedBankCardId = card.getId();
                renderBankCardList();
            });

            // 编辑
            btnEdit.setOnClickListener(v -> {
                editingBankCardId = card.getId();
                tvCardFormTitle.setText("编辑银行卡");
                etCardHolder.setText(card.getPayrAcctNme() != null ? card.getPayrAcctNme() : "");
                etCardBankName.setText(card.getPayrActopeBankNme() != null ? card.getPayrActopeBankNme() : "");
                etCardBankCode.setText(card.getPayrActopeBankNo() != null ? card.getPayrActopeBankNo() : "");
                etCardAccountNo.setText(card.getPayrAcctNo() != null ? card.getPayrAcctNo() : "");
                llBankCardForm.setVisibility(View.VISIBLE);
                btnAddBankCard.setVisibility(View.GONE);
            });

            // 删除
            btnDelete.setOnClickListener(v -> {
                showLoadingView();
                mPresenter.showDialog(card.getId());
            });

            llBankCardList.addView(item);
        }

        // 如果没有选中的卡，自动选第一张
        if (selectedBankCardId == null && !bankCardList.isEmpty()) {
            selectedBankCardId = bankCardList.get(0).getId();
            renderBankCardList();
        }
    }

    /**
     * 更新对公转账子选项 UI
     */
    private void updateB2bSubOptionUI() {
        // Value 0 hides the card list, add button and form; any other value shows the list and add
        // button but leaves the form as it was.
        if (b2bSubOption == 0) {
            // 付款凭证上传
            llB2bUpload.setBackgroundResource(R.drawable.shape_payment_selected_bg);
            ivB2bRadioUpload.setImageResource(R.drawable.ic_icon_btn_single_choice_blue);
            llB2bBankPay.setBackgroundResource(R.drawable.shape_payment_unselected_bg);
            ivB2bRadioBank.setImageResource(R.drawable.ic_icon_btn_single_choice_empty);
            llBankCardList.setVisibility(View.GONE);
            btnAddBankCard.setVisibility(View.GONE);
            llBankCardForm.setVisibility(View.GONE);
        } else {
            // 银行卡付款
            llB2bBankPay.setBackgroundResource(R.drawable.shape_payment_selected_bg);
            ivB2bRadioBank.setImageResource(R.drawable.ic_icon_btn_single_choice_blue);
            llB2bUpload.setBackgroundResource(R.drawable.shape_payment_unselected_bg);
            ivB2bRadioUpload.setImageResource(R.drawable.ic_icon_btn_single_choice_empty);
            llBankCardList.setVisibility(View.VISIBLE);
            btnAddBankCard.setVisibility(View.VISIBLE);
        }
    }

    // ====== 列表数据回调 ======

    @Override
    public void onPayBankCardsLoaded(List<PayBankInfoBean> list) {
        // Replaces the whole list; a null result empties it, which the render step turns into the
        // placeholder row.
        bankCardList.clear();
        if (list != null) {
            bankCardList.addAll(list);
        }
        renderBankCardList();
    }

    @Override
    public void onPayBankCardsFailed(String msg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(msg);
    }

    @Override
    public void onSavePayBankCardSuccess() {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("保存成功");
        // 关表单，刷新列表
        llBankCardForm.setVisibility(View.GONE);
        btnAddBankCard.setVisibility(View.VISIBLE);
        editingBankCardId = null;
        loadPayBankCards();
    }

    @Override
    public void onSavePayBankCardFailed(String msg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(msg);
    }

    @Override
    public void onDeletePayBankCardSuccess(String id) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("删除成功");
        // 如果删除的是当前选中的卡，清除选中
        if (id != null && id.equals(selectedBankCardId)) {
            selectedBankCardId = null;
        }
        loadPayBankCards();
    }

    @Override
    public void onDeletePayBankCardFailed(String msg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(msg);
    }

    // ====== 八、支付状态 ======

    /**
     * 订单状态查询成功
     */
    @Override
    public void onOrderStatusLoaded(String orderNo, int status) {
        // The forced flag sends the user to the success page whatever the status, then finishes
        // this screen.
        if (orderStatusDirectToResult) {
            PayHelper.navigateToPaymentSuccess(orderNo, pendingStatusPayAmount, pendingStatusPayMethod, productName);
            finish();
            return;
        }
        // Statuses 1, 2 and 3 go to the success page; any other value, e.g. 0, goes to the
        // processing page. Both paths finish this screen.
        if (status == 1 || status == 2 || status == 3) {
            // 已支付：跳支付成功页
            PayHelper.navigateToPaymentSuccess(orderNo, pendingStatusPayAmount, pendingStatusPayMethod, productName);
        } else {
            // 其他状态：跳支付处理中页
            PayHelper.navigateToPaymentProcessing(orderNo, pendingStatusPayAmount, pendingStatusPayMethod);
        }
        finish();
    }

    /**
     * 订单状态查询失败：直接跳结果页或处理中页
     */
    @Override
    public void onOrderStatusFailed(String orderNo) {
        if (orderStatusDirectToResult) {
            PayHelper.navigateToPaymentSuccess(orderNo, pendingStatusPayAmount, pendingStatusPayMethod, productName);
        } else {
            PayHelper.navigateToPaymentProcessing(orderNo, pendingStatusPayAmount, pendingStatusPayMethod);
        }
        finish();
    }

    // ====== 九、页面生命周期 ======

    @Override
    public void onResume() {
        super.onResume();
        // 银行卡付款从支付网页回来，查询订单状态
        if (!TextUtils.isEmpty(pendingBankCardOrderNo)) {
            String orderNo = pendingBankCardOrderNo;
            pendingBankCardOrderNo = "";
            // Uses the current pay amount and passes 3 as the pay method, without forcing the
            // success page.
            checkPayStatusThenNavigate(orderNo, getPayAmount(), 3); // payMethod=3 银行卡
        }
    }

    /**
     * Stores the amount and method that the status callbacks show on the next page, then hands the
     * order number to the presenter's showToast; the status decides the target page.
     */
    private void checkPayStatusThenNavigate(String orderNo, double payAmount, int payMethod) {
        orderStatusDirectToResult = false;
        pendingStatusPayAmount = payAmount;
        pendingStatusPayMethod = payMethod;
        mPresenter.showToast(orderNo);
    }

    /**
     * 免费商品/特殊情况：查询后直接跳成功页
     */
    private void checkPayStatusDirectly(String orderNo, double payAmount, int payMethod) {
        orderStatusDirectToResult = true;
        pendingStatusPayAmount = payAmount;
        pendingStatusPayMethod = payMethod;
        mPresenter.showToast(orderNo);
    }

}
