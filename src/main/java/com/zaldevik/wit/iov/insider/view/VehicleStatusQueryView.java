/*
 * Shows one vehicle's work-condition fields, one history record at a time, under a header with the
 * acquisition time and location. The VIN comes from the intent. Loading goes through the
 * presenter: reloadLatest asks for the header, the group catalog and the field list, and the field
 * reply then asks for the last hour of history (kind 1), which setGbFieldHistory stores and binds.
 * Each callback carries the session number it was requested with, and replies whose number no
 * longer matches are dropped, so a newer request silences older ones. A history popup lets the
 * user pick a record or query a range (kind 2), and a bottom dialog chooses which field signs to
 * list, saved per protocol name. Tapping a row passes that field's samples to a trend page through
 * LatestConditionHolder.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.insider.GbFieldHistoryBean;
import com.zaldevik.wit.iov.bean.insider.GbFieldValueBean;
import com.zaldevik.wit.iov.bean.insider.VehicleStatusResponse;
import com.zaldevik.wit.iov.bean.insider.WorkConditionFieldBean;
import com.zaldevik.wit.iov.bean.insider.WorkConditionGroupBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.VehicleStatusFieldAdapter;
import com.zaldevik.wit.iov.insider.adapter.VehicleStatusPickAdapter;

import app.insider.presenter.VehicleStatusQueryPresenter;

import app.insider.util.InsiderFieldUtils;
import app.insider.util.LatestConditionHolder;
import app.insider.util.VehicleStatusFields;

import app.vehicle.ui.VehicleStatusHistoryPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

/**
 * Vehicle work-condition status query page.
 */
@SuppressLint("NonConstantResourceId")
public class VehicleStatusQueryView extends BaseIovView<VehicleStatusQueryPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.vw_top_mark)
    View vwTopMark;
    @BindView(R.id.vw_mask)
    View vwMask;

    @BindView(R.id.tv_status_switch_left)
    TextView tvStatusSwitchLeft;
    @BindView(R.id.tv_status_switch_right)
    TextView tvStatusSwitchRight;
    @BindView(R.id.ll_config)
    View llConfig;
    @BindView(R.id.ll_empty)
    View llEmpty;
    @BindView(R.id.tv_vehicle_vin)
    TextView tvVehicleVin;
    @BindView(R.id.tv_collection_time)
    TextView tvCollectionTime;
    @BindView(R.id.tv_latest_badge)
    TextView tvLatestBadge;
    @BindView(R.id.tv_vehicle_location)
    TextView tvVehicleLocation;
    @BindView(R.id.refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R.id.rv_fields)
    RecyclerView rvFields;

    @BindView(R.id.tv_config)
    TextView tvConfig;
    @BindView(R.id.tv_selected_summary)
    TextView tvSelectedSummary;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_current_index)
    TextView tvCurrentIndex;

    @BindView(R.id.btn_prev)
    TextView btnPrev;

    @BindView(R.id.btn_next)
    TextView btnNext;

    @BindView(R.id.tv_pick_fields)
    TextView tvPickFields;

    private VehicleStatusFieldAdapter fieldAdapter;
    private VehicleStatusHistoryPopup historyPopup;
    private Dialog pickDialog;
    private VehicleStatusPickAdapter pickAdapter;
    private TextView tvPickCount;

    private String vin = "";

    /**
     * Protocol selector passed to InsiderFieldUtils; replaced in onComplete by protocolTypeOf(vin)
     * and afterwards changed only by statusSwitch.
     */
    private int energyType = 101;
    /**
     * Incremented by reloadLatest and queryHistory; group, field and history replies are applied
     * only if they carry the current value.
     */
    private int session;
    /**
     * Guards the header reply separately and is incremented only by reloadLatest, so a range query
     * does not drop a pending header.
     */
    private int headerSession;
    /**
     * Incremented for each accepted header and in clearHeader; a reverse-geocode callback compares
     * it with the value it captured and ignores itself when they differ.
     */
    private int geoToken;
    /**
     * One-hour window ending when reloadLatest ran; every kind-1 history request uses it.
     */
    private long latestStart;
    private long latestEnd;
    /**
     * Range whose records are in viewRecords; it becomes the trend page's time bounds.
     */
    private long appliedStart;
    private long appliedEnd;
    /**
     * Range last entered in the popup, kept even when validation rejects it, so the popup reopens
     * with what the user typed.
     */
    private long draftStart;
    private long draftEnd;
    /**
     * Range of the kind-2 query in flight, copied into the applied range only when its reply
     * arrives.
     */
    private long pendingStart;
    private long pendingEnd;

    private VehicleStatusResponse vehicleStatus;
    /**
     * Null when the header has no coordinate or it does not parse; openLocation needs both.
     */
    private Double headerLat;
    private Double headerLng;
    private String headerAddress = "";

    private List<WorkConditionFieldBean> fields = new ArrayList<>();
    /**
     * Null until the group reply of the current session arrives, so grouping can run without a
     * catalog.
     */
    private List<WorkConditionGroupBean> groupCatalog;
    private List<InsiderFieldUtils.FieldGroup> groups = new ArrayList<>();
    /**
     * Saved field signs to display; their order sets the row order of the field list.
     */
    private List<String> selectedSigns = new ArrayList<>();

    /**
     * Records of the last kind-1 reply; the pick dialog always reads its values from the last
     * element here.
     */
    private List<GbFieldHistoryBean> latestRecords = new ArrayList<>();
    /**
     * Records being browsed, either the latest window or a queried range; viewIndex points into it
     * and is -1 when it is empty.
     */
    private List<GbFieldHistoryBean> viewRecords = new ArrayList<>();
    private int viewIndex = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_status_query;
    }

    @Override
    public Class<VehicleStatusQueryPresenter> onCreatePresenter() {
        return VehicleStatusQueryPresenter.class;
    }

    @Override
    public void onComplete() {
        // A missing extra becomes an empty VIN, so later string use and the routing parameters
        // never see null.
        vin = getmIntent().getStringExtra("car_vin");
        if (vin == null) {
            vin = "";
        }
        tvVehicleVin.setText(vin);
        energyType = InsiderFieldUtils.protocolTypeOf(vin);
        // Marks the tab that matches the derived protocol before any data loads.
        applySwitch();

        fieldAdapter = new VehicleStatusFieldAdapter(getActivity());
        fieldAdapter.setOnItemClickListener((item, position) -> openTrend(item));
        rvFields.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFields.setAdapter(fieldAdapter);

        // Picking a record also hides the dim mask shown by toggleHistory; a range request goes
        // through queryHistory's checks.
        historyPopup = new VehicleStatusHistoryPopup(getActivity(), new VehicleStatusHistoryPopup.HistoryPickListener() {
            @Override
            public void onItemPicked(int index) {
                vwMask.setVisibility(View.GONE);
                selectHistory(index);
            }

            @Override
            public void onQueryRange(long start, long end) {
                queryHistory(start, end);
            }
        });

        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; there is no paging, so load-more stays off.
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setTwinkEnable(true);

        tvStatusSwitchLeft.setOnClickListener(view -> statusSwitch(100));
        tvStatusSwitchRight.setOnClickListener(view -> statusSwitch(101));
        tvVehicleLocation.setOnClickListener(view -> openLocation());
        tvPickFields.setOnClickListener(view -> showPickDialog());
        tvConfig.setOnClickListener(view -> showPickDialog());
        // Prev raises viewIndex and Next lowers it; bindCurrent enables each only while the move
        // stays in bounds.
        btnPrev.setOnClickListener(view -> moveView(1));
        btnNext.setOnClickListener(view -> moveView(-1));

        // Binds the empty state before anything is loaded; reloadLatest(true) then resets all
        // state and shows the loading view.
        bindCurrent();
        reloadLatest(true);
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onRefresh() {
        // Passes false so the current data stays on screen until the new replies replace it.
        reloadLatest(false);
    }

    @Override
    public void onDestroy() {
        // The dim mask is hidden together with the dialog and popup so nothing is left over the
        // page before super tears it down.
        if (pickDialog != null) {
            vwMask.setVisibility(View.GONE);
            pickDialog.dismiss();
            pickDialog = null;
        }
        if (historyPopup != null) {
            historyPopup.hideWithAnimation();
            historyPopup = null;
        }
        super.onDestroy();
    }

    public void setVehicleHeader(int respSession, VehicleStatusResponse response) {
        // A null response is ignored and leaves the previous header as it is.
        if (respSession != headerSession || response == null) {
            return;
        }
        vehicleStatus = response;
        // Invalidates any reverse-geocode lookup still running for an older header before
        // bindStatusLocation may start a new one.
        geoToken++;
        // The latest badge shows only when the response has an acquisition time.
        if (response.getAcquisitionTime() == null) {
            tvCollectionTime.setText("--");
            tvLatestBadge.setVisibility(View.GONE);
        } else {
            tvCollectionTime.setText(DateTimeUtils.getDateByMillis(response.getAcquisitionTime()));
            tvLatestBadge.setVisibility(View.VISIBLE);
        }
        bindStatusLocation(response);
    }

    public void setWorkConditionGroups(int respSession, List<WorkConditionGroupBean> list) {
        if (respSession != session) {
            return;
        }
        // Group and field replies may arrive in either order; each one regroups, so whichever
        // comes second produces the final grouping.
        groupCatalog = list;
        rebuildGroups();
    }

    public void setWorkConditionFields(int respSession, List<WorkConditionFieldBean> list) {
        if (respSession != session || mPresenter == null) {
            return;
        }
        // A null list keeps the previous fields and selection, but the history request below still
        // goes out.
        if (list != null) {
            fields = list;
            rebuildGroups();
            // Replaces the selection with the saved signs for this protocol, filtered against the
            // new list.
            selectedSigns = VehicleStatusFields.filterFields(InsiderFieldUtils.protocolNameOf(energyType), list);
        }
        // fields must already hold the new list here, because collectFieldSigns builds the
        // requested sign set from it.
        mPresenter.loadGbFieldHistory(
                respSession,
                1,
                vin,
                latestStart,
                latestEnd,
                InsiderFieldUtils.categoryLabelOf(energyType),
                InsiderFieldUtils.collectFieldSigns(fields)
        );
    }

    public void setGbFieldHistory(int respSession, int respKind, List<GbFieldHistoryBean> list) {
        if (respSession != session) {
            return;
        }
        // Loading and refresh indicators end for every current-session reply, including a null
        // list, which then leaves existing records untouched.
        hideLoadingView();
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (list == null) {
            return;
        }
        // Kind 1 resets both record lists and the draft and applied ranges to the latest window;
        // any other kind replaces only viewRecords and applies the pending range, leaving the
        // draft as typed. Either way viewIndex starts on the last record.
        if (respKind == 1) {
            latestRecords = new ArrayList<>(list);
            viewRecords = new ArrayList<>(list);
            viewIndex = list.isEmpty() ? -1 : list.size() - 1;
            appliedStart = latestStart;
            appliedEnd = latestEnd;
            draftStart = latestStart;
            draftEnd = latestEnd;
            bindCurrent();
        } else {
            viewRecords = new ArrayList<>(list);
            viewIndex = list.isEmpty() ? -1 : list.size() - 1;
            appliedStart = pendingStart;
            appliedEnd = pendingEnd;
            bindCurrent();
        }
        // An open popup receives the new ranges and records so its list matches the page.
        if (historyPopup != null) {
            historyPopup.showHistory(draftStart, draftEnd, appliedStart, appliedEnd, viewRecords, viewIndex);
        }
    }

    private void reloadLatest(boolean showLoading) {
        // Both counters move, so every reply requested earlier, header included, is discarded.
        session++;
        headerSession++;
        // Cleared so a catalog from the previous protocol cannot be used for grouping before the
        // new one arrives.
        groupCatalog = null;
        long now = System.currentTimeMillis();
        // 3600000 ms is one hour; with now = 10,000,000 the window is 6,400,000 to 10,000,000.
        latestStart = now - 3600000L;
        latestEnd = now;
        // Only a full reload, on first load or a protocol switch, wipes fields, selection,
        // records, ranges and header; a pull refresh keeps them.
        if (showLoading) {
            fields = new ArrayList<>();
            groups = new ArrayList<>();
            selectedSigns = new ArrayList<>();
            latestRecords = new ArrayList<>();
            viewRecords = new ArrayList<>();
            viewIndex = -1;
            draftStart = latestStart;
            draftEnd = latestEnd;
            appliedStart = latestStart;
            appliedEnd = latestEnd;
            clearHeader();
            bindCurrent();
            showLoadingView();
        }
        if (mPresenter == null) {
            return;
        }
        // History is not requested here; setWorkConditionFields requests it once the field list is
        // known.
        mPresenter.loadVehicleHeader(headerSession, energyType, vin);
        String protocolName = InsiderFieldUtils.protocolNameOf(energyType);
        mPresenter.loadWorkConditionGroups(session, protocolName);
        mPresenter.loadWorkConditionFields(session, protocolName);
    }

    private void statusSwitch(int type) {
        // Tapping the tab that is already active does nothing; otherwise a full reload runs for
        // the new protocol.
        if (energyType == type) {
            return;
        }
        energyType = type;
        applySwitch();
        reloadLatest(true);
    }

    private void selectHistory(int index) {
        // Out-of-range indexes from the popup are ignored, which also covers an empty list.
        if (index < 0 || index >= viewRecords.size()) {
            return;
        }
        viewIndex = index;
        bindCurrent();
    }

    private void queryHistory(long start, long end) {
        // The draft is stored before validation so the rejected range still shows when the popup
        // reopens.
        draftStart = start;
        draftEnd = end;
        // An end before the start is rejected with a toast and nothing is requested.
        if (end < start) {
            showToast("结束时间不能早于开始时间");
            return;
        }
        // 21600000 ms is six hours; start 0 with end 21600000 is accepted, end 21600001 is
        // rejected.
        if (end - start > 21600000L) {
            showToast("查询时间范围不能超过6小时");
            return;
        }
        // Incrementing session drops any earlier history reply, so only this range's result can
        // land in viewRecords.
        session++;
        pendingStart = start;
        pendingEnd = end;
        // The loading view shows even if there is no presenter to send the request.
        showLoadingView();
        if (mPresenter == null) {
            return;
        }
        mPresenter.loadGbFieldHistory(
                session,
                2,
                vin,
                draftStart,
                draftEnd,
                InsiderFieldUtils.categoryLabelOf(energyType),
                InsiderFieldUtils.collectFieldSigns(fields)
        );
    }

    private void rebuildGroups() {
        // Runs with a null catalog when fields arrive first; refreshes an open pick dialog so it
        // shows the new grouping.
        groups = InsiderFieldUtils.groupFields(fields, groupCatalog);
        refreshPickDialog();
    }

    private void refreshPickDialog() {
        // Acts only while the dialog is showing, since otherwise its rows are rebuilt when it next
        // opens.
        if (pickDialog == null || !pickDialog.isShowing() || pickAdapter == null) {
            return;
        }
        // Keeps the checks the user has made in the open dialog, not the saved selection; signs
        // missing from the new grouping drop out.
        Set<String> checked = new HashSet<>();
        for (VehicleStatusPickAdapter.PickItem item : pickAdapter.getData()) {
            if (!item.header && item.checked && item.field != null && !TextUtils.isEmpty(item.field.getFieldSign())) {
                checked.add(item.field.getFieldSign());
            }
        }
        pickAdapter.setData(buildPickRows(checked));
        if (tvPickCount != null) {
            tvPickCount.setText(pickCountText(pickAdapter));
        }
    }

    private void bindCurrent() {
        GbFieldHistoryBean record = currentRecord();
        if (record == null || record.getCurrentTime() == null) {
            tvCurrentTime.setText("--");
        } else {
            tvCurrentTime.setText(DateTimeUtils.getDateByMillis(record.getCurrentTime()));
        }
        // The counter counts from the end of the list: with 5 records, viewIndex 4 shows "1/5" and
        // viewIndex 0 shows "5/5".
        if (viewRecords.isEmpty() || viewIndex < 0) {
            tvCurrentIndex.setText("0/0");
        } else {
            tvCurrentIndex.setText((viewRecords.size() - viewIndex) + "/" + viewRecords.size());
        }
        // Without a current record both buttons are disabled; with 5 records at index 4 only Next
        // is enabled.
        boolean hasData = record != null;
        btnPrev.setEnabled(hasData && viewIndex < viewRecords.size() - 1);
        btnNext.setEnabled(hasData && viewIndex > 0);
        bindFieldList();
    }

    private void bindFieldList() {
        // An empty selection shows the empty view and hides the list and the config bar, rather
        // than showing an empty list.
        boolean hasSelection = !selectedSigns.isEmpty();
        llEmpty.setVisibility(hasSelection ? View.GONE : View.VISIBLE);
        rvFields.setVisibility(hasSelection ? View.VISIBLE : View.GONE);
        llConfig.setVisibility(hasSelection ? View.VISIBLE : View.GONE);
        if (!hasSelection) {
            fieldAdapter.setData(new ArrayList<>());
            return;
        }
        // The summary counts every selected sign, while the loop below adds rows only for signs
        // that still match a field.
        tvSelectedSummary.setText("已选 " + selectedSigns.size() + " 项");
        List<VehicleStatusFieldAdapter.FieldItem> rows = new ArrayList<>();
        GbFieldHistoryBean record = currentRecord();
        for (String sign : selectedSigns) {
            WorkConditionFieldBean field = InsiderFieldUtils.findFieldBySign(fields, sign);
            if (field != null) {
                rows.add(toRow(field, record));
            }
        }
        fieldAdapter.setData(rows);
    }

    private List<VehicleStatusPickAdapter.PickItem> buildPickRows(Set<String> checked) {
        // Values shown in the picker come from the newest record of the latest window, not from
        // the record being browsed.
        GbFieldHistoryBean latest = latestRecord();
        List<VehicleStatusPickAdapter.PickItem> rows = new ArrayList<>();
        for (InsiderFieldUtils.FieldGroup group : groups) {
            // Each group gives one header row carrying its field count, followed by one row per
            // field of that group.
            VehicleStatusPickAdapter.PickItem header = new VehicleStatusPickAdapter.PickItem();
            header.header = true;
            header.title = group.name;
            header.count = group.fields.size();
            rows.add(header);
            for (WorkConditionFieldBean field : group.fields) {
                VehicleStatusPickAdapter.PickItem item = new VehicleStatusPickAdapter.PickItem();
                item.field = field;
                // A field without a sign can never start checked.
                item.checked = field.getFieldSign() != null && checked.contains(field.getFieldSign());
                item.value = InsiderFieldUtils.formatDisplayValue(
                        InsiderFieldUtils.findValueByCode(latest, field.getFieldSign())
                );
                rows.add(item);
            }
        }
        return rows;
    }

    private void showPickDialog() {
        if (getActivity() == null) {
            return;
        }
        // With no fields loaded a toast is shown instead of an empty dialog.
        if (fields.isEmpty()) {
            showToast("暂无可选数据项");
            return;
        }
        // An older dialog is dismissed first; its dismiss listener checks identity, so it cannot
        // clear the references assigned below.
        if (pickDialog != null) {
            pickDialog.dismiss();
        }
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_vehicle_status_pick);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            // The dialog is 78% of the screen height; on a 2400 px tall display that is 1872 px,
            // anchored at the bottom.
            int height = (int) (getActivity().getResources().getDisplayMetrics().heightPixels * 0.78f);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        TextView countView = dialog.findViewById(R.id.tv_pick_count);
        RecyclerView listView = dialog.findViewById(R.id.rv_pick_fields);
        VehicleStatusPickAdapter adapter = new VehicleStatusPickAdapter(getActivity());
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        // Checks start from a copy of the saved selection, so edits stay inside the dialog until
        // Confirm.
        adapter.setData(buildPickRows(new HashSet<>(selectedSigns)));
        adapter.setCheckChangedListener(() -> countView.setText(pickCountText(adapter)));
        countView.setText(pickCountText(adapter));
        dialog.findViewById(R.id.tv_pick_close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_pick_cancel).setOnClickListener(v -> dialog.dismiss());
        // Clear unchecks every row but saves nothing; Close and Cancel discard all edits.
        dialog.findViewById(R.id.tv_pick_clear).setOnClickListener(v -> {
            for (VehicleStatusPickAdapter.PickItem item : adapter.getData()) {
                item.checked = false;
            }
            adapter.notifyDataSetChanged();
            countView.setText(pickCountText(adapter));
        });
        // Confirm collects the checked field rows in display order, saves them under the current
        // protocol name and rebinds the page.
        dialog.findViewById(R.id.tv_pick_confirm).setOnClickListener(v -> {
            List<String> next = new ArrayList<>();
            for (VehicleStatusPickAdapter.PickItem item : adapter.getData()) {
                if (!item.header && item.checked && item.field != null
                        && !TextUtils.isEmpty(item.field.getFieldSign())) {
                    next.add(item.field.getFieldSign());
                }
            }
            VehicleStatusFields.saveFields(InsiderFieldUtils.protocolNameOf(energyType), next);
            selectedSigns = next;
            bindCurrent();
            dialog.dismiss();
        });
        pickDialog = dialog;
        pickAdapter = adapter;
        tvPickCount = countView;
        // References are cleared only when the dismissed dialog is still the current one.
        dialog.setOnDismissListener(d -> {
            if (pickDialog == dialog) {
                pickDialog = null;
                pickAdapter = null;
                tvPickCount = null;
            }
        });
        dialog.show();
    }

    private void openLocation() {
        // Both coordinates must have parsed; otherwise a toast is shown and no navigation happens.
        if (headerLat == null || headerLng == null) {
            showToast("经纬度无效");
            return;
        }
        String plate = vehicleStatus == null ? "" : vehicleStatus.getPlateNumber();
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("nav_find_car_mode", 1);
        params.put("car_vin", vin);
        // An empty plate is replaced by the VIN.
        params.put("car_plate_no", TextUtils.isEmpty(plate) ? vin : plate);
        params.put("target_latitude", headerLat);
        params.put("target_longitude", headerLng);
        params.put("target_address", headerAddress != null ? headerAddress : "");
        RouterUtils.navigation("/car/nav_find_car", params);
    }

    private void openTrend(VehicleStatusFieldAdapter.FieldItem item) {
        // item.hint is used as the field sign; rows without one, or an empty record list, show a
        // toast instead.
        if (item == null || TextUtils.isEmpty(item.hint) || viewRecords.isEmpty()) {
            showToast("暂无数据");
            return;
        }
        WorkConditionFieldBean field = InsiderFieldUtils.findFieldBySign(fields, item.hint);
        LatestConditionHolder holder = new LatestConditionHolder();
        holder.name = item.name;
        // The trend spans the applied range, i.e. the latest hour or the last range whose reply
        // arrived.
        holder.minTime = appliedStart;
        holder.maxTime = appliedEnd;
        GbFieldHistoryBean record = currentRecord();
        holder.lastUpdate = record == null || record.getCurrentTime() == null ? 0L : record.getCurrentTime();
        List<LatestConditionHolder.DataPoint> samples = new ArrayList<>();
        String unit = null;
        // One sample per record in list order, even when the record has no value for the field; a
        // missing time becomes 0.
        for (GbFieldHistoryBean rec : viewRecords) {
            GbFieldValueBean value = InsiderFieldUtils.findValueByCode(rec, item.hint);
            // The first non-empty unit found in the samples wins, then the field definition's
            // unit, and finally an empty string.
            if (unit == null && value != null && !TextUtils.isEmpty(value.getUnit())) {
                unit = value.getUnit();
            }
            LatestConditionHolder.DataPoint point = new LatestConditionHolder.DataPoint();
            point.timestamp = rec.getCurrentTime() == null ? 0L : rec.getCurrentTime();
            point.label = InsiderFieldUtils.formatDisplayValue(value);
            point.value = LatestConditionHolder.numericValueOf(value);
            samples.add(point);
        }
        if (TextUtils.isEmpty(unit) && field != null) {
            unit = field.getFieldUnit();
        }
        holder.unit = unit == null ? "" : unit;
        holder.samples = samples;
        // The holder is handed over through a static instance before routing, so the trend page
        // gets it without intent extras.
        LatestConditionHolder.setInstance(holder);
        RouterUtils.navigation("/insider/insider_vehicle_status_trend");
    }

    private GbFieldHistoryBean latestRecord() {
        if (latestRecords.isEmpty()) {
            return null;
        }
        // Last element of the latest window, or null when it has no records.
        return latestRecords.get(latestRecords.size() - 1);
    }

    private GbFieldHistoryBean currentRecord() {
        // Null whenever viewIndex is out of range, including -1 for an empty list.
        if (viewIndex < 0 || viewIndex >= viewRecords.size()) {
            return null;
        }
        return viewRecords.get(viewIndex);
    }

    private VehicleStatusFieldAdapter.FieldItem toRow(WorkConditionFieldBean field, GbFieldHistoryBean record) {
        // Falls back to the field sign when the field has no name.
        String name = TextUtils.isEmpty(field.getFieldName()) ? field.getFieldSign() : field.getFieldName();
        String value = InsiderFieldUtils.formatDisplayValue(
                InsiderFieldUtils.findValueByCode(record, field.getFieldSign())
        );
        return new VehicleStatusFieldAdapter.FieldItem(name, value, field.getFieldSign());
    }

    private void applySwitch() {
        // The left tab is selected when isProtocolGb32960 reports true for energyType, the right
        // one otherwise.
        boolean oil = InsiderFieldUtils.isProtocolGb32960(energyType);
        tvStatusSwitchLeft.setSelected(oil);
        tvStatusSwitchRight.setSelected(!oil);
    }
    private void moveView(int delta) {
        int next = viewIndex + delta;
        // Steps that would leave the list are ignored, so viewIndex stays valid.
        if (next < 0 || next >= viewRecords.size()) {
            return;
        }
        viewIndex = next;
        bindCurrent();
    }

    private String pickCountText(VehicleStatusPickAdapter adapter) {
        // The total is all loaded fields, not only the selectable ones: "3 / 40" means three
        // checked out of forty.
        return "已选 " + adapter.checkedCount() + " / " + fields.size() + " 项";
    }

    /**
     * Shows or hides the history popup; the dim mask follows it, and with no popup the mask is
     * just hidden.
     */
    public void toggleHistory() {
        if (historyPopup == null) {
            vwMask.setVisibility(View.GONE);
            return;
        }
        if (historyPopup.isShowing()) {
            vwMask.setVisibility(View.GONE);
            historyPopup.dismiss();
        } else {
            vwMask.setVisibility(View.VISIBLE);
            // The popup sits under vwTopMark, as wide as it, and reaches down to the bar holding
            // the Prev button.
            historyPopup.showPopupAt(
                    getmViewGroup(),
                    historyLeft(),
                    historyTop(),
                    historyWidth(),
                    historyHeight(),
                    draftStart,
                    draftEnd,
                    appliedStart,
                    appliedEnd,
                    viewRecords,
                    viewIndex
            );
        }
    }

    /**
     * Returns whether a popup was actually dismissed, and hides the mask with it.
     */
    public boolean dismissHistoryIfShowing() {
        if (historyPopup != null && historyPopup.isShowing()) {
            vwMask.setVisibility(View.GONE);
            historyPopup.dismiss();
            return true;
        }
        return false;
    }

    private int historyLeft() {
        int[] loc = new int[2];
        vwTopMark.getLocationOnScreen(loc);
        return loc[0];
    }

    private int historyTop() {
        int[] loc = new int[2];
        vwTopMark.getLocationOnScreen(loc);
        // Bottom edge of vwTopMark on screen.
        return loc[1] + vwTopMark.getHeight();
    }

    private int historyWidth() {
        // Before layout the width is 0, so the root view group's width is used, or 0 without one.
        int width = vwTopMark.getWidth();
        if (width > 0) {
            return width;
        }
        return getmViewGroup() == null ? 0 : getmViewGroup().getWidth();
    }

    private int historyHeight() {
        // Height runs from the top mark's bottom to the top of btnPrev's parent; with that parent
        // at y 1800 and the mark ending at 300 the popup is 1500 px. Without a View parent it is
        // 0.
        View bottom = btnPrev.getParent() instanceof View ? (View) btnPrev.getParent() : null;
        if (bottom == null) {
            return 0;
        }
        int[] loc = new int[2];
        bottom.getLocationOnScreen(loc);
        return loc[1] - historyTop();
    }

    private void bindStatusLocation(VehicleStatusResponse response) {
        headerLat = parseStatusCoord(response.getLatitude());
        headerLng = parseStatusCoord(response.getLongitude());
        // An address in the response is used directly and no lookup starts.
        if (!TextUtils.isEmpty(response.getAddress())) {
            headerAddress = response.getAddress();
            tvVehicleLocation.setText(response.getAddress());
            return;
        }
        headerAddress = "";
        if (headerLat == null || headerLng == null || getActivity() == null) {
            tvVehicleLocation.setText("定位无效");
            return;
        }
        // The token captured here lets the callbacks ignore results that arrive after a newer
        // header or clearHeader.
        int token = geoToken;
        LocationHelper.getInstance().locationSearch(getActivity(), headerLat, headerLng, new LocationHelper.SimpleSearchListener() {
            @Override
            public void onSearchedSuccess(RegeocodeResult result) {
                super.onSearchedSuccess(result);
                if (token != geoToken || result == null) {
                    return;
                }
                RegeocodeAddress address = result.getRegeocodeAddress();
                // A result without an address, or with an empty formatted address, shows the
                // invalid-location text.
                String next = address == null ? "" : address.getFormatAddress();
                headerAddress = next;
                tvVehicleLocation.setText(TextUtils.isEmpty(next) ? "定位无效" : next);
            }

            @Override
            public void onSearchedFailure(String msg) {
                super.onSearchedFailure(msg);
                if (token != geoToken) {
                    return;
                }
                headerAddress = "";
                // On failure the lookup's message is shown when present, otherwise the
                // invalid-location text.
                tvVehicleLocation.setText(TextUtils.isEmpty(msg) ? "定位无效" : msg);
            }
        });
    }

    private void clearHeader() {
        vehicleStatus = null;
        headerLat = null;
        headerLng = null;
        headerAddress = "";
        // Invalidates any lookup still running so it cannot write an old address after the reset.
        geoToken++;
        tvCollectionTime.setText("--");
        tvLatestBadge.setVisibility(View.GONE);
        tvVehicleLocation.setText("--");
    }

    private Double parseStatusCoord(String value) {
        // An empty string gives null and so does any text Double cannot parse: "31.23" gives
        // 31.23, "abc" gives null.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

}
