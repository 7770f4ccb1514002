/*
 * Shows the progress of one after-sale request: it reads a return number and order number from the
 * intent extras or the bundle, then asks the presenter for the return detail. The presenter
 * answers through the public callbacks. Each detail callback redraws the status, a timeline of
 * operate logs and two logistics cards, and sets which actions are visible from the audit status.
 * Status 2 shows the return-shipping modules and starts a second request for supplier return info.
 * Status 5 shows the confirm-exchange button, and a successful confirmation reloads the detail.
 * LogisticsCardBinder wraps each included logistics layout, keeps its sorted traces, tracking
 * number and expand state, and draws a collapsible trace list.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.bean.message.MallOrderLogisticsBean;
import com.zaldevik.wit.iov.bean.message.MallOrderReturnDetailBean;
import com.zaldevik.wit.iov.bean.message.MallOrderReturnOperateLog;
import com.zaldevik.wit.iov.bean.message.MallSupplierReturnInfo;
import com.zaldevik.wit.iov.message.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.message.presenter.AfterSaleProgressPresenter;

@SuppressLint({"NonConstantResourceId"})
public class AfterSaleProgressView extends BaseIovView<AfterSaleProgressPresenter> {
    // Container that bindTimeline clears and refills, with one inflated row per operate log.
    @BindView(5302)
    LinearLayout llTimeline;
    // Included logistics layouts; onComplete wraps each in a LogisticsCardBinder, which hides the
    // whole include when its trace list is empty.
    @BindView(5178)
    View includeReturnLogistics;
    @BindView(5177)
    View includeExchangeLogistics;
    @BindView(4885)
    TextView btnConfirmExchange;
    // The supplier card, the upload card and the fill-return button are always toggled together by
    // setWaitReturnModulesVisible.
    @BindView(5379)
    LinearLayout llSupplierReturnCard;
    @BindView(6158)
    TextView tvSupplierReturnName;
    @BindView(6157)
    TextView tvSupplierReturnAddress;
    @BindView(6159)
    TextView tvSupplierReturnReceiver;
    @BindView(5386)
    LinearLayout llUploadLogisticsCard;
    @BindView(4896)
    TextView btnFillReturnShip;
    // Visible instead of timeline rows when the operate log list is null or empty.
    @BindView(5790)
    TextView tvEmpty;
    @BindView(5791)
    TextView tvReturnNo;
    @BindView(5792)
    TextView tvStatus;

    // Comes from the extras and is filled from supplier info only while still empty. The
    // return-ship route needs it.
    private String orderNo;

    // True when the most recent detail had audit status 2; that status is also what triggers the
    // supplier info request.
    private boolean waitUserReturn;


    // Set by the first detail callback, even one with a null detail, so onResume only refreshes
    // once an initial answer has arrived.
    private boolean hasLoadedOnce;
    // Starts from the extras and is replaced whenever the server detail carries a non-empty
    // number, so refreshes and confirmation use the server value.
    private String returnNo;
    // Both binders stay null if their include view was not bound, and every use checks for that.
    private LogisticsCardBinder returnLogisticsCard;
    private LogisticsCardBinder exchangeLogisticsCard;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_after_sale_progress;
    }

    @Override
    public Class<AfterSaleProgressPresenter> onCreatePresenter() {
        return AfterSaleProgressPresenter.class;
    }

    // Binders are created before loading so the first detail callback can fill them. Intent extras
    // take priority, and the fragment bundle is read only when the intent has none. Without a
    // return number, a toast is shown and nothing is requested, so hasLoadedOnce stays false and
    // onResume never reloads either.
    @Override
    public void onComplete() {
        if (includeReturnLogistics != null) {
            returnLogisticsCard = new LogisticsCardBinder(includeReturnLogistics);
        }
        if (includeExchangeLogistics != null) {
            exchangeLogisticsCard = new LogisticsCardBinder(includeExchangeLogistics);
        }
        Bundle bundle = getmIntent() != null ? getmIntent().getExtras() : null;
        if (bundle == null && getmBundle() != null) {
            bundle = getmBundle();
        }
        if (null != bundle) {
            returnNo = bundle.getString("return_no", "");
            orderNo = bundle.getString("order_no", "");
        }

        if (TextUtils.isEmpty(returnNo)) {
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("售后单号缺失");
            return;
        }
        loadDetail();
    }


    // Refreshes without the loading view each time the screen resumes after the first load, so
    // changes made on other pages show up here.
    @Override
    public void onResume() {
        super.onResume();
        if (hasLoadedOnce && !TextUtils.isEmpty(returnNo)) {
            mPresenter.loadReturnDetail(returnNo);
        }
    }

    // Used for the first load and after a successful confirmation; both show the loading view
    // before the request.
    private void loadDetail() {
        showLoadingView();
        mPresenter.loadReturnDetail(returnNo);
    }

    // The dialog needs a live activity, so a missing activity is treated like a missing number.
    // The request is sent only from the positive button.
    @OnClick(4885)
    public void onClickConfirmExchange() {
        if (TextUtils.isEmpty(returnNo) || getActivity() == null) {
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("售后单号缺失");
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage("确认已收到换货商品？")
                .setPositiveButton("确定", (dialog, which) -> submitConfirmExchange())
                .setNegativeButton("取消", null)
                .show();
    }

    private void submitConfirmExchange() {
        showLoadingView();
        mPresenter.confirmExchange(returnNo);
    }

    // Only the order number is required. A null return number is sent as an empty string because
    // Hashtable rejects null values.
    @OnClick(4896)
    public void onClickFillReturnShip() {
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("订单号缺失");
            return;
        }
        Hashtable<String, Object> data = new Hashtable<>();
        data.put("order_no", orderNo);
        data.put("return_no", returnNo == null ? "" : returnNo);
        RouterUtils.navigation("/message/after_sale_return_ship_page", data);
    }

    // Rebuilds the whole screen on each call, so a reload replaces the earlier rows and card
    // contents. A null detail only marks the first load as done and leaves the current views
    // untouched. An empty status name falls back to a default label.
    public void onReturnDetailLoaded(MallOrderReturnDetailBean detail) {
        hasLoadedOnce = true;
        if (detail == null) {
            return;
        }
        if (!TextUtils.isEmpty(detail.getReturnNo())) {
            returnNo = detail.getReturnNo();
        }
        if (tvStatus != null) {
            tvStatus.setText(TextUtils.isEmpty(detail.getAuditStatusName()) ? "处理中" : detail.getAuditStatusName());
        }
        if (tvReturnNo != null) {
            tvReturnNo.setText(returnNo == null ? "" : returnNo);
        }

        // Traces are bound with a title and time label per card, and an empty list hides that
        // card.
        bindTimeline(detail.getOperateLogList());

        if (returnLogisticsCard != null) {
            returnLogisticsCard.bind(
                    detail.getReturnLogisticsList(),
                    "退回物流信息（寄回给商家）",
                    "寄回时间");
        }
        if (exchangeLogisticsCard != null) {
            exchangeLogisticsCard.bind(
                    detail.getExchangeLogisticsList(),
                    "换货物流信息",
                    "发货时间");
        }

        // Example: status 2 shows the return modules, hides confirm, and requests supplier info.
        // Status 5 hides the return modules and shows confirm. Any other value hides both.
        waitUserReturn = detail.getAuditStatus() == 2;
        setWaitReturnModulesVisible(waitUserReturn);

        setConfirmExchangeVisible(detail.getAuditStatus() == 5);
        // orderNo may still be empty here if the extras lacked it; bindSupplierCard can then fill
        // it from the response.
        if (waitUserReturn) {
            mPresenter.loadSupplierReturnInfo(orderNo);
        }
    }

    private void setWaitReturnModulesVisible(boolean visible) {
        int vis = visible ? View.VISIBLE : View.GONE;
        if (llSupplierReturnCard != null) {
            llSupplierReturnCard.setVisibility(vis);
        }
        if (llUploadLogisticsCard != null) {
            llUploadLogisticsCard.setVisibility(vis);
        }
        if (btnFillReturnShip != null) {
            btnFillReturnShip.setVisibility(vis);
        }
    }

    public void onSupplierReturnInfoLoaded(MallSupplierReturnInfo info) {
        bindSupplierCard(info);
    }

    // A null info shows dashes in every field. The receiver line joins name and phone, so with
    // both empty it reads the prefix followed by two dashes.
    private void bindSupplierCard(MallSupplierReturnInfo info) {
        String name = info != null ? emptyDash(info.getSupplierReceiverName()) : "--";
        String address = info != null ? emptyDash(info.getSupplierReturnAddress()) : "--";
        String phone = info != null ? emptyDash(info.getSupplierReceiverPhone()) : "--";
        if (tvSupplierReturnName != null) {
            tvSupplierReturnName.setText(name);
        }
        if (tvSupplierReturnAddress != null) {
            tvSupplierReturnAddress.setText(address);
        }
        if (tvSupplierReturnReceiver != null) {
            tvSupplierReturnReceiver.setText("收货人：" + name + " " + phone);
        }
        // Only fills an empty orderNo and never overrides the value from the extras, so the
        // return-ship button can work even when the extras lacked it.
        if (info != null && !TextUtils.isEmpty(info.getOrderNo()) && TextUtils.isEmpty(orderNo)) {
            orderNo = info.getOrderNo();
        }
    }

    // Shared by the supplier card and the logistics cards; null and empty both become a dash.
    private static String emptyDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    private void setConfirmExchangeVisible(boolean visible) {
        if (btnConfirmExchange != null) {
            btnConfirmExchange.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // Rows are removed first so repeated loads never stack. The empty label is updated before the
    // activity check, so it stays correct even when rows cannot be inflated.
    private void bindTimeline(List<MallOrderReturnOperateLog> logs) {
        if (llTimeline == null) {
            return;
        }
        llTimeline.removeAllViews();

        boolean isEmpty = logs == null || logs.isEmpty();
        if (tvEmpty != null) {
            tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        if (isEmpty || getActivity() == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int size = logs.size();
        for (int i = 0; i < size; i++) {
            MallOrderReturnOperateLog log = logs.get(i);
            View item = inflater.inflate(R.layout.item_after_sale_progress, llTimeline, false);

            View lineTop = item.findViewById(R.id.view_progress_line_top);
            View lineBottom = item.findViewById(R.id.view_progress_line_bottom);
            View dot = item.findViewById(R.id.view_progress_dot);
            TextView tvTitle = item.findViewById(R.id.tv_progress_title);
            TextView tvTime = item.findViewById(R.id.tv_progress_time);

            // The first row hides its upper line and the last hides its lower line, so a single
            // log shows only a dot. Every row uses the current dot and the same highlight color,
            // unlike the trace list.
            lineTop.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
            lineBottom.setVisibility(i == size - 1 ? View.INVISIBLE : View.VISIBLE);
            dot.setBackgroundResource(R.drawable.shape_logistics_dot_current);

            tvTitle.setText(log.getStatusContent() != null ? log.getStatusContent() : "");
            tvTitle.setTextColor(Color.parseColor("#1890FF"));
            tvTime.setText(log.getOperateTime() != null ? log.getOperateTime() : "");

            llTimeline.addView(item);
        }
    }

    // A null message falls back to a generic failure text. The loading view is not touched here.
    public void onReturnDetailFailed(String message) {
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .show(message == null ? "加载失败" : message);
    }

    // Reloads with the loading view so the new status hides the confirm button and redraws the
    // cards.
    public void onConfirmExchangeSuccess() {
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .show("确认签收成功");
        loadDetail();
    }

    public void onConfirmExchangeFailed(String message) {
        ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, 0)
                .show(message == null ? "确认签收失败" : message);
    }

    // Inner rather than static because bindTraceList and copyTrackingNo need the outer
    // getActivity. Any view missing from the layout stays null and is skipped wherever it is used.
    public class LogisticsCardBinder {
        public final View rootView;
        public final TextView titleView;
        public final TextView statusView;
        public final TextView companyView;
        public final TextView trackingNoView;
        public final TextView timeLabelView;
        public final TextView timeView;
        public final View traceHeaderView;
        public final TextView traceTitleView;
        public final ImageView traceArrowView;
        public final LinearLayout traceListView;

        /**
         * Collapsed by default and reset to collapsed on every bind, so a reload always closes an
         * open trace list.
         */
        public boolean expanded;
        /**
         * Raw tracking number from the newest trace; it is empty rather than null so
         * copyTrackingNo can skip it.
         */
        public String trackingNo = "";
        public List<MallOrderLogisticsBean> traces;

        /**
         * Listeners are set once here, not in bind, so repeated binds never attach duplicates.
         */
        public LogisticsCardBinder(View root) {
            rootView = root;
            titleView = root.findViewById(R.id.tv_as_logistics_title);
            statusView = root.findViewById(R.id.tv_as_logistics_status);
            companyView = root.findViewById(R.id.tv_as_logistics_company);
            trackingNoView = root.findViewById(R.id.tv_as_logistics_tracking_no);
            timeLabelView = root.findViewById(R.id.tv_as_logistics_time_label);
            timeView = root.findViewById(R.id.tv_as_logistics_time);
            traceHeaderView = root.findViewById(R.id.ll_as_logistics_trace_header);
            traceTitleView = root.findViewById(R.id.tv_as_logistics_trace_title);
            traceArrowView = root.findViewById(R.id.iv_as_logistics_trace_arrow);
            traceListView = root.findViewById(R.id.ll_as_logistics_trace_list);

            if (traceHeaderView != null) {
                traceHeaderView.setOnClickListener(v -> toggleTraces());
            }
            if (trackingNoView != null) {
                trackingNoView.setOnClickListener(v -> copyTrackingNo());
            }
        }

        /**
         * An empty list hides the card and clears the traces and tracking number, which turns
         * toggle and copy into no-ops. Otherwise the newest trace gives the status, company and
         * tracking number, and the oldest gives the displayed time. Example: with two traces whose
         * time strings sort as A before B, B's entry fills the status and A's time is shown.
         */
        public void bind(List<MallOrderLogisticsBean> traces, String title, String timeLabel) {
            boolean isEmpty = traces == null || traces.isEmpty();
            rootView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (isEmpty) {
                this.traces = null;
                expanded = false;
                trackingNo = "";
                if (traceListView != null) {
                    traceListView.removeAllViews();
                    traceListView.setVisibility(View.GONE);
                }
                return;
            }
            // Sorted copy kept for bindTraceList and toggleTraces; the caller's list is left in
            // its own order.
            List<MallOrderLogisticsBean> sortedTraces = sortTracesDesc(traces);
            this.traces = sortedTraces;
            expanded = false;

            MallOrderLogisticsBean latest = sortedTraces.get(0);
            MallOrderLogisticsBean oldest = sortedTraces.get(sortedTraces.size() - 1);

            if (titleView != null) {
                titleView.setText(title);
            }
            if (traceTitleView != null) {
                traceTitleView.setText("物流轨迹");
            }
            if (timeLabelView != null) {
                timeLabelView.setText(timeLabel);
            }
            if (statusView != null) {
                statusView.setText(resolveLogisticsStatus(latest));
            }
            if (companyView != null) {
                companyView.setText(emptyDash(latest.getExpressCompanyName()));
            }

            // The stored value keeps empty for a missing number so copying is skipped, while the
            // label shows a dash.
            String tNo = latest.getExpressTrackingNo() != null
                    ? latest.getExpressTrackingNo() : "";
            trackingNo = tNo;
            if (trackingNoView != null) {
                trackingNoView.setText(emptyDash(tNo));
            }
            if (timeView != null) {
                timeView.setText(emptyDash(oldest.getTraceTime()));
            }

            // Rows are built even while collapsed; updateTraceVisibility then hides the list, so
            // expanding needs no rebuild.
            bindTraceList();
            updateTraceVisibility();
        }

        /**
         * Needs a non-empty number and a live activity for the clipboard service, and skips
         * silently if that service is unavailable.
         */
        public final void copyTrackingNo() {
            if (TextUtils.isEmpty(trackingNo) || getActivity() == null) {
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return;
            }
            clipboard.setPrimaryClip(ClipData.newPlainText("tracking_no", trackingNo));
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0)
                    .show("快递单号已复制");
        }

        /**
         * The first row is the newest trace and gets the current dot and darker text. Later rows
         * use the normal dot and gray text. Line visibility follows the same first and last rule
         * as the timeline.
         */
        public final void bindTraceList() {
            if (traceListView == null || getActivity() == null) {
                return;
            }
            traceListView.removeAllViews();
            if (traces == null || traces.isEmpty()) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            int size = traces.size();
            for (int i = 0; i < size; i++) {
                MallOrderLogisticsBean trace = traces.get(i);
                View item = inflater.inflate(R.layout.item_order_logistics_trace, traceListView, false);

                View lineTop = item.findViewById(R.id.view_trace_line_top);
                View lineBottom = item.findViewById(R.id.view_trace_line_bottom);
                View dot = item.findViewById(R.id.view_trace_dot);
                TextView tvStatus = item.findViewById(R.id.tv_trace_status);
                TextView tvTime = item.findViewById(R.id.tv_trace_time);

                boolean first = i == 0;
                lineTop.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
                lineBottom.setVisibility(i == size - 1 ? View.INVISIBLE : View.VISIBLE);
                dot.setBackgroundResource(first
                        ? R.drawable.shape_logistics_dot_current
                        : R.drawable.shape_logistics_dot_normal);

                tvStatus.setText(trace.getTraceContext() != null ? trace.getTraceContext() : "");
                tvStatus.setTextColor(Color.parseColor(first ? "#333333" : "#999999"));
                tvTime.setText(trace.getTraceTime() != null ? trace.getTraceTime() : "");

                traceListView.addView(item);
            }
        }

        /**
         * Does nothing for an empty card, so the arrow cannot rotate while there is no list to
         * show.
         */
        public final void toggleTraces() {
            if (traces == null || traces.isEmpty()) {
                return;
            }
            expanded = !expanded;
            updateTraceVisibility();
        }

        /**
         * The list shows only when there are traces and the card is expanded. The arrow turns 180
         * degrees when expanded and returns to 0 when collapsed.
         */
        public final void updateTraceVisibility() {
            if (traceListView == null) {
                return;
            }
            boolean hasTraces = traces != null && !traces.isEmpty();
            traceListView.setVisibility(hasTraces && expanded ? View.VISIBLE : View.GONE);
            if (traceArrowView != null) {
                traceArrowView.setRotation(expanded ? 180f : 0f);
            }
        }
    }

    // Keyword check on the newest trace text. A null trace or empty text falls through to the
    // in-transit label.
    private static String resolveLogisticsStatus(MallOrderLogisticsBean latest) {
        String content = latest != null ? latest.getTraceContext() : null;
        if (!TextUtils.isEmpty(content) && content.contains("签收")) {
            return "已签收";
        }
        return "运输中";
    }

    // Newest trace first, by trace time string
    private static List<MallOrderLogisticsBean> sortTracesDesc(List<MallOrderLogisticsBean> items) {
        // Sorts a copy, with null times treated as empty so they sort last. The order is by string
        // comparison, so it follows time order only when every time string has the same format.
        // Equal times keep their input order because List.sort is stable.
        List<MallOrderLogisticsBean> sorted = new ArrayList<>(items);
        sorted.sort((a, b) -> {
            String ta = a.getTraceTime() != null ? a.getTraceTime() : "";
            String tb = b.getTraceTime() != null ? b.getTraceTime() : "";
            return tb.compareTo(ta);
        });
        return sorted;
    }
}
