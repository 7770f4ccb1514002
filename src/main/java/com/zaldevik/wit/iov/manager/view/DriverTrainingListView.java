/*
 * Shows a paged, filterable list of driver training records and lets the user send an overdue
 * reminder SMS for a row. Three filter tabs (vehicle, driver name/phone, task status) share one
 * ScreenStatusPopupWindow, and targetIndex records which tab's list the popup is editing.
 * Confirming the popup, changing search text or receiving a vehicle list calls onRefresh.
 * getDriverTrainingList then rebuilds the request from the selected filter beans and hands it to
 * the presenter. Replies come back through setDriverTrainingList or onError, and the isResRequest
 * and mRefreshPending flags ensure only one list request is in flight at a time.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.manager.DriverTrainingItem;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.bean.manager.SearchDriverResponse;
import com.zaldevik.wit.iov.bean.manager.SearchDriverResultItem;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.DriverTrainingListAdapter;
import com.zaldevik.wit.iov.manager.widget.ScreenStatusPopupWindow;

import tracker.PageTracker;

import java.util.ArrayList;
import java.util.List;

import app.presenter.DriverTrainingListPresenter;

@SuppressLint("NonConstantResourceId")
public class DriverTrainingListView extends BaseIovView<DriverTrainingListPresenter> implements PullRefreshLayout.OnRefreshListener {

    // 页码
    private int mPageNum;

    @BindView(R2.id.rv_driver_list)
    RecyclerView rvDriverList;
    /**
     * Created in onComplete, so any reply callback that reaches it earlier would find it null.
     */
    private DriverTrainingListAdapter driverTrainingListAdapter;
    // 是否等待接口请求回调
    private boolean isResRequest;
    /**
     * Set when onRefresh arrives while a request is in flight; the next setDriverTrainingList or
     * onError clears it and starts the refresh that was held back.
     */
    private boolean mRefreshPending;
    @BindView(R2.id.refresh_layout)
    protected PullRefreshLayout refreshLayout;

    @BindView(R2.id.cl_select)
    View clSelect;

    @BindView(R2.id.vw_list_mask)
    View vwListMask;

    @BindView(R2.id.tv_select_vehicle)
    TextView tvSelectVehicle;
    @BindView(R2.id.tv_select_name_phone)
    TextView tvSelectNamePhone;
    @BindView(R2.id.tv_select_status)
    TextView tvSelectStatus;

    private ScreenStatusPopupWindow screenStatusPopupWindow;
    /**
     * Tab the popup currently shows, one of the TRAINING_INDEX_* constants; the popup confirm
     * listener, the search text watcher and the search result callback all branch on it.
     */
    private int targetIndex;
    public static final int TRAINING_INDEX_VEHICLE = 0;
    public static final int TRAINING_INDEX_NAME_PHONE = 1;
    public static final int TRAINING_INDEX_STATUS = 2;

    // statusArray: {"全部","进行中","已完成","已逾期"}
    private final String[] statusArray = new String[]{"全部", "进行中", "已完成", "已逾期"};
    /**
     * Each title is "carNumber vin" and getOther holds the driver id; getDriverTrainingList reads
     * the VIN back out of the title.
     */
    private final ArrayList<ScreenStatusBean> vehicleArrayList = new ArrayList<>();
    /**
     * Parallel to statusArray: position i is both the label index and the status code sent to the
     * presenter, with 0 meaning all statuses.
     */
    private final ArrayList<ScreenStatusBean> statusArrayList = new ArrayList<>();
    /**
     * Filled only by driver search results; titles are "name (phone)" and getOther holds the
     * driver id sent as a filter.
     */
    private final ArrayList<ScreenStatusBean> phoneOrNameList = new ArrayList<>();

    /**
     * Rebuilt on every request from statusArrayList; the value set in initData is replaced before
     * it is ever sent.
     */
    private List<Integer> selectedTaskStatus;

    // 搜索关键字（姓名/手机号）
    private String searchDriverNameOrPhone = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_driver_training_list;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("我的培训");

        // Must exist before initPopupWindow attaches listeners and before any tab click, which
        // otherwise returns early.
        screenStatusPopupWindow = new ScreenStatusPopupWindow(getActivity(), 1);
        // Runs after view binding because it writes the three tab labels.
        initData();
        initPopupWindow();

        tvSelectVehicle.setOnClickListener(view -> changePopupWindowData(TRAINING_INDEX_VEHICLE));
        tvSelectNamePhone.setOnClickListener(view -> changePopupWindowData(TRAINING_INDEX_NAME_PHONE));
        tvSelectStatus.setOnClickListener(view -> changePopupWindowData(TRAINING_INDEX_STATUS));

        driverTrainingListAdapter = new DriverTrainingListAdapter(getActivity());
        rvDriverList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDriverList.setAdapter(driverTrainingListAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        // 设置列表项点击事件
        driverTrainingListAdapter.setOnItemClickListener((item, position) -> {
            if (item.getOverdueCount() > 0) { // 已逾期才允许发送短信
                showSmsSendDialog(item);
            }
        });

        showLoadingView();
        // No training list is requested here directly; setDriverVehicleList calls onRefresh once a
        // vehicle list arrives, which issues page 1.
        mPresenter.loadDriverVehicles("1");
    }

    private void initData() {
        statusArrayList.clear();
        for (String resource : statusArray) {
            statusArrayList.add(new ScreenStatusBean(resource, false));
        }
        // Index 3 is the overdue entry, matching the label set below, so the list starts filtered
        // to overdue tasks.
        statusArrayList.get(3).setSelected(true);
        tvSelectVehicle.setText("车牌号/VIN");
        tvSelectNamePhone.setText("姓名/手机号");
        tvSelectStatus.setText("已逾期");
        // 默认选中【已逾期】
        selectedTaskStatus = new ArrayList<>();
        selectedTaskStatus.add(3);
    }

    private void initPopupWindow() {

        // Runs when the popup is confirmed: it relabels only the tab being edited, closes the
        // popup and reloads page 1 with the new filters.
        screenStatusPopupWindow.setListener(() -> {
            // 判断当前内容
            if (targetIndex == TRAINING_INDEX_NAME_PHONE) {
                List<String> nameList = new ArrayList<>();
                for (int i = 0; i < phoneOrNameList.size(); i++) {
                    if (phoneOrNameList.get(i).isSelected()) {
                        nameList.add((String) phoneOrNameList.get(i).getOther());
                    }
                }
                // Picking any driver clears the typed keyword, so the request filters by driver
                // ids only.
                if (!nameList.isEmpty()) {
                    // 已选中司机时清空搜索关键字
                    searchDriverNameOrPhone = "";
                    tvSelectNamePhone.setText(nameList.size() + "个司机");
                } else {
                    // 没有选中任何项，恢复默认提示
                    tvSelectNamePhone.setText("姓名/手机号");
                }
            } else if (targetIndex == TRAINING_INDEX_VEHICLE) {
                List<String> vList = new ArrayList<>();
                for (int i = 0; i < vehicleArrayList.size(); i++) {
                    if (vehicleArrayList.get(i).isSelected()) {
                        vList.add((String) vehicleArrayList.get(i).getOther());
                    }
                }
                // E.g. two selected vehicles give "2辆车"; none restores the placeholder.
                String name = vList.isEmpty() ? "车牌号/VIN" : vList.size() + "辆车";
                tvSelectVehicle.setText(name);
            } else if (targetIndex == TRAINING_INDEX_STATUS) {
                // 判断当前选中的状态
                List<Integer> integers = new ArrayList<>();
                for (int i = 0; i < statusArrayList.size(); i++) {
                    if (statusArrayList.get(i).isSelected()) {
                        integers.add(i);
                    }
                }
                if (!integers.isEmpty()) {
                    // "All" overrides everything: selecting 0 and 2 shows "任务状态", while 1 and 3
                    // show "进行中,已逾期".
                    if (integers.contains(0)) {
                        tvSelectStatus.setText("任务状态");
                    } else {
                        StringBuilder name = new StringBuilder();
                        for (int i = 0; i < integers.size(); i++) {
                            if (i > 0) {
                                name.append(",");
                            }
                            name.append(statusArray[integers.get(i)]);
                        }
                        tvSelectStatus.setText(name);
                    }
                } else {
                    tvSelectStatus.setText("任务状态");
                }
            }
            screenStatusPopupWindow.dismiss();
            onRefresh();
        });

        screenStatusPopupWindow.setOnDismissListener(() -> vwListMask.setVisibility(View.GONE));
    }

    private void changePopupWindowData(int index) {
        // Tapping the tab that is already open does nothing, so the popup is not rebuilt and the
        // current selections are kept.
        if (screenStatusPopupWindow == null
                || (targetIndex == index && screenStatusPopupWindow.isShowing())) {
            return;
        }
        targetIndex = index;
        switch (index) {
            case TRAINING_INDEX_VEHICLE:
                // The vehicle and driver tabs pass the live lists, so ticks made in the popup are
                // read straight back by the confirm listener and by getDriverTrainingList.
                screenStatusPopupWindow.setStatusData(vehicleArrayList, false, 1);
                screenStatusPopupWindow.setLeftButtonVisible(true);
                screenStatusPopupWindow.setSearchVisible(true);
                // 设置输入框监听器
                setEditTextChangeListener();
                break;

            case TRAINING_INDEX_NAME_PHONE:
                if (phoneOrNameList.isEmpty()) {
                }
                screenStatusPopupWindow.setStatusData(phoneOrNameList, false, 1);
                screenStatusPopupWindow.setLeftButtonVisible(true);
                screenStatusPopupWindow.setSearchVisible(true);
                // 设置输入框监听器
                setEditTextChangeListener();
                break;

            case TRAINING_INDEX_STATUS:
                screenStatusPopupWindow.setStatusData(statusArrayList, true, 3);
                screenStatusPopupWindow.setLeftButtonVisible(false);
                screenStatusPopupWindow.setSearchVisible(false);
                break;

            default:
                return;
        }
        // The mask covers the list while the popup is open; the dismiss listener hides it again.
        screenStatusPopupWindow.showAsDropDown(clSelect);
        vwListMask.setVisibility(View.VISIBLE);
    }

    // 上次处理的搜索文本
    private String lastSearchText = "";
    
    // TextWatcher实例（使用SimpleTextWatcher简化）
    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        // Shared by both search tabs; which search runs depends on targetIndex at the moment the
        // text changes.
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // 获取文本内容
            String searchText = s.toString();
            
            // 避免重复处理相同的文本
            if (searchText.equals(lastSearchText)) {
                return;
            }
            
            // Updated before searching, so a repeated identical callback, e.g. from re-attaching
            // the watcher, triggers no second request.
            lastSearchText = searchText;
            
            // 如果搜索文本不为空，调用对应的搜索接口
            if (!searchText.isEmpty()) {
                // Non-empty text only searches: results replace the popup list, but the training
                // list reloads only when the popup is confirmed.
                if (targetIndex == TRAINING_INDEX_NAME_PHONE) {
                    // 调用姓名/手机号搜索接口
                    mPresenter.searchDriverByPhone(searchText);
                } else if (targetIndex == TRAINING_INDEX_VEHICLE) {
                    // 调用车辆搜索接口
                    mPresenter.loadDriverVehicles(searchText);
                }
            } else {
                // 如果搜索文本为空，重置搜索条件并重新加载数据
                resetSearchConditionByType(targetIndex);
            }
        }
    };

    // 为窗口中的EditText设置监听器
    private void setEditTextChangeListener() {
        // The 100 ms delay gives the popup time to attach its content before the search box is
        // looked up.
        getActivity().runOnUiThread(() -> new Handler().postDelayed(() -> {
            try {
                // 通过反射取得弹窗的内容视图
                java.lang.reflect.Field field = android.widget.PopupWindow.class.getDeclaredField("mContentView");
                // mContentView is a private PopupWindow field; if reading it fails, the exception
                // is printed and the search box gets no watcher or hint.
                field.setAccessible(true);
                View contentView = (View) field.get(screenStatusPopupWindow);
                
                if (contentView != null) {
                    // 通过ID查找搜索框
                    EditText editText = contentView.findViewById(R.id.et_search);
                    if (editText != null) {
                        // 根据目标类型设置不同的提示文本
                        if (targetIndex == TRAINING_INDEX_NAME_PHONE) {
                            editText.setHint("请输入姓名/手机号");
                        } else if (targetIndex == TRAINING_INDEX_VEHICLE) {
                            editText.setHint("请输入车牌号/VIN");
                        }
                        // 先移除之前的监听器，避免重复添加
                        editText.removeTextChangedListener(textWatcher);
                        // Removing first keeps exactly one registration even though this runs on
                        // every open of a search tab.
                        editText.addTextChangedListener(textWatcher);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 100)); // 延迟100毫秒执行
    }
    

    
    // 重置搜索条件
    private void resetSearchCondition() {
        // Clears only the driver search state; vehicle and status selections stay as they are.
        searchDriverNameOrPhone = "";
        lastSearchText = "";
        phoneOrNameList.clear();
        onRefresh();
    }
    
    // 根据targetIndex重置搜索条件
    private void resetSearchConditionByType(int targetIndex) {
        if (targetIndex == TRAINING_INDEX_NAME_PHONE) {
            searchDriverNameOrPhone = "";
            lastSearchText = "";
            phoneOrNameList.clear();
        } else if (targetIndex == TRAINING_INDEX_VEHICLE) {
            // Reloads the vehicle list with the same "1" argument used in onComplete.
            vehicleArrayList.clear();
            // 搜索为空时只传1
            mPresenter.loadDriverVehicles("1");
        }
        // setDriverVehicleList refreshes again when the vehicle reply arrives; if this refresh is
        // still running then, that second one is deferred through mRefreshPending.
        onRefresh();
    }

    // 显示短信发送对话框
    private void showSmsSendDialog(DriverTrainingItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("逾期提醒");
        builder.setMessage("您即将向司机 " + item.getDriverName() + " (手机号：" + item.getDriverPhone() + ") 发送培训逾期提醒短信 ");
        
        // The row id is sent as a string; the result is reported only by the toast callbacks
        // below.
        builder.setPositiveButton("确定", (dialog, which) -> {
            // 用户点击确定，调用短信发送接口
            mPresenter.sendSms(String.valueOf(item.getId()));
        });
        
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        
        builder.show();
    }

    @Override
    public Class<DriverTrainingListPresenter> onCreatePresenter() {
        return DriverTrainingListPresenter.class;
    }

    /**
     * Page number is left unchanged, so a failed load-more asks for the same page next time.
     */
    public void onError(Throwable msg) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        // A refresh requested during the failed call is run now instead of being lost.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    @Override
    public void onLoading() {
        LogUtils.d("DriverTrainingListView onLoading");
        // Load-more path: unlike onRefresh it keeps mPageNum, so it fetches the page after the
        // last one received.
        getDriverTrainingList();
    }

    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                // The reply to the request already running is discarded by setDriverTrainingList,
                // and page 1 is then fetched with the current filters.
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Re-enables load-more, which an earlier empty page may have turned off.
            refreshLayout.setLoadMoreEnable(true);
            getDriverTrainingList();
        }
    }


    /**
     * isResRequest stays true from here until setDriverTrainingList or onError runs. Until then
     * every call returns without sending a request, so load-more calls made meanwhile are
     * dropped, and a refresh made meanwhile is sent once the pending reply arrives.
     */
    private void getDriverTrainingList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        // 发起请求
        // 处理选中的状态数据
        List<Integer> ints = new ArrayList<>();
        for (int i = 0; i < statusArrayList.size(); i++) {
            if (statusArrayList.get(i).isSelected()) {
                ints.add(i);
            }
        }
        // 处理选中的姓名/手机号
        List<String> driverIds = new ArrayList<>();
        for (int i = 0; i < phoneOrNameList.size(); i++) {
            if (phoneOrNameList.get(i).isSelected()) {
                driverIds.add((String) phoneOrNameList.get(i).getOther());
            }
        }
        // 创建一个字符串列表用于存储VIN
        List<String> vehicleNumbers = new ArrayList<>();
        // 遍历车辆数据列表，从每个项的标题中提取VIN
        for (int i = 0; i < vehicleArrayList.size(); i++) {
            if (vehicleArrayList.get(i).isSelected()) {
                // Takes the second space-separated token, which is the VIN appended in
                // setDriverVehicleList; titles with fewer than two tokens add no VIN.
                String[] parts = vehicleArrayList.get(i).getTitle().split(" ");
                if (parts.length >= 2) { // 确保标题中有VIN部分
                    // 将VIN添加到列表中
                    vehicleNumbers.add(parts[1]);
                }
            }
        }
        // 处理状态数据
        selectedTaskStatus = new ArrayList<>();
        // Worked cases: {0} gives an empty list (all statuses); {0,2} gives [2]; {1,3} gives
        // [1,3]; no selection also gives an empty list.
        if ((ints.size() > 1) || (ints.size() == 1 && ints.get(0) != 0)) {
            for (Integer i : ints) {
                // 0 代表全部状态，不加入 selectedTaskStatus
                if (i > 0) {
                    selectedTaskStatus.add(i);
                }
            }
        }
        // With no status ticked at all, neither branch runs and the label keeps its previous text.
        if (ints.size() == 1 && ints.get(0) == 0) {
            tvSelectStatus.setText("任务状态");
        } else if (!ints.isEmpty()) {
            StringBuilder name = new StringBuilder();
            for (int i = 0; i < ints.size(); i++) {
                if (ints.get(i) > 0) {
                    if (name.length() > 0) {
                        name.append(",");
                    }
                    name.append(statusArray[ints.get(i)]);
                }
            }
            if (name.length() > 0) {
                tvSelectStatus.setText(name.toString());
            } else {
                tvSelectStatus.setText("任务状态");
            }
        }
        showLoadingView();
        // Every filter goes in one call; an empty list or the empty keyword means that filter is
        // not narrowed here.
        mPresenter.loadDriverTrainingList(mPageNum, vehicleNumbers, selectedTaskStatus, searchDriverNameOrPhone, driverIds);
    }

    /**
     * Each reply clears the in-flight flag and stops both pull animations before the list is
     * applied.
     */
    public void setDriverTrainingList(List<DriverTrainingItem> list) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            // The stale page is dropped because onRefresh has just requested page 1 again with the
            // current filters.
            return;
        }
        // With an empty page, load-more is turned off; an empty first page also empties the
        // adapter, while an empty later page keeps the rows already shown.
        if ((list == null) || (list.isEmpty())) {
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                // 页面清空
                driverTrainingListAdapter.clear();
            }

        } else {
            // 有数据
            // 判断是否是第一页，第一页则替换列表
            if (mPageNum == 1) {
                // Page 1 replaces the rows and later pages append; each non-empty page advances
                // mPageNum, e.g. from 1 to 2 after the first page.
                driverTrainingListAdapter.setData(list);
            } else {
                driverTrainingListAdapter.appendList(list);
            }
            // 页码+1
            mPageNum += 1;
        }
    }

    //车辆/VIN 搜索结果
    public void setDriverVehicleList(List<SearchDriverResultItem> list) {
        // A null list keeps the previous vehicles and selections and skips the refresh.
        if(list ==null){
            return;
        }
        // The list is rebuilt with every entry unselected, so earlier vehicle ticks are lost.
        vehicleArrayList.clear();
        for (SearchDriverResultItem item : list) {
           String vin = VehicleUtils.getCarNumber(item.getPlate(), item.getVin());

            ScreenStatusBean vehicleBean = new ScreenStatusBean(vin + " " + item.getVin(), false);
            vehicleBean.setOther(item.getDriverId()); // 存储司机ID用于后续搜索

            vehicleArrayList.add(vehicleBean);
        }
        // Triggers a page-1 reload with the new, unselected vehicle list.
        onRefresh();
    }

    /**
     * 搜索司机成功回调
     */
    public void onSearchMtaDriverByPhoneKeySuccess(BaseResponse<SearchDriverResponse> response) {
    }


    /**
     * 搜索司机成功回调
     */
    @SuppressLint("DefaultLocale")
    public void onSearchMtaDriverByPhoneKeySuccessWithList(BaseResponse<List<SearchDriverResultItem>> response) {
        // 处理搜索结果
        if (response != null && response.getData() != null) {
            List<SearchDriverResultItem> list = response.getData();
            // Results are applied to whichever search tab is current; with the status tab current,
            // the response is ignored.
            if(targetIndex == DriverTrainingListView.TRAINING_INDEX_NAME_PHONE){
                // 更新phoneOrNameList数据
                phoneOrNameList.clear();
                if (list != null && !list.isEmpty()) {
                    for (SearchDriverResultItem item : list) {
                        // 显示格式为"姓名 (手机号)"
                        String displayText = String.format("%s (%s)",
                                item.getDriverName(),
                                item.getDriverPhone());
                        // Every new entry starts unselected, so a new search drops earlier driver
                        // ticks.
                        ScreenStatusBean newItem = new ScreenStatusBean(displayText, false);
                        newItem.setOther(item.getDriverId()); // 设置司机ID用于后续筛选
                        phoneOrNameList.add(newItem);
                    }
                }
                // 直接更新弹窗数据，检查弹窗是否存在且正在显示
                if (screenStatusPopupWindow != null) {
                    screenStatusPopupWindow.setStatusData(phoneOrNameList, false, 1);
                    // 如果弹窗正在显示，重新显示以应用新数据
                    if (screenStatusPopupWindow.isShowing()) {
                        // Showing the popup again while it is open makes it display the replaced
                        // list.
                        screenStatusPopupWindow.showAsDropDown(clSelect);
                    }
                }

            }else if(targetIndex == DriverTrainingListView.TRAINING_INDEX_VEHICLE ){
                // Same title and id layout as setDriverVehicleList, but with no refresh: the list
                // reloads only when the popup is confirmed.
                vehicleArrayList.clear();
                if (list != null && !list.isEmpty()) {
                    for (SearchDriverResultItem item : list) {
                        String vin = VehicleUtils.getCarNumber(item.getPlate(), item.getVin());
                        ScreenStatusBean vehicleBean = new ScreenStatusBean(vin + " " + item.getVin(), false);
                        vehicleBean.setOther(item.getDriverId()); // 存储司机ID用于后续筛选
                        vehicleArrayList.add(vehicleBean);
                    }
                }
                // 直接更新弹窗数据，检查弹窗是否存在且正在显示
                if (screenStatusPopupWindow != null) {
                    screenStatusPopupWindow.setStatusData(vehicleArrayList, false, 1);
                    // 如果弹窗正在显示，重新显示以应用新数据
                    if (screenStatusPopupWindow.isShowing()) {
                        screenStatusPopupWindow.showAsDropDown(clSelect);
                    }
                }
            }

        }
    }

    /**
     * 搜索司机失败回调
     */
    public void onSearchMtaDriverByPhoneKeyFailed(BaseResponse<SearchDriverResponse> response) {
    }


    /**
     * 搜索司机失败回调
     */
    public void onSearchMtaDriverByPhoneKeyFailedWithList(BaseResponse<List<SearchDriverResultItem>> response) {
        // 处理搜索失败
        String errorMsg = "搜索失败";
        // The server message is shown when there is one; otherwise a generic failure text is
        // shown.
        if (response != null && response.getMsg() != null) {
            errorMsg = response.getMsg();
        }
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    // 短信发送成功回调
    public void onSendSmsSuccess(BaseResponse<Object> response) {
        // The response body is not inspected; any call here shows the same success toast.
        String successMsg = "短信发送成功";
        Toast.makeText(getActivity(), successMsg, Toast.LENGTH_SHORT).show();
    }

    // 短信发送失败回调
    public void onSendSmsFailed(BaseResponse<Object> response) {
        // Same fallback as the search failure: the server message if present, otherwise the
        // default text.
        String errorMsg = "短信发送失败";
        if (response != null && response.getMsg() != null) {
            errorMsg = response.getMsg();
        }
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

}
