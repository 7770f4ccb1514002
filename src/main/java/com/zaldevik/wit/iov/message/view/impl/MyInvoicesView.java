/*
 * Shows the user's invoices as a list under a count-and-total summary, filtered by tabs that set
 * currentInvoiceLine to null, "pc" or "bs". onComplete sets up the RecyclerView and calls
 * loadData, which sends two independent requests for the current filter: the first page of rows
 * and the stats. Both are observed on the main thread. Each row's adapter callbacks lead to a
 * detail sheet, a PDF download or an e-mail send. The detail and download paths fetch the invoice
 * detail by id first. The e-mail path reads and writes a saved address in shared preferences
 * before posting it.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.bean.message.InvoiceDetailBean;
import com.zaldevik.wit.iov.bean.message.InvoiceItemBean;
import com.zaldevik.wit.iov.bean.message.InvoiceListResponse;
import com.zaldevik.wit.iov.bean.message.InvoiceStatsBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.InvoiceListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.api.VehicleApi;

import app.message.presenter.MyInvoicesPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * The view fields below are assigned by MyInvoicesView_ViewBinding and set back to null by its
 * unbind, so they are only usable while bound.
 */
@SuppressLint("NonConstantResourceId")
public class MyInvoicesView extends BaseIovView<MyInvoicesPresenter> {

    @BindView(R.id.tv_invoice_count)
    TextView tvInvoiceCount;
    @BindView(R.id.tv_invoice_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_tab_all)
    TextView tvTabAll;
    @BindView(R.id.tv_tab_electronic)
    TextView tvTabElectronic;
    @BindView(R.id.tv_tab_paper)
    TextView tvTabPaper;
    @BindView(R.id.rv_invoice_list)
    RecyclerView rvInvoiceList;

    private InvoiceListAdapter invoiceAdapter;
    /**
     * Index of the highlighted tab (0 all, 1 electronic, 2 paper), written only by setTabSelected.
     */
    private int currentTab = 0;
    /**
     * Holds the last converted list from a response that matched the current filter; each accepted
     * response replaces it whole.
     */
    private List<InvoiceItemBean> allInvoices;

    /**
     * Passed unchanged as the filter to both the list and stats requests, and compared against in
     * loadInvoiceList to drop responses for a filter that is no longer current.
     */
    private String currentInvoiceLine = null; // null=all, "pc"=electronic, "bs"=paper

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_invoices;
    }

    @Override
    public Class<MyInvoicesPresenter> onCreatePresenter() {
        return MyInvoicesPresenter.class;
    }

    /**
     * initRecyclerView must run before loadData, because the list callback calls
     * invoiceAdapter.setData. The paper tab is hidden first, so only the All and Electronic tabs
     * can be tapped, and the first load uses the null (all) filter.
     */
    @Override
    public void onComplete() {
        initRecyclerView();
        tvTabPaper.setVisibility(android.view.View.GONE);
        loadData();
    }

    /**
     * The listener passes adapter positions, and each handler resolves them through
     * invoiceAdapter.getItem rather than through allInvoices.
     */
    private void initRecyclerView() {
        invoiceAdapter = new InvoiceListAdapter();
        invoiceAdapter.setOnInvoiceActionListener(new InvoiceListAdapter.InvoiceActionListener() {
            @Override
            public void onViewDetailClick(int position) {
                showInvoiceDetailDialog(position);
            }

            @Override
            public void onDownloadPdfClick(int position) {
                showDownloadPdfDialog(position);
            }

            @Override
            public void onSendEmailClick(int position) {
                showSendEmailDialog(position);
            }
        });
        rvInvoiceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvInvoiceList.setAdapter(invoiceAdapter);
    }

    /**
     * The two requests are not chained, so the list and the summary may update in either order.
     */
    private void loadData() {
        loadInvoiceList();
        loadStats();
    }

    private void loadInvoiceList() {
        // Captures the filter at request time. For example, tapping All and then Electronic
        // quickly leaves the late All response with requestLine null against currentInvoiceLine
        // "pc", so it is dropped instead of overwriting the electronic list.
        final String requestLine = currentInvoiceLine;
        // Always asks for page 1 with 50 rows; no later pages are requested here.
        VehicleApi.getInstance()
                .getInvoiceList(requestLine, 1, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<InvoiceListResponse>() {
                    @Override
                    public void onNext(InvoiceListResponse response) {
                        super.onNext(response);
                        // TextUtils.equals treats two nulls as equal, so a request for all
                        // invoices still matches while the All tab stays current.
                        if (!android.text.TextUtils.equals(requestLine, currentInvoiceLine)) return;
                        // Only code 200 with non-null rows replaces the list. Otherwise a centred
                        // toast shows the server message, or a fallback when it is null, and the
                        // previous list stays on screen.
                        if (response.getCode() == 200 && response.getRows() != null) {
                            List<InvoiceListResponse.InvoiceListItem> rows = response.getRows();
                            allInvoices = convertToInvoiceItems(rows);
                            invoiceAdapter.setData(allInvoices);
                        } else {
                            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(
                                    response.getMsg() != null ? response.getMsg() : "加载失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("网络异常");
                    }
                });
    }

    /**
     * Maps server rows to adapter beans one for one and in order; a null input yields an empty
     * list rather than null.
     */
    private List<InvoiceItemBean> convertToInvoiceItems(List<InvoiceListResponse.InvoiceListItem> items) {
        List<InvoiceItemBean> result = new ArrayList<>();
        if (items == null) return result;
        for (InvoiceListResponse.InvoiceListItem item : items) {
            InvoiceItemBean bean = new InvoiceItemBean();
            bean.setId(item.getId());
            // Falls back to the id when the invoice number is null.
            bean.setInvoiceNo(item.getInvoiceNum() != null ? item.getInvoiceNum() : item.getId());
            // Keeps at most the first 10 characters: a 19-character timestamp becomes its first
            // 10, a 7-character string stays whole, and null becomes "--".
            bean.setInvoiceDate(item.getInvoiceDate() != null ? item.getInvoiceDate().substring(0, Math.min(10, item.getInvoiceDate().length())) : "--");
            // Only line "pc" gets the ordinary-VAT label; every other value, including "bs" and
            // null, gets the special-VAT label.
            String typeName = "pc".equals(item.getInvoiceLine()) ? "增值税普通发票" : "增值税专用发票";
            bean.setInvoiceType(typeName);
            bean.setInvoiceAmount(item.getAmount());
            bean.setOrderNo(item.getOrderNo());
            // Status 2 maps to the completed label; any other status maps to the in-progress
            // label.
            bean.setStatus(item.getStatus() == 2 ? "已完成" : "开票中");
            // A null PDF URL is stored as an empty string.
            bean.setPdfUrl(item.getPdfUrl() != null ? item.getPdfUrl() : "");
            result.add(bean);
        }
        return result;
    }

    /**
     * Uses the filter current at call time. On a non-200 response or an error, the previous count
     * and total stay on screen with no toast.
     */
    private void loadStats() {
        VehicleApi.getInstance()
                .getInvoiceStats(currentInvoiceLine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<InvoiceStatsBean>>() {
                    @Override
                    public void onNext(BaseResponse<InvoiceStatsBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            InvoiceStatsBean stats = response.getData();
                            tvInvoiceCount.setText(String.valueOf(stats.getCount()));
                            // Groups thousands and forces two decimals, so an amount of 12345.6 is
                            // shown as "12,345.60" after the yen sign U+00A5.
                            java.text.NumberFormat format = new java.text.DecimalFormat("#,##0.00");
                            tvTotalAmount.setText("\u00a5" + format.format(stats.getAmount()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The filter must be set before loadData, because loadInvoiceList captures currentInvoiceLine
     * when it builds its request.
     */
    @OnClick({R.id.tv_tab_all})
    public void onTabAll() {
        setTabSelected(0);
        currentInvoiceLine = null;
        loadData();
    }

    /**
     * Same sequence as onTabAll, with filter "pc".
     */
    @OnClick({R.id.tv_tab_electronic})
    public void onTabElectronic() {
        setTabSelected(1);
        currentInvoiceLine = "pc";
        loadData();
    }

    /**
     * Same sequence with filter "bs"; it is reachable only if the paper tab is made visible again,
     * since onComplete sets it to GONE.
     */
    @OnClick({R.id.tv_tab_paper})
    public void onTabPaper() {
        setTabSelected(2);
        currentInvoiceLine = "bs";
        loadData();
    }

    /**
     * Resets all three tabs to the normal background with grey regular text, then gives one the
     * selected background with blue bold text. Any index other than 1 or 2 selects All.
     */
    private void setTabSelected(int index) {
        currentTab = index;
        tvTabAll.setBackgroundResource(R.drawable.message_bg_tab_normal);
        tvTabAll.setTextColor(0xFF666666);
        tvTabAll.setTypeface(null, android.graphics.Typeface.NORMAL);
        tvTabElectronic.setBackgroundResource(R.drawable.message_bg_tab_normal);
        tvTabElectronic.setTextColor(0xFF666666);
        tvTabElectronic.setTypeface(null, android.graphics.Typeface.NORMAL);
        tvTabPaper.setBackgroundResource(R.drawable.message_bg_tab_normal);
        tvTabPaper.setTextColor(0xFF666666);
        tvTabPaper.setTypeface(null, android.graphics.Typeface.NORMAL);

        TextView selected;
        switch (index) {
            case 1:
                selected = tvTabElectronic;
                break;
            case 2:
                selected = tvTabPaper;
                break;
            default:
                selected = tvTabAll;
                break;
        }
        selected.setBackgroundResource(R.drawable.message_bg_tab_selected);
        selected.setTextColor(0xFF4988FD);
        selected.setTypeface(null, android.graphics.Typeface.BOLD);
    }

    /**
     * Fetches the full detail for the tapped row and opens the sheet only on code 200 with data.
     * The loading view is hidden on success, failure and error alike.
     */
    private void showInvoiceDetailDialog(int position) {
        InvoiceItemBean invoice = invoiceAdapter.getItem(position);
        // Rows without an id are ignored with no feedback and no loading view.
        if (invoice == null || invoice.getId() == null) return;

        showLoadingView();
        VehicleApi.getInstance()
                .getInvoiceDetail(invoice.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<InvoiceDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<InvoiceDetailBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            InvoiceDetailBean detail = response.getData();
                            // The row bean captured at tap time supplies the invoice number; the
                            // detail supplies everything else.
                            showDetailDialog(invoice, detail);
                        } else {
                            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(
                                    response.getMsg() != null ? response.getMsg() : "加载失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("网络异常");
                    }
                });
    }

    /**
     * Fills a bottom sheet from the row and the detail; most text fields show "--" when their
     * value is null.
     */
    private void showDetailDialog(InvoiceItemBean invoice, InvoiceDetailBean detail) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_invoice_detail, null);
        dialog.setContentView(view);

        TextView tvInvoiceNo = view.findViewById(R.id.tv_detail_invoice_no);
        tvInvoiceNo.setText(invoice.getInvoiceNo() != null ? invoice.getInvoiceNo() : "--");

        TextView tvBuyerName = view.findViewById(R.id.tv_detail_buyer_name);
        tvBuyerName.setText(detail.getBuyerName() != null ? detail.getBuyerName() : "--");

        TextView tvBuyerTax = view.findViewById(R.id.tv_detail_buyer_tax);
        // The buyer tax number also falls back when it is empty, and uses a dash character rather
        // than "--".
        tvBuyerTax.setText(detail.getBuyerTaxNum() != null && !detail.getBuyerTaxNum().isEmpty()
                ? detail.getBuyerTaxNum() : "—");

        TextView tvSellerName = view.findViewById(R.id.tv_detail_seller_name);
        tvSellerName.setText(detail.getSalerName() != null ? detail.getSalerName() : "--");

        TextView tvSellerTax = view.findViewById(R.id.tv_detail_seller_tax);
        tvSellerTax.setText(detail.getSalerTaxNum() != null ? detail.getSalerTaxNum() : "--");

        TextView tvItemName = view.findViewById(R.id.tv_detail_item_name);
        tvItemName.setText(detail.getProductName() != null ? detail.getProductName() : "--");

        TextView tvAmount = view.findViewById(R.id.tv_detail_amount);
        java.text.NumberFormat format = new java.text.DecimalFormat("#,##0.00");
        // Formatted the same way as the stats total, e.g. 1000 becomes "¥1,000.00".
        tvAmount.setText("\u00a5" + format.format(detail.getAmount()));

        TextView tvAmountChinese = view.findViewById(R.id.tv_detail_amount_chinese);
        // The amount-in-words field and the sent-date entry are always shown as "--".
        tvAmountChinese.setText("--");

        TextView tvInvoiceDate = view.findViewById(R.id.tv_detail_invoice_date);
        String dateStr = detail.getInvoiceDate();
        // Only strings longer than 10 characters are cut. The result is reused for the issued-date
        // timeline entry below.
        if (dateStr != null && dateStr.length() > 10) dateStr = dateStr.substring(0, 10);
        tvInvoiceDate.setText(dateStr != null ? dateStr : "--");

        String createTime = detail.getCreateTime() != null ? detail.getCreateTime() : "--";
        TextView tvTimelineApply = view.findViewById(R.id.tv_timeline_apply_date);
        tvTimelineApply.setText(createTime);

        TextView tvTimelineIssued = view.findViewById(R.id.tv_timeline_issued_date);
        // Status 2 shows the trimmed invoice date as the issued time; any other status shows the
        // processing label.
        if (detail.getStatus() == 2) {
            tvTimelineIssued.setText(dateStr != null ? dateStr : "--");
        } else {
            tvTimelineIssued.setText("处理中");
        }

        TextView tvTimelineSent = view.findViewById(R.id.tv_timeline_sent_date);
        tvTimelineSent.setText("--");

        view.findViewById(R.id.iv_detail_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Fetches the detail again instead of reading the row's stored pdfUrl, and downloads only when
     * the detail carries a non-empty URL.
     */
    private void showDownloadPdfDialog(int position) {
        InvoiceItemBean invoice = invoiceAdapter.getItem(position);
        if (invoice == null || invoice.getId() == null) return;

        showLoadingView();
        VehicleApi.getInstance()
                .getInvoiceDetail(invoice.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<InvoiceDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<InvoiceDetailBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            InvoiceDetailBean detail = response.getData();
                            String url = detail.getPdfUrl();
                            if (url != null && !url.isEmpty()) {
                                downloadPdf(url);
                            } else {
                                ToastUtils.make().show("暂无发票PDF");
                            }
                        } else {
                            ToastUtils.make().show("获取发票信息失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        ToastUtils.make().show("网络异常");
                    }
                });
    }

    /**
     * Hands the URL to the system DownloadManager. The file is saved in the public Downloads
     * folder, and the notification stays visible after completion. Any failure inside the try
     * becomes a toast instead of escaping.
     */
    private void downloadPdf(String url) {
        try {
            DownloadManager dm = (DownloadManager) getActivity().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
            if (dm == null) {
                ToastUtils.make().show("下载服务不可用");
                return;
            }
            android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle("发票下载");
            request.setDescription("正在下载发票PDF文件");
            // A millisecond timestamp gives each download its own name, e.g.
            // invoice_1700000000000.pdf.
            String fileName = "invoice_" + System.currentTimeMillis() + ".pdf";
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            request.setMimeType("application/pdf");
            request.allowScanningByMediaScanner();
            dm.enqueue(request);
            ToastUtils.make().show("已开始下载，请在通知栏查看");
        } catch (SecurityException e) {
            ToastUtils.make().show("缺少存储权限，无法下载");
        } catch (IllegalArgumentException e) {
            ToastUtils.make().show("下载链接无效");
        } catch (Exception e) {
            ToastUtils.make().show("下载失败: " + e.getMessage());
        }
    }

    /**
     * A previously saved address is shown disabled, so the user can only send to it. With none
     * saved, the field is editable with a hint.
     */
    private void showSendEmailDialog(int position) {
        InvoiceItemBean invoice = invoiceAdapter.getItem(position);
        if (invoice == null || invoice.getId() == null) return;

        // The default "" from getString means no address has been saved yet.
        android.content.SharedPreferences prefs = getActivity().getSharedPreferences("invoice_prefs", android.content.Context.MODE_PRIVATE);
        String savedEmail = prefs.getString("invoice_email", "");

        android.app.Dialog dialog = new android.app.Dialog(getActivity());
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_send_email);
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background and wrap-content size leave only the layout's own content,
            // centred in the window.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(android.view.WindowManager.LayoutParams.WRAP_CONTENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(android.view.Gravity.CENTER);
        }
        EditText etEmail = dialog.findViewById(R.id.et_email);
        if (!savedEmail.isEmpty()) {
            etEmail.setText(savedEmail);
            etEmail.setEnabled(false);
            etEmail.setTextColor(0xFF333333);
        } else {
            etEmail.setEnabled(true);
            etEmail.setHint("请输入接收邮箱地址");
        }

        dialog.findViewById(R.id.btn_email_cancel).setOnClickListener(v -> dialog.dismiss());
        // Trims the input and rejects an empty string or a non-match for Patterns.EMAIL_ADDRESS
        // with a toast, keeping the dialog open. A valid address is saved before the request, so
        // it stays saved even if sending fails.
        dialog.findViewById(R.id.btn_email_send).setOnClickListener(v -> {
            String email = etEmail.getText().toString().trim();
            if (email.isEmpty()) {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入邮箱地址");
                return;
            }
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请输入正确的邮箱地址");
                return;
            }
            dialog.dismiss();
            getActivity().getSharedPreferences("invoice_prefs", android.content.Context.MODE_PRIVATE)
                    .edit().putString("invoice_email", email).apply();
            sendInvoiceEmail(invoice.getId(), email);
        });
        dialog.show();
    }

    /**
     * Posts the invoice id and address through updateUserEmail. Code 200 shows a toast naming the
     * address; any other code shows the server message or a fallback.
     */
    private void sendInvoiceEmail(String invoiceId, String email) {
        showLoadingView();
        VehicleApi.getInstance()
                .updateUserEmail(invoiceId, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("发票已发送至 " + email);
                        } else {
                            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(
                                    response.getMsg() != null ? response.getMsg() : "发送失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("网络异常");
                    }
                });
    }
}
