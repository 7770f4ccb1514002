/*
 * Runs a vehicle picker screen in one of two forms, chosen from the logged-in role. Role code 1002
 * gets a flat card list; any other role gets a two-pane tree with fleets on the left and groups
 * and vehicles on the right. onComplete reads the select mode, binds the matching views and asks
 * the presenter for data, and the public show methods then fill the lists. In the tree form,
 * incoming nodes are normalised into treeFleetList, the right pane is flattened into rows paged
 * ten at a time, and a keyword search swaps in filtered fleet copies. Tree picks are kept by VIN
 * and card picks by list position; each confirm path puts them in the Activity result and
 * finishes.
 */
package com.zaldevik.wit.iov.base.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.weight.empty.EmptyType;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.adapter.VehicleTreeExpandableAdapter;
import com.zaldevik.wit.iov.base.adapter.VehicleTreeGroupAdapter;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.presenter.VehicleSelectPresenter;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 车辆查询选择页 VIEW（骑手端 + 车队管理端）
 * <p>
 * 骑手端：车辆列表 + 全选/确认选择 + 返回按钮 + 单选/多选
 * 车队管理端：树形分组车辆列表 + 搜索 + 单选/多选
 * 通过 parseSelectMode() 区分单选/多选
 */
public class VehicleSelectView extends BaseIovView<VehicleSelectPresenter> {

    /**
     * Rows of the flattened right-hand list shown per page outside search. treeRefreshRightList
     * shows rows 0 to 9, and each load-more appends the next ten.
     */
    private static final int TREE_PAGE_SIZE = 10;

    /**
     * Set as a side effect of getLayoutResId, so that method must run before onComplete reads it.
     * It is true only when the current role code equals 1002.
     */
    private boolean isDriver;

    /**
     * 选择模式：1=单选, 2=多选
     */
    private int selectMode = 2;

    // ==================== 车队管理端视图 ====================

    private EditText etSearch;
    private PullRefreshLayout treePrlPullRefresh;
    private RecyclerView treeRvVehicleList;
    private ProgressBar treePbLoading;
    private RecyclerView rvGroupList;
    /**
     * Bottom bar of the tree form, made visible in multi-select mode and hidden otherwise.
     */
    private View llBottom;
    private TextView tvSelectAll;
    private TextView tvSelectedCount;
    private TextView btConfirm;
    private TextView tvSearch;

    // 车队管理端适配器
    private VehicleTreeGroupAdapter treeGroupAdapter;
    /**
     * Right-hand adapter. Its rows come either from its static buildRightList or from
     * treeRefreshSearchRightList, and applySelectionToAdapter hands it the current selection list.
     */
    private VehicleTreeExpandableAdapter treeExpandableAdapter;

    // 车队管理端数据
    private final List<VehicleTreeInfoBean> treeFleetList = new ArrayList<>();
    /**
     * Ids of expanded groups, each taken from a group's uniqueValue or, if that is null, from the
     * text of its value. The set is cleared when another fleet is picked, when new tree data
     * arrives and when a new search starts.
     */
    private final Set<String> treeExpandedGroupIds = new HashSet<>();
    /**
     * Index into whichever list the left adapter currently shows: treeSearchFilteredFleetList
     * while treeInSearchMode is true, and treeFleetList otherwise.
     */
    private int treeSelectedFleetPosition = 0;
    /**
     * Keyword exactly as typed; it is lowercased at each use for matching.
     */
    private String treeCurrentSearchKeyword = "";
    private boolean treeInSearchMode = false;
    /**
     * Shallow fleet copies that share the originals' children list but carry the number of
     * matching vehicles as totalCount.
     */
    private final List<VehicleTreeInfoBean> treeSearchFilteredFleetList = new ArrayList<>();
    /**
     * Stops onLoading from starting another load-more while one is in progress; treeLoadMoreData
     * clears it on every exit path.
     */
    private boolean treeLoadingMore = false;
    /**
     * One-based number of the last page appended to the right list outside search.
     */
    private int treeCurrentPage = 1;
    /**
     * False once the whole flattened list is on screen, which turns further load-more pulls into
     * no-ops.
     */
    private boolean treeHasMoreData = true;

    /**
     * 车队管理端多选模式选中的车辆列表（多选模式下交给 VehicleTreeExpandableAdapter 使用）
     */
    private final List<VehicleTreeInfoBean> treeSelectedVehicles = new ArrayList<>();
    /**
     * Nothing ever adds to this list. It is handed to the adapter in single-select mode so that no
     * row shows as checked.
     */
    private final List<VehicleTreeInfoBean> treeEmptySelection = new ArrayList<>();

    // ==================== 骑手端视图 ====================

    private RecyclerView driverRvVehicleList;
    private ProgressBar driverPbLoading;
    private LinearLayout driverLlSelectAll;
    private ImageView driverIvSelectAll;
    private TextView driverTvSelectAllText;
    private View driverLlBottom;
    private TextView driverTvConfirm;

    private DriverVehicleAdapter driverAdapter;
    /**
     * Adapter positions of checked cards. They refer to the current data list, so
     * showDriverVehicles clears them whenever new data is set.
     */
    private final Set<Integer> driverSelectedPositions = new HashSet<>();

    /**
     * Besides picking the layout, this records the role in isDriver. Both layouts use ids such as
     * rv_vehicle_list, pb_loading and ll_bottom, so which view fields get bound depends on which
     * layout was inflated here.
     */
    @Override
    public int getLayoutResId() {
        isDriver = LoginManager.getInstance().getCurrentRole() == 1002;
        return isDriver ? R.layout.activity_vehicle_select_driver : R.layout.activity_vehicle_select_manager;
    }

    @Override
    public Class<VehicleSelectPresenter> onCreatePresenter() {
        return VehicleSelectPresenter.class;
    }

    /**
     * parseSelectMode must run before either init method, because both read selectMode to set the
     * adapter mode and the visibility of the select-all and bottom views.
     */
    @Override
    public void onComplete() {
        // 解析选择模式
        parseSelectMode();

        // 返回按钮
        View ivBack = getActivity().findViewById(R.id.iv_activity_back);
        // findViewById returns null when the inflated layout has no view with this id, so the back
        // handler is attached only if the view exists.
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> finish());
        }

        if (isDriver) {
            initDriverViews();
            // 骑手端加载车辆列表
            showLoadingView();
            // The loading view shown just before this call is hidden again by showDriverVehicles,
            // which calls hideLoadingView.
            mPresenter.loadDriverVehicles();
        } else {
            initManagerViews();
            // 车队管理端加载车辆树
            showLoadingView();
            // showManagerVehicleTree calls hideLoadingView when the tree arrives, whether or not
            // it holds data.
            mPresenter.loadManagerVehicleTree();
        }
    }

    // ==================== 解析选择模式 ====================

    /**
     * 解析 Intent / Bundle 中的选择模式（兼容 vehicle_select_mode 和 vehicle_search_mode）
     */
    private void parseSelectMode() {
        // Resetting to 2 first makes multi-select the default when neither key is present. Lookup
        // order is the Intent's vehicle_select_mode, then the Intent's vehicle_search_mode, then
        // the same two keys in the Bundle. The first key found wins, and the Bundle is read only
        // when the Intent has neither key.
        selectMode = 2;
        Intent intent = getmIntent();
        if (intent != null) {
            if (intent.hasExtra("vehicle_select_mode")) {
                selectMode = intent.getIntExtra("vehicle_select_mode", 2);
                return;
            }
            if (intent.hasExtra("vehicle_search_mode")) {
                selectMode = intent.getIntExtra("vehicle_search_mode", 2);
                return;
            }
        }
        if (getmBundle() != null) {
            if (getmBundle().containsKey("vehicle_select_mode")) {
                selectMode = getmBundle().getInt("vehicle_select_mode", 2);
            } else if (getmBundle().containsKey("vehicle_search_mode")) {
                selectMode = getmBundle().getInt("vehicle_search_mode", 2);
            }
        }
    }

    /**
     * Values other than 1 and 2 make both checks false. The tree view then ignores vehicle taps
     * and hides its bottom bar, while the driver list takes its single-select branches, which test
     * only isMultiSelectMode.
     */
    private boolean isSingleSelectMode() {
        return selectMode == 1;
    }

    private boolean isMultiSelectMode() {
        return selectMode == 2;
    }

    /**
     * Returns true when the vehicle is not in treeSelectedVehicles. Matching is by VIN, not by
     * object identity, so a copy of a selected bean counts as selected. A null vehicle or a null
     * VIN counts as not selected.
     */
    private boolean noVehicleSelected(VehicleTreeInfoBean vehicle) {
        if (vehicle == null || vehicle.getVin() == null) return true;
        for (VehicleTreeInfoBean selected : treeSelectedVehicles) {
            if (vehicle.getVin().equals(selected.getVin())) return false;
        }
        return true;
    }

    /**
     * Removes only the first entry with the same VIN. Vehicles without a VIN are left alone, which
     * matches toggleGroupSelection, where only beans with a VIN are ever added.
     */
    private void removeSelectedVehicle(VehicleTreeInfoBean vehicle) {
        if (vehicle == null || vehicle.getVin() == null) return;
        for (int i = 0; i < treeSelectedVehicles.size(); i++) {
            if (vehicle.getVin().equals(treeSelectedVehicles.get(i).getVin())) {
                treeSelectedVehicles.remove(i);
                return;
            }
        }
    }

    /**
     * In multi-select mode the live treeSelectedVehicles list is passed; otherwise the
     * always-empty treeEmptySelection is. This keeps the adapter's checked state consistent with
     * the mode after each data change.
     */
    private void applySelectionToAdapter() {
        treeExpandableAdapter.setSelectedVehicles(isMultiSelectMode() ? treeSelectedVehicles : treeEmptySelection);
    }

    /**
     * Any node whose children are null or empty counts as a leaf and is returned, unless it is a
     * fleet or group node. Deeper nodes are flattened recursively in tree order.
     */
    private List<VehicleTreeInfoBean> treeGetAllVehicles(VehicleTreeInfoBean node) {
        List<VehicleTreeInfoBean> list = new ArrayList<>();
        // A null node, or a node with no children list, yields an empty list. Each call builds a
        // new list, so callers may keep or change it freely.
        if (node == null || node.getChildren() == null) return list;
        for (VehicleTreeInfoBean child : node.getChildren()) {
            if (child.getChildren() == null || child.getChildren().isEmpty()) {
                if (!child.isFleet() && !child.isGroup()) list.add(child);
            } else {
                list.addAll(treeGetAllVehicles(child));
            }
        }
        return list;
    }

    /**
     * Concatenates the vehicles of treeFleetList in fleet order. It always walks the full list,
     * even in search mode, so select-all and its totals cover every vehicle and not only the
     * matches.
     */
    private List<VehicleTreeInfoBean> treeGetAllVehiclesFromAllFleets() {
        List<VehicleTreeInfoBean> list = new ArrayList<>();
        for (VehicleTreeInfoBean fleet : treeFleetList) {
            list.addAll(treeGetAllVehicles(fleet));
        }
        return list;
    }

    // ==================== 车队管理端初始化 ====================

    private void initManagerViews() {
        // Binds the views of the manager layout. The bottom-bar views are null-checked wherever
        // they are used.
        Activity activity = getActivity();
        etSearch = activity.findViewById(R.id.et_search);
        treePrlPullRefresh = activity.findViewById(R.id.prl_pull_refresh);
        treeRvVehicleList = activity.findViewById(R.id.rv_vehicle_list);
        treePbLoading = activity.findViewById(R.id.pb_loading);
        rvGroupList = activity.findViewById(R.id.rv_group_list);
        llBottom = activity.findViewById(R.id.ll_bottom);
        tvSelectAll = activity.findViewById(R.id.tv_select_all);
        tvSelectedCount = activity.findViewById(R.id.tv_selected_count);
        btConfirm = activity.findViewById(R.id.bt_confirm);
        tvSearch = activity.findViewById(R.id.tv_search);

        initVehicleTreeView();
    }

    private void initVehicleTreeView() {
        // The left list shows fleets and has its empty view turned off. The right list shows the
        // NO_DATA empty view when it has no rows.
        rvGroupList.setLayoutManager(new LinearLayoutManager(getActivity()));
        treeGroupAdapter = new VehicleTreeGroupAdapter(getActivity());
        treeGroupAdapter.setUseEmpty(false);
        rvGroupList.setAdapter(treeGroupAdapter);

        treeRvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        treeExpandableAdapter = new VehicleTreeExpandableAdapter(getActivity());
        // Multi-select is fixed on the adapter only once, here, so selectMode must already be
        // parsed and must not change afterwards.
        treeExpandableAdapter.setMultiSelect(isMultiSelectMode());
        treeExpandableAdapter.setEmptyType(EmptyType.NO_DATA);
        treeRvVehicleList.setAdapter(treeExpandableAdapter);

        if (isMultiSelectMode()) {
            if (llBottom != null) llBottom.setVisibility(View.VISIBLE);
            if (tvSelectAll != null) tvSelectAll.setVisibility(View.VISIBLE);
            if (tvSelectedCount != null) tvSelectedCount.setVisibility(View.VISIBLE);
            if (btConfirm != null) btConfirm.setOnClickListener(v -> confirmMultiSelectionAndFinish());
            if (tvSelectAll != null) tvSelectAll.setOnClickListener(v -> toggleSelectAll());
            // Starts from an empty selection, so updateBottomUI first shows a count of 0.
            treeSelectedVehicles.clear();
            updateBottomUI();
        } else {
            if (llBottom != null) llBottom.setVisibility(View.GONE);
        }

        if (treePbLoading != null) {
            treePbLoading.setVisibility(View.GONE);
        }

        // Gives the adapter its selection list before any rows arrive. Each refresh method passes
        // it again after setting data.
        applySelectionToAdapter();
        initTreePullRefresh();
        initTreeListeners();
    }

    private void initTreePullRefresh() {
        if (treePrlPullRefresh == null) return;
        treePrlPullRefresh.setTargetView(treeRvVehicleList);
        treePrlPullRefresh.setRefreshEnable(true);
        treePrlPullRefresh.setLoadMoreEnable(true);
        treePrlPullRefresh.setTwinkEnable(true);
        treePrlPullRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts paging at page 1 and re-allows load-more. The
                // rebuild runs on the tree already in memory rather than requesting new data.
                treeCurrentPage = 1;
                treeHasMoreData = true;
                if (treeInSearchMode) {
                    // Passing false keeps the expansion choices made during this search.
                    treeRefreshSearchRightList(treeCurrentSearchKeyword.toLowerCase(), false);
                } else {
                    treeRefreshRightListWithPagination();
                }
                // The rebuild above finishes before this call, so the refresh spinner can be
                // stopped right away.
                treePrlPullRefresh.refreshComplete();
            }

            @Override
            public void onLoading() {
                // Search results are shown whole and unpaged, so load-more only stops the spinner
                // here.
                if (treeInSearchMode) {
                    treePrlPullRefresh.loadMoreComplete();
                    return;
                }
                if (treeLoadingMore || !treeHasMoreData) {
                    treePrlPullRefresh.loadMoreComplete();
                    return;
                }
                // Both the flag and the page number are advanced before treeLoadMoreData, which
                // reads treeCurrentPage to choose its slice.
                treeLoadingMore = true;
                treeCurrentPage++;
                treeLoadMoreData();
            }
        });
    }

    private void initTreeListeners() {
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit re-runs the search. Clearing the box therefore leaves search mode
                // through the blank-keyword branch of treeDoSearch.
                treeDoSearch(s.toString());
            }
        });

        tvSearch.setOnClickListener(v -> {
            // Re-running with unchanged text counts as an old search, which keeps the current
            // expansions and selected fleet.
            String keyword = etSearch.getText().toString();
            treeDoSearch(keyword);
        });

        // position indexes the data the left adapter currently holds, so in search mode it points
        // into the filtered fleet list.
        treeGroupAdapter.setOnGroupSelectListener((data, position) -> {
            treeSelectedFleetPosition = position;
            treeExpandedGroupIds.clear();

            if (treeInSearchMode) {
                // true expands every group of the newly chosen fleet that has a match.
                treeRefreshSearchRightList(treeCurrentSearchKeyword.toLowerCase(), true);
            } else {
                // The expansion ids must be set before the list is rebuilt, because the rebuild
                // reads them.
                treeAutoExpandFirstGroup();
                treeRefreshRightList();
            }
        });

        treeExpandableAdapter.setOnItemClickListener(new VehicleTreeExpandableAdapter.OnItemClickListener() {
            @Override
            public void onGroupClick(VehicleTreeInfoBean data, int position, boolean isExpanded) {
                // The id is added when isExpanded is true and removed otherwise, and the right
                // list is then rebuilt from the id set. Outside search the rebuild goes through
                // treeRefreshRightList, which returns the list to its first page.
                String groupId = data.getUniqueValue();
                if (groupId == null && data.getValue() != null) {
                    groupId = String.valueOf(data.getValue());
                }
                if (isExpanded) {
                    treeExpandedGroupIds.add(groupId);
                } else {
                    treeExpandedGroupIds.remove(groupId);
                }
                treeRefreshCurrentView();
            }

            @Override
            public void onGroupCheckClick(VehicleTreeInfoBean data, int position) {
                // Group checkboxes act only in multi-select mode. The whole adapter is refreshed
                // because a single tap can change many rows.
                if (!isMultiSelectMode()) return;
                toggleGroupSelection(data);
                treeExpandableAdapter.notifyAllSelectionChanged();
                updateBottomUI();
            }

            @Override
            public void onVehicleClick(VehicleTreeInfoBean data, int position) {
                // In single-select mode the screen returns this vehicle at once. In multi-select
                // mode it toggles the vehicle by VIN and redraws only this row.
                if (data == null) return;
                if (isSingleSelectMode()) {
                    finishWithSingleSelection(data);
                } else if (isMultiSelectMode()) {
                    toggleVehicleSelection(data);
                    treeExpandableAdapter.notifySelectionChanged(position);
                    updateBottomUI();
                }
            }
        });
    }

    // ==================== 树形数据处理 ====================

    private void treeApplyVehicleTreeData(List<VehicleTreeInfoBean> treeData) {
        // Rebuilds all tree state from a fresh response: the fleets, the expansions and, in
        // multi-select mode, the selection are reset. Top-level type 0 nodes become fleets. The
        // type 0 children of a type -1 node also become fleets, while its type 1 and type 2
        // children are gathered into one synthetic fleet appended after them. Nodes of any other
        // type, or with a null type, are dropped.
        if (treePbLoading != null) treePbLoading.setVisibility(View.VISIBLE);

        treeFleetList.clear();
        treeExpandedGroupIds.clear();
        if (isMultiSelectMode()) {
            treeSelectedVehicles.clear();
        }

        if (treeData != null) {
            for (VehicleTreeInfoBean node : treeData) {
                if (node.getType() != null && node.getType() == 0) {
                    treeFleetList.add(node);
                } else if (node.getType() != null && node.getType() == -1 && node.getChildren() != null) {
                    // Example: a type -1 node holding fleet F, group G and vehicle V gives
                    // treeFleetList = [F, 无车队], where 无车队 holds G and a 无车组 node holding V.
                    List<VehicleTreeInfoBean> namedFleets = new ArrayList<>();
                    List<VehicleTreeInfoBean> directVehicles = new ArrayList<>();
                    for (VehicleTreeInfoBean child : node.getChildren()) {
                        if (child.getType() != null && child.getType() == 0) {
                            namedFleets.add(child);
                        } else if (child.getType() != null && (child.getType() == 1 || child.getType() == 2)) {
                            directVehicles.add(child);
                        }
                    }
                    treeFleetList.addAll(namedFleets);
                    if (!directVehicles.isEmpty()) {
                        // This caller passes type 1 and type 2 nodes. Groups go directly inside
                        // 无车队 and vehicles end up under its 无车组 node.
                        VehicleTreeInfoBean noFleetNode = treeCreateNoFleetNode(directVehicles);
                        treeFleetList.add(noFleetNode);
                    }
                }
            }
        }

        // The left list gets the full fleet list. The first fleet is selected and one of its
        // groups expanded only when at least one fleet exists.
        treeGroupAdapter.setData(treeFleetList);

        if (!treeFleetList.isEmpty()) {
            treeSelectedFleetPosition = 0;
            treeGroupAdapter.setSelectedPosition(0);
            treeAutoExpandFirstGroup();
            treeRefreshRightList();
        }

        if (treePbLoading != null) treePbLoading.setVisibility(View.GONE);
        // Refreshes the count and the select-all state for the selection that was just cleared.
        if (isMultiSelectMode()) updateBottomUI();
    }

    /**
     * Counts the vehicles under the fleet whose lowercased plate or VIN contains the keyword. A
     * missing plate or VIN is treated as empty text, which can still match the keyword through the
     * other field.
     */
    private int treeCountMatchingVehicles(VehicleTreeInfoBean fleet, String lowerKeyword) {
        int count = 0;
        List<VehicleTreeInfoBean> allVehicles = treeGetAllVehicles(fleet);
        for (VehicleTreeInfoBean vehicle : allVehicles) {
            String plate = vehicle.getPlate() != null ? vehicle.getPlate().toLowerCase() : "";
            String vin = vehicle.getVin() != null ? vehicle.getVin().toLowerCase() : "";
            if (plate.contains(lowerKeyword) || vin.contains(lowerKeyword)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Keeps type 1 groups as direct children and wraps the type 2 vehicles in a 无车组 node appended
     * after them. Example: input [group G with 3 vehicles, V1, V2] gives children [G, 无车组(V1, V2)]
     * and a totalCount of 5, since treeGetAllVehicles descends into both.
     */
    private VehicleTreeInfoBean treeCreateNoFleetNode(List<VehicleTreeInfoBean> directVehicles) {
        List<VehicleTreeInfoBean> groupNodes = new ArrayList<>();
        List<VehicleTreeInfoBean> trueDirectVehicles = new ArrayList<>();
        for (VehicleTreeInfoBean child : directVehicles) {
            if (child.getType() != null && child.getType() == 1) {
                groupNodes.add(child);
            } else if (child.getType() != null && child.getType() == 2) {
                trueDirectVehicles.add(child);
            }
        }

        List<VehicleTreeInfoBean> noFleetChildren = new ArrayList<>(groupNodes);
        if (!trueDirectVehicles.isEmpty()) {
            VehicleTreeInfoBean noGroupNode = treeCreateNoGroupNodeForFleet(trueDirectVehicles);
            noFleetChildren.add(noGroupNode);
        }

        VehicleTreeInfoBean noFleetNode = new VehicleTreeInfoBean();
        noFleetNode.setType(0);
        noFleetNode.setLabel("无车队");
        noFleetNode.setName("无车队");
        // The value -1L and the id "no_fleet" mark the synthetic fleet. Its totalCount is the
        // number of vehicles under it, those of its groups included.
        noFleetNode.setValue(-1L);
        // The value -1L and the id no_fleet mark this synthetic fleet.
        noFleetNode.setUniqueValue("no_fleet");
        noFleetNode.setChildren(noFleetChildren);
        noFleetNode.setTotalCount(treeGetAllVehicles(noFleetNode).size());
        return noFleetNode;
    }

    /**
     * Its value -2L and its id no_group_no_fleet mark the synthetic group;
     * treeAutoExpandFirstGroup looks for this id in its second pass.
     */
    private VehicleTreeInfoBean treeCreateNoGroupNodeForFleet(List<VehicleTreeInfoBean> vehicles) {
        VehicleTreeInfoBean noGroupNode = new VehicleTreeInfoBean();
        noGroupNode.setType(1);
        noGroupNode.setLabel("无车组");
        noGroupNode.setName("无车组");
        noGroupNode.setValue(-2L);
        noGroupNode.setUniqueValue("no_group_no_fleet");
        noGroupNode.setTotalCount(vehicles.size());
        noGroupNode.setChildren(vehicles);
        return noGroupNode;
    }

    /**
     * Expands at most one entry of the selected fleet, trying three passes in order. First it
     * takes the first type 1 child that has vehicles; then a type 1 child with a no_group or
     * no_group_no_fleet id; and finally, if any direct type 2 child exists, the id no_group.
     */
    private void treeAutoExpandFirstGroup() {
        if (treeFleetList.isEmpty()) return;
        // Guards against an index left over from a longer list.
        if (treeSelectedFleetPosition >= treeFleetList.size()) return;
        VehicleTreeInfoBean selectedFleet = treeFleetList.get(treeSelectedFleetPosition);
        if (selectedFleet.getChildren() == null) return;

        for (VehicleTreeInfoBean child : selectedFleet.getChildren()) {
            if (child.getType() != null && child.getType() == 1 &&
                    child.getChildren() != null && !child.getChildren().isEmpty()) {
                String groupId = child.getUniqueValue();
                if (groupId == null && child.getValue() != null) {
                    groupId = String.valueOf(child.getValue());
                }
                // If the first non-empty group has no usable id, nothing is expanded, and the
                // return below still skips the later passes.
                if (groupId != null) {
                    treeExpandedGroupIds.add(groupId);
                }
                return;
            }
        }

        // Reached only when every type 1 child has a null or empty children list.
        for (VehicleTreeInfoBean child : selectedFleet.getChildren()) {
            if (child.getType() != null && child.getType() == 1) {
                String groupId = child.getUniqueValue();
                if ("no_group".equals(groupId) || "no_group_no_fleet".equals(groupId)) {
                    treeExpandedGroupIds.add(groupId);
                    return;
                }
            }
        }

        for (VehicleTreeInfoBean child : selectedFleet.getChildren()) {
            if (child.getType() != null && child.getType() == 2) {
                treeExpandedGroupIds.add("no_group");
                return;
            }
        }
    }

    // ==================== 树形搜索 ====================

    private void treeDoSearch(String keyword) {
        // A search made before any tree data has loaded is ignored.
        if (treeFleetList.isEmpty()) return;

        // Blank or whitespace-only input leaves search mode and restores the full list as it was
        // after data load, with the first fleet selected.
        if (keyword == null || keyword.trim().isEmpty()) {
            treeInSearchMode = false;
            treeCurrentSearchKeyword = "";
            treeSearchFilteredFleetList.clear();
            treeGroupAdapter.setData(treeFleetList);
            treeSelectedFleetPosition = 0;
            treeGroupAdapter.setSelectedPosition(0);
            treeExpandedGroupIds.clear();
            treeAutoExpandFirstGroup();
            treeRefreshRightList();
            return;
        }

        // A search counts as new when search mode was off or the keyword changed. Only a new
        // search clears the expansions and resets the fleet index.
        boolean isNewSearch = !treeInSearchMode || !keyword.equals(treeCurrentSearchKeyword);
        treeInSearchMode = true;
        treeCurrentSearchKeyword = keyword;
        if (isNewSearch) {
            treeExpandedGroupIds.clear();
        }
        // The keyword is lowercased with the default locale, as are the plates and VINs it is
        // compared against.
        String lowerKeyword = keyword.toLowerCase();
        treeSearchFilteredFleetList.clear();

        // Example: keyword ab against a fleet where two of five plates contain ab yields a copy
        // with totalCount 2. A fleet with no match, or with no children list, is left out.
        for (VehicleTreeInfoBean fleet : treeFleetList) {
            if (fleet == null || fleet.getChildren() == null) continue;
            int matchCount = treeCountMatchingVehicles(fleet, lowerKeyword);
            if (matchCount > 0) {
                VehicleTreeInfoBean filteredFleet = new VehicleTreeInfoBean();
                filteredFleet.setType(fleet.getType());
                filteredFleet.setLabel(fleet.getLabel());
                filteredFleet.setName(fleet.getName());
                filteredFleet.setValue(fleet.getValue());
                filteredFleet.setUniqueValue(fleet.getUniqueValue());
                // The children list is shared, not copied; treeRefreshSearchRightList filters it
                // again when it builds the rows.
                filteredFleet.setChildren(fleet.getChildren());
                filteredFleet.setTotalCount(matchCount);
                treeSearchFilteredFleetList.add(filteredFleet);
            }
        }

        treeGroupAdapter.setData(treeSearchFilteredFleetList);

        if (!treeSearchFilteredFleetList.isEmpty()) {
            // A new search, or an index past the end of the shorter filtered list, snaps the
            // selection back to the first fleet.
            if (isNewSearch || treeSelectedFleetPosition >= treeSearchFilteredFleetList.size()) {
                treeSelectedFleetPosition = 0;
            }
            treeGroupAdapter.setSelectedPosition(treeSelectedFleetPosition);
        }

        // This runs even when nothing matched, and in that case it empties the right list.
        treeRefreshSearchRightList(lowerKeyword, isNewSearch);
    }

    // ==================== 树形右侧列表刷新 ====================

    private void treeRefreshRightList() {
        // Used outside search only. It builds the full row list for the selected fleet from the
        // expansion set and shows page one.
        if (treeFleetList.isEmpty() || treeSelectedFleetPosition >= treeFleetList.size()) return;
        VehicleTreeInfoBean selectedFleet = treeFleetList.get(treeSelectedFleetPosition);
        // buildRightList takes a List, so the ids are copied out of the set into a new list.
        List<String> expandedIds = new ArrayList<>(treeExpandedGroupIds);
        List<VehicleTreeExpandableAdapter.RightListItem> fullRightList =
                VehicleTreeExpandableAdapter.buildRightList(selectedFleet, expandedIds);

        // Resetting the page here keeps the slices of treeLoadMoreData lined up with the rows on
        // screen.
        treeCurrentPage = 1;
        // Example: 7 rows are all shown and load-more is turned off, while 23 rows show rows 0 to
        // 9 and leave treeHasMoreData true.
        if (fullRightList.size() <= TREE_PAGE_SIZE) {
            treeHasMoreData = false;
            treeExpandableAdapter.setData(fullRightList);
        } else {
            treeHasMoreData = true;
            List<VehicleTreeExpandableAdapter.RightListItem> firstPageData =
                    fullRightList.subList(0, TREE_PAGE_SIZE);
            treeExpandableAdapter.setData(firstPageData);
        }
        applySelectionToAdapter();
    }

    /**
     * Same as treeRefreshRightList, except that it leaves treeCurrentPage alone; its only caller,
     * onRefresh, has already set the page to 1.
     */
    private void treeRefreshRightListWithPagination() {
        if (treeFleetList.isEmpty() || treeSelectedFleetPosition >= treeFleetList.size()) return;
        VehicleTreeInfoBean selectedFleet = treeFleetList.get(treeSelectedFleetPosition);
        List<String> expandedIds = new ArrayList<>(treeExpandedGroupIds);
        List<VehicleTreeExpandableAdapter.RightListItem> fullRightList =
                VehicleTreeExpandableAdapter.buildRightList(selectedFleet, expandedIds);

        if (fullRightList.size() <= TREE_PAGE_SIZE) {
            treeHasMoreData = false;
            treeExpandableAdapter.setData(fullRightList);
        } else {
            treeHasMoreData = true;
            List<VehicleTreeExpandableAdapter.RightListItem> firstPageData =
                    fullRightList.subList(0, TREE_PAGE_SIZE);
            treeExpandableAdapter.setData(firstPageData);
        }
        applySelectionToAdapter();
    }

    private void treeLoadMoreData() {
        // Every exit path calls loadMoreComplete and clears treeLoadingMore, so the spinner stops
        // and a later pull can load again.
        if (treeFleetList.isEmpty() || treeSelectedFleetPosition >= treeFleetList.size()) {
            treePrlPullRefresh.loadMoreComplete();
            treeLoadingMore = false;
            return;
        }

        // The full list is rebuilt on every call from the current expansion set, and the slice is
        // cut from that new list.
        VehicleTreeInfoBean selectedFleet = treeFleetList.get(treeSelectedFleetPosition);
        List<String> expandedIds = new ArrayList<>(treeExpandedGroupIds);
        List<VehicleTreeExpandableAdapter.RightListItem> fullRightList =
                VehicleTreeExpandableAdapter.buildRightList(selectedFleet, expandedIds);

        // Example with 23 rows: page 2 appends rows 10 to 19 and keeps treeHasMoreData true, and
        // page 3 appends rows 20 to 22 and sets it false.
        int startIndex = (treeCurrentPage - 1) * TREE_PAGE_SIZE;
        int endIndex = Math.min(treeCurrentPage * TREE_PAGE_SIZE, fullRightList.size());

        // A start index past the end means nothing is left to append, so paging is turned off.
        if (startIndex >= fullRightList.size()) {
            treeHasMoreData = false;
            treePrlPullRefresh.loadMoreComplete();
            treeLoadingMore = false;
            return;
        }

        List<VehicleTreeExpandableAdapter.RightListItem> newData =
                fullRightList.subList(startIndex, endIndex);
        treeExpandableAdapter.appendList(newData);
        applySelectionToAdapter();
        treeHasMoreData = endIndex < fullRightList.size();
        treePrlPullRefresh.loadMoreComplete();
        treeLoadingMore = false;
    }

    private void treeRefreshSearchRightList(String lowerKeyword, boolean isNewSearch) {
        // In search mode the index points into treeSearchFilteredFleetList. When there are no
        // matches or the index is out of range, the right list is emptied.
        if (treeSearchFilteredFleetList.isEmpty() || treeSelectedFleetPosition >= treeSearchFilteredFleetList.size()) {
            treeExpandableAdapter.setData(new ArrayList<>());
            return;
        }

        VehicleTreeInfoBean selectedFleet = treeSearchFilteredFleetList.get(treeSelectedFleetPosition);
        List<VehicleTreeExpandableAdapter.RightListItem> rightList = new ArrayList<>();
        if (selectedFleet.getChildren() == null) {
            treeExpandableAdapter.setData(rightList);
            return;
        }

        // Only direct children of the fleet are split here, into type 1 groups and type 2
        // vehicles; children of any other type are ignored.
        List<VehicleTreeInfoBean> namedGroups = new ArrayList<>();
        List<VehicleTreeInfoBean> ungroupedVehicles = new ArrayList<>();
        for (VehicleTreeInfoBean child : selectedFleet.getChildren()) {
            if (child.getType() != null && child.getType() == 1) {
                namedGroups.add(child);
            } else if (child.getType() != null && child.getType() == 2) {
                ungroupedVehicles.add(child);
            }
        }

        // Each group's vehicles are flattened with treeGetAllVehicles, so vehicles in nested
        // groups appear directly under the top group. Groups without a match are left out
        // entirely.
        for (VehicleTreeInfoBean group : namedGroups) {
            List<VehicleTreeInfoBean> filteredVehicles = new ArrayList<>();
            List<VehicleTreeInfoBean> allVehicles = treeGetAllVehicles(group);
            for (VehicleTreeInfoBean vehicle : allVehicles) {
                String plate = vehicle.getPlate() != null ? vehicle.getPlate().toLowerCase() : "";
                String vin = vehicle.getVin() != null ? vehicle.getVin().toLowerCase() : "";
                if (plate.contains(lowerKeyword) || vin.contains(lowerKeyword)) {
                    filteredVehicles.add(vehicle);
                }
            }

            if (!filteredVehicles.isEmpty()) {
                String groupId = group.getUniqueValue();
                if (groupId == null && group.getValue() != null) {
                    groupId = String.valueOf(group.getValue());
                }
                // A new search expands every group that has a match. On later rebuilds the user's
                // own toggles, kept in treeExpandedGroupIds, decide.
                if (isNewSearch && groupId != null) {
                    treeExpandedGroupIds.add(groupId);
                }
                boolean isExpanded = groupId != null && treeExpandedGroupIds.contains(groupId);
                rightList.add(new VehicleTreeExpandableAdapter.RightListItem(group, isExpanded));

                if (isExpanded) {
                    for (VehicleTreeInfoBean v : filteredVehicles) {
                        rightList.add(new VehicleTreeExpandableAdapter.RightListItem(v));
                    }
                }
            }
        }

        List<VehicleTreeInfoBean> filteredUngrouped = new ArrayList<>();
        for (VehicleTreeInfoBean vehicle : ungroupedVehicles) {
            String plate = vehicle.getPlate() != null ? vehicle.getPlate().toLowerCase() : "";
            String vin = vehicle.getVin() != null ? vehicle.getVin().toLowerCase() : "";
            if (plate.contains(lowerKeyword) || vin.contains(lowerKeyword)) {
                filteredUngrouped.add(vehicle);
            }
        }

        // Direct vehicles that match go under a fresh synthetic header with its own id,
        // no_group_search. Example: keyword 12 with direct plates A12 and B34 gives one 无车组 header
        // with totalCount 1, followed by the A12 row when expanded.
        if (!filteredUngrouped.isEmpty()) {
            VehicleTreeInfoBean noGroupNode = new VehicleTreeInfoBean();
            noGroupNode.setType(1);
            noGroupNode.setLabel("无车组");
            noGroupNode.setName("无车组");
            noGroupNode.setValue(-2L);
            noGroupNode.setUniqueValue("no_group_search");
            noGroupNode.setTotalCount(filteredUngrouped.size());
            noGroupNode.setChildren(filteredUngrouped);

            if (isNewSearch) {
                treeExpandedGroupIds.add("no_group_search");
            }
            boolean isExpanded = treeExpandedGroupIds.contains("no_group_search");
            rightList.add(new VehicleTreeExpandableAdapter.RightListItem(noGroupNode, isExpanded));

            if (isExpanded) {
                for (VehicleTreeInfoBean v : filteredUngrouped) {
                    rightList.add(new VehicleTreeExpandableAdapter.RightListItem(v));
                }
            }
        }

        // The search list is set whole and unpaged, which is why onLoading ignores load-more in
        // search mode.
        treeExpandableAdapter.setData(rightList);
        applySelectionToAdapter();
    }

    /**
     * Rebuilds the right list in whichever mode is active without changing the fleet. Search mode
     * keeps the current expansions.
     */
    private void treeRefreshCurrentView() {
        if (treeInSearchMode) {
            treeRefreshSearchRightList(treeCurrentSearchKeyword.toLowerCase(), false);
        } else {
            treeRefreshRightList();
        }
    }

    // ==================== 车队管理端多选逻辑 ====================

    private void toggleVehicleSelection(VehicleTreeInfoBean vehicle) {
        // Toggles by VIN: an entry with the same VIN is removed; otherwise this object is added.
        // Vehicles without a VIN are ignored.
        if (vehicle == null || vehicle.getVin() == null) return;
        for (int i = 0; i < treeSelectedVehicles.size(); i++) {
            if (vehicle.getVin().equals(treeSelectedVehicles.get(i).getVin())) {
                treeSelectedVehicles.remove(i);
                return;
            }
        }
        treeSelectedVehicles.add(vehicle);
    }

    /**
     * If any vehicle with a VIN under the node is unselected, all such unselected vehicles are
     * added. Only when every one is already selected are they all removed. Example: a group of 3
     * with 1 selected becomes 3 selected, and tapping again leaves 0.
     */
    private void toggleGroupSelection(VehicleTreeInfoBean groupNode) {
        List<VehicleTreeInfoBean> vehiclesInGroup = treeGetAllVehicles(groupNode);
        boolean hasUnselected = false;
        for (VehicleTreeInfoBean v : vehiclesInGroup) {
            if (v.getVin() != null && noVehicleSelected(v)) {
                hasUnselected = true;
                break;
            }
        }
        if (hasUnselected) {
            for (VehicleTreeInfoBean v : vehiclesInGroup) {
                if (v.getVin() != null && noVehicleSelected(v)) {
                    treeSelectedVehicles.add(v);
                }
            }
        } else {
            for (VehicleTreeInfoBean v : vehiclesInGroup) {
                removeSelectedVehicle(v);
            }
        }
    }

    /**
     * Compares sizes only. When the selection holds at least as many entries as there are vehicles
     * in all fleets, it is cleared; otherwise it is replaced by all of them. Example: 4 of 10
     * becomes 10, and 10 of 10 becomes 0. With no vehicles it stays empty.
     */
    private void toggleSelectAll() {
        List<VehicleTreeInfoBean> allVehicles = treeGetAllVehiclesFromAllFleets();
        if (treeSelectedVehicles.size() >= allVehicles.size() && !allVehicles.isEmpty()) {
            treeSelectedVehicles.clear();
        } else {
            treeSelectedVehicles.clear();
            treeSelectedVehicles.addAll(allVehicles);
        }
        treeExpandableAdapter.notifyAllSelectionChanged();
        updateBottomUI();
    }

    /**
     * Shows the selected count and marks select-all as selected once the count reaches the total
     * over all fleets, for example 10 of 10. With zero vehicles it is never marked.
     */
    private void updateBottomUI() {
        if (!isMultiSelectMode() || tvSelectedCount == null || tvSelectAll == null) return;

        int selectedCount = treeSelectedVehicles.size();
        tvSelectedCount.setText(String.format(Locale.getDefault(), "已选择%d辆", selectedCount));

        List<VehicleTreeInfoBean> allVehicles = treeGetAllVehiclesFromAllFleets();
        boolean isAllSelected = !allVehicles.isEmpty() && selectedCount >= allVehicles.size();
        tvSelectAll.setSelected(isAllSelected);
    }

    // ==================== 车队管理端确认选择 ====================

    private void confirmMultiSelectionAndFinish() {
        // Does nothing if the view has no Activity. Otherwise each chosen vehicle is copied with
        // its fleet and group names filled in, and the list is returned under
        // vehicle_search_result_list with RESULT_OK.
        Activity activity = getActivity();
        if (activity == null) return;

        Intent resultData = new Intent();
        // 补充 fleetName 和 groupName
        ArrayList<VehicleTreeInfoBean> enrichedVehicles = new ArrayList<>();
        // The result keeps the order of treeSelectedVehicles: tap order for single toggles, and
        // tree order after select-all.
        for (VehicleTreeInfoBean vehicle : treeSelectedVehicles) {
            enrichedVehicles.add(enrichVehicleWithParentNames(vehicle));
        }
        resultData.putExtra("vehicle_search_result_list", enrichedVehicles);
        activity.setResult(Activity.RESULT_OK, resultData);
        finish();
    }

    /**
     * 复制 VehicleTreeInfoBean（避免修改原始引用）
     */
    private VehicleTreeInfoBean copyVehicleTreeBean(VehicleTreeInfoBean original) {
        // Copies scalar fields one by one. Children and name are not set on the copy, so the
        // returned bean carries no subtree.
        VehicleTreeInfoBean copy = new VehicleTreeInfoBean();
        copy.setValue(original.getValue());
        copy.setUniqueValue(original.getUniqueValue());
        copy.setLabel(original.getLabel());
        copy.setType(original.getType());
        copy.setVehicleState(original.getVehicleState());
        copy.setTotalCount(original.getTotalCount());
        copy.setOnlineCount(original.getOnlineCount());
        copy.setOfflineCount(original.getOfflineCount());
        copy.setShowLock(original.getShowLock());
        copy.setVin(original.getVin());
        copy.setPlate(original.getPlate());
        copy.setStatus(original.getStatus());
        copy.setSelected(original.isSelected());
        copy.setModelImageUrl(original.getModelImageUrl());
        copy.setEnergyType(original.getEnergyType());
        copy.setFleetName(original.getFleetName());
        copy.setGroupName(original.getGroupName());
        return copy;
    }

    /**
     * 为车辆数据补充 fleetName 和 groupName
     * 遍历 treeFleetList 树结构，通过 VIN 匹配找到车辆在树中的父级车队名和车组名
     */
    private VehicleTreeInfoBean enrichVehicleWithParentNames(VehicleTreeInfoBean vehicle) {
        // A null vehicle gives null. When the VIN is empty or is not found in the tree, the copy
        // keeps the fleet and group names the original already had.
        if (vehicle == null) return null;
        VehicleTreeInfoBean copy = copyVehicleTreeBean(vehicle);
        String[] names = findFleetAndGroupName(vehicle.getVin());
        if (names != null) {
            copy.setFleetName(names[0]);
            copy.setGroupName(names[1]);
        }
        return copy;
    }

    /**
     * 在车辆树中查找指定 VIN 的车辆所属的车队名称和车组名称
     * @return String[]{fleetName, groupName}，未找到返回 null
     */
    private String[] findFleetAndGroupName(String vin) {
        // Fleets are searched in treeFleetList order, and the first match wins. The full list is
        // used even while a search filter is shown.
        if (TextUtils.isEmpty(vin)) return null;
        for (VehicleTreeInfoBean fleetNode : treeFleetList) {
            String[] result = findFleetAndGroupNameInNode(fleetNode, vin, fleetNode.getLabel(), "");
            if (result != null) return result;
        }
        return null;
    }

    /**
     * 递归在节点中查找 VIN 匹配的车辆，返回所属的 fleetName 和 groupName
     * @param node 当前节点
     * @param vin 要查找的 VIN
     * @param currentFleetName 当前所属车队名
     * @param currentGroupName 当前所属车组名
     * @return String[]{fleetName, groupName}
     */
    private String[] findFleetAndGroupNameInNode(VehicleTreeInfoBean node, String vin,
                                                  String currentFleetName, String currentGroupName) {
        // Example: fleet A, then group G1, then the vehicle with this VIN returns {A, G1}. A
        // vehicle directly under fleet A returns {A, ""}, because findFleetAndGroupName starts the
        // group name as an empty string.
        if (node == null) return null;

        // 如果是车辆节点且 VIN 匹配，返回当前的 fleetName 和 groupName
        if (node.isVehicle() && vin.equals(node.getVin())) {
            return new String[]{
                    currentFleetName != null ? currentFleetName : "",
                    currentGroupName != null ? currentGroupName : ""
            };
        }

        // Vehicles are checked before this line, so a matching vehicle with a null children list
        // is still found.
        if (node.getChildren() == null) return null;

        // 根据当前节点类型更新 fleetName / groupName
        String fleetName = currentFleetName;
        String groupName = currentGroupName;
        // Names are set only while descending. Entering a fleet does not clear a group name passed
        // down from above, and a null label becomes an empty string.
        if (node.isFleet()) {
            fleetName = node.getLabel() != null ? node.getLabel() : "";
        } else if (node.isGroup()) {
            groupName = node.getLabel() != null ? node.getLabel() : "";
        }

        // 递归搜索子节点
        for (VehicleTreeInfoBean child : node.getChildren()) {
            String[] result = findFleetAndGroupNameInNode(child, vin, fleetName, groupName);
            if (result != null) return result;
        }

        return null;
    }

    /**
     * Does nothing if the view has no Activity. Otherwise it returns one enriched copy under
     * vehicle_search_result with RESULT_OK.
     */
    private void finishWithSingleSelection(VehicleTreeInfoBean vehicle) {
        Activity activity = getActivity();
        if (activity == null) return;

        Intent resultData = new Intent();
        resultData.putExtra("vehicle_search_result", enrichVehicleWithParentNames(vehicle));
        activity.setResult(Activity.RESULT_OK, resultData);
        finish();
    }

    // ==================== 骑手端初始化 ====================

    private void initDriverViews() {
        // Binds the views of the driver layout. The select-all and bottom views are null-checked
        // wherever they are used.
        Activity activity = getActivity();
        driverRvVehicleList = activity.findViewById(R.id.rv_vehicle_list);
        driverPbLoading = activity.findViewById(R.id.pb_loading);
        driverLlSelectAll = activity.findViewById(R.id.ll_select_all);
        driverIvSelectAll = activity.findViewById(R.id.iv_select_all);
        driverTvSelectAllText = activity.findViewById(R.id.tv_select_all_text);
        driverLlBottom = activity.findViewById(R.id.ll_bottom);
        driverTvConfirm = activity.findViewById(R.id.tv_confirm);

        driverRvVehicleList.setLayoutManager(new LinearLayoutManager(activity));
        driverAdapter = new DriverVehicleAdapter();
        driverRvVehicleList.setAdapter(driverAdapter);

        if (isMultiSelectMode()) {
            // 多选模式：显示全选行和底部确认按钮
            if (driverLlSelectAll != null) {
                driverLlSelectAll.setVisibility(View.VISIBLE);
                driverLlSelectAll.setOnClickListener(v -> toggleDriverSelectAll());
            }
            if (driverLlBottom != null) driverLlBottom.setVisibility(View.VISIBLE);
            if (driverTvConfirm != null) driverTvConfirm.setOnClickListener(v -> confirmDriverMultiSelectionAndFinish());
            // Called here so the select-all row and the confirm button show an empty selection
            // before any data arrives.
            updateDriverSelectAllState();
            updateDriverConfirmButton();
        } else {
            // 单选模式：隐藏全选和底部按钮
            if (driverLlSelectAll != null) driverLlSelectAll.setVisibility(View.GONE);
            if (driverLlBottom != null) driverLlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 显示骑手端车辆列表数据
     */
    public void showDriverVehicles(List<VehicleBean> vehicleList) {
        // The selection is cleared before new data is set, because stored positions would point at
        // rows of the old list. A null list is shown as an empty one.
        hideLoadingView();
        if (driverPbLoading != null) driverPbLoading.setVisibility(View.GONE);
        if (driverRvVehicleList != null) driverRvVehicleList.setVisibility(View.VISIBLE);

        driverSelectedPositions.clear();
        driverAdapter.setData(vehicleList != null ? vehicleList : new ArrayList<>());

        if (isMultiSelectMode()) {
            updateDriverSelectAllState();
            updateDriverConfirmButton();
        }
    }

    /**
     * 显示车队管理端车辆树数据
     */
    public void showManagerVehicleTree(VehicleTreeResponse treeData) {
        // A null response or null tree shows a toast and closes the screen. An empty tree is still
        // applied and gives an empty fleet list.
        hideLoadingView();
        if (treeData != null && treeData.getVehicleTree() != null) {
            treeApplyVehicleTreeData(treeData.getVehicleTree());
        } else {
            showToast("暂无车辆数据");
            finish();
        }
    }

    // ==================== 骑手端选择逻辑 ====================

    private void toggleDriverSelectAll() {
        // All or nothing by position. When every position is already checked they are all cleared;
        // otherwise positions 0 to n-1 are all set. Example: 3 cards with 1 checked become {0, 1,
        // 2}, and tapping again empties the set.
        int totalCount = driverAdapter.getData().size();
        if (driverSelectedPositions.size() == totalCount && totalCount > 0) {
            driverSelectedPositions.clear();
        } else {
            driverSelectedPositions.clear();
            for (int i = 0; i < totalCount; i++) {
                driverSelectedPositions.add(i);
            }
        }
        // The whole list is redrawn because any card may have changed.
        driverAdapter.notifyDataSetChanged();
        updateDriverSelectAllState();
        updateDriverConfirmButton();
    }

    private void updateDriverSelectAllState() {
        if (driverIvSelectAll == null || driverTvSelectAllText == null) return;
        List<VehicleBean> data = driverAdapter.getData();
        // All are selected only when the list is non-empty and the number of checked positions
        // equals its size; the label then switches to 取消全选.
        boolean isAllSelected = !data.isEmpty() && driverSelectedPositions.size() == data.size();
        driverIvSelectAll.setSelected(isAllSelected);
        driverTvSelectAllText.setText(isAllSelected ? "取消全选" : "全选");
    }

    private void updateDriverConfirmButton() {
        if (driverTvConfirm == null) return;
        // Shows the number of checked cards in the button text, for example 确认选择 (2台).
        driverTvConfirm.setText("确认选择 (" + driverSelectedPositions.size() + "台)");
    }

    // ==================== 骑手端确认选择 ====================

    private void confirmDriverMultiSelectionAndFinish() {
        // Does nothing if the view has no Activity. HashSet iteration order is unspecified, so the
        // result list need not follow the on-screen order. Positions outside the current list are
        // skipped.
        Activity activity = getActivity();
        if (activity == null) return;

        ArrayList<VehicleTreeInfoBean> selectedVehicles = new ArrayList<>();
        List<VehicleBean> allData = driverAdapter.getData();
        for (Integer position : driverSelectedPositions) {
            if (position >= 0 && position < allData.size()) {
                selectedVehicles.add(toTreeBean(allData.get(position)));
            }
        }

        Intent resultData = new Intent();
        resultData.putExtra("vehicle_search_result_list", selectedVehicles);
        activity.setResult(Activity.RESULT_OK, resultData);
        finish();
    }

    /**
     * Uses the same vehicle_search_result key and bean type as finishWithSingleSelection. A null
     * vehicle or a missing Activity leaves the screen open.
     */
    private void finishDriverSingleSelection(VehicleBean vehicle) {
        Activity activity = getActivity();
        if (activity == null || vehicle == null) return;

        Intent resultData = new Intent();
        resultData.putExtra("vehicle_search_result", toTreeBean(vehicle));
        activity.setResult(Activity.RESULT_OK, resultData);
        finish();
    }

    /**
     * 将 VehicleBean 转换为 VehicleTreeInfoBean（骑手端用）
     * 使用 plateNo 作为 plate 和 label（展示名称）
     * 同时设置 type=2 表示这是一辆车（非车组/车队）
     */
    private VehicleTreeInfoBean toTreeBean(VehicleBean vehicle) {
        // No fleet or group names are filled in here, unlike the tree result paths.
        VehicleTreeInfoBean bean = new VehicleTreeInfoBean();
        bean.setVin(vehicle.getVin());
        bean.setPlate(vehicle.getPlateNo());
        bean.setLabel(vehicle.getPlateNo());
        bean.setType(2);
        bean.setModelImageUrl(vehicle.getModelImageUrl());
        return bean;
    }

    // ==================== 骑手端列表适配器 ====================

    /**
     * 骑手端车辆列表适配器
     * 使用 WitIovAdapter + BaseIovViewHolder
     */
    public class DriverVehicleAdapter extends WitIovAdapter<VehicleBean, DriverVehicleHolder> {

        /**
         * An inner class so that onBindView can read driverSelectedPositions and selectMode of the
         * enclosing view.
         */
        public DriverVehicleAdapter() {
            super(VehicleSelectView.this.getActivity());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_vehicle_select_driver;
        }

        @Override
        public DriverVehicleHolder getViewHolder(View view) {
            return new DriverVehicleHolder(view);
        }

        @Override
        public void onBindView(@NonNull DriverVehicleHolder holder, VehicleBean item, int position) {
            boolean isSelected = driverSelectedPositions.contains(position);

            // A missing plate, VIN or model name is shown as --.
            holder.tvPlateNo.setText(item.getPlateNo() != null ? item.getPlateNo() : "--");
            holder.tvVin.setText("VIN: " + (item.getVin() != null ? item.getVin() : "--"));
            holder.tvModelName.setText(item.getModelName() != null ? item.getModelName() : "--");

            if (isMultiSelectMode()) {
                holder.ivCheckbox.setVisibility(View.VISIBLE);
                holder.ivCheckbox.setSelected(isSelected);
                holder.llVehicleCard.setBackgroundResource(isSelected ?
                        R.drawable.shape_vehicle_select_card_selected :
                        R.drawable.shape_vehicle_select_card_normal);

                // The listener captures the position at bind time. notifyItem redraws just this
                // card, so its checkbox and background follow the set.
                holder.itemView.setOnClickListener(v -> {
                    if (driverSelectedPositions.contains(position)) {
                        // The int is boxed to an Integer, so it matches the values stored by add.
                        driverSelectedPositions.remove(position);
                    } else {
                        driverSelectedPositions.add(position);
                    }
                    notifyItem(position);
                    updateDriverSelectAllState();
                    updateDriverConfirmButton();
                });
            } else {
                // 单选模式
                holder.ivCheckbox.setVisibility(View.GONE);
                holder.llVehicleCard.setBackgroundResource(R.drawable.shape_vehicle_select_card_normal);
                // In single-select mode a tap returns this card's vehicle and closes the screen.
                holder.itemView.setOnClickListener(v -> finishDriverSingleSelection(item));
            }
        }
    }

    /**
     * 骑手端车辆列表 ViewHolder
     * 继承 BaseIovViewHolder，在构造函数中初始化视图引用
     */
    public static class DriverVehicleHolder extends BaseIovViewHolder {
        LinearLayout llVehicleCard;
        TextView tvPlateNo;
        TextView tvVin;
        TextView tvModelName;
        ImageView ivCheckbox;

        /**
         * Looks up the child views once for each inflated item; onBindView only sets their
         * contents.
         */
        public DriverVehicleHolder(@NonNull View itemView) {
            super(itemView);
            llVehicleCard = itemView.findViewById(R.id.ll_vehicle_card);
            tvPlateNo = itemView.findViewById(R.id.tv_plate_no);
            tvVin = itemView.findViewById(R.id.tv_vin);
            tvModelName = itemView.findViewById(R.id.tv_model_name);
            ivCheckbox = itemView.findViewById(R.id.iv_checkbox);
        }
    }
}
