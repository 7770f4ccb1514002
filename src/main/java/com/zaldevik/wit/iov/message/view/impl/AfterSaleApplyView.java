/*
 * Drives an Android screen for filing an after-sale request on one order line. It reads order and
 * product extras from the hosting activity's intent, shows the product, and lets the user pick a
 * request type, a reason and up to ten evidence images. Virtual products may only request a
 * refund. Selected images go to the presenter one at a time: uploadSelectedPaths fills a queue,
 * uploadNextPending sends the current entry, and the presenter's callback onFileUploaded advances
 * the index and sends the next. Submit checks the order number and description, then passes the
 * request type, reason code, computed refund amount and uploaded URLs to the presenter, whose
 * result arrives through onApplySuccess or onApplyFailed.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.R;
import com.tencent.cloud.uikit.constant.PermissionConst;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.picselect.PicSelectorHelper;
import com.zaldevik.wit.iov.message.R2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.message.presenter.AfterSaleApplyPresenter;

/**
 * 售后申请提交
 */
@SuppressLint("NonConstantResourceId")
public class AfterSaleApplyView extends BaseIovView<AfterSaleApplyPresenter> {

    /**
     * Request code shared by the camera permission request and the two permission callbacks, which
     * act only when this code comes back.
     */
    private static final int PERMISSION_PHOTO_REQUEST_CODE = 200;
    /**
     * Upper bound on attached images, enforced when opening the picker, when building the upload
     * queue, when accepting an uploaded URL and when showing the upload button.
     */
    private static final int MAX_PIC_COUNT = 10;
    /**
     * 是否虚拟产品：1是，2否
     */
    private static final int IS_VIRTUAL = 1;

    /**
     * Parallel to REASON_VALUES: reasonIndex selects the label shown to the user, and the same
     * index selects the code sent on submit.
     */
    private static final String[] REASON_LABELS = {
            "商品与描述不符", "商品质量问题", "不想要了", "少件/错发"
    };
    /**
     * Reason codes sent to the presenter, matched by position to REASON_LABELS, so both arrays
     * must keep the same length and order.
     */
    private static final String[] REASON_VALUES = {"1", "2", "3", "4"};

    @BindView(R2.id.tv_product_name)
    TextView tvProductName;
    @BindView(R2.id.tv_product_spec)
    TextView tvProductSpec;
    @BindView(R2.id.iv_product)
    ImageView ivProduct;
    @BindView(R2.id.tv_qty_value)
    TextView tvQtyValue;
    @BindView(R2.id.tv_type_hint)
    TextView tvTypeHint;
    @BindView(R2.id.ll_reason)
    LinearLayout llReason;
    @BindView(R2.id.tv_reason)
    TextView tvReason;
    @BindView(R2.id.ll_pics)
    LinearLayout llPics;
    @BindView(R2.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R2.id.et_desc)
    EditText etDesc;
    @BindView(R2.id.tv_type_refund_only)
    TextView tvTypeRefundOnly;
    @BindView(R2.id.tv_type_return_refund)
    TextView tvTypeReturnRefund;
    @BindView(R2.id.tv_type_exchange)
    TextView tvTypeExchange;

    /**
     * Stays empty when the intent carries no order number, and onClickSubmit then refuses to
     * submit.
     */
    private String orderNo = "";
    private double unitPrice;
    private double payAmount;
    /**
     * Purchased quantity from the intent, clamped to at least 1 in onComplete, and used as the
     * divisor when only a total payment is known.
     */
    private int maxQuantity = 1;
    /**
     * Units being returned; it starts at 1 and onComplete resets it to 1, and calcRefundAmount
     * scales the refund by it.
     */
    private int applyQuantity = 1;
    /**
     * Intent flag where 1 marks a virtual product; the default 2 treats the product as physical.
     */
    private int isVirtual = 2;
    /**
     * Selected request type: 1 refund only, 2 return and refund, 3 exchange. The same value picks
     * the highlighted button, the hint text and the value submitted.
     */
    private int returnType = 1;
    private int reasonIndex = 0;
    /**
     * Server URLs of images already uploaded, in display order; submitted with the request and
     * rebuilt into previews by renderPicList.
     */
    private final List<String> picUrls = new ArrayList<>();

    private PicSelectorHelper mSelectorHelper;
    private PopupWindow reasonPopup;
    /**
     * How many images the current picker may return, reused when the album is opened after the
     * permission step.
     */
    private int pendingMaxSelectNum = 1;
    /**
     * Local paths awaiting upload in this batch; pendingUploadIndex points at the one currently in
     * flight.
     */
    private final List<String> pendingUploadPaths = new ArrayList<>();
    private int pendingUploadIndex;

    @Override
    public int getLayoutResId() {
        return com.zaldevik.wit.iov.message.R.layout.activity_after_sale_apply;
    }

    @Override
    public void onComplete() {
        // With no activity or no extras, every field keeps its default: empty order number,
        // quantity 1, a physical product and zero prices.
        BaseBundle extras = getActivity() != null ? getActivity().getIntent().getExtras() : null;
        String productName = "";
        String productSpecName = "";
        String productPicUrl = "";
        if (extras != null) {
            orderNo = extras.getString("order_no", "");
            productName = extras.getString("product_name", "");
            productSpecName = extras.getString("product_spec_name", "");
            productPicUrl = extras.getString("product_pic_url", "");
            unitPrice = extras.getDouble("price", 0);
            payAmount = extras.getDouble("pay_amount", 0);
            maxQuantity = extras.getInt("quantity", 1);
            isVirtual = extras.getInt("is_virtual", 2);
        }
        // Keeps the divisor in calcRefundAmount positive even when the intent sends 0 or a
        // negative quantity.
        if (maxQuantity < 1) {
            maxQuantity = 1;
        }
        applyQuantity = 1;
        // Virtual products hide the other two type buttons, so the type is forced back to refund
        // only.
        if (isVirtualProduct()) {
            returnType = 1;
        }

        tvProductName.setText(TextUtils.isEmpty(productName) ? "--" : productName);
        // Falls back to the total paid when no positive unit price was passed; unitPrice 0 and
        // payAmount 59.9 display as "¥59.90".
        String priceText = unitPrice > 0 ? String.format(Locale.CHINA, "¥%.2f", unitPrice)
                : String.format(Locale.CHINA, "¥%.2f", payAmount);
        // With a spec name "Red", the line reads "Red · ¥59.90"; without one, it shows only the
        // price.
        String specDisplay = !TextUtils.isEmpty(productSpecName)
                ? productSpecName + " · " + priceText : priceText;
        tvProductSpec.setText(specDisplay);
        if (!TextUtils.isEmpty(productPicUrl)) {
            IovImageUtils.bindImageView(getActivity(), ivProduct, productPicUrl);
        }

        // Order matters: visibility must be set from isVirtual before updateTypeUI styles the
        // buttons, and the reason label starts at index 0.
        updateQuantityUI();
        updateTypeVisibility();
        updateTypeUI();
        tvReason.setText(REASON_LABELS[reasonIndex]);
    }

    @Override
    public Class<AfterSaleApplyPresenter> onCreatePresenter() {
        return AfterSaleApplyPresenter.class;
    }

    private boolean isVirtualProduct() {
        return isVirtual == 1;
    }

    private void updateQuantityUI() {
        tvQtyValue.setText(String.valueOf(applyQuantity));
    }

    private void updateTypeVisibility() {
        int visibility = isVirtualProduct() ? View.GONE : View.VISIBLE;
        tvTypeReturnRefund.setVisibility(visibility);
        tvTypeExchange.setVisibility(visibility);
    }

    /**
     * All three buttons are restyled on each call, so exactly one shows as selected; any
     * returnType other than 1 or 2 gets the exchange hint.
     */
    private void updateTypeUI() {
        styleTypeButton(tvTypeRefundOnly, returnType == 1);
        styleTypeButton(tvTypeReturnRefund, returnType == 2);
        styleTypeButton(tvTypeExchange, returnType == 3);
        if (returnType == 1) {
            tvTypeHint.setText("仅退款无需填写退货物流，提交后等待商家退款审核。");
        } else if (returnType == 2) {
            tvTypeHint.setText("退货退款需录入退货物流，商家确认收货后进行退款审核。");
        } else {
            tvTypeHint.setText("换货需录入退货物流，商家确认收货后安排换货发出。");
        }
    }

    private void styleTypeButton(TextView btn, boolean selected) {
        if (selected) {
            btn.setBackgroundResource(com.zaldevik.wit.iov.message.R.drawable.shape_after_sale_type_selected);
            btn.setTextColor(0xFF1890FF);
        } else {
            btn.setBackgroundResource(com.zaldevik.wit.iov.message.R.drawable.shape_after_sale_type_unselected);
            btn.setTextColor(0xFF666666);
        }
    }

    @OnClick(R2.id.tv_type_refund_only)
    public void onClickRefundOnly() {
        returnType = 1;
        updateTypeUI();
    }

    @OnClick(R2.id.tv_type_return_refund)
    public void onClickReturnRefund() {
        // Guards against a click on a hidden button, so a virtual product never ends up with a
        // return type.
        if (isVirtualProduct()) {
            return;
        }
        returnType = 2;
        updateTypeUI();
    }

    @OnClick(R2.id.tv_type_exchange)
    public void onClickExchange() {
        if (isVirtualProduct()) {
            return;
        }
        returnType = 3;
        updateTypeUI();
    }

    @OnClick(R2.id.ll_reason)
    public void onClickReason() {
        showReasonPopup();
    }

    /**
     * Builds a new popup on each open. A tap on the reason row while the popup is showing closes
     * it instead of reopening it.
     */
    private void showReasonPopup() {
        if (getActivity() == null || llReason == null) {
            return;
        }
        if (reasonPopup != null && reasonPopup.isShowing()) {
            reasonPopup.dismiss();
            return;
        }
        LinearLayout popupLayout = new LinearLayout(getActivity());
        popupLayout.setOrientation(LinearLayout.VERTICAL);
        popupLayout.setBackgroundResource(com.zaldevik.wit.iov.message.R.drawable.message_bg_white_round);
        popupLayout.setPadding(0, 4, 0, 4);

        int popupWidth = llReason.getWidth();
        for (int i = 0; i < REASON_LABELS.length; i++) {
            final int idx = i;
            TextView item = new TextView(getActivity());
            item.setText(REASON_LABELS[i]);
            item.setTextSize(14);
            item.setPadding(28, 24, 28, 24);
            // Highlights the current reasonIndex so the list opens showing the existing choice.
            if (i == reasonIndex) {
                item.setBackgroundColor(0xFF4A4A4A);
                item.setTextColor(0xFFFFFFFF);
            } else {
                item.setBackgroundColor(0xFFFFFFFF);
                item.setTextColor(0xFF333333);
            }
            // Captures the row index in idx so each item writes its own position back to
            // reasonIndex and the label, then closes the popup.
            item.setOnClickListener(v -> {
                reasonIndex = idx;
                tvReason.setText(REASON_LABELS[idx]);
                if (reasonPopup != null) {
                    reasonPopup.dismiss();
                }
            });
            popupLayout.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // The width matches the reason row so the list lines up under it. Passing true as the
        // focusable flag lets the popup receive key events while it is open.
        reasonPopup = new PopupWindow(popupLayout, popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        reasonPopup.setOutsideTouchable(true);
        reasonPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        reasonPopup.setElevation(8);
        reasonPopup.showAsDropDown(llReason, 0, 4);
    }

    /**
     * Converts dp to pixels, rounded to nearest; at density 1.5, dp(18) is 27 + 0.5 = 27.5, which
     * truncates to 27.
     */
    private int dp(int value) {
        return (int) (value * getActivity().getResources().getDisplayMetrics().density + 0.5f);
    }

    @OnClick(R2.id.ll_upload)
    public void onClickUpload() {
        // Stops before creating the picker once ten images are attached; the helper is created
        // lazily on the first allowed tap.
        if (picUrls.size() >= MAX_PIC_COUNT) {
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("最多上传10张图片");
            return;
        }
        if (mSelectorHelper == null) {
            mSelectorHelper = new PicSelectorHelper(PicSelectorHelper.SelectorType.PICTURE);
        }
        showSelectorDialog();
    }

    private void showSelectorDialog() {
        // Asks only for the remaining slots, so with 7 images attached the picker allows 3.
        pendingMaxSelectNum = Math.max(1, MAX_PIC_COUNT - picUrls.size());
        mSelectorHelper.showPicSelectorDialog(getActivity(), pendingMaxSelectNum,
                new PicSelectorHelper.OnPicSelectedListener() {
                    @Override
                    public void requestPermission(boolean isTakePhoto) {
                        requestCameraAndStoragePermissions(isTakePhoto);
                    }

                    @Override
                    public void onSelected(List<String> paths) {
                        uploadSelectedPaths(paths);
                    }

                    @Override
                    public void onError() {
                        ToastUtils.getDefaultMaker()
                                .setGravity(Gravity.CENTER, 0, 0)
                                .show("图片选择失败");
                    }
                });
    }

    /**
     * The album path opens directly with the same limit. The camera path first explains the camera
     * request. When the default brand index is 1, the request is made at once. Otherwise it is
     * made only if the user confirms the dialog. Either way, the outcome returns through
     * onPermissionsGranted or onPermissionsDenied.
     */
    private void requestCameraAndStoragePermissions(boolean isTakePhoto) {
        if (!isTakePhoto) {
            mSelectorHelper.openAlbum(getActivity(), pendingMaxSelectNum);
            return;
        }
        String rationale = ResourcesUtils.getString(R.string.permission_rationale,
                ResourcesUtils.getString(R.string.app_name));
        if (AppConfigUtils.getInstance().getDefaultBrandIndex() == 1) {
            PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(),
                    "为拍照并上传售后凭证，APP需申请相机权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
            PermissionUtils.getInstance().requestPermissions(getActivity(), PERMISSION_PHOTO_REQUEST_CODE,
                    rationale, PermissionConst.PERMISSION_CAMERA);
        } else {
            new AlertDialog.Builder(getActivity(), R.style.dialog_permission_style)
                    .setTitle("权限申请提示")
                    .setMessage("为拍照并上传售后凭证，APP需申请相机权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。")
                    .setPositiveButton("确定", (dialog, i) -> {
                        PermissionUtils.getInstance().requestPermissions(getActivity(),
                                PERMISSION_PHOTO_REQUEST_CODE, rationale, PermissionConst.PERMISSION_CAMERA);
                    })
                    .setNegativeButton("取消", (dialog, i) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }

    /**
     * Rebuilds the queue from the picker result. Empty paths are skipped, and the queue is cut off
     * so attached plus queued images never exceed ten; with 8 attached and 5 chosen, only the
     * first 2 non-empty paths are kept.
     */
    private void uploadSelectedPaths(java.util.List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        pendingUploadPaths.clear();
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            if (picUrls.size() + pendingUploadPaths.size() >= MAX_PIC_COUNT) {
                break;
            }
            pendingUploadPaths.add(path);
        }
        pendingUploadIndex = 0;
        uploadNextPending();
    }

    /**
     * Uploads run one at a time. Each call shows loading and sends the current path, and the next
     * call comes from onFileUploaded. Past the end, the queue is cleared.
     */
    private void uploadNextPending() {
        if (pendingUploadIndex >= pendingUploadPaths.size()) {
            pendingUploadPaths.clear();
            return;
        }
        showLoadingView();
        mPresenter.uploadFile(pendingUploadPaths.get(pendingUploadIndex));
    }

    /**
     * Rebuilds the previews from picUrls. Children are removed from last to first so indices do
     * not shift during removal, and the upload button is skipped so it stays as the trailing
     * child.
     */
    private void renderPicList() {
        // 清除旧的图片预览（保留上传按钮）
        for (int i = llPics.getChildCount() - 1; i >= 0; i--) {
            View child = llPics.getChildAt(i);
            if (child == llUpload) {
                continue;
            }
            llPics.removeViewAt(i);
        }

        int size = dp(72);
        int margin = dp(8);
        for (int i = 0; i < picUrls.size(); i++) {
            FrameLayout container = new FrameLayout(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMarginEnd(margin);
            container.setLayoutParams(lp);

            ImageView img = new ImageView(getActivity());
            img.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            IovImageUtils.bindImageView(getActivity(), img, picUrls.get(i));
            container.addView(img);

            TextView deleteBtn = new TextView(getActivity());
            FrameLayout.LayoutParams delParams = new FrameLayout.LayoutParams(dp(18), dp(18));
            delParams.gravity = Gravity.TOP | Gravity.END;
            deleteBtn.setLayoutParams(delParams);
            deleteBtn.setGravity(Gravity.CENTER);
            deleteBtn.setText("×");
            deleteBtn.setTextColor(0xFFFFFFFF);
            deleteBtn.setTextSize(12);
            deleteBtn.setBackgroundColor(0x99000000);
            final int idx = i;
            // The delete handler removes the image at its position when the preview was built. The
            // bounds check and full re-render keep the positions of the remaining previews in step
            // with picUrls after each deletion.
            deleteBtn.setOnClickListener(v -> {
                if (idx < picUrls.size()) {
                    picUrls.remove(idx);
                    renderPicList();
                }
            });
            container.addView(deleteBtn);
            // Inserting at i places each preview before the upload button, the only child left
            // after the cleanup above.
            llPics.addView(container, i);
        }

        // Hides the upload button once ten images are attached; a deletion brings it back on the
        // next render.
        llUpload.setVisibility(picUrls.size() < MAX_PIC_COUNT ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks run in order: the order number first, then a non-blank trimmed description. Only then
     * is loading shown and the request sent, with the reason code taken from REASON_VALUES at
     * reasonIndex.
     */
    @OnClick(R2.id.ll_submit)
    public void onClickSubmit() {
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("订单数据加载失败");
            return;
        }
        String desc = etDesc.getText() != null ? etDesc.getText().toString().trim() : "";
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("请填写问题说明");
            return;
        }
        showLoadingView();
        mPresenter.submitApply(orderNo, applyQuantity, calcRefundAmount(),
                returnType, REASON_VALUES[reasonIndex], desc, picUrls);
    }

    /**
     * Uses the unit price when it is known; otherwise it prorates the total paid. With unitPrice
     * 0, payAmount 90, maxQuantity 3 and applyQuantity 1, the result is 90 * 1 / 3 = 30. With no
     * positive payment, payAmount is returned as is.
     */
    private double calcRefundAmount() {
        if (unitPrice > 0) {
            return unitPrice * applyQuantity;
        }
        if (maxQuantity > 0 && payAmount > 0) {
            return payAmount * applyQuantity / maxQuantity;
        }
        return payAmount;
    }

    /**
     * The queue advances even when the URL is empty or the limit is reached, so one bad result
     * does not stall the remaining uploads.
     */
    public void onFileUploaded(String fileUrl) {
        if (!TextUtils.isEmpty(fileUrl) && picUrls.size() < MAX_PIC_COUNT) {
            picUrls.add(fileUrl);
            renderPicList();
        }
        pendingUploadIndex++;
        uploadNextPending();
    }

    /**
     * Clearing the queue stops the remaining uploads in the batch; URLs already uploaded stay
     * attached.
     */
    public void onFileUploadFailed(String message) {
        pendingUploadPaths.clear();
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .show(TextUtils.isEmpty(message) ? "图片上传失败" : message);
    }

    /**
     * Marks the order as changed through OrderDetailView's static flag before closing this screen,
     * if it is still attached.
     */
    public void onApplySuccess(String message) {
        OrderDetailView.sOrderChanged = true;
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .show("申请成功");
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onApplyFailed(String message) {
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .show(TextUtils.isEmpty(message) ? "提交失败" : message);
    }

    /**
     * Hides the explanation dialog shown on the brand-1 path; the toast is shown only for the
     * camera request code.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == PERMISSION_PHOTO_REQUEST_CODE) {
            showToast("请到设置中心同意相机权限");
        }
    }

    /**
     * Opens the camera for a single photo only when the grant matches the camera request and the
     * picker helper exists.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        LogUtils.d("onPermissionsGranted: requestCode = [" + requestCode + "], perms = [" + perms + "]");
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == PERMISSION_PHOTO_REQUEST_CODE && mSelectorHelper != null) {
            mSelectorHelper.takePhoto(getActivity(), 1);
        }
    }
}
