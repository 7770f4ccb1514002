/*
 * Shows one invoice result: onComplete reads order_no from the hosting activity's intent,
 * loadInvoiceResult fetches the result through VehicleApi, and populateData fills the status
 * header, info card, failure cause, preview and bottom buttons. populateData also stores pdfUrl
 * and pictureUrl, which the PDF button and the preview's tap handlers read later, so those actions
 * do nothing before a successful response. PDFs go through the system DownloadManager; preview
 * images are fetched with Glide on a worker thread and copied into MediaStore.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.InvoiceResultBean;
import com.zaldevik.wit.iov.message.R;

import app.api.VehicleApi;
import app.message.presenter.ViewInvoicePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * 发票查看页面
 *
 * <p>路由参数：order_no
 *
 * <p>图片来源：
 * <ul>
 *   <li>预览图: pdfUrl 末尾 .pdf 替换为 .jpg</li>
 *   <li>下载按钮：直接使用 pdfUrl</li>
 * </ul>
 */
@SuppressLint("NonConstantResourceId")
public class ViewInvoiceView extends BaseIovView<ViewInvoicePresenter> {

    /**
     * These views are assigned by ViewInvoiceView_ViewBinding and set back to null by its unbind,
     * so they are usable only between the two.
     */
    @BindView(R.id.iv_invoice_status_icon)
    ImageView ivStatusIcon;

    @BindView(R.id.tv_invoice_status)
    TextView tvStatus;

    @BindView(R.id.tv_invoice_status_desc)
    TextView tvStatusDesc;

    @BindView(R.id.ll_invoice_info_card)
    LinearLayout llInfoCard;

    @BindView(R.id.tv_detail_status)
    TextView tvDetailStatus;

    @BindView(R.id.ll_fail_cause)
    LinearLayout llFailCause;

    @BindView(R.id.tv_fail_cause)
    TextView tvFailCause;

    @BindView(R.id.ll_invoice_preview)
    LinearLayout llPreview;

    @BindView(R.id.iv_invoice_preview)
    ImageView ivPreview;

    @BindView(R.id.ll_bottom_buttons)
    LinearLayout llBottomButtons;

    /**
     * The OFD button is bound, but populateData hides it whenever a PDF address exists and its
     * click handler does nothing.
     */
    @BindView(R.id.btn_download_ofd)
    TextView btnDownloadOfd;

    // ===== 业务数据 =====
    private String pdfUrl;
    /**
     * Both pdfUrl and this field are set only by populateData; the preview handlers read this
     * field at click time, and the PDF button reads pdfUrl the same way.
     */
    private String pictureUrl;

    @Override
    public Class<ViewInvoicePresenter> onCreatePresenter() {
        return ViewInvoicePresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_view_invoice;
    }

    /**
     * Without an order_no extra it shows a toast and returns with no request, so every section
     * keeps the state the layout gives it.
     */
    @Override
    public void onComplete() {
        Bundle bundle = getActivity().getIntent().getExtras();

        // A missing bundle gives null and a missing key gives the empty default; TextUtils.isEmpty
        // rejects both, so only a non-empty order number is requested.
        String orderNo = bundle == null ? null : bundle.getString("order_no", "");
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.make().show("订单数据加载失败");
            return;
        }

        loadInvoiceResult(orderNo);
    }

    /**
     * The request runs on an IO thread and is observed on the main thread, so the callbacks may
     * touch views; both callbacks hide the loading view first.
     */
    private void loadInvoiceResult(String orderNo) {
        showLoadingView();
        VehicleApi.getInstance().getInvoiceResult(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<InvoiceResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<InvoiceResultBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Success needs both code 200 and non-null data; code 200 with null data,
                        // or code 500 with data, goes to showError with the server message.
                        if (response.getCode() == 200 && response.getData() != null) {
                            populateData(response.getData());
                        } else {
                            showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport failure only toasts and leaves the header as the layout set
                        // it, while a failed response rewrites it through showError.
                        hideLoadingView();
                        ToastUtils.make().show("网络异常");
                    }
                });
    }

    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getActivity().startActivity(intent);
        } catch (Exception e) {
            ToastUtils.make().show("无法打开链接");
        }
    }

    // ===== 数据填充 =====

    /**
     * 根据状态填充页面内容
     *
     * <p>status 映射：
     * <ul>
     *   <li>"2"/"21" → 开票完成</li>
     *   <li>"20" → 开票中</li>
     *   <li>"22"/"24" → 开票失败</li>
     *   <li>"3"/"31" → 已作废</li>
     * </ul>
     */
    private void populateData(InvoiceResultBean data) {
        String status = data.getStatus();
        String statusMsg = data.getStatusMsg();

        // pdfUrl → 预览图URL: 去掉 .pdf 后缀替换为 .jpg
        pdfUrl = data.getPdfUrl();
        // For example "a/b.pdf" becomes "a/b.jpg" by cutting the last four characters; the check
        // is case-sensitive, so "a/b.PDF" or an empty pdfUrl falls back to the bean's pictureUrl.
        if (!TextUtils.isEmpty(pdfUrl) && pdfUrl.endsWith(".pdf")) {
            pictureUrl = pdfUrl.substring(0, pdfUrl.length() - 4) + ".jpg";
        } else {
            pictureUrl = data.getPictureUrl();
            if (!TextUtils.isEmpty(pictureUrl) && !pictureUrl.startsWith("http")) {
                pictureUrl = "https://" + pictureUrl;
            }
        }

        String failCause = data.getFailCause();

        // 设置状态标题+图标（按 status 码区分）
        if ("2".equals(status) || "21".equals(status)) {
            // 开票完成
            ivStatusIcon.setImageResource(R.drawable.message_ic_pay_success);
            // All four known branches set the same icon resource and differ only in text and
            // opaque ARGB text color.
            tvStatus.setText("开票完成");
            tvStatusDesc.setText("发票已开具成功");
            tvStatus.setTextColor(0xFF2AC290);
        } else if ("20".equals(status)) {
            // 开票中
            ivStatusIcon.setImageResource(R.drawable.message_ic_pay_success);
            tvStatus.setText("开票中");
            tvStatusDesc.setText("发票正在开具中，请稍后查看");
            tvStatus.setTextColor(0xFF4988FD);
        } else if ("22".equals(status) || "24".equals(status)) {
            // 开票失败
            ivStatusIcon.setImageResource(R.drawable.message_ic_pay_success);
            tvStatus.setText("开票失败");
            tvStatusDesc.setText("发票开具失败");
            tvStatus.setTextColor(0xFFFF3F3F);
        } else if ("3".equals(status) || "31".equals(status)) {
            // 已作废
            ivStatusIcon.setImageResource(R.drawable.message_ic_pay_success);
            tvStatus.setText("已作废");
            tvStatusDesc.setText("该发票已作废");
            tvStatus.setTextColor(0xFF999999);
        } else {
            // An unknown or null status leaves the icon and text color unchanged and shows
            // statusMsg, using the fixed fallback only when statusMsg is null.
            tvStatus.setText(statusMsg != null ? statusMsg : "未知状态");
            tvStatusDesc.setText("");
        }

        // 信息卡片
        llInfoCard.setVisibility(View.VISIBLE);
        // The card is shown on every successful response; "--" appears only for a null statusMsg,
        // so an empty message shows blank.
        tvDetailStatus.setText(statusMsg != null ? statusMsg : "--");

        // 失败原因：有内容时显示
        if (!TextUtils.isEmpty(failCause)) {
            // Sections are only ever made visible here, so a section the layout hides stays hidden
            // when its data is empty.
            llFailCause.setVisibility(View.VISIBLE);
            tvFailCause.setText(failCause);
        }

        // 发票预览大图：有图片地址时显示
        if (!TextUtils.isEmpty(pictureUrl)) {
            llPreview.setVisibility(View.VISIBLE);
            IovImageUtils.bindImageView(getActivity(), ivPreview, pictureUrl);
            // 长按保存图片
            ivPreview.setOnLongClickListener(view -> {
                saveImageToGallery(pictureUrl);
                return true;
            });
            // 点击保存图片
            ivPreview.setOnClickListener(view -> saveImageToGallery(pictureUrl));
        }

        // 底部按钮：有 PDF 地址时显示
        if (!TextUtils.isEmpty(pdfUrl)) {
            llBottomButtons.setVisibility(View.VISIBLE);
            // 隐藏 OFD 下载按钮
            btnDownloadOfd.setVisibility(View.GONE);
        }
    }

    // ===== 点击事件 =====

    @OnClick(R.id.btn_download_pdf)
    public void onClickDownloadPdf() {
        // Taps before a successful response, or with an empty pdfUrl, do nothing.
        if (!TextUtils.isEmpty(pdfUrl)) {
            downloadPdf(pdfUrl);
        }
    }

    @OnClick(R.id.btn_download_ofd)
    public void onClickDownloadOfd() {
        // 不处理 OFD 下载
    }

    // ===== 文件下载 =====

    /**
     * 通过 DownloadManager 下载 PDF 到系统 Downloads 目录
     * <p>
     * 下载完成后通过系统通知栏提示
     */
    private void downloadPdf(String url) {
        // Queues the download and returns at once; progress and completion are shown only in the
        // system notification, never reported back to this view.
        try {
            DownloadManager downloadManager = (DownloadManager) getActivity()
                    .getSystemService(Context.DOWNLOAD_SERVICE);

            if (downloadManager == null) {
                ToastUtils.make().show("下载服务不可用");
                return;
            }

            // Uri.parse accepts almost any text; a URI this constructor rejects, such as a
            // non-HTTP scheme, throws IllegalArgumentException, which the first catch turns into
            // its own toast.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

            // 下载完成后显示通知
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // 通知栏标题和描述
            request.setTitle("发票下载");
            request.setDescription("正在下载发票PDF文件");

            // 发票文件保存到系统下载目录
            String fileName = "invoice_" + System.currentTimeMillis() + ".pdf";
            // The millisecond timestamp gives each download its own name, in the form
            // invoice_<millis>.pdf, in the public Downloads folder.
            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, fileName);

            request.setMimeType("application/pdf");
            // 允许被系统媒体扫描器扫描
            request.allowScanningByMediaScanner();

            downloadManager.enqueue(request);

            ToastUtils.make().show("已开始下载，请在通知栏查看");
        } catch (IllegalArgumentException e) {
            ToastUtils.make().show("下载链接无效");
        } catch (Exception e) {
            ToastUtils.make().show("下载失败: " + e.getMessage());
        }
    }

    /**
     * 保存图片到系统相册
     * <p>
     * 通过 MediaStore 写入公共图片目录，Android 10+ 写入 Pictures/Invoice。
     */
    private void saveImageToGallery(String url) {
        // Returns at once on an empty URL; otherwise it toasts, then fetches and copies on a new
        // thread, posting each result toast back through runOnUiThread.
        if (TextUtils.isEmpty(url)) return;
        ToastUtils.make().show("正在保存...");

        // Glide 同步下载（后台线程）
        new Thread(() -> {
            try {
                // submit().get() blocks this worker until Glide has the file, so it must stay off
                // the main thread; a load failure is thrown to the outer catch.
                java.io.File sourceFile = com.bumptech.glide.Glide.with(getActivity().getApplicationContext())
                        .asFile()
                        .load(url)
                        .submit()
                        .get();

                if (sourceFile == null || !sourceFile.exists()) {
                    getActivity().runOnUiThread(() -> ToastUtils.make().show("图片下载失败"));
                    return;
                }

                // 文件名
                String fileName = "invoice_" + System.currentTimeMillis() + ".jpg";

                // 通过 MediaStore 写入公共图片目录
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // Older versions get no relative path and take MediaStore's default images
                // location, so the Invoice subfolder exists only from Android 10.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10+ 使用相对路径，写入 Pictures 目录下
                    values.put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Invoice");
                }

                android.content.ContentResolver resolver = getActivity().getContentResolver();
                android.net.Uri uri = resolver.insert(
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                if (uri != null) {
                    try (java.io.OutputStream outputStream = resolver.openOutputStream(uri);
                         java.io.FileInputStream inputStream = new java.io.FileInputStream(sourceFile)) {
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        outputStream.flush();
                    } catch (Exception copyError) {
                        // A failed copy, including a null output stream, deletes the half-written
                        // entry before rethrowing, so the outer catch reports it and no broken
                        // image remains.
                        resolver.delete(uri, null, null);
                        throw copyError;
                    }

                    // 提示用户
                    getActivity().runOnUiThread(() ->
                            ToastUtils.make().show("图片已保存到相册"));
                } else {
                    getActivity().runOnUiThread(() -> ToastUtils.make().show("保存失败"));
                }
            } catch (Exception e) {
                getActivity().runOnUiThread(() ->
                        ToastUtils.make().show("保存失败: " + e.getMessage()));
            }
        }).start();
    }

    /**
     * Handles a response that arrived but was not a success: turns the title red and uses the
     * server message when non-empty, leaving the icon, card and other sections alone.
     */
    private void showError(String msg) {
        tvStatus.setText("查询失败");
        tvStatusDesc.setText(TextUtils.isEmpty(msg) ? "无法获取发票信息" : msg);
        tvStatus.setTextColor(0xFFFF3F3F);
    }
}
