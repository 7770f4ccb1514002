/*
 * Shows a paged, pull-to-refresh list of lock records, filtered by vehicle, operation type and
 * execution result. Type and result choices live in two ScreenStatusBean lists edited through one
 * shared drop-down popup, and vehicle choices come back from the multi-vehicle picker; every
 * change ends in onRefresh. getLockRecordList turns the current selections into presenter
 * arguments. While a request runs, isResRequest blocks new requests and mRefreshPending records a
 * deferred refresh. The presenter answers through setLockRecordList or onError, which clear the
 * busy flag and then either replay the deferred refresh or replace, extend or close the list.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.VehicleSelectHelper;
import com.zaldevik.wit.iov.bean.manager.LockRecordItemBean;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.LockRecordsAdapter;
import com.zaldevik.wit.iov.manager.widget.ScreenStatusPopupWindow;

import tracker.PageTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.presenter.LockRecordsPresenter;

@SuppressLint("NonConstantResourceId")
public class LockRecordsView extends BaseIovView<LockRecordsPresenter> implements PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_select_vehicle)
    TextView tvSelectVehicle;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_select_result)
    TextView tvSelectResult;
    @BindView(R.id.rv_vehicle_list)
    RecyclerView rvVehicleList;
    @BindView(R.id.prl_pull_refresh_layout)
    protected PullRefreshLayout refreshLayout;
    @BindView(R.id.vw_list_mask)
    View vwListMask;
    @BindView(R.id.cl_select)
    View clSelect;
    /**
     * VIN from the "car_vin" intent extra, or an empty string without an intent; it is used only
     * while no vehicles are picked in the tree.
     */
    private String intentCarVin;
    /**
     * Values for targetIndex; the type and result label click handlers pass these same numbers, 1
     * and 2.
     */
    public static final int LOCK_RECORDS_INDEX_OPERATE_TYPE = 1;
    public static final int LOCK_RECORDS_INDEX_RESULT = 2;
    private LockRecordsAdapter lockRecordsAdapter;
    private ScreenStatusPopupWindow screenStatusPopupWindow;
    /**
     * True from sending a request until setLockRecordList or onError runs; getLockRecordList
     * returns early while it is set, so a refresh and a load-more never overlap.
     */
    private boolean isResRequest;
    /**
     * Set when onRefresh arrives during a request; the next response is then dropped and page 1 is
     * fetched instead, so old and new filter results never mix.
     */
    private boolean mRefreshPending;
    /**
     * Next page to request; onRefresh resets it to 1, and only a non-empty page advances it.
     */
    private int mPageNum;
    /**
     * Which filter the popup last showed, 0 before the first open; it lets a second tap on the
     * open filter's label be ignored.
     */
    private int targetIndex;

    /**
     * Selection state kept in the same order as the label arrays below, so a list index is also an
     * array index.
     */
    private final ArrayList<ScreenStatusBean> operateTypeArrayList = new ArrayList<>();
    private final ArrayList<ScreenStatusBean> resultArrayList = new ArrayList<>();

    /**
     * Index 0 means no filter; getLockRecordList maps every other index to a request code.
     */
    private final String[] operateTypeArray = new String[]{"全部", "远程锁车", "远程解锁", "锁车全激活", "锁车权关闭", "车辆限速", "限速关闭", "定时限速开启", "定时限速关闭"};
    private final String[] resultArray = new String[]{"全部", "成功", "失败", "进行中", "超时", "缓存待下发"};
    private static final int REQUEST_CODE_VEHICLE_SEARCH_MULTI = 21013;
    /**
     * VINs from the last non-empty picker result; when not empty they take precedence over
     * intentCarVin.
     */
    private final ArrayList<String> treeSelectedVinList = new ArrayList<>();

    private String selectedResult;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lock_records;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("锁车记录");
        intentCarVin = getmIntent() == null ? "" : getmIntent().getStringExtra("car_vin");
        screenStatusPopupWindow = new ScreenStatusPopupWindow(getActivity(), 1);
        initData();
        initPopupWindow();
        tvSelectVehicle.setOnClickListener(view -> openVehicleSearchMultiSelect());
        tvSelectType.setOnClickListener(view -> changePopupWindowData(1));
        tvSelectResult.setOnClickListener(view -> changePopupWindowData(2));
        lockRecordsAdapter = new LockRecordsAdapter(getActivity());
        rvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVehicleList.setAdapter(lockRecordsAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);
        // Runs last so the adapter and refresh listener exist before the first response reaches
        // setLockRecordList.
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current vehicle filter and list unchanged.
        if (resultCode != AppCompatActivity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_VEHICLE_SEARCH_MULTI) {
            Object object = data.getSerializableExtra("vehicle_search_result_list");
            // Extras that are not an ArrayList are ignored.
            if (object instanceof ArrayList<?>) {
                applyVehicleTreeMultiSelection((ArrayList<?>) object);
            }
        }
    }

    private void openVehicleSearchMultiSelect() {
        AppCompatActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        //跳转选择多个车辆
        VehicleSelectHelper.openMulti(activity, REQUEST_CODE_VEHICLE_SEARCH_MULTI);
    }

    /**
     * Keeps only VehicleTreeInfoBean items with a non-empty VIN; for example, three picked items
     * where one has an empty VIN give two VINs and the label shows 2. If none remain, a toast is
     * shown and the previous selection and list stay as they were.
     */
    private void applyVehicleTreeMultiSelection(ArrayList<?> vehicleList) {
        ArrayList<String> vinList = new ArrayList<>();
        if (vehicleList != null) {
            for (Object item : vehicleList) {
                if (item instanceof VehicleTreeInfoBean) {
                    VehicleTreeInfoBean bean = (VehicleTreeInfoBean) item;
                    if (!TextUtils.isEmpty(bean.getVin())) {
                        vinList.add(bean.getVin());
                    }
                }
            }
        }
        if (vinList.isEmpty()) {
            showToast("请至少选择一辆车");
            return;
        }
        treeSelectedVinList.clear();
        treeSelectedVinList.addAll(vinList);
        tvSelectVehicle.setText(String.format(Locale.getDefault(), "已选择车辆 (%d)", treeSelectedVinList.size()));
        onRefresh();
    }

    @Override
    public Class<LockRecordsPresenter> onCreatePresenter() {
        return LockRecordsPresenter.class;
    }

    /**
     * Rebuilds both selection lists with only index 0 selected, so the first request sends no type
     * or result filter.
     */
    private void initData() {
        operateTypeArrayList.clear();
        for (String s : operateTypeArray) {
            operateTypeArrayList.add(new ScreenStatusBean(s, false));
        }
        operateTypeArrayList.get(0).setSelected(true);
        resultArrayList.clear();
        for (String s : resultArray) {
            resultArrayList.add(new ScreenStatusBean(s, false));
        }
        resultArrayList.get(0).setSelected(true);
        tvSelectType.setText("操作类型");
        tvSelectResult.setText("执行结果");
    }

    private void initPopupWindow() {
        // Confirming in the popup closes it and reloads from page 1 using whatever selections the
        // two lists now hold.
        screenStatusPopupWindow.setListener(() -> {
            screenStatusPopupWindow.dismiss();
            onRefresh();
        });
        // Hides the mask that changePopupWindowData shows, on every dismissal.
        screenStatusPopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
    }


    @Override
    public void onRefresh() {
        // Does nothing before the views are bound.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Re-enabled because an earlier empty page may have turned load-more off.
            refreshLayout.setLoadMoreEnable(true);
            getLockRecordList();
        }
    }

    /**
     * Same bookkeeping as setLockRecordList, but the list is left untouched; a deferred refresh is
     * replayed here too, so a failure does not lose it.
     */
    public void onError(Throwable e) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    /**
     * Load-more requests mPageNum, which setLockRecordList has already moved past the last loaded
     * page.
     */
    @Override
    public void onLoading() {
        LogUtils.d("LockRecordsView onLoading");
        getLockRecordList();
    }

    private void getLockRecordList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        //车辆vin
        List<String> vinList = new ArrayList<>();
        //树形多选（VIN）优先；否则沿用外部 Intent 单车
        if (!treeSelectedVinList.isEmpty()) {
            vinList.addAll(treeSelectedVinList);
        } else if (!TextUtils.isEmpty(intentCarVin)) {
            vinList.add(intentCarVin);
        }
        // The label shows how many VINs are actually sent, from either source.
        if (!vinList.isEmpty()) {
            tvSelectVehicle.setText(String.format(Locale.getDefault(), "已选择车辆 (%d)", vinList.size()));
        } else {
            tvSelectVehicle.setText("选择车辆");
        }

        //操作类型筛选
        int selectedOperateTypeIndex = 0;
        // The first selected entry wins; if none is selected the index stays 0 and no type filter
        // is sent.
        for (int i = 0; i < operateTypeArrayList.size(); i++) {
            if (operateTypeArrayList.get(i).isSelected()) {
                selectedOperateTypeIndex = i;
                break;
            }
        }
        tvSelectType.setText(selectedOperateTypeIndex == 0 ? "操作类型" : operateTypeArray[selectedOperateTypeIndex]);
        // Stays null for index 0. The other indices map to codes that are not simply the index
        // minus one: index 2 sends 1, index 5 sends 9 and index 8 sends 12.
        Integer operateType = null;
        if (selectedOperateTypeIndex > 0) {
            switch (selectedOperateTypeIndex) {
                case 1:
                    operateType = 0;
                    break;

                case 2:
                    operateType = 1;
                    break;

                case 3:
                    operateType = 3;
                    break;

                case 4:
                    operateType = 4;
                    break;

                case 5:
                    operateType = 9;
                    break;

                case 6:
                    operateType = 10;
                    break;

                case 7:
                    operateType = 11;
                    break;

                case 8:
                    operateType = 12;
                    break;
            }
        }

        //执行结果筛选
        selectedResult = null;
        // Same first-selected scan as for the type; index 0 leaves selectedResult null, and the
        // other indices map to fixed strings, such as index 3 to ONGOING.
        int selectedResultIndex = 0;
        for (int i = 0; i < resultArrayList.size(); i++) {
            if (resultArrayList.get(i).isSelected()) {
                selectedResultIndex = i;
                break;
            }
        }
        tvSelectResult.setText(selectedResultIndex == 0 ? "执行结果" : resultArray[selectedResultIndex]);
        if (selectedResultIndex > 0) {
            switch (selectedResultIndex) {
                case 1:
                    selectedResult = "SUCCESS";
                    break;
                case 2:
                    selectedResult = "FAILED";
                    break;
                case 3:
                    selectedResult = "ONGOING";
                    break;
                case 4:
                    selectedResult = "TIMEOUT";
                    break;
                case 5:
                    selectedResult = "CATCHING";
                    break;
            }
        }

        showLoadingView();
        // Null type or result means no filter, and vinList may be empty when no vehicle is chosen.
        mPresenter.loadLockRecords(mPageNum, vinList, operateType, selectedResult);
    }


    /**
     * If a refresh was deferred, this page is discarded and page 1 is requested instead. A
     * non-empty page replaces the list on page 1 and is appended otherwise, and then mPageNum
     * advances: page 1 with results sets it to 2, so the next load-more asks for page 2. A null or
     * empty page turns load-more off and, on page 1, empties the list.
     */
    public void setLockRecordList(List<LockRecordItemBean> lockRecordItemBeans) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        if (lockRecordItemBeans != null && !lockRecordItemBeans.isEmpty()) {
            if (mPageNum == 1) {
                lockRecordsAdapter.setData(lockRecordItemBeans);
            } else {
                lockRecordsAdapter.appendList(lockRecordItemBeans);
            }
            mPageNum++;
        } else {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                lockRecordsAdapter.clear();
            }
        }
    }

    /**
     * Fills the shared popup with the tapped filter's list and shows it under the filter bar with
     * the mask visible. Tapping the label of the filter that is already open does nothing, and any
     * index other than 1 or 2 returns before the popup is shown.
     */
    private void changePopupWindowData(int targetIndex) {
        if (screenStatusPopupWindow == null) return;
        if (this.targetIndex == targetIndex && screenStatusPopupWindow.isShowing()) {
            return;
        }
        this.targetIndex = targetIndex;
        switch (targetIndex) {
            case LOCK_RECORDS_INDEX_OPERATE_TYPE:
                screenStatusPopupWindow.setStatusData(operateTypeArrayList, true, 3);
                screenStatusPopupWindow.setLeftButtonVisible(false);
                screenStatusPopupWindow.setSearchVisible(false);
                break;
            case LOCK_RECORDS_INDEX_RESULT:
                screenStatusPopupWindow.setStatusData(resultArrayList, true, 3);
                screenStatusPopupWindow.setLeftButtonVisible(false);
                screenStatusPopupWindow.setSearchVisible(false);
                break;
            default:
                return;
        }
        screenStatusPopupWindow.showAsDropDown(clSelect);
        vwListMask.setVisibility(View.VISIBLE);
    }

}
